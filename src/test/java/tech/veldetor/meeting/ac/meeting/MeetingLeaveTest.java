/*
 * Tests the ways a meeting ends for this device. Each test opens a meeting with MeetingRun, either
 * as the meeting screen alone or with MainActivity behind it. It then causes the leave with a tap,
 * a call state or a MeetingEngine event, and assertLeft checks the engine, the app's meeting info
 * and the screen. homeDialog finds the dialog the home screen shows afterwards and checks that it
 * belongs to MainActivity.
 */
package tech.veldetor.meeting.ac.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/** Leaving, a phone call, being removed and the meeting ending (told on the home screen). */
@RunWith(RobolectricTestRunner.class)
public class MeetingLeaveTest {

    @After
    public void tearDown() {
        MeetingRun.close();
    }

    /** The meeting is over for this device: the engine has left it, the app cleared it, the screen closes. */
    private static void assertLeft(MeetingActivity meeting) {
        // MeetingRun.calls records the engine calls, and leaveMeeting must be among them.
        assertTrue(MeetingRun.calls().contains("leaveMeeting"));
        assertFalse(MeetingEngine.isInMeeting());
        // The app's meeting id reads 0 once it has cleared the meeting.
        assertEquals(0, VideoMediator.getMeetingManager().getMeetingInfo().getMeetingId());
        AppRun.until(meeting::isFinishing);
    }

    @Test
    public void exitAsksFirstThenLeaves() {
        MeetingActivity meeting = MeetingRun.create("13800005401");
        AppRun.click(meeting, R.id.ivExit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains(meeting.getString(R.string.meeting_if_quit)));
        // btnRight confirms the quit question, while btnLeft, in the next test, cancels it.
        confirm.findViewById(R.id.btnRight).performClick();
        AppRun.settle();
        assertLeft(meeting);
    }

    @Test
    public void backThenCancelStaysInTheMeeting() {
        MeetingActivity meeting = MeetingRun.create("13800005402");
        meeting.onBackPressed();
        AppRun.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnLeft).performClick();
        AppRun.settle();
        assertFalse(confirm.isShowing());
        assertTrue(MeetingEngine.isInMeeting());
        assertFalse(MeetingRun.calls().contains("leaveMeeting"));
        assertFalse(meeting.isFinishing());
    }

    @Test
    public void answeringAPhoneCallLeavesTheMeeting() {
        MeetingActivity meeting = MeetingRun.create("13800005403");
        TelephonyManager telephony = (TelephonyManager) MeetingRun.phone.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing alone does not leave the meeting; only the move to off-hook, when the call is
        // answered, does.
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        AppRun.settle();
        assertTrue(MeetingEngine.isInMeeting());

        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        AppRun.settle();
        assertLeft(meeting);
    }

    /** The text of the dialog the home screen behind the meeting shows. */
    private static String homeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Context context = dialog.getContext();
        // Dialog contexts may be wrapped, so the loop unwraps ContextWrappers until it reaches an
        // Activity or a context that is not a wrapper, and the result must be MeetingRun.main().
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        assertEquals(MeetingRun.main(), context);
        return AppRun.texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void removedByTheHostLeavesTheMeetingAndHomeSaysWhy() {
        // createFromMain opens the meeting over MainActivity, so a home screen exists to show the
        // reason once the meeting screen closes.
        MeetingActivity meeting = MeetingRun.createFromMain("13800005404");
        MeetingEngine.kickSelf(MeetingEngine.KICK_BY_ADMIN);
        AppRun.settle();
        assertLeft(meeting);
        String shown = homeDialog();
        assertTrue(shown, shown.contains(meeting.getString(tech.veldetor.meeting.app.R.string.meeting_kicked_admin)));
    }

    @Test
    public void meetingClosedByTheHostSaysSoAndLeaves() {
        MeetingActivity meeting = MeetingRun.createFromMain("13800005405");
        // Closing the meeting must both toast the ended message and make the home screen show it
        // in a dialog.
        MeetingEngine.closeMeeting(0);
        AppRun.settle();
        assertTrue(AppRun.toast(), AppRun.toast().contains("本次会议已结束"));
        assertLeft(meeting);
        String shown = homeDialog();
        assertTrue(shown, shown.contains("本次会议已结束"));
    }
}
