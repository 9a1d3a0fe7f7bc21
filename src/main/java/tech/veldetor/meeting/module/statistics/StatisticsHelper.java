/*
 * Builds a "widthXheight" string, such as "1920X1080", for the default display of the given
 * context. It calls Display.getRealMetrics through reflection, which gives the full physical size
 * of the display. If any step of the lookup throws, the trace is printed and an empty string is
 * returned.
 */
package tech.veldetor.meeting.module.statistics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import tech.veldetor.meeting.kit.LogKit;

public class StatisticsHelper {
    private static final String TAG = StatisticsHelper.class.getSimpleName();

    public static String getResolution(Context context) {
        StringBuffer resolutionBuffer = new StringBuffer();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics fills the passed DisplayMetrics in place, so the width and height are
            // read from that object after the call.
            method.invoke(display, displayMetrics);
            resolutionBuffer.append(displayMetrics.widthPixels).append("X").append(displayMetrics.heightPixels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogKit.i(TAG + "-> getResolution  : " + resolutionBuffer.toString());
        return resolutionBuffer.toString();
    }
}
