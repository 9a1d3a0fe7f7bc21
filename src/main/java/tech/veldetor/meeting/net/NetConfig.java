/*
 * Holds network endpoint URLs as string constants, built when the class loads from shared pieces.
 * Each service root joins HTTPS, the service name, the HOST suffix, API_VERSION and the service
 * name again. The nested interfaces then append fixed paths for each feature area. The root pieces
 * are package-private, while the finished endpoints are public, since interface fields are
 * implicitly public static final.
 */
package tech.veldetor.meeting.net;

//  <Network Config>
//  封装网络的常量配置

public class NetConfig {

    /**
     * Each service name appears twice in its root: as the host's first label and as the path
     * segment after API_VERSION.
     */
    static final String DEVICE = "device";
    static final String UDB = "udb";
    static final String VMT = "vmt";
    static final String BILLING = "billing";

    /**
     * The leading dot lets a service name be prepended to form the host.
     */
    static final String HOST = ".meetsvc.example";
    static final String HTTP = "http://";
    static final String HTTPS = "https://";

    static final String API_VERSION = "/api/v1/";

    /**
     * Roots end without a slash, so every endpoint appends a path that starts with "/".
     */
    static final String BILLING_HOST = HTTPS + BILLING + HOST + API_VERSION + BILLING;

    static final String UDB_HOST = HTTPS + UDB + HOST + API_VERSION + UDB;
    static final String VMT_HOST = HTTPS + VMT + HOST + API_VERSION + VMT;
    static final String DEVICE_HOST = HTTPS + DEVICE + HOST + API_VERSION + DEVICE;

    /**
     * Same values as the Billing interface's constants of the same names, so either reference
     * yields an equal string.
     */
    public static final String BILLING_CHECK = BILLING_HOST+"/check";
    public static final String BILLING_USER_ACTIVE = BILLING_HOST + "/user/list/active";
    public static final String BILLING_TENANT_ACTIVE = BILLING_HOST + "/tenant/list/active";

    public interface File {
        /**
         * Builds its root from a literal "file" service name rather than a root constant,
         * following the same scheme.
         */
        String UPLOAD_LOG = HTTPS + "file" + HOST + API_VERSION + "file/log/upload";
    }
    public interface Billing {
        public static final String BILLING_USER_ACTIVE = BILLING_HOST + "/user/list/active";
        public static final String BILLING_TENANT_ACTIVE = BILLING_HOST + "/tenant/list/active";

        public static final String BILLING_CHECK = BILLING_HOST + "/check";

        public static final String WXPAY_QUERY = BILLING_HOST + "/wxpay/query";
    }

    public interface Device {
        String REPORT = DEVICE_HOST + "/report";
    }

    public interface Alias {
        public static final String BASE = VMT_HOST + "/alias";

        public static final String LIST = Alias.BASE + "/list";

        public static final String DETAIL = Alias.BASE + "/query";

        public static final String ADD = Alias.BASE + "/sub/add";

        public static final String QUERY_PASSWORD = Alias.BASE + "/query/password";

        public static final String CHANGE_PASSWORD = Alias.BASE + "/set/password";

        public static final String RENAME = Alias.BASE + "/set/name";

        public static final String SET_ADMIN = Alias.BASE + "/set/admin";
    }

    public interface Tenant {
        public static final String BASE = UDB_HOST + "/tenant";

        public static final String SET_SCALE = Tenant.BASE + "/set/scale";

        public static final String SET_NAME = Tenant.BASE + "/set/name";

        public static final String SET_ROLE = Tenant.BASE + "/set/role";

        /**
         * "{tenantId}" stays in the string as a placeholder; nothing in this class fills it in.
         */
        public static final String GET_TENANT = Tenant.BASE + "/{tenantId}";

        public static final String ADD_USER = Tenant.BASE + "/user/add";

        public static final String REMOVE_USER = Tenant.BASE + "/user/remove";

        public static final String ADD_TENANT = Tenant.BASE + "/add";

        public static final String INVITE_CODE = Tenant.BASE + "/invite/code";

        public static final String INVITE_JOIN = Tenant.BASE + "/invite/join";

        public static final String LEAVE_TENANT = Tenant.BASE + "/user/leave";

    }

    public interface Uinfo {

        public static final String BASE = UDB_HOST + "/uinfo";

        /**
         * "{uid}" is likewise left for the caller to replace.
         */
        public static final String QUERY_UINFO = Uinfo.BASE + "/{uid}";

        public static final String QUERY_UINFOS = Uinfo.BASE + "/query";

        public static final String SET_NAME = Uinfo.BASE + "/name/set";

        public static final String SET_AVARTER = Uinfo.BASE + "/avarter/set";

        /**
         * These three build on UDB_HOST directly, so their paths fall under /user rather than
         * under Uinfo.BASE.
         */
        public static final String CONTACT_LIST = UDB_HOST + "/user/list";

        public static final String QUERY_USER_BY_EMAIL = UDB_HOST + "/user/query/email";

        public static final String QUERY_USER_BY_MOBILE = UDB_HOST + "/user/query/mobile";
    }

    public interface User {
        public static final String BASE = UDB_HOST + "/user";

        public static final String QUERY_USER = User.BASE + "/query";
    }

    /**
     * Equal to Login.GET_EMAIL_CODE and Login.EMAIL_LOGIN; QUERY_USER_INFO equals
     * Uinfo.QUERY_UINFOS.
     */
    public static final String GET_EMAIL_CODE = UDB_HOST + "/login/email/code";
    public static final String LOGIN_WITH_EMAIL = UDB_HOST + "/login/email";
    public static final String QUERY_USER_INFO = UDB_HOST + "/uinfo/query";

    public interface Login {

        String GET_MOBILE_CODE = UDB_HOST + "/login/mobile/code";

        public static final String GET_EMAIL_CODE = UDB_HOST + "/login/email/code";

        public static final String EMAIL_LOGIN = UDB_HOST + "/login/email";

        /**
         * Login endpoints share no BASE constant; each is spelled out from UDB_HOST, with the
         * password ones under /password rather than /login.
         */
        public static final String AUTH = UDB_HOST + "/auth";

        public static final String QRCODE_LOGIN = UDB_HOST + "/login/qrcode/confirm";

        public static final String LOGIN_BY_MOBIL = UDB_HOST + "/login/mobile";

        public static final String LOGIN_BY_ACCOUNT = UDB_HOST + "/login";

        public static final String FORGET_PWD = UDB_HOST + "/password/forget";

        public static final String FORGET_PWD_RESET = UDB_HOST + "/password/forget/reset";

        public static final String FORGET_PWD_VERIFY = UDB_HOST + "/password/forget/verify";

        public static final String RESET_PWD = UDB_HOST + "/password/reset";
    }

}
