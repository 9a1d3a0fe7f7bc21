/*
 * Plain mutable bean with no constructor logic or validation: each setter overwrites one field as
 * given, so callers fill it field by field and read uid, name, device and dt back through the
 * getters.
 */
package tech.veldetor.meeting.live.model.user.bean;

/**
 * The local user's identity from a successful SDK init.
 */
public class UserInfo {
    /**
     * Stays 0 until setUid is called, because no constructor assigns it.
     */
    private long uid;
    /**
     * Null until setName is called; setName stores null as given.
     */
    private String name;
    /** Device (app user) id. */
    private String device;
    /** Device type. */
    private int dt;
    private int tenant;
    /** Login credential. */
    private String cookie;
    private long stamp;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getDt() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public void setTenant(int tenant) {
        this.tenant = tenant;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }
}
