/*
 * Int codes for the state of joining and leaving a meeting, plus the multi-meeting session states,
 * checked by lint through @IntDef.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

// 会议状态
@IntDef({
        // The values are not in list order: LEAVING is 9 while SESSION_JOIING, SESSION_JOIN_FAILED
        // and SESSION_JOINED use 5 to 7, and no constant takes 4 or 8.
        MeetingStatus.IDLE,
        MeetingStatus.JOINING,
        MeetingStatus.JOIN_FAILED,
        MeetingStatus.JOINED,
        MeetingStatus.LEAVING,
        MeetingStatus.SESSION_JOIING,
        MeetingStatus.SESSION_JOIN_FAILED,
        MeetingStatus.SESSION_JOINED
})
public @interface MeetingStatus {
    // 空闲
    int IDLE = 0;
    // 正在加入会议，需要等待，禁止重复调用入会逻辑
    int JOINING = 1;
    // 入会失败
    int JOIN_FAILED = 2;
    // 已加入会议
    int JOINED = 3;
    // 正在离开会议，需要等待
    int LEAVING = 9;
    // 多会议正在建立
    int SESSION_JOIING = 5;
    // 多会议建立失败
    int SESSION_JOIN_FAILED = 6;
    // 多会议已经建立
    int SESSION_JOINED = 7;
}
