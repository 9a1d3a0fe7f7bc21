package tech.veldetor.meeting.constants.meeting.user;

/**
 * 参会用户离会类型
 */
public @interface UserLeaveType {
    /**
     * 主动退会
     */
    int LEAVE = 0;
    /**
     * 会议时间到期
     */
    int EXPIRE = 1;
    /**
     * 被管理员踢出
     */
    int KICK = 2;
}
