/*
 * Runs the meeting screen by linking the view, the shared MeetingInfo, the video grid, the devices
 * and several sub-presenters. onAttached must run first: it fetches the meeting from
 * VideoMediator, builds the grid and the DeviceService, and registers three meeting listeners plus
 * EventBus. View actions such as camera, mic, mode and leave go out through DeviceService or
 * IMeetingManager. Results come back through the listeners, MsgManager messages, EventBus and
 * network observers, and these update mView. onDetached stops the clock and undoes the
 * registrations made during attach.
 */
package tech.veldetor.meeting.ac.meeting;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.IMeetingManager;
import tech.veldetor.meeting.SomoUIBase;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.audiomode.AudioModeUserPresenter;
import tech.veldetor.meeting.ac.meeting.floatwindow.MeetingActivityFloatWindowPresenter;
import tech.veldetor.meeting.ac.meeting.presenter.ScreenSharePresenter;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.constants.meeting.session.MeetingCloseReason;
import tech.veldetor.meeting.constants.meeting.user.KickReason;
import tech.veldetor.meeting.device.DeviceService;
import tech.veldetor.meeting.device.MeetingListenerForDevice;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.module.layout.common.BothLayout;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.net.bean.alias.AliasPasswordBean;
import tech.veldetor.meeting.net.bean.billing.WxPayResultBean;
import tech.veldetor.meeting.presenter.NetStatusPresenter;
import tech.veldetor.meeting.rx.NetObserver;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.MeetingViewConfig;
import tech.veldetor.meeting.ui.MeetingViewManager;
import tech.veldetor.meeting.ui.listener.MeetingListenerForViewManager;

public class MeetingPresenter extends BasePresenter<IMeetingView> {
    private static final String TAG = "MeetingPresenter";

    /**
     * Shared object from the meeting manager. The view manager, the float window presenter and the
     * device listener receive this same instance, so changes such as setStartTime are visible to
     * all of them.
     */
    private MeetingInfo mMeetingInfo;
    private DeviceService mDeviceService;
    private MeetingViewManager mViewManager;
    private IMeetingManager mMeetingManager;
    /**
     * Elapsed-time timer. Each startMeetingTimeTick replaces it, and onDetached stops it.
     */
    private TimerKit mMeetingTimeTimer;
    private NetStatusPresenter mNetStatusPresenter;
    private MeetingActivityFloatWindowPresenter mFloatWindowPresenter;
    private MeetingListenerForViewManager mListenerForViewManager;
    private MeetingListenerForActivity mListenerForActivity;
    private MeetingListenerForDevice mListenerForDevice;
    private AudioModeUserPresenter mAudioModeUserPresenter;
    private ScreenSharePresenter mScreenSharePresenter;

    @Override
    protected void onAttached() {
        // Registration lets onWxPayResult receive posted pay results; onDetached unregisters it.
        EventBus.getDefault().register(this);
        mScreenSharePresenter = new ScreenSharePresenter(getActivity());
        mScreenSharePresenter.onAttach();

        mNetStatusPresenter = new NetStatusPresenter(getActivity());
        mNetStatusPresenter.start();

        mAudioModeUserPresenter = new AudioModeUserPresenter(getActivity());
        mAudioModeUserPresenter.onAttach();

        // Order matters here. setupMeetingAndView assigns mMeetingManager and mMeetingInfo. The
        // float window presenter, setupDevices and updateViewWithMeetingInfo all read those
        // fields, so they would see null if run earlier.
        setupMeetingAndView();
        mFloatWindowPresenter = new MeetingActivityFloatWindowPresenter(getActivity(), mMeetingInfo, this);
        mFloatWindowPresenter.onAttach();
        setupDevices();
        updateViewWithMeetingInfo();
        mView.setInviteCode(mMeetingInfo.getInviteCode());

    }

    private void setupMeetingAndView() {
        mMeetingManager = VideoMediator.getMeetingManager();
        mMeetingInfo = mMeetingManager.getMeetingInfo();
        mMeetingInfo.setMeetingContext(getActivity());

        // 加入类型为 1 时，自动把自己加入会议
        if (1 == mMeetingInfo.getMeetingJoinType()) {
            mMeetingManager.addMeToMeeting();
        }

        // Grid layout is a 2x2 normal grid, and the big-screen layout is 4 rows by 1 column in
        // horizontal orientation. The 2dp border is converted to pixels for the current screen
        // density.
        MeetingViewConfig config = new MeetingViewConfig();
        config.rows = 2;
        config.columns = 2;
        config.bigRows = 4;
        config.bigColumns = 1;
        config.orientation = MeetingViewConfig.ORIENTATION_HORIZONTAL;
        config.bigScreenEnable = true;
        config.videoBorder = DensityKit.dip2px(getActivity(), 2);

        mViewManager = new MeetingViewManager(getActivity(), config, new MeetingViewCallback());
        // The activity's layout must already be inflated so that layoutContent can be found and
        // used as the grid container.
        mViewManager.setup((ViewGroup) getActivity().findViewById(R.id.layoutContent));
        mViewManager.setMeetingInfo(mMeetingInfo);

        // Each listener is kept in a field because onDetached removes it by the same reference. A
        // new instance would not match the one that was added.
        mListenerForViewManager = new MeetingListenerForViewManager(mViewManager);
        MeetingListenerManager.getInstance().addMeetingListener(mListenerForViewManager);

        mListenerForActivity = new MeetingListenerForActivity(MeetingPresenter.this, mView);
        MeetingListenerManager.getInstance().addMeetingListener(mListenerForActivity);

    }


    private void setupDevices() {
        // Builds the device service from the manager, then registers a listener that updates the
        // devices when meeting events arrive with the shared meeting info.
        mDeviceService = new DeviceService(mActivity, mMeetingManager);
        mDeviceService.setupDevices();
        mListenerForDevice = new MeetingListenerForDevice(mDeviceService, mMeetingInfo);
        MeetingListenerManager.getInstance().addMeetingListener(mListenerForDevice);
    }

    public void updateViewWithMeetingInfo() {
        // Pushes the current user count, open-mic count and lock state to the view, then may start
        // the clock.
        mView.onUserNumChanged(mMeetingInfo.getSyncUserCount());
        mView.updateMicOpenNum(mMeetingInfo.getMicOpenNum());
        mView.onMeetingLockChanged(mMeetingInfo.isMeetingLock());
        updateMeetingTime();
    }

    public void updateMeetingTime() {
        // The clock starts for alias meetings, when two or more users are synced, or when a start
        // time is already known. Example: alone in a non-alias meeting with start time 0, nothing
        // ticks. Once a second user syncs and this runs again, ticking begins.
        if (mMeetingInfo.isAliasItem() || mMeetingInfo.getSyncUserCount() >= 2 || mMeetingInfo.getStartTime() != 0) {
            startMeetingTimeTick();
        }
    }

    public void startMeetingTimeTick() {
        // The old timer is stopped first, so repeated calls never leave two timers updating the
        // view at once.
        if (null != mMeetingTimeTimer) {
            mMeetingTimeTimer.stop();
        }
        mMeetingTimeTimer = new TimerKit(0, 1000, true) {
            @Override
            public void onTick(long mills) {
                // The first tick stamps the current time when none is known, so the display starts
                // near zero.
                if (0 == mMeetingInfo.getStartTime()) {
                    long startTime = System.currentTimeMillis();
                    mMeetingInfo.setStartTime(startTime);
                }
                // Elapsed milliseconds are taken from the wall clock. Example: start time T, a
                // tick at T+65000 sends 65000 to the view.
                long usedTime = System.currentTimeMillis() - mMeetingInfo.getStartTime();
                mView.updateMeetingTime(usedTime);
            }
        };
        mMeetingTimeTimer.start();
    }

    public void stopMeetingTimeTick() {
        if (null != mMeetingTimeTimer) {
            mMeetingTimeTimer.stop();
        }
    }

    @Override
    protected void onDetached() {
        super.onDetached();

        // Unregisters first, so no pay event reaches this presenter during teardown.
        EventBus.getDefault().unregister(this);

        stopMeetingTimeTick();

        mScreenSharePresenter.onDetach();
        mNetStatusPresenter.stop();
        mFloatWindowPresenter.onDetach();

        // Releases the grid, then removes all three listeners that onAttached added.
        mViewManager.release();
        MeetingListenerManager.getInstance().removeMeetingListener(mListenerForViewManager);
        MeetingListenerManager.getInstance().removeMeetingListener(mListenerForActivity);
        MeetingListenerManager.getInstance().removeMeetingListener(mListenerForDevice);
    }

    public void onNetworkChanged(int netStatus, int netDelay) {
        // reconnect is true only when netDelay is 0 or less and netStatus is at least 1. Example:
        // status 1 with delay 0 shows loading, status 1 with delay 40 does not, and status 0 never
        // does.
        boolean reconnect = !(netDelay > 0 || netStatus < 1);
        if (reconnect) {
            mView.showReconnectLoading();
        }
        // For status 2 outside audio mode, video is cut at once and the view then asks the user to
        // confirm. confirmSwitchToMobileNetwork reverses the cut.
        if (netStatus == 2 && !mMeetingInfo.isAudioMode()) {
            onSwitchToMobileNetwork();
            mView.showSwitchToMobileNetConfirm();
        }
    }

    /**
     * 切换到移动网络
     */
    public void onSwitchToMobileNetwork() {
        LogKit.i("MeetingPresenter -->onSwitchToMobileNetwork");
        // This flag on the shared meeting info stays set until confirmSwitchToMobileNetwork clears
        // it.
        mMeetingInfo.setSwitchToMobileNetwork(true);
        mMeetingManager.stopVideoSubscribe();
        // Only an open camera is closed; a closed camera is left alone.
        if (mDeviceService.isCameraOpen()) {
            mDeviceService.closeCamera(false);
        }
    }

    /**
     * 用户确认在移动网络下继续观看视频
     */
    public void confirmSwitchToMobileNetwork() {
        LogKit.i("MeetingPresenter -->confirmSwitchToMobileNetwork");
        mMeetingInfo.setSwitchToMobileNetwork(false);
        mMeetingManager.resumeVideoSubscribe();
        // The camera state is re-synced rather than reopened, which leaves DeviceService to
        // restore the camera's previous state.
        mDeviceService.syncCameraStatus();
    }

    public void setMeetingMode(@MeetingMode int meetingMode) {
        int oldMode = mMeetingInfo.getMeetingMode();
        // Choosing the current mode again only logs; no dialog is shown and the manager is not
        // called.
        if (meetingMode == oldMode) {
            LogKit.i("same mode %d", meetingMode);
            return;
        }
        MeetingUserInfo myInfo = mMeetingInfo.getMyUserInfo();
        // Without the user's own info, all three flags are false, so any mode switch applies
        // without a dialog.
        boolean openCamera = myInfo != null && myInfo.isCameraOpen();
        boolean openScreenShare = myInfo != null && mMeetingInfo.isMyScreenSharing();
        boolean openSpeaker = myInfo != null && myInfo.isSpeaker();
        // A confirm dialog appears only when switching to FAST with camera open while speaker,
        // or to AUDIO while sharing the screen. Cancelling leaves the mode unchanged. Every other
        // switch applies at once.
        boolean showTips = (openCamera && openSpeaker && MeetingMode.FAST == meetingMode) ||
                (openScreenShare && MeetingMode.AUDIO == meetingMode);
        if (showTips) {
            new BothLayout(getActivity()).setTitleMsg(MeetingMode.FAST == meetingMode ? "切换为极速模式将关闭摄像头，是否确认切换？" : "切换语音模式将关闭摄像头/屏幕共享，是否确认切换？")
                    .setLeftMsg("取消").setRightMsg("确认")
                    .setOnBothListener(new BothLayout.OnBothListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {
                            // The mode is only sent from the confirm button.
                            mMeetingManager.setMeetingMode(meetingMode);
                        }
                    }).show();
        } else {
            mMeetingManager.setMeetingMode(meetingMode);
        }
    }

    public void register(Context context) {
        // Five message types are handled here. The other fourteen registered types reach the
        // default branch and are ignored.
        MsgCallback callback = new MsgCallback(context) {
            @Override
            public void onMsg(String msgType, long msgCode, String msgData, boolean checked, Map<String, Object> dataMap, Bundle extras) {
                switch (msgType) {
                    case "meeting_net_status":
                        if (mView != null) {
                            // msgCode carries the status and msgData the delay. Integer.parseInt
                            // throws NumberFormatException if msgData is not a number.
                            mView.onNetStatusChange((int) msgCode, Integer.parseInt(msgData));
                        }
                        break;
                    case "meeting_leave":
                        // Leaving the meeting is not what finishes the screen; this message does.
                        finishActivity();
                        break;
                    case "app_visibility_changed":
                        mView.onAppVisibilityChanged(checked);
                        break;
                    case "user_not_pay":
                        mView.onUserNotPay((int) msgCode);
                        break;
                    case "user_payed":
                        mView.onUserPayed();
                        break;
                    default:
                        break;
                }
            }
        };
        MsgManager.register(callback, "common_message", "meeting_mic_switch", "meeting_speaker_switch",
                "meeting_net_status", "meeting_start_time", "meeting_event_leaving",
                "meeting_lock_status", "meeting_leave", "into_meeting_activity",
                "meeting_join_error", "meeting_head_state", "meeting_video_switch_audio",
                "meeting_participant_update_mic", "app_visibility_changed",
                "user_not_pay", "user_payed",
                "speaker_set_to_me", "speaker_remove_from_me", "meeting_leave_finish"
        );
    }

    public void handleCameraFaceChange() {
        mDeviceService.switchCameraFace();
    }

    public void handleCameraSwitch() {
        if (mDeviceService.isCameraOpen()) {
            // Toggles the camera based on its current state.
            mDeviceService.closeCamera(true);
        } else {
            mDeviceService.openCamera(true);
        }
    }

    public void handleMicSwitch() {
        int openCode = mDeviceService.canOpenMic();
        LogKit.i("openCode=%d", openCode);
        // A non-zero code from canOpenMic blocks opening the mic only; an open mic can still be
        // closed.
        if (0 != openCode && !mDeviceService.isMicOpen()) {
            ToastKit.showInfo(R.string.meeting_mic_closed_self_all_mute_tips);
           return;
        }
        // Reached when opening is allowed or the mic is already open; each call flips the mic
        // state.
        if (mDeviceService.isMicOpen()) {
            mDeviceService.closeMic(true);
        } else {
            mDeviceService.openMic(true);
        }
    }

    public void handleSpeakerphoneSwitch() {
        mDeviceService.switchSpeakerphoneEnable();
    }

    public void leaveMeeting() {
        LogKit.i();
        // Only asks the manager to leave. The activity finishes separately, for example when the
        // meeting_leave message arrives.
        mMeetingManager.leaveMeeting();
    }

    public void leaveMeetingOnError() {
        LogKit.i();
        // Close and kick paths go through here and end up in the same leaveMeeting call.
        leaveMeeting();
    }

    public void finishActivity() {
        LogKit.i("");
        mView.finishActivity();
    }

    public void ensureMeetingLeave() {
        // Leave is requested only while the manager still holds a meeting, so a second call does
        // nothing.
        if (mMeetingManager.hasMeeting()) {
            leaveMeeting();
        }
    }

    public void showMeetingInvalidLayout(Context context) {
        VideoMediator.getLayoutManager().showOnlyOneLayout(context, "会议已结束");
    }

    public void onAudioDefaultMax(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Sets the voice-call stream to its maximum. Flags 0 means no volume UI and no sound are
        // shown.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
    }

    public void syncSpeakerphoneStatus() {
        mDeviceService.syncSpeakerphoneStatus();
    }

    public void reSyncCameraStatus() {
        // Restarts the camera only if it is open; a closed camera stays closed.
        if (mDeviceService.isCameraOpen()) {
            mDeviceService.restartCamera();
        }
    }

    public void queryAliasName(String code) {
        // interval(0, 300, SECONDS) queries at once and then every 300 seconds until the composite
        // disposable is cleared. Each result updates the name and, when has_password is set, also
        // fetches the password. An error sets the name to null and ends the stream under the Rx
        // contract.
        Observable.interval(0, 300, TimeUnit.SECONDS).flatMap(aLong -> VideoMediator.getNetApiService().queryAlias(code))
                .subscribe(new BaseObserver<ResponseBean<AliasItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<AliasItemBean> result, int errorCode) {
                        LogKit.i("AliasItemBean " + result.data);
                        mView.onMeetingNameSet(result.data.name);
                        if (result.data.has_password) {
                            queryAliasPwd(result.data.id);
                        }
                    }

                    @Override
                    protected void onError(SomoException e, int errorCode) {
                        mView.onMeetingNameSet(null);
                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    public void queryAliasPwd(long id) {
        VideoMediator.getNetApiService().queryAliasPassword(id)
                .subscribe(new BaseObserver<ResponseBean<AliasPasswordBean>>() {
                    @Override
                    protected void onNext(ResponseBean<AliasPasswordBean> result, int errorCode) {
                        // The password is written into the meeting info held by VideoMediator's
                        // manager and then shown. On error the view receives null.
                        VideoMediator.getMeetingManager().getMeetingInfo().setPassword(result.data.password);
                        mView.onPasswordUpdate(result.data.password);
                    }

                    @Override
                    protected void onError(SomoException e, int errorCode) {
                        mView.onPasswordUpdate(null);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResult(ResponseBean<WxPayResultBean> bean) {
        // Runs on the main thread. Only a non-null successful result marks the user as paid; any
        // other result is ignored.
        if (null != bean && bean.isSuccess()) {
            mView.onUserPayed();
        }
    }

    public void startBillingCheck() {
        VideoMediator.getNetApiService().pollingBillingStatus().subscribe(new NetObserver<ResponseBean<JsonObject>>() {
            @Override
            protected void onNext(ResponseBean<JsonObject> result, int errorCode) {
                // Any emitted result marks the user as paid without checking its content. Errors
                // are only logged with their code.
                mView.onUserPayed();
            }

            @Override
            protected void onError(SomoException e, int errorCode) {
                LogKit.e("支付失败[code=%d]", e.getCode());
            }
        }.bindDisposable(getCompositeDisposable()));
    }

    public boolean hasSpeaker() {
        // True whenever the meeting info reports a speaker user, whether that user is this user or
        // someone else.
        return null != mMeetingInfo.getSpeakerUser();
    }

    public boolean isSpeaker() {
        MeetingUserInfo myUserInfo = mMeetingInfo.getMyUserInfo();
        return myUserInfo.isSpeaker();
    }

    public void setSpeaker(boolean isSelf) {
        MeetingUserInfo userInfo = mMeetingInfo.getMyUserInfo();
        if (null != userInfo) {
            // The isSelf flag is passed through unchanged. If the user's own info is missing,
            // nothing happens.
            mMeetingManager.setSpeaker(userInfo, isSelf);
        }
    }

    public void reloadAudioModeUsers() {
        // Outside audio mode the audio user list is not reloaded.
        if (!mMeetingInfo.isAudioMode()) {
            return;
        }
        mAudioModeUserPresenter.reloadAudioModeUsers();
    }

    public void onConfigurationChanged() {
        mFloatWindowPresenter.onConfigurationChanged();
        mScreenSharePresenter.onConfigurationChanged();
    }

    public void onMeetingModeChanged(MeetingInfo meetingInfo, @MeetingMode int meetingMode, @MeetingMode int oldMeetingMode) {
        // AUDIO is the audio view. VIDEO and FAST scroll back to video. Any other value only
        // updates the float window.
        switch (meetingMode) {
            case MeetingMode.AUDIO:
                mView.scrollToAudioMode(true);
                mAudioModeUserPresenter.initAudioModeView();
                break;
            case MeetingMode.VIDEO:
            case MeetingMode.FAST:
                mView.scrollToAudioMode(false);
                break;
            default:
                break;
        }
        mFloatWindowPresenter.updateMeetingModeView(meetingMode);
    }

    public boolean onSingleTapConfirmed() {
        // The float window's hide result is passed back unchanged to the tap handler.
        return mFloatWindowPresenter.hideMoreOperation();
    }

    /**
     * Forwards grid callbacks to the view, checking mView for null before each call. Page changes
     * are ignored.
     */
    private class MeetingViewCallback implements tech.veldetor.meeting.ui.MeetingViewCallback {

        @Override
        public void onPageChanged(int curIndex, int total) {

        }

        @Override
        public void onVideoListVisibilityChange(View target, int visible) {
            if (mView != null) {
                mView.onVideoListVisibilityChange(target, visible);
            }
        }

        @Override
        public void onVideoSliderVisibilityChanged(View target, int visible) {
            if (mView != null) {
                mView.onVideoSliderVisibilityChanged(target, visible);
            }
        }


    }

    public void onClickStartShare() {
        mScreenSharePresenter.onClickStartShare();
    }

    /**
     * 更新屏幕共享按钮状态
     *
     * @param isSharing 是否正在共享屏幕
     */
    public void updateScreenShareBtn(boolean isSharing) {
        mFloatWindowPresenter.updateScreenShareBtn(isSharing);
    }

    public void onMeetingClose(@MeetingCloseReason int closeReason) {
        // Reason 2 picks the free-meeting ended toast, and every other reason picks the generic
        // one. SDK mode uses the shorter text without the app name. The meeting is left in every
        // case.
        if (closeReason == 2) {
            if (SomoUIBase.isSDKMode()) {
                ToastKit.showInfo("本次免费会议已结束，感谢使用!");
            } else {
                ToastKit.showInfo("本次免费会议已结束，感谢使用蓝猫微会!");
            }

        } else {
            if (SomoUIBase.isSDKMode()) {
                ToastKit.showInfo("本次会议已结束，感谢使用!");
            } else {
                ToastKit.showInfo("本次会议已结束，感谢使用蓝猫微会!");
            }

        }
        leaveMeetingOnError();
    }

    public void onMeKicked(@KickReason int reason) {
        // An unknown reason leaves msgRes at 0, so no toast is shown. A toast also needs SDK mode.
        // The leave runs for every reason.
        int msgRes = 0;
        if (reason == KickReason.JOIN_SAME_MEETING) {
            msgRes = R.string.meeting_kicked_other_device;
        } else if (reason == KickReason.JOIN_OTHER_MEETING) {
            msgRes = R.string.meeting_kicked_other_meeting;
        } else if (reason == KickReason.REMOVE_BY_ADMIN) {
            msgRes = R.string.meeting_kicked_admin;
        }
        if (msgRes != 0 && AppConfig.isSdkMode()) {
            ToastKit.showInfo(msgRes);
        }
        leaveMeetingOnError();
    }

    void onSaveInstanceState(Bundle bundle) {
        // Stores the invite code and password under inviteCode and pwd; leaveMeetingOnRestart
        // takes that same pair.
        bundle.putString("inviteCode", mMeetingInfo.getInviteCode());
        bundle.putString("pwd", mMeetingInfo.getPassword());
    }

    void leaveMeetingOnRestart(String inviteCode, String password) {
        leaveMeeting();
        // The rejoin with the same invite code and password is posted to the UI thread 500 ms
        // after the leave request. It is not chained to a leave callback.
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                VideoMediator.getInstance().startJoinMeeting(inviteCode, password);
            }
        }, 500);
    }

}
