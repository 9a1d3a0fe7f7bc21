/*
 * Relays meeting events from whatever raises them to any number of registered listeners, and is
 * itself a MeetingListener, so one instance can be handed to the event source. Each callback logs
 * through LogKit, with one exception, then loops over the copy-on-write list calling the same
 * method on every listener in turn. Beyond the list, the only shared state is the last attached
 * MeetingInfo. It is replayed to each new listener as it registers, and it stands in for the
 * argument in the share, password, name, user-count and hand callbacks. A failed join shows a
 * toast before dispatch, and a lock change posts a toast message through MsgManager.
 */
package tech.veldetor.meeting.listener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.somosdk.SessionEvent;

/**
 * Fans every MeetingListener callback out to the registered listeners in registration order,
 * logging each event first. A listener that throws stops delivery to the listeners after it for
 * that event.
 */
public class MeetingListenerManager implements MeetingListener {
    /**
     * Built once in the constructor and never reassigned, so it is never null. Listeners are held
     * strongly until removed or cleared.
     */
    private List<MeetingListener> mMeetingListeners;
    /**
     * Null until the first onMeetingInfoAttached call, and only that callback writes it.
     * addMeetingListener reads it, and so do the callbacks that forward the stored info in place
     * of their argument.
     */
    private MeetingInfo mMeetingInfo;

    /**
     * Holds the single manager for the whole process. Every caller of getInstance shares its
     * listener list and stored meeting info.
     */
    private static MeetingListenerManager sInstance;
    /**
     * Created on the first call, and the same instance is returned afterward.
     */
    public static MeetingListenerManager getInstance() {
        if (sInstance == null) {
            sInstance = new MeetingListenerManager();
        }
        return sInstance;
    }

    private MeetingListenerManager() {
        // The constructor records itself as the instance as soon as it is built. Since the
        // constructor is private, getInstance is the only way one is made, and that method then
        // stores the same object again.
        sInstance = this;

        // Copy-on-write lets a listener add or remove listeners from inside a callback. The
        // running loop keeps its snapshot, so a listener added during dispatch misses the current
        // event.
        mMeetingListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * The manager does no work of its own on register or unregister.
     */
    @Override
    public void onListenerRegister() {

    }

    @Override
    public void onListenerUnregister() {

    }

    /**
     * The listener is in the list before its register hook runs. It is then handed the current
     * meeting info, which is null until onMeetingInfoAttached has been called. Adding the same
     * listener twice makes it receive every event twice.
     */
    public void addMeetingListener(MeetingListener meetingListener) {
        // Logs the listener object itself, so the log shows whatever its string form gives.
        LogKit.i(meetingListener);
        mMeetingListeners.add(meetingListener);
        // The register hook runs before the replay on the next line. For example, a listener added
        // before any meeting is attached gets onListenerRegister and then
        // onMeetingInfoAttached(null).
        meetingListener.onListenerRegister();
        meetingListener.onMeetingInfoAttached(mMeetingInfo);
    }

    /**
     * Removes only the first occurrence of a duplicate. The unregister hook runs even if the
     * listener was never in the list.
     */
    public void removeMeetingListener(MeetingListener meetingListener) {
        LogKit.i(meetingListener);
        // Matching is by equals, and the boolean that remove returns is ignored, so a missing
        // listener causes no error here.
        mMeetingListeners.remove(meetingListener);
        meetingListener.onListenerUnregister();
    }

    /**
     * Listeners are dropped without their onListenerUnregister hook being called.
     */
    public void clearListeners(){
        // The stored meeting info is kept, so listeners added after a clear still get the last
        // attached info replayed.
        mMeetingListeners.clear();
    }

    @Override
    public void onSdkInit(int recode, String somoUid) {
        // Both values are forwarded unchanged. No check on recode is made here, so listeners
        // decide what a nonzero code means.
        LogKit.i("recode=%d, somoUid=%s", recode, somoUid);
        // Each loop walks the snapshot taken when iteration starts, so a listener removed during
        // this event still receives it if it comes later in that snapshot.
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onSdkInit(recode, somoUid);
        }
    }

    @Override
    public void onMeetingInfoAttached(MeetingInfo meetingInfo) {
        LogKit.i("meetingInfo=%s", meetingInfo);
        // Stored before fan-out so that listeners added later get it replayed in
        // addMeetingListener. Detach does not clear it, so it keeps the last attached value.
        mMeetingInfo = meetingInfo;
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingInfoAttached(meetingInfo);
        }
    }

    @Override
    public void onMeetingInfoDetached(MeetingInfo meetingInfo) {
        LogKit.i("meetingInfo=%s", meetingInfo);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingInfoDetached(meetingInfo);
        }
    }

    /**
     * Unlike onJoinRes, a nonzero recode here raises no toast, and listeners receive the code as
     * is.
     */
    @Override
    public void onCreateRes(MeetingInfo meetingInfo, int recode) {
        // meetingInfo must be non-null, since it is read here before dispatch.
        LogKit.i("recode=%d, inviteCode=%s, mid=%d", recode, meetingInfo.getInviteCode(), meetingInfo.getMeetingId());
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onCreateRes(meetingInfo, recode);
        }
    }

    @Override
    public void onJoinRes(MeetingInfo meetingInfo, int recode, boolean fromReconnectFailure) {
        // meetingInfo must be non-null here too, because its invite code and id are read for the
        // log before any branch or dispatch.
        LogKit.i("recode=%d, inviteCode=%s, mid=%d, rejoin=%b", recode, meetingInfo.getInviteCode(), meetingInfo.getMeetingId(), fromReconnectFailure);
        // Any nonzero code shows a toast before listeners are told. Codes 1, 2001 to 2004 and 2011
        // get their own text, and every other nonzero code gets the generic one.
        if (recode != 0) {
            //进入会议室失败
            String desc;
            // The tests run in order. For example, recode 2002 fails the first two tests and
            // matches the third, while recode 2005 fails all six and takes the generic text.
            if (recode == 1) {
                desc = "进入会议室失败，请重试";
            } else if (recode == 2001) {
                desc = "会议不存在，请检查会议号";
            } else if (recode == 2002) {
                desc = "会议已结束";
            } else if (recode == 2003) {
                desc = "会议室人数已满";
            } else if (recode == 2004) {
                desc = "会议已锁定，请联系管理员";
            } else if (recode == 2011) {
                desc = "会议密码错误";
            } else {
                desc = "加入会议失败";
            }
            // One toast per failed event, however many listeners are registered. Recode 0 skips
            // the whole block and shows nothing.
            ToastKit.showInfo(desc);
        }
        // Listeners are told on success and on failure alike, with recode and fromReconnectFailure
        // passed through untouched.
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onJoinRes(meetingInfo, recode, fromReconnectFailure);
        }
    }

    @Override
    public void onMeetingClose(MeetingInfo meetingInfo, int reason) {
        // Plain concatenation with no separator, so reason 3 is logged as reason3.
        LogKit.i("reason"+ reason);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingClose(meetingInfo, reason);
        }
    }

    @Override
    public void onMeetingLeaveStart(MeetingInfo meetingInfo) {
        // The three leave callbacks pass the argument meetingInfo on, not the stored one, and none
        // of them touches mMeetingInfo.
        LogKit.i(meetingInfo);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingLeaveStart(meetingInfo);
        }
    }

    @Override
    public void onMeetingLeaveComplete(MeetingInfo meetingInfo) {
        LogKit.i(meetingInfo);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingLeaveComplete(meetingInfo);
        }
    }

    @Override
    public void onMeetingLeaveFail(MeetingInfo meetingInfo, int error) {
        // Only meetingInfo is logged. The error code reaches the listeners but not the log.
        LogKit.i(meetingInfo);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingLeaveFail(meetingInfo, error);
        }
    }

    @Override
    public void onMeetingError(MeetingInfo meetingInfo, int error) {
        // The meetingInfo argument is not read here, so a null one passes straight through to the
        // listeners.
        LogKit.i("error="+error);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingError(meetingInfo, error);
        }
    }

    @Override
    public void onMeetingLock(MeetingInfo meetingInfo, boolean isLock) {
        LogKit.i("lock="+isLock);
        // The toast text is posted through MsgManager before the listeners are told.
        MsgManager.sendMsg("meeting_toast", isLock?"当前会议已锁定，其他人不能再加入此会议":"该会议已解锁");
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingLock(meetingInfo, isLock);
        }
    }

    @Override
    public void onMeetingTimeUpdate(MeetingInfo meetingInfo, long startTime) {
        // startTime is forwarded as the same long value that was logged, with no conversion.
        LogKit.i("startTime="+startTime);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingTimeUpdate(meetingInfo, startTime);
        }
    }

    /**
     * isKick is an int rather than a boolean. It is logged with %d and handed on unchanged.
     */
    @Override
    public void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int isKick) {
        // meetingUserInfo must be non-null here and in the other per-user callbacks that log its
        // id. Otherwise the call throws before any listener runs.
        LogKit.i("uid=%d, isKick=%d", meetingUserInfo.getUserId(), isKick);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserRemove(meetingInfo, meetingUserInfo, isKick);
        }
    }

    @Override
    public void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {
        LogKit.i("uid=%d", meetingUserInfo.getUserId());
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserAdd(meetingInfo, meetingUserInfo);
        }
    }

    @Override
    public void onUserUpdate(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {
        LogKit.i("uid=%d", meetingUserInfo.getUserId());
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserUpdate(meetingInfo, meetingUserInfo);
        }
    }

    @Override
    public void onUserVideoPlay(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int width, int height) {
        // width and height are passed on without any range check, so zero or negative sizes reach
        // the listeners as given.
        LogKit.i("uid=%d, width=%d, height=%d", meetingUserInfo.getUserId(), width, height);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserVideoPlay(meetingInfo, meetingUserInfo, width, height);
        }
    }

    @Override
    public void onUserVideoDebug(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, HashMap<String, String> hashMap) {
        // The map itself is not logged. The same HashMap object goes to every listener, so a
        // change one listener makes to it is visible to the listeners after it.
        LogKit.i("uid=%d", meetingUserInfo.getUserId());
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserVideoDebug(meetingInfo, meetingUserInfo, hashMap);
        }
    }

    @Override
    public void onUserNoVideo(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {
        LogKit.i("uid=%d", meetingUserInfo.getUserId());
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserNoVideo(meetingInfo, meetingUserInfo);
        }
    }

    @Override
    public void onMeKick(MeetingInfo meetingInfo, int reason) {
        // Only the reason is logged, and the meetingInfo argument is forwarded as received.
        LogKit.i("reason=%d", reason);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeKick(meetingInfo, reason);
        }
    }

    @Override
    public void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, boolean isMe) {
        // meetingUserInfo may be null here. The log then shows 0, and listeners receive the null
        // as is.
        LogKit.i("uid=%d", meetingUserInfo != null ? meetingUserInfo.getUserId() : 0L);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onSpeakerChanged(meetingInfo, meetingUserInfo, isMe);
        }
    }

    @Override
    public void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int state) {
        // The camera, mic and role callbacks log the whole user object rather than calling
        // getUserId, and their state or role value is left out of the log.
        LogKit.i(meetingUserInfo);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserCameraChanged(meetingInfo, meetingUserInfo, state);
        }
    }

    @Override
    public void onUserMicChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int state) {
        LogKit.i(meetingUserInfo);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserMicChanged(meetingInfo, meetingUserInfo, state);
        }
    }

    @Override
    public void onUserRoleChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int role) {
        LogKit.i(meetingUserInfo);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserRoleChanged(meetingInfo, meetingUserInfo, role);
        }
    }

    @Override
    public void onMicMuteAll(MeetingInfo meetingInfo, int isMute) {
        // isMute is an int flag, logged with %d and forwarded unchanged.
        LogKit.i("muteAll=%d", isMute);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMicMuteAll(meetingInfo, isMute);
        }
    }

    @Override
    public void onMyMicRuleChanged(MeetingInfo meetingInfo, boolean mute) {
        // The boolean is labelled muteByAdmin in the log but is passed on to listeners as the mute
        // argument.
        LogKit.i("muteByAdmin=%b", mute);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMyMicRuleChanged(meetingInfo, mute);
        }
    }

    @Override
    public void onMyCameraRuleChanged(MeetingInfo meetingInfo, boolean canOpen) {
        LogKit.i("openCamera=%b", canOpen);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMyCameraRuleChanged(meetingInfo, canOpen);
        }
    }

    @Override
    public void onReceiveIm(MeetingInfo meetingInfo, ChatMessage imMsg) {
        // Logs the chat message object itself. The same ChatMessage instance then goes to every
        // listener.
        LogKit.i(imMsg);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onReceiveIm(meetingInfo, imMsg);
        }
    }

    @Override
    public void onSpeakerphoneEnableChanged(MeetingInfo meetingInfo, boolean enabled) {
        LogKit.i("enabled=%b", enabled);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onSpeakerphoneEnableChanged(meetingInfo, enabled);
        }
    }

    @Override
    public void onMyShareStart(MeetingInfo meetingInfo, int resCode) {
        LogKit.i("rescode=%d", resCode);
        for (MeetingListener meetingListener : mMeetingListeners) {
            // Forwards the stored mMeetingInfo, not the argument, so listeners see the last
            // attached info, or null if none was attached. The same holds for the other share
            // callbacks and for the password, name, user-count and hand callbacks.
            meetingListener.onMyShareStart(mMeetingInfo, resCode);
        }
    }

    @Override
    public void onMyShareStop(MeetingInfo meetingInfo, int resCode) {
        LogKit.i("rescode=%d", resCode);
        for (MeetingListener meetingListener : mMeetingListeners) {
            // Like onMyShareStart, this forwards the stored mMeetingInfo, so a stop that arrives
            // after a different info was attached reports that newer info.
            meetingListener.onMyShareStop(mMeetingInfo, resCode);
        }
    }

    @Override
    public void onMyShareKick(MeetingInfo meetingInfo, int reason) {
        LogKit.i("kickReason=%d", reason);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMyShareKick(mMeetingInfo, reason);
        }
    }

    @Override
    public void onMyShareState(MeetingInfo meetingInfo, SessionEvent.SelfShareEvent selfShareEvent) {
        LogKit.i("event=%s", selfShareEvent);
        for (MeetingListener meetingListener : mMeetingListeners) {
            // The event is logged through %s, so the log shows its string form. The event object
            // itself is what listeners receive.
            meetingListener.onMyShareState(mMeetingInfo, selfShareEvent);
        }
    }

    @Override
    public void onShareStart(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {
        // Unlike the onMyShare callbacks, the other-user share callbacks forward their own
        // meetingInfo argument, and they need a non-null meetingUserInfo for the log.
        LogKit.i("uid=%d", meetingUserInfo.getUserId());
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onShareStart(meetingInfo, meetingUserInfo);
        }
    }

    @Override
    public void onShareStop(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, boolean isMine) {
        LogKit.i("uid=%d", meetingUserInfo.getUserId());
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onShareStop(meetingInfo, meetingUserInfo, isMine);
        }
    }

    @Override
    public void onMeetingPasswordChanged(MeetingInfo meetingInfo, String newPassword) {
        // Only the fact of the change is logged, which keeps the password value out of the log.
        LogKit.i("newPassword changed");
        for (MeetingListener meetingListener : mMeetingListeners) {
            // Although the value is kept out of the log, it is still handed in full to every
            // listener.
            meetingListener.onMeetingPasswordChanged(mMeetingInfo, newPassword);
        }
    }

    @Override
    public void onMeetingNameChanged(MeetingInfo meetingInfo, String newName) {
        LogKit.i("newName=%s", newName);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingNameChanged(mMeetingInfo, newName);
        }
    }

    @Override
    public void onUserCountChanged(MeetingInfo meetingInfo, int userCount) {
        // The count is forwarded with the stored info, not the argument. A count that arrives
        // before any attach therefore reaches listeners with a null meeting info.
        LogKit.i("userCount=%s", userCount);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserCountChanged(mMeetingInfo, userCount);
        }
    }

    @Override
    public void onUserHandStateChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int handState) {
        LogKit.i("uid=%d, state=%d", meetingUserInfo.getUserId(), handState);
        for (MeetingListener meetingListener : mMeetingListeners) {
            // Only the meeting info is swapped for the stored one. meetingUserInfo is the argument
            // and must be non-null for the log above.
            meetingListener.onUserHandStateChanged(mMeetingInfo, meetingUserInfo, handState);
        }
    }

    @Override
    public void onUserHandRequest(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int handState) {
        LogKit.i("uid=%d, handAction=%d", meetingUserInfo.getUserId(), handState);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserHandRequest(mMeetingInfo, meetingUserInfo, handState);
        }
    }

    @Override
    public void onUserHandApprove(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int handState) {
        LogKit.i("uid=%d, handAction=%d", meetingUserInfo.getUserId(), handState);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserHandApprove(mMeetingInfo, meetingUserInfo, handState);
        }
    }

    @Override
    public void onMeetingModeChanged(MeetingInfo meetingInfo, int roomType, int oldRoomType) {
        // Both the new and the old room type are forwarded in that order, and the argument
        // meetingInfo is passed as received.
        LogKit.i("newMode=%d, oldMode=%d", roomType, oldRoomType);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onMeetingModeChanged(meetingInfo, roomType, oldRoomType);
        }
    }

    @Override
    public void onUserVolumeChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int volume) {
        // This is the only dispatching callback that logs nothing. It also never reads
        // meetingUserInfo, so a null user passes straight through to the listeners.
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onUserVolumeChanged(meetingInfo, meetingUserInfo, volume);
        }
    }

    @Override
    public void onFilterNoVideoUserChanged(MeetingInfo meetingInfo, boolean isFilter) {
        // The flag is logged under a different name than the parameter, and the argument
        // meetingInfo is forwarded as received.
        LogKit.i("filterNoVideoUser=%b", isFilter);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onFilterNoVideoUserChanged(meetingInfo, isFilter);
        }
    }

    @Override
    public void onVideoHdModeChanged(MeetingInfo meetingInfo, boolean isSupport) {
        // Like the mode and filter callbacks, this forwards the argument meetingInfo rather than
        // the stored mMeetingInfo.
        LogKit.i("hd=%b", isSupport);
        for (MeetingListener meetingListener : mMeetingListeners) {
            meetingListener.onVideoHdModeChanged(meetingInfo, isSupport);
        }
    }
}
