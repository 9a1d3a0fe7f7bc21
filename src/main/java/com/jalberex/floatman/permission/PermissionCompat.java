package com.jalberex.floatman.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * {@link android.Manifest.permission#SYSTEM_ALERT_WINDOW} 检查与申请
 */
public class PermissionCompat {

    /**
     * Before Android 6.0 the overlay permission is granted at install time.
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user allows this app to draw over other apps. The result is
     * read again with {@link #checkPermission} when the activity comes back.
     */
    public static void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Some ROMs have no per-app page; the general list still lets the user grant it.
            try {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            } catch (ActivityNotFoundException ignore) {
                // Nothing can grant it here; close rather than leave an empty activity on top.
                activity.finish();
            }
        }
    }

    private PermissionCompat() {
    }
}
