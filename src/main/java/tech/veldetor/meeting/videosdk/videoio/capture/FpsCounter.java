/*
 * Counts frames and, at most once every ten seconds, logs the average rate since the first frame
 * and the rate over the latest window.
 */
package tech.veldetor.meeting.videosdk.videoio.capture;

import tech.veldetor.meeting.kit.LogKit;

public class FpsCounter {

    private static final long STEP = 10_000;
    private long mFirstFrameStamp;
    private int mTotalFrameCount;
    private long mStepLastFrameStamp;
    private int mStepFrameCount;
    private String mTag;

    public FpsCounter(String tag) {
        mTag = tag;
    }

    public void addFrame() {
        mTotalFrameCount++;
        mStepFrameCount++;
        long s = System.currentTimeMillis();
        // Zero means not yet set, so the first frame starts both clocks.
        if (mFirstFrameStamp == 0) {
            mFirstFrameStamp = s;
        }
        if (mStepLastFrameStamp == 0) {
            mStepLastFrameStamp = s;
        }
        if (s - mStepLastFrameStamp >= STEP) {
            // Whole seconds with integer division: 300 frames over 10,400 ms gives 300 / 10 = 30.
            int avgFps = mTotalFrameCount / (int) ((s - mFirstFrameStamp) / 1000);
            int fps2 = mStepFrameCount / (int) ((s - mStepLastFrameStamp) / 1000);
            LogKit.i("%s-> avgFps=%d, realTimeFps=%d", mTag, avgFps, fps2);
            mStepFrameCount = 0;
            mStepLastFrameStamp = s;
        }
    }
}
