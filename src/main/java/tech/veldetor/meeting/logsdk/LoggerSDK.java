/*
 * Process-wide logger that prefixes each message with the calling thread id, class, method and
 * line, then writes it through native calls into the logsdk library. The log directory and level
 * are kept in static fields and pushed to the native side once, when getInstance builds the
 * singleton. So setCustomLogPath and the static setLogLevel must run before the first getInstance
 * call to have any effect. The WithNoMethodInfo variants pass their text straight to native code
 * with no prefix.
 */
package tech.veldetor.meeting.logsdk;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class LoggerSDK {

    // Used to load the 'logsdk' library on application startup.
    static {
        try
        {
            // A failed load is only logged. The native methods below then throw
            // UnsatisfiedLinkError when called.
            System.loadLibrary("logsdk");
        }
        catch(UnsatisfiedLinkError e)
        {
            Log.e("LoggerSDK", "load library logsdk fail, ex = " + e.getLocalizedMessage());
        }
    }

    public static final String DEFAULT_LOG_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "somo"
            + File.separator + "log";

    /**
     * When null or empty, getInstance falls back to DEFAULT_LOG_PATH and stores that value here.
     */
    private static String sCustomLogPath = null;

    public static void setCustomLogPath(String path){
        Log.d("LoggerSDK", "setCustomLogPath:" + path);
        sCustomLogPath = path;
    }

    public static String getCustomLogPath() {
        return sCustomLogPath;
    }

    private static LogConst.LogLevel sLogLevel = LogConst.LogLevel.LOG_LEVEL_DEBUG;

    /**
     * Only updates the stored level. Native code sees it only through getInstance, which passes
     * the ordinal, e.g. the default LOG_LEVEL_DEBUG is sent as 4.
     */
    public static void setLogLevel(LogConst.LogLevel sLogLevel) {
        Log.d("LoggerSDK", "java setLogLevel:" + sLogLevel.name());
        LoggerSDK.sLogLevel = sLogLevel;
    }

    /**
     * Volatile so that a thread reading it outside the lock sees a fully set-up instance. It is
     * assigned only after setLogPath and setLogLevel have run.
     */
    private static volatile LoggerSDK singleton = null;

    public static LoggerSDK getInstance(){
        if(singleton == null){
            synchronized (LoggerSDK.class){
                if(singleton == null){
                    LoggerSDK instance = new LoggerSDK();
                    // Only the default directory is created here; a custom path is passed on as
                    // given.
                    if(TextUtils.isEmpty(sCustomLogPath)){
                        sCustomLogPath = DEFAULT_LOG_PATH;
                        File file = new File(sCustomLogPath);
                        if (!file.exists())
                            file.mkdirs();
                    }
                    instance.setLogPath(sCustomLogPath);
                    // Calls the native int overload, not the static enum setter. LOG_LEVEL_NONE
                    // maps to 0, and each later constant adds one.
                    instance.setLogLevel(sLogLevel.ordinal());
                    singleton = instance;
                }
            }
        }

        return singleton;
    }

    //construct
    private LoggerSDK()
    {
    }

    public void v(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.logv(message);
    }

    public void d(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.logd(message);
    }

    public void i(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.logi(message);
    }
    public void w(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.logw(message);
    }
    public void e(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.loge(message);
    }

    public void info(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.logi(message);
    }

    public void warn(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.logw(message);
    }

    public void error(String true_message)
    {
        String message = getMethodInfo() + ": " + true_message;
        this.loge(message);
    }

    public void verboseWithNoMethodInfo(String message)
    {
        this.logv(message);
    }

    public void debugWithNoMethodInfo(String message)
    {
        this.logd(message);
    }

    public void infoWithNoMethodInfo(String message){
        this.logi(message);
    }

    public void warnWithNoMethodInfo(String message)
    {
        this.logw(message);
    }

    public void errorWithNoMethodInfo(String message)
    {
        this.loge(message);
    }

    /**
     * Builds a prefix such as [12:Foo::bar:34] from the thread id, simple class name, method name
     * and line. Index 4 skips the frames of the stack-trace call itself, getMethodInfo and the
     * public logging method, landing on the code that called that method. Calling getMethodInfo
     * from any other depth would name the wrong frame.
     */
    private String getMethodInfo()
    {
        StringBuilder method_info = new StringBuilder();
        method_info.append("[");

        String class_name = Thread.currentThread().getStackTrace()[4].getClassName();
        // Keeps only the part after the last dot, so a.b.Foo becomes Foo. A name without a dot is
        // used whole.
        if (class_name.lastIndexOf(".") > 0) {
            class_name = class_name.substring(class_name.lastIndexOf(".") + 1);
        }
        String method_name = Thread.currentThread().getStackTrace()[4].getMethodName();
        int line_num = Thread.currentThread().getStackTrace()[4].getLineNumber();
        method_info.append(Thread.currentThread().getId()).append(":").append(class_name).append("::").append(method_name).append(":").append(line_num);
        method_info.append("]");

        return method_info.toString();
    }

    private native void setLogPath(String logPath);
    private native void setLogLevel(int logLevel);
    private native void logv(String info);
    private native void logd(String info);
    private native void logi(String info);
    private native void logw(String info);
    private native void loge(String info);
}
