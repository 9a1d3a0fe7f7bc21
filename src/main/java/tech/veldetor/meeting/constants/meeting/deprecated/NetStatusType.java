package tech.veldetor.meeting.constants.meeting.deprecated;

/**
 * 网状态的类型
 */
public @interface NetStatusType {
    /**
     * 音频
     */
    int AUDIO = 0;
    /**
     * 视频
     */
    int VIDEO = 1;
    /**
     * 设备
     */
    int DEVICE = 2;
}
