package tech.veldetor.meeting.constants.meeting.base;

/**
 * 音视频输出提供商
 */
public @interface AVD {
    /**
     * 默认(特指视频)
     */
    int DEFAULT = 0;
    /**
     * Somo自己音视频方案
     */
    int SOMO = 1;
    /**
     * 声网
     */
    int AGORA = 2;
}
