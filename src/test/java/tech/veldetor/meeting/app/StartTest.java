/*
 * Checks that a freshly opened splash screen starts the sign-in screen when no login is stored,
 * and the main screen once AppRun.signIn has stored one.
 */
package tech.veldetor.meeting.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.splash.SplashActivity;
import tech.veldetor.meeting.testing.AppRun;

/** The launcher routes by the stored login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensSignInWithoutAStoredLoginAndMainWithOne() {
        // Guards that Robolectric built the manifest's SMApplication rather than a plain
        // Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SMApplication);
        AppRun.backend();
        SplashActivity first = AppRun.open(SplashActivity.class);
        // AppRun.started only peeks at the next started intent, so the wait ends once the splash
        // has started something and that same intent is still there for the assertion.
        AppRun.until(() -> AppRun.started(first) != null);
        assertEquals(AuthLoginActivity.class.getName(), AppRun.started(first));

        AppRun.signIn("13800000001");
        // A fresh splash instance is opened because the first one has already routed.
        SplashActivity second = AppRun.open(SplashActivity.class);
        AppRun.until(() -> AppRun.started(second) != null);
        assertEquals(MainActivity.class.getName(), AppRun.started(second));
    }
}
