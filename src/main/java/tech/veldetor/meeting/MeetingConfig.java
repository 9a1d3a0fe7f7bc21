/*
 * Compile-time constants for meeting UI behaviour, such as join and leave toasts and the
 * microphone caps.
 */
package tech.veldetor.meeting;

public interface MeetingConfig {
    // 用户加入或退出的时候是否弹出Toast提示
    boolean SHOW_USER_JOIN_LEAVE_TOAST = false;
    int MAX_IM_NUM = 2;
    // 可以开麦的会议人数上限
    int MAX_USER_NUM_CAN_OPEN_MIC = 15;
    // 同时开麦的人数上限
    int MAX_MIC_OPEN_NUM = 7;
}
