/*
 * Drives the meeting screen's toolbar buttons and checks each effect in up to three places: the
 * stub engine's state and call log, the meeting info held by VideoMediator's meeting manager, and
 * the button's own icon or label. Meetings are created through MeetingRun. Other participants are
 * simulated with MeetingEngine.participantJoin and operate. Platform pieces such as AudioManager,
 * the clipboard, dialogs, popups and started services are read through Robolectric shadows. Toggle
 * buttons go disabled right after a tap, so each second tap first waits for isEnabled.
 */
package tech.veldetor.meeting.ac.meeting.meetingtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.ac.meeting.MeetingRun;
import tech.veldetor.meeting.screenshare.CaptureIntentDelegate;
import tech.veldetor.meeting.screenshare.ScreenCaptureService;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.DisplayView;
import tech.veldetor.meeting.testing.AppRun;

/** The meeting toolbar's device, speaker, mode, filter, share and invite buttons. */
@RunWith(RobolectricTestRunner.class)
public class MeetingToolbarTest {

    @After
    public void tearDown() {
        // Closes every screen and the phone service after each test, whether it passed or failed.
        MeetingRun.close();
    }

    /**
     * This device's uid in the stub engine, used to look up its own member record.
     */
    private static long self() {
        return MeetingEngine.selfUid();
    }

    @Test
    public void cameraButtonStopsAndRestartsCapture() {
        MeetingActivity meeting = MeetingRun.create("13800005020");
        TextView camera = meeting.findViewById(R.id.tvCameraSwitch);
        assertTrue(MeetingEngine.isVideoCapturing());
        // Camera capture is on when the meeting opens, so the first tap is the one that stops it.
        assertEquals(R.drawable.meeting_activity_camera_open, MeetingRun.icon(camera));

        AppRun.click(meeting, R.id.tvCameraSwitch);
        assertFalse(MeetingEngine.isVideoCapturing());
        assertFalse(MeetingEngine.member(self()).cameraOpen);
        assertEquals(R.drawable.meeting_activity_camera_close, MeetingRun.icon(camera));

        // The second tap waits until the first toggle has finished and the button is enabled
        // again.
        AppRun.until(camera::isEnabled);
        AppRun.click(meeting, R.id.tvCameraSwitch);
        assertTrue(MeetingEngine.isVideoCapturing());
        assertTrue(MeetingEngine.member(self()).cameraOpen);
        assertEquals(R.drawable.meeting_activity_camera_open, MeetingRun.icon(camera));
    }

    @Test
    public void flipButtonSwitchesToTheOtherCamera() {
        MeetingActivity meeting = MeetingRun.create("13800005021");
        boolean front = MeetingEngine.isFrontCamera();
        AppRun.click(meeting, R.id.tvCameraChange);
        // switchCamera must be among the calls made since the screen opened, and the stub's camera
        // facing must have flipped.
        assertTrue(MeetingRun.calls().contains("switchCamera"));
        assertEquals(!front, MeetingEngine.isFrontCamera());
        // This holds only if the meeting starts on the front camera, so a single flip means the
        // back camera is now in use.
        assertTrue(VideoMediator.getMeetingManager().getMeetingInfo().isUseBackCamera());
    }

    @Test
    public void micButtonMutesAndUnmutes() {
        MeetingActivity meeting = MeetingRun.create("13800005022");
        TextView mic = meeting.findViewById(R.id.tvMicrophoneSwitch);
        assertTrue(MeetingEngine.isAudioCapturing());
        assertEquals(R.drawable.meeting_activity_microphone_open, MeetingRun.icon(mic));

        AppRun.click(meeting, R.id.tvMicrophoneSwitch);
        assertFalse(MeetingEngine.isAudioCapturing());
        assertFalse(MeetingEngine.member(self()).micOpen);
        assertEquals(R.drawable.meeting_activity_microphone_close, MeetingRun.icon(mic));

        AppRun.until(mic::isEnabled);
        AppRun.click(meeting, R.id.tvMicrophoneSwitch);
        assertTrue(MeetingEngine.isAudioCapturing());
        assertTrue(MeetingEngine.member(self()).micOpen);
        assertEquals(R.drawable.meeting_activity_microphone_open, MeetingRun.icon(mic));
    }

    @Test
    public void micStaysClosedWhileTheHostMutesEveryone() {
        MeetingActivity meeting = MeetingRun.create("13800005023");
        MeetingEngine.participantJoin(30001, "Bob");
        // Bob takes the host role and mutes everyone
        MeetingEngine.operate(30001, 30001, MeetingEngine.CMD_SET_ADMIN, MeetingEngine.ROLE_ADMIN);
        // Bob is now host; his mute alone, with no tap on this device, must stop its audio
        // capture.
        MeetingEngine.operate(30001, 0, MeetingEngine.CMD_MUTE_ALL, 1);
        AppRun.settle();
        assertFalse(MeetingEngine.isAudioCapturing());
        assertFalse(MeetingEngine.member(self()).micOpen);

        // A tap while everyone is muted must not reopen the mic: it only shows the all-muted toast
        // and the mute status label.
        AppRun.click(meeting, R.id.tvMicrophoneSwitch);
        assertEquals(meeting.getString(R.string.meeting_mic_closed_self_all_mute_tips), AppRun.toast());
        assertFalse(MeetingEngine.isAudioCapturing());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.tvMuteStatus).getVisibility());
    }

    @Test
    public void theHostForbiddingMyMicClosesIt() {
        MeetingActivity meeting = MeetingRun.create("13800005033");
        MeetingEngine.participantJoin(30005, "Gus");
        MeetingEngine.operate(30005, 30005, MeetingEngine.CMD_SET_ADMIN, MeetingEngine.ROLE_ADMIN);
        AppRun.settle();
        assertTrue(MeetingEngine.isAudioCapturing());

        // This device's uid travels in the last argument; the forbid alone must stop capture and
        // explain why in a toast.
        MeetingEngine.operate(30005, 0, MeetingEngine.CMD_MIC_FORBID, self());
        AppRun.settle();
        assertFalse(MeetingEngine.isAudioCapturing());
        assertEquals(meeting.getString(R.string.meeting_mic_closed_admin), AppRun.toast());
    }

    @Test
    public void speakerButtonTurnsTheLoudspeakerOffAndOn() {
        MeetingActivity meeting = MeetingRun.create("13800005024");
        TextView speaker = meeting.findViewById(R.id.tvSpeakerSwitch);
        // outside the engine's own audio (avd 2) the worker switches the platform's speakerphone
        AudioManager audio = (AudioManager) meeting.getSystemService(Context.AUDIO_SERVICE);
        // The speakerphone starts on, so the first tap turns it off.
        assertTrue(audio.isSpeakerphoneOn());
        AppRun.click(meeting, R.id.tvSpeakerSwitch);
        assertFalse(audio.isSpeakerphoneOn());
        // The choice is also kept in the meeting info, not only on the AudioManager.
        assertFalse(VideoMediator.getMeetingManager().getMeetingInfo().isOpenSpeaker());
        assertEquals(R.drawable.meeting_activity_speaker_close, MeetingRun.icon(speaker));
        AppRun.until(speaker::isEnabled);
        AppRun.click(meeting, R.id.tvSpeakerSwitch);
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(R.drawable.meeting_activity_speaker_open, MeetingRun.icon(speaker));
    }

    @Test
    public void aPluggedHeadsetTakesOverFromTheSpeaker() {
        MeetingActivity meeting = MeetingRun.create("13800005031");
        AudioManager audio = (AudioManager) meeting.getSystemService(Context.AUDIO_SERVICE);
        // The AudioManager is set before each broadcast so that anything the screen reads from it
        // agrees with the intent's state extra, 1 for plugged and 0 for unplugged.
        audio.setWiredHeadsetOn(true);
        meeting.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        AppRun.settle();
        // With a headset in, the speaker button stays disabled until the headset is unplugged
        // again.
        assertFalse(meeting.findViewById(R.id.tvSpeakerSwitch).isEnabled());

        audio.setWiredHeadsetOn(false);
        meeting.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        AppRun.settle();
        assertTrue(meeting.findViewById(R.id.tvSpeakerSwitch).isEnabled());
    }

    @Test
    public void becomeSpeakerTakesAndGivesUpTheRole() {
        MeetingActivity meeting = MeetingRun.create("13800005025");
        TextView role = meeting.findViewById(R.id.tvBecomeSpeakerRole);
        AppRun.click(meeting, R.id.tvBecomeSpeakerRole);
        // The role is taken through an adminOperation on this device's own uid with value 1,
        // logged as the uid, the speaker command and 1.
        assertTrue(MeetingRun.calls().contains("adminOperation " + self() + " " + MeetingEngine.CMD_SPEAKER + " 1"));
        assertTrue(MeetingEngine.member(self()).speaker);
        // The label changes to the end-speaker text; a second tap gives the role up and restores
        // the original label.
        assertEquals(meeting.getString(R.string.meeting_activity_end_speaker), role.getText().toString());

        AppRun.until(role::isEnabled);
        AppRun.click(meeting, R.id.tvBecomeSpeakerRole);
        assertFalse(MeetingEngine.member(self()).speaker);
        assertEquals(meeting.getString(R.string.meeting_audio_speaker_role), role.getText().toString());
    }

    @Test
    public void audioModeStopsTheCameraAndShowsTheAudioView() {
        MeetingActivity meeting = MeetingRun.create("13800005026");
        MeetingEngine.participantJoin(30003, "Dan");
        AppRun.settle();
        // Dan's stream is subscribed in video mode, and audio mode must undo that subscription.
        assertTrue(MeetingEngine.subscribedUids().contains(30003L));
        AppRun.click(meeting, R.id.llModeSwitch);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The mode button opens a popup, and the mode is picked from it.
        popup.getContentView().findViewById(R.id.tvPopupAudioMode).performClick();
        AppRun.settle();

        assertFalse(MeetingEngine.isVideoCapturing());
        // Audio mode stops the camera, drops every subscription, shows the audio view and disables
        // the camera button.
        assertTrue(MeetingEngine.subscribedUids().isEmpty());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.rlAudioView).getVisibility());
        assertEquals(meeting.getString(R.string.meeting_audio), AppRun.text(meeting, R.id.tvModeSwitch));
        assertFalse(meeting.findViewById(R.id.tvCameraSwitch).isEnabled());

        AppRun.click(meeting, R.id.llModeSwitch);
        // The earlier popup reference is reused, so this step relies on the screen showing the
        // same PopupWindow again.
        popup.getContentView().findViewById(R.id.tvPopupVideoMode).performClick();
        AppRun.settle();
        assertEquals(View.GONE, meeting.findViewById(R.id.rlAudioView).getVisibility());
        assertEquals(meeting.getString(R.string.meeting_video), AppRun.text(meeting, R.id.tvModeSwitch));
    }

    @Test
    public void fastModeStopsTheCameraAndKeepsTheVideoView() {
        MeetingActivity meeting = MeetingRun.create("13800005027");
        AppRun.click(meeting, R.id.llModeSwitch);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvPopupQuickMode).performClick();
        AppRun.settle();
        // Unlike audio mode, fast mode keeps the video layout: capture stops but the audio view
        // stays hidden.
        assertFalse(MeetingEngine.isVideoCapturing());
        assertEquals(View.GONE, meeting.findViewById(R.id.rlAudioView).getVisibility());
        assertEquals(meeting.getString(R.string.meeting_quick), AppRun.text(meeting, R.id.tvModeSwitch));
    }

    @Test
    public void filterHidesUsersWithoutVideo() {
        MeetingActivity meeting = MeetingRun.create("13800005028");
        // Carol is on screen before the filter and gone after it, so her join flags make her a
        // user without video.
        MeetingEngine.participantJoin(30002, "Carol", true, false);
        AppRun.settle();
        View grid = meeting.findViewById(R.id.layoutContent);
        assertTrue(AppRun.texts(grid), AppRun.texts(grid).contains("Carol"));

        AppRun.click(meeting, R.id.tvFilterNoVideo);
        assertTrue(VideoMediator.getMeetingManager().getMeetingInfo().isFilterNoVideoUser());
        // Both the meeting info flag and the grid change, and the button switches to the filter's
        // on icon.
        assertFalse(AppRun.texts(grid), AppRun.texts(grid).contains("Carol"));
        assertEquals(R.drawable.meeting_activity_menu_filter_novideo_on,
                MeetingRun.icon(meeting.findViewById(R.id.tvFilterNoVideo)));
    }

    @Test
    public void aParticipantWhoLeavesTakesTheTileOffTheScreen() {
        MeetingActivity meeting = MeetingRun.create("13800005032");
        MeetingEngine.participantJoin(30004, "Erin", true, true);
        AppRun.settle();
        // The name text is found first, then its parents are walked up to the DisplayView tile
        // that holds it.
        View tile = AppRun.withText(meeting.findViewById(R.id.layoutContent), "Erin");
        while (!(tile instanceof DisplayView)) {
            tile = (View) tile.getParent();
        }
        // The tile is attached before the leave, so the later check shows that the leave detached
        // it.
        assertTrue(tile.isAttachedToWindow());

        MeetingEngine.participantLeave(30004);
        AppRun.settle();
        assertFalse(AppRun.texts(meeting.findViewById(R.id.layoutContent)).contains("Erin"));
        // detached from the window too, so it stops watching the user and playing the video
        assertFalse(tile.isAttachedToWindow());
    }

    @Test
    public void shareScreenStartsTheCaptureServiceWhichAsksForConsent() {
        MeetingActivity meeting = MeetingRun.create("13800005029");
        Application app = RuntimeEnvironment.getApplication();
        // the system side of the capture service the share binds and starts
        ServiceController<ScreenCaptureService> capture = Robolectric.buildService(ScreenCaptureService.class).create();
        Intent request = new Intent(app, ScreenCaptureService.class).setAction(ScreenCaptureService.ACTION_CAPTURE_REQUEST);
        // Registering the service's binder lets the share bind to it as the system would.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(request,
                new ComponentName(app, ScreenCaptureService.class), capture.get().onBind(request));

        AppRun.click(meeting, R.id.tvStartShare);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains(meeting.getString(R.string.screen_share_start)));
        // The right button of the confirm dialog accepts the share.
        confirm.findViewById(R.id.btnRight).performClick();
        AppRun.settle();

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // Other services may have been started as well, so the queue is drained until the capture
        // service's intent turns up; null means it never started.
        while (started != null && !ScreenCaptureService.class.getName().equals(started.getComponent().getClassName())) {
            started = Shadows.shadowOf(app).getNextStartedService();
        }
        assertNotNull("capture service not started", started);
        assertEquals(ScreenCaptureService.ACTION_CAPTURE_REQUEST, started.getAction());
        // bound: the share notification keeps the capture service in the foreground
        assertNotNull(Shadows.shadowOf(capture.get()).getLastForegroundNotification());

        // Delivering the start intent the way the system would, with flags 0 and start id 1, is
        // what makes the service ask for consent.
        capture.withIntent(started).startCommand(0, 1);
        AppRun.settle();
        Intent consent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureIntentDelegate.class.getName(), consent.getComponent().getClassName());
        // The consent screen must carry the capture request intent in its extras.
        assertNotNull(consent.getParcelableExtra("capture_request_intent"));
        // nothing is shared before the user consents
        assertFalse(MeetingRun.calls().contains("startShare"));
    }

    @Test
    public void inviteCopiesTheLinkAndWeChatAsksToInstallIt() {
        MeetingActivity meeting = MeetingRun.create("13800005030");
        String code = VideoMediator.getMeetingManager().getMeetingInfo().getInviteCode();
        AppRun.click(meeting, R.id.tvMeetingInvite);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The invite sheet's items are found by their label text.
        item(sheet, meeting.getString(R.string.participants_share_url_copy)).performClick();
        AppRun.settle();
        ClipboardManager clipboard = (ClipboardManager) meeting.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries the meeting's invite code as an invite_code value.
        assertTrue(copied, copied.contains("invite_code=" + code));
        assertEquals(meeting.getString(R.string.participants_share_url_copy_success), AppRun.toast());

        AppRun.click(meeting, R.id.tvMeetingInvite);
        // The sheet is looked up again after the second tap instead of reusing the first one.
        sheet = ShadowDialog.getLatestDialog();
        item(sheet, meeting.getString(R.string.participants_share_to_wechat_min_program)).performClick();
        AppRun.settle();
        // No such app is installed under Robolectric, so the mini-program item only shows the
        // toast asking for it.
        assertEquals(meeting.getString(R.string.need_wechat_app), AppRun.toast());
    }

    /**
     * Finds the one view in the sheet whose text contains the label; any other count fails, with
     * the label as the message.
     */
    private static View item(Dialog sheet, String label) {
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        return found.get(0);
    }
}
