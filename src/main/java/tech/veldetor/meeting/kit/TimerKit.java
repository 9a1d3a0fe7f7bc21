/*
 * Runs delayed and repeating callbacks by posting one Runnable at a time to a Handler, the main
 * looper's unless another is given. start cancels any running task and posts a fresh TickTask
 * after the delay. Each run calls onTick, then either reposts itself after the interval or clears
 * the task and calls onFinish. State changes and both callbacks run under the timer's own monitor.
 * A task that was canceled or replaced by a newer start does nothing when it runs.
 */
package tech.veldetor.meeting.kit;

import android.os.Handler;
import android.os.Looper;

public abstract class TimerKit {

    /**
     * As a repeat count it ticks until stopped, and onTick then receives -1 instead of a remaining
     * time.
     */
    public static final int REPEAT_FOREVER = -1;

    public void onFinish() {
    }

    public void onTick(long millisUntilFinish) {

    }

    private final long mInitialDelay;
    private final long mInitialInterval;
    private final int mInitialRepeatTimes;
    private final Handler mHandler;
    private TickTask mTickTask;

    /**
     * With no delay, interval or repeat, start leads to one onFinish on the next handler pass and
     * no onTick.
     */
    protected TimerKit() {
        this(0);
    }

    protected TimerKit(Handler handler) {
        this(0, 0, 0, handler);
    }

    protected TimerKit(long delay) {
        this(delay, 0, 0);
    }

    /**
     * The delay also serves as the interval between ticks.
     */
    protected TimerKit(long delay, boolean repeat) {
        this(delay, delay, repeat);
    }

    protected TimerKit(long delay, long interval, boolean repeat) {
        this(delay, interval, repeat ? REPEAT_FOREVER : 0);
    }

    protected TimerKit(long delay, int repeat) {
        this(delay, delay, repeat);
    }

    protected TimerKit(long delay, long interval, int repeat) {
        this(delay, interval, repeat, new Handler(Looper.getMainLooper()));
    }

    protected TimerKit(long delay, long interval, int repeat, Handler handler) {
        mInitialDelay = delay;
        mInitialInterval = interval;
        mInitialRepeatTimes = repeat;
        mHandler = handler;
    }

    public final void start() {
        start(mInitialDelay);
    }

    public final void start(long delay) {
        start(delay, mInitialInterval, mInitialRepeatTimes);
    }

    public final void start(long delay, long interval, int repeat) {
        synchronized (this) {
            stop();

            TickTask task = new TickTask();
            task.interval = interval;
            task.repeatTimes = repeat;
            mTickTask = task;
            postTickTask(task, delay);
        }
    }

    public final void stop() {
        synchronized (this) {
            if (mTickTask != null) {
                // The canceled flag covers a run that was already dequeued and is waiting for the
                // lock, which removeCallbacks cannot reach; stop never calls onFinish.
                mTickTask.canceled = true;
                removeTickTask(mTickTask);
            }
            mTickTask = null;
        }
    }

    public boolean isStopped() {
        TickTask task = mTickTask;
        return task == null || task.canceled;
    }

    private void postTickTask(Runnable r, long delay) {
        mHandler.postDelayed(r, delay);
    }

    private void removeTickTask(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    private class TickTask implements Runnable {
        boolean canceled;
        long interval;
        int repeatTimes;

        @Override
        public void run() {
            synchronized (TimerKit.this) {
                if (canceled) {
                    return;
                }
                if (mTickTask != this) {
                    return;
                }
                // With interval 1000 and repeat 3, the runs leave 2, 1 and 0 repeats and call
                // onTick(2000), onTick(1000) and onTick(0), and the last run also calls onFinish.
                // A zero interval or repeat skips onTick and finishes on the first run. A negative
                // count other than -1 only decreases and never reaches 0.
                if (interval != 0 && repeatTimes != 0) {
                    if (repeatTimes == REPEAT_FOREVER) {
                        onTick(REPEAT_FOREVER);
                    } else {
                        repeatTimes--;
                        onTick(interval * repeatTimes);
                    }
                }
                if (interval != 0 && repeatTimes != 0) {
                    // If onTick called stop, this repost still happens, but the next run sees
                    // canceled and returns.
                    postTickTask(this, interval);
                } else {
                    // Clearing the task before onFinish lets a start from inside onFinish install
                    // a new task that this run leaves alone; removeCallbacks then drops only this
                    // Runnable's pending posts.
                    mTickTask = null;
                    onFinish();
                    removeTickTask(this);
                }
            }
        }
    }
}
