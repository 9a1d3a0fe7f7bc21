package com.jalberex.floatman;

import android.app.Application;
import android.content.Context;

/**
 * 悬浮窗入口：Application 中调用一次 {@link #initialize(Application)}，之后用 {@link #builder(Context)} 创建悬浮窗。
 */
public class FloatMan {
    private static FloatLifecycle sLifecycle;

    /**
     * Starts tracking the app's activities. Later calls do nothing.
     */
    public static synchronized void initialize(Application application) {
        if (sLifecycle == null) {
            sLifecycle = new FloatLifecycle(application);
        }
    }

    public static FloatBuilder builder(Context context) {
        if (sLifecycle == null) {
            initialize((Application) context.getApplicationContext());
        }
        return new FloatBuilder(context, sLifecycle);
    }

    private FloatMan() {
    }
}
