package tech.veldetor.meeting.somosdk.net.login;

import tech.veldetor.meeting.somosdk.SessionEvent;

/**
 * Data of the partner login (/udb/login/partner) and of the auth (/udb/auth) that SomoInitializer
 * sends. Auth answers carry no appid or tenant; the initializer fills them from SomoVariable.
 */
public class SomoPartnerRes {
    // Somo用户id
    private long uid;
    // 登录的凭证
    private String cookie;
    private long stamp;
    // 设备类型
    private int dt;
    // 设备唯一码
    private String device;
    private int tenant;
    private int appid;

    public long getUid() {
        return uid;
    }

    public String getCookie() {
        return cookie;
    }

    public int getTenant() {
        return tenant;
    }

    public void setTenant(int tenant) {
        this.tenant = tenant;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    /**
     * The SDK_INIT event for this login, with the given result code.
     */
    public SessionEvent.Init genInitObject(int code) {
        SessionEvent.Init init = new SessionEvent.Init();
        init.rescode = code;
        init.somoUid = String.valueOf(uid);
        init.device = device;
        init.dt = dt;
        init.cookie = cookie;
        init.tenant = tenant;
        init.appid = appid;
        init.stamp = stamp;
        return init;
    }
}
