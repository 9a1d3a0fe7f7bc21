package tech.veldetor.meeting.constants.meeting.base;

/**
 * 服务器定义的 "是"/"否"
 */
public @interface BOOL {

    /**
     * 不是
     */
    int FALSE = 0;

    /**
     * 是
     */
    int TRUE = 1;
}
