package tech.veldetor.meeting.kit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

/**
 * 状态栏颜色与图标模式
 */
public class StatusBarKit {

    /**
     * True for colours light enough to need dark status bar icons (relative luminance of at least
     * 0.5); white is light, the usual blues and black are not.
     */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * Colours the status bar and picks its icon colour: dark icons when lightMode is true, light
     * icons otherwise. Android 5.x cannot show dark icons, so there a light colour is darkened
     * enough for the white icons to stay readable.
     */
    public static void statusBarMode(Activity activity, boolean lightMode, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(color);
            int flags = decorView.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        } else {
            window.setStatusBarColor(lightMode ? ColorUtils.blendARGB(color, Color.BLACK, 0.3f) : color);
        }
    }
}
