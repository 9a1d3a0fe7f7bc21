/*
 * Connects the app to the SomoSDK session layer. Outgoing requests such as create, join, leave,
 * capture, subscription and moderation are forwarded to the SDK. SDK callbacks arrive through the
 * anonymous SessionEventHandler, which passes each one to a private handler in this class. Those
 * handlers update the single MeetingInfo owned by the manager and then notify the MeetingListener,
 * which most of them call without a null check, so setMeetingListener has to run before SDK events
 * arrive. Several handlers post their work to the UI thread through ThreadKit, and user names and
 * avatars are filled in later by an asynchronous NetApiService query.
 */
package tech.veldetor.meeting;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;

import androidx.annotation.NonNull;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.constants.meeting.session.RuleType;
import tech.veldetor.meeting.constants.meeting.user.MeetingUserType;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.listener.MeetingListener;
import tech.veldetor.meeting.meetingsdk.MeetingVideoListener;
import tech.veldetor.meeting.model.DebugInfo;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.model.VideoSize;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.net.NetApiService;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.rx.NetObserver;
import tech.veldetor.meeting.somosdk.FunctionParams;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somosdk.SessionEventHandler;
import tech.veldetor.meeting.somosdk.SomoSDK;
import tech.veldetor.meeting.somosdk.SomoVariable;
import tech.veldetor.meeting.somosdk.constans.SelfShareState;
import tech.veldetor.meeting.somosdk.model.MeetingRule;
import tech.veldetor.meeting.somosdk.model.MeetingUser;

/**
 * 会议管理
 */
public class SomoMeetingManager implements IMeetingManager, MeetingVideoListener {
    /**
     * Holds the most recently constructed manager. It stays null until the constructor runs, and a
     * later construction replaces it.
     */
    private static SomoMeetingManager sInstance;
    /**
     * Returns the manager stored by the constructor, or null if no manager has been built yet.
     */
    public static SomoMeetingManager getInstance() {
        return sInstance;
    }

    /**
     * Receives every SDK callback. Each override first runs the base implementation and then hands
     * the event to this class, so this dispatch is the only path from the SDK into MeetingInfo and
     * the listener. Callbacks that carry a list are handled one event at a time, in list order.
     */
    private SessionEventHandler mSessionEventHandler = new SessionEventHandler() {

        @Override
        public void onSDKInit(SessionEvent.Init e) {
            super.onSDKInit(e);
            SomoMeetingManager.this.onSdkInit(e);
        }

        @Override
        public void onSessionCreate(SessionEvent.Create e) {
            super.onSessionCreate(e);
            SomoMeetingManager.this.onMeetingCreate(e);
        }

        @Override
        public void onSessionJoin(SessionEvent.Join e) {
            super.onSessionJoin(e);
            SomoMeetingManager.this.onMeetingJoin(e);
        }

        @Override
        public void onSessionClose(SessionEvent.Close e) {
            super.onSessionClose(e);
            SomoMeetingManager.this.onMeetingClose(e);
        }

        @Override
        public void onSessionLeave(SessionEvent.Leave e) {
            super.onSessionLeave(e);
            // A nonzero result code reports a failed leave. The local state is still reset and
            // completion is still posted afterwards, so a failed leave produces both a fail
            // callback and a complete callback.
            if (e.rescode != 0) {
                SomoMeetingManager.this.onMeetingLeaveFail(e.rescode, mMeetingInfo);
            }
            // Resets the shared MeetingInfo before the completion callback is queued. The posted
            // callbacks run later on the UI thread and receive the same object, so they see the
            // reset state and not a snapshot.
            mMeetingInfo.clear(true);
            onMeetingLeaveComplete(mMeetingInfo);
            LogKit.i("MeetingManager::leaveMeeting->exit");
        }

        @Override
        public void onSessionStatusChange(SessionEvent.StatusChange e) {
            super.onSessionStatusChange(e);
            SomoMeetingManager.this.onMeetingStatusChange(e);
        }

        @Override
        public void onSessionError(SessionEvent.Error e) {
            super.onSessionError(e);
            SomoMeetingManager.this.onMeetingError(e);
        }

        @Override
        public void onSessionLock(SessionEvent.Lock e) {
            super.onSessionLock(e);
            SomoMeetingManager.this.onMeetingLock(e);
        }

        @Override
        public void onShareJoin(SessionEvent.ShareJoinEvent e) {
            super.onShareJoin(e);
            onMeetingShareStart(e);
        }

        @Override
        public void onShareLeave(SessionEvent.ShareLeaveEvent e) {
            super.onShareLeave(e);
            // Reason 1 goes to the normal stop path and reason 2 to the kick path. Any other
            // reason is ignored and the share entry stays in place.
            switch (e.reason) {
                case 1://用户退出
                    onMeetingShareStop(e);
                    break;
                case 2://用户被踢
                    onMeetingShareKick(e);
                    break;
            }
        }

        @Override
        public void onUserJoin(List<SessionEvent.UserJoin> events) {
            super.onUserJoin(events);
            for (SessionEvent.UserJoin e: events) {
                SomoMeetingManager.this.onMeetingUserJoin(e);
            }
        }

        @Override
        public void onUserLeave(List<SessionEvent.UserLeave> events) {
            super.onUserLeave(events);
            for (SessionEvent.UserLeave e: events) {
                SomoMeetingManager.this.onMeetingUserLeave(e, e.reason);
            }
        }

        @Override
        public void onUserCameraChange(List<SessionEvent.UserCameraChange> events) {
            super.onUserCameraChange(events);
            for (SessionEvent.UserCameraChange e: events) {
                SomoMeetingManager.this.onMeetingUserCameraChange(e);
            }
        }

        @Override
        public void onUserMicChange(List<SessionEvent.UserMicChange> events) {
            super.onUserMicChange(events);
            for (SessionEvent.UserMicChange e: events) {
                SomoMeetingManager.this.onMeetingUserMicChange(e);
            }
        }

        @Override
        public void onUserRoleChange(SessionEvent.RoleChange e) {
            super.onUserRoleChange(e);
            SomoMeetingManager.this.onMeetingRoleChange(e);
        }

        @Override
        public void onVideoError(SessionEvent.VideoError e) {
            super.onVideoError(e);
            // Camera stream errors and share stream errors use one handler. The second argument,
            // 109 or 110, decides whether onMeetingUserNoData searches the regular users or the
            // share users.
            SomoMeetingManager.this.onMeetingUserNoData(e, 109);
        }

        @Override
        public void onShareError(SessionEvent.VideoError e) {
            super.onShareError(e);
            SomoMeetingManager.this.onMeetingUserNoData(e, 110);
        }

        @Override
        public void onVideoPlayInfo(SessionEvent.VideoPlayInfo e) {
            super.onVideoPlayInfo(e);
            // The boolean tells onPlayInfo to look up the share entry (true) or the camera entry
            // (false) for the reported uid.
            onPlayInfo(e, false);
        }

        @Override
        public void onSharePlayInfo(SessionEvent.VideoPlayInfo e) {
            super.onSharePlayInfo(e);
            onPlayInfo(e, true);
        }

        @Override
        public void onMuteAllStateChange(SessionEvent.MuteStateChange e) {
            super.onMuteAllStateChange(e);
            // Stores the new mute-all state first, so the listener reads the updated value through
            // getAllMute.
            mMeetingInfo.setAllMute(e.state);
            mMeetingListener.onMicMuteAll(mMeetingInfo, mMeetingInfo.getAllMute());
        }

        @Override
        public void onMuteUserAudio(SessionEvent.MuteAudioChange e) {
            super.onMuteUserAudio(e);
            // Only app uids equal to mine reach the listener. If my uid appears more than once,
            // the callback fires once per occurrence. user is dereferenced inside the loop, so a
            // non-empty list needs my entry to exist. Unlike the camera handler below, the mute
            // flag is passed on unchanged.
            MeetingUserInfo user = mMeetingInfo.getMyUserInfo();
            for (String appUid : e.userAppUids) {
                if(TextUtils.equals(appUid, user.getAppUid())) {
                    mMeetingListener.onMyMicRuleChanged(mMeetingInfo, e.mute);
                }
            }
        }

        @Override
        public void onMuteUserVideo(SessionEvent.MuteVideoChange e) {
            super.onMuteUserVideo(e);
            MeetingUserInfo user = mMeetingInfo.getMyUserInfo();
            for (String appUid : e.userAppUids) {
                if(TextUtils.equals(appUid, user.getAppUid())) {
                    // The SDK event carries a mute flag and this callback receives its inverse.
                    // For example, mute true is reported as false.
                    mMeetingListener.onMyCameraRuleChanged(mMeetingInfo, !e.mute);
                }
            }
        }

        @Override
        public void onTextMsg(String from, SessionEvent.ImMessage e) {
            super.onTextMsg(from, e);
            SomoMeetingManager.this.onMeetingImMessage(e);
        }

        @Override
        public void onSpeakerChange(SessionEvent.Speaker e) {
            super.onSpeakerChange(e);
            SomoMeetingManager.this.onSpeakerChange(e);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            SomoMeetingManager.this.onMeetingPingStatusChange(state, reason);
        }

        @Override
        public void onNetChange(SessionEvent.NetChange e) {
            super.onNetChange(e);
            SomoMeetingManager.this.onMeetingNetChange(e);
        }

        @Override
        public void onSelfShareEvent(SessionEvent.SelfShareEvent e) {
            super.onSelfShareEvent(e);
            // Only SHARE_STATE changes my sharing state. onMyShareState below is sent for every
            // event.
            switch (e.event) {
                case SelfShareState.SHARE_STATE:
                    if(e.state) {
                        onMyShareStart(e);
                    } else {
                        onMyShareStop(e);
                    }
                    break;
            }
            // The listener receives every self share event after any change to the sharing flag
            // above, so it reads the updated state.
            mMeetingListener.onMyShareState(mMeetingInfo, e);
        }

        @Override
        public void onSessionPasswordChange(SessionEvent.SessionPasswordChange e) {
            super.onSessionPasswordChange(e);
            onMeetingPasswordChange(e);
        }

        @Override
        public void onSessionNameChange(SessionEvent.SessionNameChange e) {
            super.onSessionNameChange(e);
            onMeetingNameChange(e);
        }

        @Override
        public void onUserCountChanged(SessionEvent.UserCount e) {
            super.onUserCountChanged(e);
            SomoMeetingManager.this.onUserCountChanged(e);
        }

        @Override
        public void onUserVolumeChange(SessionEvent.VolumeChangeEvent e) {
            super.onUserVolumeChange(e);
            SomoMeetingManager.this.onUserVolumeChange(e);
        }

        @Override
        public void onHandEvent(SessionEvent.HandEvent e) {
            super.onHandEvent(e);
            SomoMeetingManager.this.onHandEvent(e);
        }

        @Override
        public void onHandRequest(SessionEvent.HandEvent e) {
            super.onHandRequest(e);
            SomoMeetingManager.this.onHandRequest(e);
        }

        @Override
        public void onHandApprove(SessionEvent.HandEvent e) {
            super.onHandApprove(e);
            SomoMeetingManager.this.onHandApprove(e);
        }

        @Override
        public void onUserListRes(SessionEvent.UserListRes e) {
            super.onUserListRes(e);
            SomoMeetingManager.this.onUserListRes(e);
        }
    };
    /**
     * Target of all meeting notifications. Most handlers call it directly without a null check.
     */
    private MeetingListener mMeetingListener;
    /**
     * sdkInit replaces this with a new instance and calls only init on it. The setVideoListener
     * and setFunction(1, ...) calls made in the constructor are not repeated for that instance.
     */
    private SomoSDK mSomoSDK;
    private Context mApplicationContext;
    private AccountManager mAccountManager;
    /**
     * The single meeting state object for the manager's lifetime. It is final and is cleared in
     * place rather than replaced, so the reference given to the listener in setMeetingListener
     * stays valid across meetings.
     */
    private final MeetingInfo mMeetingInfo;
    private SparseArray<DebugInfo> mDebugInfoArray;
    /**
     * Creates the array on first call, so callers never receive null. onPlayDebugInfo fills it
     * with one entry per uid.
     */
    public SparseArray<DebugInfo> getDebugInfoArray() {
        if(mDebugInfoArray ==null) {
            mDebugInfoArray = new SparseArray<>();
        }
        return mDebugInfoArray;
    }
    /**
     * The last login passed to updateLoginInfo. joinMeeting reads its name as the default display
     * name.
     */
    private LoginBean mLoginBean;
    /**
     * Time in milliseconds of the last setSpeaker call. onSpeakerChange treats speaker events that
     * arrive within 8 seconds of it as set by this client.
     */
    private long mSetSpeakerInvokeStamp;

    /**
     * Registers the instance as the singleton, creates the SDK with the internal event handler,
     * and sends the app description as function 1. The device id starts as Build.SERIAL and is
     * replaced by AppKit.getDeviceId when DEVICE_TYPE is 1. The literal 1 between DEVICE_TYPE and
     * ENV_TYPE is passed through unchanged.
     */
    public SomoMeetingManager(@NonNull Context context) {
        sInstance = this;
        mApplicationContext = context;
        mMeetingInfo = new MeetingInfo();
        mSomoSDK = SomoSDK.create(context, mSessionEventHandler);
        mSomoSDK.setVideoListener(this);

        String deviceId = Build.SERIAL;
        if (AppConfig.DEVICE_TYPE == 1) {
            deviceId = AppKit.getDeviceId();
        }

        Map<Object, Object> myParams = FunctionParams.setAppInfoParams(context,
                                AppConfig.APP_ID,
                                AppConfig.DEVICE_TYPE,
                                1,
                                AppConfig.ENV_TYPE,
                                deviceId,
                                AppKit.getDeviceModel());
        mSomoSDK.setFunction(1, myParams);
    }

    /**
     * Creates a fresh SDK instance from AppConfig's context and starts it with the server address
     * and business id. The result comes back through onSDKInit, which calls onSdkInit.
     */
    @Override
    public void sdkInit(String ip, String port, String businessId) {
        mSomoSDK = SomoSDK.create(AppConfig.getContext(), mSessionEventHandler);
        mSomoSDK.init(ip, port, businessId);
    }

    @Override
    public void setAccountManager(AccountManager manager) {
        mAccountManager = manager;
    }

    /**
     * Gives the listener the shared MeetingInfo at once, so it holds the same object that later
     * callbacks pass. A null listener is stored without that call.
     */
    @Override
    public void setMeetingListener(MeetingListener listener) {
        mMeetingListener = listener;
        if(mMeetingListener != null) {
            mMeetingListener.onMeetingInfoAttached(mMeetingInfo);
        }
    }

    @Override
    public void setLoginInfo(LoginBean loginSucResult) {
        updateLoginInfo(loginSucResult);
    }

    /**
     * Ignores null. Otherwise it remembers the login and sends uid, cookie and tenant to the SDK
     * as function 2. Both setLoginInfo and the SDK-mode branch of onSdkInit reach here.
     */
    @Override
    public void updateLoginInfo(LoginBean loginSucResult) {
        LogKit.i(loginSucResult);
        if (loginSucResult == null) {
            return;
        }
        mLoginBean = loginSucResult;
        Map<Object, Object> map = FunctionParams.setLoginInfoParams(loginSucResult.getUid(),
                loginSucResult.getCookie(),
                loginSucResult.getTenant());
        mSomoSDK.setFunction(2, map);
    }

    @Override
    public boolean hasMeeting() {
        // A meeting id of 0 counts as no meeting. The id is written by onMeetingCreate and
        // onMeetingJoin.
        return mMeetingInfo.getMeetingId() != 0;
    }

    @Override
    public void createMeeting() {
        LogKit.i("enter");
        // Skips creation while MeetingInfo reports being in a meeting. The outcome arrives in
        // onMeetingCreate, which resets the state and fills it from the create event.
        if (!mMeetingInfo.isInMeeting()) {
            LogKit.i("createMeeting->create");
            mSomoSDK.createSession();
        } else {
            LogKit.i("createMeeting->in meeting now, skip");
        }
        LogKit.i("createMeeting->exit");
    }

    @Override
    public void joinMeeting(String code, String pwd, boolean isDefaultOpenCamera, boolean isDefaultOpenMic) {
        // Falls back to an empty display name while no login has been stored.
        String name = mLoginBean != null ? mLoginBean.getName() : "";
        joinMeeting(code, pwd, isDefaultOpenCamera, isDefaultOpenMic, name);
    }

    @Override
    public void joinMeeting(String code, String pwd, boolean isDefaultOpenCamera, boolean isDefaultOpenMic, String myName) {
        LogKit.i("code/pwd/camera/mic=%s/%s/%b/%b", code, pwd, isDefaultOpenCamera, isDefaultOpenMic);
        // The SDK takes the mic flag before the camera flag, which is the reverse of this method's
        // parameter order. Success or failure is handled in onMeetingJoin.
        mSomoSDK.joinSession(code, pwd, isDefaultOpenMic, isDefaultOpenCamera, myName);
    }

    @Override
    public void leaveMeeting() {
        LogKit.i("enter");
        // Queues the leave-start callback before asking the SDK to leave. The state reset and the
        // completion callback come later, in onSessionLeave.
        onMeetingLeaveStart(mMeetingInfo);
        mSomoSDK.leaveSession();
    }

    @Override
    public void startVideoPlay(long uid, int streamType, Surface surface, boolean isShare) {
        LogKit.i("uid=%d, surface=%s, isShare=%b", uid, surface, isShare);
        // The fixed values 1 in the second and last positions go to the SDK unchanged. isShare
        // selects the uid's share stream instead of its camera stream.
        mSomoSDK.startPlayVideo(uid, 1, streamType, surface, isShare, 1);
    }

    @Override
    public void stopVideoPlay(long uid, int streamType, boolean isShare) {
        LogKit.i("uid=%d, isShare=%b", uid, isShare);
        mSomoSDK.stopPlayVideo(uid, 1, streamType, isShare);
    }

    @Override
    public void restartVideoCapture() {
        // Unlike startVideoCapture, this raises no local camera event, so listeners keep the
        // current camera state while capture stops and restarts with the camera chosen by
        // startCapture.
        LogKit.i();
        LogKit.i("stop capture begin.");
        mSomoSDK.stopVideoCapture();
        LogKit.i("stop capture end and start capture now.");
        startCapture();
        LogKit.i("start capture end.");
    }

    @Override
    public void startVideoCapture() {
        LogKit.i();
        // Reports my camera as open locally before capture starts, so the listener does not wait
        // for the server. onMeetingUserCameraChange drops server events about my own camera.
        invokeVideoCaptureStatusChange(true);
        startCapture();
    }

    private void startCapture() {
        // Chooses the camera id. With DEVICE_TYPE 1 it is 0 when MeetingInfo asks for the back
        // camera and 1 otherwise. Other device types use 99 on a standard ROM and 101 otherwise,
        // so DEVICE_TYPE 8 with IS_STANDARD_ROM false gives 101. The values 3 and 15 are passed to
        // the SDK unchanged.
        int cameraId = 1;
        if (AppConfig.DEVICE_TYPE == 1) {
            if (mMeetingInfo.isUseBackCamera()) {
                cameraId = 0;
            } else {
                cameraId = 1;
            }
        } else {
            if(AppConfig.IS_STANDARD_ROM) {
                cameraId = 99;
            } else {
                cameraId = 101;
            }
        }
        mSomoSDK.startVideoCapture(3, 15, cameraId);
    }

    @Override
    public void switchCamera() {
        LogKit.i();
        // Does nothing unless capture is running, so the facing flag in MeetingInfo only flips
        // together with a real SDK camera switch.
        if(mSomoSDK.isVideoCapturing()) {
            mMeetingInfo.toggleCameraFacing();
            mSomoSDK.switchCamera();
        }
    }

    @Override
    public void stopVideoCapture() {
        stopVideoCapture(true);
    }

    /**
     * isActive false is used after a capture error. The SDK capture stops but no local camera
     * event is raised, so the recorded camera state stays as it was, and onMeetingViewResume
     * checks it through isOpenCamera before restarting.
     */
    private void stopVideoCapture(boolean isActive) {
        LogKit.i("changeCameraStatus=%b", isActive);
        if (isActive) {
            invokeVideoCaptureStatusChange(false);
        }
        mSomoSDK.stopVideoCapture();
    }

    private void invokeVideoCaptureStatusChange(boolean isActiveOpen) {
        // Builds a synthetic camera event for my own entry and passes it straight to
        // onMeetingUserCameraChange on the calling thread. camera is 0 for open and 1 for closed.
        // localEvent true lets the event pass the filter that drops server events about me.
        // Without my entry nothing happens.
        MeetingUserInfo myUserInfo = mMeetingInfo.getMyUserInfo();
        if (myUserInfo != null) {
            SessionEvent.UserCameraChange e = new SessionEvent.UserCameraChange();
            e.somoUid = String.valueOf(myUserInfo.getUserId());
            e.dt = myUserInfo.getDeviceType();
            e.camera = isActiveOpen ? 0 : 1;
            e.eventType = 106;
            e.localEvent = true;
            onMeetingUserCameraChange(e);
        }
    }

    @Override
    public void startAudioPlay() {
        LogKit.i();
        mSomoSDK.startAudioPlay();
    }

    @Override
    public void stopAudioPlay() {
        LogKit.i();
        mSomoSDK.stopAudioPlay();
    }

    @Override
    public void startAudioCapture() {
        LogKit.i();
        invokeAudioCaptureStatusChange(true);
        mSomoSDK.startAudioCapture();
    }

    @Override
    public void stopAudioCapture() {
        LogKit.i();
        invokeAudioCaptureStatusChange(false);
        mSomoSDK.stopAudioCapture();
    }

    private void invokeAudioCaptureStatusChange(boolean isMicOpen) {
        // Same as the camera version, except that it is posted to the UI thread. The listener's
        // mic callback can therefore arrive after the SDK capture call in startAudioCapture or
        // stopAudioCapture has already run. mic is 0 when open and 1 when closed.
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                MeetingUserInfo myUserInfo = mMeetingInfo.getMyUserInfo();
                if(myUserInfo != null) {
                    SessionEvent.UserMicChange e = new SessionEvent.UserMicChange();
                    e.somoUid = String.valueOf(myUserInfo.getUserId());
                    e.dt = myUserInfo.getDeviceType();
                    e.mic = isMicOpen ? 0 : 1;
                    e.eventType = 106;
                    e.localEvent = true;
                    onMeetingUserMicChange(e);
                }
            }
        });
    }

    @Override
    public void setSpeakerphoneEnable(boolean enabled) {
        LogKit.i("enabled=%b", enabled);
        // Outside a meeting the request is dropped: the SDK is not changed and the listener is not
        // told. Inside a meeting the SDK is set immediately and the listener is notified on the UI
        // thread.
        if(mMeetingInfo.isInMeeting()) {
            mSomoSDK.setSpeakerphoneEnable(enabled);
            ThreadKit.postUI(new Runnable() {
                @Override
                public void run() {
                    mMeetingListener.onSpeakerphoneEnableChanged(mMeetingInfo, enabled);
                }
            });
        }
    }

    @Override
    public MeetingInfo getMeetingInfo() {
        return mMeetingInfo;
    }

    @Override
    public int getNetStatus() {
        return mSomoSDK.getNetLevel();
    }

    //@mode 会议模式，视频会议 = 0、音频会议 = 1、快速模式 = 2
    @Override
    public void setMeetingMode(@MeetingMode int mode) {
        // Setting the current mode does nothing and fires no callback. VIDEO restores
        // subscriptions. AUDIO stops the camera, my screen share and all video subscriptions. FAST
        // stops the camera and lets resumeVideoSubscribe keep at most the share or the speaker.
        // The new mode is stored before the switch because resumeVideoSubscribe reads it.
        if(mode != mMeetingInfo.getMeetingMode()) {
            @MeetingMode
            int oldMode = mMeetingInfo.getMeetingMode();
            mMeetingInfo.setMeetingMode(mode);
            switch (mode) {
                case MeetingMode.VIDEO:
                    resumeVideoSubscribe();
                    break;
                case MeetingMode.AUDIO:
                    if(mMeetingInfo.isOpenCamera()) {
                        stopVideoCapture();
                    }
                    if(mMeetingInfo.isMyScreenSharing()) {
                        stopShare();
                    }
                    stopVideoSubscribe();
                    break;
                case MeetingMode.FAST:
                    if(mMeetingInfo.isOpenCamera()) {
                        stopVideoCapture();
                    }
                    resumeVideoSubscribe();
                    //如果有演讲人的话，则默认订阅演讲人的视频
                    break;
            }
            // oldMode was captured before setMeetingMode overwrote it, so the listener receives
            // both values.
            mMeetingListener.onMeetingModeChanged(mMeetingInfo, mode, oldMode);
        }
    }

    @Override
    public void stopVideoSubscribe() {
        // Unsubscribes everything at the SDK but leaves the stored subscription list untouched, so
        // resumeVideoSubscribe can restore it.
        subscribeVideoImpl(Collections.emptyList(), false);
    }

    @Override
    public void resumeVideoSubscribe() {
        // Builds the subscription from stored state. On a mobile network nothing is subscribed. In
        // video mode it uses the stored users and share flag. In fast mode it uses only the share,
        // or only the speaker when no share is subscribed and the speaker is someone else. Any
        // other mode subscribes nothing. Example: fast mode, no share, another user speaking gives
        // one UserKey and share false.
        if(!mMeetingInfo.isSwitchToMobileNetwork()) {//切换移动网络后 暂停订阅视频
            if (mMeetingInfo.isVideoMode()) {
                subscribeVideoImpl(mMeetingInfo.getSubscribeUsers(), mMeetingInfo.isSubscribeShare());
            } else if (mMeetingInfo.isFastMode()) {
                boolean isSubscribeShare = mMeetingInfo.isSubscribeShare();
                List<UserKey> subscribeUsers = new ArrayList<>();
                MeetingUserInfo speakerUser = mMeetingInfo.getSpeakerUser();
                if (!isSubscribeShare && speakerUser != null && !speakerUser.isSelf()) {
                    subscribeUsers.add(new UserKey(speakerUser.getUserId(), speakerUser.getDeviceType()));
                }
                subscribeVideoImpl(subscribeUsers, isSubscribeShare);
            } else {
                //没有人需要订阅视频
                subscribeVideoImpl(Collections.emptyList(), false);
            }
        } else {
            //切换移动网络后 暂停订阅视频
            subscribeVideoImpl(Collections.emptyList(), false);
        }
    }

    @Override
    public void subscribeVideo(List<UserKey> subscribeUsers, boolean isSubscribeShare) {
        // Compares with the stored list using List.equals, so the same users in a different order
        // count as a change. The new choice is always stored, but it reaches the SDK only when not
        // on a mobile network and not in audio mode. Otherwise resumeVideoSubscribe can pick it up
        // later.
        if(subscribeUsers.equals(mMeetingInfo.getSubscribeUsers())
                && mMeetingInfo.isSubscribeShare() == isSubscribeShare) {
            //订阅对象没有发生改变，跳过
            return;
        }
        mMeetingInfo.setSubscribeUsers(subscribeUsers);
        mMeetingInfo.setSubscribeShare(isSubscribeShare);
        if(!mMeetingInfo.isSwitchToMobileNetwork() && !mMeetingInfo.isAudioMode()) {
            subscribeVideoImpl(subscribeUsers, isSubscribeShare);
        }
    }

    private void subscribeVideoImpl(List<UserKey> subscribeUsers, boolean isSubscribeShare) {
        LogKit.i("userKeys=%s, share=%b", subscribeUsers, isSubscribeShare);
        // The only place where subscriptions reach the SDK. It does not touch MeetingInfo; only
        // subscribeVideo stores the list.
        mSomoSDK.subscribeVideo(subscribeUsers, isSubscribeShare);
    }

    @Override
    public void muteAll(boolean allowSelfUnmute) {
        // The stored mute-all state is updated only when onMuteAllStateChange reports it, not
        // here.
        mSomoSDK.muteAll(true, allowSelfUnmute);
    }

    @Override
    public void unmuteAll() {
        // Unmuting always passes true for the self-unmute flag.
        mSomoSDK.muteAll(false, true);
    }

    @Override
    public void lockMeeting() {
        mSomoSDK.lock(true);
    }

    @Override
    public void unlockMeeting() {
        mSomoSDK.lock(false);
    }

    /**
     * 重新获得管理员权限
     */
    @Override
    public void retrieveAdmin() {
        // Requests admin for my own app uid, so my entry has to be present in MeetingInfo.
        mSomoSDK.setAdmin(mMeetingInfo.getMyUserInfo().getAppUid());
    }

    @Override
    public void setAdmin(MeetingUserInfo meetingUserInfo) {
        mSomoSDK.setAdmin(meetingUserInfo.getAppUid());
    }

    @Override
    public void setSpeaker(MeetingUserInfo meetingUserInfo, boolean isSpeaker) {
        // The call time is stamped first, so a speaker event that follows within 8 seconds is
        // marked as self-set in onSpeakerChange.
        mSetSpeakerInvokeStamp = System.currentTimeMillis();
        mSomoSDK.setSpeaker(meetingUserInfo.getAppUid(), isSpeaker);
    }

    @Override
    public void setMicEnable(long userId, boolean enabled) {
        // Looks up the user to get the app uid the SDK needs. Unknown ids are only logged. enabled
        // is inverted into the SDK's mute flag, so enabled true sends mute false.
        MeetingUserInfo info = mMeetingInfo.findMeetingUser(userId);
        if(info == null) {
            LogKit.i("can't find target user");
            return;
        }
        mSomoSDK.muteUserAudio(info.getAppUid(), !enabled);
    }

    @Override
    public void setCameraEnable(long userId, boolean enabled) {
        // Same lookup and inversion as setMicEnable, but for video.
        MeetingUserInfo info = mMeetingInfo.findMeetingUser(userId);
        if(info == null) {
            LogKit.i("can't find target user");
            return;
        }
        mSomoSDK.muteUserVideo(info.getAppUid(), !enabled);
    }

    @Override
    public void kickUser(MeetingUserInfo meetingUserInfo) {
        mSomoSDK.kick(meetingUserInfo.getAppUid());
    }

    @Override
    public void setLocalIPInfo(String ip, String info) {
        mSomoSDK.setLocalIPInfo(ip, info);
    }

    @Override
    public void sendImMsg(String msg) {
        LogKit.i("msg:" + msg);
        mSomoSDK.sendTextMsg(msg);
    }

    @Override
    public long[] getMeetingUidList(@MeetingUserType int type) {
        // updateGuestList calls this with type 2.
        return mSomoSDK.getMeetingUidList(type);
    }

    @Override
    public void queryMeetingUserList(long[] uids, @MeetingUserType int type) {
        mSomoSDK.queryMeetingUserList(uids, type);
    }

    @Override
    public void startShare(Context context) {
        LogKit.i();
        // My sharing flag is not set here. Only onMyShareStart, onMyShareStop and onMyShareKick
        // change it.
        mSomoSDK.startShare();
    }

    @Override
    public void stopShare() {
        LogKit.i();
        mSomoSDK.stopShare();
    }

    @Override
    public void setFilterNoVideoUser(boolean filter) {
        // Stores the filter before notifying the listener, so the listener reads the new value
        // from MeetingInfo.
        mMeetingInfo.setFilterNoVideoUser(filter);
        mMeetingListener.onFilterNoVideoUserChanged(mMeetingInfo, filter);
    }

    @Override
    public void setHdMode(boolean hdMode) {
        LogKit.i("hd=%b", hdMode);
        // Stores the flag and tells the listener, then reconfigures capture. The two leading true
        // values are passed to the SDK unchanged.
        mMeetingInfo.setHdMode(hdMode);
        mMeetingListener.onVideoHdModeChanged(mMeetingInfo, hdMode);
        mSomoSDK.setVideoCaptureConfig(true,true,hdMode);
    }

    @Override
    public boolean isHdMode() {
        return mMeetingInfo.isHdMode();
    }

    @Override
    public void onMeetingViewResume() {
        // Restarts the camera only if onCameraCaptureError recorded an error and the camera is
        // still meant to be open. The error flag is cleared first, so a second resume does not
        // restart capture again.
        if(mMeetingInfo.isVideoCaptureError() && mMeetingInfo.isOpenCamera()) {
            mMeetingInfo.setVideoCaptureError(false);
            startVideoCapture();
        }
    }

    @Override
    public void onMeetingViewPause() {

    }

    @Override
    public void onPlayInfo(long uid, int streamType, int dt, boolean isShare, int width, int height) {

    }

    public void onPlayInfo(final SessionEvent.VideoPlayInfo videoPlayInfo, final boolean isShare) {
        // Runs on the UI thread. The SDK uid string is parsed as a long, so a non-numeric uid
        // throws NumberFormatException there. A found entry is marked as having video and given
        // the reported size before the listener hears of it. onMeetingUserNoData clears the same
        // flag.
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                MeetingUserInfo info = mMeetingInfo.findMeetingUser(Long.parseLong(videoPlayInfo.somoUid), isShare);
                if(info != null) {
                    info.setHasVideo(true);
                    info.setVideoSize(new VideoSize(videoPlayInfo.width, videoPlayInfo.height));
                    mMeetingListener.onUserVideoPlay(mMeetingInfo, info, videoPlayInfo.width, videoPlayInfo.height);
                }
            }
        });

    }

    @Override
    public void onPlayDebugInfo(long uid, int dt, boolean isShare, String debugInfo) {
        // Keeps only the latest debug info per uid, overwriting older entries. The key is the uid
        // cast to int, so uids beyond int range keep only their low 32 bits.
        DebugInfo debugInfoObj = JsonKit.fromJson(debugInfo, DebugInfo.class);
        debugInfoObj.setUid(uid);
        debugInfoObj.setUpdateTime(System.currentTimeMillis());
        getDebugInfoArray().put((int)uid, debugInfoObj);
    }

    public void onUserVolumeChange(final SessionEvent.VolumeChangeEvent event) {
        // Events for a meeting id other than the current one are dropped before anything is
        // posted. The lookup and volume update then run on the UI thread.
        if(event.mid != mMeetingInfo.getMeetingId()) {//会议改变，跳过
            return;
        }
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                MeetingUserInfo info = mMeetingInfo.findMeetingUser(event.getUid());
                if(info != null) {
                    info.setVolume(event.getVolume());
                    mMeetingListener.onUserVolumeChanged(mMeetingInfo, info, event.getVolume());
                }
            }
        });
    }

    private void onMeetingLeaveStart(MeetingInfo meetingInfo) {
        // Posted to the UI thread rather than called directly, like the fail and complete
        // callbacks below.
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                mMeetingListener.onMeetingLeaveStart(meetingInfo);
            }
        });
    }

    private void onMeetingLeaveComplete(MeetingInfo meetingInfo) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                mMeetingListener.onMeetingLeaveComplete(meetingInfo);
            }
        });
    }

    private void onMeetingLeaveFail(final int rescode, final MeetingInfo meetingInfo) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                mMeetingListener.onMeetingLeaveFail(meetingInfo, rescode);
            }
        });
    }

    private void onSdkInit(SessionEvent.Init e) {
        LogKit.i(e.toString());
        // On success in SDK mode, a new LoginBean is built from the init event (somoUid must parse
        // as a long) and sent both to the account manager and to the SDK through updateLoginInfo.
        // Outside SDK mode, the cached login gets this device's id, AppConfig gets the app uid and
        // name, and SomoVariable is set up with the cached uid and cookie. A failure clears the
        // stored login. The listener is told in every case.
        if (e.rescode == 0) {
            LoginBean loginBean = new LoginBean();
            if (AppConfig.isSdkMode()) {
                //sdk模式走外部登录流程
                loginBean.setUid(Long.parseLong(e.somoUid));
                loginBean.setName(AppConfig.getAppName());
                loginBean.setDevice(e.device);
                loginBean.setDt(e.dt);
                loginBean.setTenant(e.tenant);
                loginBean.setCookie(e.cookie);
                loginBean.setStamp(e.stamp);
                mAccountManager.updateLoginBean(loginBean);
                //通知SOMOSDK更新登录信息
                updateLoginInfo(loginBean);
            } else {
                LoginBean loginBeanCache = mAccountManager.getLoginBean();
                loginBeanCache.setDevice(AppKit.getDeviceId());
                AppConfig.setAppUid(AppKit.getDeviceId());
                AppConfig.setAppName(loginBeanCache.getName());
                SomoVariable.initParam("",
                        "",
                        String.valueOf(loginBeanCache.getUid()),
                        loginBeanCache.getCookie(),
                        AppKit.getDeviceId());
                mAccountManager.updateLoginBean(loginBeanCache);
            }
        } else {
            //登录失败，在这里清除本地登录信息
            mAccountManager.clearLoginBean();
        }
        mMeetingListener.onSdkInit(e.rescode, e.somoUid);
    }

    private void onMeetingCreate(SessionEvent.Create e) {
        // On success the previous meeting is wiped and the creator is set to this account. Join
        // type is set to 1 here and to 2 in onMeetingJoin. On failure the listener receives
        // MeetingInfo.NONE instead of the shared object.
        if (e.rescode == 0) {
            //把上次会议数据清空
            mMeetingInfo.clear(true);
            mMeetingInfo.setMeetingJoinType(1);
            mMeetingInfo.setMeetingId(e.mid);
            mMeetingInfo.setInviteCode(e.somoCode);
            mMeetingInfo.setAvd(e.avd);
            mMeetingInfo.setStartTime(e.start);
            mMeetingInfo.setCreatorUid(mAccountManager.getUid());
            mSomoSDK.setShowDebugInfo(AppConfig.isDebugMode());
            mMeetingListener.onCreateRes(mMeetingInfo, e.rescode);
        } else {
            mMeetingListener.onCreateRes(MeetingInfo.NONE, e.rescode);
        }
    }

    private void onMeetingJoin(SessionEvent.Join e) {
        // true only for a nonzero mid equal to the stored id, that is, a rejoin of the same
        // meeting. Only then is the state cleared, using the false flag, before the event's fields
        // are written.
        boolean isInSameMeeting = e.mid!=0 && e.mid == mMeetingInfo.getMeetingId();
        if (e.rescode == 0) {
            if (isInSameMeeting) {
                mMeetingInfo.clear(false);
            }
            mMeetingInfo.setMeetingJoinType(2);
            mMeetingInfo.setMeetingId(e.mid);
            mMeetingInfo.setInviteCode(e.code);
            mMeetingInfo.setMeetingLock(e.isLocked());
            mMeetingInfo.setAvd(e.avd);
            mMeetingInfo.setStartTime(e.start);
            mMeetingInfo.setCreatorUid(e.getCreatorId());
            // The cast filter runs only when DEVICE_TYPE is 8, before the users are converted and
            // stored.
            if (AppConfig.DEVICE_TYPE == 8) {
                filterMyselfIfOnlyCast(e.users);
            }
            setMeetingUsers(mMeetingInfo, e.users);
            // A reported start of 0 is replaced with the current time only when
            // getMeetingMemberNum exceeds 1. A nonzero start is kept and just reported. Example:
            // start 0 with a single member stays 0, and addMeetingUser fills it in when another
            // user arrives.
            if (mMeetingInfo.getStartTime() == 0 && mMeetingInfo.getMeetingMemberNum() > 1) {
                updateMeetingTime(mMeetingInfo);
            } else {
                if (mMeetingInfo.getStartTime() != 0) {
                    updateMeetingTime(mMeetingInfo);
                }
            }
            mSomoSDK.setShowDebugInfo(AppConfig.isDebugMode());
            mMeetingListener.onJoinRes(mMeetingInfo, e.rescode, isInSameMeeting);
        } else {
            mMeetingListener.onJoinRes(mMeetingInfo, e.rescode, isInSameMeeting);
        }
    }

    private void parseMeetingRules(List<MeetingRule> rules, MeetingInfo meetingInfo) {
        // Each rule is parsed inside its own try block, so a malformed rule is printed and the
        // remaining rules still apply. A null or empty list does nothing.
        if (rules != null && rules.size() > 0) {
            for (MeetingRule rule : rules) {
                try {
                    parseMeetingRule(rule, meetingInfo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void parseMeetingRule(MeetingRule rule, MeetingInfo meetingInfo) throws Exception {
        // For MIC_MUTE_ALL the value is parsed as an int. For the other cases it is parsed as a
        // JSON array of uids compared with the account uid. Parse errors propagate to the caller,
        // and rule types not handled here are ignored.
        switch (rule.rule) {
            case RuleType.MIC_MUTE_ALL://全局静音
                meetingInfo.setAllMute(Integer.parseInt(rule.value));
                mMeetingListener.onMicMuteAll(meetingInfo, meetingInfo.getAllMute());
                break;
            case RuleType.CLOSE_CAMERA:
            case RuleType.OPEN_CAMERA:
            {
                // The value is a JSON array of uids. Only a match with my uid triggers the
                // callback, and the first match ends the scan. OPEN_CAMERA reports true and
                // CLOSE_CAMERA reports false.
                JSONArray muteArray = new JSONArray(rule.value);
                for (int i = 0; i < muteArray.length(); i++) {
                    if (muteArray.getLong(i) == mAccountManager.getUid()) {
                        mMeetingListener.onMyCameraRuleChanged(meetingInfo, rule.rule == RuleType.OPEN_CAMERA);
                        break;
                    }
                }
            }
            break;
            case RuleType.MIC_MUTE_LIST://禁麦
            case RuleType.CLOSE_MIC:
            {
                // MIC_MUTE_LIST and CLOSE_MIC both report false.
                JSONArray muteArray = new JSONArray(rule.value);
                for (int i = 0; i < muteArray.length(); i++) {
                    if (muteArray.getLong(i) == mAccountManager.getUid()) {
                        mMeetingListener.onMyMicRuleChanged(meetingInfo, false);
                        break;
                    }
                }
            }
            break;
            case RuleType.OPEN_MIC://允许发送麦名单
            {
                // OPEN_MIC reports true.
                JSONArray muteArray = new JSONArray(rule.value);
                for (int i = 0; i < muteArray.length(); i++) {
                    if (muteArray.getLong(i) == mAccountManager.getUid()) {
                        mMeetingListener.onMyMicRuleChanged(meetingInfo, true);
                        break;
                    }
                }
            }
            break;
        }
    }

    /**
     * 只有投屏用户和自己两个用户在会的情况下，过滤掉自己
     */
    private void filterMyselfIfOnlyCast(List<SessionEvent.UserJoin> users) {
        // Applies only when exactly two users arrive and my entry does not exist yet. Sorting by
        // flag in descending order puts the higher flag first. If that user is casting and the
        // other is me, my entry is removed from the caller's event list. Example: flags 2 and 0,
        // with the flag-2 user casting and the flag-0 user being me, leaves only the cast user.
        if (users != null && users.size() == 2 && mMeetingInfo.getMyUserInfo() == null) {
            Collections.sort(users, new Comparator<SessionEvent.UserJoin>() {
                @Override
                public int compare(SessionEvent.UserJoin o1, SessionEvent.UserJoin o2) {
                    return o2.flag - o1.flag;
                }
            });
            long uid = mAccountManager.getUid();
            if (users.get(0).isCast() && uid == users.get(1).getUidLong()) {
                users.remove(1);
            }
        }
    }

    /**
     * Builds one entry per joined user, marks mine, counts open mics, and puts guests and regular
     * users straight into MeetingInfo. Because it bypasses addMeetingUser, the listener gets no
     * onUserAdd for these users. One name query covers them all at the end.
     */
    private void setMeetingUsers(MeetingInfo meetingInfo, List<SessionEvent.UserJoin> users) {
        if (users == null) {
            LogKit.e("users is null!!!");
            return;
        }
        List<MeetingUserInfo> queryUidList = new ArrayList<>();
        int uSize = users.size();
        LiveMeetingUserInfo user;
        long selfId = mAccountManager.getUid();
        int micOpenNum = 0;
        for (int i = 0; i < uSize; i++) {
            SessionEvent.UserJoin userJoin = users.get(i);
            // A flag of 4 is rewritten to 0 before conversion. onMeetingShareStart assigns 4 to
            // the share entries it builds itself.
            if (userJoin.flag == 4) {
                userJoin.flag = 0;
            }
            user = new LiveMeetingUserInfo(new MeetingUser(userJoin));
            if (userJoin.getUidLong() == selfId) {
                user.setSelf(true);
            }

            if (user.isMicOpen()) {
                ++micOpenNum;
            }

            // obtainUserIndex is called once per user, so join indexes follow the order of the
            // server list.
            user.setJoinIndex(meetingInfo.obtainUserIndex());
            queryUidList.add(user);
            if (user.isGuest()) {
                meetingInfo.addGuestUser(user);
            } else {
                meetingInfo.addMeetingUser(user);
            }
        }
        meetingInfo.setMicOpenNum(micOpenNum);
        queryUsersName(queryUidList);
    }

    private void queryUserName(MeetingUserInfo userInfo) {
        queryUsersName(Collections.singletonList(userInfo));
    }

    private void queryUsersName(List<MeetingUserInfo> userInfos) {
        // Only users whose name is empty or the literal "null", or whose avatar is empty, are
        // queried. Results are applied on the UI thread. Response item i is matched to the i-th
        // queried user, and it is applied only when the uids agree, so a reordered or shorter
        // response leaves those users unchanged.
        List<MeetingUserInfo> queryUidList = new ArrayList<>();
        List<Long> uidList = new ArrayList<>();
        for (MeetingUserInfo user : userInfos) {
            if (TextUtils.isEmpty(user.getUserName()) || "null".equals(user.getUserName()) || TextUtils.isEmpty(user.getHeadUrl())) {
                uidList.add(Long.valueOf(user.getUserId()));
                queryUidList.add(user);
            }
        }
        NetApiService.instance().queryUserInfos(uidList)
                .observeOn(Schedulers.io())
                .subscribe(new NetObserver<ResponseBean<UInfoListBean>>() {
                    @Override
                    protected void onNext(ResponseBean<UInfoListBean> responseX, int flag) {
                        List<UInfoItemBean> uInfoItemBeans = responseX.data.uinfos;
                        ThreadKit.postUI(new Runnable() {
                            @Override
                            public void run() {
                                UInfoItemBean infoBean;
                                MeetingUserInfo user;
                                if (uInfoItemBeans != null) {
                                    for (int i = 0; i < uInfoItemBeans.size(); i++) {
                                        infoBean = uInfoItemBeans.get(i);
                                        user = queryUidList.get(i);
                                        if (infoBean.uid == user.getUserId()) {
                                            // Only an empty or "null" name is replaced, so a name already set is
                                            // kept. The avatar URL is always taken from the response.
                                            if (TextUtils.isEmpty(user.getUserName()) || "null".equals(user.getUserName())) {
                                                user.setUserName(infoBean.name);
                                            }
                                            user.setHeadUrl(infoBean.avarter);
                                            // Each filled-in user produces its own onUserUpdate.
                                            updateMeetingUser(user);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    protected void onError(SomoException ex, int flag) {

                    }
                });
    }

    private void onMeetingNetChange(SessionEvent.NetChange e) {
        // Net status is broadcast only for users known to MeetingInfo, with the status as the
        // payload of meeting_sdk_net_status.
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.uid);
        if (user != null) {
            MsgManager.sendMsg("meeting_sdk_net_status", e.status);
        }
    }
    private void onMeetingPingStatusChange(final int event, final int reason) {
        // Only the state is broadcast, under the meeting_ping_status message.
        MsgManager.sendMsg("meeting_ping_status", event);
    }

    private void onMeetingClose(SessionEvent.Close e) {
        mMeetingListener.onMeetingClose(mMeetingInfo, e.reason);
    }

    private void onMeetingError(SessionEvent.Error e) {
        // Error 101 also stops capture through onCameraCaptureError before the listener sees the
        // error.
        if(e.error == 101){
            onCameraCaptureError();
        }
        mMeetingListener.onMeetingError(mMeetingInfo, e.error);
    }

    private void onCameraCaptureError() {
        // Records the error so onMeetingViewResume can restart capture, then stops capture without
        // a local camera-off event.
        mMeetingInfo.setVideoCaptureError(true);
        stopVideoCapture(false);
    }

    private void onMeetingLock(SessionEvent.Lock e) {
        mMeetingInfo.setMeetingLock(e.isLocked());
        mMeetingListener.onMeetingLock(mMeetingInfo, e.isLocked());
    }

    //会议连接状态改变
    private void onMeetingStatusChange(SessionEvent.StatusChange e) {
        // On status 7 the stored subscription is sent again. The share flag is taken from
        // hasShare, not from the stored share flag, so if both match the stored values
        // subscribeVideo returns without calling the SDK.
        if(e.status == 7) {
            subscribeVideo(mMeetingInfo.getSubscribeUsers(), mMeetingInfo.hasShare());
        }
    }

    private void onMeetingRuleChange(SessionEvent.RuleChange e) {
        // Converts one rule event and parses it with the same guard that parseMeetingRules uses,
        // printing any parse failure.
        MeetingRule rule = MeetingRule.fromRuleEvent(e);
        try {

            parseMeetingRule(rule, mMeetingInfo);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onMeetingUserJoin(SessionEvent.UserJoin e) {
        // Share users get join flag 0 before the checks below. Cast users are held in MeetingInfo
        // and added only when their share starts in onMeetingShareStart.
        MeetingUserInfo user = new LiveMeetingUserInfo(new MeetingUser(e));
        if (user.isShare()) {
            user.setJoinFlag(0);
        }
        MeetingUserInfo preShareUserInfo = mMeetingInfo.getShareUser();
        if (user.isCast()) {
            //投屏用户先暂存，等共享开始时再加入会议
            mMeetingInfo.setCastUserOnJoin(user);
        } else {
            // A share entry for the same user id on a different device type is removed as an
            // active removal before the user is added or merged.
            if (preShareUserInfo != null && preShareUserInfo.getUserId() == user.getUserId()) {
                if (preShareUserInfo.getDeviceType() != user.getDeviceType()) {
                    //屏幕共享更换了设备
                    removeShare(preShareUserInfo, true);
                }
            }
            MeetingUserInfo currentInfo = mMeetingInfo.findMeetingUser(e.getUidLong());
            if (null == currentInfo) {
                if (user.getUserId() == mAccountManager.getUid()) {
                    user.setSelf(true);
                }
                //新加入
                addMeetingUser(user);
            } else {
                //有更新
                int updated = currentInfo.updateWith(user);
                if (updated != 0) {
                    updateMeetingUser(user);
                }
                if ((updated & 0x10) == 0x10) {
                    mMeetingListener.onSpeakerChanged(mMeetingInfo, user, false);
                }
            }
        }
        // Any join that is neither share nor cast adds me if my entry is still missing, so my
        // entry appears with the first regular user event.
        if (mMeetingInfo.getMyUserInfo() == null && !user.isShareOrCast()) {
            addMeToMeeting();
        }
    }

    @Override
    public void addMeToMeeting() {
        LogKit.i();
        //添加自己进会议
        LoginBean loginBean = mAccountManager.getLoginBean();
        MeetingUserInfo myUserInfo = new LiveMeetingUserInfo();
        myUserInfo.setUserId(loginBean.getUid());
        myUserInfo.setAppUid(loginBean.getDevice());
        myUserInfo.setUserName(loginBean.getName());
        myUserInfo.setDeviceType(loginBean.getDt());
        myUserInfo.setDeviceId(AppKit.getDeviceId());
        myUserInfo.setJoinFlag(0);//既不是guest也不是cast
        myUserInfo.setRole(4);
        myUserInfo.setSelf(true);
        addMeetingUser(myUserInfo);
    }

    private void onMeetingUserLeave(SessionEvent.UserLeave e, int leaveCode) {
        long uid = e.getUidLong();
        int deviceType = e.dt;
        // Searches the regular users first and then the share users.
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(uid);
        if(user == null) {
            user = mMeetingInfo.findShareUser(uid);
        }
        if (user != null) {
            // Code 2 is the one getUserLeaveType maps to 2. When the event carries a device, it
            // must match the entry's device id, and a mismatch ignores the event. A kick of me
            // goes to onMeKick and removes nothing.
            boolean isNeedReset = leaveCode == 2;
            if (isNeedReset && !TextUtils.isEmpty(e.device) && !TextUtils.equals(e.device, user.getDeviceId())) {
                LogKit.i("[%d] device not name!event's device is %s, user's device is%s", e.getUidLong(), e.device, user.getDeviceId());
                return;//踢人事件，需要验证设备号
            }
            if (user.isSelf() && isNeedReset){
                //自己被踢
                onMySelfKick(e.kickReason);
            } else {
                removeMeetingUser(user, getUserLeaveType(leaveCode));
                if(user.isSelf()) {
                    //自己离开
                } else {
                    //对方离开
                }
                // The count is checked after removal, so the toast appears when fewer than 5 users
                // remain.
                if(mMeetingInfo.getMeetingUserNum() < 5) {
                    MsgManager.sendMsg("meeting_toast", "【" + user.getDisplayName() + "】离开会议");
                }
                //如果离开的人是共享用户，同时移除共享用户
                MeetingUserInfo shareUser = mMeetingInfo.getShareUser();
                if(shareUser != null && shareUser.getUserId() == user.getUserId()) {
                    // The share entry's leave type comes from eventType, not leaveCode, so it can
                    // differ from the type used for the user above.
                    removeMeetingUser(shareUser, getUserLeaveType(e.eventType));
                }
            }
        } else {
            //如果是投屏，清空投屏用户暂存
            if(mMeetingInfo.isCastUserOnJoin(e.getUidLong(), e.dt)) {
                mMeetingInfo.setCastUserOnJoin(null);
            }
            // Event type 102 for a user who is not in the meeting also sends a common toast.
            if(e.eventType == 102) {
                MsgManager.sendMsg("common_toast", "无线投屏方网络连接异常，请检查网络设置");
            }
        }
    }

    private void onMySelfKick(int and_kick_reason) {
        mMeetingListener.onMeKick(mMeetingInfo, and_kick_reason);
    }

    private void onMeetingUserNoData(SessionEvent.VideoError e, int errType) {
        // Both branches clear hasVideo, so the next play info event can set it again through
        // onPlayInfo.
        if (errType == 109) {
            MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.getUidLong());
            if (user != null) {
                user.setHasVideo(false);
                mMeetingListener.onUserNoVideo(mMeetingInfo, user);
            }
        } else if (errType == 110) {
            MeetingUserInfo user = mMeetingInfo.findShareUser(e.getUidLong());
            if (user != null) {
                user.setHasVideo(false);
                mMeetingListener.onUserNoVideo(mMeetingInfo, user);
            }
        }
    }

    private void onMeetingShareStart(SessionEvent.UserEvent e) {
        MeetingUserInfo previousShareUser = mMeetingInfo.getShareUser();
        // A repeated start from the current share user on the same device type is ignored.
        if(previousShareUser != null && previousShareUser.equals(e.getUidLong(), e.dt)) {
            return;
        }
        // A held cast user is added now, after my own share is kicked with reason 1 if it was
        // running. Otherwise the sharer must already be a known user. The previous share entry is
        // removed with type 2, and my own share start only logs.
        if (mMeetingInfo.isCastUserOnJoin(e.getUidLong(), e.dt)) {
            //投屏userJoin
            if(mMeetingInfo.isMyScreenSharing()) {
                //停止我的共享
                onMyShareKick(1);
            }
            //获取MS下发的UserJoin暂存信息
            MeetingUserInfo needShowInfo = mMeetingInfo.getCastUserOnJoin();
            addMeetingUser(needShowInfo);
            mMeetingInfo.setCastUserOnJoin(null);
            //通知共享用户进入到会议
            mMeetingListener.onShareStart(mMeetingInfo, needShowInfo);
        } else {
            MeetingUserInfo userInfo = mMeetingInfo.findMeetingUser(e.getUidLong());
            if (userInfo == null) {
                LogKit.i("%d is not in user list", e.getUidLong());
                return;
            }
            if(previousShareUser != null) {
                removeMeetingUser(previousShareUser, 2);
            }
            if (userInfo.isSelf()) {//自己的
                //收到自己共享开播通知
                LogKit.i("my share start!");
            } else {
                // onMyShareKick and onMyShareStop both clear my sharing flag. The stop call
                // reports result 0 because there is no event to pass.
                if(mMeetingInfo.isMyScreenSharing()) {
                    onMyShareKick(1);
                    onMyShareStop(null);
                }
                MeetingUserInfo needShowUser = new LiveMeetingUserInfo();
                needShowUser.setUserId(e.getUidLong());
                needShowUser.setDeviceType(e.dt);
                needShowUser.setDeviceId(userInfo.getDeviceId());
                needShowUser.setUserName(userInfo.getUserName());
                // Join flag 4 is given to this locally built share entry. It carries the sharer's
                // id, device type, device id and name.
                needShowUser.setJoinFlag(4);
                addMeetingUser(needShowUser);
                mMeetingListener.onShareStart(mMeetingInfo, needShowUser);
            }
        }
    }

    private void onMeetingShareStop(SessionEvent.UserEvent e) {
        // Stop removes the entry with leave type 0 and reports kicked false. The kick variant
        // below uses type 2 and reports true.
        MeetingUserInfo user = mMeetingInfo.findShareUser(e.getUidLong());
        if (user != null) {
            removeShare(user);
            mMeetingListener.onShareStop(mMeetingInfo, user, false);
        }
    }

    private void onMeetingShareKick(SessionEvent.UserEvent e) {
        MeetingUserInfo user = mMeetingInfo.findShareUser(e.getUidLong());
        if (user != null) {
            removeShare(user, true);
            mMeetingListener.onShareStop(mMeetingInfo, user, true);
        }

    }

    private void onMyShareStart(SessionEvent.ApiEvent e) {
        // A successful start sets my sharing flag and actively removes any other share entry. A
        // failed start clears the flag. The listener receives the result code either way.
        if(e.rescode == 0) {
            mMeetingInfo.setMyScreenSharing(true);
            MeetingUserInfo shareUser = mMeetingInfo.getShareUser();
            if(shareUser != null) {
                removeShare(shareUser, true);
            }
        } else {
            mMeetingInfo.setMyScreenSharing(false);
        }
        mMeetingListener.onMyShareStart(mMeetingInfo, e.rescode);
    }

    private void onMyShareStop(SessionEvent.ApiEvent e) {
        mMeetingInfo.setMyScreenSharing(false);
        mMeetingListener.onMyShareStop(mMeetingInfo, e != null ? e.rescode : 0);
    }

    private void onMyShareKick(int what) {
        LogKit.i();
        mMeetingInfo.setMyScreenSharing(false);
        mMeetingListener.onMyShareKick(mMeetingInfo, what);
    }

    private void onMeetingPasswordChange(SessionEvent.SessionPasswordChange e) {
        mMeetingListener.onMeetingPasswordChanged(mMeetingInfo, e.password);
    }

    private void onMeetingNameChange(SessionEvent.SessionNameChange e) {
        mMeetingListener.onMeetingNameChanged(mMeetingInfo, e.name);
    }

    private void onUserCountChanged(SessionEvent.UserCount e) {
        // When the stored sync count is 0, the guest refresh is delayed by 1000 ms; otherwise it
        // runs at once. The new count is stored after this check. Example: stored 0 and event 12
        // schedules a delayed refresh and stores 12; the next event, 13, refreshes immediately.
        if (mMeetingInfo.getSyncUserCount() == 0) {
            ThreadKit.postUIDelay(new Runnable() {
                @Override
                public void run() {
                    updateGuestList();
                }
            }, 1000);
        } else {
            updateGuestList();
        }
        mMeetingInfo.setSyncUserCount(e.count);
        mMeetingListener.onUserCountChanged(mMeetingInfo, e.count);
    }

    private void updateGuestList() {
        // Fetches guest uids of type 2 from the SDK and hands them to MeetingInfo. onUserListRes
        // later updates the guest entries that MeetingInfo holds.
        long[] guestUids = getMeetingUidList(2);
        LogKit.i("guest count=%d", guestUids.length);
        mMeetingInfo.updateGuestList(guestUids);
    }

    private void onHandEvent(SessionEvent.HandEvent e) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.getUidLong());
        if(user != null) {
            // Maps action to hand state: 1 to 1, 3 to 2, 4 to 3, and anything else, including 2,
            // to 0. The listener fires only when the state actually changes, so repeated actions
            // produce no callback.
            int state = 0;
            switch (e.action) {
                case 1:
                    state = 1;
                    break;
                case 3:
                    state = 2;
                    break;
                case 4:
                    state = 3;
                    break;
            }
            if(state != user.getHandState()) {
                user.setHandState(state);
                mMeetingListener.onUserHandStateChanged(mMeetingInfo, user, state);
            }
        }
    }

    private void onHandRequest(SessionEvent.HandEvent e) {
        // Request and approve events pass the raw action on and do not change the stored hand
        // state.
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.getUidLong());
        if(user != null) {
            mMeetingListener.onUserHandRequest(mMeetingInfo, user, e.action);
        }
    }

    private void onHandApprove(SessionEvent.HandEvent e) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.getUidLong());
        if(user != null) {
            mMeetingListener.onUserHandApprove(mMeetingInfo, user, e.action);
        }
    }

    private void onUserListRes(SessionEvent.UserListRes e) {
        // Only users already present as guests are updated, without any listener callback. Other
        // users in the response are ignored.
        List<MeetingUser> users = e.users;
        if (users != null) {
            for (MeetingUser user : users) {
                MeetingUserInfo guestUser = mMeetingInfo.findGuestUser(user.uid);
                if (guestUser != null) {
                    guestUser.updateWith(user);
                }
            }
        }
    }

    private void removeShare(@NonNull MeetingUserInfo shareUser) {
        removeShare(shareUser, false);
    }

    private void removeShare(@NonNull MeetingUserInfo shareUser, boolean isActiveRemove) {
        // isActiveRemove true gives leave type 2 and false gives 0, matching the kick and normal
        // stop paths.
        removeMeetingUser(shareUser, isActiveRemove ? 2 : 0);
    }

    private void onMeetingUserCameraChange(SessionEvent.UserCameraChange e) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.getUidLong());
        // Server events about me are dropped so that the state set by
        // invokeVideoCaptureStatusChange stays in effect. Events for unknown users are ignored.
        if(user != null && user.isSelf() && !e.localEvent) {
            LogKit.i("ignore server event of my camera change");
            return;
        }
        if (user != null) {
            user.setCameraStatus(e.camera);
            mMeetingListener.onUserCameraChanged(mMeetingInfo, user, e.camera);
        }
    }

    private void onMeetingUserMicChange(SessionEvent.UserMicChange e) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.getUidLong());
        // The same own-user filter as the camera handler, this time for the state set by
        // invokeAudioCaptureStatusChange.
        if(user != null && user.isSelf() && !e.localEvent) {
            LogKit.i("ignore server event of my mic change");
            return;
        }
        if (user != null) {
            user.setMicStatus(e.mic);
            mMeetingListener.onUserMicChanged(mMeetingInfo, user, e.mic);
        }
    }

    private void onMeetingRoleChange(SessionEvent.RoleChange e) {
        MeetingUserInfo user = mMeetingInfo.findMeetingUser(e.getUidLong());
        if (user != null) {
            int role = user.getRole();
            // Only a real change is applied. Admin membership follows isAdmin for the new role,
            // and the listener receives the previous role as its last argument.
            if (role != e.role) {
                user.setRole(e.role);
                if(user.isAdmin()) {
                    mMeetingInfo.addAdminUser(user);
                } else {
                    mMeetingInfo.removeAdminUser(user);
                }
                mMeetingListener.onUserRoleChanged(mMeetingInfo, user, role);
            }
        }
    }

    private void onMeetingImMessage(SessionEvent.ImMessage e) {
        ChatMessage message = new ChatMessage();
        message.mid = e.mid;
        message.uid = e.getUidLong();
        message.dt = e.dt;
        message.device = e.device;
        message.text = e.text;
        // The sender's name is resolved from MeetingInfo when the message arrives, and messageTime
        // comes from the local clock.
        message.userName = mMeetingInfo.findUserName(e.getUidLong());
        message.startTime = mMeetingInfo.getStartTime();
        message.inviteCode = mMeetingInfo.getInviteCode();
        message.messageTime = System.currentTimeMillis();
        mMeetingListener.onReceiveIm(mMeetingInfo, message);
    }

    private void onSpeakerChange(SessionEvent.Speaker e) {
        // true when this client called setSpeaker less than 8 seconds earlier. Example: setSpeaker
        // at t and an event at t+5000 ms gives true, while t+9000 ms gives false. Only non-share
        // entries are searched, and unknown uids are logged and dropped.
        boolean selfSet = System.currentTimeMillis() - mSetSpeakerInvokeStamp < 8*1000;
        MeetingUserInfo speakerUser = mMeetingInfo.findMeetingUser(e.getUidLong(), false);
        if(speakerUser == null) {
            LogKit.e("uid[%d] not found!", e.getUidLong());
            return;
        }
        MeetingUserInfo oldSpeakerUser = mMeetingInfo.getSpeakerUser();
        // When the user is set as speaker and differs from the current one, the old speaker is
        // reported before the new one, and my share is kicked with 2 if someone else took over.
        // When the user is unset, the stored speaker is cleared only if uid and device type match,
        // and my share is kicked with 0 if the unset user is me.
        if(e.isSpeaker()) {
            if(!speakerUser.equals(oldSpeakerUser)) {
                //当前用户成为演讲人
                mMeetingInfo.setSpeakerUser(speakerUser);
                if(oldSpeakerUser != null) {
                    //回调原演讲人已下麦
                    mMeetingListener.onSpeakerChanged(mMeetingInfo, oldSpeakerUser, selfSet);
                }
                //回调当前演讲人
                mMeetingListener.onSpeakerChanged(mMeetingInfo, speakerUser, selfSet);
                if(!speakerUser.isSelf() && mMeetingInfo.isMyScreenSharing()) {
                    //停止我的共享
                    onMyShareKick(2);
                }
            }
        } else {
            //当前用户下麦
            if(oldSpeakerUser != null && oldSpeakerUser.equals(e.getUidLong(), e.dt)) {
                mMeetingInfo.setSpeakerUser(null);
                //回调下麦
                mMeetingListener.onSpeakerChanged(mMeetingInfo, oldSpeakerUser, selfSet);
            }
            if(speakerUser.isSelf() && mMeetingInfo.isMyScreenSharing()) {
                //停止我的共享
                onMyShareKick(0);
            }
        }

    }

    private void addMeetingUser(MeetingUserInfo addUser) {
        // Guests and other users go into separate collections. Only when MeetingInfo reports a new
        // addition are non-guests announced, a non-self arrival starts the timer if none is set,
        // and the name query runs. A duplicate add does nothing further.
        boolean added = false;
        if(addUser.isGuest()) {
            added = mMeetingInfo.addGuestUser(addUser);
        } else {
            added = mMeetingInfo.addMeetingUser(addUser);
        }
        LogKit.i("user=%s, added=%b", addUser, added);
        if(added) {
            if(!addUser.isGuest()) {
                mMeetingListener.onUserAdd(mMeetingInfo, addUser);
            }
            if (mMeetingInfo.getStartTime() == 0 && !addUser.isSelf()) {
                updateMeetingTime(mMeetingInfo);
            }
            queryUserName(addUser);
        }
    }

    private void updateMeetingTime(MeetingInfo meetingInfo) {
        LogKit.i("start="+meetingInfo.getStartTime());
        // Sets the start time to now only when it is unset, so a start time from the server is
        // kept. The listener is told in both cases.
        if(meetingInfo.getStartTime() == 0) {
            meetingInfo.setStartTime(System.currentTimeMillis());
        }
        LogKit.i("start2="+meetingInfo.getStartTime());
        mMeetingListener.onMeetingTimeUpdate(mMeetingInfo, meetingInfo.getStartTime());
    }

    private void removeMeetingUser(MeetingUserInfo user, int leaveType) {
        // Removing a guest is silent. Only regular users produce onUserRemove with the leave type.
        if(user.isGuest()) {
            mMeetingInfo.removeGuestUser(user);
        } else {
            mMeetingInfo.removeMeetingUser(user);
            mMeetingListener.onUserRemove(mMeetingInfo, user, leaveType);
        }

    }

    private void updateMeetingUser(MeetingUserInfo user) {
        mMeetingListener.onUserUpdate(mMeetingInfo, user);
    }

    private int getUserLeaveType(int leftNotifyType) {
        // Maps 2 to 2, 1 to 1 and every other value to 0. For example, eventType 102 gives 0.
        int type = 0;
        switch (leftNotifyType) {
            case 2://被踢
                type = 2;
                break;
            case 1://主动离会
                type = 1;
                break;
        }
        return type;
    }
}
