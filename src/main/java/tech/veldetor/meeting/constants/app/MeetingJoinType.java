/*
 * Int codes telling whether a meeting was created, joined or neither.
 */
package tech.veldetor.meeting.constants.app;

import androidx.annotation.IntDef;

@IntDef({MeetingJoinType.NONE, MeetingJoinType.CREATE, MeetingJoinType.JOIN})
public @interface MeetingJoinType {
    int NONE = 0;
    int CREATE = 1;
    int JOIN = 2;
}
