/*
 * Plain data holder for an authentication result: cookie, dt, uid and stamp.
 */
package tech.veldetor.meeting.net.bean.account;

public class AuthBean {
    public String cookie;
    public int dt;
    public long uid;
    public long stamp;
}
