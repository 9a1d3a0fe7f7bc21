package tech.veldetor.meeting.ac.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.testing.AppRun;

/** An invite link keeps its meeting code and password, brings the app forward, and Main joins. */
@RunWith(RobolectricTestRunner.class)
public class IntentDispatcherTest {

    @Test
    public void anInviteLinkKeepsTheCodeAndPasswordAndOpensTheApp() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("somo://openapp?invite_code=12345678&verification_code=4321"));
        // Resolving through the package manager checks the manifest's intent filter, not just the
        // activity's code.
        assertEquals(IntentDispatcher.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        IntentDispatcher dispatcher = AppRun.open(IntentDispatcher.class, link);
        MeetingInfo info = VideoMediator.getMeetingManager().getMeetingInfo();
        assertEquals("12345678", info.getIntentInviteCode());
        assertEquals("4321", info.getIntentPwd());
        assertTrue(dispatcher.isFinishing());
        // The dispatcher only stores the values and hands over to Splash; it does not join
        // anything itself.
        assertEquals(SplashActivity.class.getName(), AppRun.started(dispatcher));
    }

    @Test
    public void theInvitedMeetingIsJoinedWhenMainResumes() {
        AppRun.signIn("13700000141");
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The room code is the one the backend returns for this account's alias, so the link names
        // an existing meeting. verification_code is present but empty.
        String room = AppRun.answer(VideoMediator.getNetApiService().queryAlias("13700000141")).data.code;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("somo://openapp?invite_code=" + room + "&verification_code="));

        SplashActivity splash = AppRun.next(AppRun.open(IntentDispatcher.class, link), SplashActivity.class);
        AppRun.until(() -> AppRun.started(splash) != null);
        MainActivity main = AppRun.next(splash, MainActivity.class);
        // Main joins without further input; the test waits for it to start MeetingActivity, then
        // checks the joined invite code is the one from the link.
        AppRun.until(() -> MeetingActivity.class.getName().equals(AppRun.started(main)));
        assertEquals(room, VideoMediator.getMeetingManager().getMeetingInfo().getInviteCode());
    }
}
