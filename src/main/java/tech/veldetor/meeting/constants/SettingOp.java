/*
 * Int codes for settings actions, numbered 0 to 10 without gaps and checked by lint through
 * @IntDef. Each value also equals its position in the @IntDef list. Several come in opposing
 * pairs: mute and unmute all, lock and unlock, and start and stop speaker.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        SettingOp.MUTE_ALL,
        SettingOp.UNMUTE_ALL,
        SettingOp.UNMUTE_SELF,
        SettingOp.LOCK_MEETING,
        SettingOp.UNLOCK_MEETING,
        SettingOp.ADJUST_CAMERA,
        SettingOp.WIFI_SETTING,
        SettingOp.ABOUT_SOMO,
        SettingOp.CHAT_SWITCH,
        SettingOp.START_SPEAKER,
        SettingOp.STOP_SPEAKER
})
public @interface SettingOp {
    // 全员闭麦
    int MUTE_ALL = 0;
    // 全员开麦
    int UNMUTE_ALL = 1;
    // 解除自己的禁麦
    int UNMUTE_SELF = 2;
    // 锁定会话
    int LOCK_MEETING = 3;
    // 解锁会话
    int UNLOCK_MEETING = 4;
    // 切换前后摄像头
    int ADJUST_CAMERA = 5;
    // 无线网络设置
    int WIFI_SETTING = 6;
    // 关于页面
    int ABOUT_SOMO = 7;
    // 聊天
    int CHAT_SWITCH = 8;
    // 开启扬声器
    int START_SPEAKER = 9;
    // 关闭扬声器
    int STOP_SPEAKER = 10;
}
