package tech.veldetor.meeting.constants.meeting.user;

/**
 * 被管理员踢出的类型
 */
public @interface KickType {
    /**
     * 以前被踢,现在被踢|未被踢
     */
    int KICK_SAME = 0;
    /**
     * 原因不同
     */
    int KICK_DIFFERENCE = 1;
    /**
     * 数据错误
     */
    int KICK_ERROR = 2;
    /**
     * 正常踢出会议
     */
    int KICK_REASON = 4;
}
