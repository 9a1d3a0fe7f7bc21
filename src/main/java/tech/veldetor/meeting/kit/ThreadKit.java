package tech.veldetor.meeting.kit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工具
 * UI tasks always go through the main looper's queue, even when posted from the main thread, so a
 * posted task never runs inline. Background work runs on a shared cached pool; meeting SDK calls run
 * one after another, in posting order, on the single meeting thread.
 */
public class ThreadKit {

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());

    private static final ExecutorService sThreadPool = Executors.newCachedThreadPool(new NamedThreadFactory("kit-thread"));

    /**
     * One thread only, so tasks queued for the meeting SDK keep their order.
     */
    private static final ExecutorService sMeetingExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("meeting-thread"));

    public static void postUI(Runnable task) {
        sUIHandler.post(task);
    }

    public static void postUIDelay(Runnable task, long delayMillis) {
        sUIHandler.postDelayed(task, delayMillis);
    }

    /**
     * Drops every pending run of this task that postUI or postUIDelay queued and that has not
     * started yet.
     */
    public static void removeUITask(Runnable task) {
        sUIHandler.removeCallbacks(task);
    }

    public static void executeThread(Runnable task) {
        sThreadPool.execute(task);
    }

    public static void executeOnMeetingThread(Runnable task) {
        sMeetingExecutor.execute(task);
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final String mName;
        private final AtomicInteger mCount = new AtomicInteger(1);

        NamedThreadFactory(String name) {
            mName = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, mName + "-" + mCount.getAndIncrement());
        }
    }
}
