/*
 * Turns the creation and deletion of a hot-plug file under a kernel debug directory into display
 * added and removed callbacks. The constructor only builds the FileObserver; events arrive only
 * between startWatching and stopWatching. Each matching event is handed to ThreadKit.postUI, which
 * then calls every registered listener with DISPLAY_MAIN. isMainDisplayPlug does not use the
 * observer and checks whether the file exists at call time.
 */
package tech.veldetor.meeting.dualscreen;

import android.annotation.TargetApi;
import android.hardware.display.DisplayManager;
import android.os.FileObserver;
import android.view.Display;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;

/**
 * Monitor the HDMI plug in and out
 */
@TargetApi(16)
class DisplayMonitor {
    //Files in this path
    private static String MAIN_DISPLAY_PATH = "/sys/kernel/debug";
    //No trailing /

    private static String MAIN_DISPLAY_FILE = "HDMI-hpd";
    /**
     * Display.DEFAULT_DISPLAY is 0, so these are 0 and 1; onEvent reports DISPLAY_MAIN for every
     * event it relays.
     */
    public static int DISPLAY_MAIN = Display.DEFAULT_DISPLAY;
    public static int DISPLAY_SECOND = Display.DEFAULT_DISPLAY + 1;

    private FileObserver mMainDisplayObserver;
    private final List<DisplayManager.DisplayListener> mCallbacks = new ArrayList<>();

    public DisplayMonitor() {
        // The observer watches the directory rather than the file, so onEvent receives the file's
        // bare name as path and can see it appear again after a deletion.
        mMainDisplayObserver = new FileObserver(MAIN_DISPLAY_PATH, FileObserver.ALL_EVENTS) {
            @Override
            public void onEvent(int event, String path) {
                DisplayMonitor.this.onEvent(event, path);
            }
        };
    }

    private void onEvent(int event, final String path) {
        LogKit.i("event:%d, path:%s", event, path);
        if (MAIN_DISPLAY_FILE.equals(path)) {
            int displayId = DISPLAY_MAIN;
            // event is a bit mask. Bits other than CREATE and DELETE, such as MODIFY, are dropped.
            // If both bits were set, the runnable reports an add only.
            boolean create = (event&FileObserver.CREATE) != 0;
            boolean delete = (event&FileObserver.DELETE) != 0;
            if (create | delete) {
                // FileObserver calls onEvent on its own background thread, so the listener calls
                // are posted rather than made here.
                ThreadKit.postUI(new Runnable() {
                    @Override
                    public void run() {
                        for (DisplayManager.DisplayListener callback : mCallbacks) {
                            if (create) {
                                callback.onDisplayAdded(displayId);
                            } else {
                                callback.onDisplayRemoved(displayId);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Starts watching the main display path for file system events.
     */
    public void startWatching() {
        LogKit.i("");
        mMainDisplayObserver.startWatching();
    }

    /**
     * Stops watching the main display path.
     */
    public void stopWatching() {
        LogKit.i("");
        mMainDisplayObserver.stopWatching();
    }

    /**
     * A listener that is already in the list is not added again, so it gets one call per event.
     * Removing a listener that is not registered changes nothing.
     */
    public void registerCallback(DisplayManager.DisplayListener listener) {
        if (!mCallbacks.contains(listener)) {
            mCallbacks.add(listener);
        }
    }

    public void unregisterCallback(DisplayManager.DisplayListener listener) {
        mCallbacks.remove(listener);
    }

    public boolean isMainDisplayPlug() {
        File file = new File(MAIN_DISPLAY_PATH + "/" + MAIN_DISPLAY_FILE);
        return file.exists();
    }
}
