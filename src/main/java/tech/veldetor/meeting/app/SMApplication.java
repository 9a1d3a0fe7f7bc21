/*
 * Sets up the process when the application is created, in a fixed order: a static instance and
 * start time, storage, app parameters, UI SDK callbacks, crash reporting, background push
 * registration, a mic default, lifecycle tracking, social login, the float manager and night mode.
 * The lifecycle callbacks track activities and visibility. When the main screen resumes, a pending
 * invite code held in the shared MeetingInfo is acted on after one second. When the meeting or
 * participant screens resume, the user is asked about a different pending meeting. The pending
 * code is cleared once handled, except when the user picks join in the prompt.
 */
package tech.veldetor.meeting.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalberex.floatman.FloatMan;
import com.jalberex.rxsociallib.platform.wechat.WechatMiniProgramCallback;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.SomoApp;
import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.SomoUIExt;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.ac.participants.ParticipantsActivity;
import tech.veldetor.meeting.ac.splash.IntentDispatcher;
import tech.veldetor.meeting.base.SomoBaseActivity;
import tech.veldetor.meeting.callback.ImageLoaderCallback;
import tech.veldetor.meeting.config.IntentConfig;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.AppLifecycleCallbacks;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.RxSocialKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.module.history.HistoryManager;
import tech.veldetor.meeting.module.layout.common.CommonLayout;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.rx.NetObserver;
import tech.veldetor.meeting.screenshare.IScreenCaptureApplication;
import tech.veldetor.meeting.uicomponent.LiveInviteLayout;

public class SMApplication extends Application implements IScreenCaptureApplication {
    /**
     * Assigned in onCreate; getContext returns null until then.
     */
    private static SMApplication context;
    public static SMApplication getContext(){
        return context;
    }
    private ImageLoaderCallback mImageLoaderCallback;
    private SomoUIExt.onSomoUICallback mOnSomoUICallback;
    private AppLifecycleCallbacks mAppLifecycleCallbacks;

    /**
     * Zero until onCreate runs, and read through getApplicationCreateTime.
     */
    private static long mApplicationCreateTime; // 应用创建开始启动、开始创建Application对象

    public void onCreate() {
        super.onCreate();

        // Taken before any other setup, so it marks the start of creation rather than its end.
        mApplicationCreateTime = System.currentTimeMillis();

        context = this;

        // Storage is initialized before the mic default below is checked and written through
        // StorageKit.
        StorageKit.init(this);
        SomoApp.setAppInitParam(this, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME,
                BuildConfig.RELEASE, BuildConfig.DEV);
        initSomoSDK();
        setupBugly();
        setupXinge();

        // Writes only when the key is absent, so a value already stored (true or false) survives
        // restarts and only the first launch gets true.
        if (!StorageKit.contains("mic_default_stats")) {
            StorageKit.putBoolean("mic_default_stats", true);
        }

        LogKit.i("SOMO_ANDROID" + "-->AppVersion=" + BuildConfig.VERSION_NAME + "--AppVersionCode=" + BuildConfig.VERSION_CODE+"--BuildConfig.RELEASE=" +BuildConfig.RELEASE);

        // The lifecycle callbacks object exists only after this call. Before it, isAppRunning and
        // isAppForeground return false, and moveAppToBack, finishAllActivities and
        // getCurrentActivity must not be called because they dereference it.
        registerAppVisibilityListener();

        RxSocialKit.init(SMApplication.this);
        RxSocialKit.setWeChatMiniProgramCallback(new WechatMiniProgramCallback() {
            @Override
            public void onCallback(String uri) {
                LogKit.i("WechatMiniProgramCallback: " + uri);
                // A URI returned from a WeChat mini program is routed through the same dispatcher
                // used for incoming intents.
                IntentDispatcher.dispatchUri(uri);
            }
        });

        FloatMan.initialize(this);

        // 设置为系统模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }


    private void setupBugly() {
        // Marks this a development device only when DEBUG is true, which is false in this build.
        // The crash reporter then gets the flavor as channel and attaches the device id, a path
        // label, the version name and the version code, with the code turned into a String by
        // appending "".
        CrashReport.setIsDevelopmentDevice(SMApplication.this, BuildConfig.DEBUG);
        CrashReport.initCrashReport(SMApplication.this, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(SMApplication.this, BuildConfig.FLAVOR);
        CrashReport.putUserData(SMApplication.this, "deviceId", AppKit.getDeviceId());
        CrashReport.putUserData(SMApplication.this, "usePath","somo-app");
        CrashReport.putUserData(SMApplication.this, "AppVersion",BuildConfig.VERSION_NAME);
        CrashReport.putUserData(SMApplication.this, "AppVersionCode",BuildConfig.VERSION_CODE+"");
    }

    private void setupXinge() {
        // Push setup runs on a worker thread so onCreate does not wait for registration. The
        // success or failure result is only logged.
        ThreadKit.executeThread(new Runnable() {
            @Override
            public void run() {
                // 开启信鸽的调试模式
                XGPushConfig.enableDebug(getApplicationContext(), true);
                // 开启厂商通道推送
                XGPushConfig.enableOtherPush(getApplicationContext(), true);

                XGPushManager.registerPush(SMApplication.this, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        LogKit.i("setupXinge OK, data=" + data.toString());
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LogKit.i("setupXinge FAIL, data=" + data.toString());
                    }
                });
            }
        });
    }

    public boolean isAppRunning() {
        // Both visibility queries answer false when the callbacks have not been registered yet.
        return mAppLifecycleCallbacks != null && mAppLifecycleCallbacks.isAppRunning();

    }

    public boolean isAppForeground() {
        return mAppLifecycleCallbacks != null && mAppLifecycleCallbacks.isAppForeground();
    }

    // 前台和后台的相关生命周期
    private void registerAppVisibilityListener() {
        mAppLifecycleCallbacks = new AppLifecycleCallbacks(SMApplication.this) {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);

                LogKit.i(activity.toString() + ", task=" + activity.getTaskId());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);

                LogKit.i(activity.toString() + ", task=" + activity.getTaskId());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);

                // Compares exact classes, so a subclass of these activities would not match either
                // branch.
                Class<?> clazz = activity.getClass();
                // 进入MainActivity时延迟处理
                if (clazz == MainActivity.class) {
                    // Waits 1000 ms after the main screen resumes before checking for a pending
                    // invite.
                    ThreadKit.postUIDelay(new Runnable() {
                        @Override
                        public void run() {
                            // The cast requires the resumed activity to be a SomoBaseActivity
                            // subclass; otherwise it throws ClassCastException.
                            intoMeetingIfNeed((SomoBaseActivity) activity);
                        }
                    }, 1000);
                } else if (clazz == MeetingActivity.class || clazz == ParticipantsActivity.class) {
                    showIntoMeetingPromptIfNeed((SomoBaseActivity) activity);
                }
            }
        };
        // Each foreground/background change is broadcast through MsgManager under
        // "app_visibility_changed" with the boolean as payload.
        mAppLifecycleCallbacks.setAppVisibilityChangeListener(isVisible -> {
            LogKit.i("isVisible=" + isVisible);
            MsgManager.sendMsg("app_visibility_changed", isVisible);
        });
        registerActivityLifecycleCallbacks(mAppLifecycleCallbacks);
    }

    /**
     * Acts on a pending invite code once. If already in a meeting, it reopens MeetingActivity
     * instead of joining again. Otherwise it starts joining with the code and stored password. The
     * code is cleared in both cases, and a null or empty code does nothing.
     */
    private void intoMeetingIfNeed(SomoBaseActivity activity) {
        MeetingInfo meetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
        final String intentInviteCode = meetingInfo.getIntentInviteCode();
        LogKit.i("intentInviteCode=%s", intentInviteCode);
        if (!TextUtils.isEmpty(intentInviteCode)) {
            if (meetingInfo.isInMeeting()) {
                MeetingActivity.start(activity, false);
            } else {
                VideoMediator.getInstance().startJoinMeeting(intentInviteCode, meetingInfo.getIntentPwd());
            }
            meetingInfo.setIntentInviteCode(null);
        }
    }

    // 有待加入的会议时，提示是否离开当前会议加入新会议
    private void showIntoMeetingPromptIfNeed(SomoBaseActivity activity) {
        // Handles three cases. A pending code that differs from the current meeting's code (e.g.
        // pending "123", current "456") shows a dialog: cancel clears the pending code, and join
        // leaves the current meeting while leaving the code set. A code equal to the current one
        // shows a toast and is cleared. An empty code is simply cleared.
        MeetingInfo meetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
        final String intentInviteCode = meetingInfo.getIntentInviteCode();

        // 判断是否 = 现在会议的会议邀请码
        if (!TextUtils.isEmpty(intentInviteCode) && !intentInviteCode.equals(meetingInfo.getInviteCode())) {
            activity.showDialog(null,
                    getString(R.string.sm_application_join_other_meeting) + intentInviteCode, getString(R.string.cancel),
                    getString(R.string.join), new CommonLayout.OnCommonListener() {
                        @Override
                        public void onLeft() {
                            meetingInfo.setIntentInviteCode(null);
                        }

                        @Override
                        public void onRight(boolean checked) {
                            VideoMediator.getMeetingManager().leaveMeeting();
                        }
                    });
        } else if (!TextUtils.isEmpty(intentInviteCode) && intentInviteCode.equals(meetingInfo.getInviteCode())) {
            // 如果=
            ToastKit.showInfo(R.string.be_invited_in_meeting);
            meetingInfo.setIntentInviteCode(null);
        } else {
            // 如果为空
            meetingInfo.setIntentInviteCode(null);
        }
    }

    @Override
    public void moveAppToBack() {
        Activity activity = mAppLifecycleCallbacks.getCurrentActivity();
        if (activity != null) {
            // Moves the whole task holding the current activity to the background, not only when
            // that activity is the task root. It does nothing if no activity is current.
            activity.moveTaskToBack(true);
        }
    }

    public void finishAllActivities() {
        // Iterates over a copy, so changes the callbacks make to their own activity collection
        // while activities finish cannot disturb this loop.
        List<Activity> activities = new ArrayList<>(mAppLifecycleCallbacks.getAllActivities());
        for (Activity activity : activities) {
            // Each finish is guarded on its own, so one failing activity does not stop the rest
            // from being finished.
            try {
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Activity getCurrentActivity() {
        return mAppLifecycleCallbacks.getCurrentActivity();
    }

    public static long getApplicationCreateTime() {
        return mApplicationCreateTime;
    }

    /**
     * Each callback is created only when its field is null, so repeated calls reuse the same
     * instances. Both callbacks are registered with SomoUI on every call.
     */
    private void initSomoSDK() {
        if (mImageLoaderCallback == null) {
            mImageLoaderCallback = new ImageLoaderCallback() {
                @Override
                public void loadImage(int type, ImageView view, String url, int resId, int placeholderId, int errorId) {
                    LogKit.i("type=%d, url=%s, view=%s", type, url, view);
                    final RequestOptions options = new RequestOptions();
                    // A zero resource id means no placeholder or error image, so those options are
                    // only set for non-zero ids.
                    if (placeholderId != 0) {
                        options.placeholder(placeholderId);
                    }
                    if (errorId != 0) {
                        options.error(errorId);
                    }

                    // Type 1 loads plainly, type 2 adds rounded corners of radius 4, type 3 loads
                    // as a GIF, and any other type loads nothing. A non-zero resId wins over the
                    // url; with resId 0 the url is loaded. The (Object) cast lets the conditional
                    // pass either an Integer or a String to load.
                    switch (type) {
                        case 1:
                            Glide.with(view).load(resId != 0 ? Integer.valueOf(resId) : (Object) url).apply(options).into(view);
                            break;
                        case 2:
                            Glide.with(view)
                                    .load(resId != 0 ? Integer.valueOf(resId) : (Object) url)
                                    .apply(options)
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(4)))
                                    .into(view);
                            break;
                        case 3:
                            Glide.with(view).asGif().load(resId != 0 ? Integer.valueOf(resId) : (Object) url).apply(options).into(view);
                            break;
                    }
                }
            };
        }
        SomoUI.setImageLoaderCallback(mImageLoaderCallback);

        if (mOnSomoUICallback == null) {
            mOnSomoUICallback = new SomoUIExt.onSomoUICallback() {
                @Override
                public void onSessionCreate(String session) {
                }

                @Override
                public void onSessionJoin(String session) {
                    // Only a session string matching the alias code or mobile pattern triggers the
                    // alias lookup. Success stores the returned alias in history and sets the
                    // meeting's alias flag to true; an error sets it to false. Other sessions
                    // leave the flag unchanged.
                    if (RegexKit.checkAliasCode(session) || RegexKit.checkMobile(session)) {
                        VideoMediator.getNetApiService().queryAlias(session)
                                .subscribe(new NetObserver<ResponseBean<AliasItemBean>>() {
                                    @Override
                                    protected void onNext(ResponseBean<AliasItemBean> o, int code) {
                                        HistoryManager.getInstance().addAliasItem(o.data);
                                        VideoMediator.getMeetingManager().getMeetingInfo().setIsAliasItem(true);
                                    }

                                    @Override
                                    protected void onError(SomoException e, int code) {
                                        VideoMediator.getMeetingManager().getMeetingInfo().setIsAliasItem(false);
                                    }
                                });
                    }
                }

                @Override
                public void onInvite(Context activity, String inviteCode, String inviteContent, boolean isLiveShow) {
                    // Builds the share dialog for the invite code and content, with the live-show
                    // variant chosen by isLiveShow, and shows it at once.
                    IntentConfig.createShareDialog(activity, inviteCode, inviteContent, isLiveShow).show();
                }

                @Override
                public void onLiveInvite(Context context, String inviteCode, String password) {
                    // Shows a live invite panel filled with the invite code and password in the
                    // given context.
                    LiveInviteLayout liveInviteLayout = new LiveInviteLayout(context);
                    liveInviteLayout.setInviteCode(inviteCode);
                    liveInviteLayout.setPassword(password);
                    liveInviteLayout.show();
                }
            };
        }
        SomoUI.setSomoUICallback(mOnSomoUICallback);
    }
}
