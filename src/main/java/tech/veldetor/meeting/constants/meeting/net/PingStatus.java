package tech.veldetor.meeting.constants.meeting.net;

/**
 * ssl ping的状态
 */
public @interface PingStatus {
    /**
     * ping 正常
     */
    int OK = 0;
    /**
     * ping 异常
     */
    int ERR = 1;
}
