/*
 * Tests that the first item of the Meeting tab's menu starts an instant meeting. After signing in
 * and granting the media permissions, the test taps the item. It waits for MeetingEngine to report
 * being in a meeting and for MainActivity to start MeetingActivity. It then compares the meeting
 * code the engine holds with the code the meeting screen shows.
 */
package tech.veldetor.meeting.ac.main.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/** Start an instant meeting from the Meeting tab's first menu item. */
@RunWith(RobolectricTestRunner.class)
public class MainMeetingFragmentTest {

    @Test
    public void theCreateItemOpensANewMeetingShowingItsCode() {
        AppRun.signIn("13600000001");
        // Camera, microphone and storage permissions are granted on the application before
        // MainActivity opens and before the create tap.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = AppRun.open(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.rvMeeting);
        // Position 0 must already be bound; a null holder fails the assertNotNull below rather
        // than the click.
        RecyclerView.ViewHolder create = menu.findViewHolderForAdapterPosition(0);
        assertNotNull(create);
        assertEquals(main.getString(R.string.fragment_meeting_create), AppRun.texts(create.itemView).trim());

        create.itemView.performClick();
        AppRun.until(MeetingEngine::isInMeeting);
        AppRun.until(() -> MeetingActivity.class.getName().equals(AppRun.started(main)));
        MeetingActivity meeting = AppRun.next(main, MeetingActivity.class);
        // The big invite code is shown with spaces inside it, and removing them gives the plain
        // code the engine reports.
        assertEquals(MeetingEngine.currentMeetingCode(),
                AppRun.text(meeting, tech.veldetor.meeting.somoui.R.id.tvInviteCodeBig).replace(" ", ""));
    }
}
