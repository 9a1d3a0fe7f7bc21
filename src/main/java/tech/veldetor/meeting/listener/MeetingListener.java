package tech.veldetor.meeting.listener;

import androidx.annotation.IntRange;

import java.util.HashMap;

import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.constants.meeting.admin.MicMuteAllValue;
import tech.veldetor.meeting.constants.meeting.hand.HandAction;
import tech.veldetor.meeting.constants.meeting.hand.HandState;
import tech.veldetor.meeting.constants.meeting.user.KickReason;
import tech.veldetor.meeting.constants.meeting.user.ShareKickReason;
import tech.veldetor.meeting.constants.meeting.user.UserLeaveType;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somosdk.SessionEvent;

/**
 * 会议相关事件, 在注册监听后生效
 */
public interface MeetingListener {

    /**
     * 会议时间实时更新
     * @param meetingInfo
     * @param serverTick
     */
    void onMeetingTimeUpdate(MeetingInfo meetingInfo ,long serverTick);

    /**
     * 会议模式变更事件
     * @param meetingInfo
     * @param oldMeetingMode
     * @param newMeetingMode
     */
    void onMeetingModeChanged(MeetingInfo meetingInfo,@MeetingMode int oldMeetingMode,@MeetingMode int newMeetingMode);

    /**
     * 全员静音事件
     *
     * @param meetingInfo
     * @param muteAllValue
     */
    void onMicMuteAll(MeetingInfo meetingInfo, @MicMuteAllValue int muteAllValue);

    /**
     * 收到聊天数据
     *
     * @param meetingInfo
     * @param chatMessage
     */
    void onReceiveIm(MeetingInfo meetingInfo, ChatMessage chatMessage);

    /**
     * SDK初始化完成事件
     *
     * @param initRet
     * @param fromReason
     */
    void onSdkInit(int initRet, String fromReason);

    /**
     * 创建会议响应结果
     *
     * @param meetingInfo
     * @param direction
     */
    void onCreateRes(MeetingInfo meetingInfo, int direction);

    /**
     * 会议加入响应结果
     *
     * @param meetingInfo
     * @param direction
     * @param isUserManuallyClose
     */
    void onJoinRes(MeetingInfo meetingInfo, int direction,boolean isUserManuallyClose);

    /**
     * 会议操作出错
     *
     * @param meetingInfo
     * @param direction
     */
    void onMeetingError(MeetingInfo meetingInfo, int direction);

    /**
     * 我的共享 开始事件
     *
     * @param meetingInfo
     * @param retCode
     */
    void onMyShareStart(MeetingInfo meetingInfo, int retCode);

    /**
     * 我的共享 停止事件
     *
     * @param meetingInfo
     * @param retCode
     */
    void onMyShareStop(MeetingInfo meetingInfo, int retCode);

    /**
     * 成员共享事件
     *
     * @param meetingInfo
     * @param shareUser
     */
    void onShareStart(MeetingInfo meetingInfo, MeetingUserInfo shareUser);

    /**
     * 成员停止共享事件
     *
     * @param meetingInfo
     * @param stopShareUser
     * @param isForceStop
     */
    void onShareStop(MeetingInfo meetingInfo, MeetingUserInfo stopShareUser, boolean isForceStop);

    /**
     * 本端被踢出会议
     *
     * @param meetingInfo
     * @param kickReason
     */
    void onMeKick(MeetingInfo meetingInfo, @KickReason int kickReason);

    /**
     * 我的共享被踢出事件
     *
     * @param meetingInfo
     * @param kickReason
     */
    void onMyShareKick(MeetingInfo meetingInfo, @ShareKickReason int kickReason);

    /**
     * 视频清晰度设置回调
     *
     * @param meetingInfo
     * @param isHd
     */
    void onVideoHdModeChanged(MeetingInfo meetingInfo, boolean isHd);

    /**
     * 无视频用户显示模式切换回调
     *
     * @param meetingInfo
     * @param isFilter
     */
    void onFilterNoVideoUserChanged(MeetingInfo meetingInfo, boolean isFilter);

    /**
     * 会议成员数量变更回调
     * @param meetingInfo
     * @param count
     */
    void onUserCountChanged(MeetingInfo meetingInfo, int count);

    /**
     * 本地摄像头打开或关闭限制回调
     *
     * @param meetingInfo
     * @param canOpenCamera
     */
    void onMyCameraRuleChanged(MeetingInfo meetingInfo, boolean canOpenCamera);

    /**
     * 本地麦克风打开或关闭限制回调
     *
     * @param meetingInfo
     * @param mute true when the host forbids this device's mic
     */
    void onMyMicRuleChanged(MeetingInfo meetingInfo, boolean mute);

    /**
     * 会议离开申请阶段回调
     *
     * @param meetingInfo
     */
    void onMeetingLeaveStart(MeetingInfo meetingInfo);

    /**
     * 会议离开结束回调
     *
     * @param meetingInfo
     */
    void onMeetingLeaveComplete(MeetingInfo meetingInfo);

    /**
     * 会议离开失败回调
     *
     * @param meetingInfo
     * @param errorCode
     */
    void onMeetingLeaveFail(MeetingInfo meetingInfo, int errorCode);

    /**
     * 会议关闭回调
     *
     * @param meetingInfo
     * @param closeReason
     */
    void onMeetingClose(MeetingInfo meetingInfo, int closeReason);

    /**
     * 会议人员添加事件回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     */
    void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo);

    /**
     * 会议人员移除事件
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param leaveType
     */
    void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,@UserLeaveType int leaveType);

    /**
     * 会议人员视频播放回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param width
     * @param height
     */
    void onUserVideoPlay(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int width, int height);

    /**
     * 会议人员无数据回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     */
    void onUserNoVideo(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo);

    /**
     * 成员状态信息更新回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     */
    void onUserUpdate(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo);

    /**
     * 成员角色更新回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param role
     */
    void onUserRoleChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,int role);

    /**
     * 成员摄像头状态更新回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param cameraState
     */
    void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,int cameraState);

    /**
     * 成员麦克风状态更新回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param micState
     */
    void onUserMicChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,int micState);

    /**
     * 成员举手请求回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param action
     */
    void onUserHandRequest(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, @HandAction int action);

    /**
     * 成员举手状态变更回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param handState
     */
    void onUserHandStateChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, @HandState int handState);

    /**
     * 成员举手响应回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param action
     */
    void onUserHandApprove(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, @HandAction int action);

    /**
     * 会议名称改变回调
     *
     * @param meetingInfo
     * @param newMeetingName
     */
    void onMeetingNameChanged(MeetingInfo meetingInfo, String newMeetingName);

    /**
     * 会议密码改变回调
     *
     * @param meetingInfo
     * @param newPwd
     */
    void onMeetingPasswordChanged(MeetingInfo meetingInfo, String newPwd);

    /**
     * 会议锁定状态改变回调
     *
     * @param meetingInfo
     * @param isLock
     */
    void onMeetingLock(MeetingInfo meetingInfo, boolean isLock);

    /**
     * 加入会议信令通道成功
     *
     * @param meetingInfo
     */
    void onMeetingInfoAttached(MeetingInfo meetingInfo);

    /**
     * 离开会议信令通道
     *
     * @param meetingInfo
     */
    void onMeetingInfoDetached(MeetingInfo meetingInfo);

    /**
     * 用户音量实时更新回调
     *
     * @param meetingInfo
     * @param meetingUserInfo
     * @param volume
     */
    void onUserVolumeChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, @IntRange(from = 0, to = 255) int volume);

    /**
     * 用户视频debug数据更新事件
     *  @param meetingInfo
     * @param meetingUserInfo
     * @param videoDebugMap
     */
    void onUserVideoDebug(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, HashMap<String, String> videoDebugMap);

    /**
     * 自己屏幕共享状态变化
     * @param meetingInfo
     * @param selfShareState
     */
    void onMyShareState(MeetingInfo meetingInfo, SessionEvent.SelfShareEvent selfShareState);

    /**
     * 扬声器是否开启
     * @param meetingInfo
     * @param enable
     */
    void onSpeakerphoneEnableChanged(MeetingInfo meetingInfo, boolean enable);


    /**
     * 说话人变化
     * @param meetingInfo
     * @param meetingUserInfo
     * @param isSpeaker
     */
    void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo,boolean isSpeaker);


    /**
     * 监听注册回调
     */
    void onListenerRegister();

    /**
     * 监听注销回调
     */
    void onListenerUnregister();

}
