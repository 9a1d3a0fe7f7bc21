package tech.veldetor.meeting.ac.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.testing.AppRun;

/** Job 14's entry: an invite link keeps its meeting code and password for the join and brings the app forward. */
@RunWith(RobolectricTestRunner.class)
public class IntentDispatcherTest {

    @Test
    public void anInviteLinkKeepsTheCodeAndPasswordAndOpensTheApp() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("somo://openapp?invite_code=12345678&verification_code=4321"));
        assertEquals(IntentDispatcher.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        IntentDispatcher dispatcher = AppRun.open(IntentDispatcher.class, link);
        MeetingInfo info = VideoMediator.getMeetingManager().getMeetingInfo();
        assertEquals("12345678", info.getIntentInviteCode());
        assertEquals("4321", info.getIntentPwd());
        assertTrue(dispatcher.isFinishing());
        assertEquals(SplashActivity.class.getName(), AppRun.started(dispatcher));
    }
}
