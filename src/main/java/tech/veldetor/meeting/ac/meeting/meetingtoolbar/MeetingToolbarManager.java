/*
 * Turns toolbar button presses into presenter calls and rebuilds the toolbar from the current
 * meeting state. Each onClick method logs with the TAG prefix, then either opens another screen
 * (participants, invite) or delegates to MeetingPresenter. restoreViewStatus reads MeetingInfo
 * from the meeting manager and pushes each piece of state into the given MeetingToolbarLayout.
 * Leaving goes through a confirm dialog held in mBothLayoutLeaveMeeting, which is set only while
 * shown and is cleared by dismissConfirmLayout.
 */
package tech.veldetor.meeting.ac.meeting.meetingtoolbar;

import android.content.Context;

import tech.veldetor.meeting.SomoUIBase;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.IMeetingView;
import tech.veldetor.meeting.ac.meeting.MeetingPresenter;
import tech.veldetor.meeting.ac.participants.ParticipantsActivity;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.module.layout.common.BothLayout;
import tech.veldetor.meeting.somoui.R;

/**
 * 处理会议底部会议工具栏事件
 */
public class MeetingToolbarManager implements IMeetingToolbarManager {

    private static final String TAG = "MeetingActivity";

    private Context mContext;
    private MeetingPresenter mMeetingPresenter;
    private IMeetingView mMeetingView;
    /**
     * Non-null only while the leave confirmation is showing; showMeetingLeaveConfirm checks it so
     * a second dialog is never opened.
     */
    private BothLayout mBothLayoutLeaveMeeting;

    public MeetingToolbarManager(Context context, MeetingPresenter presenter, IMeetingView view) {
        mContext = context;
        mMeetingPresenter = presenter;
        mMeetingView = view;
    }

    /** 点击查看参会成员 */
    @Override
    public void onClickDisplayMembers() {
        LogKit.i(TAG + "-->onClickDisplayMembers--ivDisplayMembers");
        ParticipantsActivity.start(mContext);
    }

    /** 点击会议邀请 */
    @Override
    public void onClickMeetingInvite() {
        LogKit.i(TAG + "-->onClickMeetingInvite--ivMeetingInvite");
        SomoUIBase.onInvite(mContext, true);
    }

    /** 点击切换为主讲人 */
    @Override
    public void onClickBecomeSpeaker() {
        LogKit.i(TAG + "-->onOnClickBecomeSpeaker--ivBecomeSpeakerRole");
        if (mMeetingPresenter.hasSpeaker()) {
            // 已有主讲人，只有自己是主讲人时才取消
            if (mMeetingPresenter.isSpeaker()) {
                mMeetingPresenter.setSpeaker(false);
            }
        } else {
            mMeetingPresenter.setSpeaker(true);
        }
    }

    /** 点击切换前后摄像头 */
    @Override
    public void onClickCameraChange() {
        LogKit.i(TAG + "-->onClickCameraChange--ivCameraChange");
        mMeetingPresenter.handleCameraFaceChange();
    }

    /** 点击分享屏幕 */
    @Override
    public void onClickStartShare() {
        LogKit.i(TAG + "-->onClickStartShare--ivStartShare");
        mMeetingPresenter.onClickStartShare();
    }

    /** 点击切换摄像头 */
    @Override
    public void onClickCameraSwitch() {
        LogKit.i(TAG + "-->onClickCameraSwitch--ivCameraSwitch");
        mMeetingPresenter.handleCameraSwitch();
    }

    /** 点击切换麦克风 */
    @Override
    public void onClickMicrophoneSwitch() {
        LogKit.i(TAG + "-->onClickMicrophoneSwitch--ivMicrophoneSwitch");
        mMeetingPresenter.handleMicSwitch();
    }

    /** 点击扬声器切换 */
    @Override
    public void onClickSpeakerphoneSwitch() {
        LogKit.i(TAG + "-->onClickSpeakerphoneSwitch--ivSpeakerSwitch");
        mMeetingPresenter.handleSpeakerphoneSwitch();
    }

    /** 点击结束/离开会议 */
    @Override
    public void onClickLeaveMeeting() {
        LogKit.i(TAG + "-->onClickLeaveMeeting--ivExit");
        // The leave button never leaves directly; it only opens the confirmation with the
        // meeting_if_quit text.
        showMeetingLeaveConfirm(mContext.getString(R.string.meeting_if_quit));
    }

    /** 切换会议模式 */
    @Override
    public void onMeetingModeChanged(@MeetingMode int meetingMode) {
        LogKit.i(TAG + "-->onMeetingModeChanged--llModeSwitch");
        // The mode is only forwarded to the presenter; the toolbar's own mode view is set by
        // restoreViewStatus or by the listener.
        mMeetingPresenter.setMeetingMode(meetingMode);
    }

    /** 同步工具栏的UI状态 */
    @Override
    public void restoreViewStatus(MeetingToolbarLayout toolbar) {
        // Info is read once here and reused for every setter below. For the speaker-role view, no
        // speaker or me as speaker gives true as the first argument, while another member speaking
        // gives false.
        final MeetingInfo meetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
        // 我的用户信息
        MeetingUserInfo myUserInfo = meetingInfo == null ? null : meetingInfo.getMyUserInfo();

        // 主讲人
        MeetingUserInfo speakerUserInfo = meetingInfo == null ? null : meetingInfo.getSpeakerUser();

        // Without meeting info or my user, the toolbar is left untouched and no alias query is
        // sent.
        if (meetingInfo == null || myUserInfo == null) {
            return;
        }

        // 查询会议别名
        mMeetingPresenter.queryAliasName(meetingInfo.getInviteCode());

        // 更新我的摄像头和麦克风到我的状态中
        toolbar.onCameraSwitch(myUserInfo.isCameraOpen());
        toolbar.onMicSwitch(myUserInfo.isMicOpen());
        // 更新扬声器状态到界面中
        toolbar.onSpeakerphoneEnableChanged(meetingInfo.isOpenSpeaker());

        // 当前房间锁定
        toolbar.onMeetingLockChanged(meetingInfo.isMeetingLock());
        // 设置会议ID
        toolbar.setInviteCode(meetingInfo.getInviteCode());
        // 设置房间人数
        toolbar.onUserNumChanged(meetingInfo.getSyncUserCount());
        // 同步全体静音状态
        toolbar.updateMuteView(meetingInfo.getAllMute());
        // 同步开麦人数
        toolbar.updateMicOpenNum(meetingInfo.getMicOpenNum());
        // 更新手动模式或者自由模式，更新主讲人View 还是自由发言
        toolbar.updateSpeakerRoleView(speakerUserInfo == null || speakerUserInfo.isSelf(), myUserInfo.isSpeaker());
        // 观众群音视频模式切换
        toolbar.onMeetingModeChanged(meetingInfo.getMeetingMode());
        // 屏幕共享
        toolbar.updateScreenShareBtn(meetingInfo.isMyScreenSharing());
        // 过滤没有视频的用户
        toolbar.onFilterNoVideoChange(meetingInfo.isFilterNoVideoUser());
    }

    /**
     * 显示离开会议的确认窗口
     *
     * @param message 提示内容
     */
    public void showMeetingLeaveConfirm(String message) {
        // A second leave click while the dialog is up does nothing, not even the log line.
        if (mBothLayoutLeaveMeeting == null) {
            LogKit.i(TAG + "-->leaveMeetingActivityNormal  msg=" + message);
            // Both listener callbacks end in dismissConfirmLayout, so the field is reset whichever
            // button is pressed.
            mBothLayoutLeaveMeeting = new BothLayout(mContext,
                    new BothLayout.OnBothListener() {
                        @Override
                        public void onLeft() {
                            // Left cancels: the dialog closes and the meeting continues.
                            dismissConfirmLayout();
                        }

                        @Override
                        public void onRight() {
                            LogKit.i(TAG + "-->leaveMeetingActivityNormal--onRight--leaveMeeting");
                            // Right confirms: leaveMeeting is requested before the dialog is
                            // dismissed.
                            mMeetingPresenter.leaveMeeting();
                            dismissConfirmLayout();
                        }
                    }).setCancelable(false)
                    .setTitleMsg(message)
                    .show();
        }
    }

    /**
     * Clearing the field after dismiss lets the next leave click build a fresh dialog; a call when
     * the field is already null does nothing.
     */
    private void dismissConfirmLayout() {
        if (mBothLayoutLeaveMeeting != null) {
            mBothLayoutLeaveMeeting.dismiss();
            mBothLayoutLeaveMeeting = null;
        }
    }
}
