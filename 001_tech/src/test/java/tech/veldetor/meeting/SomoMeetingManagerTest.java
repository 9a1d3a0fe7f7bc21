package tech.veldetor.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.testing.AppRun;

/** Issue 4: the meeting SDK layer, through the SomoMeetingManager that VideoMediator builds. */
@RunWith(RobolectricTestRunner.class)
public class SomoMeetingManagerTest {

    private static int sUser;
    private String mMobile;

    @Before
    public void setUp() {
        mMobile = "1390000000" + (++sUser);
        AppRun.signIn(mMobile);
    }

    @After
    public void tearDown() {
        if (info().isInMeeting()) {
            VideoMediator.getMeetingManager().leaveMeeting();
            AppRun.until(() -> !info().isInMeeting());
        }
    }

    private static MeetingInfo info() {
        return VideoMediator.getMeetingManager().getMeetingInfo();
    }

    @Test
    public void createdMeetingHoldsItsCodeShowsNewcomersAndCarriesChat() throws Exception {
        VideoMediator.getMeetingManager().createMeeting();
        AppRun.until(() -> info().isInMeeting());
        assertEquals(MeetingEngine.currentMeetingCode(), info().getInviteCode());

        MeetingEngine.participantJoin(77001, "Bob");
        AppRun.until(() -> info().findMeetingUser(77001) != null);
        MeetingUserInfo bob = info().findMeetingUser(77001);
        assertEquals("Bob", bob.getUserName());
        assertTrue(info().getMeetingUsers().contains(bob));

        VideoMediator.getChatManager().sendMessage("hello all");
        AppRun.until(() -> !VideoMediator.getChatManager().getAllMessages().isEmpty());
        ChatMessage sent = VideoMediator.getChatManager().getAllMessages().get(0);
        assertEquals("hello all", sent.text);
        assertEquals(info().getInviteCode(), sent.inviteCode);
        File[] stored = new File(Environment.getExternalStorageDirectory(), "somo/im/").listFiles(
                (dir, name) -> name.endsWith("-" + sent.inviteCode + ".txt"));
        assertNotNull(stored);
        assertEquals(1, stored.length);
        assertTrue(new String(Files.readAllBytes(stored[0].toPath()), StandardCharsets.UTF_8).contains("hello all"));
    }

    @Test
    public void joinsARoomByItsCodeAnUnknownCodeFailsAndLeaveClears() {
        List<Integer> joinResults = new ArrayList<>();
        MeetingListenerManager.getInstance().addMeetingListener(new BaseMeetingListener() {
            @Override
            public void onJoinRes(MeetingInfo meetingInfo, int code, boolean inSameMeeting) {
                joinResults.add(code);
            }
        });

        VideoMediator.getMeetingManager().joinMeeting("99999999999", "", false, false, "Ann");
        AppRun.until(() -> !joinResults.isEmpty());
        assertEquals(Integer.valueOf(2001), joinResults.get(0));
        assertFalse(info().isInMeeting());

        String room = AppRun.answer(VideoMediator.getNetApiService().queryAlias(mMobile)).data.code;
        VideoMediator.getMeetingManager().joinMeeting(room, "", false, false, "Ann");
        AppRun.until(() -> info().isInMeeting());
        assertEquals(room, info().getInviteCode());
        assertEquals(Integer.valueOf(0), joinResults.get(1));

        VideoMediator.getMeetingManager().leaveMeeting();
        AppRun.until(() -> !info().isInMeeting());
        assertEquals("", info().getInviteCode());
        assertTrue(info().getMeetingUsers().isEmpty());
        assertFalse(MeetingEngine.isInMeeting());
    }
}
