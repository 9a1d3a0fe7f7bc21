/*
 * Reasons a user was kicked; NONE, which is -1, means no kick reason applies.
 */
package tech.veldetor.meeting.constants.meeting.user;

public @interface KickReason {
    int NONE = -1;
    /**
     * 参加其他会议
     */
    int JOIN_OTHER_MEETING = 2;
    /**
     * 当前会议重复加入
     */
    int JOIN_SAME_MEETING = 3;
    /**
     * 移除联席
     */
    int REMOVE_BY_ADMIN = 4;
}
