/*
 * Checks that a chat message sent in a meeting the signed-in user created is tagged with that
 * meeting's invite code and written to exactly one text file named after the code. Each test signs
 * in a new mobile, and tearDown leaves any meeting still open, so the shared manager starts the
 * next test outside one.
 */
package tech.veldetor.meeting;

import static org.junit.Assert.assertEquals;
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

import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.testing.AppRun;

/** The meeting SDK layer, through the SomoMeetingManager that VideoMediator builds. */
@RunWith(RobolectricTestRunner.class)
public class SomoMeetingManagerTest {

    private static int sUser;
    private String mMobile;

    @Before
    public void setUp() {
        // The counter is static, so each test in the run gets its own account: the ten fixed
        // digits plus 1 for the first test, plus 2 for the second.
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
    public void chatOfACreatedMeetingIsStoredUnderItsCode() throws Exception {
        VideoMediator.getMeetingManager().createMeeting();
        AppRun.until(() -> info().isInMeeting());

        VideoMediator.getChatManager().sendMessage("hello all");
        AppRun.until(() -> !VideoMediator.getChatManager().getAllMessages().isEmpty());
        ChatMessage sent = VideoMediator.getChatManager().getAllMessages().get(0);
        assertEquals("hello all", sent.text);
        assertEquals(info().getInviteCode(), sent.inviteCode);
        // File.listFiles gives null when the folder is missing, and the next assertion catches
        // that before the length check.
        File[] stored = new File(Environment.getExternalStorageDirectory(), "somo/im/").listFiles(
                (dir, name) -> name.endsWith("-" + sent.inviteCode + ".txt"));
        assertNotNull(stored);
        assertEquals(1, stored.length);
        assertTrue(new String(Files.readAllBytes(stored[0].toPath()), StandardCharsets.UTF_8).contains("hello all"));
    }
}
