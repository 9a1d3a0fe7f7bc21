package tech.veldetor.meeting.module.handle;

/**
 * Payload of HandleEvent.USER_RESET_PASSWORD. No listener reads its values, so none are kept.
 */
public class HandleInfo {

    public HandleInfo(long uid, String cookie, String password, String newPassword) {
    }
}
