package tech.veldetor.meeting.kit;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * 深色模式
 * The app starts in "follow the system" mode (SMApplication.onCreate); the debug switch in the
 * settings forces night mode on, and switching it off goes back to following the system.
 */
public class DayNightModeKit {

    /**
     * True when the context currently shows the night theme, whether forced or from the system.
     */
    public static boolean isNightMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * True when night mode is forced for the whole app.
     */
    public static boolean isDefaultNightMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    /**
     * Applies to every AppCompat activity at once; visible ones are recreated.
     */
    public static void setDefaultNightMode(boolean nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode
                ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
