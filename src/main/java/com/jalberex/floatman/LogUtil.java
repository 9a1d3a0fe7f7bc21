package com.jalberex.floatman;

import android.util.Log;

/**
 * 悬浮窗日志。默认不输出，调试时用 adb shell setprop log.tag.FloatMan DEBUG 打开。
 */
class LogUtil {
    private static final String TAG = "FloatMan";

    static void d(String msg) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, msg);
        }
    }

    private LogUtil() {
    }
}
