/*
 * Calls SomoUI.start from a bare host activity and checks the two-button choice screen it opens.
 * The buttons are found by position in the content view's first child, so index 0 must be create
 * and index 1 must be join. MeetingEngine.reset clears the engine's recorded calls and meeting
 * state before the run.
 */
package tech.veldetor.meeting.ac.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.ac.join.JoinMeetingActivity;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/** SomoUI.start opens the choice screen; "New meeting" creates one, "Join" opens the join screen. */
@RunWith(RobolectricTestRunner.class)
public class SomoUISelectActivityTest {

    @Test
    public void startOffersCreateWhichOpensAMeetingAndJoinWhichOpensTheJoinScreen() {
        MeetingEngine.reset();
        AppRun.signIn("13800006002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SomoUI.start(host, "host-user-8", "Ann");
        SomoUISelectActivity select = AppRun.next(host, SomoUISelectActivity.class);
        // The expected string ends each label with a newline, matching how AppRun.texts joins the
        // visible texts.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(select.getString(R.string.fragment_meeting_create) + "\n"
                + select.getString(R.string.fragment_meeting_join) + "\n", AppRun.texts(buttons));

        buttons.getChildAt(0).performClick();
        AppRun.until(() -> AppRun.started(select) != null);
        assertEquals(MeetingActivity.class.getName(), AppRun.started(select));
        // Create goes through MeetingEngine.createMeeting and leaves the engine in a meeting.
        assertTrue(MeetingEngine.isInMeeting());
        assertTrue(MeetingEngine.calls().contains("createMeeting"));

        // Consumes the recorded MeetingActivity start, so the next check sees only what the Join
        // click starts.
        Shadows.shadowOf(select).getNextStartedActivity();
        buttons.getChildAt(1).performClick();
        AppRun.settle();
        assertEquals(JoinMeetingActivity.class.getName(), AppRun.started(select));
    }
}
