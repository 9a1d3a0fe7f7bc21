/*
 * Declares distinct int codes, 0 through 5, that name meeting session states.
 */
package tech.veldetor.meeting.live.model;

public @interface SessionStatus {
    int JOIN_OTHER_MEETING = 0;
    int JOIN_SAME_MEETING = 1;
    int REMOVE_BY_ADMIN = 2;
    int JOIN_FAILED = 3;
    int SESSION_JOIN_FAILED = 4;
    int LEAVING = 5;
}
