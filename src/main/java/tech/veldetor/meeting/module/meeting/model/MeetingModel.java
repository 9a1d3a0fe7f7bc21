package tech.veldetor.meeting.module.meeting.model;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;

/**
 * Watches a broken meeting connection: when it stays broken for BROKEN_NET_TIMEOUT_MS, the
 * listener gets EVENT_LEAVE_MEETING with the broken time in seconds as arg. The timer runs on the
 * UI thread, so the listener is called there.
 */
public class MeetingModel implements IMeetingModel {
    private static final String TAG = "MeetingModel";
    public static final int EVENT_LEAVE_MEETING = 1;
    private static final long BROKEN_NET_TIMEOUT_MS = 60 * 1000L;

    private final IModelListener mListener;
    private long mBrokenStartTime;
    private boolean mBroken;

    private final Runnable mBrokenTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!mBroken) return;
            mBroken = false;
            int seconds = (int) ((System.currentTimeMillis() - mBrokenStartTime) / 1000);
            LogKit.i(TAG + "-->network broken for " + seconds + "s, leave meeting");
            mListener.onModelEvent(EVENT_LEAVE_MEETING, seconds);
        }
    };

    public MeetingModel(IModelListener listener) {
        mListener = listener;
    }

    /**
     * A repeated true keeps the first start time; false stops the timer.
     */
    @Override
    public void setStartBrokenConnectNet(final boolean isStartBrokenNet) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                if (isStartBrokenNet) {
                    if (mBroken) return;
                    mBroken = true;
                    mBrokenStartTime = System.currentTimeMillis();
                    ThreadKit.postUIDelay(mBrokenTimeoutTask, BROKEN_NET_TIMEOUT_MS);
                } else {
                    mBroken = false;
                    ThreadKit.removeUITask(mBrokenTimeoutTask);
                }
            }
        });
    }
}
