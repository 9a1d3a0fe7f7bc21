/*
 * Three int states for a meeting activity; @IntDef lets lint reject other values.
 */
package tech.veldetor.meeting.constants.app;

import androidx.annotation.IntDef;

@IntDef({MeetingActivityStatus.REST, MeetingActivityStatus.START, MeetingActivityStatus.STOP})
public @interface MeetingActivityStatus {
    //0 resting     1 running    2 stopped
    int REST = 0;
    int START = 1;
    int STOP = 2;
}
