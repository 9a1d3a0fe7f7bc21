/*
 * Lazily created singleton that watches activity lifecycle events for the whole app. init
 * registers an AppLifecycleCallbacks subclass on the Application held by AppConfig. The subclass
 * logs creation and destruction, starts MeetingKeepService when the app leaves the foreground from
 * a meeting or participants screen, and stops the service shortly after any activity resumes or
 * the meeting screen is destroyed. Visibility changes are broadcast as an app_visibility_changed
 * message, and the tracked current activity is exposed for moving the task back. init must run
 * after AppConfig.setContext, as SomoUIBase.init does.
 */
package tech.veldetor.meeting;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.ac.participants.ParticipantsActivity;
import tech.veldetor.meeting.app.service.MeetingKeepService;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.AppLifecycleCallbacks;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.screenshare.IScreenCaptureApplication;

public class SomoUIApplication implements IScreenCaptureApplication {
    private static SomoUIApplication mInstance;
    /**
     * Null until init runs; moveAppToBack and getCurrentActivity dereference it, so calling them
     * before init throws NullPointerException.
     */
    private AppLifecycleCallbacks mAppLifecycleCallbacks;

    public static SomoUIApplication getInstance() {
        if (mInstance == null) {
            mInstance = new SomoUIApplication();
        }
        return mInstance;
    }

    public static void init() {
        getInstance().registerAppVisibilityListener();
    }

    /**
     * 监听app前后台状态
     */
    private void registerAppVisibilityListener() {
        // Casts the stored context to Application, so AppConfig.setContext must have received the
        // Application itself.
        mAppLifecycleCallbacks = new AppLifecycleCallbacks((Application) AppConfig.getContext()) {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                super.onActivityCreated(activity, bundle);
                LogKit.i(activity.toString() + ", task=" + activity.getTaskId());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // After super, only a non-finishing MeetingActivity or ParticipantsActivity that
                // stops while the app is no longer in the foreground starts the service. A
                // finishing one is skipped, so closing the meeting screen does not start it.
                super.onActivityStopped(activity);
                LogKit.i("act=%s, finishing=%b", activity, activity.isFinishing());
                //进入后台 --> 启动前台服务
                if (!activity.isFinishing()
                        && (activity instanceof MeetingActivity || activity instanceof ParticipantsActivity)) {
                    // 退入后台时检测是否是app退入后台
                    if (!AppKit.isAppForeground(activity)) {
                        // app退入后台，启动前台保活
                        MeetingKeepService.start(activity);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MeetingActivity) {
                    // The stop is posted 500 ms later on the UI thread, and the lambda keeps a
                    // reference to the destroyed activity until it runs.
                    ThreadKit.postUIDelay(() -> MeetingKeepService.stop(activity), 500);
                }
                super.onActivityDestroyed(activity);
                LogKit.i(activity.toString() + ", task=" + activity.getTaskId());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                // Every resumed activity, not only meeting screens, schedules a stop 500 ms later,
                // so coming back to the foreground ends the service started in onActivityStopped.
                ThreadKit.postUIDelay(() -> MeetingKeepService.stop(activity), 500);
            }
        };

        // The listener only logs the flag and forwards it; MsgManager subscribers decide what to
        // do with it.
        mAppLifecycleCallbacks.setAppVisibilityChangeListener(isVisible -> {
            LogKit.i("isVisible=" + isVisible);
            // app可视状态的改变
            MsgManager.sendMsg("app_visibility_changed", isVisible);
        });
        ((Application) AppConfig.getContext()).registerActivityLifecycleCallbacks(mAppLifecycleCallbacks);
    }

    /**
     * Reads the pending invite code and password from the current MeetingInfo. When a code is
     * present, it starts the join and then clears the code, so a second call does not join again.
     * A null or empty code does nothing.
     */
    private void intoMeetingIfNeed() {
        MeetingInfo meetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
        String intentInviteCode = meetingInfo.getIntentInviteCode();
        if (!TextUtils.isEmpty(intentInviteCode)) {
            VideoMediator.getInstance().startJoinMeeting(intentInviteCode, meetingInfo.getIntentPwd());
            meetingInfo.setIntentInviteCode(null);
        }
    }

    @Override
    public void moveAppToBack() {
        // Null when no activity is tracked, in which case nothing happens.
        Activity currentActivity = mAppLifecycleCallbacks.getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.moveTaskToBack(true);
        }
    }

    /**
     * Goes through getInstance, creating the singleton if needed, but still throws if init never
     * ran because the callbacks field is null.
     */
    public static Activity getCurrentActivity() {
        return getInstance().mAppLifecycleCallbacks.getCurrentActivity();
    }
}
