/*
 * Checks two services SMApplication sets up: push binding of the signed-in account, and crash
 * reporting. The push test reads the bound account from the tpush_standin preferences. The crash
 * test reads CrashReport's settings directly after start-up.
 */
package tech.veldetor.meeting.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.testing.AppRun;

/** What SMApplication starts in the background. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Test
    public void pushBindsTheSignedInAccount() {
        // the push stand-in keeps the bound account in its own preferences
        SharedPreferences push = RuntimeEnvironment.getApplication()
                .getSharedPreferences("tpush_standin", Context.MODE_PRIVATE);
        // The binding is checked after MainActivity opens, and the stored account is the uid
        // written as a decimal string.
        AppRun.signIn("13800006201");
        AppRun.open(MainActivity.class);
        assertEquals(String.valueOf(VideoMediator.getAccountManager().getUid()), push.getString("account", null));
    }

    @Test
    public void crashReportingIsSetUpAtStartWithTheAppsTags() {
        Context app = RuntimeEnvironment.getApplication();
        // No sign-in is needed here. The context, the channel (taken from the build flavor) and
        // two user-data tags are all in place once the application has started.
        assertSame(app, CrashReport.getContext());
        assertEquals(BuildConfig.FLAVOR, CrashReport.getAppChannel());
        assertEquals("somo-app", CrashReport.getUserData(app, "usePath"));
        assertEquals(BuildConfig.VERSION_NAME, CrashReport.getUserData(app, "AppVersion"));
    }
}
