/*
 * Lists the string keys under which debug mode, device id, login data and default mic and camera
 * choices are stored and read back.
 */
package tech.veldetor.meeting.config;

/**
 * Each key must stay distinct, since two names sharing a value would read and write the same
 * stored entry.
 */
public interface StorageKey {
    String DEBUG_MODE = "debug_mode";
    String DEVICE_ID = "android_device_id";

    String ACCOUNT_LOGIN_ACCOUNT = "login_account";
    String ACCOUNT_LOGIN_PASSWORD = "login_password";
    String ACCOUNT_LOGIN_MESSAGE = "login_message";
    String ACCOUNT_LOGIN_RESULT = "login_result";
    //管理员名称
    String TENANT_ADMIN_NAME = "tenant_admin_name";
    //入会时麦克风是否默认开启
    String MEETING_MIC_DEFAULT_OPEN = "mic_default_stats";
    //入会时摄像头是否默认开启
    String MEETING_CAMERA_DEFAULT_OPEN = "camera_default_on";

    //入会时摄像头是否默认开启
    String MEETING_CAMERA_OPEN_OF_JOIN = "meeting_camera_open_of_join";
    //入会时麦克风是否默认开启
    String MEETING_MIC_OPEN_OF_JOIN = "meeting_mic_open_of_join";
}
