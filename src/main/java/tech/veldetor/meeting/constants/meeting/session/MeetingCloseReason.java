package tech.veldetor.meeting.constants.meeting.session;

/**
 * 会议被关闭的原因
 */
public @interface MeetingCloseReason {

    /** 普通关闭 */
    int NORMAL = 0;

    /** 管理员踢出 */
    int ADMIN_KICK = 1;

    /** 会议没钱 */
    int NOT_PAY = 2;
}
