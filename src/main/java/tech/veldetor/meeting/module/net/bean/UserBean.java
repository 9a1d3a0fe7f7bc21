/*
 * Session identity for a user: uid, a dt value and a cookie.
 */
package tech.veldetor.meeting.module.net.bean;

public class UserBean {
    // uid主机账号
    public long       uid;
    public int        dt;
    // Cookie
    public String     cookie;
}
