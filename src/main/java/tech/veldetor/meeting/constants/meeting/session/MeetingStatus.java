package tech.veldetor.meeting.constants.meeting.session;

/**
 * 加入会议时的状态
 */
public @interface MeetingStatus {
    /**
     * 空闲
     */
    int IDLE = 0;
    /**
     * 正在加入
     */
    int JOINING = 1;
    /**
     * 加入失败
     */
    int JOIN_FAILED = 2;
    /**
     * 加入成功
     */
    int JOINED = 3;
    /**
     * 正在加入会话
     */
    int SESSION_JOIING = 5;
    /**
     * 加入会话失败
     */
    int SESSION_JOIN_FAILED = 6;
    /**
     * 加入会话成功
     */
    int SESSION_JOINED = 7;
    /**
     * 正在离开会议
     */
    int LEAVING = 9;
}
