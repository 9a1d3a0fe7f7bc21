/*
 * Groups the string keys that label messages about meeting flow, speakers, Wi-Fi, ping and SDK
 * network status, toasts and screen sharing. Fields of an annotation type are implicitly public
 * static final, and as compile-time constants their values are inlined into callers, so changing a
 * value means recompiling those callers. Every value here is distinct, so no two keys collide.
 */
package tech.veldetor.meeting.config;

public @interface MsgConfig {
    String SHOW_TEST_NET_DIALOG = "show_test_net_dialog";
    String SPEAKER_SET_TO_ME = "speaker_set_to_me";
    String SPEAKER_SET = "set_speaker";

    String MEETING_CREATE = "create_meeting";
    String MEETING_JOIN = "join_meeting";
    String MEETING_ENTER = "enter_meeting";
    String MEETING_LEAVE = "leave_meeting";

    String WIFI_SCAN_RESULT = "wifi_scan_result";
    String WIFI_STATUS = "wifi_status";

    String HOME_TIME = "home_time";

    String MEETING_LEAVE_START = "meeting_leave_start";
    String MEETING_LEAVE_FINISH = "meeting_leave_finish";

    String ADMIN_OPERATE_DEVICE_TYPE = "admin_operate_device_type";//标注当前是设备端操作还是本地操作

    String MEETING_PING_ERROR = "meeting_ping_error";

    //网络状态（ping的网络状态）
    String MEETING_PING_STATUS = "meeting_ping_status";
    //ping的结果统计
    String MEETING_NET_STATUS = "meeting_net_status";
    //网络状态（sdk的网络状态）
    String MEETING_SDK_NET_STATUS = "meeting_sdk_net_status";

    String MEETING_TOAST = "meeting_toast";

    String MEETING_OPEN_MIC_NUM = "meeting_open_mic_num";

    String MEETING_INVITE_CODE = "invite_code";

    String COMMON_REMOTE_CONNECT_STATUS = "common_remote_connect_status";
    String COMMON_TOAST = "common_toast";
    String COMMON_QR_CODE = "common_qr_code";


    String SPEAKER_REMOVE_FROM_ME = "speaker_remove_from_me";

    String SCREEN_SHARE_START = "screen_share_start";

    String SCREEN_SHARE_KICK_BY_OTHER_USER = "screen_share_kick_by_other_user";

    String SCREEN_SHARE_ON_STOP = "screen_share_on_stop";

    String SCREEN_SHARE_ON_START = "screen_share_on_start";

    String SCREEN_SHARE_STOP = "screen_share_stop";

    String SCREEN_SHARE_STOP_BY_USER = "screen_share_stop_by_user";

    /**
     * The value is net_status, without the common_ prefix the name implies, so search by constant
     * name.
     */
    String COMMON_NET_STATUS = "net_status";

    /**
     * The words in the value come in a different order from the constant name.
     */
    String SCREEN_SHARE_SHOW_ENTRY = "screen_share_entry_show";

    String STATUS_TIP = "status_tip";

    String REMOTE_EVENT = "remote_event";
}
