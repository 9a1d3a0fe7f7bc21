/*
 * Checks Android runtime permissions and reports granted and denied lists to a caller's callback.
 * Permissions already held are collected at once; if none are missing the result is delivered
 * immediately, otherwise a PermissionRequestDelegate activity is started with the missing list and
 * this checker's hash. A lifecycle callback registered on the Application waits for that activity
 * to start, matches the hash and installs this checker as its result callback, then unregisters
 * itself. onResult merges the already-held permissions with newly granted ones before forwarding.
 * setResultCallback captures the hash, so it should run before check.
 */
package tech.veldetor.meeting.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.kit.LogKit;

public class PermissionCheck implements PermissionResultCallback {
    /**
     * Captured from hashCode() in setResultCallback, sent as the "requestHash" extra and compared
     * when the delegate starts, pairing that activity with this checker.
     */
    private int mHash;
    private Context mContext;
    /**
     * Permissions found already granted by the latest check; merged into every result passed on by
     * onResult.
     */
    private List<String> mGrantedPermissions = new ArrayList<>();
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The callback sees every activity in the app, so anything but the delegate is
            // ignored.
            if (!(activity instanceof PermissionRequestDelegate)) {
                return;
            }

            PermissionRequestDelegate requester = (PermissionRequestDelegate) activity;
            int requestHash = requester.getRequestHash();
            LogKit.i("requestHash=%d, callback=%s, activity=%s", requestHash, PermissionCheck.this, activity);
            // A delegate started for another checker carries a different hash; this callback stays
            // registered and keeps waiting for its own.
            if (requestHash != mHash) {
                return;
            }

            requester.setResultCallback(PermissionCheck.this);
            // Unregistering after the first match stops later activity starts from rebinding this
            // checker.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
    private PermissionResultCallback mResultCallback;

    public PermissionCheck(Context context) {
        mContext = context;
    }

    public PermissionCheck setResultCallback(PermissionResultCallback callback) {
        mResultCallback = callback;
        mHash = hashCode();
        LogKit.i("hashCode=%d, callback=%s", mHash, callback);
        return this;
    }

    /**
     * Copies the list into an array and goes through the varargs check.
     */
    public void check(List<String> permissions) {
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        check(permissionArray);
    }

    public void check(@PermissionType String... permissions) {
        ArrayList<String> needRequestPermission = new ArrayList<>();
        // Clearing drops grants from a previous check, so a reused checker does not report stale
        // permissions.
        mGrantedPermissions.clear();
        for (String permission : permissions) {
            if (!checkPermission(permission)) {
                // 需要申请的权限
                needRequestPermission.add(permission);
            } else {
                mGrantedPermissions.add(permission);
            }
        }

        // With nothing missing, including an empty input, no activity starts and onResult runs at
        // once with an empty denied list.
        if (needRequestPermission.size() > 0) {
            requestPermission(needRequestPermission);
        } else {
            onResult(mGrantedPermissions, new ArrayList<>());
        }
    }

    private boolean checkPermission(String permission) {
        return ActivityCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(ArrayList<String> needRequestPermission) {
        LogKit.i("request= %s \t checker=%s", needRequestPermission, this);
        // registerActivityLifecycleCallbacks exists only on Application, hence the cast of the
        // application context.
        Application app = (Application) mContext.getApplicationContext();
        app.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        Intent intent = new Intent(mContext, PermissionRequestDelegate.class);
        intent.putStringArrayListExtra("permissions", needRequestPermission);
        intent.putExtra("requestHash", mHash);
        mContext.startActivity(intent);
    }

    @Override
    public void onResult(@NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        // Starts from the already-held list and adds new grants without duplicates; e.g. held
        // [CAMERA] and granted [CAMERA, RECORD_AUDIO] give [CAMERA, RECORD_AUDIO], while the
        // denied list passes through unchanged.
        List<String> allGranted = new ArrayList<>(mGrantedPermissions);
        for (String permission : grantedList) {
            if (!allGranted.contains(permission)) {
                allGranted.add(permission);
            }
        }
        LogKit.i("grant:" + allGranted + ", denied:" + deniedList);
        // Without a registered callback the result is only logged.
        if (mResultCallback != null) {
            mResultCallback.onResult(allGranted, deniedList);
        }
    }
}
