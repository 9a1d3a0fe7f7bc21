/*
 * Tests sign-in by account and password, which needs a user who already has a password. Each test
 * first makes one with newUserWithPassword: an SMS-code sign-in, the password set on the screen
 * that follows, then a sign-out, so the password attempt starts with no session. passwordScreen
 * then goes from the code screen to the password screen, fills it in and submits, and the test
 * waits for the outcome. The two tests use different mobile numbers, 201 and 202 at the end, so
 * the user one test makes is not the other's.
 */
package tech.veldetor.meeting.ac.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.password.SetupPasswordActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/** Sign in with account + password, the password set after the first code sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Starts recorded by earlier steps or tests (Robolectric keeps one list for all activities). */
    @Before
    public void forgetEarlierStarts() {
        AppRun.forgetStarts();
    }

    /** A new user signs in by SMS code, sets a password on the screen that follows, and signs out. */
    private static void newUserWithPassword(String mobile, String password) {
        AppRun.backend();
        AuthLoginActivity auth = AppRun.open(AuthLoginActivity.class);
        AppRun.type(auth, R.id.edAuthAccount, mobile);
        AppRun.click(auth, R.id.tvAuthCode);
        // The code request is answered asynchronously, so the test waits until BackendStub has
        // recorded a code for this number and then types that code in.
        AppRun.until(() -> BackendStub.lastCode(mobile) != null);
        AppRun.type(auth, R.id.edtAuthCode, BackendStub.lastCode(mobile));
        AppRun.click(auth, R.id.layoutLogin);
        // For a new user the code sign-in opens the password setup screen, and the wait ends once
        // the code screen has started any screen.
        AppRun.until(() -> AppRun.started(auth) != null);
        SetupPasswordActivity setup = AppRun.next(auth, SetupPasswordActivity.class);
        AppRun.type(setup, R.id.edtPwd, password);
        AppRun.type(setup, R.id.edtAgainPwd, password);
        AppRun.click(setup, R.id.layoutReset);
        AppRun.until(() -> AppRun.started(setup) != null);
        // Takes the start made by the setup screen off Robolectric's shared list, so a later
        // AppRun.started check on the password screen does not see it.
        Shadows.shadowOf(setup).getNextStartedActivity();
        // Signs out so that only the password sign-in can create the session checked afterwards;
        // the wrong-password test relies on isLogin being false from here on.
        VideoMediator.getInstance().userLogout();
        AppRun.settle();
    }

    /** The password screen, reached from the code sign-in screen. */
    private static LoginActivity passwordScreen(String account, String password) {
        AuthLoginActivity auth = AppRun.open(AuthLoginActivity.class);
        // tvLoginByPwd switches from the code screen to the password screen, LoginActivity.
        AppRun.click(auth, R.id.tvLoginByPwd);
        LoginActivity login = AppRun.next(auth, LoginActivity.class);
        AppRun.type(login, R.id.edLoginAccount, account);
        AppRun.type(login, R.id.edLoginPassword, password);
        AppRun.click(login, R.id.layoutLogin);
        return login;
    }

    @Test
    public void accountAndPasswordSignInOpensMain() {
        newUserWithPassword("13800000201", "secret201");
        LoginActivity login = passwordScreen("13800000201", "secret201");
        // Waits for the password sign-in to start its next screen, which must be MainActivity,
        // with the session holding the account's mobile number.
        AppRun.until(() -> AppRun.started(login) != null);
        assertEquals(MainActivity.class.getName(), AppRun.started(login));
        assertTrue(VideoMediator.getAccountManager().isLogin());
        assertEquals("13800000201", VideoMediator.getAccountManager().getLoginBean().getMobile());
    }

    @Test
    public void aWrongPasswordStaysWithTheScreensMessage() {
        newUserWithPassword("13800000202", "secret202");
        LoginActivity login = passwordScreen("13800000202", "wrong202");
        // A wrong password is reported only by the toast, so the wait ends when the toast matches
        // the screen's login_by_password_fail string; at that point no screen has been started and
        // the password screen is still open.
        AppRun.until(() -> login.getString(R.string.login_by_password_fail).equals(AppRun.toast()));
        assertNull(AppRun.started(login));
        assertFalse(login.isFinishing());
        assertFalse(VideoMediator.getAccountManager().isLogin());
    }
}
