/*
 * Implements the SomoSDK facade by turning public calls into Android Messages for a MeetingWorker
 * bound to its own HandlerThread, while queries and admin operations call MeetingSDK directly on
 * the caller's thread. The same object is registered as MeetingSDK's event and video listener.
 * State events update isInSession and the worker's meeting info before being forwarded to the
 * host's SessionEventHandler. Video playback binds SomoVideoView instances through SomoDataStore
 * and keeps a shared subscription list there, which checkSub debounces into one worker message.
 * Screen sharing runs as a callback chain from SomoScreenShare back into this class, and on an
 * "armeabi" CPU ABI many methods return at once.
 */
package tech.veldetor.meeting.somosdk;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import io.agora.rtc.utils.AgoraUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.StringKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.meetingsdk.MeetingEventListener;
import tech.veldetor.meeting.meetingsdk.MeetingSDK;
import tech.veldetor.meeting.meetingsdk.MeetingVideoListener;
import tech.veldetor.meeting.somosdk.constans.SelfShareState;
import tech.veldetor.meeting.somosdk.function.screenshare.SomoScreenShare;
import tech.veldetor.meeting.somosdk.function.screenshare.onScreenShareCallback;
import tech.veldetor.meeting.somosdk.model.SessionStateEvent;
import tech.veldetor.meeting.somosdk.model.SimpleMapList;
import tech.veldetor.meeting.somosdk.model.SomoUser;
import tech.veldetor.meeting.somosdk.model.VideoBundle;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;

/**
 * Package-private class that is both the command side, sending messages to mWorker, and the
 * listener side, receiving MeetingSDK events, video callbacks and screen-share callbacks, of the
 * SDK.
 */
class SomoSDKImpl extends SomoSDK implements MeetingEventListener, MeetingVideoListener, onScreenShareCallback {
    private MeetingSDK mMeetingSDK;
    /**
     * True only after a type 1 or 2 state event with result code 0; init, create, join, leave and
     * failed or -1 events all reset it, and startVideoPlay does nothing while it is false.
     */
    private boolean isInSession;
    /**
     * Mirrors the last onCaptureStateChange value; startShare uses it to choose between resending
     * the start message and building a new SomoScreenShare.
     */
    private boolean isSharing;
    /**
     * Host listener that only receives onPlayDebugInfo; this object itself stays registered as
     * MeetingSDK's video listener.
     */
    private MeetingVideoListener mExtVideoListener;
    private SomoScreenShare mScreenShare;
    private MeetingWorker mWorker;
    private SessionEventHandler mSomoEventCallback;

    //屏幕共享分享状态回调
    private onScreenShareCallback mScreenShareCallback;

    /**
     * armeabi 架构下只保留接口，并不实现实际功能
     */
    private boolean isDisable = TextUtils.equals(Build.CPU_ABI, "armeabi");

    /**
     * When no context is given it falls back to the one stored in AppConfig. If both are null, or
     * the ABI is disabled, it returns with no MeetingSDK or worker created. Otherwise it sets up
     * shared components and registers this object as MeetingSDK's event and video listener before
     * starting the worker thread.
     */
    SomoSDKImpl(Context context, SessionEventHandler smoEventHandler) {
        if (isDisable) {
            return;
        }
        if (context == null) {
            if (null == AppConfig.getContext()) {
                return;
            }
            context = AppConfig.getContext();
        }

        initComponent(context);
        mSomoEventCallback = smoEventHandler;
        mMeetingSDK = MeetingSDK.getInstance();

        mMeetingSDK.setEventListener(this);
        //设置视频回调
        mMeetingSDK.setVideoListener(this);

        // Each instance starts its own "somosdk" thread, and the worker is bound to its looper, so
        // messages sent from any thread are handled there in send order.
        HandlerThread handlerThread = new HandlerThread("somosdk");
        handlerThread.start();
        mWorker = new MeetingWorker(context, handlerThread.getLooper(), mMeetingSDK);
    }

    /**
     * Sets process-wide state in AppConfig, StorageKit, ToastKit and LogKit. Toast setup runs only
     * if ToastKit is not yet initialized, and the log path is set only if none exists, so values
     * the host set earlier are kept. The cast assumes getApplicationContext returns an
     * Application.
     */
    private void initComponent(Context context) {
        if (isDisable) {
            return;
        }
        AgoraUtils.ensureNativeLibsInitialized();

        AppConfig.setContext(context);
        AppConfig.DEVICE_TYPE = 1;
        StorageKit.init(context.getApplicationContext());
        if (!ToastKit.isHadInit()) {
            ToastKit.setSDKMode(true);
            ToastKit.initialize((Application) context.getApplicationContext());
        }
        if (TextUtils.isEmpty(LogKit.getCustomLogPath())) {
            LogKit.setCustomLogPath(LogKit.getDefaultSDKLogPath(context));
        }
    }

    /**
     * Only swaps the event handler; events delivered after this call reach the new handler, and
     * nothing else about the session changes.
     */
    @Override
    protected void reInit(SessionEventHandler somoSdkEvent) {
        LogKit.i("oldHandler=%s, newHandler=%s", mSomoEventCallback, somoSdkEvent);
        mSomoEventCallback = somoSdkEvent;
    }

    @Override
    public void init(String appKey, String appSecret, String uid) {
        init(appKey, appSecret, uid, 1, 0);
    }

    /**
     * Records the app uid in AppConfig at once, then queues the credentials for the worker under
     * code 0. isInSession is cleared so video play is refused until a new successful state event
     * arrives. The short overload supplies deviceType 1 and appChannel 0.
     */
    @Override
    public void init(String appKey, String appSecret, String uid, int deviceType, int appChannel) {
        if (isDisable) {
            return;
        }
        LogKit.i("SomoSDK init version %s build %d", "3.0.4", 202007174);
        Message msg = Message.obtain();
        msg.what = 0;
        AppConfig.setAppUid(uid);
        Bundle bundle = new Bundle();
        bundle.putString("APP_KEY", appKey);
        bundle.putString("APP_SECRET", appSecret);
        bundle.putString("APP_UID", uid);
        bundle.putInt("DEVICE_TYPE", deviceType);
        bundle.putInt("APP_CHANNEL", appChannel);

        msg.setData(bundle);
        mWorker.sendMessage(msg);
        isInSession = false;
    }

    @Override
    public void createSession() {
        createSession("");

    }

    @Override
    public void createSession(String name) {
        createSession(name, true, true);
    }

    /**
     * Shared by both public overloads, with mic and camera on. A name containing emoji is rejected
     * through sendIllegalEvent(true) instead of being queued. Otherwise the request is sent, and
     * both isInSession and the share-subscription flag are reset, so playback waits for the next
     * state event.
     */
    private void createSession(String name, boolean mic, boolean cam) {
        if (isDisable) {
            return;
        }
        if (StringKit.containsEmoji(name)) {
            LogKit.i("name contain Emoji.return error");
            mWorker.sendIllegalEvent(true);
            return;
        }
        Message msg = Message.obtain();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString("APP_USER_NAME", name);
        bundle.putBoolean("OPEN_MIC", mic);
        bundle.putBoolean("OPEN_CAM", cam);
        msg.setData(bundle);
        mWorker.sendMessage(msg);
        isInSession = false;
        SomoDataStore.setSubscribingShare(false);
    }

    @Override
    public void joinSession(String sid) {
        joinSession(sid, "", true, true, "");
    }

    @Override
    public void joinSession(String sid, boolean mic, boolean cam) {
        joinSession(sid, "", mic, cam, "");
    }

    @Override
    public void joinSession(String sid, String name) {
        joinSession(sid, "", true, true, name);
    }

    @Override
    public void joinSession(String sid, boolean mic, boolean cam, String name) {
        joinSession(sid, "", mic, cam, name);
    }

    @Override
    public void joinSession(String sid, String psw, boolean mic, boolean cam, String name) {
        joinSession(sid, psw, mic, cam, name, false);
    }

    /**
     * All join overloads end here; omitted arguments become an empty password, mic and camera on
     * and an empty name. joinLive passes both devices off with isLive set. Emoji names go to
     * sendIllegalEvent(false), the join counterpart of the create case.
     */
    private void joinSession(String sid, String psw, boolean mic, boolean cam, String name, boolean isLive) {
        if (isDisable) {
            return;
        }
        if (StringKit.containsEmoji(name)) {
            LogKit.i("name contain Emoji.return error");
            mWorker.sendIllegalEvent(false);
            return;
        }
        Message msg = Message.obtain();
        msg.what = 2;
        Bundle bundle = new Bundle();
        bundle.putString("SOMO_CODE", sid);
        bundle.putString("PASSWORD", psw);
        bundle.putBoolean("OPEN_MIC", mic);
        bundle.putBoolean("OPEN_CAM", cam);
        bundle.putString("APP_USER_NAME", name);
        bundle.putBoolean("IS_LIVE", isLive);
        msg.setData(bundle);
        mWorker.sendMessage(msg);
        isInSession = false;
        SomoDataStore.setSubscribingShare(false);
    }

    @Override
    public void joinLive(String sid, String name) {
        joinSession(sid, "", false, false, name, true);
    }

    /**
     * Order matters: a running screen share gets its stop message queued and all bound views are
     * stopped before the leave message, so the worker sees stop-share, then leave. The share
     * reference is dropped here.
     */
    @Override
    public void leaveSession() {
        if (isDisable) {
            return;
        }
        if (mScreenShare != null) {
            sendShareEvent(false);
            mScreenShare = null;
        }
        SomoDataStore.getInstance().stopAllVideoView();
        mWorker.sendEmptyMessage(3);
        isInSession = false;
    }

    /**
     * Returns -1 when disabled or when NetUtils reports no connection; 0 only means the request
     * was queued, not that capture has begun. stopAudioCapture follows the same rule.
     */
    @Override
    public int startAudioCapture() {
        if (isDisable) {
            return -1;
        }
        if (!NetUtils.isNetworkConnected(AppConfig.getContext())) {
            return -1;
        }
        mWorker.sendEmptyMessage(13);
        return 0;
    }

    @Override
    public int stopAudioCapture() {
        if (isDisable) {
            return -1;
        }
        if (!NetUtils.isNetworkConnected(AppConfig.getContext())) {
            return -1;
        }
        mWorker.sendEmptyMessage(14);
        return 0;
    }

    /**
     * Asks the worker directly on the calling thread instead of queuing a message.
     */
    @Override
    public boolean isAudioCapturing() {
        if (isDisable) {
            return false;
        }
        return mWorker.isAudioCapturing();
    }

    @Override
    public void startAudioPlay() {
        if (isDisable) {
            return;
        }
        mWorker.sendEmptyMessage(17);
    }

    @Override
    public void stopAudioPlay() {
        if (isDisable) {
            return;
        }
        mWorker.sendEmptyMessage(18);
    }

    @Override
    public void setSpeakerphoneEnable(boolean enable) {
        if (isDisable) {
            return;
        }
        LogKit.i("enable=%s", enable);
        Message msg = Message.obtain();
        msg.what = 22;
        Bundle bundle = new Bundle();
        bundle.putBoolean("SET_SPEAKER_ENABLE", enable);
        msg.setData(bundle);
        mWorker.sendMessage(msg);
    }

    /**
     * The path travels in msg.obj and the quality in arg1 rather than in a Bundle.
     */
    @Override
    public void startAudioRecording(String filePath, int quality) {
        if (isDisable) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 19;
        msg.obj = filePath;
        msg.arg1 = quality;
        mWorker.sendMessage(msg);
    }

    @Override
    public void stopAudioRecording() {
        if (isDisable) {
            return;
        }
        mWorker.sendEmptyMessage(20);
    }

    /**
     * The event listener is cleared before code 5 is queued, so onMeetingEvent is unregistered
     * ahead of teardown; the video listener stays registered.
     */
    @Override
    public void destroy() {
        if (isDisable) {
            return;
        }
        mMeetingSDK.setEventListener(null);
        mWorker.sendEmptyMessage(5);
    }


    /**
     * Runs local bookkeeping for a few event codes, then forwards each event, including those, to
     * the host handler when one is set. Codes 1 and 2 parse msg as SessionStateEvent: result code
     * 0 stores eventData as meeting id with the session code and marks the session active. A null
     * result or a non-zero code clears the meeting info and, when eventData is 0, also leaves.
     * Code -1 only clears, code 30 asks the worker for a query, and code 107 leaves on the UI
     * thread when the departing somo uid is this client's.
     */
    @Override
    public void onMeetingEvent(long eventData, int eventCode, String msg) {
        if (isDisable) {
            LogKit.i("sdk had been disable!!!");
            return;
        }
        switch (eventCode) {
            case 1:
            case 2:
                SessionStateEvent stateEvent = JsonKit.fromJson(msg, SessionStateEvent.class);
                if (stateEvent != null && stateEvent.getResCode() == 0) {
                    updateMeetingInfo(eventData, stateEvent.getSomoCode());
                    isInSession = true;
                } else {
                    updateMeetingInfo(0, null);
                    // Leaving here also stops bound views and any screen share, through the same
                    // path as a user call.
                    if (eventData == 0) {
                        leaveSession();
                    }
                    isInSession = false;
                }
                break;
            case -1:
                updateMeetingInfo(0, null);
                isInSession = false;
                break;
            case 30:
                mWorker.postQueryCall(0);
                break;
            case 107:
                SessionEvent.UserLeave userLeave  = JsonKit.fromJson(msg, SessionEvent.UserLeave.class);
                if (TextUtils.equals(SomoVariable.getSomoUid(), userLeave.somoUid)) {
                    ThreadKit.postUI(new Runnable() {
                        @Override
                        public void run() {
                            leaveSession();
                        }
                    });
                }
                break;
        }
        if (mSomoEventCallback == null) {
            LogKit.i("callback = null!!! return");
            return;
        }
        mSomoEventCallback.onEvent(eventData, eventCode, msg);
    }

    /**
     * Queued as code 1003 with mid and session code; callers pass 0 and null to clear it.
     */
    private void updateMeetingInfo(long mid, String code) {
        if (isDisable) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 1003;
        Bundle bundle = new Bundle();
        bundle.putLong("MID", mid);
        bundle.putString("SOMO_CODE", code);
        msg.setData(bundle);
        mWorker.sendMessage(msg);
    }

    /**
     * Defaults chain through the overloads: no arguments becomes quality 4 at 15 fps, then camera
     * type 1, then bitrate 0, so the worker receives quality 4, fps 15, bitrate 0, device 1.
     */
    @Override
    public void startVideoCapture() {
        if (isDisable) {
            return;
        }
        startVideoCapture(4, 15);
    }

    @Override
    public void startVideoCapture(@VideoQuality int quality, int frameRate) {
        startVideoCapture(quality, frameRate, 1);
    }

    @Override
    public void startVideoCapture(@VideoQuality int quality, int frameRate, int cameraType) {
        startVideoCapture(quality, frameRate, 0, cameraType);
    }

    /**
     * All capture settings reach the worker in one Bundle under code 11; no range checks are made
     * here, so values such as a zero frame rate pass through unchanged.
     */
    @Override
    public void startVideoCapture(@VideoQuality int quality, int frameRate, int kbps, int cameraType) {
        if (isDisable) {
            return;
        }
        LogKit.i("quality/fps/device=%d/%d/%d", quality, frameRate, cameraType);
        Message msg = Message.obtain();
        msg.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt("CAPTURE_QUALITY", quality);
        bundle.putInt("CAPTURE_FPS", frameRate);
        bundle.putInt("CAPTURE_BITRATE", kbps);
        bundle.putInt("CAPTURE_DEVICE", cameraType);
        msg.setData(bundle);
        mWorker.sendMessage(msg);
    }

    @Override
    public void stopVideoCapture() {
        if (isDisable) {
            return;
        }
        mWorker.sendEmptyMessage(12);
    }

    @Override
    public void switchCamera() {
        if (isDisable) {
            return;
        }
        LogKit.i();
        mWorker.sendEmptyMessage(21);
    }

    /**
     * Returns null when disabled, so callers must handle a missing view.
     */
    @Override
    public SomoVideoView createVideoView(Context context) {
        if (isDisable) {
            return null;
        }
        return new SomoVideoView(context);
    }

    @Override
    public boolean isVideoCapturing() {
        if (isDisable) {
            return false;
        }
        return mWorker.isVideoCapturing();
    }

    /**
     * The isSelf flag chooses the screen-share path through startSharePlay rather than the camera
     * path; it does not compare uid with the local user.
     */
    @Override
    public void startVideoPlay(String uid, SomoVideoView videoView, boolean isSelf) {
        if (isSelf) {
            startSharePlay(uid, videoView);
        } else {
            startVideoPlay(uid, videoView);
        }
    }

    /**
     * Wraps one uid and view into a list so single and batch requests share the subscription
     * logic.
     */
    @Override
    public void startVideoPlay(String uid, SomoVideoView videoView) {
        List<VideoBundle> bundles = new ArrayList<>();
        bundles.add(new VideoBundle(uid, videoView));
        startVideoPlay(bundles);
    }

    /**
     * Nothing happens unless isInSession is true. For each bundle, the cached user is resolved and
     * the new view is recorded in SomoDataStore, which returns any view previously bound to that
     * uid. A different old view is stopped before the new one starts. Users whose isSomoVideo is
     * true are collected and added to the subscription list in one checkSub call. Any bundle with
     * no cached user, no somo uid or no view ends the whole call before checkSub runs.
     */
    @Override
    public void startVideoPlay(List<VideoBundle> bundles) {
        if (isDisable) {
            return;
        }
        if (!isInSession) {
            return;
        }
        List<SomoUser> users = new LinkedList<>();
        for (VideoBundle b : bundles) {
            SomoUser user = SomoDataStore.getCacheUserByAppUid(b.appUid);
            if (user == null || TextUtils.isEmpty(user.getSomoUid()) || b.videoView == null) {
                LogKit.i("null information return");
                return;
            }
            SomoVideoView old = SomoDataStore.getInstance().handlePlayView(b.appUid, b.videoView, true, false);

            LogKit.i("somoUid=%s, appUid=%s, vvd=%d, oldView=%d, newView=%d",
                    user.getSomoUid(), user.getAppUid(), user.getVvd(), old == null ? -1 : old.hashCode(), b.videoView.hashCode());
            if (old != null && old != b.getVideoView()) {
                old.setStopPlay();
            }
            b.videoView.setStartPlay(user, false, mWorker);
            if (user.isSomoVideo()) {
                users.add(user);
            }
        }
        checkSub(users, true, false);
    }

    // 更新订阅列表，有变化时延迟 100ms 通知 worker 重新订阅
    private void checkSub(List<SomoUser> users, boolean isSub, boolean isShare) {
        // Edits the list held by SomoDataStore in place, so later calls see changes at once, while
        // the worker only gets a snapshot. In share mode users is ignored (callers pass null) and
        // only the single share flag is compared. Otherwise each video user is added if absent or
        // removed if present, so repeats change nothing.
        SimpleMapList subList = SomoDataStore.getSubList();
        boolean subChange = false;
        if (isShare) {
            if (isSub != SomoDataStore.isSubscribingShare()) {
                SomoDataStore.setSubscribingShare(isSub);
                subChange = true;
            }
        } else {
            for (SomoUser user : users) {
                if (!user.isSomoVideo()) {
                    continue;
                }
                UserKey s = (UserKey) subList.get(user.getAppUid());
                if (isSub) {
                    if (s == null) {
                        subList.add(user.getAppUid(), user.getUserKey());
                        subChange = true;
                    }
                } else {
                    if (s != null) {
                        subList.remove(user.getAppUid());
                        subChange = true;

                    }
                }
            }
        }
        // Pending code 23 is removed first so bursts collapse: starting play for A and then B
        // within 100 ms posts A's key, cancels it, and posts both keys, so the worker gets one
        // message with both.
        if (subChange) {
            LogKit.i("current subscribe count= %d, isSubShare=%s",
                    subList.getCount(), SomoDataStore.isSubscribingShare());
            mWorker.removeMessages(23);
            Message msg = Message.obtain();
            msg.what = 23;
            // Copied so later changes to the store's list do not alter a message already queued.
            msg.obj = new ArrayList<>(subList.getList());
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SHARE", SomoDataStore.isSubscribingShare());
            msg.setData(bundle);
            mWorker.sendMessageDelayed(msg, 100);
        } else {
            LogKit.i("subscribe list not change. return!");
        }
    }

    @Override
    public void stopVideoPlay(String uid, boolean isSelf) {
        if (isSelf) {
            stopSharePlay(uid);
        } else {
            stopVideoPlay(uid);
        }
    }

    /**
     * A null view in the bundle marks it as a stop request; only appUid is read.
     */
    @Override
    public void stopVideoPlay(String appUid) {
        List<VideoBundle> bundles = new ArrayList<>();
        bundles.add(new VideoBundle(appUid, null));
        stopVideoPlay(bundles);
    }

    /**
     * Unlike startVideoPlay, this does not require isInSession and checks the app uid instead of
     * the somo uid. Each user's view is unbound in SomoDataStore and the old view stopped, then
     * the video users are removed from the subscription list together. A bundle whose user is not
     * cached ends the call before checkSub.
     */
    @Override
    public void stopVideoPlay(List<VideoBundle> bundles) {
        if (isDisable) {
            return;
        }

        List<SomoUser> users = new LinkedList<>();
        for (VideoBundle b : bundles) {
            SomoUser user = SomoDataStore.getCacheUserByAppUid(b.appUid);
            if (user == null || TextUtils.isEmpty(user.getAppUid())) {
                LogKit.i("null information return");
                return;
            }
            if (user.isSomoVideo()) {
                users.add(user);
            }
            SomoVideoView old = SomoDataStore.getInstance().handlePlayView(b.appUid, null, false, false);
            LogKit.i("somoUid=%s, appUid=%s, oldView=%d", user.getSomoUid(), user.getAppUid(), old == null ? -1 : old.hashCode());
            if (old != null) {
                old.setStopPlay();
            }
        }
        checkSub(users, false, false);
    }

    /**
     * Turns the share subscription on first, then binds the view to the share slot of that uid. It
     * stops any previous view for the uid and, through stopOtherShareVideo, share views of other
     * uids, before starting playback. No isDisable or isInSession check is made here.
     */
    @Override
    public void startSharePlay(String uid, SomoVideoView videoView) {
        SomoUser user = SomoDataStore.getCacheUserByAppUid(uid);
        if (user == null || videoView == null) {
            LogKit.i("null information return");
            return;
        }
        checkSub(null, true, true);
        SomoVideoView old = SomoDataStore.getInstance().handlePlayView(user.getAppUid(), videoView, true, true);
        LogKit.i("somoUid=%s, appUid=%s, vvd=%d, oldView=%d, newView=%d",
                user.getSomoUid(), user.getAppUid(), user.getVvd(), old == null ? -1 : old.hashCode(), videoView.hashCode());
        if (old != null && old != videoView) {
            old.setStopPlay();
        }
        SomoDataStore.getInstance().stopOtherShareVideo(uid);
        videoView.setStartPlay(user, true, mWorker);
    }

    /**
     * Clears the share subscription flag whatever uid is passed, since that flag is a single
     * boolean, then stops the view bound to that uid's share slot.
     */
    @Override
    public void stopSharePlay(String appUid) {
        SomoUser user = SomoDataStore.getCacheUserByAppUid(appUid);
        if (user == null || TextUtils.isEmpty(user.getAppUid())) {
            LogKit.i("null information return");
            return;
        }
        LogKit.i("appUid=%s", user.getAppUid());
        checkSub(null, false, true);
        SomoVideoView old = SomoDataStore.getInstance().handlePlayView(user.getAppUid(), null, false, true);
        if (old != null) {
            old.setStopPlay();
        }
    }


    /**
     * Sizes are stored for the view first, with the local flag passed as !remote. The host then
     * gets onVideoPlayInfo for remote streams and onSharePlayInfo otherwise. Nothing is sent when
     * no handler is set or the somo uid is not cached.
     */
    @Override
    public void onPlayInfo(long uid, int appId, int deviceType, boolean remote, int width, int height) {
        LogKit.i("uid=%d,width=%d,height=%d", uid, width, height);
        SomoDataStore.getInstance().onVideoSize(String.valueOf(uid), !remote, width, height);
        if (mSomoEventCallback != null) {
            SomoUser user = SomoDataStore.getCacheUserBySomoUid(String.valueOf(uid));
            if (user == null) {
                return;
            }
            SessionEvent.VideoPlayInfo videoPlayInfo = new SessionEvent.VideoPlayInfo();
            videoPlayInfo.width = width;
            videoPlayInfo.height = height;
            videoPlayInfo.somoUid = user.getSomoUid();
            videoPlayInfo.appUid = user.getAppUid();
            if (remote) {
                mSomoEventCallback.onVideoPlayInfo(videoPlayInfo);
            } else {
                mSomoEventCallback.onSharePlayInfo(videoPlayInfo);
            }
        }
    }

    /**
     * Forwards only to the listener set through setVideoListener; without one the debug info is
     * dropped.
     */
    @Override
    public void onPlayDebugInfo(long uid, int deviceType, boolean remote, String message) {
        if (mExtVideoListener != null) {
            mExtVideoListener.onPlayDebugInfo(uid, deviceType, remote, message);
        }
    }

    /**
     * Broadcasts carry an empty app uid; the text goes under key IS_MSG and the code under
     * IM_SENDER, queued as code 40.
     */
    private void sendTextMsg(String appUid, boolean isBroadCast, String msg, String code) {
        if (isDisable) {
            return;
        }
        Message message = Message.obtain();
        message.what = 40;
        Bundle bundle = new Bundle();
        bundle.putString("APP_UID", appUid);
        bundle.putBoolean("IS_BROADCAST", isBroadCast);
        bundle.putString("IS_MSG", msg);
        bundle.putString("IM_SENDER", code);
        message.setData(bundle);
        mWorker.sendMessage(message);
    }

    @Override
    public void sendTextMsg(String msg) {
        if (isDisable) {
            return;
        }
        sendTextMsg("", true, msg, "");
    }

    /**
     * No isDisable check here, unlike the one-argument overload; the private method checks it
     * anyway.
     */
    @Override
    public void sendTextMsg(String msg, String code) {
        sendTextMsg("", true, msg, code);
    }


    /**
     * Resolves appUid to a cached user and calls MeetingSDK directly, bypassing the worker queue.
     * The call passes that user's app id, device type and device plus the operation code and
     * value. The somo uid must parse as a decimal long, or Long.parseLong throws
     * NumberFormatException. An unknown appUid only logs.
     */
    private void adminOperation(String appUid, int code, long value) {
        SomoUser user = SomoDataStore.getCacheUserByAppUid(appUid);
        if (user == null) {
            LogKit.i("can't find operation user,return...appUid=%s", appUid);
            return;
        }
        long somoUid = Long.parseLong(user.getSomoUid());
        LogKit.i("appUid=%s, somoUid=%s, dt=%d, device=%s, optType=%d, value=%d", appUid, user.getSomoUid(),
                user.getDeviceType(), user.getDevice(), code, value);
        mMeetingSDK.adminOperation(somoUid, user.getAppId(), user.getDeviceType(), user.getDevice(), code, value);
    }

    @Override
    public void muteAll(boolean mute, boolean allowSelfUnmute) {
        // 执行操作uid 是自己
        if (mute) {
            // The value is 2 for a mute that participants may lift themselves, 1 for plain mute
            // and 0 for unmute. The operation is issued against the caller's own uid.
            adminOperation(SomoDataStore.getSelfUid(), 1001, allowSelfUnmute ? 2L : 1L);
        } else {
            adminOperation(SomoDataStore.getSelfUid(), 1001, 0L);
        }
    }

    /**
     * Value 1 locks and 0 unlocks, issued against the caller's own uid.
     */
    @Override
    public void lock(boolean lock) {
        // 执行操作uid 是自己
        if (lock) {
            adminOperation(SomoDataStore.getSelfUid(), 8, 1L);
        } else {
            adminOperation(SomoDataStore.getSelfUid(), 8, 0L);
        }
    }

    @Override
    public void setAdmin(String uid) {
        // When uid is the caller's own, both branches pass the same uid, so the call is
        // adminOperation with uid, 6 and 4 either way.
        if (TextUtils.equals(uid, SomoDataStore.getSelfUid())) {
            // 执行操作uid 是自己
           adminOperation(SomoDataStore.getSelfUid(), 6, 4L);
        } else {
            //执行操作uid是别人
            adminOperation(uid, 6, 4L);
        }

    }

    /**
     * Unlike the mute calls, this targets the given uid directly, with value 1 or 0.
     */
    @Override
    public void setSpeaker(String uid, boolean enable) {
        adminOperation(uid, 9060, enable ? 1L : 0L);
    }

    /**
     * The operation runs against the caller's own uid, and the target's numeric uid travels as the
     * value; 9001 or 9002 is chosen by mute. An uncached target only logs.
     */
    @Override
    public void muteUserAudio(String appUid, boolean mute) {
        SomoUser user = SomoDataStore.getCacheUserByAppUid(appUid);
        if (user == null) {
            LogKit.i("can't find target user return!!!");
            return;
        }
        // 执行操作uid 是自己
        if (mute) {
            adminOperation(SomoDataStore.getSelfUid(), 9001, user.getUidLong());
        } else {
            adminOperation(SomoDataStore.getSelfUid(), 9002, user.getUidLong());
        }
    }

    /**
     * Same shape as muteUserAudio, with codes 2011 and 2012.
     */
    @Override
    public void muteUserVideo(String appUid, boolean mute) {
        SomoUser user = SomoDataStore.getCacheUserByAppUid(appUid);
        if (user == null) {
            LogKit.i("can't find target user return!!!");
            return;
        }
        // 执行操作uid 是自己
        if (mute) {
            adminOperation(SomoDataStore.getSelfUid(), 2011, user.getUidLong());
        } else {
            adminOperation(SomoDataStore.getSelfUid(), 2012, user.getUidLong());
        }
    }

    /**
     * Runs against the target's own uid and also passes that user's numeric uid as the value, so
     * the user is looked up twice.
     */
    @Override
    public void kick(String appUid) {
        SomoUser user = SomoDataStore.getCacheUserByAppUid(appUid);
        if (user == null) {
            LogKit.i("can't find target user return!!!");
            return;
        }
        adminOperation(appUid, 7, user.getUidLong());
    }

    /**
     * This call and the other plain queries and setters below go straight to MeetingSDK on the
     * caller's thread, with no isDisable check.
     */
    @Override
    public int getNetLevel() {
        return mMeetingSDK.getNetLevel();
    }

    @Override
    public void setLocalIPInfo(String ip, String name) {
        LogKit.i("localIpAddress=%s, ssId=%s", ip, name);
        mMeetingSDK.setLocalIPInfo(ip, name);
    }

    /**
     * Reads fixed keys from a raw Map and unboxes each value by cast. A missing key throws
     * NullPointerException, and a wrong boxed type, such as an Integer under Uid, throws
     * ClassCastException. Login info is copied into SomoVariable before MeetingSDK sees it; app
     * info stores only the app id and device id there. Other types are ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setFunction(@FunctionParams.FunctionType int type, Map map) {
        if (type == FunctionParams.FunctionType.SOMO_LOGIN_INFO) {
            long uid = (long) map.get("Uid");
            String cookie = (String) map.get("Cookie");
            int tenant = (int) map.get("Tenant");
            SomoVariable.mSomoUid = String.valueOf(uid);
            SomoVariable.mCookie = cookie;
            SomoVariable.mTenant = tenant;
            mMeetingSDK.setLoginInfo(uid, cookie, tenant);
        } else if (type == FunctionParams.FunctionType.SOMO_APP_INFO) {
            Context context = (Context) map.get("Context");
            int appId = (int) map.get("AppId");
            int deviceType = (int) map.get("DeviceType");
            int os = (int) map.get("Os");
            int env = (int) map.get("EnvType");
            String deviceId = (String) map.get("DeviceId");
            String modelId = (String) map.get("DeviceModel");
            SomoVariable.mAppId = appId;
            SomoVariable.mDeviceId = deviceId;
            mMeetingSDK.setAppInfo(context, appId, deviceType, os, env, deviceId, modelId);
        }
    }

    @Override
    public long[] getMeetingUidList(int type) {
        return mMeetingSDK.getMeetingUidList(type);
    }

    /**
     * The uid array is passed by reference in msg.obj, not copied, and device rides in arg1, under
     * code 1005.
     */
    @Override
    public void queryMeetingUserList(long[] uids, int device) {
        Message msg = Message.obtain();
        msg.what = 1005;
        msg.obj = uids;
        msg.arg1 = device;
        mWorker.sendMessage(msg);
    }

    @Override
    public void setShowDebugInfo(boolean show) {
        mMeetingSDK.setShowDebugInfo(show);
    }

    @Override
    public void setVideoListener(MeetingVideoListener listener) {
        this.mExtVideoListener = listener;
    }

    /**
     * The enable argument is sent under the key hdMode.
     */
    @Override
    public void setVideoCaptureConfig(boolean autoAdjustVideo, boolean autoAdjustShare, boolean enable) {
        Message message = Message.obtain();
        message.what = 53;
        Bundle bundle = new Bundle();
        bundle.putBoolean("autoAdjustVideo", autoAdjustVideo);
        bundle.putBoolean("autoAdjustShare", autoAdjustShare);
        bundle.putBoolean("hdMode", enable);
        message.setData(bundle);
        mWorker.sendMessage(message);
    }

    private void postShareEvent(SessionEvent.SelfShareEvent event) {
        if (mSomoEventCallback != null) {
            mSomoEventCallback.postScreenShareEvent(event);
        }
    }


    /**
     * If capture is already running, only the start message is resent. Otherwise a new
     * SomoScreenShare is created with this object as callback and prepare() begins; this class
     * handles the outcome in onPrepareResult.
     */
    @Override
    public void startShare() {
        if (isDisable) {
            return;
        }
        if (isSharing) { //已在共享中
            sendShareEvent(true);
        } else {
            mScreenShare = SomoScreenShare.create(AppConfig.getContext(), this);
            mScreenShare.setScreenShareCallback(this);
            mScreenShare.prepare();
        }
    }

    @Override
    public void stopShare() {
        if (isDisable) {
            return;
        }
        sendShareEvent(false);
    }

    /**
     * Code 31 starts and 32 stops sharing on the worker.
     */
    private void sendShareEvent(boolean start) {
        Message message = Message.obtain();
        if (start) {
            message.what = 31;
        } else {
            message.what = 32;
        }
        mWorker.sendMessage(message);
    }

    /**
     * Passes the share Service to the host inside an INIT event.
     */
    @Override
    public void onInit(Service service) {
        SessionEvent.SelfShareEvent event = new SessionEvent.SelfShareEvent(SelfShareState.INIT, true);
        event.service = service;
        postShareEvent(event);
    }

    /**
     * Reports the permission result to the host first. On success sharing starts through the
     * worker, and on failure the SomoScreenShare is released; the result code is not used.
     */
    @Override
    public void onPrepareResult(boolean success, int result) {
        postShareEvent(new SessionEvent.SelfShareEvent(SelfShareState.PERMISSION_RESULT, success));
        if (success) {
            sendShareEvent(true);
        } else {
            mScreenShare.release();
        }
    }

    /**
     * isSharing follows the capture state. When capture stops, the share object is released but
     * the reference is kept until leaveSession or the next startShare replaces it.
     */
    @Override
    public void onCaptureStateChange(boolean start) {
        isSharing = start;
        postShareEvent(new SessionEvent.SelfShareEvent(SelfShareState.CAPTURE_STATE, start));
        if (!isSharing) {
            if (mScreenShare != null) {
                mScreenShare.release();
            }
        }
    }

    /**
     * The MeetingSDK video-listener callbacks here and below become worker messages 51, 52 and 50,
     * handled in order with the rest of the queue; the view object goes in msg.obj.
     */
    @Override
    public void startPlayVideo(long uid, int appId, int deviceType, Object view, boolean isSrc, int vvd) {
        Message msg = Message.obtain();
        msg.what = 51;
        msg.obj = view;
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putInt("appId", appId);
        bundle.putInt("deviceType", deviceType);
        bundle.putBoolean("isShare", isSrc);
        bundle.putInt("vvd", vvd);
        msg.setData(bundle);
        mWorker.sendMessage(msg);
    }

    @Override
    public void stopPlayVideo(long uid, int appId, int deviceType, boolean isSrc) {
        Message msg = Message.obtain();
        msg.what = 52;
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putInt("appId", appId);
        bundle.putInt("deviceType", deviceType);
        bundle.putBoolean("isShare", isSrc);
        msg.setData(bundle);
        mWorker.sendMessage(msg);
    }

    /**
     * The list itself goes into msg.obj, unlike checkSub, which sends a copy; isSrc becomes arg1
     * as 1 or 0.
     */
    @Override
    public void subscribeVideo(List<UserKey> list, boolean isSrc) {
        Message msg = Message.obtain();
        msg.what = 50;
        msg.obj = list;
        msg.arg1 = isSrc ? 1 : 0;
        mWorker.sendMessage(msg);
    }
}
