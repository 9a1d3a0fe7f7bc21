/*
 * Passes meeting events into the participants screen. Changes to membership, role, speaker, user
 * count and camera all call the presenter's reloadUserList, which rebuilds the whole list and may
 * defer the work. Lock changes and the start of leaving go straight to the view.
 * ParticipantsPresenter creates and registers this listener in onAttached and removes it in
 * onDetached.
 */
package tech.veldetor.meeting.ac.participants;

import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;

public class MeetingListenerForParticipants extends BaseMeetingListener {

    /**
     * Target of every reload request; set once in the constructor.
     */
    private ParticipantsPresenter mParticipantsPresenter;

    /**
     * Receives the lock and meeting-finish callbacks directly, skipping the presenter.
     */
    private IParticipantsView mParticipantsView;

    public MeetingListenerForParticipants(ParticipantsPresenter presenter, IParticipantsView view) {
        mParticipantsPresenter = presenter;
        mParticipantsView = view;
    }

    @Override
    public void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo newUserInfo) {
        // Adds and removals trigger a full rebuild, not an incremental change to the list.
        mParticipantsPresenter.reloadUserList();
    }

    @Override
    public void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo removeUserInfo, int removeCode) {
        mParticipantsPresenter.reloadUserList();
    }

    @Override
    public void onMeetingLock(MeetingInfo meetingInfo, boolean isLock) {
        mParticipantsView.updateMeetingLock();
    }

    @Override
    public void onMeetingLeaveStart(MeetingInfo meetingInfo) {
        mParticipantsView.onMeetingFinish();
    }

    @Override
    public void onUserRoleChanged(MeetingInfo meetingInfo, MeetingUserInfo userInfo, int newRole) {
        // Only the local user's role change shows a toast. An admin who is also the creator gets
        // "become", any other admin gets "be set", and a non-admin gets "be transferred".
        if (userInfo.isSelf()) {
            if (userInfo.isAdmin()) {
                if (meetingInfo.isCreator(userInfo.getUserId())) {
                    ToastKit.showInfo(R.string.admin_role_change_become);
                } else {
                    ToastKit.showInfo(R.string.admin_role_change_be_set);
                }
            } else if (!userInfo.isAdmin()) { //撤销了主持人
                ToastKit.showInfo(R.string.admin_role_change_be_transferred);
            }
        }
        // The list is reloaded for every role change, whether or not it is the local user's.
        mParticipantsPresenter.reloadUserList();
    }

    @Override
    public void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo userInfo, boolean isSpeaker) {
        mParticipantsPresenter.reloadUserList();
    }

    @Override
    public void onUserCountChanged(MeetingInfo meetingInfo, int userCount) {
        mParticipantsPresenter.reloadUserList();
    }

    @Override
    public void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo userInfo, int oldStatus) {
        mParticipantsPresenter.reloadUserList();
    }

}
