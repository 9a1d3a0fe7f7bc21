/*
 * Gives a method body for each MeetingListener callback, and every one of them does nothing. A
 * caller can therefore subclass it, override only the events it cares about, and still register
 * the result anywhere a full MeetingListener is expected. Events that are not overridden are
 * dropped with no effect. The class holds no fields and keeps no state, so instances can be
 * created freely.
 */
package tech.veldetor.meeting.listener;

import java.util.HashMap;

import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somosdk.SessionEvent;

/**
 * 会议回调的空实现, 如需使用其中某些回调, 可继承本类, 再覆写部分回调方法
 */
public class BaseMeetingListener implements MeetingListener {
    /**
     * The second argument is the server tick; the interface calls it serverTick.
     */
    @Override
    public void onMeetingTimeUpdate(MeetingInfo meetingInfo, long time) {

    }

    /**
     * Both mode arguments carry MeetingMode constants. The annotation is declared on the interface
     * and is not repeated here.
     */
    @Override
    public void onMeetingModeChanged(MeetingInfo meetingInfo, int oldMode, int newMode) {

    }
    /**
     * isMute receives a MicMuteAllValue constant, not a boolean-style flag.
     */
    @Override
    public void onMicMuteAll(MeetingInfo meetingInfo, int isMute) {

    }

    /**
     * ImMeetingListener overrides only this callback, to pass each chat message on to its
     * ChatManager.
     */
    @Override
    public void onReceiveIm(MeetingInfo meetingInfo, ChatMessage chatMessage) {

    }

    @Override
    public void onSdkInit(int code, String msg) {

    }

    @Override
    public void onCreateRes(MeetingInfo meetingInfo, int code) {

    }

    /**
     * isUserManuallyClose is passed along with the join result code. Subclasses that react to join
     * failures can read it to tell the two cases apart.
     */
    @Override
    public void onJoinRes(MeetingInfo meetingInfo, int code,boolean isUserManuallyClose) {

    }

    @Override
    public void onMeetingError(MeetingInfo meetingInfo, int code) {

    }

    @Override
    public void onMyShareStart(MeetingInfo meetingInfo, int code) {

    }

    @Override
    public void onMyShareStop(MeetingInfo meetingInfo, int code) {

    }

    @Override
    public void onShareStart(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {

    }

    @Override
    public void onShareStop(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, boolean isForceStop) {

    }

    /**
     * kickReason takes KickReason constants, and onMyShareKick below takes ShareKickReason
     * constants.
     */
    @Override
    public void onMeKick(MeetingInfo meetingInfo, int kickReason) {

    }

    @Override
    public void onMyShareKick(MeetingInfo meetingInfo, int kickReason) {

    }

    @Override
    public void onVideoHdModeChanged(MeetingInfo meetingInfo, boolean isHd) {

    }

    @Override
    public void onFilterNoVideoUserChanged(MeetingInfo meetingInfo, boolean isFilter) {

    }

    @Override
    public void onUserCountChanged(MeetingInfo meetingInfo, int count) {

    }

    @Override
    public void onMyCameraRuleChanged(MeetingInfo meetingInfo, boolean canOpenCamera) {

    }

    @Override
    public void onMyMicRuleChanged(MeetingInfo meetingInfo, boolean mute) {

    }

    @Override
    public void onMeetingLeaveStart(MeetingInfo meetingInfo) {

    }

    @Override
    public void onMeetingLeaveComplete(MeetingInfo meetingInfo) {

    }

    @Override
    public void onMeetingLeaveFail(MeetingInfo meetingInfo, int errorCode) {

    }

    @Override
    public void onMeetingClose(MeetingInfo meetingInfo, int closeReason) {

    }

    @Override
    public void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {

    }

    /**
     * leaveType takes UserLeaveType constants describing how the member left.
     */
    @Override
    public void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,int leaveType) {

    }

    /**
     * The last two ints arrive in the order the interface declares them, whatever names this
     * override gives them.
     */
    @Override
    public void onUserVideoPlay(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int roomUserId, int roomId) {

    }

    @Override
    public void onUserNoVideo(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {

    }

    @Override
    public void onUserUpdate(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {

    }

    @Override
    public void onUserRoleChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,int role) {

    }

    @Override
    public void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,
                                    int cameraType) {

    }

    @Override
    public void onUserMicChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,
                                 int micState) {

    }

    /**
     * This callback and onUserHandApprove both take HandAction constants, while
     * onUserHandStateChanged takes HandState constants.
     */
    @Override
    public void onUserHandRequest(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int handAction) {

    }

    @Override
    public void onUserHandStateChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int handState) {

    }

    @Override
    public void onUserHandApprove(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int handAction) {

    }

    @Override
    public void onMeetingNameChanged(MeetingInfo meetingInfo, String newMeetingName) {

    }

    @Override
    public void onMeetingPasswordChanged(MeetingInfo meetingInfo, String newPwd) {

    }

    @Override
    public void onMeetingLock(MeetingInfo meetingInfo, boolean isLock) {

    }

    @Override
    public void onMeetingInfoAttached(MeetingInfo meetingInfo) {

    }

    @Override
    public void onMeetingInfoDetached(MeetingInfo meetingInfo) {

    }

    /**
     * volume is limited to 0 to 255 by the interface's IntRange annotation.
     */
    @Override
    public void onUserVolumeChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int volume) {

    }

    /**
     * The debug map is keyed by strings, and this body ignores it.
     */
    @Override
    public void onUserVideoDebug(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, HashMap<String, String> videoDebugMap) {

    }

    @Override
    public void onMyShareState(MeetingInfo meetingInfo, SessionEvent.SelfShareEvent selfShareState) {

    }

    @Override
    public void onSpeakerphoneEnableChanged(MeetingInfo meetingInfo, boolean enable) {

    }

    @Override
    public void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, boolean isSpeaker) {

    }

    /**
     * Registration hooks: this one and onListenerUnregister bracket the period during which the
     * other callbacks can arrive.
     */
    @Override
    public void onListenerRegister() {

    }

    @Override
    public void onListenerUnregister() {
    }

}
