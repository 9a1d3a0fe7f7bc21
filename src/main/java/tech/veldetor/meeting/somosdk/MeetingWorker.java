/*
 * Runs meeting operations on the thread of the Looper it is given: each Message's what selects one
 * operation, which reads its arguments from the Bundle, obj or arg1 and calls into MeetingSDK, so
 * SDK calls are made one at a time. Results and errors go back as JSON through
 * mMeetingSDK.onMeetingEvent. The audio, video, speaker and hang-up flags hold the state the
 * caller asked for, so that a phone hang-up (1010/1011) can pause audio and later restore it.
 * registerApp creates PhoneLogic, updateMeetingInfo creates the network and headset helpers, and
 * leaveMeeting and destroy tear them down; destroy also quits the looper.
 */
package tech.veldetor.meeting.somosdk;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.exception.Exception2Code;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.AudioDeviceKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.meetingsdk.MeetingDetail;
import tech.veldetor.meeting.meetingsdk.MeetingSDK;
import tech.veldetor.meeting.meetingsdk.MeetingUser;
import tech.veldetor.meeting.somosdk.function.headset.HeadsetBiz;
import tech.veldetor.meeting.somosdk.function.network.NetworkLogic;
import tech.veldetor.meeting.somosdk.function.phone.PhoneLogic;
import tech.veldetor.meeting.somosdk.model.SomoUser;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;

class MeetingWorker extends Handler {

    private Context mContext;
    /**
     * True between a 1010 and a 1011 message; while set, audio start/stop requests only update the
     * flags and the speakerphone setting is stored but not applied.
     */
    private boolean isHangingUp = false;
    /**
     * Set by handleExtSpeaker; while true, setSpeakerphoneEnable stores the preference but leaves
     * audio routing alone.
     */
    private boolean isExtSpeaker = false;
    /**
     * Taken from IS_LIVE in joinMeeting, where true forces camera and mic off whatever OPEN_CAM
     * and OPEN_MIC say; createMeeting resets it to false.
     */
    private boolean isLiveMeeting = false;
    private MeetingSDK mMeetingSDK;
    private PhoneLogic mPhoneLogic;
    private NetworkLogic mNetworkLogic;
    private HeadsetBiz mHeadsetBiz;

    /**
     * Fires after 10000 ms and reports event -1 with "{}"; leaveMeeting stops it in its finally
     * block.
     */
    private TimerKit mLeaveMeetingTimeOutChecker;

    /**
     * Last non-empty user name given to create or join; joinMeeting reuses it when no name is
     * passed, and updateExtInfo2Meeting pushes it to the SDK.
     */
    private String mExtAppUserName;
    /**
     * Set by updateMeetingInfo; destroy treats a non-empty value other than "0" as being in a
     * meeting.
     */
    private String mMeetingCode;
    /**
     * Stays 0 until updateMeetingInfo runs, so handleApiError reports errors before that with
     * meeting id 0.
     */
    private long mMeetingId;
    /**
     * These flags record what was last requested, not what the device is doing: mAudioCapturing is
     * set even during a hang-up, so that ending the hang-up knows whether to resume capture.
     */
    private boolean mVideoCapturing;
    private boolean mAudioCapturing;
    private boolean mAudioPlaying;
    private boolean mSpeakerphoneEnable;
    private boolean mAudioRecording;

    MeetingWorker(Context context, Looper looper, MeetingSDK meetingSDK) {
        super(looper);
        mContext = context;
        mMeetingSDK = meetingSDK;

        // Reports event -1 with an empty JSON object when it expires; the null check keeps it from
        // firing on a missing SDK.
        mLeaveMeetingTimeOutChecker = new TimerKit(10000L) {
            @Override
            public void onFinish() {
                if (mMeetingSDK == null) return;
                mMeetingSDK.onMeetingEvent(0, -1, "{}");
            }
        };
    }

    @Override
    public void handleMessage(Message msg) {
        // A SomoException becomes an error event through handleApiError; any other exception,
        // including a ClassCastException from a wrong msg.obj, is printed and dropped so the
        // looper keeps running.
        try {
            innerHandleMessage(msg);
        } catch (SomoException e) {
            handleApiError(msg.what, e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"rescode":code,"msg":text} and sends it under the event chosen by apiToEvent, using
     * the current mMeetingId.
     */
    private void handleApiError(int event, SomoException e) {
        try {
            JSONObject json = new JSONObject();
            json.put("rescode", e.getErrorCode());
            json.put("msg", e.getErrorMsg());
            mMeetingSDK.onMeetingEvent(mMeetingId, apiToEvent(event), json.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Only what 0 (registerApp) maps to event 0; every other what maps to 10000. For example, a
     * SomoException thrown by updateMeetingInfo (what 1003) is reported as event 10000.
     */
    private int apiToEvent(int event) {
        switch (event) {
            case 0:
                return 0;
            default:
                return 10000;
        }
    }

    /**
     * Dispatches on msg.what; any value not listed, such as 1001, falls to default and is ignored.
     * Cases 15, 1005 and 50 cast msg.obj to SomoVideoView, long[] and List<UserKey>, so the sender
     * must put that type there.
     */
    private void innerHandleMessage(Message msg) throws SomoException, JSONException {
        int event = msg.what;
        Bundle data = msg.getData();

        LogKit.i("event=%d, obj=%s, arg1=%d, arg2=%d, data=%s",
                event, msg.obj, msg.arg1, msg.arg2, data);

        switch (event) {
            case 0:
                registerApp(data);
                break;

            case 1:
                createMeeting(data);
                break;

            case 2:
                joinMeeting(data);
                break;

            case 3:
                leaveMeeting();
                break;

            case 5:
                destroy();
                break;

            case 1003:
                updateMeetingInfo(data);
                break;


            case 11:
                startVideoCapture(data);
                break;

            case 12:
                stopVideoCapture();
                break;

            case 13:
                startAudioCapture();
                break;

            case 14:
                stopAudioCapture();
                break;

            case 15:
                startVideoPlay(msg, data, (SomoVideoView) msg.obj);
                break;

            case 16:
                stopVideoPlay(data);
                break;

            case 17:
                startAudioPlay();
                break;

            case 18:
                stopAudioPlay();
                break;

            case 19:
				startAudioRecording((String) msg.obj, msg.arg1);
				break;

			case 20:
				stopAudioRecording();
				break;

            case 23:
                updateVideoSub(msg.obj, data);
                break;

            case 21:
                switchCamera();
                break;

            case 22:
                // getBoolean returns false when the key is absent, so a message without
                // SET_SPEAKER_ENABLE turns the speakerphone off.
                setSpeakerphoneEnable(data.getBoolean(KEY.SET_SPEAKER_ENABLE));
                break;
            case 31:
                setScreenShare(true);
                break;

            case 32:
                setScreenShare(false);
                break;

            case 1005:
                queryMeetingUserList((long[]) msg.obj, msg.arg1);
                break;

            case 1006:
                setNetType(msg);
                break;


            case 51:
                directStartPlayVideo(msg.obj, data);
                break;

            case 52:
                directStopPlayVideo(data);
                break;

            case 50:
                // arg1 carries the share flag: 1 subscribes share video, any other value camera
                // video.
                directSubscribeVideo((List<UserKey>) msg.obj, msg.arg1 == 1);
                break;

            case 40:
                sendImMsg(data);
                break;

            case 53:
				setVideoCaptureConfig(data);
            	break;

            case 1010:
                handleHangingUp(true);
                break;
            case 1011:
                handleHangingUp(false);
                break;

            case 1012:
                // Unboxing a null obj throws here, and handleMessage's generic catch swallows it.
                handleExtSpeaker((Boolean) msg.obj);
                break;

            case 100:
                kickUser(data.getString(KEY.APP_UID));
                break;

            default:
                break;
        }

    }

    /**
     * Looks up the target in the SomoDataStore cache; a unicast to an unknown appUid is dropped
     * with a log, while a broadcast goes ahead even without a cached user.
     */
    private void sendImMsg(Bundle data) {
        String appUid = data.getString(KEY.APP_UID);
        boolean broadCast = data.getBoolean(KEY.IS_BROADCAST, false);
        String msg = data.getString(KEY.IM_MSG);
	    data.getString(KEY.IM_SENDER, "");

        UserKey userKey = SomoDataStore.getCacheUser(appUid);
        if (!broadCast && userKey == null) {
            LogKit.i("can't find target user! appUid=%s", appUid);
            return;
        }

        // Uid 0 can only be reached when broadcasting, since the unicast case with no user
        // returned above.
        long uid = userKey == null ? 0 : userKey.uid;
        LogKit.i("uid=%d, isBroadcast=%s, msg=%s", uid, broadCast, msg);
        mMeetingSDK.sendImMsg(msg, broadCast, uid);
    }

    private void stopAudioRecording() {
        LogKit.i("");
        if (!mAudioRecording) {
        	LogKit.i("didn't start record before!ignore.");
        }

        mAudioRecording = false;
        mMeetingSDK.stopAudioRecording();
    }

    /**
     * Path comes from msg.obj and quality from msg.arg1 (what 19); a second start while the flag
     * is set is ignored, so only one recording runs at a time.
     */
    private void startAudioRecording(String path, int quality) {
        LogKit.i("path=%s, quality=%d", path, quality);
        if (mAudioRecording) {
        	LogKit.i("recording audio now!,ignore.");
        	return;
        }

        mAudioRecording = true;
        mMeetingSDK.startAudioRecording(path, quality);
    }

    /**
     * Resolves the user from the app uid cache and passes its parsed uid, app id, device type and
     * device to adminOperation; a non-numeric somo uid throws NumberFormatException, which
     * handleMessage swallows without any event.
     */
    private void kickUser(String appUid) {
        SomoUser somoUser = SomoDataStore.getCacheUserByAppUid(appUid);
        if (somoUser == null) {
            LogKit.i("can't find target user! appUid=%s", appUid);
            return;
        }

        LogKit.i("uid=%s, dt=%d, device=%s", somoUser.getSomoUid(), somoUser.getDeviceType(), somoUser.getDevice());
        mMeetingSDK.adminOperation(Long.parseLong(somoUser.getSomoUid()), somoUser.getAppId(),
                somoUser.getDeviceType(), somoUser.getDevice(), 7, 1L);
    }

    private void registerApp(Bundle bundle) throws SomoException {
        String appKey = bundle.getString(KEY.APP_KEY);
        String appSecret = bundle.getString(KEY.APP_SECRET);
        String appUid = bundle.getString(KEY.APP_UID);
        int dt = bundle.getInt(KEY.DEVICE_TYPE);

        // SDK mode needs all three of key, secret and app uid to be non-empty. Otherwise no login
        // is done, and an Init with rescode 0 is still reported as success; in app mode it carries
        // the uid of the login the app gave through setFunction(2).
        boolean isSdkMode = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret) && !TextUtils.isEmpty(appUid);
        LogKit.i("isSdkMode=%b", isSdkMode);

        SessionEvent.Init init;

        if (isSdkMode) {
            // The SDK uid is Base64 of appKey + ":-:" + appUid with NO_WRAP so it has no trailing
            // newline; e.g. key "k" and uid "u" give "k:-:u", which encodes to "azotOnU=".
            String combine = appKey + ":-:" + appUid;
            String sdkUid = Base64.encodeToString(combine.getBytes(), Base64.NO_WRAP);
            LogKit.i("appUid=%s, encodedAppUid=%s", appUid, sdkUid);
            SomoInitializer initializer = new SomoInitializer(appKey, appSecret, sdkUid);
            init = initializer.initialize();

            // A non-zero rescode becomes a SomoException; since this runs for what 0,
            // handleApiError reports it as event 0 with that rescode.
            if (init.rescode != 0) {
                throw new SomoException(init.rescode, "初始化接口请求失败");
            }

            // The caller's appUid replaces device and appUid in the Init before it is serialized
            // into the event at the end.
            init.device = appUid;
            init.appUid = appUid;
            // If somoUid is not numeric this throws NumberFormatException, which handleMessage
            // only prints, so no Init event reaches the listener.
            long somoUid = Long.parseLong(init.somoUid);

            LogKit.i(init);
            mMeetingSDK.setAppInfo(mContext, init.appid, dt,
                    1,
                    1,
                    sdkUid,
                    AppKit.getDeviceModel());
            mMeetingSDK.setLoginInfo(somoUid, init.cookie, init.tenant);
        } else {
            init = new SessionEvent.Init();
            init.rescode = 0;
            if (!AppConfig.isSdkMode()) {
                init.somoUid = SomoVariable.getSomoUid();
            }
        }

        // Created in both modes and given this handler; destroy() is the place that tears it down.
        mPhoneLogic = new PhoneLogic(this);
        mPhoneLogic.init();

        // Both modes end here, so a successful register always reports event 0 with the serialized
        // Init.
        mMeetingSDK.onMeetingEvent(0, 0, JsonKit.toJson(init));
    }

    /**
     * The name and mic/cam flags from the bundle are only logged; createMeeting takes no
     * arguments. The name is kept for later use, audio capture, playback and speakerphone are
     * marked on, and live mode is cleared.
     */
    private void createMeeting(Bundle bundle) {
        String userName = bundle.getString(KEY.APP_USER_NAME, "");
        boolean openMic = bundle.getBoolean(KEY.OPEN_MIC, true);
        boolean openCam = bundle.getBoolean(KEY.OPEN_CAM, true);
	    LogKit.i("doesn't support now!!! userName=%s, openMic=%s, openCam=%s",
			    userName, openMic, openCam);

        mMeetingSDK.createMeeting();
        mExtAppUserName = userName;
	    mAudioCapturing = true;
	    mAudioPlaying = true;
        mSpeakerphoneEnable = true;
        isLiveMeeting = false;

    }

    /**
     * 加入会议
     */
    private void joinMeeting(Bundle bundle) {
        // Missing keys fall back to an empty code and password, and to mic and cam on.
        String somoCode = bundle.getString(KEY.SOMO_CODE, "");
        String password = bundle.getString(KEY.PASSWORD, "");
        boolean openMic = bundle.getBoolean(KEY.OPEN_MIC, true);
        boolean openCam = bundle.getBoolean(KEY.OPEN_CAM, true);
        String userName = bundle.getString(KEY.APP_USER_NAME, "");
        isLiveMeeting = bundle.getBoolean(KEY.IS_LIVE, false);

        // An empty name reuses the stored one (or "" if none was ever set); a non-empty name
        // replaces the stored one.
        if (TextUtils.isEmpty(userName)) {
            if (mExtAppUserName == null) {
                mExtAppUserName = "";
            }

            userName = mExtAppUserName;
        } else {
            //用户传了userName, 则更新
            mExtAppUserName = userName;
        }

        LogKit.i("code=%s, pwd=%s, openMic=%s, openCam=%s",
                somoCode, "***", openMic, openCam);

        // The lookup returns JSON text; "code" gives the result and "data" the meeting, whose "id"
        // and "status" decide whether to join.
        String meetingInfo = mMeetingSDK.getMeetingByCode(somoCode);
        try {
            SessionEvent.Join join = new SessionEvent.Join();
            JSONObject json = new JSONObject(meetingInfo);
            JSONObject obj = json.optJSONObject("data");
            int rescode = json.optInt("code");
            // A missing "data" or a non-zero code reports event 2 with that code; e.g. {"code":0}
            // with no data yields an event 2 whose rescode is 0.
            if (null == obj || rescode != 0) {
                join.rescode = rescode;
                mMeetingSDK.onMeetingEvent(0, 2, JsonKit.toJson(join));
            } else {
                long id = obj.optLong("id");
                int status = obj.optInt("status");
                // Status 1 is reported as event 2 with rescode 90001, and no join is attempted.
                if (status == 1) {
                    join.rescode = 90001;
                    mMeetingSDK.onMeetingEvent(0, 2, JsonKit.toJson(join));
                } else {
                    // The flags are set before joining so that a later hang-up restores audio
                    // capture, playback and speakerphone.
                    mAudioCapturing = true;
                    mAudioPlaying = true;
                    mSpeakerphoneEnable = true;
                    if (isLiveMeeting) {
                        mMeetingSDK.joinMeeting(id, password, false, false, userName);
                    } else {
                        mMeetingSDK.joinMeeting(id, password, openCam, openMic, userName);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            SessionEvent.Join join = new SessionEvent.Join();
            join.rescode = Exception2Code.toCode(e);
            mMeetingSDK.onMeetingEvent(0, 2, JsonKit.toJson(join));
        }
    }

    /**
     * 退出会议
     */
    private void leaveMeeting() {
        // Helpers are destroyed and nulled first so that a later updateMeetingInfo or destroy does
        // not destroy them again; a running recording is stopped before the SDK leaves.
        LogKit.i("");
        try {

            if (mNetworkLogic != null) {
                mNetworkLogic.destroy();
                mNetworkLogic = null;
            }

            if (mHeadsetBiz != null) {
                mHeadsetBiz.destroy();
                mHeadsetBiz = null;
            }

            if (mAudioRecording) {
            	stopAudioRecording();
            }

            mMeetingSDK.leaveMeeting();
            // Success reports event -1 with "{}"; a failure reports event -1 with
            // {"rescode":code}, so the listener gets one -1 event either way.
            mMeetingSDK.onMeetingEvent(0, -1, "{}");

        } catch(Exception e) {
            e.printStackTrace();
            int code = Exception2Code.toCode(e);
            String json = String.format(Locale.getDefault(), "{\"rescode\":%d}", code);
            mMeetingSDK.onMeetingEvent(0, -1, json);

        } finally {
            // Runs on success and failure: the timeout timer is stopped and the capture flags
            // cleared, while mAudioPlaying and mSpeakerphoneEnable keep their values until the
            // next create or join sets them to true.
            mLeaveMeetingTimeOutChecker.stop();

            mVideoCapturing = false;
            mAudioCapturing = false;
            LogKit.i("leaveMeeting->exit");
        }
    }

    /**
     * Stores the meeting id and code for error events and destroy, re-applies the current hang-up
     * state to the new session (stopping audio again if a hang-up is active, doing nothing
     * otherwise), pushes the user name, and then rebuilds the helpers.
     */
    private void updateMeetingInfo(Bundle bundle) throws SomoException {
        long mid = bundle.getLong(KEY.MID, 0L);
        String somoCode = bundle.getString(KEY.SOMO_CODE, null);
        LogKit.i("mid=%d, code=%s", mid, somoCode);
        mMeetingId = mid;
        mMeetingCode = somoCode;

        handleHangingUp(isHangingUp);
        updateExtInfo2Meeting(mExtAppUserName);

        // These are created on every call, and any earlier ones are destroyed first; leaveMeeting
        // destroys the last ones.
        if (mNetworkLogic != null) {
            mNetworkLogic.destroy();
        }
        if (mHeadsetBiz != null) {
            mHeadsetBiz.destroy();
        }
        mNetworkLogic = new NetworkLogic(this);
        mNetworkLogic.init();

        mHeadsetBiz = new HeadsetBiz(this);
        mHeadsetBiz.init();
    }

    /**
     * Empty names are skipped; otherwise the stored name becomes the app name in AppConfig and is
     * sent to the SDK under the key "meetingUserName".
     */
    private void updateExtInfo2Meeting(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }

        LogKit.i(userName);
        AppConfig.setAppName(mExtAppUserName);

	    HashMap<String, String> extMap = new HashMap<>();
	    extMap.put("meetingUserName", userName);
	    mMeetingSDK.setFunction(extMap);
    }

    private void destroy() {
        LogKit.i("");
        // Leaves first only when a real meeting code is stored, so the listener gets the -1 event
        // before teardown.
        if (!TextUtils.isEmpty(mMeetingCode) &&
                !TextUtils.equals(mMeetingCode, "0")) {
            //有会议，直接退出会议
            LogKit.i("destroy in meeting,leave first.");
            leaveMeeting();
        }

	    // These are destroyed but not nulled; the looper quit below ends use of this worker.
	    if (mPhoneLogic != null) {
            mPhoneLogic.destroy();
        }

        if (mNetworkLogic != null) {
            mNetworkLogic.destroy();
        }

        if (mHeadsetBiz != null) {
            mHeadsetBiz.destroy();
        }

        // Clearing both singletons lets the next getInstance calls build fresh ones.
        SomoSDK.mInstance = null;
        SomoDataStore.mInstance = null;
        // quitSafely (API 18+) still handles messages already due and drops later ones; quit drops
        // all pending messages. Either way, nothing sent to this handler afterwards is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getLooper().quitSafely();
        } else {
            getLooper().quit();
        }
    }

    /**
     * Quality, fps and device are passed on to the SDK; a missing key reads as 0.
     */
    private void startVideoCapture(Bundle bundle) {
        int qrType = bundle.getInt(KEY.CAPTURE_QUALITY);
        int fps = bundle.getInt(KEY.CAPTURE_FPS);
        int bitrate = bundle.getInt(KEY.CAPTURE_BITRATE);
        int device = bundle.getInt(KEY.CAPTURE_DEVICE);
        LogKit.i("quality=%d, fps=%d, device=%d",
                qrType, fps, device);
        mMeetingSDK.startCaptureVideo(qrType, fps, device);
        mVideoCapturing = true;
    }

    private void stopVideoCapture() {
        LogKit.i();
        mMeetingSDK.stopCaptureVideo();
        mVideoCapturing = false;
    }

    /**
     * Returns the stored flag, not a value queried from the SDK.
     */
    boolean isVideoCapturing() {
        LogKit.i(mVideoCapturing + "");
        return mVideoCapturing;
    }

    private void switchCamera() {
        LogKit.i();
        mMeetingSDK.switchCamera();
    }

    /**
     * The user is resolved from the cache; SomoVariable.isSomoVideo(dt) selects the view's Surface
     * or its SurfaceView as render target, and a null target returns without calling the SDK.
     */
    private void startVideoPlay(Message msg, Bundle bundle, SomoVideoView userView) {
        long begin = System.currentTimeMillis();
        String appUid = bundle.getString(KEY.APP_UID);
        int dt = bundle.getInt(KEY.VVD);
        boolean isShare = bundle.getBoolean(KEY.IS_SHARE, false);

        UserKey userKey = SomoDataStore.getCacheUser(appUid);
	    if (userKey == null) {
		    LogKit.e("can't find user key!!! appUid=%s", appUid);
		    return;
	    }
        long uid = userKey.uid;


	    Object target = SomoVariable.isSomoVideo(dt) ?
			    userView.getSurface() : userView.getSurfaceView();

        LogKit.i("uid=%d,appId=%d,dt=%d,isShare=%s,vvd=%d,appUid=%s,object=%s,view=%s",
		        userKey.uid, userKey.appId, userKey.dt, isShare, dt, appUid, target, userView);

        if (target == null) {
            return;
        }

        mMeetingSDK.startPlayVideo(userKey.uid, userKey.appId, userKey.dt, target, isShare, dt);
        long end = System.currentTimeMillis();
        LogKit.i("finish! uid=%d, useTime=%d", userKey.uid, end-begin);
    }

    /**
     * Uses the same cache lookup as startVideoPlay; an unknown appUid only logs an error.
     */
    private void stopVideoPlay(Bundle bundle) {
        long begin = System.currentTimeMillis();
        String appUid = bundle.getString(KEY.APP_UID);
        UserKey userKey = SomoDataStore.getCacheUser(appUid);
        boolean isShare = bundle.getBoolean(KEY.IS_SHARE, false);

        if (userKey == null) {
            LogKit.e("can't find user key!!! apUid=%s", appUid);
            return;
        }

        LogKit.i("uid=%d, appid=%d, dt=%d, appUid=%s, isshare=%s",
                userKey.uid,
                userKey.appId,
                userKey.dt,
		        appUid,
                isShare);
        mMeetingSDK.stopPlayVideo(userKey.uid, userKey.appId, userKey.dt, isShare);
        long end = System.currentTimeMillis();
        LogKit.i("finish! uid=%d, useTime=%d", userKey.uid, end - begin);
    }

    /**
     * Any failure here, including a wrong obj type, is logged locally, so no error event is sent
     * and handleMessage's catches are not reached.
     */
    private void updateVideoSub(Object obj, Bundle bundle) {
        try {
            List<UserKey> list = (List<UserKey>) obj;
            boolean isSubShare = bundle.getBoolean(KEY.IS_SHARE, false);
            LogKit.i("isSubShare=%s, list=%s", isSubShare, list);
            if (AppConfig.DEBUG) {
                for (UserKey k : list) {
                    LogKit.i(k.toString());
                }
            }
            mMeetingSDK.subscribeVideo(list, isSubShare);
        } catch (Exception e) {
            LogKit.e(e);
        }
    }

    /**
     * The flag is set before the hang-up check so that ending the hang-up resumes capture; during
     * a hang-up the SDK is not called.
     */
    private void startAudioCapture() {
        LogKit.i("isHangingUP = ", isHangingUp);
	    mAudioCapturing = true;
        if (isHangingUp) return;

        mMeetingSDK.startAudioCapture(0);
    }

    /**
     * Clearing the flag during a hang-up means capture stays off when the hang-up ends.
     */
    private void stopAudioCapture() {
        LogKit.i("isHangingUP = ", isHangingUp);
	    mAudioCapturing = false;
	    if (isHangingUp) return;

        mMeetingSDK.stopAudioCapture();
    }

    boolean isAudioCapturing() {
        LogKit.i(mAudioCapturing + "");
        return mAudioCapturing;
    }

    /**
     * Same pattern as audio capture: the request is stored and only sent to the SDK when no
     * hang-up is active.
     */
    private void startAudioPlay() {
        LogKit.i("isHangingUP = ", isHangingUp);
        mAudioPlaying = true;
        if (isHangingUp) return;

        mMeetingSDK.startPlayAudio();
    }

    private void stopAudioPlay() {
        LogKit.i("isHangingUP = ", isHangingUp);
	    mAudioPlaying = false;
        if (isHangingUp) return;
        mMeetingSDK.stopPlayAudio();
    }

    public boolean isAudioPlaying() {
        LogKit.i(mAudioPlaying + "");
        return mAudioPlaying;
    }

    /**
     * Posts an empty message with what 1001 after the given delay, on this handler's looper.
     */
    public void postQueryCall(long millis) {
        sendEmptyMessageDelayed(1001, millis);
    }


    /**
     * Starting a hang-up always stops both audio directions in the SDK, even if repeated. Ending
     * one only acts if a hang-up was active, and restarts just what the flags ask for. The 800 ms
     * sleep blocks this looper thread, so other queued messages wait behind it; the speaker
     * setting is then applied straight to the SDK.
     */
    private void handleHangingUp(boolean hookOff) {
        LogKit.i("------->%s", hookOff);
        if (hookOff) {
            isHangingUp = true;
            mMeetingSDK.stopAudioCapture();
            mMeetingSDK.stopPlayAudio();
        } else {
            if (!isHangingUp) return;
            isHangingUp = false;
	        if (mAudioCapturing) {
		        mMeetingSDK.startAudioCapture(0);
	        }

	        if (mAudioPlaying) {
		        mMeetingSDK.startPlayAudio();
            }

            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            mMeetingSDK.setSpeakerphoneEnable(mSpeakerphoneEnable);
        }
    }

    /**
     * Ignored while the data store's vvd is 2. Connecting an external speaker turns the phone
     * speakerphone off; disconnecting re-applies the stored preference through
     * setSpeakerphoneEnable.
     */
    private void handleExtSpeaker(boolean isExtSpeaker) {
        if (SomoDataStore.getInstance().getVvd() == 2) {
            return;
        }

        LogKit.i("isExtSpeaker=%s", isExtSpeaker);

        this.isExtSpeaker = isExtSpeaker;
        if (isExtSpeaker) {
            AudioDeviceKit.setSpeakerphoneOn(AppConfig.getContext(), false);
        } else {
            setSpeakerphoneEnable(mSpeakerphoneEnable);
        }
    }

    /**
     * The preference is always stored, but applied only when no hang-up or external speaker is
     * active; with avd 2 the SDK applies it, otherwise AudioDeviceKit switches the platform
     * speakerphone.
     */
    public void setSpeakerphoneEnable(boolean enable) {
        LogKit.i("enable=%s", enable);
        mSpeakerphoneEnable = enable;
        if (isHangingUp) return;

        if (isExtSpeaker) {
            return;
        }

        if (SomoDataStore.getInstance().getAvd() != 2) {
            AudioDeviceKit.setSpeakerphoneOn(AppConfig.getContext(), enable);
        } else {
            mMeetingSDK.setSpeakerphoneEnable(enable);
        }

    }

    /**
     * Starting a share needs the Context given at construction; stopping needs none.
     */
    private void setScreenShare(boolean enable) {
        LogKit.i("isShare=%s", enable);
        if (enable) {
            mMeetingSDK.startShare(mContext);
        } else {
            mMeetingSDK.stopShare();
        }

    }

    public void queryMeetingUserList(long[] mids, int offset) {
        LogKit.i();
        mMeetingSDK.queryMeetingUserList(mids, offset);
    }

    /**
     * The network type comes from msg.arg1, not from the Bundle.
     */
    public void setNetType(Message msg) {
        int type = msg.arg1;
        LogKit.i("type=%d", type);
        mMeetingSDK.setNetType(type);
    }

	/**
	 * These keys are literal strings rather than KEY constants, so senders must use the same
	 * spellings; a missing key reads as false.
	 */
	public void setVideoCaptureConfig(Bundle bundle) {
		boolean autoAdjustVideo = bundle.getBoolean("autoAdjustVideo");
		boolean autoAdjustShare = bundle.getBoolean("autoAdjustShare");
		boolean hdMode = bundle.getBoolean("hdMode");

		mMeetingSDK.setVideoCaptureConfig(autoAdjustVideo, autoAdjustShare, hdMode);
	}

	/**
	 * Uses raw ids from the bundle with no cache lookup, and passes obj as the render target
	 * without checking it; it only calls the SDK when SomoVariable.getVvd() is 1.
	 */
	public void directStartPlayVideo(Object obj, Bundle bundle) {
        long begin = System.currentTimeMillis();
        long uid = bundle.getLong("uid");
        int appId = bundle.getInt("appId");
        int deviceType = bundle.getInt("deviceType");
        boolean isShare = bundle.getBoolean("isShare");
        int vvd = bundle.getInt("vvd");

        LogKit.i("uid=%d, dt=%d, isShare=%s, vvd=%d, object=%s",
                uid, deviceType, isShare, vvd, obj);
        if (SomoVariable.getVvd() != 1) {
            LogKit.e("only useful when vvd = 1,ignore");
            return;
        }

        mMeetingSDK.startPlayVideo(uid, appId, deviceType, obj, isShare, vvd);
        long end = System.currentTimeMillis();
        LogKit.i("finish! uid=%d, useTime=%d", uid, end - begin);
    }

    /**
     * Unlike the start call, there is no vvd check, so the stop is always sent.
     */
    public void directStopPlayVideo(Bundle bundle) {
        long begin = System.currentTimeMillis();
        long uid = bundle.getLong("uid");
        int appId = bundle.getInt("appId");
        int deviceType = bundle.getInt("deviceType");
        boolean isShare = bundle.getBoolean("isShare");

        LogKit.i("direct!!! uid=%d, dt=%d, isShare=%s ", uid, deviceType, isShare);
        mMeetingSDK.stopPlayVideo(uid, appId, deviceType, isShare);
        long end = System.currentTimeMillis();
        LogKit.i("finish! uid=%d, useTime=%d", uid, end - begin);
    }

    /**
     * A null list is ignored; otherwise the whole list goes to the SDK with the share flag.
     */
    public void directSubscribeVideo(List<UserKey> list, boolean isShare) {
        if (list == null) {
            LogKit.i("null list,return!!!");
            return;
        }
        LogKit.i("list size = %d, isSubShare=%s", list.size(), isShare);

        mMeetingSDK.subscribeVideo(list, isShare);
    }

    /**
     * Fills a MeetingUser for a fixed uid, then uses the returned mid to fill a MeetingDetail;
     * both results are only logged.
     */
    public void testQuerySessionInfo() {
	    MeetingUser user = new MeetingUser();
	    long mid = mMeetingSDK.queryUserMeetingMid(10000615L, user);
	    LogKit.i("mid=%d, userInfo=%s", mid, user.toString());

	    MeetingDetail detail = new MeetingDetail();
	    mMeetingSDK.queryMeetingInfoByMid(mid, detail);
	    LogKit.i("detail=%s", detail.toString());
    }


    /**
     * 非法调用，通知结果
     */
    void sendIllegalEvent(boolean create) {
        // Reports rescode 99 as event 1 for a create or event 2 for a join; it is called directly
        // rather than through a message, so it runs on the caller's thread.
        if (create) {
            SessionEvent.Create data = new SessionEvent.Create();
            data.rescode = 99;
            mMeetingSDK.onMeetingEvent(0, 1, JsonKit.toJson(data));
        } else {
            SessionEvent.Join data = new SessionEvent.Join();
            data.rescode = 99;
            mMeetingSDK.onMeetingEvent(0, 2, JsonKit.toJson(data));
        }
    }


    /**
     * String keys for the Bundles that senders build and the handlers read; methods such as
     * setVideoCaptureConfig and the direct* calls use their own literal keys instead.
     */
    @interface KEY {
        String APP_KEY = "APP_KEY";
        String APP_SECRET = "APP_SECRET";
        String APP_UID = "APP_UID";
	    String SOMO_UID = "SOMO_UID";
	    String APP_USER_NAME = "APP_USER_NAME";
        String SOMO_CODE = "SOMO_CODE";
        String MID = "MID";
        String PASSWORD = "PASSWORD";
        String OPEN_CAM = "OPEN_CAM";
        String OPEN_MIC = "OPEN_MIC";
        String IS_SHARE = "IS_SHARE";
        String VVD = "VVD";


        String CAPTURE_QUALITY = "CAPTURE_QUALITY";
        String CAPTURE_FPS = "CAPTURE_FPS";
        String CAPTURE_BITRATE = "CAPTURE_BITRATE";
        String CAPTURE_DEVICE = "CAPTURE_DEVICE";

        String IS_BROADCAST = "IS_BROADCAST";
	    String IM_SENDER = "IM_SENDER";
	    String IM_MSG = "IS_MSG";

	    String NET_TYPE = "NET_TYPE";
        String SET_SPEAKER_ENABLE = "SET_SPEAKER_ENABLE";
        String IS_LIVE = "IS_LIVE";

        String DEVICE_TYPE = "DEVICE_TYPE";
        String APP_CHANNEL = "APP_CHANNEL";
    }
}
