package tech.veldetor.meeting.constants.meeting.user;

/**
 * 参会用户类型
 */
public @interface MeetingUserType {
    /**
     * 所有人(为json column flags特有)
     */
    int MEETING_USER_ALL = 0;
    /**
     * 正常参会用户
     */
    int MEETING_USER_NORMAL = 1;
    /**
     * 访客参会用户(不可取消被管理员静音)
     */
    int MEETING_USER_GUEST = 2;
    /**
     * vip用户
     */
    int MEETING_USER_VIPS = 3;
}
