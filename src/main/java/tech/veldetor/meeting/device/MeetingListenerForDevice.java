/*
 * Reacts to meeting events that affect the local user's camera and microphone, closing devices
 * through DeviceService and showing toasts. All-mute and per-user microphone rules update the
 * muted-by-admin flag before any close, and onMicMuteAll skips admins and speakers. Any join
 * result, success or failure, re-applies the stored device flags.
 */
package tech.veldetor.meeting.device;

import tech.veldetor.meeting.constants.meeting.admin.MicMuteAllValue;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;

/**
 * 设备相关
 */
public class MeetingListenerForDevice extends BaseMeetingListener {

    private DeviceService mDeviceService;
    private MeetingInfo mMeetingInfo;

    public MeetingListenerForDevice(DeviceService deviceService, MeetingInfo meetingInfo) {
        mDeviceService = deviceService;
        mMeetingInfo = meetingInfo;
    }

    @Override
    public void onMicMuteAll(MeetingInfo meetingInfo, int muteAll) {
        super.onMicMuteAll(meetingInfo, muteAll);
        final MeetingUserInfo myUserInfo = meetingInfo.getMyUserInfo();
        // With no local user record, or for an admin or speaker, an all-mute change does nothing
        // here.
        if (myUserInfo == null || myUserInfo.isAdmin() || myUserInfo.isSpeaker()) {
            return;
        }
        // Both MIC_ALL_MUTE and MIC_ALL_MUTE_AND_OPENABLE count as muted, so with value 2 an open
        // microphone is still closed.
        final boolean muteAllBoolean = muteAll != MicMuteAllValue.MIC_ALL_UNMUTE;
        final boolean openMic = mDeviceService.isMicOpen();
        mDeviceService.setMeetingUserMuteByAdmin(muteAllBoolean);
        // A muted user whose microphone is already off gets no toast; unmuting shows a toast only
        // while the microphone is off.
        if (muteAllBoolean && openMic) {
            mDeviceService.closeMic(true);
            ToastKit.showInfo(R.string.meeting_mic_closed_all_mute);
        }
        else if (!muteAllBoolean && !openMic) {
            ToastKit.showInfo(R.string.meeting_mic_unlimited_tips);
        }
    }

    /**
     * 如果管理员让静音、直接关闭对应声音、弹框提示消息
     */
    @Override
    public void onMyMicRuleChanged(MeetingInfo meetingInfo, boolean mute) {
        // The admin flag is updated even when the microphone needs no change.
        mDeviceService.setMeetingUserMuteByAdmin(mute);
        final boolean openMic = mDeviceService.isMicOpen();
        if (mute && openMic) {
            mDeviceService.closeMic(true);
            ToastKit.showInfo(R.string.meeting_mic_closed_admin);
        }
        else if (!mute && !openMic) {
            ToastKit.showInfo(R.string.meeting_mic_unlimited);
        }
    }

    @Override
    public void onMyCameraRuleChanged(MeetingInfo meetingInfo, boolean openCamera) {
        final boolean cameraOpen = mDeviceService.isCameraOpen();
        // Nothing is opened here; an open request only shows a toast, so the camera stays off
        // until the user turns it on.
        if (!openCamera && cameraOpen) {
            mDeviceService.closeCamera(true);
            ToastKit.showInfo("被主持人关闭摄像头");
        }
        else if (openCamera && !cameraOpen) {
            ToastKit.showInfo("主持人请求开启你的摄像头");
        }
    }

    @Override
    public void onJoinRes(final MeetingInfo meetingInfo, int flag, boolean success) {
        super.onJoinRes(meetingInfo, flag, success);
        // Runs for both success and failure, re-applying the stored flags without saving them
        // again.
        mDeviceService.syncCameraStatus();
        mDeviceService.syncMicStatus();
    }

    @Override
    public void onMeetingLeaveStart(MeetingInfo meetingInfo) {
        super.onMeetingLeaveStart(meetingInfo);
    }

    /** 被踢申请说话 */
    @Override
    public void onSpeakerChanged(final MeetingInfo meetingInfo, MeetingUserInfo userInfo, boolean speaker) {
        // Acts only when the local user is neither speaker nor admin; the speaker argument is not
        // read.
        if (userInfo != null && userInfo.isSelf() && !userInfo.isSpeaker() && !userInfo.isAdmin()) {
            // 全体静音且不允许自行开启时, 关闭仍开着的麦克风
            final boolean muteAll = mDeviceService.isAllMute();
            final boolean muteAllOpenable = meetingInfo.getAllMute() == MicMuteAllValue.MIC_ALL_MUTE_AND_OPENABLE;
            LogKit.i("isMuteAll=%s, muteAllValue=%d", muteAll, meetingInfo.getAllMute());
            // With value 2 the microphone may stay open; only MIC_ALL_MUTE closes it.
            if (muteAll && !muteAllOpenable && mDeviceService.isMicOpen()) {
                ToastKit.showInfo(R.string.meeting_mic_closed_all_mute);
                mDeviceService.closeMic(true);
            }
        }
    }

    @Override
    public void onUserRoleChanged(MeetingInfo meetingInfo, MeetingUserInfo userInfo, int changedTo) {
        // changedTo is not read; the check uses userInfo's current role.
        if (userInfo.isSelf() && !userInfo.isAdmin() && mDeviceService.isAllMute() && mDeviceService.isMicOpen()) {
            // 自己不是管理员, 全体静音中麦克风仍开着时, 不标记为被管理员静音
            mDeviceService.setMeetingUserMuteByAdmin(false);
        }
    }
}
