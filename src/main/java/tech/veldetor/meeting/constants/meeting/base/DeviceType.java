package tech.veldetor.meeting.constants.meeting.base;

/**
 * 设备类型
 */
public @interface DeviceType {

    /**
     * 电脑
     */
    int PC = 4;

    /**
     * 微信
     */
    int WEIXIN = 3;

    /**
     * 手机 app
     */
    int APP = 1;

    /**
     * 平板
     */
    int PAD = 16;

    /**
     * 会议平板
     */
    int TV = 8;

}
