/*
 * Absolute endpoint URLs built by string concatenation. Each service base is HTTPS + service name
 * + HOST + API_VERSION + service name, so the service name appears both as the subdomain and as
 * the last path segment. Nested interfaces append endpoint paths to these bases. All values are
 * compile-time constants, and the Retrofit setup relies on them being absolute.
 */
package tech.veldetor.meeting.module.net;

public class NetUrls {
    static final String HTTP = "http://";
    static final String HTTPS = "https://";
    /**
     * HOST starts with a dot so it can follow the service name directly to form the full host
     * name.
     */
    static final String HOST = ".video.vendor.example";
    static final String API_VERSION = "/api/v1/";
    static final String UDB = "udb";
    /**
     * Static finals are initialized in declaration order, so each base may only use constants
     * declared above it.
     */
    static final String UDB_HOST = HTTPS + UDB + HOST + API_VERSION + UDB;
    static final String DEVICE = "device";
    static final String DEVICE_HOST = HTTPS + DEVICE + HOST + API_VERSION + DEVICE;
    static final String BILLING = "billing";
    static final String BILLING_HOST = HTTPS + BILLING + HOST + API_VERSION + BILLING;
    static final String VMT = "vmt";
    static final String VMT_HOST = HTTPS + VMT + HOST + API_VERSION + VMT;

    /**
     * Re-exports nested constants under top-level names, holding the same strings.
     */
    public static final String QUERY_USER_INFO = Uinfo.QUERY_UINFOS;

    public static final String GET_EMAIL_CODE = Login.GET_EMAIL_CODE;
    public static final String LOGIN_WITH_EMAIL = Login.EMAIL_LOGIN;
    public static final String BILLING_USER_ACTIVE = Billing.BILLING_USER_ACTIVE;
    public static final String BILLING_TENANT_ACTIVE = Billing.BILLING_TENANT_ACTIVE;
    public static final String BILLING_CHECK = Billing.BILLING_CHECK;

    /**
     * Every login and password path hangs off the udb service base.
     */
    public interface Login {
        String GET_MOBILE_CODE = UDB_HOST + "/login/mobile/code";
        String GET_EMAIL_CODE = UDB_HOST + "/login/email/code";
        String LOGIN_BY_ACCOUNT = UDB_HOST + "/login";
        String LOGIN_BY_MOBIL = UDB_HOST + "/login/mobile";
        String EMAIL_LOGIN = UDB_HOST + "/login/email";
        String AUTH = UDB_HOST + "/auth";
        String QRCODE_LOGIN = UDB_HOST + "/login/qrcode/confirm";
        String FORGET_PWD = UDB_HOST + "/password/forget";
        String FORGET_PWD_RESET = UDB_HOST + "/password/forget/reset";
        String FORGET_PWD_VERIFY = UDB_HOST + "/password/forget/verify";
        String RESET_PWD = UDB_HOST + "/password/reset";
    }

    public interface User {
        String BASE = UDB_HOST + "/user";
        String QUERY_USER = BASE + "/query";
    }

    public interface Uinfo {
        String BASE = UDB_HOST + "/uinfo";
        /**
         * The literal {uid} segment must be replaced before use, as Retrofit does for path
         * parameters.
         */
        String QUERY_UINFO = BASE + "/{uid}";
        String QUERY_UINFOS = BASE + "/query";
        /**
         * These sit under /user on the udb service, not under the Uinfo BASE, even though they are
         * grouped here.
         */
        String QUERY_USER_BY_MOBILE = UDB_HOST + "/user/query/mobile";
        String QUERY_USER_BY_EMAIL = UDB_HOST + "/user/query/email";
        String SET_NAME = BASE + "/name/set";
        String SET_AVARTER = BASE + "/avarter/set";

        String CONTACT_LIST = UDB_HOST + "/user/list";
    }


    public interface Tenant {
        String BASE = UDB_HOST + "/tenant";
        /**
         * {tenantId} is a path placeholder that the calling API method must fill.
         */
        String GET_TENANT = BASE + "/{tenantId}";
        String ADD_TENANT = BASE + "/add";
        String SET_NAME = BASE + "/set/name";
        String SET_ROLE = BASE + "/set/role";
        String SET_SCALE = BASE + "/set/scale";
        String INVITE_CODE = BASE + "/invite/code";
        String INVITE_JOIN = BASE + "/invite/join";
        String LEAVE_TENANT = BASE + "/user/leave";
        String REMOVE_USER = BASE + "/user/remove";
        String ADD_USER = BASE + "/user/add";
    }

    public interface Alias {
        /**
         * Aliases live on the vmt service, not on udb like the user and tenant paths.
         */
        String BASE = VMT_HOST + "/alias";
        String ADD = BASE + "/sub/add";
        String LIST = BASE + "/list";
        String SET_ADMIN = BASE + "/set/admin";
        String CHANGE_PASSWORD = BASE + "/set/password";
        String QUERY_PASSWORD = BASE + "/query/password";
        String DETAIL = BASE + "/query";
        String RENAME = BASE + "/set/name";
    }

    public interface Device {
        String REPORT = DEVICE_HOST + "/report";
    }

    public interface Billing {
        String BILLING_USER_ACTIVE = BILLING_HOST + "/user/list/active";
        String BILLING_TENANT_ACTIVE = BILLING_HOST + "/tenant/list/active";
        String BILLING_CHECK = BILLING_HOST + "/check";
        String WXPAY_QUERY = BILLING_HOST + "/wxpay/query";
    }

    public interface File {
        /**
         * Builds the file host inline from the literal "file" instead of from a named constant, in
         * the same shape as the other service bases.
         */
        String UPLOAD_LOG = HTTPS + "file" + HOST + API_VERSION + "file/log/upload";
    }
}
