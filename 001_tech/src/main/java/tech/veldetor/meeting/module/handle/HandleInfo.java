package tech.veldetor.meeting.module.handle;

/**
 * Payload of HandleEvent.USER_RESET_PASSWORD: who asks (uid and cookie of the login), the current
 * password and the new one.
 */
public class HandleInfo {
    public final long uid;
    public final String cookie;
    public final String password;
    public final String newPassword;

    public HandleInfo(long uid, String cookie, String password, String newPassword) {
        this.uid = uid;
        this.cookie = cookie;
        this.password = password;
        this.newPassword = newPassword;
    }
}
