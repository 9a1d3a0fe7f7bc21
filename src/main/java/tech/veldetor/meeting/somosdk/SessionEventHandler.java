/*
 * Turns each raw meeting event, a numeric code plus a JSON detail string, into a typed event
 * object and routes it to an overridable callback. onEvent looks up the event class for the code
 * in a table filled by the constructor and parses the JSON on the calling thread. It then stamps
 * the code, meeting id and raw JSON onto the object and posts dispatchEvent to a main-looper
 * handler, so the callbacks it makes run on the main thread. dispatchEvent first updates the
 * shared SomoDataStore singleton for join, leave, share, IM and close events, then calls the
 * matching hook; meeting rules and ping status become mute and connection callbacks. Subclasses
 * override only the public hooks they need, each of which does nothing by default.
 */
package tech.veldetor.meeting.somosdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

import tech.veldetor.meeting.constants.meeting.session.RuleType;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.somosdk.constans.SelfShareState;
import tech.veldetor.meeting.somosdk.model.MeetingRule;

/**
 * 事件回调主要使用的类，通过实现此类来提供一些常用的事件回调接口。
 *
 */
@Keep
public abstract class SessionEventHandler implements SomoCallback {
    /**
     * Maps event codes to the class the JSON detail is parsed into. Several codes share one class:
     * 101, 102 and 107 all use UserLeave, 70 to 72 use HandEvent, 3 and 4 use ApiEvent, and 201
     * and 202 use ShareLeaveEvent. A code absent here is dropped by onEvent with a warning. The
     * table is filled once in the constructor and only read afterwards.
     */
    private SparseArray<Class<? extends SessionEvent.BaseEvent>> mEventClassMap = new SparseArray<>();
    /**
     * Bound to the main looper in the constructor; onEvent and postScreenShareEvent both post
     * through it, so their callbacks run on the main thread in posting order.
     */
    private Handler mUiHandler;

    /**
     * 会议事件通知回调
     *
     * @param mid    会议号 mid
     * @param event  通知事件的事件类型
     * @param detail 事件详情(json字符串)
     */
    @Override
    public final void onEvent(final long mid, @SessionEvent final int event, final String detail) {
        // Parsing runs on the calling thread before the post. It returns null both for unmapped
        // codes and for JSON that fails to parse, and both cases end here with only the warning
        // and no callback.
        final SessionEvent.BaseEvent eventObj = parseEvent(event, detail);
        if (eventObj == null) {
            LogKit.w("onMeetingEvent->event parse failed! mid:%d, eventType:%d, detail:%s", mid, event, detail);
            return;
        }
        // Assigned after parsing, so every dispatched event carries the code, meeting id and raw
        // JSON given to onEvent, whatever the JSON held.
        eventObj.eventType = event;
        eventObj.mid = mid;
        //将完整的JSON字符串赋值到detail变量供开发者处理
        eventObj.detail = detail;

        // User events are passed to SomoDataStore.fixAppUid before logging and before the post, so
        // the logged and dispatched object is the one that call has handled.
        if (eventObj instanceof SessionEvent.UserEvent) {
            SomoDataStore.getInstance().fixAppUid(((SessionEvent.UserEvent) eventObj));
        }

        //网络变化事件不打印日志
        if (event != 50) {
            LogKit.i("onMeetingEvent->%s", eventObj);
        }
        // Dispatch is deferred: onEvent returns before any callback runs, so a caller cannot
        // assume the hook has already fired when this method returns.
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(event, eventObj);
            }
        });
    }

    /**
     * Codes 10001 and 10002 are registered here but dispatchEvent has no case for them, and codes
     * 10 and 31 have empty cases, so those events are parsed and logged but reach no callback.
     */
    public SessionEventHandler() {
        //初始化事件类型对应事件对象类型
        mEventClassMap.put(0, SessionEvent.Init.class);
        mEventClassMap.put(-1, SessionEvent.Leave.class);
        mEventClassMap.put(1, SessionEvent.Create.class);
        mEventClassMap.put(2, SessionEvent.Join.class);
        mEventClassMap.put(9, SessionEvent.Close.class);
        mEventClassMap.put(6, SessionEvent.Error.class);
        mEventClassMap.put(100, SessionEvent.UserJoin.class);
        mEventClassMap.put(101, SessionEvent.UserLeave.class);
        mEventClassMap.put(107, SessionEvent.UserLeave.class);
        mEventClassMap.put(102, SessionEvent.UserLeave.class);
        mEventClassMap.put(106, SessionEvent.UserCameraChange.class);
        mEventClassMap.put(105, SessionEvent.UserMicChange.class);
        mEventClassMap.put(10, SessionEvent.CallResp.class);
        //入会通知
        mEventClassMap.put(10001, SessionEvent.CallIn.class);
        //入会ACK通知
        mEventClassMap.put(31, SessionEvent.CallAck.class);
        //入会ACK返回
        mEventClassMap.put(10002, SessionEvent.AckCallResp.class);
        mEventClassMap.put(200, SessionEvent.ShareJoinEvent.class);
        mEventClassMap.put(201, SessionEvent.ShareLeaveEvent.class);
        mEventClassMap.put(202, SessionEvent.ShareLeaveEvent.class);
        mEventClassMap.put(3, SessionEvent.ApiEvent.class);
        mEventClassMap.put(4, SessionEvent.ApiEvent.class);
        mEventClassMap.put(41, SessionEvent.ImMessage.class);
        mEventClassMap.put(360, SessionEvent.PingStatusChange.class);
        mEventClassMap.put(50, SessionEvent.NetChange.class);
        mEventClassMap.put(72, SessionEvent.HandEvent.class);
        mEventClassMap.put(70, SessionEvent.HandEvent.class);
        mEventClassMap.put(71, SessionEvent.HandEvent.class);
        mEventClassMap.put(5, SessionEvent.StatusChange.class);
        mEventClassMap.put(108, SessionEvent.Lock.class);
        mEventClassMap.put(203, SessionEvent.VideoError.class);
        mEventClassMap.put(109, SessionEvent.RuleChange.class);
        mEventClassMap.put(104, SessionEvent.RoleChange.class);
        mEventClassMap.put(25, SessionEvent.Speaker.class);
        mEventClassMap.put(65, SessionEvent.SessionPasswordChange.class);
        mEventClassMap.put(66, SessionEvent.SessionNameChange.class);
        mEventClassMap.put(29, SessionEvent.UserCount.class);
        mEventClassMap.put(382, SessionEvent.UserListRes.class);
        mEventClassMap.put(609, SessionEvent.VolumeChangeEvent.class);
        // Looper.getMainLooper works from any thread, so the handler may be constructed off the
        // main thread while its callbacks still run on the main thread.
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    private SessionEvent.BaseEvent parseEvent(@SessionEvent int event, String detail) {
        // SparseArray.get returns null for a code not in the table; for example, code 10003 yields
        // null here, and parseEvent returns null.
        Class<? extends SessionEvent.BaseEvent> eventClass = mEventClassMap.get(event);
        if (eventClass != null) {
            try {
                // Any parse exception is swallowed after its stack trace is printed; the caller
                // sees only null.
                return JsonKit.fromJson(detail, eventClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Each case casts baseEvent to the class registered for that code in the constructor. A new
     * code must be added to both places with the same class, since a mismatch throws
     * ClassCastException on the main thread.
     */
    private void dispatchEvent(@SessionEvent int event, @NonNull SessionEvent.BaseEvent baseEvent) {
        switch (event) {
            case 0: {
                onSDKInit((SessionEvent.Init) baseEvent);
            }
            break;
            case 1: {
                // The store is updated before the hook, so an override that reads SomoDataStore
                // sees the new session.
                SomoDataStore.getInstance().onSessionCreate((SessionEvent.Create) baseEvent);
                onSessionCreate((SessionEvent.Create) baseEvent);
            }
            break;
            case 2: {
                // Order: store the join, report the local join, then report the users already
                // present as one batch through onUserJoin. After that, each initial rule is
                // replayed through onSessionRuleChange, so mute callbacks fire as they do for live
                // rule changes. A null users or rules list skips only that step.
                SessionEvent.Join joinInfo = (SessionEvent.Join) baseEvent;
                SomoDataStore.getInstance().onSessionJoin(joinInfo);
                onSessionJoin(joinInfo);
                if (joinInfo.users != null) {
                    onUserJoin(joinInfo.users);
                }
                if (joinInfo.rules != null) {
                    for (MeetingRule rule : joinInfo.rules) {
                        onSessionRuleChange(rule);
                    }
                }
            }
            break;
            case 100: {
                // A single join is wrapped in a one-element list, so onUserJoin receives the same
                // shape as the batch sent after a local join.
                SomoDataStore.getInstance().onUserJoin((SessionEvent.UserJoin) baseEvent);
                onUserJoin(Collections.singletonList((SessionEvent.UserJoin) baseEvent));
            }
            break;
            case 101: {
                // The three leave codes share handUserLeave and differ only in the reason stored
                // on the event: NORMAL for 101, USER_EXPIRE for 102 and USER_KICKED for 107.
                handUserLeave((SessionEvent.UserLeave) baseEvent, SomoConstants.LeaveReason.NORMAL);
            }
            break;
            case 102: {
                handUserLeave((SessionEvent.UserLeave) baseEvent, SomoConstants.LeaveReason.USER_EXPIRE);
            }
            break;
            case 107: {
                handUserLeave((SessionEvent.UserLeave) baseEvent, SomoConstants.LeaveReason.USER_KICKED);
            }
            break;
            case 105: {
                onUserMicChange(Collections.singletonList((SessionEvent.UserMicChange) baseEvent));
            }
            break;
            case 106: {
                // Camera changes for the local user are dropped; the return leaves dispatchEvent
                // with no callback. Mic changes (105) are not filtered this way.
                String selfSomoUid = SomoVariable.getSomoUid();
                SessionEvent.UserCameraChange cameraChange = (SessionEvent.UserCameraChange) baseEvent;
                //ignore self camera status change
                if (TextUtils.equals(cameraChange.somoUid, selfSomoUid)) {
                    return;
                }
                onUserCameraChange(Collections.singletonList(cameraChange));
            }
            break;
            case 6: {
                SessionEvent.Error errorEvent = (SessionEvent.Error) baseEvent;
                onSessionError(errorEvent);
                // For error code 2002 the handler also reports a close after onSessionError, using
                // a Close built here with reason NORMAL. This path does not call
                // SomoDataStore.onSessionLeave, which code 9 does.
                if (errorEvent.error == 2002) {
                    SessionEvent.Close close = new SessionEvent.Close();
                    close.reason = SomoConstants.CloseReason.NORMAL;
                    onSessionClose(close);
                }
            }
            break;
            case 200: {
                SomoDataStore.getInstance().onShareStart((SessionEvent.UserEvent) baseEvent);
                onShareJoin((SessionEvent.ShareJoinEvent) baseEvent);
            }
            break;
            case 201: {
                // Both share-leave codes clear the stored share before the hook, and the result of
                // setReason is passed on: NORMAL for 201, USER_KICKED for 202.
                SomoDataStore.getInstance().onShareStop();
                onShareLeave(((SessionEvent.ShareLeaveEvent) baseEvent).setReason(SomoConstants.ShareLeaveReason.NORMAL));
            }
            break;
            case 202: {
                SomoDataStore.getInstance().onShareStop();
                onShareLeave(((SessionEvent.ShareLeaveEvent) baseEvent).setReason(SomoConstants.ShareLeaveReason.USER_KICKED));
            }
            break;
            case 9: {
                // Close (9) and local leave (-1) both clear session state in the store before
                // their hooks run.
                SomoDataStore.getInstance().onSessionLeave();
                onSessionClose((SessionEvent.Close) baseEvent);
            }
            break;
            case 109: {
                // Live rule changes take the same path as the rules replayed after a local join.
                onSessionRuleChange(MeetingRule.fromRuleEvent((SessionEvent.RuleChange) baseEvent));
            }
            break;
            case 3: {
                // Codes 3 and 4 become a SHARE_STATE self-share event carrying the API result
                // code, with true for 3 and false for 4.
                onSelfShareEvent(new SessionEvent.SelfShareEvent(SelfShareState.SHARE_STATE, true, ((SessionEvent.ApiEvent) baseEvent).rescode));
            }
            break;
            case 4: {
                onSelfShareEvent(new SessionEvent.SelfShareEvent(SelfShareState.SHARE_STATE, false, ((SessionEvent.ApiEvent) baseEvent).rescode));
            }
            break;
            case -1: {
                SomoDataStore.getInstance().onSessionLeave();
                onSessionLeave((SessionEvent.Leave) baseEvent);
            }
            break;
            case 25: {
                onSpeakerChange((SessionEvent.Speaker) baseEvent);
            }
            break;
            // Code 10 is parsed and logged but makes no callback.
            case 10: {

            }
            break;
            case 5: {
                onSessionStatusChange((SessionEvent.StatusChange) baseEvent);
            }
            break;
            case 50: {
                onNetChange((SessionEvent.NetChange) baseEvent);
            }
            break;
            case 41: {
                // The message passes through the data store, and the object it returns is what is
                // dispatched; that object's appUid fills the textSomoUid parameter.
                SessionEvent.ImMessage imMessage = SomoDataStore.getInstance().onImMsg((SessionEvent.ImMessage) baseEvent);
                onTextMsg(imMessage.appUid, imMessage);
            }
            break;
            case 70: {
                // Codes 70, 72 and 71 share one event class but go to three separate hooks.
                onHandRequest((SessionEvent.HandEvent) baseEvent);
            }
            break;
            case 72: {
                onHandEvent((SessionEvent.HandEvent) baseEvent);
            }
            break;
            case 71: {
                onHandApprove((SessionEvent.HandEvent) baseEvent);
            }
            break;
            case 108: {
                onSessionLock((SessionEvent.Lock) baseEvent);
            }
            break;
            case 360: {
                // Ping updates are not exposed directly; handPingStatus turns them into
                // onConnectionStateChanged calls.
                handPingStatus((SessionEvent.PingStatusChange) baseEvent);
            }
            break;
            case 203: {
                SessionEvent.VideoError videoError = ((SessionEvent.VideoError) baseEvent);
                // Error code 109 goes to onVideoError and every other code goes to onShareError.
                if (videoError.error == 109) {
                    onVideoError(videoError);
                } else {
                    onShareError(videoError);
                }
            }
            break;
            case 104: {
                onUserRoleChange((SessionEvent.RoleChange) baseEvent);
            }
            break;
            // Code 31 is parsed and logged but makes no callback.
            case 31: {

            }
            break;
            case 65: {
                onSessionPasswordChange((SessionEvent.SessionPasswordChange) baseEvent);
            }
            break;
            case 66: {
                onSessionNameChange((SessionEvent.SessionNameChange) baseEvent);
            }
            break;
            case 29: {
                onUserCountChanged((SessionEvent.UserCount) baseEvent);
            }
            break;
            case 382: {
                onUserListRes((SessionEvent.UserListRes) baseEvent);
            }
            break;
            case 609: {
                onUserVolumeChange((SessionEvent.VolumeChangeEvent) baseEvent);
            }
            break;
        }
    }

    /**
     * Leave events naming the local user are ignored unless the reason is USER_KICKED, so a kick
     * of the local user still reaches the data store and onUserLeave. The reason is written onto
     * the event after the store update and before the hook.
     */
    private void handUserLeave(SessionEvent.UserLeave userLeave, int reason) {
        if (reason != SomoConstants.LeaveReason.USER_KICKED && TextUtils.equals(SomoVariable.getSomoUid(), userLeave.somoUid)) {
            LogKit.i("ignore self leave event!!!");
            return;
        }
        SomoDataStore.getInstance().onUserLeave(userLeave);
        userLeave.reason = reason;
        onUserLeave(Collections.singletonList(userLeave));
    }

    /**
     * Raises a self-share event from any thread. It logs the event and delivers it on the main
     * thread as onEvent does, without going through the data store.
     */
    protected void postScreenShareEvent(final SessionEvent.SelfShareEvent selfShareEvent) {
        LogKit.i("event = %s", selfShareEvent);
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                onSelfShareEvent(selfShareEvent);
            }
        });
    }

    //-----------------------通知----------------------------

    /**
     * 视频播放信息回调
     *
     * @param event 监听事件详情
     */
    public void onVideoPlayInfo(SessionEvent.VideoPlayInfo event) {
    }

    /**
     * 共享播放信息回调
     *
     * @param event 监听事件详情
     */
    public void onSharePlayInfo(SessionEvent.VideoPlayInfo event) {
    }

    /**
     * 用户音量发生改变
     *
     * @param change
     */
    public void onUserVolumeChange(SessionEvent.VolumeChangeEvent change) {
    }

    /**
     * 用户列表回调，不推荐使用，直接采用SDK的用户缓存
     *
     * @param res
     */
    @Deprecated
    public void onUserListRes(SessionEvent.UserListRes res) {
    }

    /**
     * 视频分享相关的错误
     *
     * @param videoError
     */
    public void onShareError(SessionEvent.VideoError videoError) {
    }

    /**
     * 远端分享退出
     *
     * @param leaveEvent
     */
    public void onShareLeave(SessionEvent.ShareLeaveEvent leaveEvent) {
    }

    /**
     * 远端分享进入
     *
     * @param joinEvent
     */
    public void onShareJoin(SessionEvent.ShareJoinEvent joinEvent) {
    }

    /**
     * 与服务器连接状态改变 {@link SomoConstants.ConnectionState}
     *
     * @param state
     */
    public void onConnectionStateChanged(@SomoConstants.ConnectionState int state, int reason) {
    }

    /**
     * 收到文本消息
     *
     * @param textSomoUid 消息发送的用户
     * @param msg         消息内容
     */
    public void onTextMsg(@Nullable String textSomoUid, SessionEvent.ImMessage msg) {
    }

    /**
     * 用户举手申请主持人举手，不再推荐使用，使用 {@link #onHandEvent(SessionEvent.HandEvent)} 作为举手事件
     *
     * @param event
     */
    @Deprecated
    public void onHandRequest(SessionEvent.HandEvent event) {
    }

    /**
     * 主持人审核用户举手事件
     *
     * @param event
     */
    @Deprecated
    public void onHandEvent(SessionEvent.HandEvent event) {
    }

    /**
     * 主持人已同意用户举手，不再推荐使用，使用 {@link #onHandEvent(SessionEvent.HandEvent)} 作为举手事件
     *
     * @param event
     */
    @Deprecated
    public void onHandApprove(SessionEvent.HandEvent event) {
    }

    /**
     * 自己分享相关的事件
     *
     * @param event
     */
    public void onSelfShareEvent(SessionEvent.SelfShareEvent event) {
    }

    /**
     * 收到会议锁住的通知
     *
     * @param event
     */
    public void onSessionLock(SessionEvent.Lock event) {
    }

    /**
     * 网络状态变化回调
     *
     * @param event
     */
    public void onNetChange(SessionEvent.NetChange event) {
    }

    /**
     * Applies one meeting rule. The value is a number for MIC_MUTE_ALL and a JSON uid array for the
     * others. A malformed value is caught, so that rule makes no callback. Unknown rule codes are
     * ignored.
     */
    private void onSessionRuleChange(MeetingRule rule) {
        // A fresh list for each rule; transUserList fills it before it is wrapped in the change
        // event handed to the hook.
        LinkedList<String> userid = new LinkedList<>();
        try {
            switch (rule.rule) {
                case RuleType.MIC_MUTE_ALL: {
                    int muteState = Integer.parseInt(rule.value);
                    // The store is updated before the callback, so an override that reads the
                    // mute-all state there sees the new value.
                    SomoDataStore.getInstance().setSessionAllMuteState(muteState);
                    onMuteAllStateChange(new SessionEvent.MuteStateChange(muteState));
                }
                break;
                // MIC_MUTE_LIST and CLOSE_MIC both mute audio, and OPEN_MIC unmutes it.
                case RuleType.MIC_MUTE_LIST:
                case RuleType.CLOSE_MIC: {
                    // If the value is not a JSON array, the JSONException thrown here is caught
                    // below, and neither this rule's store update nor its hook runs.
                    transUserList(userid, new JSONArray(rule.value));
                    onMuteUserAudio(new SessionEvent.MuteAudioChange(true, userid));
                }
                break;
                case RuleType.OPEN_MIC: {
                    transUserList(userid, new JSONArray(rule.value));
                    onMuteUserAudio(new SessionEvent.MuteAudioChange(false, userid));
                }
                break;
                // CLOSE_CAMERA mutes video and OPEN_CAMERA unmutes it.
                case RuleType.CLOSE_CAMERA:
                case RuleType.OPEN_CAMERA: {
                    transUserList(userid, new JSONArray(rule.value));
                    // true for CLOSE_CAMERA, false for OPEN_CAMERA.
                    onMuteUserVideo(new SessionEvent.MuteVideoChange(rule.rule == RuleType.CLOSE_CAMERA ? true : false, userid));
                }
                break;
                default: {
                    //other rule type
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends the app uid of the cached user for each non-zero somo uid in the array. For example,
     * [1001, 0, 1002] looks up "1001" and "1002" and adds two entries. An exception from the
     * lookup reaches the catch in onSessionRuleChange, which drops that rule's callback.
     */
    private void transUserList(List<String> uidList, JSONArray dataInfo) {
        long uid;
        for (int i = 0, len = dataInfo.length(); i < len; i++) {
            // optLong with a default of 0 also yields 0 for an entry that cannot be read as a
            // number, so such entries are skipped like a literal 0.
            uid = dataInfo.optLong(i, 0);
            if (uid != 0) {
                uidList.add(SomoDataStore.getCacheUserBySomoUid(String.valueOf(uid)).getAppUid());
            }
        }
    }

    /**
     * 用户视频权限变更
     *
     * @param change
     */
    public void onMuteUserVideo(SessionEvent.MuteVideoChange change) {
    }

    /**
     * 用户声音权限变更
     *
     * @param change
     */
    public void onMuteUserAudio(SessionEvent.MuteAudioChange change) {
    }

    /**
     * 所有用户说话权限变更
     *
     * @param muteStateChange
     */
    public void onMuteAllStateChange(SessionEvent.MuteStateChange muteStateChange) {
    }

    /**
     * Ping 状态变化，失败次数达到5次时回调断开，之后恢复时回调重连
     *
     * @param status
     */
    private void handPingStatus(SessionEvent.PingStatusChange status) {
        // Status 0 is a successful ping. A reconnect is reported only when the stored count is
        // 5 or more. Each failure at 5 or more reports a disconnect again. For example, failures 1
        // to 5 give one disconnect at 5, and a following success reports a reconnect. If failures
        // reach 6 first, the later success also reports a reconnect.
        if (status.status == 0) {
            if (SomoDataStore.getInstance().getLastPingTryTimes() >= 5) {
                onConnectionStateChanged(SomoConstants.ConnectionState.STATE_RECONNECTED, 0);
            }
        } else if (status.try_times >= 5) {
            onConnectionStateChanged(SomoConstants.ConnectionState.STATE_DISCONNECTED, 0);
        }
        // Written after both checks, so the success check reads the count stored by the previous
        // ping event rather than this one.
        SomoDataStore.getInstance().setLastPingTryTimes(status.try_times);
    }

    /**
     * 返回初始化信息
     *
     * @param event
     * @see SomoCallback#onEvent(long mid, int, String detail)
     */
    public void onSDKInit(SessionEvent.Init event) {
    }

    /**
     * 自己离开会议室
     *
     * @param leave
     * @see SomoCallback#onEvent(long mid, int, String detail)
     */
    public void onSessionLeave(SessionEvent.Leave leave) {
    }

    /**
     * 别人加入会议室
     *
     * @param joinInfos
     * @see SomoCallback#onEvent(long mid, int, String detail)
     */
    public void onUserJoin(List<SessionEvent.UserJoin> joinInfos) {
    }

    /**
     * 别人离开会议室 详见{@link SessionEvent.UserLeave#reason}
     *
     * @param leaveList
     * @see SomoCallback#onEvent(long mid, int, String detail)
     */
    public void onUserLeave(List<SessionEvent.UserLeave> leaveList) {
    }

    /**
     * 会议室创建
     *
     * @param create
     * @see SomoCallback#onEvent(long mid, int, String detail)
     */
    public void onSessionCreate(SessionEvent.Create create) {
    }

    /**
     * 会议被关闭了  详细原因见 {@link SessionEvent.Close#reason}
     * 详见 {@link SomoConstants.CloseReason}
     *
     * @param event
     * @see SomoCallback#onEvent(long mid, int, String detail)
     */
    public void onSessionClose(SessionEvent.Close event) {
    }

    /**
     * 自己加入会议室
     *
     * @param joinInfo
     * @see SomoCallback#onEvent(long mid, int, String detail)
     */
    public void onSessionJoin(SessionEvent.Join joinInfo) {
    }

    /**
     * 用户摄像头状态通知
     *
     * @param cameraChangeList
     */
    public void onUserCameraChange(List<SessionEvent.UserCameraChange> cameraChangeList) {
    }

    /**
     * 用户话筒状态通知
     *
     * @param userMicChangeList
     */
    public void onUserMicChange(List<SessionEvent.UserMicChange> userMicChangeList) {
    }

    /**
     * 会议状态发生改变
     *
     * @param result
     */
    public void onSessionStatusChange(SessionEvent.StatusChange result) {
    }

    /**
     * 视频错误回调
     *
     * @param videoError result
     */
    public void onVideoError(SessionEvent.VideoError videoError) {
    }

    /**
     * 会议错误
     *
     * @param error
     */
    public void onSessionError(SessionEvent.Error error) {
    }

    /**
     * 角色变更
     *
     * @param roleChange
     */
    public void onUserRoleChange(SessionEvent.RoleChange roleChange) {
    }

    /**
     * 会议声音监控
     *
     * @param speaker
     */
    public void onSpeakerChange(SessionEvent.Speaker speaker) {
    }

    /**
     * 密码发生更改通知
     *
     * @param passwordChange
     */
    public void onSessionPasswordChange(SessionEvent.SessionPasswordChange passwordChange) {
    }

    /**
     * 名称发生更改通知
     *
     * @param nameChange
     */
    public void onSessionNameChange(SessionEvent.SessionNameChange nameChange) {
    }

    /**
     * 用户个数出现变化
     *
     * @param userCount
     */
    public void onUserCountChanged(SessionEvent.UserCount userCount) {
    }
}
