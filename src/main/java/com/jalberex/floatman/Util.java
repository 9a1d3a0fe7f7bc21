/*
 * Reads the display size and orientation from the context's resources, so the values follow the
 * configuration in effect.
 */
package com.jalberex.floatman;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 屏幕信息
 */
class Util {

    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A square or undefined orientation counts as not landscape.
     */
    static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private Util() {
    }
}
