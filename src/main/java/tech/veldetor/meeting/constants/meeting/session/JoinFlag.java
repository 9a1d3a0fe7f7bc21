package tech.veldetor.meeting.constants.meeting.session;

/**
 * 会议Flag的类型
 */
public @interface JoinFlag {
    /**
     * 演示
     */
    int VMT_JOIN_FLAG_CAST = 0x0001;
    /**
     * 视频数量小于4
     */
    int VMT_JOIN_FLAG_CAST_VP = 0x0002;
    /**
     * 共享流
     */
    int VMT_JOIN_FLAG_SHARE = 0x0004;
    /**
     * 录制流
     */
    int VMT_JOIN_FLAG_RECORD = 0x0008;
    /**
     * 旁听
     */
    int VMT_JOIN_FLAG_SUPERVISOR = 0x0010;
    /**
     * 访客
     */
    int VMT_JOIN_FLAG_GUEST = 0x0020;
    /**
     * 会议, 默认, 前三位为0
     */
    int VMT_JOIN_FLAG_MEETING = 0x0000;
}
