/*
 * Holds the backend endpoint URLs as compile-time string constants. Each URL is built from the
 * HTTPS scheme, a service subdomain, the shared host suffix, the API version and a service path.
 * The package-private pieces are joined into per-service base hosts, and the nested interfaces add
 * endpoint paths to those hosts. Interface fields are implicitly public static final, so callers
 * read them as NetApiConfig.Login.AUTH and similar. A few top-level constants repeat nested ones
 * so they can be read without the nested name.
 */
package tech.veldetor.meeting.net;

public class NetApiConfig {

    static final String HTTPS = "https://";
    static final String HTTP = "http://";
    static final String HOST = ".video.meeting.example";
    static final String API_VERSION = "/api/v1/";
    static final String UDB = "udb";
    static final String UDB_HOST = HTTPS + UDB + HOST + API_VERSION + UDB;
    static final String VMT = "vmt";
    static final String VMT_HOST = HTTPS + VMT + HOST + API_VERSION + VMT;
    static final String UPDATE = "update";
    static final String UPDATE_HOST = HTTPS + UPDATE + HOST + API_VERSION;
    static final String DEVICE = "device";
    static final String DEVICE_HOST = HTTPS + DEVICE + HOST + API_VERSION + DEVICE;
    static final String BILLING = "billing";
    static final String BILLING_HOST = HTTPS + BILLING + HOST + API_VERSION + BILLING;

    public interface Uinfo {
        String BASE = UDB_HOST + "/uinfo";
        /**
         * 查询用户信息
         */
        String QUERY_UINFO = BASE + "/{uid}";
        /**
         * 查询多个用户信息
         */
        String QUERY_UINFOS = BASE + "/query";
        /**
         * 通过手机号或者邮箱查询用户信息(管理员操作)
         */
        String QUERY_USER_BY_MOBILE = UDB_HOST + "/user/query/mobile";
        /**
         * Like QUERY_USER_BY_MOBILE, this builds on UDB_HOST rather than BASE, so it resolves to
         * .../udb/user/query/email, outside /uinfo.
         */
        String QUERY_USER_BY_EMAIL = UDB_HOST + "/user/query/email";
        /**
         * 更新用户头像
         */
        String SET_AVARTER = BASE + "/avarter/set";
        /**
         * 修改用户名字
         */
        String SET_NAME = BASE + "/name/set";
        /**
         * 获取通讯录列表
         */
        String CONTACT_LIST = UDB_HOST + "/user/list";

        /**
         * Also outside /uinfo: this resolves to .../api/v1/udb/device/name/set on the udb service,
         * not on DEVICE_HOST.
         */
        String SET_DEVICE_NAME = UDB_HOST + "/device/name/set";
    }

    /**
     * vmt 虚拟会议室 v1
     */
    public interface Alias {
        String BASE = VMT_HOST + "/alias";
        /**
         * 创建一个虚拟会议室
         */
        String ADD = BASE + "/sub/add";
        /**
         * 获得某个虚拟会议室的详细信息
         */
        String DETAIL = BASE + "/query";
        /**
         * 获得某个租户下的所有虚拟会议室
         */
        String LIST = BASE + "/list";
        /**
         * 设置/更新虚拟会议室的名字(只有管理员才允许)
         */
        String RENAME = BASE + "/set/name";
        /**
         * 设置虚拟会议室的管理员
         */
        String SET_ADMIN = BASE + "/set/admin";
        /**
         * 更新虚拟会议室的密码(只有管理员才能操作)
         */
        String CHANGE_PASSWORD = BASE + "/set/password";
        /**
         * 获取虚拟会议室的会议密码
         */
        String QUERY_PASSWORD = BASE + "/query/password";
    }

    public interface Tenant {
        String BASE = UDB_HOST + "/tenant";
        String ADD_TENANT = BASE + "/add";
        /**
         * Template whose literal {tenantId} segment stands for a tenant id.
         */
        String GET_TENANT = BASE + "/{tenantId}";
        String SET_NAME = BASE + "/set/name";
        String SET_SCALE = BASE + "/set/scale";
        String SET_ROLE = BASE + "/set/role";
        String INVITE_CODE = BASE + "/invite/code";
        String INVITE_JOIN = BASE + "/invite/join";
        String ADD_USER = BASE + "/user/add";
        String REMOVE_USER = BASE + "/user/remove";
        String LEAVE_TENANT = BASE + "/user/leave";
    }

    public interface User {
        String BASE = UDB_HOST + "/user";
        /**
         * 通过手机号或邮箱查找用户（同自身用户可以查询）
         */
        String QUERY_USER = BASE + "/query";
    }

    /**
     * 登录相关的接口
     */
    public interface Login {
        /**
         * 鉴权接口
         */
        String AUTH = UDB_HOST + "/auth";
        String LOGIN_BY_ACCOUNT = UDB_HOST + "/login";
        String LOGIN_MOBILE_CODE = UDB_HOST + "/login/mobile";
        String QUERY_MOBILE_CODE = UDB_HOST + "/login/mobile/code";
        String QRCODE_LOGIN = UDB_HOST + "/login/qrcode/confirm";
        String FORGET_PWD = UDB_HOST + "/password/forget";
        String FORGET_PWD_RESET = UDB_HOST + "/password/forget/reset";
        String FORGET_PWD_VERIFY = UDB_HOST + "/password/forget/verify";
        String RESET_PWD = UDB_HOST + "/password/reset";
        String EMAIL_LOGIN = UDB_HOST + "/login/email";
        String GET_EMAIL_CODE = UDB_HOST + "/login/email/code";
    }

    public interface Billing {
        String BILLING_CHECK = BILLING_HOST + "/check";
        String WXPAY_QUERY = BILLING_HOST + "/wxpay/query";
        String BILLING_TENANT_ACTIVE = BILLING_HOST + "/tenant/list/active";
        String BILLING_USER_ACTIVE = BILLING_HOST + "/user/list/active";
    }

    /**
     * Top-level aliases that copy the Billing values, so changing a Billing path changes these
     * too.
     */
    public static final String BILLING_CHECK = Billing.BILLING_CHECK;
    public static final String BILLING_TENANT_ACTIVE = Billing.BILLING_TENANT_ACTIVE;
    public static final String BILLING_USER_ACTIVE = Billing.BILLING_USER_ACTIVE;

    /**
     * These spell out the same URLs as Login.EMAIL_LOGIN and Login.GET_EMAIL_CODE instead of
     * referencing them, so a path change has to be made in both places.
     */
    public static final String LOGIN_WITH_EMAIL = UDB_HOST + "/login/email";
    public static final String GET_EMAIL_CODE = UDB_HOST + "/login/email/code";

    /**
     * Points at the multi-user query Uinfo.QUERY_UINFOS, not at the single-user {uid} template.
     */
    public static final String QUERY_USER_INFO = Uinfo.QUERY_UINFOS;

    public interface Device {
        String REPORT = DEVICE_HOST + "/report";
    }

    public interface File {
        /**
         * 上传单张图片
         */
        String UPLOAD_IMAGE = HTTPS + "file" + HOST + API_VERSION + "file/image/upload";
        /**
         * 上传日志
         */
        String UPLOAD_LOG = HTTPS + "file" + HOST + API_VERSION + "file/log/upload";
    }

    public interface App {
        /**
         * 检测应用更新
         */
        String CHECK_APP_UPDATE = UPDATE_HOST + "version/check";
    }

    /**
     * These sit directly on VMT_HOST rather than on Alias.BASE, for example
     * .../api/v1/vmt/hand/request.
     */
    public interface Meeting {
        /**
         * 审批举手
         */
        String HAND_APPROVE = VMT_HOST + "/hand/approve";
        /**
         * 举手
         */
        String HAND_REQUEST = VMT_HOST + "/hand/request";
    }

}
