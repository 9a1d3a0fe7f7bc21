package tech.veldetor.meeting;

import android.app.Application;

/**
 * setAppInitParam does nothing; neither argument is read or stored.
 */
public class SomoTV {
    /**
     * @param application application实例对象
     * @param debug       是否为debug模式
     */
    public static void setAppInitParam(Application application, boolean debug) {
    }
}
