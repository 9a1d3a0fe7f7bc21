package tech.veldetor.meeting.kit;

import android.app.Application;

import androidx.annotation.StringRes;

/**
 * Reads resources through the Application set by SomoUIBase.init, for code that holds no context.
 */
public class ResourceKit {

    private static Application sApplication;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    /**
     * With arguments the string is used as a format, as Context.getString does.
     */
    public static String getString(@StringRes int resId, Object... formatArgs) {
        if (formatArgs == null || formatArgs.length == 0) {
            return sApplication.getString(resId);
        }
        return sApplication.getString(resId, formatArgs);
    }
}
