/*
 * Wraps LoggerSDK so each message is prefixed with the calling thread, class, method and source
 * line, read from the stack by getMethodInfo. The v, d, i, w and e methods format their text and
 * forward it to the SDK's WithNoMethodInfo calls. timeStart, timeTick and timeEnd share a static
 * map of timestamps to log elapsed milliseconds. setCustomLogPath stores the log directory in
 * sLogPath, and getLogDirSize measures that path while checkLogFilesSize trims it so the newest
 * .log files stay under 15 MB.
 */
package tech.veldetor.meeting.kit;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import tech.veldetor.meeting.logsdk.LogConst;
import tech.veldetor.meeting.logsdk.LoggerSDK;

public class LogKit {
    private static String sLogPath = LoggerSDK.DEFAULT_LOG_PATH;
    /**
     * Size cap in MB for all .log files together; checkLogFilesSize deletes older files once the
     * newest ones reach it.
     */
    private final static double MAX_ALL_LOG_FILES = 15.0;   // 单位 “MB”

    /**
     * Maps a caller-chosen timer key to the millisecond timestamp of its last start or tick.
     */
    private static HashMap<String, Long> sTimeCostMap = new HashMap<String, Long>();

    public static void enter() {
        LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":->enter");
    }

    public static void exit() {
        LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":->exit");
    }

    /**
     * 时间衡量, 记录起点
     *
     * @param timerKey
     */
    public static void timeStart(String timerKey) {
        long currentTime = System.currentTimeMillis();
        // Reusing a key overwrites its earlier start time.
        sTimeCostMap.put(timerKey, currentTime);

    }

    /**
     * 时间衡量, 输出日志
     *
     * @param timerKey
     * @param logTag
     */
    public static void timeTick(String timerKey, String logTag) {
        // Unknown keys log nothing. Each tick logs the time since the previous start or tick, then
        // moves the baseline: start at 1000 ms, ticks at 1250 and 1400 log 250 and 150.
        if (sTimeCostMap.containsKey(timerKey)) {
            long currentTime = System.currentTimeMillis();
            long timeCost = currentTime - sTimeCostMap.get(timerKey);
            LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":" + timerKey + ":" + logTag + ":<TimeCost>" + timeCost);
            sTimeCostMap.put(timerKey, currentTime);
        }
    }

    /**
     * 时间衡量, 结束, 释放key
     *
     * @param timerKey
     */
    public static void timeEnd(String timerKey) {
        // The final interval is logged before the key is removed; in the reverse order the lookup
        // would find no key and stay silent.
        if (sTimeCostMap.containsKey(timerKey)) {
            long timeCost = System.currentTimeMillis() - sTimeCostMap.get(timerKey);
            LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":" + timerKey + ":" + timerKey + ":<TimeCost>" + timeCost);
        }
        // Runs even when the key was never started; removing an absent key changes nothing.
        sTimeCostMap.remove(timerKey);
    }

    /**
     * 打印Verbose
     *
     * @param log
     */
    public static void v(String log) {
        LoggerSDK.getInstance().verboseWithNoMethodInfo(getMethodInfo() + ":" + log);
    }

    /**
     * 打印Debug
     *
     * @param log
     */
    public static void d(String log) {
        LoggerSDK.getInstance().debugWithNoMethodInfo(getMethodInfo() + ":" + log);
    }

    /**
     * 打印info
     */
    public static void i() {
        LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":" + ">>>>>>>>>");
    }

    /**
     * 打印info
     *
     * @param o 需要打印的对象
     */
    public static void i(Object o) {
        // A null argument is printed as the text null rather than throwing.
        String content = "null";
        if (o != null) {
            content = o.toString();
        }
        LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":" + content);
    }

    /**
     * 打印info
     *
     * @param format 需要打印的格式化字符串
     * @param args 需要打印字符串的实参
     */
    public static void i(String format, Object... args) {
        // String.format throws if the format and arguments do not match, so a bad pattern fails
        // the call instead of logging.
        String content = String.format(format, args);
        LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":" + content);
    }

    /**
     * 打印info
     *
     * @param msg 需要打印的字符串
     */
    public static void i(String msg) {
        LoggerSDK.getInstance().infoWithNoMethodInfo(getMethodInfo() + ":" + msg);
    }


    /**
     * 打印warning
     * @param format 需要打印的格式化字符串
     * @param args 需要打印字符串的实参
     */
    public static void w(String format,Object... args) {
        // A call with a single string binds to w(String) below, so literal percent signs there are
        // never treated as format specifiers.
        String msg = String.format(format,args);
        LoggerSDK.getInstance().warnWithNoMethodInfo(getMethodInfo() + ":" + msg);
    }

    /**
     * 打印warning
     *
     * @param msg 需要打印的字符串
     */
    public static void w(String msg) {
        LoggerSDK.getInstance().warnWithNoMethodInfo(getMethodInfo() + ":" + msg);
    }

    /**
     * 打印错误信息（格式化）
     *
     * @param format
     * @param args
     */
    public static void e(String format, Object... args) {
        String msg = String.format(format, args);
        // Logs directly, with the same frame depth before getMethodInfo as the other log methods.
        LoggerSDK.getInstance().errorWithNoMethodInfo(getMethodInfo() + ":" + msg);
    }

    /**
     * 打印错误信息
     *
     * @param msg
     */
    public static void e(String msg) {
        LoggerSDK.getInstance().errorWithNoMethodInfo(getMethodInfo() + ":" + msg);
    }

    /**
     * 打印异常堆栈信息
     *
     * @param tr
     */
    public static void e(Throwable tr) {
        LoggerSDK.getInstance().errorWithNoMethodInfo(getMethodInfo() + ":" + Log.getStackTraceString(tr));
    }

    /**
     * 获取日志输出函数信息
     *
     * @return 函数信息
     */
    private static String getMethodInfo() {
        StringBuilder sb = new StringBuilder("[");
        // Frame 4 is read on the basis that every public log method calls this directly, so the
        // logged frame sits at the same depth for all of them; inserting another helper between
        // them would report the wrong frame.
        String classText = Thread.currentThread().getStackTrace()[4].getClassName();
        // Keeps only the simple class name, e.g. tech.veldetor.meeting.kit.NetUtils becomes
        // NetUtils.
        if (classText.lastIndexOf(".") > 0) {
            classText = classText.substring(classText.lastIndexOf(".") + 1);
        }
        String methodText = Thread.currentThread().getStackTrace()[4].getMethodName();
        int code = Thread.currentThread().getStackTrace()[4].getLineNumber();
        // Produces a prefix such as [12:NetUtils::getLocalIpAddress:87]: thread id, class, method
        // and source line.
        sb.append(Thread.currentThread().getId()).append(":").append(classText).append("::").append(methodText).append(":").append(code).append("]");
        return sb.toString();
    }

    /**
     * Chooses an external-storage log directory when /sdcard exists, otherwise the app's internal
     * data directory, applies it through setCustomLogPath and prints the current total .log size.
     */
    private void initLoggerSDK(Application app) {
        String appName = app.getPackageName();
        String sdcardPath = "/sdcard/Android/data/" + appName + "/files/elephent/logs";
        String systemPath = "/data/data/" + appName + "/files/elephent/logs";

        String logPath = systemPath;
        if ((new File("/sdcard")).exists()) {
            logPath = sdcardPath;
        }
        //初始化SDK日志输出路径
        setCustomLogPath(logPath);
        Log.d("LogKit", "logPath:" + logPath + ", getLogDirSize:" + String.format("%.2f", getLogDirSize()) + "MB");
    }

    /**
     * 设置日志输出路径
     *
     * @param path
     */
    public static void setCustomLogPath(String path) {
        // Null or empty paths are ignored and the previous path stays in effect.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // create path
        File customPath = new File(path);
        if (!customPath.exists()) {
            customPath.mkdirs();
        }
        // Stored locally as well because getLogDirSize and checkLogFilesSize read sLogPath, not
        // the SDK.
        sLogPath = path;
        LoggerSDK.setCustomLogPath(path);
    }

    /**
     * 获取日志输出路径
     *
     * @return
     */
    public static String getCustomLogPath() {
        return LoggerSDK.getCustomLogPath();
    }

    /**
     * SDK默认日志输出路径
     *
     * @param context
     * @return
     */
    public static String getDefaultSDKLogPath(Context context) {
        String sdkLogPath;
        // mounted is the value of Environment.MEDIA_MOUNTED; this method only computes a path and
        // sets nothing.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            sdkLogPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/somo/sdk/log";
        } else {
            sdkLogPath = context.getFilesDir().getAbsolutePath() + "/somo/sdk/log";
        }
        return sdkLogPath;
    }

    /**
     * 设置日志等级
     *
     * @param logLevel
     */
    public static void setLogLevel(LogConst.LogLevel logLevel) {
        LoggerSDK.setLogLevel(logLevel);
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @return 单位 MB
     */
    public static double getLogDirSize() {
        File file = new File(sLogPath);
        return getDirSize(file);
    }

    /**
     * Counts only entries whose names end in .log, so a subdirectory is descended into only if its
     * own name ends that way; a missing path counts as 0.
     */
    private static double getDirSize(File file) {
        //判断文件是否存在
        if (file.exists()) {
            //如果是目录则递归计算其内容的总大小
            if (file.isDirectory()) {
                //遍历文件夹中所有的log文件
                File[] fileList = file.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(".log");
                    }
                });

                double size = 0;
                for (File f : fileList) {
                    size = size + getDirSize(f);
                }
                return size;
            } else { // 如果是文件则直接返回其表示单位 MB
                // Bytes to MB: a 3145728-byte file gives 3.0.
                return (double) file.length() / 1024 / 1024;
            }
        } else {
            Log.e("LogKit", "文件或者文件夹不存在，请检查路径是否正确！");
            return 0.0;
        }
    }

    /**
     * 检测日志文件是否超过最大限制并进行删除操作
     *
     * @return 保留文件的总大小
     */
    public static double checkLogFilesSize() {
        File file = new File(sLogPath);
        //判断文件是否存在
        if (!file.exists()) {
            return 0.0;
        }
        //遍历文件夹中所有的log文件
        File[] fileList = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".log");
            }
        });
        if (fileList == null || fileList.length == 0) {
            return 0.0;
        }

        // 按照最后修改时间升序排序(从远到近)
        Arrays.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // The long difference is mapped to -1, 0 or 1 instead of being cast to int, which
                // could truncate it and flip its sign.
                long diff = o1.lastModified() - o2.lastModified();
                if (diff > 0){
                    return 1;
                }else if(diff == 0){
                    return 0;
                }else{
                    return -1;
                }
            }

            // Arrays.sort never calls Comparator.equals, so this override has no effect on
            // ordering.
            @Override
            public boolean equals(Object obj) {
                return true;
            }
        });

        double sumSize = 0.0;
        // Stays -1 when everything fits, which makes the delete loop below run zero times.
        int deleteIndex = -1;       // 删除起始索引
        // 从近到远扫描指定目录下的log文件
        for (int index = fileList.length - 1; index > -1; index--) {
            Log.d("LogKit", "scan File:" + fileList[index].getName() + ", date:" + new Date(fileList[index].lastModified()) + ", size:" + fileList[index].length() / 1024 + "KB");
            double newSize = sumSize + fileList[index].length() / 1024.0 / 1024.0;
            // Walks newest to oldest; the first file that brings the running total to 15 MB or
            // more is deleted along with all older ones. With sizes 6, 5, 5 MB newest first the
            // totals are 6, 11, then 16, so the third file and older go and 11 is returned.
            if (newSize >= MAX_ALL_LOG_FILES) { // 超过最大容量, 该文件及更早的文件都删除
                deleteIndex = index;
                break;
            }
            sumSize = newSize;
        }
        // 批量删除文件
        for (; deleteIndex >= 0; deleteIndex--) {
            Log.d("LogKit", "delete File:" + fileList[deleteIndex].getName() + ", date:" + new Date(fileList[deleteIndex].lastModified()) + ", size:" + fileList[deleteIndex].length() / 1024 + "KB");
            // The returned total comes from the scan and does not change whether or not each
            // delete succeeds.
            fileList[deleteIndex].delete();
        }
        return sumSize;
    }
}
