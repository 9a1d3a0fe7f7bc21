/*
 * Checks runtime permissions and asks for the missing ones through PermissionRequestDelegate.
 * check sorts the input into held and missing, keeping the held ones in mGrantedPermissions; when
 * something is missing it registers a one-shot lifecycle hook that binds this object as the
 * delegate's callback, then starts the delegate. The delegate reports back through onResult, which
 * adds the held permissions before passing both lists to the caller's callback.
 */
package tech.veldetor.meeting.module.permission;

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
import tech.veldetor.meeting.permission.PermissionRequestDelegate;

/**
 * Description: 权限检测类
 */
public class PermissionCheck implements PermissionResultCallback {

    private Context mContext;
    private PermissionResultCallback mResultCallback;
    /**
     * Permissions already held at the last check() call; each call clears the list first.
     */
    private List<String> mGrantedPermissions = new ArrayList<>();

    public PermissionCheck(Context context) {
        this.mContext = context;
    }

    public PermissionCheck setResultCallback(PermissionResultCallback callback) {
        this.mResultCallback = callback;
        return this;
    }

    /**
     * Convenience overload: copies the list into an array and runs the varargs check.
     */
    public void check(List<String> permissionList) {
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        check(permissions);
    }

    /*
        权限检测
        @param permissions: 需要检测的权限组
     */
    public void check(@PermissionType String... permissions) {
        ArrayList<String> requestList = new ArrayList<>();
        // Cleared here so the merge in onResult only counts permissions held at this call.
        mGrantedPermissions.clear();
        for (String permission : permissions) {
            if (!checkPermission(permission)) {  // 不具备某个权限，加入申请列表
                requestList.add(permission);
            } else {
                mGrantedPermissions.add(permission);
            }
        }

        // 申请权限
        if (requestList.size() > 0) {
            // The delegate reports only the permissions in requestList. Ones already held, kept in
            // mGrantedPermissions, are merged into that result in onResult.
            this.requestPermission(requestList);
        } else {
            // Nothing to request: reports at once, before check returns and without starting the
            // delegate; with an empty input both lists are empty.
            onResult(mGrantedPermissions, new ArrayList<>());
        }
    }

    private boolean checkPermission(String permission) {
        return ActivityCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /*
        通过透明activity申请权限
     */
    private void requestPermission(ArrayList<String> requestList) {
        ((Application)mContext.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
            @Override
            public void onActivityStarted(Activity activity) {
                // Binds to the first PermissionRequestDelegate that starts, without reading its
                // requestHash; the hook is registered before startActivity so it is in place when
                // the delegate starts.
                if(activity instanceof PermissionRequestDelegate) {
                    ((PermissionRequestDelegate)activity).setResultCallback(PermissionCheck.this);
                    // Unregistering right away makes the hook fire once, so later delegates are
                    // not bound to this checker.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
            });
        Intent intent = new Intent(mContext, PermissionRequestDelegate.class);
        intent.putStringArrayListExtra("permissions", requestList);
        mContext.startActivity(intent);
    }

    @Override
    public void onResult(@NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        // Example: check(CAMERA, RECORD_AUDIO) with CAMERA held requests only RECORD_AUDIO; if the
        // delegate reports it granted, allGranted becomes [CAMERA, RECORD_AUDIO] and deniedList
        // stays empty.
        List<String> allGranted = new ArrayList<>(mGrantedPermissions);
        for (String permission : grantedList) {
            // The contains test keeps a permission from appearing twice.
            if (!allGranted.contains(permission)) {
                allGranted.add(permission);
            }
        }
        LogKit.i("grant:" + allGranted + ", denied:" + deniedList);
        // Without a callback set, the result is only logged.
        if(null != mResultCallback) {
            mResultCallback.onResult(allGranted, deniedList);
        }
    }
}
