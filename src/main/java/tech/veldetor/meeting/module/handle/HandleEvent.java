/*
 * Defines the int codes of the data events that IHandleListener.onDataEvent receives together with
 * a payload value: join notices, camera, microphone and speaker changes, login and token checks,
 * password reset and mute states.
 */
package tech.veldetor.meeting.module.handle;

import androidx.annotation.IntDef;

/**
 * Lint accepts only the listed constants where this annotation marks an int; 8 is not assigned,
 * and a new code must be added both as a field and to this list.
 */
@IntDef({HandleEvent.ADD_USER_INTO_MEETING, HandleEvent.HANDLE_CAMERA_CHANGE,HandleEvent.HANDLE_AUTH, HandleEvent.HANDLE_CAMERA_SWITCH, HandleEvent.HANDLE_MIC_SWITCH, HandleEvent.HANDLE_SPEAKER_SWITCH
    , HandleEvent.HANDLE_SPLASH_NEED_LOGIN,HandleEvent.USER_RESET_PASSWORD
    , HandleEvent.SET_SPEAKERPHONE_CAN_SWITCH
    , HandleEvent.UPDATE_MY_MIC_STATUS
    , HandleEvent.HANDLE_ALL_MUTE, HandleEvent.HANDLE_PARTICIPANT_CAMERA
    })
public @interface HandleEvent {
    /**
     * 添加进入房间提示语
     */
    int ADD_USER_INTO_MEETING = 1;

    /**
     * 更新摄像头开关状态 入参bool type
     */
    int HANDLE_CAMERA_CHANGE = 2;
    /**
     * 更新前后摄像头
     */
    int HANDLE_CAMERA_SWITCH = 3;
    /**
     * 更新麦克风开关状态 入参bool type
     */
    int HANDLE_MIC_SWITCH = 4;
    /**
     * 更新扬声器开关状态 入参bool type
     */
    int HANDLE_SPEAKER_SWITCH = 5;
    /**
     * splashActivity ui刷新展示
     */
    int HANDLE_SPLASH_NEED_LOGIN = 6;
    /**
     * 校验token
     */
    int HANDLE_AUTH = 7;
    /**
     * 重置密码
     */
    int USER_RESET_PASSWORD = 9;

    /**
     * 设置扬声器按钮是否可点击
     */
    int SET_SPEAKERPHONE_CAN_SWITCH = 10;
    /**
     * 更新自己的禁麦状态
     */
    int UPDATE_MY_MIC_STATUS = 11;

    /**
     * 全员静音
     */
    int HANDLE_ALL_MUTE = 12;
    /**
     * 参与者摄像头更新
     */
    int HANDLE_PARTICIPANT_CAMERA = 13;

}
