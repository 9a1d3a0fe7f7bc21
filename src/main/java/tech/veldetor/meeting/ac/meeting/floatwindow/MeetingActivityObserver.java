/*
 * Ties the floating meeting window service to activity lifecycle events once registered as an
 * observer: creating MeetingActivity starts the service and destroying it stops it, while
 * MeetingActivity or ParticipantsActivity starting or stopping sends HIDE or SHOW depending on
 * whether AppKit reports the app in the foreground.
 */
package tech.veldetor.meeting.ac.meeting.floatwindow;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.ac.participants.ParticipantsActivity;
import tech.veldetor.meeting.kit.AppKit;

/**
 * 监听 Activity 生命周期的变化
 *
 */
public class MeetingActivityObserver implements LifecycleObserver {
    private Activity mActivity;

    public MeetingActivityObserver(Activity activity) {
        mActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        if (mActivity instanceof MeetingActivity) {
            MeetingFloatWindowService.start(mActivity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        // Sends HIDE only when the app is foreground at ON_START, such as when one of these
        // screens returns from outside the app.
        boolean isAppForeground = (mActivity instanceof MeetingActivity ||
                mActivity instanceof ParticipantsActivity) &&
                (AppKit.isAppForeground(mActivity));
        if (isAppForeground) {
            MeetingFloatWindowService.start(mActivity, MeetingFloatWindowService.ACTION_FLOAT_WINDOW_HIDE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        // Sends SHOW only when the app is no longer foreground after ON_STOP, so moving between
        // the app's own screens sends nothing while AppKit reports foreground.
        boolean isAppBackground = (mActivity instanceof MeetingActivity ||
                mActivity instanceof ParticipantsActivity) &&
                (!AppKit.isAppForeground(mActivity));
        if (isAppBackground) {
            MeetingFloatWindowService.start(mActivity,
                    MeetingFloatWindowService.ACTION_FLOAT_WINDOW_SHOW);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (mActivity instanceof MeetingActivity) {
            MeetingFloatWindowService.stop(mActivity);
        }
    }
}
