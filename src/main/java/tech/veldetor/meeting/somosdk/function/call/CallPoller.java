/*
 * Poller for calls, owned by CallLogic, which creates one in startCallPoller and calls stopPolling
 * before dropping it. The constructor builds a TimerKit with 60 * 1000 and true. Each tick, and
 * each once() call, hands polling() to ThreadKit.executeThread so the work runs off the caller's
 * thread.
 */
package tech.veldetor.meeting.somosdk.function.call;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.somosdk.net.SomoNetApi;

/**
 * 呼叫轮询器
 */

public class CallPoller {
    private SomoNetApi mSomoNetApi;
    private TimerKit mTimerKit;

    public CallPoller(SomoNetApi somoNetApi) {
        this.mSomoNetApi = somoNetApi;
        mTimerKit = new TimerKit(60 * 1000, true) {
            @Override
            public void onTick(long tick) {
                ThreadKit.executeThread(new Runnable() {
                    @Override
                    public void run() {
                        polling();
                    }
                });
            }
        };
    }

    public void startPolling() {
        LogKit.i();
    }

    public void stopPolling() {
        LogKit.i();
    }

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
    }
}
