/*
 * Holds the login reply as a plain bean that Gson fills from JSON by field name and that can be
 * Java-serialised as a whole. Most fields have a getter and setter pair, but account, mobile and
 * email can only be read, and passport and type can only be written, so those values come only
 * from parsing or deserialisation. isNewUser is read from either JSON key.
 */
package tech.veldetor.meeting.net.bean.account;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 登录结果 (the data of /udb/login*), also the current account record: AccountManagerImpl keeps it
 * Java-serialised under "login_result" and updates cookie/stamp on auth and name, role, tenant on
 * user-info changes. module.* code uses the same class.
 */
public class LoginBean implements Serializable {

    /**
     * Pinned at 1 so that a stored serialised copy still loads after compatible field changes.
     * Changing it makes existing stored records fail to deserialise.
     */
    private static final long serialVersionUID = 1L;

    // 用户id
    private long uid;
    // 登录凭证
    private String cookie;
    // 登录/鉴权的时间戳,单位毫秒
    private long stamp;
    // 设备类型
    private int dt;
    // 租户id
    private int tenant;
    // 0:普通用户 1：管理员 2:boss
    private int role;
    // 设备唯一码
    private String device;
    private String name;
    /**
     * account, mobile and email have no setters, so they change only when a new reply is parsed or
     * a stored copy is read back.
     */
    private String account;
    private String mobile;
    private String email;
    /**
     * passport is written through setPassport but has no getter here and is not printed by
     * toString.
     */
    private String passport;
    // 1:盒子 2:用户 3:pad 4:tv
    private int type;
    // 有效期
    private String validDate;
    // 是否为新注册用户(需要设置密码)
    @SerializedName(value = "isNewUser", alternate = {"newUser"})
    private boolean isNewUser;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public int getDt() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public int getTenant() {
        return tenant;
    }

    public void setTenant(int tenant) {
        this.tenant = tenant;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    /**
     * For the log; the cookie is left out.
     */
    @Override
    public String toString() {
        // account, mobile, email, passport and isNewUser are also absent from the output.
        return "LoginBean{" +
                "uid=" + uid +
                ", dt=" + dt +
                ", device='" + device + '\'' +
                ", tenant=" + tenant +
                ", role=" + role +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", stamp=" + stamp +
                ", validDate='" + validDate + '\'' +
                '}';
    }
}
