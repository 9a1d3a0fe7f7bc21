/*
 * Plain holder of an auth record: cookie, dt, uid and stamp.
 */
package tech.veldetor.meeting.module.handle.bean;

public class AuthBean {
    public String cookie;
    public int dt;
    public long uid;
    public long stamp;
}
