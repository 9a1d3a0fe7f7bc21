/*
 * Collects string keys as interface constants, which Java makes public, static and final. Because
 * they are compile-time constants, their values are copied into every class that uses them, so a
 * changed value takes effect only in classes compiled again. Values are lowercase snake_case but
 * do not always match the constant name, so search by value as well as by name.
 */
package tech.veldetor.meeting.config;

public interface KitConfig {
    /**
     * 检查权限是否需要更新（例如：摄像头，录音……等可以根据这个接口来检查添加）
     */
    String CHECK_PERMISSION_ON_APP_START = "check_permission_on_app_start";
    /**
     * 接收数据
     */
    String COMMON_MESSAGE = "common_message";
    /**
     * 检查APP版本
     */
    String APP_CHECK_UPDATE = "app_check_update";
    /**
     * 登录异常
     */
    String LOGIN_MESSAGE = "login_message";

    String LOGIN_RESULT = "login_result";
    String LOGIN_ERROR_CODE = "login_error_code";

    String LOGIN_ACCOUNT = "login_account";
    String LOGIN_PASSWORD = "login_password";
    /**
     * 应用后台状态可见性变化
     */
    String APP_VISIBILITY_CHANGED = "app_visibility_changed";
    /**
     * 用户信息
     */
    String UINFO = "uinfo";

    /**
     * Its value begins with UINFO's value, so a prefix test on uinfo matches both keys.
     */
    String UINFO_ITEM = "uinfo_item";
    /**
     * 设备号
     */
    String DEVICE_ID = "device_id";

    /**
     * 登录
     */
    String LOGIN = "login";
    /**
     * 修改个人信息
     */
    String MODIFY_PERSONAL_INFO ="modify_person_info";
    /**
     * 版本号信息
     */
    String UPDATE_VERSION = "update_version";
    /**
     * 更新信息（跟UpdateVersion对应的）
     */
    String UPDATE_LIST = "update_list";
    /**
     * 忽略本次更新
     */
    String UPDATE_IGNORE = "update_ignore";
    /**
     * 忽略的版本号
     */
    String UPDATE_IGNORE_VERSION = "update_ignore_version";
    /**
     * 获取用户信息（UserUinfoBean）
     */
    String USER_INFO_BEAN = "user_info_bean";

    String TENANT_LIST = "tenant_list";
    /**
     * 是否登出
     */
    String USER_LOGOUT = "user_logout";

    String USER_LIST = "user_list";

    /**
     *  部分更新 （如用户信息更新，不需要所有信息都刷新，选取必要的即可）
     */
    String UPDATE_COMMON = "update_common";

    /**
     * 之前的更新code
     */
    String UPDATE_CODE_LAST = "update_code_last";

    /**
     * 是否是首次打开应用
     */
    String IS_FIRST_OPEN_APP = "is_first_open_app";

    /**
     * MOBILE_CODE_LOGIN and QUERY_MOBILE_CODE below hold auth_login and auth_code, not strings
     * formed from their names, so a search for login_ misses the first.
     */
    String LOGIN_RESETING = "login_reseting";

    /**
     * is mobile code Login
     */
    String MOBILE_CODE_LOGIN = "auth_login";
    /**
     * query mobile code
     */
    String QUERY_MOBILE_CODE = "auth_code";
    /**
     * query action
     */
    String QUERY_MEETING_ID = "query_meeting_id";

    /**
     * FOREGT, FOREGT_VERIFY and FOREGT_RESET share the value prefix forget, so the three differ
     * only after it.
     */
    String FOREGT = "forget";

    String FOREGT_VERIFY = "forget_verify";

    String FOREGT_RESET = "forget_reset" ;

    /**
     * 退出会议
     */
    String FINISH_MEETING = "meeting_leave";

    /**
     * FINISH_MEETING above holds meeting_leave, a value that does not repeat its name, unlike this
     * constant.
     */
    String DIALOG_CLOSE_MEETING = "dialog_close_meeting";

    /**
     * The value is meeting_code_invalid, which has no wording in common with FINISH_MEETING's
     * value despite the similar names.
     */
    String MEETING_FINISHED = "meeting_code_invalid";

    /**
     * Its value, meeting_event_leaving, does not follow the name either.
     */
    String MEETING_ERROR_THEN_LEAVE="meeting_event_leaving";
    /**
     * 邀请弹窗
     */
    String MEETING_INVITE_POP_WINDOW = "meeting_invite_pop_window";

    /**
     * 接口相关
     */
    String UPLOAD_IMAGE = "upload_image";

    /**
     * NAME_SET, DEVICE_NAME_SET, AVARTER_SET, UPLOAD_IMAGE_URL and UINFO_AND_AVATER sit under the
     * heading above, and each value repeats its name in lowercase.
     */
    String NAME_SET = "name_set";

    String DEVICE_NAME_SET = "device_name_set";


    String AVARTER_SET = "avarter_set";

    String UPLOAD_IMAGE_URL = "upload_image_url";

    String UINFO_AND_AVATER = "uinfo_and_avater";

    /***************** 会议相关 ****************/
    String USER_NOT_PAY = "user_not_pay";

    String USER_PAYED = "user_payed";

    /**
     * DEBUG_MODE further down holds debug_mode, which is not the preferences key ConfigStoreUtil
     * uses for the debug flag; that key is KEY_DEBUG_MODE.
     */
    String SPLASH_HANDLE_LOGIN = "splash_handle_login";

    /**
     * 麦克风状态发生变化，通知页面刷新麦克风图标
     */
    String MEETING_PARTICIPANT_UPDATE_MIC = "meeting_participant_update_mic";
    /**
     * 摄像头状态发送变化，通知页面刷新摄像头图标
     */
    String MEETING_PARTICIPANT_UPDATE_CAMERA = "meeting_participant_update_camera";

    /**
     * debg模式
     */
    String DEBUG_MODE = "debug_mode";
    /**
     * 页面变化
     */
    String UPDATE_PAGE_SELECT = "update_page_select";

    /**
     * 红点变化
     */
    String UPDATE_RED_SHOW = "update_red_show";

    /**
     * This group shares the update_ value prefix with UPDATE_VERSION, UPDATE_LIST, UPDATE_COMMON
     * and UPDATE_CODE_LAST earlier. UPDATE_CODE's value update_code is itself a prefix of
     * UPDATE_CODE_LAST's, so new values in this family must stay distinct.
     */
    String UPDATE_SHOW = "update_show";

    String UPDATE_FORCE = "update_force";

    String UPDATE_CODE = "update_code";

    String UPDATE_BEAN = "update_bean";

    String UPDATE_USER_NAME = "update_user_name";

    String UPDATE_NEW_VERSION = "update_new_version";

    String COMMON_TOAST_MSG = "common_toast_msg";

    /****************会议相关**************/
    /**
     * 参与者变化
     */
    String PARTICIPANT_UPDATE = "participant_update";

    /**
     * Its value participant_rule_mic is a prefix of ENABLE_MIC's value,
     * participant_rule_mic_add_or_remove, further down. PARTICIPANT_RULE_KICK_REMOVE's value is
     * spelled participant_rule_kic_remove.
     */
    String PARTICIPANT_RULE_MIC = "participant_rule_mic";

    String MEETING_RULE_MIC = "meeting_rule_mic";
    /**
     * 踢人或删除
     */
    String PARTICIPANT_RULE_KICK_REMOVE = "participant_rule_kic_remove";
    /**
     * 共享状态
     */
    String MEETING_SHARE_STATUS = "meeting_share_status";
    /**
     * 入会
     */
    String INTO_MEETING_ACTIVITY = "into_meeting_activity";

    /**
     * MIC_ON_SWITCH below holds meeting_mic_switch and MEETING_VEDIO_SWITCH_AUDIO holds
     * meeting_video_switch_audio, so in both the name and the value differ.
     */
    String JOIN_MEETING_ACTIVITY = "join_meeting_activity";
    /**
     * 上传日志
     */
    String LOG_UPLOADING = "log_uploading";
    /**
     * 会中服务
     */
    String MEETING_SERVICE = "meeting_service";
    /**
     * 麦克风开关
     */
    String MIC_ON_SWITCH = "meeting_mic_switch";
    /**
     * 摄像头开关
     */
    String MEETING_CAMERA_SWITCH = "meeting_camera_switch";
    /**
     * 采集视频，混音
     */
    String MEETING_VEDIO_SWITCH_AUDIO = "meeting_video_switch_audio";
    /**
     * 扬声器开关
     */
    String MEETING_SPEAKER_SWITCH = "meeting_speaker_switch";
    /**
     * meeting加入
     */
    String MEETING_JOIN_SUCCESS = "meeting_join_success";
    String MEETING_JOIN_ERROR   = "meeting_join_error";
    /**
     * 加入会议的状态
     */
    String MEETING_JOIN_STATUS = "meeting_join_status";

    String MEETING_NAME_CHANGE = "meeting_name_change";

    /**
     * MIC_DEFAULT_ON below holds mic_default_stats, while CAMERA_DEFAULT_ON holds
     * camera_default_on, so the two do not follow one pattern.
     */
    String MEETING_HEAD_STATE  = "meeting_head_state";
    /**
     *  打开麦克风的人数
     */
    String OPEN_MIC_NUM = "open_mic_num";

    /**
     * 静音所有人，开关变化的tag
     */
    String MIC_MUTE_ALL = "mic_mute_all";

    /**
     * 默认麦克风状态变化
     */
    String MIC_DEFAULT_ON = "mic_default_stats";
    /**
     * 默认摄像头状态变化
     */
    String CAMERA_DEFAULT_ON = "camera_default_on";
    /**
     * 是否允许开启麦克风
     */
    String ENABLE_MIC = "participant_rule_mic_add_or_remove";
    /**
     * 是否允许开启摄像头
     */
    String ENABLE_CAMERA = "participant_rule_camera_add_or_remove";
    /**
     * 网络变化
     */
    String ACTION_NETWORK_CHANGE = "action_network_change";
    /**
     * 变化的网路类型
     */
    String NETWORK_CHANGE_TYPE = "network_change_type";
    /**
     * 会议状态
     */
    String MEETING_NET_STATUS = "meeting_net_status";

    /**
     * 本地手机允许状态
     */
    String LOCAL_PHONE_STATUS = "local_phone_status";

    /**
     * Kept apart from MEETING_NET_STATUS above; the two values differ only by the sdk_ segment.
     */
    String MEETING_SDK_NET_STATUS = "meeting_sdk_net_status";

    String MEETING_ID = "meeting_id";

    String MEETING_START_TIME = "meeting_start_time";

    String MEETING_MEMBER_SIZE = "meeting_member_size";
    /**
     * 会议管理员（主持人）迁移
     */
    String MEETING_ADMIN_MIGRATE = "meeting_admin_migrate";
    /**
     * 当有人或禁止全员静音时回调
     */
    String ON_MUTE_ALL_CHANGED = "on_mute_all_changed";
    /**
     * 会议密码修改
     */
    String MEETING_PASSWORD_CHANGE = "meeting_password_change";

    /**
     * 弹窗超过房间容量
     */
    String POPUP_MIC_MAX_REACH = "popup_mic_max_reach";

    /**
     * 会议锁定状态
     */
    String MEETING_LOCK_STATUS = "meeting_lock_status";
    /**
     * 会议Ping网络状态
     */
    String MEETING_PING_STATUS = "meeting_ping_status";
}
