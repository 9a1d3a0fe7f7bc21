/*
 * Source-retained annotation holding int codes for user notifications: join add, update and
 * remove, kick, mic change and camera change.
 */
package tech.veldetor.meeting.live.model.user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserNotifyType {
    int USER_JOIN_ADD=0;
    int USER_JOIN_UPDATE=1;
    int USER_JOIN_REMOVE=2;
    int USER_KICK=3;
    int USER_MIC_CHANGE=4;
    int USER_CAMMER_CHANGE=5;
}
