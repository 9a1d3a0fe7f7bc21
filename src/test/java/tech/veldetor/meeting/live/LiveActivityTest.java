package tech.veldetor.meeting.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/**
 * SomoUI.joinLive / createLive open the live screen, whose session joins with camera and
 * mic off; a chat line typed there reaches the engine. Closing the screen leaves the session and
 * stops watching the network.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    /**
     * Plain activity the SomoUI calls start the live screen from; it also supplies the
     * ConnectivityManager checked after each test.
     */
    private Activity host;
    /**
     * Set only by open(), and closeTheScreen dereferences it, so every test has to open the
     * screen.
     */
    private ActivityController<LiveActivity> screen;

    @Before
    public void setUp() {
        MeetingEngine.reset();
        AppRun.signIn("13800006101");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void closeTheScreen() {
        // The screen goes through pause, stop and destroy in lifecycle order; settle then runs the
        // main looper and the SDK thread so work started by the destroy finishes before
        // isInMeeting is read.
        screen.pause().stop().destroy();
        AppRun.settle();
        assertFalse(MeetingEngine.isInMeeting());
        // and the session no longer watches the device network
        ConnectivityManager network = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(Shadows.shadowOf(network).getNetworkCallbacks().isEmpty());
        // Must come last: it clears the SDK worker's network and headset watchers and the view
        // model factory, which still hold this test's application.
        AppRun.endProcess();
    }

    private LiveActivity open() {
        // getNextStartedActivity consumes the intent that joinLive or createLive recorded, so
        // open() is called once per test.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent gives the screen exactly what the SomoUI call put in
        // it.
        screen = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        AppRun.settle();
        return screen.get();
    }

    /**
     * Opens the input bar, types the line and presses send; AppRun.click settles after each press,
     * while AppRun.type does not.
     */
    private static void send(LiveActivity live, String line) {
        AppRun.click(live, R.id.tvOpenInput);
        AppRun.type(live, R.id.edtInput, line);
        AppRun.click(live, R.id.btnSend);
    }

    @Test
    public void joinLiveWatchesWithCameraAndMicOffAndChats() {
        MeetingEngine.registerRoomCode("555000401");
        SomoUI.joinLive(host, "555000401", "host-user-9", "Cat");
        LiveActivity live = open();
        assertEquals("555000401", MeetingEngine.currentMeetingCode());
        assertTrue(MeetingEngine.calls().contains(
                "joinMeeting " + MeetingEngine.currentMeetingId() + " false false live_test"));

        // the first line asks for a name, then goes out
        send(live, "hello live");
        // The dialog is the latest one Robolectric recorded; its edtContent takes the name and
        // btnRight confirms it.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((TextView) nameDialog.findViewById(R.id.edtContent)).setText("Cat");
        nameDialog.findViewById(R.id.btnRight).performClick();
        AppRun.settle();
        // Exactly one message reached the engine, sent from this user, and the confirmed name is
        // now the account's name.
        assertEquals(1, MeetingEngine.imLog().size());
        assertEquals("hello live", MeetingEngine.imLog().get(0).text);
        assertEquals(MeetingEngine.selfUid(), MeetingEngine.imLog().get(0).fromUid);
        assertEquals("Cat", VideoMediator.getAccountManager().getName());
        // AppRun.texts collects only visible text, so this shows the line is on screen in the chat
        // view.
        assertTrue(AppRun.texts(live.findViewById(R.id.mrChatDisplayView)).contains("hello live"));

        // a second line within a second is held back
        send(live, "again");
        // AppRun.toast trims the toast text, so it compares equal to the plain string resource.
        assertEquals(live.getString(R.string.chat_send_quickly), AppRun.toast());
        assertEquals(1, MeetingEngine.imLog().size());
    }

    @Test
    public void aJoinedLiveSharesItsCode() {
        MeetingEngine.registerRoomCode("555000402");
        SomoUI.joinLive(host, "555000402", "host-user-11", "Eve");
        LiveActivity live = open();
        live.findViewById(R.id.ivLiveShare).performClick();
        AppRun.settle();
        // All visible text of the share dialog's window is collected and passed as the assertion
        // message, so a failure shows what the sheet held.
        String sheet = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("555000402"));
    }

    @Test
    @Config(qualifiers = "land")
    public void aLiveOpenedInLandscapeShowsItsCode() {
        MeetingEngine.registerRoomCode("555000403");
        SomoUI.joinLive(host, "555000403", "host-user-12", "Fay");
        LiveActivity live = open();
        // In landscape the top bar's name view shows the room code.
        assertEquals("555000403", AppRun.text(live, R.id.tvLiveTopBarName));
    }

    @Test
    public void createLiveStartsASession() {
        SomoUI.createLive(host, "host-user-10", "Dan");
        open();
        assertTrue(MeetingEngine.isInMeeting());
        assertTrue(MeetingEngine.calls().contains("createMeeting"));
    }
}
