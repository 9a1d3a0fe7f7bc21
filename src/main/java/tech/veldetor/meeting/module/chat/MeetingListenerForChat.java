/*
 * Keeps ChatLayout's share-or-speaker flag and meeting mode in step with meeting events. The flag
 * comes from one UpdateShareOrSpeaker task created when meeting info is attached. Later share,
 * speaker and user-removal events reschedule that task, so a burst of events leads to a single
 * update.
 */
package tech.veldetor.meeting.module.chat;

import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;

public class MeetingListenerForChat extends BaseMeetingListener {
    ChatLayout mChatLayout;

    public MeetingListenerForChat(ChatLayout layout) {
        mChatLayout = layout;
    }

    @Override
    public void onMeetingInfoAttached(MeetingInfo meetingInfo) {
        mUpdateShareOrSpeaker = new UpdateShareOrSpeaker(meetingInfo);
        // Runs at once on the calling thread; later updates run on the UI thread.
        mUpdateShareOrSpeaker.run();
    }

    @Override
    public void onMeetingModeChanged(MeetingInfo meetingInfo, int newMode, int prevMode) {
        mChatLayout.setMeetingMode(newMode);
    }

    @Override
    public void onUserRemove(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, int i) {
        // Removing an ordinary user cannot change the flag, so only a speaker or a sharer triggers
        // a recheck.
        if (meetingUserInfo.isSpeaker() || meetingUserInfo.isShareOrCast()) {
            updateShareOrSpeakerState();
        }
    }

    @Override
    public void onShareStart(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo) {
        updateShareOrSpeakerState();
    }

    @Override
    public void onShareStop(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, boolean b) {
        updateShareOrSpeakerState();
    }

    @Override
    public void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo meetingUserInfo, boolean b) {
        updateShareOrSpeakerState();
    }

    UpdateShareOrSpeaker mUpdateShareOrSpeaker;

    private void updateShareOrSpeakerState() {
        // Dropping any pending run before posting again means events less than 100 ms apart give
        // one update, 100 ms after the last of them.
        ThreadKit.removeUITask(mUpdateShareOrSpeaker);
        ThreadKit.postUIDelay(mUpdateShareOrSpeaker, 100);
    }

    private class UpdateShareOrSpeaker implements Runnable {
        MeetingInfo meetingInfo;

        public UpdateShareOrSpeaker(MeetingInfo meetingInfo) {
            this.meetingInfo = meetingInfo;
        }

        @Override
        public void run() {
            // True when either a share user or a speaker user is present.
            boolean hasShareOrSpeaker = (
                    meetingInfo.getShareUser() != null || meetingInfo.getSpeakerUser() != null
            );
            mChatLayout.setHasShareOrSpeaker(hasShareOrSpeaker);
        }
    }
}
