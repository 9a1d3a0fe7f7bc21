package com.jalberex.floatman;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跟踪应用内 Activity 的生命周期：存活的 Activity 实例、当前显示的 Activity、应用是否在前台。
 * 悬浮窗据此决定在应用内/外是否显示。
 */
public class FloatLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Both methods are called on the main thread.
     */
    public interface Callback {
        /**
         * An activity of this app came to the front (resumed).
         */
        void onActivityShow(@NonNull Activity activity);

        /**
         * The app went to the foreground (true) or to the background (false).
         */
        void onAppVisibilityChange(boolean visibility);
    }

    /** Created and not yet destroyed, oldest first. */
    private final List<Activity> mActivities = new ArrayList<>();
    private final List<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> mShowingActivity;
    /** Activities whose start was counted and that are not yet stopped. */
    private final Set<Activity> mStartedActivities = new HashSet<>();
    private int mStartedCount;
    private boolean mAppVisible;

    FloatLifecycle(Application application) {
        // When set up after an activity is already in front, the start count misses it; the
        // process importance gives the starting state instead.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        mAppVisible = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void register(Callback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void unregister(Callback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Whether an activity of the given class is alive (created and not destroyed).
     */
    public boolean hasInstance(Class<? extends Activity> clazz) {
        return getInstance(clazz) != null;
    }

    /**
     * The newest live activity of the given class, or null.
     */
    @Nullable
    public <T extends Activity> T getInstance(Class<T> clazz) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (clazz.isInstance(activity)) {
                return clazz.cast(activity);
            }
        }
        return null;
    }

    boolean isAppVisible() {
        return mAppVisible;
    }

    /**
     * The activity that was resumed last; it stays set while the app is in the background.
     */
    @Nullable
    Activity getShowingActivity() {
        return mShowingActivity == null ? null : mShowingActivity.get();
    }

    private void setAppVisible(boolean visible) {
        if (mAppVisible == visible) {
            return;
        }
        mAppVisible = visible;
        LogUtil.d("onAppVisibilityChange->" + visible);
        for (Callback callback : mCallbacks) {
            callback.onAppVisibilityChange(visible);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mStartedActivities.add(activity);
        mStartedCount++;
        setAppVisible(true);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mShowingActivity = new WeakReference<>(activity);
        for (Callback callback : mCallbacks) {
            callback.onActivityShow(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Only counted starts are taken off: an activity started before this object existed is
        // stopped without a counted start.
        if (mStartedActivities.remove(activity)) {
            mStartedCount = Math.max(0, mStartedCount - 1);
        }
        // A rotation stops and starts the same activity; the app does not leave the foreground.
        if (mStartedCount == 0 && !activity.isChangingConfigurations()) {
            setAppVisible(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
        if (getShowingActivity() == activity) {
            mShowingActivity = null;
        }
    }
}
