package tech.veldetor.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.somosdk.SomoVariable;
import tech.veldetor.meeting.task.JoinMeetingTask;
import tech.veldetor.meeting.testing.AppRun;

/**
 * In SDK mode: after setSDKInitParam the SDK signs the host app in with its key at the
 * partner login, which the backend stand-in refuses as a licence server's stand-in must; create
 * and join end in the code's own failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class SomoUISdkModeTest {

    private Activity host;

    @Before
    public void setUp() {
        AppRun.backend();
        SomoUI.setSDKInitParam(RuntimeEnvironment.getApplication(), "host-app-key", "host-app-secret");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theRefusedKeyFailsTheJoinAndClearsTheSdkLogin() {
        assertTrue(SomoUIBase.isSDKMode());
        MeetingEngine.registerRoomCode("555000301");
        List<Integer> failures = new ArrayList<>();
        SomoUI.joinSession(host, "555000301", "", false, false, "host-user-1", "Ann",
                new JoinMeetingTask.JoinMeetingCallback() {
                    @Override
                    public void onJoinSuccess(MeetingInfo meetingInfo) {
                        failures.add(0);
                    }

                    @Override
                    public void onJoinFail(int resCode) {
                        failures.add(resCode);
                    }
                });
        AppRun.until(() -> !failures.isEmpty());
        assertEquals("[403]", failures.toString());
        assertEquals("", SomoVariable.getAppKey());
        assertEquals("", SomoVariable.getCookie());
        assertNull(SomoVariable.getAppId());
        assertFalse(MeetingEngine.isInMeeting());
        assertNull(AppRun.started(host));
    }

    @Test
    public void anEmptyUidReachesNoMeetingAndKeepsTheAppsOwnLogin() {
        // the app's own user signed in and held a meeting in this process before the host's call
        SomoUIBase.setIsSDKMode(false);
        AppRun.signIn("13800001301");
        VideoMediator.getMeetingManager().createMeeting();
        AppRun.until(MeetingEngine::isInMeeting);
        VideoMediator.getMeetingManager().leaveMeeting();
        AppRun.until(() -> !MeetingEngine.isInMeeting());
        String cookie = VideoMediator.getAccountManager().getLoginBean().getCookie();

        SomoUI.setSDKInitParam(RuntimeEnvironment.getApplication(), "host-app-key", "host-app-secret");
        SomoUI.createSession(host, true, true, "", "Cid");
        // no partner login: the init event carries no uid for the SDK-mode login, whose
        // Long.parseLong fails on the main thread as it did in the first commit
        assertThrows(NumberFormatException.class, AppRun::settle);
        AppRun.settle();
        assertFalse(MeetingEngine.isInMeeting());
        assertNull(AppRun.started(host));
        assertTrue(VideoMediator.getAccountManager().isLogin());
        assertEquals(cookie, VideoMediator.getAccountManager().getLoginBean().getCookie());
    }

    @Test
    public void theRefusedKeyFailsTheCreateWithItsMessage() {
        SomoUI.createSession(host, true, true, "host-user-2", "Bob");
        AppRun.until(() -> AppRun.toast() != null);
        assertEquals("创建会议失败,请检查网络", AppRun.toast());
        assertFalse(MeetingEngine.isInMeeting());
        assertNull(AppRun.started(host));
    }
}
