/*
 * Decides per call whether a frame may pass so that accepted frames track a target rate, counting
 * in 5-second windows, and logs average and window rates each time a window ends.
 */
package tech.veldetor.meeting.videosdk.videoio.capture;

import tech.veldetor.meeting.kit.LogKit;

public class FpsLimiter {
    private int fps;
    private int frameInterval;
    private String tag;

    private final static int STEP = 5 * 1000;

    private long stepFrameStamp;
    private long firstFrameStamp;
    private long frameCount;
    private long lastFrameStamp;
    private long stepFrameCount;

    private int realTimeFps, avgFps;

    public FpsLimiter(String tag, int fps) {
        this.tag = tag;
        this.fps = fps;
        this.frameInterval = fps>0? 1000 / fps: 0;
    }

    /**
     * Accepts while the window count is below elapsed ms × fps / 1000, starting timestamps one
     * interval back. At 15 fps that is 66 ms, so 66×15/1000 = 0 refuses the first call, and a call
     * 1 ms later gives 67×15/1000 = 1 and passes. Past 5000 ms the window restarts keeping the
     * remainder; fps 0 refuses everything.
     */
    public boolean acceptFrame() {
        long stamp = System.currentTimeMillis();
        if (firstFrameStamp == 0) { firstFrameStamp = stamp - frameInterval; }
        if (stepFrameStamp == 0) { stepFrameStamp = stamp - frameInterval; }
        lastFrameStamp = stamp;
        long duration = stamp - stepFrameStamp;
        if (duration > STEP) {
            logFps();
            duration %= STEP;
            stepFrameStamp = stamp - duration;
            stepFrameCount = 0;
        }
        int rightFrameCount = (int) (duration * fps / 1000);
        if(stepFrameCount < rightFrameCount) {
            stepFrameCount++;
            frameCount++;
            return true;
        }
        return false;
    }

    private void logFps() {
        avgFps = (int) (frameCount / ((lastFrameStamp - firstFrameStamp)/1000));
        realTimeFps = (int) (stepFrameCount / ((lastFrameStamp - stepFrameStamp) / 1000));
        LogKit.i("%s-> frameCount=%d, avgFps=%d, realTimeFps=%d", tag, frameCount, avgFps, realTimeFps);
    }

    public long getFrameCount() {
        return this.frameCount;
    }

    public int getAvgFps() {
        return this.avgFps;
    }

    public int getRealTimeFps() { return this.realTimeFps; }

}
