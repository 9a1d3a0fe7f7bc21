package tech.veldetor.meeting.kit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks the app's live activities and its foreground state. Subclasses override the callbacks they
 * need and must call super, or the tracking goes wrong. The newest instance is also the one AppKit
 * asks about the foreground state.
 * <p>
 * Foreground: some activity is started and has not been paused since; an activity counts from
 * onStart (before its onResume) until its onPause. So while the app moves between its own screens
 * the next one already counts when the previous one stops, and once the user leaves the app the
 * answer is false already inside the last activity's onStop. A configuration change (rotation)
 * counts as foreground throughout.
 * <p>
 * Visibility, reported to the listener: at least one activity is started. A stop that is part of a
 * configuration change does not count as leaving.
 */
public abstract class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface OnAppVisibilityChangeListener {
        void onAppVisibilityChange(boolean isVisible);
    }

    protected final Application mApplication;
    /**
     * Oldest first; the last entry is the activity most recently created or resumed.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Started activities not paused since their start or resume.
     */
    private final Set<Activity> mActiveActivities = new HashSet<>();
    /**
     * Activities started and not yet stopped; the app is visible while any is here.
     */
    private final Set<Activity> mStartedActivities = new HashSet<>();
    private boolean mChangingConfigurations;
    private OnAppVisibilityChangeListener mAppVisibilityChangeListener;

    public AppLifecycleCallbacks(Application application) {
        mApplication = application;
        AppKit.setLifecycleCallbacks(this);
    }

    public void setAppVisibilityChangeListener(OnAppVisibilityChangeListener listener) {
        mAppVisibilityChangeListener = listener;
    }

    /**
     * The activity most recently created or resumed that is not destroyed yet, or null.
     */
    public Activity getCurrentActivity() {
        synchronized (mActivities) {
            return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }

    /**
     * Read-only view of the live activities, oldest first. Copy it before finishing activities
     * from a loop.
     */
    public List<Activity> getAllActivities() {
        return Collections.unmodifiableList(mActivities);
    }

    /**
     * True while any activity of the app is alive, visible or not.
     */
    public boolean isAppRunning() {
        synchronized (mActivities) {
            return !mActivities.isEmpty();
        }
    }

    /**
     * See the class comment.
     */
    public boolean isAppForeground() {
        return !mActiveActivities.isEmpty() || mChangingConfigurations;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (mActivities) {
            mActivities.remove(activity);
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean becomesVisible = mStartedActivities.isEmpty() && !mChangingConfigurations;
        mStartedActivities.add(activity);
        mChangingConfigurations = false;
        mActiveActivities.add(activity);
        if (becomesVisible) {
            notifyVisibility(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mActiveActivities.add(activity);
        // The resumed activity becomes the current one.
        synchronized (mActivities) {
            mActivities.remove(activity);
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mActiveActivities.remove(activity);
        // Already set when a relaunch pauses the activity, so the stop that follows is not taken
        // for leaving the app.
        if (activity.isChangingConfigurations()) {
            mChangingConfigurations = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActiveActivities.remove(activity);
        mChangingConfigurations = activity.isChangingConfigurations();
        mStartedActivities.remove(activity);
        if (mStartedActivities.isEmpty() && !mChangingConfigurations) {
            notifyVisibility(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActiveActivities.remove(activity);
        synchronized (mActivities) {
            mActivities.remove(activity);
        }
    }

    private void notifyVisibility(boolean isVisible) {
        if (mAppVisibilityChangeListener != null) {
            mAppVisibilityChangeListener.onAppVisibilityChange(isVisible);
        }
    }
}
