/*
 * Int codes for the current user's meeting activity, ordered from no meeting (0) through starting
 * and started to all meetings ended (5). @IntDef lets lint reject any other int.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        MeetingActivityStatus.REST,
        MeetingActivityStatus.WAIT,
        MeetingActivityStatus.STARTING,
        MeetingActivityStatus.STARTED,
        MeetingActivityStatus.STOPPING,
        MeetingActivityStatus.STOPPED
})
public @interface MeetingActivityStatus {
    // 当前用户无会议
    int REST = 0;
    // 当前用户有会议， 但是会议还没有开始
    int WAIT = 1;
    // 会议开始中
    int STARTING = 2;
    // 会议已开始
    int STARTED = 3;
    // 会议关闭中
    int STOPPING = 4;
    // 当前用户所有会议已经结束
    int STOPPED = 5;
}
