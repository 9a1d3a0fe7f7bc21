package tech.veldetor.meeting.constants.meeting.user;

/**
 * 被分享踢出的原因
 */
public @interface ShareKickReason {
    /**
     * 自己主动关闭共享
     */
    int KICK_BY_SELF_SPEAKER_OFF = 0;
    /**
     * 其他人关闭共享
     */
    int KICK_BY_OTHER_SHARE = 1;
    /**
     * 管理员关闭共享
     */
    int KICK_BY_SPEAKER = 2;
}
