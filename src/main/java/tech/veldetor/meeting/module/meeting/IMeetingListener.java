package tech.veldetor.meeting.module.meeting;

import java.util.HashMap;
import java.util.List;

import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.meeting.bean.MeetingRule;

/**
 * The what argument of onMeetingViewUserEvent takes MeetingEvent.Type values, not raw event codes.
 * For example, a joining user arrives as ADD_VIEW_USER 11, not USER_JOIN 100.
 */
public interface IMeetingListener {

    /**
     * 加入对应的入会信息
     *
     * @param meetingId
     * @param password
     * @param initMic
     * @param initCamera
     */
    void joinMeeting(long meetingId, String password, boolean initMic, boolean initCamera);

    /**
     * 进入会议事件，需要启动本地采集
     */
    void onMeetingJoined();

    /**
     * 收到用户
     *
     * @param meetingUser
     */
    void addMeetingUser(MeetingUserInfo meetingUser);

    /**
     * Removal counterpart of addMeetingUser.
     */
    void removeMeetingUser(MeetingUserInfo meetingUser);

    /**
     * Bulk form of addMeetingUser.
     */
    void addMeetingUsers(List<MeetingUserInfo> meetingUserBeanList);

    /**
     * 收到会议规则
     *
     * @param meetingRuleInfo
     */
    void handleMeetingRule(MeetingRule meetingRuleInfo);

    /**
     * Kept apart from onMeetingJoined. MeetingStatus also keeps JOINED (3) and SESSION_JOINED (7)
     * as separate states.
     */
    void onMeetingSessionJoined();

    /**
     * 是否自由发言
     *
     * @param speaker
     */
    void setSpeaker(MeetingUserInfo speaker);

    /**
     *视频解码信息
     * @param uid
     * @param type
     * @param width
     * @param isBroken
     * @param frame
     * @param bitrate
     */

    void onPlayInfo(long uid, int type, int width, boolean isBroken, int frame, int bitrate);

    /**
     *视频解码调试信息
     * @param uid
     * @param type
     * @param isSmallStream
     * @param allFields
     */
    void onPlayDebugInfo(long uid, int type, boolean isSmallStream, HashMap<String, String> allFields);

    /**
     * 更新会议时间
     *
     * @param when
     */
    void updateMeetingStartTime(long when);

    /**
     * 收到im信息
     */
    public void onReceiveIMMessage(ChatMessage message);
    /**
     * 发送im信息失败
     */
    public void onSendImMessageFail();

    /**
     * 离开会议
     */
    void clearOnMeetingLeave();


    /**
     * 网络切换
     *
     * @param netUnAvailable /true 为断网重连中进行切换 false 为断网重试成功后进行切换 ||||wifi 与流量切换情况
     */
    void onMeetingSwitchNet(boolean netUnAvailable);

    /**
     * 网络波动事件
     *
     * @param netType
     */
    void onStartBrokenConnectNet(boolean netType);

    /**
     * @param what
     * @param userId
     * @param dt
     * @param mic
     * @param camera
     * @param role
     * @param flag
     * @param speaker
     * @param deviceType
     */
    void onMeetingViewUserEvent(@MeetingEvent.Type int what, long userId, int dt, boolean mic,
                                boolean camera, int role, int flag, int speaker, String deviceType);

    /**
     * 无数据
     *
     * @param meetingId
     * @param uid
     * @param error
     * @param when
     */
    void onMeetingNoData(long meetingId, long uid, long error, long when);

}
