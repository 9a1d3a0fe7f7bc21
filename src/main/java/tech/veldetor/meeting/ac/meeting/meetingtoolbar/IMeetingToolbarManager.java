/*
 * Contract for the bottom meeting toolbar's handler: one method per button click, a meeting-mode
 * change, and restoreViewStatus, which pushes the current meeting state into a given
 * MeetingToolbarLayout.
 */
package tech.veldetor.meeting.ac.meeting.meetingtoolbar;

import tech.veldetor.meeting.constants.app.MeetingMode;

public interface IMeetingToolbarManager {

    /** 点击查看参会成员 */
    void onClickDisplayMembers();

    /** 点击会议邀请 */
    void onClickMeetingInvite();

    /** 点击切换为主讲人 */
    void onClickBecomeSpeaker();

    /** 点击切换前后摄像头 */
    void onClickCameraChange();

    /** 点击分享屏幕 */
    void onClickStartShare();

    /** 点击切换摄像头 */
    void onClickCameraSwitch();

    /** 点击切换麦克风 */
    void onClickMicrophoneSwitch();

    /** 点击扬声器切换 */
    void onClickSpeakerphoneSwitch();

    /** 点击结束/离开会议 */
    void onClickLeaveMeeting();

    /** 切换会议模式 */
    void onMeetingModeChanged(@MeetingMode int meetingMode);

    /** 同步工具栏的UI状态 */
    void restoreViewStatus(MeetingToolbarLayout toolbar);
    
}
