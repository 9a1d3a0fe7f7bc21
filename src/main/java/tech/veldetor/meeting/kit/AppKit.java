package tech.veldetor.meeting.kit;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.config.StorageKey;

/**
 * 应用相关工具：设备信息、前后台状态、启动/前置/重启应用、剪贴板
 */
public class AppKit {

    /**
     * ANDROID_ID that a batch of old devices share, so it cannot tell devices apart.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static volatile String sDeviceId;
    private static volatile AppLifecycleCallbacks sLifecycleCallbacks;

    /**
     * Called by AppLifecycleCallbacks when it is created; the newest one is used.
     */
    static void setLifecycleCallbacks(AppLifecycleCallbacks callbacks) {
        sLifecycleCallbacks = callbacks;
    }

    /**
     * The Application context that SomoUIBase.init stores in AppConfig, or, before that, the
     * Application of the lifecycle tracker. Null if neither is set up yet.
     */
    public static Context getApplicationContext() {
        Context context = AppConfig.getContext();
        if (context == null && sLifecycleCallbacks != null) {
            context = sLifecycleCallbacks.mApplication;
        }
        return context;
    }

    /**
     * Device id sent to the servers. Made once, from ANDROID_ID or else a random UUID, and kept under
     * "android_device_id" through StorageKit, so it stays the same for this install. StorageKit must
     * be initialised first.
     */
    public static String getDeviceId() {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        synchronized (AppKit.class) {
            if (TextUtils.isEmpty(sDeviceId)) {
                String deviceId = StorageKit.getString(StorageKey.DEVICE_ID);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = createDeviceId();
                    StorageKit.putString(StorageKey.DEVICE_ID, deviceId);
                }
                sDeviceId = deviceId;
            }
        }
        return sDeviceId;
    }

    private static String createDeviceId() {
        String androidId = null;
        Context context = getApplicationContext();
        if (context != null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                LogKit.e(e);
            }
        }
        if (TextUtils.isEmpty(androidId) || BROKEN_ANDROID_ID.equals(androidId)) {
            return UUID.randomUUID().toString().replace("-", "");
        }
        return androidId;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Whether the user is in the app. Answered by the registered AppLifecycleCallbacks (see there:
     * already false inside the last activity's onStop when the app goes to the background, true
     * while moving between the app's own screens). Before one is registered, whether the system
     * ranks this process as the foreground one.
     */
    public static boolean isAppForeground(Context context) {
        AppLifecycleCallbacks callbacks = sLifecycleCallbacks;
        if (callbacks != null) {
            return callbacks.isAppForeground();
        }
        return isProcessForeground(context);
    }

    private static boolean isProcessForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Starts the app from its launcher entry, as a tap on its icon would.
     */
    public static void launchApp(Context context) {
        Intent intent = getLaunchIntent(context);
        if (intent == null) {
            LogKit.w("launchApp: no launch intent");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Moves the app's existing task to the front, keeping its activities. Without a task, or if the
     * move fails, the launcher entry is started, which also brings back a task that still exists.
     */
    public static void bringAppFront(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am != null ? am.getAppTasks() : null;
            if (tasks != null && !tasks.isEmpty()) {
                ActivityManager.AppTask task = findTaskOfCurrentActivity(tasks);
                task.moveToFront();
                return;
            }
        } catch (Exception e) {
            LogKit.e(e);
        }
        Intent intent = getLaunchIntent(context);
        if (intent == null) {
            LogKit.w("bringAppFront: no launch intent");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    private static ActivityManager.AppTask findTaskOfCurrentActivity(List<ActivityManager.AppTask> tasks) {
        AppLifecycleCallbacks callbacks = sLifecycleCallbacks;
        Activity current = callbacks != null ? callbacks.getCurrentActivity() : null;
        if (current != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int taskId = current.getTaskId();
            for (ActivityManager.AppTask task : tasks) {
                try {
                    if (task.getTaskInfo().taskId == taskId) {
                        return task;
                    }
                } catch (Exception e) {
                    // The task went away while looking; try the next one.
                }
            }
        }
        return tasks.get(0);
    }

    /**
     * Clears the app's task, starts its launcher entry in a fresh task and ends this process, so
     * everything, the native meeting SDK included, starts over.
     */
    public static void restartApp(Activity activity) {
        LogKit.w("restartApp");
        Intent intent = getLaunchIntent(activity);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    private static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
