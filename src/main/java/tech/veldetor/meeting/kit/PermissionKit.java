package tech.veldetor.meeting.kit;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * 权限工具
 */
public class PermissionKit {

    /**
     * MIUI's own app-op for "start activities while running in the background"
     * (后台弹出界面). It is not part of the Android SDK.
     */
    private static final int OP_MIUI_BACKGROUND_START_ACTIVITY = 10021;

    /**
     * On Xiaomi (MIUI) phones, whether the user allows this app to open screens while it is in the
     * background. Other phones, and MIUI builds that do not answer, count as allowed.
     */
    public static boolean isAllowedBackgroundStartAppXiaoMi(Context context) {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOpNoThrow = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) checkOpNoThrow.invoke(ops, OP_MIUI_BACKGROUND_START_ACTIVITY,
                    Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            LogKit.w("isAllowedBackgroundStartAppXiaoMi: " + e);
            return true;
        }
    }

    /**
     * Shared end point for runtime permission results of the app's activities; records what was
     * granted and what was denied.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        StringBuilder granted = new StringBuilder();
        StringBuilder denied = new StringBuilder();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            StringBuilder target = grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied;
            if (target.length() > 0) {
                target.append(',');
            }
            target.append(permissions[i]);
        }
        LogKit.i("activity=%s, requestCode=%d, granted=[%s], denied=[%s], requested=%s",
                activity.getClass().getSimpleName(), requestCode, granted, denied, Arrays.toString(permissions));
    }
}
