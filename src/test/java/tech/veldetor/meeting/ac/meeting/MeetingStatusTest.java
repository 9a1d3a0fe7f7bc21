/*
 * Checks what the meeting screen shows about the meeting: the invite code and a running clock in
 * the toolbar, a room's name and password, the poor-network and reconnecting toasts, and the debug
 * overlay's stream statistics. Each test enters through MeetingRun with its own number, drives the
 * stub engine to change state, and waits with AppRun.until for the screen to catch up.
 */
package tech.veldetor.meeting.ac.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.meetingsdk.MeetingSDK;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/** Meeting info in the toolbar, network quality, the pay bar, the debug overlay. */
@RunWith(RobolectricTestRunner.class)
public class MeetingStatusTest {

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next test does not inherit this one's screens or
        // phone service.
        MeetingRun.close();
        // One test turns debug mode on before its meeting opens; turning it off here keeps later
        // meetings from starting with the overlay.
        AppConfig.setIsDebugMode(false);
    }

    @Test
    public void toolbarShowsTheCodeAndARunningClock() {
        MeetingActivity meeting = MeetingRun.create("13800005301");
        String code = VideoMediator.getMeetingManager().getMeetingInfo().getInviteCode();
        // The shown code may contain spaces, so they are removed before it is compared with the
        // stored invite code.
        assertEquals(code, AppRun.text(meeting, R.id.tvInviteCode).replace(" ", ""));
        TextView clock = meeting.findViewById(R.id.tvMeetingTime);
        assertEquals(View.VISIBLE, clock.getVisibility());
        String first = clock.getText().toString();
        // The clock reads in hh:mm:ss form, such as 00:00:01; waiting for a different text
        // afterwards proves that it advances rather than staying fixed.
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        AppRun.until(() -> !first.equals(clock.getText().toString()));
        // a meeting of no room has no room name
        assertEquals(View.GONE, meeting.findViewById(R.id.tvMeetingName).getVisibility());
    }

    @Test
    public void aRoomsNameAndPasswordComeFromTheBackend() {
        MeetingActivity meeting = MeetingRun.joinOwnRoom("13800005302", "4321");
        AppRun.until(() -> meeting.findViewById(R.id.tvMeetingName).getVisibility() == View.VISIBLE);
        // The user's own room is the backend's main room of this number, so its name equals the
        // mobile number.
        assertEquals("13800005302", AppRun.text(meeting, R.id.tvMeetingName));
        AppRun.until(() -> meeting.findViewById(R.id.tvPwd).getVisibility() == View.VISIBLE);
        // Only the end is checked, because the password label carries text before the password
        // itself.
        assertTrue(AppRun.text(meeting, R.id.tvPwd).endsWith("4321"));
        assertEquals("4321", VideoMediator.getMeetingManager().getMeetingInfo().getPassword());
    }

    @Test
    public void poorAndLostNetworkAreShown() {
        MeetingActivity meeting = MeetingRun.create("13800005303");
        View toasts = meeting.findViewById(R.id.llMeetingToastContainer);
        String poor = meeting.getString(R.string.meeting_net_bad);
        String lost = meeting.getString(R.string.meeting_net_reconnecting);

        // A level of 5 from the stub must be enough for the toast area to show the poor-network
        // text.
        MeetingEngine.setNetLevel(5);
        AppRun.until(() -> AppRun.texts(toasts).contains(poor));

        // the engine reports a disconnect after five failed pings
        MeetingEngine.pingStatus(1, 5);
        AppRun.until(() -> AppRun.texts(toasts).contains(lost));

        // Both the level and the ping status are reset, and the reconnecting toast has to
        // disappear once they are.
        MeetingEngine.setNetLevel(MeetingEngine.NET_LEVEL_BEST);
        MeetingEngine.pingStatus(0, 0);
        AppRun.until(() -> !AppRun.texts(toasts).contains(lost));
    }

    @Test
    public void debugModeShowsTheEnginesStreamStatistics() {
        // no screen sets debug_mode; the app applies the stored switch at its start
        AppConfig.setIsDebugMode(true);
        MeetingActivity meeting = MeetingRun.create("13800005304");
        // The full log is searched rather than MeetingRun.calls(), because that list only starts
        // after the meeting screen has opened and this call can come earlier.
        assertTrue(MeetingEngine.calls().contains("setShowDebugInfo true"));
        View overlay = meeting.findViewById(R.id.debug_meetingDebugFlow);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // the engine reports this device's stream statistics
        MeetingSDK.getInstance().onPlayDebugInfo(MeetingEngine.selfUid(), 1, true,
                "{\"my_bitrate\":1600000,\"play_width\":640,\"play_height\":360,\"dl_bitrate\":800000,\"ul_bitrate\":1600000}");
        AppRun.until(() -> AppRun.texts(overlay).contains("640*360"));
        // 200KB/s matches a rate of 1,600,000 divided by 8 bits per byte and 1000 bytes per KB;
        // the 800,000 download rate would read 100KB/s.
        assertTrue(AppRun.texts(overlay), AppRun.texts(overlay).contains("200KB/s"));
    }
}
