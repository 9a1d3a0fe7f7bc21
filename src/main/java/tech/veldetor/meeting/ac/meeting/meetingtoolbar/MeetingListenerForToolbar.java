/*
 * Relays SDK meeting callbacks to the bottom toolbar. Join results and speaker changes set the
 * speaker-role view, and lock changes also show a toast. Member add/remove and mic changes refresh
 * the open-mic count, and my own camera and mic changes flip those buttons. Share start, stop and
 * kick set the share button.
 */
package tech.veldetor.meeting.ac.meeting.meetingtoolbar;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;

/**
 * 用于接受并处理SDK的会议事件回调<br>
 * 这里主要对会议工具栏事件进行处理，例如麦克风、扬声器、头像显示刷新
 */
public class MeetingListenerForToolbar extends BaseMeetingListener {

    /**
     * Every callback writes here without a null check, so the constructor must receive a non-null
     * layout.
     */
    private MeetingToolbarLayout mMeetingToolbar;

    public MeetingListenerForToolbar(MeetingToolbarLayout meetingToolbar) {
        mMeetingToolbar = meetingToolbar;
    }

    @Override
    public void onJoinRes(MeetingInfo meetingInfo, int reason, boolean success) {
        // A failed join changes nothing. On success, my user and the speaker come from the meeting
        // manager rather than the meetingInfo argument, and the first role flag is true only when
        // no speaker is set.
        if (success) {
            //我的用户信息
            MeetingUserInfo myUserInfo = VideoMediator.getMeetingManager().getMeetingInfo().getMyUserInfo();
            MeetingUserInfo speakerUser = VideoMediator.getMeetingManager().getMeetingInfo().getSpeakerUser();
            //更新手动模式或者自由模式
            mMeetingToolbar.updateSpeakerRoleView(speakerUser == null,
                    myUserInfo.isSpeaker());
        }
    }

    /**
     * 会议锁定回调
     */
    @Override
    public void onMeetingLock(MeetingInfo meetingInfo, boolean isLocked) {
        mMeetingToolbar.onMeetingLockChanged(isLocked);
        ToastKit.showInfo(isLocked ? R.string.meeting_locked_hint : R.string.meeting_unlocked_hint);
    }

    @Override
    public void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {
        // Only the meeting-wide open-mic count is refreshed; the added user's own fields are not
        // read.
        mMeetingToolbar.updateMicOpenNum(meetingInfo.getMicOpenNum());
    }

    /**
     * 通知移除的用户
     */
    @Override
    public void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo remoteMeetingUserInfo, int reason) {
        // Removal can take away an open mic, so the count is re-read first.
        mMeetingToolbar.updateMicOpenNum(meetingInfo.getMicOpenNum());

        // Once no speaker remains, the role view is reset to free mode with the speaker flag false.
        if (meetingInfo.getSpeakerUser() == null) {
            mMeetingToolbar.updateSpeakerRoleView(true, false);
        }
    }

    /**
     * 通知参会成员摄像头变化。在获取参会成员列表或有成员状态变化时
     */
    @Override
    public void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo user, int cameraState) {
        // Camera changes of other members are ignored here.
        if (user.isSelf()) {
            // 0:摄像头打开
            mMeetingToolbar.onCameraSwitch(cameraState == 0);
        }
    }

    /**
     * 通知参会成员麦克风变化。在获取参会成员列表或有成员状态变化时
     */
    @Override
    public void onUserMicChanged(MeetingInfo meetingInfo, MeetingUserInfo user, int micState) {
        if (user.isSelf()) {
            // 0:麦克风打开
            mMeetingToolbar.onMicSwitch(micState == 0);
        }
        // Runs for every member's change, since any of them can alter the open-mic total.
        mMeetingToolbar.updateMicOpenNum(meetingInfo.getMicOpenNum());
    }

    /**
     * 通知是否启用扬声器
     */
    @Override
    public void onSpeakerphoneEnableChanged(MeetingInfo meetingInfo, boolean enable) {
        mMeetingToolbar.onSpeakerphoneEnableChanged(enable);
    }

    /**
     * Empty body: member-count changes do not reach the toolbar through this listener.
     */
    @Override
    public void onUserCountChanged(MeetingInfo meetingInfo, int userCount) {

    }

    @Override
    public void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo lastSpeaker, boolean hasSpeaker) {
        if (lastSpeaker != null) {
            // With a null lastSpeaker nothing happens. Otherwise hasSpeaker is taken from
            // lastSpeaker.isSpeaker(), not from the callback's own hasSpeaker flag.
            mMeetingToolbar.onMySpeakerRoleStateChange(lastSpeaker.isSelf(), lastSpeaker.isSpeaker());
        }
    }

    /**
     * 观众群音视频模式切换
     */
    @Override
    public void onMeetingModeChanged(MeetingInfo meetingInfo, int meetingMode, int lastMeetingMode) {
        mMeetingToolbar.onMeetingModeChanged(meetingMode);
    }

    /**
     * 我的共享开始
     */
    @Override
    public void onMyShareStart(MeetingInfo meetingInfo, int reason) {
        // Only reason 0 turns the share button on; other reasons leave it as it is.
        if (reason == 0) {
            mMeetingToolbar.updateScreenShareBtn(true);
        }
    }

    /**
     * 我的共享停止
     */
    @Override
    public void onMyShareStop(MeetingInfo meetingInfo, int reason) {
        // Stop, like kick below, clears the button whatever the reason.
        mMeetingToolbar.updateScreenShareBtn(false);
    }

    /**
     * 我的共享被踢出
     */
    @Override
    public void onMyShareKick(MeetingInfo meetingInfo, int reason) {
        mMeetingToolbar.updateScreenShareBtn(false);
    }

    @Override
    public void onMicMuteAll(MeetingInfo meetingInfo, int allMute) {
        mMeetingToolbar.updateMuteView(allMute);
    }
}
