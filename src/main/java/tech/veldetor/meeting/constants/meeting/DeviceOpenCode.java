package tech.veldetor.meeting.constants.meeting;

/**
 * 会议中音频视频权限
 */
public @interface DeviceOpenCode {
    /**
     * 可以开启
     */
    int CAN_OPEN = 0;
    /**
     * 主持人没有开启
     */
    int CONFIG_OFF = 1;
    /**
     * 主持人没有给权限
     */
    int USER_NOT_EXISTS = 2;
    /**
     * 当前角色不支持使用此功能
     */
    int DISALLOWED = 4;
    /**
     * 音频用户数量达到上限, 暂用于麦克风
     */
    int MAX_REACH = 8;
}
