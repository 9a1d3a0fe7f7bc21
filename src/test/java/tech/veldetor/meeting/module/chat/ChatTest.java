package tech.veldetor.meeting.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.ac.meeting.MeetingRun;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/** In-meeting chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void tearDown() {
        MeetingRun.close();
    }

    private static void say(MeetingActivity meeting, String text) {
        AppRun.click(meeting, R.id.btnOpenInput);
        AppRun.type(meeting, R.id.edtInput, text);
        AppRun.click(meeting, R.id.btnSend);
    }

    private static String shown(MeetingActivity meeting) {
        return AppRun.texts(meeting.findViewById(R.id.chatDisplayView));
    }

    @Test
    public void sentMessageComesBackFromTheEngineAndShows() {
        MeetingActivity meeting = MeetingRun.create("13800005201");
        say(meeting, "hello all");
        // The latest entry of imLog is read, since the log may already hold earlier messages.
        MeetingEngine.Im sent = MeetingEngine.imLog().get(MeetingEngine.imLog().size() - 1);
        assertEquals("hello all", sent.text);
        assertEquals(MeetingEngine.selfUid(), sent.fromUid);
        // The message is flagged broadcast rather than addressed to one participant.
        assertTrue(sent.broadcast);
        assertTrue(shown(meeting), shown(meeting).contains("hello all"));
        // After a send the input field is emptied.
        assertEquals("", AppRun.text(meeting, R.id.edtInput));
    }

    @Test
    public void aDoubleTapOpensTheInputOnce() {
        MeetingActivity meeting = MeetingRun.create("13800005204");
        // Two raw clicks with no settle between them, so both land before the input has opened;
        // the text typed afterwards must still go out.
        meeting.findViewById(R.id.btnOpenInput).performClick();
        meeting.findViewById(R.id.btnOpenInput).performClick();
        AppRun.settle();
        AppRun.type(meeting, R.id.edtInput, "once");
        AppRun.click(meeting, R.id.btnSend);
        assertEquals("once", MeetingEngine.imLog().get(MeetingEngine.imLog().size() - 1).text);
    }

    @Test
    public void anotherParticipantsMessageShowsWithTheirName() {
        MeetingActivity meeting = MeetingRun.create("13800005202");
        MeetingEngine.participantJoin(30201, "Carol");
        MeetingEngine.participantSays(30201, "good morning");
        AppRun.settle();
        // A message from another participant makes the chat view visible.
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.chatDisplayView).getVisibility());
        assertTrue(shown(meeting), shown(meeting).contains("good morning"));
        assertTrue(shown(meeting), shown(meeting).contains("Carol"));
    }

    @Test
    public void aSecondMessageWithinASecondIsRefused() {
        MeetingActivity meeting = MeetingRun.create("13800005203");
        AppRun.click(meeting, R.id.btnOpenInput);
        // Messages already in the log are counted first, so only this test's sends are compared.
        int carried = MeetingEngine.imLog().size();
        AppRun.type(meeting, R.id.edtInput, "one");
        // Raw performClick instead of AppRun.click: click settles, and each settle idles the main
        // looper a second ahead, which would put the two sends more than a second apart.
        meeting.findViewById(R.id.btnSend).performClick();
        AppRun.type(meeting, R.id.edtInput, "two");
        meeting.findViewById(R.id.btnSend).performClick();
        AppRun.settle();
        assertEquals(meeting.getString(R.string.chat_send_quickly), AppRun.toast());
        assertEquals(carried + 1, MeetingEngine.imLog().size());
        // The refused text stays in the input for another try.
        assertEquals("two", AppRun.text(meeting, R.id.edtInput));
    }
}
