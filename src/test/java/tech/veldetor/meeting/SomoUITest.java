/*
 * Drives SomoUI.joinSession from a plain host activity and records both the SomoUI session
 * callbacks and the join result callback in one list, in arrival order. Each test resets the
 * meeting engine and signs in the same user first. join waits until a success or failure entry
 * appears, so the assertions after it see the final outcome.
 */
package tech.veldetor.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.task.JoinMeetingTask;
import tech.veldetor.meeting.testing.AppRun;

/**
 * Outside SDK mode: a host activity joins a session through SomoUI; the result
 * comes back to its JoinMeetingCallback and the join to its SomoUI callback.
 */
@RunWith(RobolectricTestRunner.class)
public class SomoUITest {

    private Activity host;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        MeetingEngine.reset();
        AppRun.signIn("13800006001");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        SomoUI.setSomoUICallback(new SomoUIExt.onSomoUICallback() {
            @Override
            public void onSessionCreate(String session) {
                heard.add("create " + session);
            }

            @Override
            public void onSessionJoin(String session) {
                heard.add("join " + session);
            }

            @Override
            public void onInvite(Context context, String inviteCode, String pwd, boolean video) {
            }

            @Override
            public void onLiveInvite(Context context, String inviteCode, String pwd) {
            }
        });
    }

    /**
     * The empty string and both false flags pass straight through; the success test checks that
     * the engine's joinMeeting call carries the meeting id, both false flags and the display name,
     * in that order.
     */
    private void join(String code) {
        SomoUI.joinSession(host, code, "", false, false, "host-user-7", "Bob",
                new JoinMeetingTask.JoinMeetingCallback() {
                    @Override
                    public void onJoinSuccess(MeetingInfo meetingInfo) {
                        heard.add("joined " + meetingInfo.getInviteCode());
                    }

                    @Override
                    public void onJoinFail(int resCode) {
                        heard.add("failed " + resCode);
                    }
                });
        AppRun.until(() -> heard.stream().anyMatch(h -> h.startsWith("joined") || h.startsWith("failed")));
    }

    @Test
    public void joinSessionOpensTheMeetingAndTellsTheHost() {
        MeetingEngine.registerRoomCode("555000111");
        join("555000111");
        // The exact list proves the order: the SomoUI join callback fires before the
        // JoinMeetingCallback success, and no create entry is added.
        assertEquals("[join 555000111, joined 555000111]", heard.toString());
        assertEquals(MeetingActivity.class.getName(), AppRun.started(host));
        assertEquals("555000111", MeetingEngine.currentMeetingCode());
        assertTrue(MeetingEngine.calls().contains("joinMeeting " + MeetingEngine.currentMeetingId() + " false false Bob"));
    }

    @Test
    public void anUnknownCodeEndsInTheCallbacksFailure() {
        // The code was never registered with the engine, so the join ends in failure 2001 and the
        // host starts no activity.
        join("555000999");
        assertTrue(heard.toString(), heard.contains("failed 2001"));
        assertNull(AppRun.started(host));
    }
}
