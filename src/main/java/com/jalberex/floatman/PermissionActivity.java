/*
 * Asks the user for overlay permission through a short-lived activity and reports the result to
 * registered listeners. request answers at once when permission is already granted. Otherwise it
 * either starts this activity and hands it the listener when the lifecycle tracker sees it appear,
 * or attaches the listener to the instance already present. The activity starts the request in
 * onCreate, and on the first resume after a pause it checks permission, notifies and clears the
 * listeners, then finishes.
 */
package com.jalberex.floatman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalberex.floatman.permission.PermissionCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link android.Manifest.permission#SYSTEM_ALERT_WINDOW}申请弹窗Activity
 */
public class PermissionActivity extends Activity {
    /**
     * Set once the activity has been covered, so the onResume that follows creation reports
     * nothing before the user has answered.
     */
    private boolean mPause;
    private List<PermissionListener> mPermissionListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionCompat.requestPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPause) {
            if (PermissionCompat.checkPermission(this)) {
                for (PermissionListener permissionListener : mPermissionListeners) {
                    permissionListener.onSuccess();
                }
            } else {
                for (PermissionListener permissionListener : mPermissionListeners) {
                    permissionListener.onFail();
                }
            }
            // Listeners are notified once only; the activity finishes right after.
            mPermissionListeners.clear();
            mPause = false;
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPause = true;
    }

    public void registerPermissionListener(PermissionListener permissionListener) {
        mPermissionListeners.add(permissionListener);
    }

    public void unregisterPermissionListener(PermissionListener permissionListener) {
        mPermissionListeners.remove(permissionListener);
    }

    /**
     * 申请权限；已有PermissionActivity实例时只注册监听，避免重复申请
     */
    synchronized static void request(final Context context, final FloatLifecycle lifecycle, final PermissionListener listener) {
        LogUtil.d(" ");
        if (PermissionCompat.checkPermission(context)) {
            listener.onSuccess();
        } else {
            if (!lifecycle.hasInstance(PermissionActivity.class)) {
                // The activity does not exist yet, so a one-shot lifecycle callback gives it the
                // listener when it appears and then removes itself.
                lifecycle.register(new FloatLifecycle.Callback() {
                    @Override
                    public void onActivityShow(@NonNull Activity activity) {
                        if (activity instanceof PermissionActivity) {
                            ((PermissionActivity) activity).registerPermissionListener(listener);
                            lifecycle.unregister(this);
                        }
                    }

                    @Override
                    public void onAppVisibilityChange(boolean visibility) {

                    }
                });
                // 启动PermissionActivity
                Intent intent = new Intent(context.getApplicationContext(), PermissionActivity.class);
                // Needed when starting an activity from a non-activity context such as the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else {
                // A request is already on screen, so the listener joins it rather than launching a
                // second one.
                lifecycle.getInstance(PermissionActivity.class).registerPermissionListener(listener);
            }
        }
    }
}
