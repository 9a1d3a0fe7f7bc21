/*
 * Starts the statistics manager's thread report once a meeting is joined or created with error
 * code 0, and stops it when leaving begins. Any nonzero error code leaves reporting untouched.
 */
package tech.veldetor.meeting;

import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.model.MeetingInfo;

public class MeetingListenerForApp extends BaseMeetingListener {
    @Override
    public void onJoinRes(MeetingInfo info, int errorCode, boolean needRetry) {
        // Only error code 0 starts reporting; needRetry is ignored here.
        if (errorCode == 0) {
            startStatisticsReport();
        }
    }

    @Override
    public void onCreateRes(MeetingInfo info, int errorCode) {
        if (errorCode == 0) {
            startStatisticsReport();
        }
    }

    @Override
    public void onMeetingLeaveStart(MeetingInfo info) {
        stopStatisticsReport();
    }

    private void startStatisticsReport() {
        VideoMediator.getStatisticsManager().startThreadReport();
    }

    private void stopStatisticsReport() {
        VideoMediator.getStatisticsManager().stopThreadReport();
    }
}
