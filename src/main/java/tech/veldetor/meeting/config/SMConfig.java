/*
 * Holds app-wide settings, result codes and server endpoints. The top-level fields are mutable
 * statics that callers may change at runtime, but SOURCE, MODULE and API build their URL strings
 * once, when each nested interface first initializes. SOURCE picks a host suffix from HOST_LIST by
 * ENV_TYPE, MODULE appends a versioned path to each host, and API appends the endpoint path.
 * ENV_TYPE must be set before anything touches those URLs, because later changes are not seen.
 */
package tech.veldetor.meeting.config;

import tech.veldetor.meeting.constants.meeting.base.EnvType;

public class SMConfig {

    //设备类型
    public static int DEVICE_TYPE = 0x01;

    @EnvType
    public static int ENV_TYPE = 2;

    public static int UPDATE_DEVICE_TYPE = 2;
    /**
     * An int copied from AppConfig when SMConfig initializes, so later reassignment of either
     * field leaves the other unchanged.
     */
    public static int APP_ID = AppConfig.APP_ID;
    public static int OS = 1;

    public static String SDK_VERSION = "1.0.0";

    //最大可开麦人数。默认是1000人
    public static int MAX_MIC_OPEN_NUM = 1000;//是否显示用户加入离开的toast
    public static boolean SHOW_USER_JOIN_LEAVE_TOAST = false;

    //最多接入100人IM
    public static int MAX_IM_NUM = 100;

    //当大厅超过n人的时候，会执行关闭摄像头麦克风的操作
    public static int CLOSE_CAMERA_MIC_OVER_USERS = 5;

    public @interface UserType {
        int DEVICE = 1;
        int APP = 2;
    }

    public @interface NetResponseCode {
        int NET_NORMAL = 0;
        int NET_ERROR = -1;
        int NET_CONNECT_TIMEOUT = -2;
        int NET_CONNECT_ERROR = -103;
    }

    public @interface LOGIN_CODE {
        int LOGIN_RES_NORMAL = 0;
        int LOGIN_RES_DISABLE = 1;
        int LOGIN_RES_TEST = 2;
        int LOGIN_RES_NEW = 3;
    }

    /**
     * Codes fall into groups: small non-negative values, negative values, HTTP-style 403 to 504,
     * UDB_ errors 1001 to 1004, VMT_ errors 2001 to 2005, and 3000.
     */
    public @interface Res {
        int RES_SUCCESS = 0;
        int RES_MEETING_FINISHED = 1;
        int RES_FAIL = 2;
        int RES_NO_HANDLE = -1;
        int RES_NO_TENANTS_BIND = -3;
        int RES_FORBIDDEN = 403;
        int RES_NOT_FOUND = 404;
        int RES_SERVER_ERROR = 500;
        int RES_TIMEOUT = 504;
        int UDB_ERROR_NOT_EXIST = 1001;
        int UDB_ERROR_PASSWORD = 1002;
        int UDB_ERROR_INVALID_COOKIE = 1003;
        int UDB_ERROR_EXPIRE_COOKIE = 1004;
        int VMT_ERROR_NOT_EXIST = 2001;
        int VMT_ERROR_CLOSED = 2002;
        int VMT_ERROR_USER_LIMIT = 2003;
        int VMT_ERROR_LOCKED = 2004;
        int VMT_ERROR_PASSWORD = 2005;
        int PERMISSION_DENIED = 3000;
    }

    public @interface API {
        String APP_CHECK_UPDATE = "https://update.video.confhub.example/api/v1/version/check";
        String IMAGEUPLOAD = "https://file.video.confhub.example/api/v1/file/image/upload";
        String LOG = "https://file.video.confhub.example/api/v1/file/log/upload";
        String LOGIN = MODULE.API_V1_UDB + "/login";
        String AUTH = MODULE.API_V1_UDB + "/auth";
        String AUTH_CODE = MODULE.API_V1_UDB + "/login/mobile/code";
        String AUTH_LOGIN = MODULE.API_V1_UDB + "/login/mobile";
        String USER_QUERY = MODULE.API_V1_UDB + "/user/query";
        String CODE_QUERY = MODULE.API_V1_VMT + "/code/query";
        String REPORT = MODULE.API_V1_DEVICE + "/report";
        String LOCK = MODULE.API_V1_VMT + "/lock";
        String UNLOCK = MODULE.API_V1_VMT + "/unlock";
        String RESET = MODULE.API_V1_UDB + "/password/reset";
        String FORGET = MODULE.API_V1_UDB + "/password/forget";
        String FORGET_VERIFY = MODULE.API_V1_UDB + "/password/forget/verify";
        String FORGET_RESET = MODULE.API_V1_UDB + "/password/forget/reset";
        String NAME_SET = MODULE.API_V1_UDB + "/uinfo/name/set";
        String USER_LIST = MODULE.API_V1_UDB + "/user/list";
        /**
         * LIST_TENANT and UINFO end in a slash, so a further path segment can be concatenated
         * directly.
         */
        String LIST_TENANT = MODULE.API_V1_UDB + "/device/list/tenant/";
        String AVARTER_SET = MODULE.API_V1_UDB + "/uinfo/avarter/set";
        String UINFO = MODULE.API_V1_UDB + "/uinfo/";
        String UINFO_QUERY = MODULE.API_V1_UDB + "/uinfo/query";
        String DEVICE_NAME_SET = MODULE.API_V1_UDB + "/device/name/set";
        String WXPAY_QUERY = MODULE.API_V1_BILLING + "/wxpay/query";
        String USER_BILLING_STATUS = MODULE.API_V1_BILLING + "/check";
    }

    @interface MODULE {
        String API_V1_UDB = SOURCE.UDB_HOST + "/api/v1/udb";
        String API_V1_DEVICE = SOURCE.DEVICE_HOST + "/api/v1/device";
        String API_V1_VMT = SOURCE.VMT_HOST + "/api/v1/vmt";
        String API_V1_BILLING = SOURCE.BILLING_HOST + "/api/v1/billing";
    }

    @interface SOURCE {
        String HTTP = "http://";
        String HTTPS = "https://";

        String UDB = "udb";
        String DEVICE = "device";
        String VMT = "vmt";
        String BILLING = "billing";

        String HOST_RELEASE = ".video.confhub.example";
        String HOST_DEV = ".video.confhub.example";
        String HOST_ST = ".video.confhub.example";

        //按ENV_TYPE取对应环境的域名
        String[] HOST_LIST = {".video.confhub.example", ".video.confhub.example", ".video.confhub.example"};

        String UDB_HOST = HTTPS + UDB + HOST_LIST[SMConfig.ENV_TYPE];
        String DEVICE_HOST = HTTPS + DEVICE + HOST_LIST[SMConfig.ENV_TYPE];
        String VMT_HOST = HTTPS + VMT + HOST_LIST[SMConfig.ENV_TYPE];
        String BILLING_HOST = HTTPS + BILLING + HOST_LIST[SMConfig.ENV_TYPE];
    }

}
