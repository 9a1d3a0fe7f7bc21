/*
 * Connects the meeting SDK to the app: outgoing calls such as capture, playback, join, leave,
 * share and admin actions go to the SDK, most of them queued on the meeting thread through
 * ThreadKit. Incoming SDK events arrive as a numeric type plus a JSON detail string.
 * onMeetingEvent turns each one into a typed event through mEventClassMap, then posts it to the UI
 * thread, where dispatchMeetingEvent routes it to a handler. The handlers update the shared
 * MeetingInfo and notify IMeetingListener, the view manager and MsgManager subscribers. Joining by
 * invite code takes two steps: a worker-thread lookup publishes the meeting id through
 * "query_meeting_id", and joinMeeting then uses that id.
 */
package tech.veldetor.meeting.module.meeting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;

import androidx.annotation.WorkerThread;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.config.SMConfig;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ResourceKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.meetingsdk.MeetingEventListener;
import tech.veldetor.meeting.meetingsdk.MeetingSDK;
import tech.veldetor.meeting.meetingsdk.MeetingVideoListener;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.handle.bean.UserInfoBean;
import tech.veldetor.meeting.module.handle.info.MeetingInfo;
import tech.veldetor.meeting.module.meeting.bean.MeetingInfoBean;
import tech.veldetor.meeting.module.meeting.bean.MeetingRule;
import tech.veldetor.meeting.module.meeting.bean.MeetingUser;
import tech.veldetor.meeting.module.meeting.model.IMeetingModel;
import tech.veldetor.meeting.module.meeting.model.IModelListener;
import tech.veldetor.meeting.module.meeting.model.MeetingModel;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.videosdk.videoio.VideoCapture;

public class MeetingManager implements MeetingEventListener, MeetingVideoListener, IMeetingManager, IModelListener {
    public static final String TAG = "MeetingManager";
    private MeetingSDK mMeetingSDK;
    private IMeetingModel mIMeetingModel;
    private IMeetingListener mIMeetingListener;
    private MeetingInfo mMeetingInfo;
    private boolean mCancelSelfSpeaker;
    /**
     * Maps each SDK event type to the class its JSON detail is parsed into. More than one type can
     * share a class, such as the three user-leave types. Any type missing here is dropped in
     * onMeetingEvent before dispatch.
     */
    private SparseArray<Class> mEventClassMap = new SparseArray<>();


    /**
     * Fills the event table before registering this instance as the SDK's event and video
     * listener, so an event that arrives right after registration can already be parsed. The model
     * gets this instance as its IModelListener, and the SDK is the process-wide MeetingSDK
     * instance.
     */
    public MeetingManager(MeetingInfo meetingInfo, IMeetingListener iMeetingListener) {
        mEventClassMap.put(1, MeetingEvent.Create.class);
        mEventClassMap.put(2, MeetingEvent.Join.class);
        mEventClassMap.put(9, MeetingEvent.Close.class);
        mEventClassMap.put(6, MeetingEvent.Error.class);
        mEventClassMap.put(5, MeetingEvent.StatusChange.class);
        mEventClassMap.put(108, MeetingEvent.Lock.class);
        mEventClassMap.put(109, MeetingEvent.RuleChange.class);
        mEventClassMap.put(200, MeetingEvent.ShareStart.class);
        mEventClassMap.put(201, MeetingEvent.ShareStop.class);
        mEventClassMap.put(202, MeetingEvent.ShareKick.class);
        mEventClassMap.put(3, MeetingEvent.MyShareStart.class);
        mEventClassMap.put(4, MeetingEvent.MyShareStop.class);
        mEventClassMap.put(100, MeetingEvent.UserJoin.class);
        mEventClassMap.put(101, MeetingEvent.UserLeave.class);
        mEventClassMap.put(107, MeetingEvent.UserLeave.class);
        mEventClassMap.put(102, MeetingEvent.UserLeave.class);
        mEventClassMap.put(104, MeetingEvent.RoleChange.class);
        mEventClassMap.put(106, MeetingEvent.UserCamera.class);
        mEventClassMap.put(105, MeetingEvent.UserMic.class);
        mEventClassMap.put(203, MeetingEvent.UserNoData.class);
        mEventClassMap.put(41, MeetingEvent.ImMessage.class);
        mEventClassMap.put(25, MeetingEvent.Speaker.class);
        mEventClassMap.put(65, MeetingEvent.MeetingPassword.class);
        mEventClassMap.put(66, MeetingEvent.MeetingName.class);
        mEventClassMap.put(360, MeetingEvent.PingStatusChange.class);
        mEventClassMap.put(50, MeetingEvent.NetChange.class);
        mEventClassMap.put(29, MeetingEvent.UserCount.class);
        mMeetingInfo = meetingInfo;
        this.mIMeetingListener = iMeetingListener;
        mIMeetingModel = new MeetingModel(this);
        mMeetingSDK = MeetingSDK.getInstance();
        mMeetingSDK.setEventListener(this);
        mMeetingSDK.setVideoListener(this);
        // 设备类型8为TV: AudioCapture reads that itself through AppConfig.isTV().
        mMeetingSDK.setAppInfo(SMApplication.getContext(), SMConfig.APP_ID, SMConfig.DEVICE_TYPE, SMConfig.OS, SMConfig.ENV_TYPE, AppKit.getDeviceId(), AppKit.getDeviceModel());
    }

    /**
     * Logs the cookie only when it is empty and masks it as "***" otherwise. The uid, cookie and
     * tenant value go straight to the SDK on the caller's thread.
     */
    @Override
    public void setLoginInfo(long uid, String cookieKey, int dt) {
        LogKit.i("uid=%d, cookie=%s, tenant=%d", uid, TextUtils.isEmpty(cookieKey) ? cookieKey : "***", dt);
        mMeetingSDK.setLoginInfo(uid, cookieKey, dt);
    }

    /**
     * The context is only logged and is not passed on. Capture starts on the meeting thread with a
     * fixed 15 as the second SDK argument, so this call returns before capture begins.
     */
    @Override
    public void startVideoCapture(final Context context, final int quality, final int cameraId) {
        LogKit.i("context=%s", context);
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.startCaptureVideo(quality, 15, cameraId);
            }
        });
    }

    @Override
    public void stopVideoCapture() {
        LogKit.i(TAG + "-->stopVideoCapture");
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.stopCaptureVideo();
            }
        });
    }

    @Override
    public void changeCamera() {
        LogKit.i();
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.switchCamera();
            }
        });
    }

    @Override
    public void startAudioCapture(final int deviceId) {
        LogKit.i("deviceId=%d", deviceId);
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.startAudioCapture(deviceId);
            }
        });
    }

    @Override
    public void stopAudioCapture() {
        LogKit.i();
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.stopAudioCapture();
            }
        });
    }

    /**
     * Queued on the meeting thread; the surface must still be valid when the task runs, not only
     * when this is called. The 0 and 1 passed alongside are fixed by this method.
     */
    @Override
    public void startPlayVideo(final long uid, final int deviceType, final Surface surface, boolean isShare) {
        LogKit.i("uid=%d, share=%b", uid, isShare);
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.startPlayVideo(uid, 0, deviceType, surface, isShare, 1);
            }
        });
    }

    @Override
    public void stopPlayVideo(final long uid, final int deviceType, final boolean isShare) {
        LogKit.i("uid=%d, dt=%d, isShare=%b", uid, deviceType, isShare);
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.stopPlayVideo(uid, 0, deviceType, isShare);
            }
        });
    }

    @Override
    public void createMeeting() {
        LogKit.i();
        ThreadKit.executeOnMeetingThread(new Runnable() {
            @Override
            public void run() {
                mMeetingSDK.createMeeting();
            }
        });
    }

    /**
     * Blocks on the SDK lookup and parses the returned JSON string into a ResponseBean. The
     * TypeToken keeps the generic MeetingInfoBean type for Gson. Must not run on the UI thread.
     */
    @WorkerThread
    @Override
    public ResponseBean<MeetingInfoBean> getMeetingInfoByCode(final String code) {
        return JsonKit.fromJson(mMeetingSDK.getMeetingByCode(code), new TypeToken<ResponseBean<MeetingInfoBean>>() {
        }.getType());
    }

    /**
     * Same lookup as getMeetingInfoByCode, but wrapped so that it runs on the io scheduler each
     * time the Observable is subscribed. Nothing happens until a subscriber attaches, and parse
     * failures reach the subscriber as onError.
     */
    @Override
    public Observable<ResponseBean<MeetingInfoBean>> getMeetingInfoWithCode(final String code) {
        return Observable.fromCallable(new Callable<ResponseBean<MeetingInfoBean>>() {
            @Override
            public ResponseBean<MeetingInfoBean> call() throws Exception {
                return JsonKit.fromJson(mMeetingSDK.getMeetingByCode(code), new TypeToken<ResponseBean<MeetingInfoBean>>() {
                }.getType());
            }
        }).subscribeOn(Schedulers.io());
    }

    @SuppressLint("CheckResult")
    @Override
    public void joinMeetingByCode(final String code) {
        // A null or empty code returns silently, with no "query_meeting_id" message, so callers
        // waiting on that message get no reply.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        joinMeetingAfterAuth(code);
    }

    /**
     * 查询会议成功之后会将会议id再传回来，让后根据会议ID加入会议
     *
     * @param code
     */
    private void joinMeetingAfterAuth(final String code) {
        // Runs the blocking lookup on a background thread and reports every outcome through
        // MsgManager. On success with a current code, it sends "query_meeting_id" with result 0
        // and the meeting id as a string. A non-zero server code is forwarded as is, and a null
        // response or any exception sends -1L. A null data field throws here and so also ends in
        // -1L.
        ThreadKit.executeThread(() -> {
            try {
                ResponseBean<MeetingInfoBean> responseBean = getMeetingInfoByCode(code);
                if (responseBean != null) {
                    if (responseBean.code == 0) {
                        MeetingInfoBean meetingInfoBean = responseBean.data;
                        // The lookup answer is dropped, with only a warning logged, when its code
                        // no longer matches the invite code MeetingInfo is currently joining. This
                        // stops a slow reply for an earlier code from starting a join.
                        if (!Objects.equals(meetingInfoBean.code, mMeetingInfo.getJoinInviteCode())) {
                            LogKit.w("会议号是旧的");
                        } else {
                            // A meeting whose status is 1 is reported as "meeting_code_invalid"
                            // instead of producing an id to join with.
                            if (meetingInfoBean.status == 1) {
                                MsgManager.sendMsg("meeting_code_invalid", meetingInfoBean.status);
                            } else {
                                MsgManager.sendMsg("query_meeting_id", responseBean.code, "" + meetingInfoBean.id);
                            }
                        }
                    } else {
                        MsgManager.sendMsg("query_meeting_id", responseBean.code);
                    }
                } else {
                    MsgManager.sendMsg("query_meeting_id", -1L);
                }
            } catch (Exception e) {
                MsgManager.sendMsg("query_meeting_id", -1L);
                e.printStackTrace();
            }
        });
    }


    @Override
    public void joinMeeting(final long mid, final String pwd, final boolean camera, final boolean mic) {
        // The password is logged only when empty; otherwise it appears as "***".
        LogKit.i("meetingId=%d, pwd=%s, camera=%b, mic=%b", mid, TextUtils.isEmpty(pwd) ? pwd : "***", camera, mic);
        // The password is saved into MeetingInfo on the meeting thread just before the SDK join.
        // It is therefore recorded in the same order as the join, relative to other queued
        // meeting-thread work.
        ThreadKit.executeOnMeetingThread(() -> {
            mMeetingInfo.setPwd(pwd);
            mMeetingSDK.joinMeeting(mid, pwd, camera, mic, null);
        });
    }

    /**
     * Treats SDK status 0 and 9 as already out of the meeting. For any other status, for example
     * 3, it queues leaveMeeting and returns true right away, before the leave has run. If reading
     * the status throws, it returns false and does not leave.
     */
    @Override
    public boolean ensureMeetingLeave() {
        try {
            int status = mMeetingSDK.getMeetingStatus();
            LogKit.i("meetingStatus=" + status);
            if (status != 0 && status != 9) {
                leaveMeeting();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the same two "left" statuses as ensureMeetingLeave, read directly from the SDK without
     * catching exceptions.
     */
    @Override
    public boolean isMeetingLeaved() {
        int status = mMeetingSDK.getMeetingStatus();
        return (status == 0 || status == 9);
    }

    @Override
    public void leaveMeeting() {
        LogKit.i();
        // On the meeting thread: stop my own screen share first, mark the meeting type as -1, then
        // leave. Exceptions are only printed.
        ThreadKit.executeOnMeetingThread(() -> {
            try {
                if (mMeetingInfo.isMyScreenSharing()) {
                    LogKit.i("stopShare");
                    mMeetingSDK.stopShare();
                }
                mMeetingInfo.setMeetingType(-1);
                LogKit.i("leave meeting start!");
                mMeetingSDK.leaveMeeting();
                LogKit.i("leave meeting finish!");
                // Sent only when the leave did not throw. The finally block still resets the
                // camera-facing choice, so the next capture starts with the default even after a
                // failure.
                MsgManager.sendMsg("meeting_leave_finish");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                VideoCapture.isUseFrontCamera = null;
            }

        });
    }

    /**
     * Skips the SDK call when both the user list and the share flag match what was last stored.
     * The list comparison uses List.equals, so the same users in a different order count as a
     * change. The new selection is stored before the async SDK call, so an identical call made
     * right after is skipped even if the first has not run yet.
     */
    @Override
    public void subscribeVideo(List<UserKey> userKeys, boolean subscribeShare) {
        List<UserKey> list = mMeetingInfo.getSubscribeUsers();
        LogKit.i("userKeys=%s, subscribePPT=%b", userKeys, subscribeShare);
        if (!(userKeys.equals(list)) || (mMeetingInfo.isSubscribeShare() != subscribeShare)) {
            mMeetingInfo.setSubscribeUsers(userKeys);
            mMeetingInfo.setSubscribeShare(subscribeShare);
            ThreadKit.executeOnMeetingThread(() -> mMeetingSDK.subscribeVideo(userKeys, subscribeShare));
        }
    }

    @Override
    public void sendBroadcastImMsg(String msg) {
        LogKit.i("msg:" + msg);
        // Sent on the caller's thread, not the meeting thread, unlike most SDK calls here.
        mMeetingSDK.sendImMsg(msg, true, 0L);
    }

    /**
     * Updates the model before the listener, so the listener sees the model already holding the
     * new broken-network flag.
     */
    @Override
    public void setStartBrokenConnectNet(boolean isStartBrokenNet) {
        LogKit.i(TAG + "-->isStartBrokenConnectNet---isStartBrokenNet=" + isStartBrokenNet);
        mIMeetingModel.setStartBrokenConnectNet(isStartBrokenNet);
        mIMeetingListener.onStartBrokenConnectNet(isStartBrokenNet);
    }

    @Override
    public void startPlayAudio() {
        LogKit.i();
        mMeetingSDK.startPlayAudio();
    }

    @Override
    public void stopPlayAudio() {
        LogKit.i();
        mMeetingSDK.stopPlayAudio();
    }

    @Override
    public boolean setSpeakerphoneEnable(boolean isEnable) {
        LogKit.i("enable=%b", isEnable);
        return mMeetingSDK.setSpeakerphoneEnable(isEnable);
    }

    @Override
    public void startShare() {
        LogKit.i();
        ThreadKit.executeOnMeetingThread(() -> mMeetingSDK.startShare(SMApplication.getContext()));
    }

    @Override
    public void stopShare() {
        LogKit.i();
        ThreadKit.executeOnMeetingThread(() -> mMeetingSDK.stopShare());
    }


    /**
     * Turns the operation type into the value argument the SDK expects. Type 6 sends the fixed
     * value 4. Types 7, 2011, 2012, 9001 and 9002 send the target user's id. Type 1001 sends the
     * user's mic-disable-all value. Any other type sends 0. userInfo is dereferenced after the
     * switch for every type, so it must not be null.
     */
    @Override
    public void adminOperation(int type, MeetingUserInfo userInfo) {
        long realValue = 0;
        switch (type) {
            case 6:
                realValue = 4;
                break;
            case 7:
            case 2011:
            case 2012:
            case 9001:
            case 9002:
                realValue = userInfo.getUserId();
                break;
            case 8:
                // Sends the opposite of the current lock state, so one call toggles it: locked
                // gives 0 and unlocked gives 1. The state is read from the handle manager's
                // MeetingInfo, not from mMeetingInfo.
                realValue = VideoMediator.getIHandleManager().getMeetingInfo().isMeetingLock() ? 0 : 1;
                break;
            case 1001:
                realValue = userInfo.getAdminOperateMicDisableAll();
                break;
            default:
                realValue = 0;
                break;

        }
        LogKit.i(TAG + "-->adminOperation uid=" + userInfo.getUserId() + "--DeviceType=" + userInfo.getDeviceType() + "--device=" + userInfo.getDeviceId() + "--value=" + realValue);
        mMeetingSDK.adminOperation(userInfo.getUserId(), SMConfig.APP_ID, userInfo.getDeviceType(), userInfo.getDeviceId(), type, realValue);
    }

    @Override
    public void setSpeaker(MeetingUserInfo userInfo, boolean isSpeaker) {
        mMeetingSDK.adminOperation(userInfo.getUserId(), SMConfig.APP_ID, userInfo.getDeviceType(), userInfo.getDeviceId(), 9060, isSpeaker ? 1L : 0L);
        if (userInfo.isSelf && !isSpeaker) {
            mCancelSelfSpeaker = true;
        }
    }

    @Override
    public void setNetType(int netType) {
        LogKit.i(TAG + "-->setNetType netType=" + netType);
        mMeetingSDK.setNetType(netType);
    }

    @Override
    public int getNetStatus() {
        return mMeetingSDK.getNetLevel();
    }


    @Override
    public void onPlayInfo(long uid, int dt, int mic, boolean isPPT, int width, int height) {
        mIMeetingListener.onPlayInfo(uid, dt, mic, isPPT, width, height);
    }

    /**
     * Flattens the top-level keys of the debug JSON into a string map, using optString, which
     * turns non-string values into their text form. If the JSON does not parse, the listener is
     * not called at all.
     */
    public void onPlayDebugInfo(long uid, int dt, boolean isPPT, String json) {
        HashMap<String, String> infoMap = new HashMap<>();
        JSONObject jobj;
        try {
            jobj = new JSONObject(json);
            Iterator<String> it = jobj.keys();
            String key;
            String value;
            while (it.hasNext()) {
                key = it.next();
                value = jobj.optString(key, "");
                infoMap.put(key, value);
            }

            mIMeetingListener.onPlayDebugInfo(uid, dt, isPPT, infoMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only model event 1 is acted on; arg is not used.
     */
    @Override
    public void onModelEvent(int what, int arg) {
        //退出会议
        if (what == 1) {
            VideoMediator.getInstance().leaveMeetingAndFinishActivity();
        }

    }


    /**
     * Parsing happens on the SDK callback thread, while every handler runs later on the UI thread.
     * An exception in a handler is caught and logged, so one bad event does not stop the events
     * after it. Unknown or unparsable events are logged with their raw detail and dropped.
     */
    @Override
    public void onMeetingEvent(long mid, int eventType, String detail) {
        final MeetingEvent.Base event = parseMeetingEvent(mid, eventType, detail);
        if (event == null) {
            LogKit.e("onMeetingEvent->event parse failed! mid:%d, eventType:%d, detail:%s", mid, eventType, detail);
            return;
        }
        LogKit.i("onMeetingEvent->" + event);

        ThreadKit.postUI(() -> {
            try {
                dispatchMeetingEvent(event);
            } catch (Exception e) {
                LogKit.e("dispatchMeetingEvent exception:" + e.getMessage());
            }
        });

    }

    /**
     * Returns null when the type has no registered class or when Gson fails. After parsing, mid,
     * eventType and detail are overwritten with the callback's values, so any fields of the same
     * name in the JSON are replaced. For example, type 107 parses as UserLeave, and its eventType
     * is then set to 107 so onUserLeave can tell it apart from 101 and 102.
     */
    private MeetingEvent.Base parseMeetingEvent(long mid, int eventType, String detail) {
        MeetingEvent.Base event = null;
        Class eventClazz = mEventClassMap.get(eventType);
        if (eventClazz != null) {
            try {
                event = (MeetingEvent.Base) JsonKit.fromJson(detail, eventClazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (event != null) {
            event.mid = mid;
            event.eventType = eventType;
            event.detail = detail;
        }

        return event;
    }

    /**
     * Each case casts to the class registered for the same type in mEventClassMap, so the two must
     * be changed together. A mismatch would raise a ClassCastException, which onMeetingEvent only
     * logs. Types parsed but not listed here fall into default and are ignored.
     */
    private void dispatchMeetingEvent(MeetingEvent.Base event) {
        LogKit.i(event == null ? "null" : "" + event);
        switch (event.eventType) {
            case 1: //创建会议
                onMeetingCreate((MeetingEvent.Create) event);
                break;
            case 2: //加入会议
                onMeetingJoin((MeetingEvent.Join) event);
                break;
            case 9: //关闭会议
                onMeetingClose((MeetingEvent.Close) event);
                break;
            case 5: //会议状态变化
                onMeetingStatusChange((MeetingEvent.StatusChange) event);
                break;
            case 6: //会议错误
                onMeetingError((MeetingEvent.Error) event);
                break;
            case 108: //会议锁定
                onMeetingLockStatusChange((MeetingEvent.Lock) event);
                break;
            case 109: //会议规则变更
                onMeetingRuleChange((MeetingEvent.RuleChange) event);
                break;
            case 100:
                onUserJoin((MeetingEvent.UserJoin) event);
                break;
            case 102:
            case 107:
            case 101:
                onUserLeave((MeetingEvent.UserLeave) event);
                break;
            case 200: // 他人共享
                onShareStart((MeetingEvent.ShareStart) event);
                break;
            case 201:
                onShareStop((MeetingEvent.ShareStop) event);
                break;
            case 202:
                onShareKick((MeetingEvent.ShareKick) event);
                break;
            case 25:
                onSpeakerChange((MeetingEvent.Speaker) event);
                break;
            case 3:
                onMyShareStart((MeetingEvent.MyShareStart) event);
                break;
            case 4:
                onMyShareStop((MeetingEvent.MyShareStop) event);
                break;
            case 41:
                onReceiveImMessage((MeetingEvent.ImMessage) event);
                break;
            case 106:
                onUserCameraChange((MeetingEvent.UserCamera) event);
                break;
            case 105:
                onUserMicChange((MeetingEvent.UserMic) event);
                break;
            case 104:
                onUserRoleChange((MeetingEvent.RoleChange) event);
                break;
            case 203:
                onUserNoData((MeetingEvent.UserNoData) event);
                break;
            case 65:
                onMeetingPasswordChange((MeetingEvent.MeetingPassword) event);
                break;
            case 66:
                onMeetingNameChange((MeetingEvent.MeetingName) event);
                break;
            case 360:
                onMeetingPingStatusChange((MeetingEvent.PingStatusChange) event);
                break;
            case 50:
                onMeetingNetChange((MeetingEvent.NetChange) event);
                break;
            case 29:
                onMeetingUserCountChanged((MeetingEvent.UserCount) event);
                break;
            default:
                break;
        }
    }

    private void onMeetingUserCountChanged(MeetingEvent.UserCount event) {
        MsgManager.sendMsg("meeting_member_size", event.count);
    }

    /**
     * The status is forwarded only when the uid and device type match a user already in
     * MeetingInfo.
     */
    private void onMeetingNetChange(MeetingEvent.NetChange event) {
        //只处理会议中已有用户的网络状态
        if (mMeetingInfo.findMeetingUser(event.uid, event.dt) != null) {
            MsgManager.sendMsg("meeting_sdk_net_status", event.status);
        }
    }

    /**
     * The retry count is passed as a string next to the numeric status.
     */
    private void onMeetingPingStatusChange(MeetingEvent.PingStatusChange event) {
        //ping失败,发送当前重试次数
        MsgManager.sendMsg("meeting_ping_status", event.status, "" + event.try_times);
    }

    private void onMeetingCreate(MeetingEvent.Create event) {
        if (event.rescode == 0) {
            mMeetingInfo.setMeetingType(0);
            if (!mMeetingInfo.isRunIntoMeeting()) {
                mMeetingInfo.setRunIntoMeeting(true);
                mMeetingInfo.setAvd(event.avd);
                mMeetingInfo.setInviteCode(event.code);
                mMeetingInfo.setMeetingId(event.mid);
                // The creator uid comes from the login bean, because the local user is the one who
                // created the meeting.
                mMeetingInfo.setCreatorUid(VideoMediator.getAccountManager().getLoginBean().getUid());
                VideoMediator.getIStatisticsManager().startThreadReport();
                MsgManager.sendMsg("into_meeting_activity", event.code);
                VideoMediator.getIViewManager().dismissLoadView(0, ResourceKit.getString(R.string.meeting_creating), true);
                // Adds me as role 4 through addMeToMeeting(true), which also queries my own name
                // and avatar because the skip flag is not set here.
                addMeToMeeting(true);
                mIMeetingListener.updateMeetingStartTime(event.start);
            }
        } else if (event.rescode == -1) {
            MsgManager.sendMsg("common_message", ResourceKit.getString(R.string.meeting_create_timeout), event.rescode);
        } else {
            MsgManager.sendMsg("common_message", ResourceKit.getString(R.string.meeting_create_fail), event.rescode);
        }
    }

    /**
     * A failed join is reported with a 1000L extra and returns early, so the rest of the method
     * only sees rescode 0. The server user list is reconciled against local state in three passes.
     * Existing entries are updated in place, entries missing from the server list are removed, and
     * new ones are added in one batch.
     */
    private void onMeetingJoin(MeetingEvent.Join event) {
        if (event.rescode != 0) {
            MsgManager.sendMsg("meeting_join_error", event.rescode, 1000L);
            return;
        }
        LogKit.timeStart("join");
        mMeetingInfo.setMeetingType(1);
        mMeetingInfo.setOnJoin(true);
        mMeetingInfo.setAvd(event.avd);
        mMeetingInfo.setMeetingLock(event.isLocked());
        mMeetingInfo.setInviteCode(event.code);
        mMeetingInfo.setCreatorUid(event.getCreatorId());
        MsgManager.sendMsg("meeting_lock_status", event.locked);
        List<MeetingUserInfo> meetingUsers = new ArrayList<>();
        long myUid = VideoMediator.getAccountManager().getUid();
        if (event.users != null) {
            MeetingUserInfo userInfo;
            MeetingUserInfo existedUser;
            MeetingUserInfo myUserInfo;
            for (MeetingUser user : event.users) {
                // Flag 4 is normalised to 0 before conversion, so these users are built as
                // ordinary participants.
                if (user.flag == 4) { // 4看作正常的, 即0
                    user.flag = 0;
                }
                userInfo = MeetingUserInfo.fromMeetingUser(user);
                existedUser = mMeetingInfo.findMeetingUser(user.uid, user.dt);
                if (userInfo.userId == myUid) {
                    userInfo.isSelf = true;
                    myUserInfo = mMeetingInfo.getMyUserInfo();
                    if (myUserInfo != null) {
                        if (myUserInfo.isSpeaker && !userInfo.isSpeaker) {
                            stopOldSpeaker(myUserInfo);
                        }
                        int result = myUserInfo.update(userInfo);
                        // update returns a bit set of changed fields, and only a non-zero result
                        // refreshes the views.
                        if (result != 0) {
                            updateMeetingUser(myUserInfo, result);
                        }
                    }
                } else {
                    if (existedUser != null) {
                        int result = existedUser.update(userInfo);
                        if (result != 0) {
                            updateMeetingUser(existedUser, result);
                        }
                    }
                }
                // Every server user is collected, including those already known, so
                // findUsersToRemove and findUsersToAdd compare against the full server list.
                meetingUsers.add(userInfo);
            }
        }
        LogKit.timeTick("join", "make users");

        List<MeetingUserInfo> removedUsers = mMeetingInfo.findUsersToRemove(meetingUsers);
        LogKit.i("usersToRemove:" + removedUsers);
        for (final MeetingUserInfo userToRemove : removedUsers) {
            removeMeetingUser(userToRemove);
        }

        LogKit.timeTick("join", "remove users");
        // The skip flag is raised only around the batch add, so new users are not queried one at a
        // time. Names for everyone are fetched in one go by queryAllUserNameAndHead further down.
        mMeetingInfo.setSkipUserNameQuery(true);
        List<MeetingUserInfo> clientUsers = mMeetingInfo.findUsersToAdd(meetingUsers);
        LogKit.i("usersToAdd:" + clientUsers);
        addMeetingUsers(clientUsers);
        mMeetingInfo.setSkipUserNameQuery(false);

        LogKit.timeTick("join", "add users");

        // A start time of 0 is replaced by the local clock so the meeting timer has something to
        // count from.
        if (event.start == 0L) {
            event.start = System.currentTimeMillis();
        }
        mIMeetingListener.updateMeetingStartTime(event.start);

        if (event.rules != null) {
            for (MeetingRule rule : event.rules) {
                mIMeetingListener.handleMeetingRule(rule);
            }
        }
        if (event.rescode == 0) {
            LogKit.i(TAG + "-->JOIN_MEETING_STATUS--isRunIntoMeeting=" + mMeetingInfo.isRunIntoMeeting());
            // The first successful join opens the meeting screen and starts reporting. A later
            // join event, with the guard already set, only refreshes users, rules and the start
            // time.
            if (!mMeetingInfo.isRunIntoMeeting()) {
                mMeetingInfo.setRunIntoMeeting(true);
                mMeetingInfo.setMeetingId(event.mid);
                MsgManager.sendMsg("into_meeting_activity", mMeetingInfo.getJoinInviteCode());
                VideoMediator.getIViewManager().dismissLoadView(1, ResourceKit.getString(R.string.meeting_joining), true);
                VideoMediator.getIStatisticsManager().startThreadReport();
            }
        } else {
            MsgManager.sendMsg("meeting_join_error", event.rescode);
        }

        MsgManager.sendMsg("meeting_join_success");

        //查询用户信息和头像
        if (event.rescode == 0) {
            queryAllUserNameAndHead();
            MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.join_meeting_success));
        }

        // The invite popup is requested only when the server list holds more than one user.
        if (event.users != null && event.users.size() > 1) {
            MsgManager.sendMsg("meeting_invite_pop_window", 0L, 1500L);
        }

        // Any screen share still flagged as mine when a join completes is stopped.
        if (mMeetingInfo.isMyScreenSharing()) {
            MsgManager.sendMsg("screen_share_stop");
        }

        LogKit.timeTick("join", "other");
    }

    /**
     * Leaves and finishes the activity for every close event. Reason 2 also shows the close
     * dialog.
     */
    private void onMeetingClose(MeetingEvent.Close event) {
        VideoMediator.getInstance().leaveMeetingAndFinishActivity();
        if (event.reason == 2) {
            MsgManager.sendMsg("dialog_close_meeting");
        }
    }

    /**
     * Only errors 2002, 2008 and 308 are acted on; other error codes are ignored.
     */
    private void onMeetingError(MeetingEvent.Error event) {
        if (event.error == 2002) {
            MsgManager.sendMsg("meeting_event_leaving", event.error);
        } else if (event.error == 2008) {
            MsgManager.sendMsg("user_not_pay", event.countdown);
        } else if (event.error == 308) {
            mIMeetingListener.onSendImMessageFail();
        }
    }

    private void onMeetingLockStatusChange(MeetingEvent.Lock lock) {
        // Lock events for any meeting other than the current one are ignored.
        if (lock.mid != mMeetingInfo.getMeetingId()) {
            return;
        }
        boolean locked = lock.isLocked();

        mMeetingInfo.setMeetingLock(locked);
        MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(locked ? R.string.meeting_islocked_true : R.string.meeting_islocked_false));
        MsgManager.sendMsg("meeting_lock_status", lock.locked);
    }

    /**
     * Only statuses 3, 7 and 6 are handled. Status 6 is reported as leaving with the fixed code
     * 10001L.
     */
    private void onMeetingStatusChange(MeetingEvent.StatusChange event) {
        if (event.status == 3) {
            mIMeetingListener.onMeetingJoined();
        } else if (event.status == 7) {
            mIMeetingListener.onMeetingSessionJoined();
        } else if (event.status == 6) {
            MsgManager.sendMsg("meeting_event_leaving", 10001L);
        }
    }

    private void onMeetingRuleChange(MeetingEvent.RuleChange event) {
        int rule = event.rule;
        String userIds = event.value;
        long myUid = VideoMediator.getAccountManager().getUid();

        // For rule 1001 the value is a mic status number, not a user list. A non-numeric value
        // throws NumberFormatException, which the dispatch wrapper logs.
        if (rule == 1001) {
            int micStatus = Integer.parseInt(userIds);
            VideoMediator.getIHandleManager().handleAllMute(micStatus);
            return;
        }

        // The value is split on runs of non-digits and matched as text against my uid. For
        // example, "12,345" gives "12" and "345", so uid 345 matches and uid 34 does not. Rules
        // that do not name me are ignored.
        boolean isInRange = Arrays.asList(userIds.split("\\D+")).contains(myUid + "");
        if (isInRange) {
            switch (rule) {
                case 2011:
                    MsgManager.sendMsg("participant_rule_camera_add_or_remove", false);
                    break;
                case 2012:
                    MsgManager.sendMsg("participant_rule_camera_add_or_remove", true);
                    break;
                case 9001:
                    MsgManager.sendMsg("participant_rule_mic_add_or_remove", false);
                    break;
                case 9002:
                    MsgManager.sendMsg("participant_rule_mic_add_or_remove", true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * For a known user, a cast-type rejoin replaces the old entry by removing it and adding a
     * fresh one; any other rejoin updates the entry in place. For a new user, a cast share entry
     * with the same uid is removed first, so a user does not appear both as a cast share and as a
     * participant.
     */
    private void onUserJoin(MeetingEvent.UserJoin event) {
        MeetingUserInfo userInfo = MeetingUserInfo.fromEvent(event);
        MeetingUserInfo existedUser = mMeetingInfo.findMeetingUser(event.uid, event.dt);
        if (existedUser != null) {
            if (userInfo.isCast()) {
                LogKit.i("%d rejoin by cast, remove old user", existedUser.userId);
                removeMeetingUser(existedUser);
                addMeetingUser(userInfo);
            } else {
                int result = existedUser.update(userInfo);
                if (result != 0) {
                    updateMeetingUser(existedUser, result);
                }

            }
        } else {
            if (userInfo.isShare()) {
                // 以共享身份加入的用户按普通用户处理
                userInfo.joinFlag = 0;
            }
            MeetingUserInfo shareUser = mMeetingInfo.getShareInfo();
            if (shareUser != null && shareUser.isCast() && shareUser.userId == userInfo.userId) {
                removeMeetingUser(shareUser);
            }
            addMeetingUser(userInfo);
        }
    }

    private void onUserLeave(MeetingEvent.UserLeave event) {
        MeetingUserInfo myUserInfo = mMeetingInfo.getMyUserInfo();
        MeetingUserInfo toRemove = mMeetingInfo.findMeetingUser(event.uid, event.dt);
        if (toRemove == null) {
            return;
        }

        if (myUserInfo != null && toRemove.userId == myUserInfo.userId) {
            // 自己被踢出
            onMySelfKick(event);
        } else {
            // The expiry mark is set before removal, so the listener receives a user already
            // flagged as expired.
            if (event.eventType == 102) { //用户到期事件
                toRemove.isExpire = true;
            }

            removeMeetingUser(toRemove);

            MeetingUserInfo shareUser = mMeetingInfo.getShareInfo();
            if (shareUser != null && shareUser.userId == toRemove.userId && shareUser.deviceType == toRemove.deviceType) {
                removeMeetingUser(shareUser);
            }
        }
    }

    /**
     * A reason of -1 is ignored. Otherwise my own screen share is stopped before the leaving
     * message goes out, and the SDK reason is passed along with it.
     */
    private void onMySelfKick(MeetingEvent.UserLeave event) {
        if (event.reason == -1) {
            LogKit.i("reason is null, ignore the event");
            return;
        }

        if (mMeetingInfo.isMyScreenSharing()) {
            MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.screen_share_quit));
            stopShare();
        }
        MsgManager.sendMsg("participant_rule_kic_remove");
        MsgManager.sendMsg("meeting_event_leaving", event.reason);
    }

    /**
     * Splits the bit set returned by MeetingUserInfo.update into separate view calls: 1 is role, 2
     * is camera, 4 is mic and 0x10 is speaker. For example, flags 5 refresh role and mic only.
     */
    private void updateMeetingUser(MeetingUserInfo userInfo, @MeetingUserInfo.UpdateFields int flags) {
        LogKit.i(userInfo);
        boolean roleUpdated = (1 == (flags & 1));
        boolean cameraStatusUpdated = (2 == (flags & 2));
        boolean micStatusUpdated = (4 == (flags & 4));
        boolean speakerStatusUpdated = (16 == (flags & 0x10));
        if (roleUpdated) {
            VideoMediator.getIViewManager().onUserRoleChange(userInfo, userInfo.role);
        }
        if (cameraStatusUpdated) {
            VideoMediator.getIViewManager().onUserCameraStatusChange(userInfo, userInfo.cameraStatus);
        }
        if (micStatusUpdated) {
            VideoMediator.getIViewManager().onUserMicStatusChange(userInfo, userInfo.micStatus);
        }
        if (speakerStatusUpdated) {
            VideoMediator.getIViewManager().setSpeaker(userInfo, userInfo.isSpeaker);
        }
    }

    /**
     * The listener is told first, then a name query is sent for this single user unless the
     * batch-join skip flag is set.
     */
    private void addMeetingUser(MeetingUserInfo userInfo) {
        LogKit.i(userInfo);
        mIMeetingListener.addMeetingUser(userInfo);
        if (!mMeetingInfo.isSkipUserNameQuery()) {
            queryUserNameAndHead(Collections.singletonList(userInfo.getUserId()));
        }
    }

    /**
     * Goes straight to the listener and sends no name query, whatever the skip flag says.
     */
    private void addMeetingUsers(List<MeetingUserInfo> userInfos) {
        mIMeetingListener.addMeetingUsers(userInfos);
    }

    private void queryAllUserNameAndHead() {
        queryUserNameAndHead(mMeetingInfo.getAllUid());
    }

    private void queryUserNameAndHead(List<Long> uid) {
        VideoMediator.getINetManager().queryMeetingUserName(uid);
    }

    private void removeMeetingUser(MeetingUserInfo userInfo) {
        LogKit.i(userInfo);
        mIMeetingListener.removeMeetingUser(userInfo);
    }

    /**
     * Builds my own entry from the login bean: joinFlag 0, role 4 when creating and 0 otherwise,
     * and marked as self.
     */
    private void addMeToMeeting(boolean isCreate) {
        LogKit.i("isCreator: " + isCreate);
        LoginBean loginBean = VideoMediator.getAccountManager().getLoginBean();
        MeetingUserInfo myInfo = new MeetingUserInfo();
        myInfo.userId = loginBean.getUid();
        myInfo.deviceType = loginBean.getDt();
        myInfo.deviceId = AppKit.getDeviceId();
        myInfo.joinFlag = 0;
        myInfo.role = isCreate ? 4 : 0;
        myInfo.isSelf = true;
        addMeetingUser(myInfo);
    }

    private void onShareStart(MeetingEvent.ShareStart event) {
        MeetingInfo meetingInfo = VideoMediator.getIHandleManager().getMeetingInfo();
        MeetingUserInfo user = meetingInfo.findMeetingUser(event.uid, event.dt);
        if (user != null) {
            MeetingUserInfo existed = meetingInfo.getShareInfo();
            if (existed != null) {
                removeMeetingUser(existed);
            }
            if (user.isSelf()) {
                LogKit.i("my share start?");
            } else {
                // The share entry is a separate MeetingUserInfo with third argument 4, carrying
                // the sharer's name over so the tile is labelled without a new query.
                MeetingUserInfo shareUser = new MeetingUserInfo(event.uid, event.dt, 4);
                shareUser.userName = user.userName;
                addMeetingUser(shareUser);
            }
        } else {
            // 共享者尚未在会议用户列表中
            addMeetingUser(new MeetingUserInfo(event.uid, event.dt, 2));
        }
    }

    private void onShareKick(MeetingEvent.ShareKick event) {
        MeetingUserInfo shareUser = mMeetingInfo.getShareInfo();
        if (shareUser != null && shareUser.userId == event.uid) {
            removeMeetingUser(shareUser);
        }
        MeetingUserInfo myInfo = mMeetingInfo.getMyUserInfo();
        if (myInfo != null && event.uid == myInfo.getUserId() && mMeetingInfo.isMyScreenSharing()) {
            mMeetingInfo.setMyScreenSharing(false);
            MsgManager.sendMsg("screen_share_stop");
            MsgManager.sendMsg("screen_share_kick_by_other_user");
        }
    }

    /**
     * Only a stop whose uid matches the current share entry removes it; other stops are ignored.
     */
    private void onShareStop(MeetingEvent.ShareStop event) {
        MeetingUserInfo shareUser = mMeetingInfo.getShareInfo();
        if (shareUser != null && shareUser.userId == event.uid) {
            removeMeetingUser(shareUser);
        }
    }

    /**
     * Finds the user named by the event and compares them with the current speaker. A repeat of
     * the current state is dropped, as is a revoke aimed at someone other than a still-active
     * speaker. A newly granted speaker demotes the old one through stopOldSpeaker. Note that an
     * early return leaves mCancelSelfSpeaker unchanged.
     */
    private void onSpeakerChange(MeetingEvent.Speaker event) {
        MeetingInfo meetingInfo = VideoMediator.getIHandleManager().getMeetingInfo();
        MeetingUserInfo curSpeaker = meetingInfo.findMeetingUser(event.uid, event.dt);
        if (curSpeaker == null) {
            LogKit.w("MeetingEvent.SET_SPEAKER：user not found!");
            return;
        }

        MeetingUserInfo oldSpeaker = meetingInfo.getSpeakerInfo();
        if (curSpeaker == oldSpeaker && oldSpeaker.isSpeaker == event.isSpeaker()) {
            LogKit.w("重复事件: " + curSpeaker);
            return;
        }

        // The event's speaker flag is written before the validity check, so the entry already
        // holds the event's value even when the method returns early.
        curSpeaker.setSpeaker(event.speaker == 1);
        if (oldSpeaker != null && oldSpeaker != curSpeaker && oldSpeaker.isSpeaker() && !curSpeaker.isSpeaker()) {
            LogKit.w("无效Speaker事件: " + curSpeaker);
            return;
        }

        if (oldSpeaker != null && oldSpeaker != curSpeaker && curSpeaker.isSpeaker()) {
            stopOldSpeaker(oldSpeaker);
        }

        if (curSpeaker.isSelf) { // 通知自己被变更为讲者
            if (curSpeaker.isSpeaker) { // 自己被设置为发言者
                MsgManager.sendMsg("speaker_set_to_me");
                MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.speaker_role_change_become));
            } else {
                // 自己被变为非发言者
                if (!curSpeaker.isAdmin() && !mCancelSelfSpeaker) {
                    MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.speaker_role_change_be_finish));
                }
                MsgManager.sendMsg("speaker_remove_from_me");

                // 自己被变为非讲者时, 关闭共享
                if (mMeetingInfo.isMyScreenSharing()) {
                    MsgManager.sendMsg("screen_share_stop");
                }
            }
        } else { // 自己并非被变更的讲者
            if (curSpeaker.isSpeaker && meetingInfo.isMyScreenSharing()) { // 别人成为新讲者，并且自己处于共享中，则停止共享
                MsgManager.sendMsg("screen_share_stop");
                MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.speaker_role_change, curSpeaker.userName));
            }
        }

        // 通知其他用户变更讲者
        mIMeetingListener.setSpeaker(curSpeaker);
        // mCancelSelfSpeaker is cleared after a handled event, so it suppresses the toast for one
        // speaker change only.
        MsgManager.sendMsg("participant_update", 13L);
        mCancelSelfSpeaker = false;
    }

    /**
     * Clears the speaker flag on the previous speaker. All the UI and message work is done only
     * when that speaker is me: the toast rule matches onSpeakerChange, my share is stopped, and my
     * view is set back to non-speaker.
     */
    private void stopOldSpeaker(MeetingUserInfo oldSpeaker) {
        if (oldSpeaker != null) {
            oldSpeaker.setSpeaker(false);

            // 若oldSpeaker是自己
            if (oldSpeaker.isSelf) {
                // 自己被变为非讲者, 即自己原来是讲者
                if (!oldSpeaker.isAdmin() && !mCancelSelfSpeaker) {
                    MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.speaker_role_change_be_finish));
                }
                MsgManager.sendMsg("speaker_remove_from_me");

                // 自己被变为非讲者时, 关闭共享
                if (mMeetingInfo.isMyScreenSharing()) {
                    MsgManager.sendMsg("screen_share_stop");
                }

                // 同步界面上的讲者状态
                VideoMediator.getIViewManager().setSpeaker(oldSpeaker, oldSpeaker.isSpeaker);
            }
        }
    }

    /**
     * A failed start shows an error and stops the share. On success, another user's share entry is
     * removed before my sharing flag is set, since only one share is shown at a time.
     */
    private void onMyShareStart(MeetingEvent.MyShareStart event) {
        if (event.rescode != 0) {
            MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.screen_share_api_failed));
            MsgManager.sendMsg("screen_share_stop");
        } else {
            //移除已有的共享
            MeetingUserInfo shareUser = mMeetingInfo.getShareInfo();
            if (shareUser != null) {
                removeMeetingUser(shareUser);
            }
            mMeetingInfo.setMyScreenSharing(true);
            MsgManager.sendMsg("screen_share_on_start");
        }
    }

    private void onMyShareStop(MeetingEvent.MyShareStop event) {
        mMeetingInfo.setMyScreenSharing(false);
        MsgManager.sendMsg("screen_share_on_stop");
    }

    private void onReceiveImMessage(MeetingEvent.ImMessage event) {
        // Messages carrying a meeting id other than the current one are dropped. The stored invite
        // code is attached to every accepted message.
        if (event.mid != mMeetingInfo.getMeetingId()) {
            LogKit.w("mid is wrong, ignore it!");
            return;
        }
        ChatMessage msg = new ChatMessage();
        msg.uid = event.uid;
        msg.dt = event.dt;
        msg.mid = event.mid;
        msg.text = event.text;
        msg.device = event.device;
        msg.inviteCode = mMeetingInfo.getInviteCode();
        mIMeetingListener.onReceiveIMMessage(msg);
    }

    /**
     * 判断是否是自己，否之更新状态并刷新页面
     *
     * @param event
     */
    private void onUserCameraChange(MeetingEvent.UserCamera event) {
        // Events for my own entry are ignored here, so my camera state is not overwritten by this
        // event. Users that are not found are ignored.
        MeetingUserInfo userInfo = mMeetingInfo.findMeetingUser(event.uid, event.dt);
        if (userInfo != null && !userInfo.isSelf()) {
            userInfo.setCameraStatus(event.camera);
            VideoMediator.getIViewManager().onUserCameraStatusChange(userInfo, event.camera);
            MsgManager.sendMsg("participant_update", 13L);
        }
    }

    private void onUserMicChange(MeetingEvent.UserMic event) {
        // Unlike the camera event, this also updates my own entry.
        MeetingUserInfo userInfo = mMeetingInfo.findMeetingUser(event.uid, event.dt);
        if (userInfo != null) {
            userInfo.setMicStatus(event.mic);
            VideoMediator.getIViewManager().onUserMicStatusChange(userInfo, event.mic);
            MsgManager.sendMsg("participant_update", 13L);
        }
    }

    private void onUserRoleChange(MeetingEvent.RoleChange event) {
        MeetingUserInfo userInfo = mMeetingInfo.findMeetingUser(event.uid, event.dt);
        if (userInfo != null) {
            userInfo.setRole(event.role);
            //自己的角色变更
            if (userInfo.isSelf) {
                MsgManager.sendMsg("meeting_admin_migrate", event.role);
                //自己被移交管理员
                if (event.role == 4 && !VideoMediator.getIHandleManager().getMeetingInfo().isCreator(userInfo.getUserId())) {
                    MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.admin_role_change_be_set));
                } else if (event.role == 4 && VideoMediator.getIHandleManager().getMeetingInfo().isCreator(userInfo.getUserId())) {
                    MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.admin_role_change_become));
                } else {
                    MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.admin_role_change_be_transferred));
                }
            } else {
                // 其他终端角色转移
                MeetingUserInfo myUser = mMeetingInfo.getMyUserInfo();
                if (myUser != null && myUser.isAdmin() && userInfo.isAdmin()) {
                    myUser.setRole(0);
                    VideoMediator.getIViewManager().onUserRoleChange(myUser, myUser.role);
                }
            }
            VideoMediator.getIViewManager().onUserRoleChange(userInfo, event.role);
            MsgManager.sendMsg("participant_update", 13L);
        }
    }

    private void onUserNoData(MeetingEvent.UserNoData event) {
        // Only errors 109 and 110 are forwarded; other no-data errors are ignored.
        if (event.error == 109 || event.error == 110) {
            mIMeetingListener.onMeetingNoData(event.uid, event.dt, event.error, event.mid);
        }
    }

    private void onMeetingPasswordChange(MeetingEvent.MeetingPassword event) {
        MsgManager.sendMsg("meeting_password_change", event.password);
    }

    private void onMeetingNameChange(MeetingEvent.MeetingName event) {
        MsgManager.sendMsg("meeting_name_change", event.name);
    }


    /**
     * Fills in only users whose name is still empty, so a repeated query does not overwrite names
     * or show toasts again. The share entry of the same uid gets the same name. The member count
     * is read once before the loop.
     */
    @Override
    public void onUserNameQuery(UserInfoBean result) {
        List<UserInfoBean.UsersBean> uinfos = result.getUinfos();
        if (uinfos != null) {
            MeetingInfo info = mMeetingInfo;
            int memberNum = info.getMeetingUserNum();
            MeetingUserInfo myInfo = info.getMyUserInfo();
            MeetingUserInfo shareInfo = info.getShareInfo();
            for (UserInfoBean.UsersBean user : uinfos) {
                MeetingUserInfo userInfo = info.findMeetingUser(user.getUid());
                if (userInfo != null && TextUtils.isEmpty(userInfo.userName)) {
                    String name = user.getDisplayName();
                    userInfo.userName = name;
                    userInfo.account = user.getAccount();
                    userInfo.headUrl = user.getAvarter();
                    VideoMediator.getIViewManager().onUserNameUpdate(userInfo, name);
                    if (shareInfo != null && shareInfo.userId == userInfo.userId) {
                        shareInfo.userName = name;
                        VideoMediator.getIViewManager().onUserNameUpdate(shareInfo, name);
                    }
                    MsgManager.sendMsg("update_user_name", userInfo.userId, name);

                    // Join toasts are skipped when the config turns them off and the meeting has
                    // more than 5 members. For example, with 6 members the name is still set, but
                    // no toast is shown.
                    if (!SMConfig.SHOW_USER_JOIN_LEAVE_TOAST && memberNum > 5) { //人数大于5人需要去掉提示
                        continue;
                    }
                    if (userInfo.isLateThan(myInfo)) { // 只提示进入会议后其他人的进入
                        MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.join_meeting_username, name));
                    }
                }
            }
        }
    }

}
