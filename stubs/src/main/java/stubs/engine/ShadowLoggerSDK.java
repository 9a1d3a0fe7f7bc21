// Stand-in for the native log library (liblogsdk) of the meeting engine, for Robolectric runs.
package stubs.engine;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tech.veldetor.meeting.logsdk.LoggerSDK;

/**
 * LoggerSDK's native methods: the library writes each line to its log file at the level set; here
 * the lines go to android.util.Log (tag "logsdk"), filtered by the same level (LogConst.LogLevel
 * ordinal: 1 error ... 5 verbose), so a run sees them in Robolectric's log.
 */
@Implements(value = LoggerSDK.class, isInAndroidSdk = false)
public class ShadowLoggerSDK {

    private static final String TAG = "logsdk";

    private volatile int level = 4;

    @Implementation
    protected void setLogPath(String logPath) {
    }

    @Implementation
    protected void setLogLevel(int logLevel) {
        level = logLevel;
    }

    @Implementation
    protected void logv(String info) {
        if (level >= 5) {
            Log.v(TAG, info);
        }
    }

    @Implementation
    protected void logd(String info) {
        if (level >= 4) {
            Log.d(TAG, info);
        }
    }

    @Implementation
    protected void logi(String info) {
        if (level >= 3) {
            Log.i(TAG, info);
        }
    }

    @Implementation
    protected void logw(String info) {
        if (level >= 2) {
            Log.w(TAG, info);
        }
    }

    @Implementation
    protected void loge(String info) {
        if (level >= 1) {
            Log.e(TAG, info);
        }
    }
}
