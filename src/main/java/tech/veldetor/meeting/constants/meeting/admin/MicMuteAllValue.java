package tech.veldetor.meeting.constants.meeting.admin;

/**
 * 全体静音的取值
 */
public @interface MicMuteAllValue {
    /**
     * 全体静音
     */
    int MIC_ALL_MUTE = 1;
    /**
     * 全体静音但允许自行开启麦克风
     */
    int MIC_ALL_MUTE_AND_OPENABLE = 2;
    /**
     * 全体取消静音
     */
    int MIC_ALL_UNMUTE = 0;
}
