/*
 * Tests JoinMeetingActivity: joining by a room code opens the meeting and records the room in the
 * alias history, while an unknown code shows its not-exist message and a blank code is refused.
 * Each test signs in a fresh account with camera and microphone granted, and tearDown leaves any
 * meeting still open.
 */
package tech.veldetor.meeting.ac.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.Manifest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.module.history.HistoryManager;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/** Join a meeting by code; a joined room is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingActivityTest {

    private static int sUser;
    private String mMobile;

    @Before
    public void setUp() {
        // The counter is static, so the first test gets the ten fixed digits plus 1 and the second
        // gets plus 2; the two tests use separate accounts and separate rooms.
        mMobile = "1370000000" + (++sUser);
        AppRun.signIn(mMobile);
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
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

    private JoinMeetingActivity join(String code) {
        JoinMeetingActivity screen = AppRun.open(JoinMeetingActivity.class);
        AppRun.type(screen, R.id.etMeetingCode, code);
        AppRun.click(screen, R.id.btnJoin);
        return screen;
    }

    @Test
    public void joiningARoomByCodeOpensTheMeetingAndKeepsTheRoomInHistory() {
        // The signed-in user's own room, looked up by mobile, supplies a code that the backend
        // knows.
        String room = AppRun.answer(VideoMediator.getNetApiService().queryAlias(mMobile)).data.code;
        JoinMeetingActivity screen = join(room);
        AppRun.until(() -> AppRun.started(screen) != null);
        MeetingActivity meeting = AppRun.next(screen, MeetingActivity.class);
        // The large invite code is shown with spaces, which are removed before comparing it with
        // the plain code.
        assertEquals(room, AppRun.text(meeting, R.id.tvInviteCodeBig).replace(" ", ""));

        AppRun.until(() -> HistoryManager.getInstance().getAliasHistoryList().stream()
                .anyMatch(item -> room.equals(item.code)));
    }

    @Test
    public void anUnknownCodeShowsThatTheMeetingDoesNotExistAndAnEmptyCodeIsRefused() {
        JoinMeetingActivity screen = join("98765432101");
        // The expected message is the string resource formatted with 2001, the same failure code
        // an unregistered code gives through SomoUI.
        String message = RuntimeEnvironment.getApplication().getString(R.string.meeting_code_no_exist, 2001);
        AppRun.until(() -> AppRun.toast() != null && message.equals(AppRun.toast()));
        assertNull(AppRun.started(screen));
        assertFalse(info().isInMeeting());

        // A single space counts as an empty code: the toast asks for a code and no activity is
        // started.
        JoinMeetingActivity empty = join(" ");
        assertEquals("请输入会议号", AppRun.toast());
        assertNull(AppRun.started(empty));
    }
}
