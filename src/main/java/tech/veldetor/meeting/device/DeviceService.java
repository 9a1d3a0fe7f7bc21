/*
 * Decides whether the local camera and microphone start on when joining a meeting, and keeps them
 * in step with the open flags stored in MeetingInfo. setupDevices reads the join-time switches
 * from DeviceSwitch, asks MeetingInfo for an open code for each device, starts or stops capture
 * through IMeetingManager and records the result, then starts audio playback with the speakerphone
 * setting. Every open goes through a runtime permission check, and a denied permission stops
 * capture and stores the device as closed. MeetingListenerForDevice calls the sync, close and mute
 * methods when meeting events arrive.
 */
package tech.veldetor.meeting.device;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import tech.veldetor.meeting.IMeetingManager;
import tech.veldetor.meeting.constants.meeting.DeviceOpenCode;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.permission.PermissionCheck;
import tech.veldetor.meeting.permission.PermissionResultCallback;
import tech.veldetor.meeting.somoui.R;

/**
 * 麦克风与摄像头的开关
 */
public class DeviceService {

    private Context mContext;
    /**
     * Taken from the manager once, in the constructor; the open flags written here are what the
     * sync methods later read back.
     */
    private MeetingInfo mMeetingInfo;
    private IMeetingManager mMeetingManager;

    /**
     * Copied from DeviceSwitch by readConfig; both stay false until setupDevices runs, so
     * canOpenCamera and canOpenMicOnJoin return CONFIG_OFF before that.
     */
    private boolean mOpenMicOnSetup;
    private boolean mOpenCameraOnSetup;
    /**
     * 默认外放
     */
    private boolean mSpeakerphoneEnable;

    public DeviceService(Context context, IMeetingManager meetingManager) {
        mContext = context;
        mMeetingManager = meetingManager;
        mMeetingInfo = meetingManager.getMeetingInfo();
        // Speakerphone starts enabled; switchSpeakerphoneEnable flips this field and re-applies
        // it.
        mSpeakerphoneEnable = true;
    }

    public void setupDevices() {
        readConfig();
        // Java evaluates arguments left to right, so the camera is set up before the microphone;
        // the two codes are used only to choose toasts.
        toastCameraMicOpenCode(setupCamera(), setupMic());
        setupSpeakerphone();
    }

    private void toastCameraMicOpenCode(int camera, int mic) {
        // MAX_REACH on both devices gives one combined message instead of two; a DISALLOWED
        // microphone code adds a separate all-mute notice, which can follow a camera MAX_REACH
        // toast.
        if (camera == DeviceOpenCode.MAX_REACH && mic == DeviceOpenCode.MAX_REACH) {
            ToastKit.showInfo("当前参会人数较多，已自动关闭麦克风与摄像头");
        } else if (camera == DeviceOpenCode.MAX_REACH) {
            ToastKit.showInfo("当前参会人数较多，已自动关闭摄像头");
        } else if (mic == DeviceOpenCode.MAX_REACH) {
            ToastKit.showInfo("当前参会人数较多，已自动关闭麦克风");
        }
        if (mic == DeviceOpenCode.DISALLOWED) {
            ToastKit.showInfo(R.string.meeting_mic_closed_all_mute);
        }
    }

    public void syncCameraStatus() {
        // Re-applies the stored flag without saving, since the value was read from MeetingInfo in
        // the first place.
        if (shouldOpenCamera()) {
            openCamera(false);
        } else {
            closeCamera(false);
        }
    }

    public void syncMicStatus() {
        if (shouldOpenMic()) {
            openMic(false);
        } else {
            closeMic(false);
        }
    }

    public boolean isCameraOpen() {
        // Reports closed while the local user's record is not yet available.
        MeetingUserInfo userInfo = mMeetingInfo.getMyUserInfo();
        return userInfo != null && userInfo.isCameraOpen();
    }

    public boolean isMicOpen() {
        MeetingUserInfo userInfo = mMeetingInfo.getMyUserInfo();
        return userInfo != null && userInfo.isMicOpen();
    }

    public void setMeetingUserMuteByAdmin(boolean muted) {
        mMeetingInfo.setMuteByAdmin(muted);
    }

    public boolean shouldOpenCamera() {
        // Returns the stored flag written by setup and the open/close calls, not the live capture
        // state that isCameraOpen reads from the user's record.
        return mMeetingInfo.isOpenCamera();
    }

    public boolean shouldOpenMic() {
        return mMeetingInfo.isOpenMic();
    }

    private void readConfig() {
        mOpenCameraOnSetup = DeviceSwitch.isCameraOpenOnJoin();
        mOpenMicOnSetup = DeviceSwitch.isMicOpenOnJoin();
        LogKit.i("openCamera=%b, openMic=%b", mOpenCameraOnSetup, mOpenMicOnSetup);
    }

    private int setupCamera() {
        int openCode = canOpenCamera();
        LogKit.i("openCode=%d", openCode);
        if (openCode == DeviceOpenCode.CAN_OPEN) { // 可以开启
            openCamera(true);
        } else {
            closeCamera(true);
        }
        // The stored flag reflects only the open code; if camera permission is refused, the
        // failure callback in openCamera sets it to false as well.
        boolean cameraOpen = openCode == DeviceOpenCode.CAN_OPEN;
        mMeetingInfo.setOpenCamera(cameraOpen);
        return openCode;
    }

    private int setupMic() {
        int openCode = canOpenMicOnJoin();
        LogKit.i("openCode=%d", openCode);
        if (openCode == DeviceOpenCode.CAN_OPEN) { // 可以开启
            // 默认打开麦克风都尝试弹窗，方案都是申请
            openMic(false);
        } else {
            closeMic(false);
        }
        // Unlike setupCamera, openMic and closeMic get saveChange false, so this line alone
        // records the join-time microphone state, apart from a refused permission clearing it.
        boolean micOpen = openCode == DeviceOpenCode.CAN_OPEN;
        mMeetingInfo.setOpenMic(micOpen);
        return openCode;
    }

    private void setupSpeakerphone() {
        // Playback is started before the speakerphone setting is applied to it.
        mMeetingManager.startAudioPlay();
        syncSpeakerphoneStatus();
    }

    public void syncSpeakerphoneStatus() {
        setSpeakerphoneEnable(mSpeakerphoneEnable);
    }

    public void setSpeakerphoneEnable(boolean enable) {
        // Applies the choice to the manager and mirrors it in MeetingInfo; mSpeakerphoneEnable is
        // not changed here, so a later syncSpeakerphoneStatus restores the field's value.
        LogKit.i("avd:%d, enable=%b", mMeetingInfo.getAvd(), enable);
        mMeetingManager.setSpeakerphoneEnable(enable);
        mMeetingInfo.setOpenSpeaker(enable);
    }

    public void switchSpeakerphoneEnable() {
        mSpeakerphoneEnable = !mSpeakerphoneEnable;
        syncSpeakerphoneStatus();
    }

    public void restartCamera() {
        // Restarts capture only when camera permission is granted; on refusal capture stops and
        // the stored camera flag is cleared.
        checkCameraPermission(new Runnable() {
            @Override
            public void run() {
                mMeetingManager.restartVideoCapture();
            }
        }, new Runnable() {
            @Override
            public void run() {
                mMeetingManager.stopVideoCapture();
                mMeetingInfo.setOpenCamera(false);
            }
        });
    }

    /**
     * 检查是否可以打开摄像头
     *
     * @return 结果
     */
    @DeviceOpenCode
    public int canOpenCamera() {
        // The local join switch is checked first and hides MeetingInfo's answer; for example,
        // switch off plus MAX_REACH in MeetingInfo still returns CONFIG_OFF, so setupDevices shows
        // no crowd toast.
        if (!mOpenCameraOnSetup) {
            return DeviceOpenCode.CONFIG_OFF;
        }
        return mMeetingInfo.canOpenCamera();
    }

    /**
     * 打开摄像头
     *
     * @param saveChange 是否保存到会议状态中
     */
    public void openCamera(final boolean saveChange) {
        checkCameraPermission(new Runnable() {
            @Override
            public void run() {
                mMeetingManager.startVideoCapture();
                // Without saveChange the stored flag is left as it was, which lets the sync
                // methods re-apply it without rewriting it.
                if (saveChange) {
                    mMeetingInfo.setOpenCamera(true);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                // A refused permission clears the stored flag even when saveChange is false.
                mMeetingManager.stopVideoCapture();
                mMeetingInfo.setOpenCamera(false);
            }
        });
    }

    /**
     * 关闭摄像头
     *
     * @param saveChange 是否保存到会议状态中
     */
    public void closeCamera(boolean saveChange) {
        mMeetingManager.stopVideoCapture();
        if (saveChange) {
            mMeetingInfo.setOpenCamera(false);
        }
    }

    /**
     * 换摄像头
     */
    public void switchCameraFace() {
        mMeetingManager.switchCamera();
    }

    private void checkCameraPermission(final Runnable succeedAction, final Runnable failedAction) {
        // Any entry in errorPermissions counts as refusal; only an empty list runs the success
        // action.
        new PermissionCheck(mContext)
                .setResultCallback(new PermissionResultCallback() {
                    @Override
                    public void onResult(@NonNull List<String> grantedPermissions, @NonNull List<String> errorPermissions) {
                        if (errorPermissions.isEmpty()) {
                            succeedAction.run();
                        } else {
                            failedAction.run();
                        }
                    }
                }).check(Manifest.permission.CAMERA);
    }

    /**
     * 进入会议是否可以打开麦克风
     *
     * @return 结果
     */
    @DeviceOpenCode
    public int canOpenMicOnJoin() {
        // Same precedence as canOpenCamera: the join switch overrides MeetingInfo's code.
        if (!mOpenMicOnSetup) {
            return DeviceOpenCode.CONFIG_OFF;
        }
        return mMeetingInfo.canOpenMicOnJoin();
    }

    /**
     * 检查是否可以打开麦克风
     *
     * @return 结果
     */
    @DeviceOpenCode
    public int canOpenMic() {
        // Ignores the local join switch, unlike canOpenMicOnJoin, and uses MeetingInfo's answer
        // alone.
        return mMeetingInfo.canOpenMic();
    }

    public boolean isAllMute() {
        return mMeetingInfo.isAllMute();
    }

    public void openMic(final boolean saveChange) {
        LogKit.i("saveChange=%b", saveChange);
        checkMicPermission(new Runnable() {
            @Override
            public void run() {
                mMeetingManager.startAudioCapture();
                if (saveChange) {
                    mMeetingInfo.setOpenMic(true);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                mMeetingManager.stopAudioCapture();
                mMeetingInfo.setOpenMic(false);
            }
        });
    }

    public void closeMic(boolean saveChange) {
        LogKit.i("saveChange=%b", saveChange);
        mMeetingManager.stopAudioCapture();
        // During all-mute, closing also marks the user as muted by the admin; outside all-mute
        // that flag is left unchanged rather than cleared.
        if (mMeetingInfo.isAllMute()) {
            setMeetingUserMuteByAdmin(true);
        }
        if (saveChange) {
            mMeetingInfo.setOpenMic(false);
        }
    }

    private void checkMicPermission(final Runnable succeedAction, final Runnable failedAction) {
        // Same pattern as checkCameraPermission, for the RECORD_AUDIO permission.
        new PermissionCheck(mContext)
                .setResultCallback(new PermissionResultCallback() {
                    @Override
                    public void onResult(@NonNull List<String> grantedPermissions, @NonNull List<String> errorPermissions) {
                        if (errorPermissions.isEmpty()) {
                            succeedAction.run();
                        } else {
                            failedAction.run();
                        }
                    }
                }).check(Manifest.permission.RECORD_AUDIO);
    }
}
