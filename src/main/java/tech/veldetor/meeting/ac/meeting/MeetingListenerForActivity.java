/*
 * Receives meeting events and routes each one either to MeetingPresenter or straight to
 * IMeetingView. The presenter handles the time tick, the join result, kicks, meeting close, mode
 * changes, the screen-share button and reloading the audio-mode users. The view handles lock
 * changes, user and mic counts, toasts and leaving. Both targets are set once in the constructor.
 * The add, remove, mic, role, speaker and count events each refresh the audio-mode user list.
 */
package tech.veldetor.meeting.ac.meeting;

import tech.veldetor.meeting.SomoUIApplication;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;

/**
 * 会议状态回调，转发给 MeetingPresenter 和 IMeetingView。
 */
public class MeetingListenerForActivity extends BaseMeetingListener {

    /**
     * Besides taking forwarded events, the presenter supplies the activity that a failed leave
     * restarts the app with.
     */
    private MeetingPresenter mMeetingPresenter;
    private IMeetingView mMeetingView;

    public MeetingListenerForActivity(MeetingPresenter meetingPresenter, IMeetingView meetingView) {
        mMeetingPresenter = meetingPresenter;
        mMeetingView = meetingView;
    }

    @Override
    public void onListenerRegister() {
        super.onListenerRegister();
    }

    @Override
    public void onListenerUnregister() {
        super.onListenerUnregister();
    }

    /**
     * The time argument is not used; the event only starts the presenter's tick.
     */
    @Override
    public void onMeetingTimeUpdate(MeetingInfo info, long time) {
        mMeetingPresenter.startMeetingTimeTick();
    }

    /**
     * The view is refreshed from the presenter whatever the join code is, including a failing one.
     */
    @Override
    public void onJoinRes(MeetingInfo info, int code, boolean isCreateMeeting) {
        mMeetingPresenter.updateViewWithMeetingInfo();
    }

    @Override
    public void onMeetingLock(MeetingInfo info, boolean isLock) {
        super.onMeetingLock(info, isLock);
        mMeetingView.onMeetingLockChanged(isLock);
    }

    @Override
    public void onMeKick(MeetingInfo info, int code) {
        mMeetingPresenter.onMeKicked(code);
    }

    @Override
    public void onMeetingClose(MeetingInfo info, int code) {
        mMeetingPresenter.onMeetingClose(code);
    }

    @Override
    public void onUserAdd(final MeetingInfo info, final MeetingUserInfo userInfo) {
        reloadAudioModeUsers();
        updateMicNum(info);
        // A join toast shows only for other real users, not yourself or share/cast entries, and
        // only while the meeting has at most 5 users. It is posted 500 ms later on the UI thread.
        if (!userInfo.isSelf() && !userInfo.isShareOrCast()) {
            if (info.getMeetingUserNum() <= 5) {
                ThreadKit.postUIDelay(() -> mMeetingView.showToast(R.string.meeting_user_join, userInfo.getDisplayName()), 500L);
            }
        }

        // Only share or cast entries push the user count here; an ordinary join does not update it
        // in this method.
        if (userInfo.isShareOrCast()) {
            mMeetingView.onUserNumChanged(info.getSyncUserCount());
        }
    }

    @Override
    public void onUserRemove(MeetingInfo info, MeetingUserInfo userInfo, int code) {
        reloadAudioModeUsers();
        updateMicNum(info);
        if (!userInfo.isSelf() && !userInfo.isShareOrCast()) {
            // The leave check is a strict < 5, unlike the join check's <= 5, so a count of exactly
            // 5 gives a join toast but no leave toast.
            if (info.getMeetingUserNum() < 5) {
                mMeetingView.showToast(R.string.meeting_user_leave, userInfo.getDisplayName());
            }
        }
        // Unlike onUserAdd, a removal always pushes the synced user count.
        mMeetingView.onUserNumChanged(info.getSyncUserCount());
    }

    @Override
    public void onUserMicChanged(MeetingInfo info, MeetingUserInfo userInfo, int code) {
        updateMicNum(info);
        reloadAudioModeUsers();
    }

    private void reloadAudioModeUsers() {
        mMeetingPresenter.reloadAudioModeUsers();
    }

    private void updateMicNum(MeetingInfo info) {
        mMeetingView.updateMicOpenNum(info.getMicOpenNum());
    }

    @Override
    public void onMeetingLeaveStart(MeetingInfo info) {
        super.onMeetingLeaveStart(info);
        mMeetingView.showLeaveMeetingTips();
    }

    @Override
    public void onMeetingLeaveComplete(MeetingInfo info) {
        super.onMeetingLeaveComplete(info);
        mMeetingView.finishActivity();
    }

    @Override
    public void onMeetingLeaveFail(MeetingInfo info, int returnCode) {
        // Return code 10003 restarts the app through the presenter's activity; any other failure
        // just closes the screen, as a successful leave does.
        if (returnCode == 10003) {
            AppKit.restartApp(mMeetingPresenter.getActivity());
        } else {
            mMeetingView.finishActivity();
        }
    }

    @Override
    public void onUserRoleChanged(MeetingInfo info, MeetingUserInfo userInfo, int changeCode) {
        // The toast shows only when the foreground activity is this view object and the change is
        // about the local user. An admin who is the creator gets "become", an admin who is not the
        // creator gets "be set", and a non-admin gets "transferred".
        if (SomoUIApplication.getCurrentActivity().equals(mMeetingView)) {
            if (userInfo.isSelf()) {
                if (userInfo.isAdmin()) {
                    if (info.isCreator(userInfo.getUserId())) {
                        mMeetingView.showToast(R.string.admin_role_change_become);
                    } else {
                        mMeetingView.showToast(R.string.admin_role_change_be_set);
                    }
                } else if (!userInfo.isAdmin()) {
                    mMeetingView.showToast(R.string.admin_role_change_be_transferred);
                }
            }
        }
        reloadAudioModeUsers();
    }

    @Override
    public void onSpeakerChanged(MeetingInfo info, MeetingUserInfo userInfo, boolean isSelf) {
        // A null user is skipped. For the local user: now a speaker gives "become"; not a speaker,
        // not an admin and isSelf false gives "be finish"; every other case gives "finish".
        if (userInfo != null && userInfo.isSelf()) {
            if (userInfo.isSpeaker()) {
                mMeetingView.showToast(R.string.speaker_role_change_become);
            } else if (!userInfo.isAdmin() && !isSelf){
                mMeetingView.showToast(R.string.speaker_role_change_be_finish);
            } else {
                mMeetingView.showToast(R.string.speaker_role_change_finish);
            }
        }
        reloadAudioModeUsers();
    }

    @Override
    public void onUserCountChanged(MeetingInfo info, int count) {
        // The count argument is ignored; the synced count from the meeting info is shown instead.
        mMeetingView.onUserNumChanged(info.getSyncUserCount());
        reloadAudioModeUsers();
    }

    @Override
    public void onMeetingModeChanged(MeetingInfo info, int oldMode, int newMode) {
        mMeetingPresenter.onMeetingModeChanged(info, oldMode, newMode);
    }

    @Override
    public void onMyShareStart(MeetingInfo info, int code) {
        // Only a share start sets the button on; onMyShareKick and onMyShareStop both set it off.
        mMeetingPresenter.updateScreenShareBtn(true);
    }

    @Override
    public void onMyShareKick(MeetingInfo info, int code) {
        mMeetingPresenter.updateScreenShareBtn(false);
    }

    @Override
    public void onMyShareStop(MeetingInfo info, int code) {
        mMeetingPresenter.updateScreenShareBtn(false);
    }
}
