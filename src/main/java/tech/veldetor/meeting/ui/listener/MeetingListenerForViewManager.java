/*
 * Passes meeting events on to an IMeetingViewManager, one callback to one view-manager call. Most
 * calls drop the MeetingInfo and any extra arguments the view manager does not take. The manager
 * gets the meeting info on both the create and the join result, whatever the result code is.
 */
package tech.veldetor.meeting.ui.listener;

import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.ui.IMeetingViewManager;

public class MeetingListenerForViewManager extends BaseMeetingListener {

    /**
     * Given once in the constructor; every callback below calls it without a null check.
     */
    private IMeetingViewManager mViewManager;

    public MeetingListenerForViewManager(IMeetingViewManager viewManager) {
        mViewManager = viewManager;
    }

    @Override
    public void onCreateRes(MeetingInfo meetingInfo, int code) {
        // The result code is ignored; the meeting info is handed over even for a failing code.
        mViewManager.setMeetingInfo(meetingInfo);
    }

    @Override
    public void onJoinRes(MeetingInfo meetingInfo, int code, boolean isCreated) {
        mViewManager.setMeetingInfo(meetingInfo);
    }

    @Override
    public void onMeetingTimeUpdate(MeetingInfo meetingInfo, long time) {
        mViewManager.setMeetingTime(time);
    }

    @Override
    public void onUserAdd(MeetingInfo meetingInfo, MeetingUserInfo mu) {
        mViewManager.addMeetingUser(mu);
    }

    @Override
    public void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo mu, int condition) {
        // The removal condition is not passed on.
        mViewManager.removeMeetingUser(mu);
    }

    @Override
    public void onUserUpdate(MeetingInfo meetingInfo, MeetingUserInfo mu) {
        mViewManager.updateMeetingUser(mu);
    }

    @Override
    public void onUserVideoPlay(MeetingInfo meetingInfo, MeetingUserInfo mu, int playStatus, int type) {
        mViewManager.onUserVideoPlay(mu, playStatus, type);
    }

    @Override
    public void onUserNoVideo(MeetingInfo meetingInfo, MeetingUserInfo mu) {
        mViewManager.onUserNoVideo(mu);
    }

    @Override
    public void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo mu, boolean isSpeaker) {
        // The isSpeaker flag is dropped, so the view manager has to read the speaker state from
        // the user info.
        mViewManager.onSpeakerChanged(mu);
    }

    @Override
    public void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo mu, int status) {
        mViewManager.onUserCameraStatusChanged(mu, status);
    }

    @Override
    public void onUserMicChanged(MeetingInfo meetingInfo, MeetingUserInfo mu, int status) {
        mViewManager.onUserMicStatusChanged(mu, status);
    }

    @Override
    public void onUserRoleChanged(MeetingInfo meetingInfo, MeetingUserInfo mu, int oldRole) {
        // The old role is passed so the view manager can compare it with the role now held in mu.
        mViewManager.updateUserRole(mu, oldRole);
    }

    @Override
    public void onMeetingModeChanged(MeetingInfo meetingInfo, int oldMode, int newMode) {
        // Only the old mode is passed along with meetingInfo; newMode is not passed on.
        mViewManager.onMeetingModeChanged(meetingInfo, oldMode);
    }

    @Override
    public void onFilterNoVideoUserChanged(MeetingInfo meetingInfo, boolean isFilterNoVideoUser) {
        mViewManager.onFilterNoVideoUserChanged(isFilterNoVideoUser);
    }
}
