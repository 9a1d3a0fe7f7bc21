/*
 * Forwards user-count changes from the meeting listener system to the floating window presenter,
 * reading the count from MeetingInfo instead of the userCount argument.
 */
package tech.veldetor.meeting.ac.meeting.floatwindow;

import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;

/**
 * 会议对应的 MeetingListener，监听 MeetingInfo 信息的变化
 *
 */
public class MeetingListenerForFloatWindow extends BaseMeetingListener {
    private MeetingFloatWindowPresenter mMeetingFloatPresenter;

    public MeetingListenerForFloatWindow(MeetingFloatWindowPresenter presenter) {
        mMeetingFloatPresenter = presenter;
    }

    @Override
    public void onUserCountChanged(MeetingInfo meetingInfo, int userCount) {
        // getSyncUserCount is the same source initFloatWindowLayout uses at build time.
        mMeetingFloatPresenter.updateParticipantCount(meetingInfo.getSyncUserCount());
    }
}
