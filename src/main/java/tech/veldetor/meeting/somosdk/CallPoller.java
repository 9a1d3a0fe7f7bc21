/*
 * Asks the network API for the call list by calling queryCallList on a ThreadKit worker thread. It
 * does this on every thirty-second timer tick between startPolling and stopPolling, or once on
 * demand. once does not depend on the timer, so it also works while polling is stopped.
 */
package tech.veldetor.meeting.somosdk;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.somosdk.net.SomoNetApi;

/**
 * 呼叫请求轮训
 */

public class CallPoller {
    private SomoNetApi mSomoNetApi;
    private TimerKit mTimerKit;

    public CallPoller(SomoNetApi somoNetApi) {
        mSomoNetApi = somoNetApi;
        // 30 * 1000L gives thirty seconds per tick. Each tick hands the query to ThreadKit rather
        // than running it inside onTick.
        mTimerKit = new TimerKit(30 * 1000L, true) {
            @Override
            public void onTick(long timestamp) {
                ThreadKit.executeThread(new Runnable() {
                    @Override
                    public void run() {
                        polling();
                    }
                });
            }
        };
    }

    /**
     * 启动轮询
     */
    public void startPolling() {
        LogKit.i();
        mTimerKit.start();
    }

    /**
     * 停止轮询
     */
    public void stopPolling() {
        LogKit.i();
        mTimerKit.stop();
    }

    /**
     * 触发一次轮询
     */
    public void once() {
        LogKit.i();
        ThreadKit.executeThread(new Runnable() {
            @Override
            public void run() {
                polling();
            }
        });
    }

    private void polling() {
        LogKit.i();
        mSomoNetApi.queryCallList();
    }
}
