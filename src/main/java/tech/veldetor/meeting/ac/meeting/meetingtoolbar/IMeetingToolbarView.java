package tech.veldetor.meeting.ac.meeting.meetingtoolbar;

/**
 * Callbacks that refresh toolbar widgets. The boolean methods receive the resulting state, not a
 * request to toggle it. MeetingListenerForToolbar and restoreViewStatus feed them values read from
 * the meeting, so calling one again with the same value re-applies that state.
 */
public interface IMeetingToolbarView {

    /**
     * 设置会议名称
     *
     * @param name 名称
     */
    void onMeetingNameSet(String name);

    /**
     * 麦克风开关切换
     *
     * @param open 开关状态
     */
    void onMicSwitch(boolean open);

    /**
     * 摄像头开关切换
     *
     * @param open 开关状态
     */
    void onCameraSwitch(boolean open);

    /**
     * 扬声器开关切换
     *
     * @param enable 是否启用扬声器
     */
    void onSpeakerphoneEnableChanged(boolean enable);

    /**
     * 外接扬声器状态切换
     *
     * @param using 使用状态
     */
    void onExtendSpeakerStatusChange(boolean using);
    
    /**
     * 网络状态
     *
     * @param networkState 网络状态
     */
    void onNetworkChange(int networkState);

    /**
     * 会议时长更新
     *
     * @param meetingTimePassed 会议时间
     */
    void updateMeetingTime(long meetingTimePassed);

    /** 主讲人角色改变 */
    void onMySpeakerRoleStateChange(boolean mySpeaker, boolean hasSpeaker);

    /** 会议成员数量变化回调 */
    void onUserNumChanged(int userNum);

    /** 全员静音状态改变回调 */
    void updateMuteView(int allMute);

    /**
     * 更新会议是否被锁定状态
     *
     * @param isMeetingLock 会议是否被锁定
     */
    void onMeetingLockChanged(boolean isMeetingLock);

    /** 显示音频模式Tip */
    void showAudioModeTipsPopUp();

    /** 显示会议邀请Tip */
    void showInviteTipsPopUp();

    /** 单击确认回调 */
    void onSingleTapConfirmed();

    /**
     * 显示更多会议控制弹窗
     */
    void showMeetingControlPopUp();

    /** 通知开启麦克风的数量 */
    void updateMicOpenNum(final int micOpenNum);

}
