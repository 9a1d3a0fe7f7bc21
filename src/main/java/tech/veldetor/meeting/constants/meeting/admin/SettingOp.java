/*
 * Operation codes for host and local meeting settings, numbered 0 to 14 with no gaps, covering
 * muting, meeting locking, chat, speaker, camera and HD mode.
 */
package tech.veldetor.meeting.constants.meeting.admin;

/**
 * 主持人操作项
 */
public @interface SettingOp {

    int MUTE_ALL = 0;

    int UNMUTE_ALL = 1;

    int UNMUTE_SELF = 2;

    int LOCK_MEETING = 3;

    int UNLOCK_MEETING = 4;

    /** 本机操作 */
    int ADJUST_CAMERA = 5;

    int WIFI_SETTING = 6;

    int ABOUT_SOMO = 7;

    int CHAT_SWITCH = 8;

    int START_SPEAKER = 9;

    int STOP_SPEAKER = 10;

    int OPEN_CAMERA = 11;

    int CLOSE_CAMERA = 12;

    int HD_MODE = 13;

    /** 禁言自己 */
    int MUTE_SELF = 14;
}
