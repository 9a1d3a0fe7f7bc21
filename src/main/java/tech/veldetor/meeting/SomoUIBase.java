/*
 * Shared implementation behind SomoApp and SomoUI. init wires, in order: storage, resources, the
 * application context, debug flags, the audio/video layer, floating windows, lifecycle tracking
 * and an image loader bridge. The session, live and start methods then record mic and camera
 * defaults and the caller's identity in DeviceSwitch and AppConfig before launching a meeting task
 * or activity. Host callbacks live in package-level static fields set through SomoUI, and invite
 * events are forwarded to them when present. SDK mode is kept in StorageKit under a fixed key and
 * mirrored into AppConfig.
 */
package tech.veldetor.meeting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import com.jalberex.floatman.FloatMan;

import tech.veldetor.meeting.ac.select.SomoUISelectActivity;
import tech.veldetor.meeting.callback.ImageLoaderCallback;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.device.DeviceSwitch;
import tech.veldetor.meeting.image.ImageLoader;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ResourceKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.live.LiveActivity;
import tech.veldetor.meeting.task.CreateMeetingTask;
import tech.veldetor.meeting.task.JoinMeetingTask;

public class SomoUIBase {
    /**
     * Null until the host sets it; onInvite and onLiveInvite check for that and return early.
     */
    static SomoUIExt.onSomoUICallback mSomoUICallback;
    /**
     * Read on each load rather than captured at init, so a callback set after init still takes
     * effect.
     */
    static ImageLoaderCallback mImageLoaderCallback;
    /**
     * Written only in init; isReleaseEvn returns false until then.
     */
    static boolean RELEASE_EVN;

    protected static void init(Application application, boolean releaseEvn,
                               boolean enableCustomLogPath) {
        //按需设置自定义log路径
        setCustomLogPath(application, enableCustomLogPath);
        //初始化缓存配置
        StorageKit.init(application);
        ResourceKit.setApplication(application);
        AppConfig.setContext(application);
        AppConfig.setDebug(!releaseEvn);
        // A stored debug_mode entry, when present, sets the separate debug-mode flag; without one
        // that flag is left unchanged.
        if (StorageKit.contains("debug_mode")) {
            AppConfig.setIsDebugMode(StorageKit.getBoolean("debug_mode"));
        }

        // Recorded before the media layer starts, which then receives 2 for release and 0
        // otherwise.
        RELEASE_EVN = releaseEvn;
        // 初始化音视频sdk
        VideoMediator.init(application, releaseEvn ? 2 : 0);
        // Only the release flag varies in this logged string; the version parts are literal text.
        String version = "AppVersion=1.0--AppVersionCode=1--BuildConfig.RELEASE=" + releaseEvn;
        LogKit.i("SOMO_ANDROID-->" + version);
        FloatMan.initialize(application);
        // Needs the AppConfig.setContext call above, since registration casts that context to
        // Application.
        SomoUIApplication.init();
        // The bridge forwards to whatever mImageLoaderCallback holds at load time and skips
        // loading when it is null.
        ImageLoader.setLoaderCallback(new ImageLoaderCallback() {
            @Override
            public void loadImage(int mode, ImageView imageView, String imageUrl, int widthDp, int heightDp, int iconResId) {
                if (mImageLoaderCallback != null) {
                    mImageLoaderCallback.loadImage(mode, imageView, imageUrl, widthDp, heightDp, iconResId);
                }

            }
        });
    }

    private static void setCustomLogPath(Context applicationContext, boolean enableCustomLogPath) {
        // Only SomoUI enables this; SomoApp passes false, so LogKit keeps its default path.
        if (!enableCustomLogPath) {
            return;
        }
        LogKit.setCustomLogPath(LogKit.getDefaultSDKLogPath(applicationContext));
    }

    public static boolean isReleaseEvn() {
        return RELEASE_EVN;
    }

    public static void createSession(Context context, boolean isMicOpen, boolean isCameraOpen, String identityUid, String identityName) {
        // Device defaults and identity are stored before CreateMeetingTask starts, so they are
        // already in place when it begins.
        DeviceSwitch.setMicOpenOnJoin(isMicOpen);
        DeviceSwitch.setCameraOpenOnJoin(isCameraOpen);
        AppConfig.setAppUid(identityUid);
        AppConfig.setAppName(identityName);
        new CreateMeetingTask(context, VideoMediator.getMeetingManager()).start();
    }

    public static void joinSession(Context context, String inviteCode, String encodedPwd,
                                   boolean isMicOpen, boolean isCameraOpen, String identityUid,
                                   String identityName, JoinMeetingTask.JoinMeetingCallback joinMeetingCallback) {
        DeviceSwitch.setMicOpenOnJoin(isMicOpen);
        DeviceSwitch.setCameraOpenOnJoin(isCameraOpen);
        // Casts context to Activity, so an application or service context throws
        // ClassCastException.
        JoinMeetingTask joinMeetingTask = new JoinMeetingTask((Activity) context, inviteCode, encodedPwd);
        joinMeetingTask.setCallback(joinMeetingCallback);
        AppConfig.setAppUid(identityUid);
        AppConfig.setAppName(identityName);
        // identityName is stored globally and also handed to the task as its user name.
        joinMeetingTask.setUserName(identityName);
        joinMeetingTask.start();
    }

    @Deprecated
    public static void createLive(Context context, String originUid, String originName) {
        AppConfig.setAppUid(originUid);
        AppConfig.setAppName(originName);
        // Starts LiveActivity with true and an empty code, where joinLive passes false and the
        // given live code.
        LiveActivity.start(context, true, "");
    }

    public static void joinLive(Context context, String liveCode, String originUid, String originName) {
        AppConfig.setAppUid(originUid);
        AppConfig.setAppName(originName);
        LiveActivity.start(context, false, liveCode);
    }

    public static void start(Context context, String originUid, String originName) {
        // Always opens both mic and camera on join, unlike createSession and joinSession, which
        // take these settings from the caller.
        DeviceSwitch.setMicOpenOnJoin(true);
        DeviceSwitch.setCameraOpenOnJoin(true);
        AppConfig.setAppUid(originUid);
        AppConfig.setAppName(originName);
        SomoUISelectActivity.start(context);
    }

    public static void onInvite(Context context, boolean video) {
        if (mSomoUICallback == null) {
            LogKit.i("null callback return!!!");
            return;
        }
        // Code and password are read from the current MeetingInfo at call time.
        String inviteCode = VideoMediator.getMeetingManager().getMeetingInfo().getInviteCode();
        String pwd = VideoMediator.getMeetingManager().getMeetingInfo().getPassword();
        mSomoUICallback.onInvite(context, inviteCode, pwd, video);
    }

    public static void onLiveInvite(Context context, String inviteCode, String pwd) {
        if (mSomoUICallback == null) {
            LogKit.i("null callback return!!!");
            return;
        }
        mSomoUICallback.onLiveInvite(context, inviteCode, pwd);
    }

    public static boolean isSDKMode() {
        // Defaults to false when nothing has been stored under the key.
        return StorageKit.getBoolean("SomoUI_isSDKMode", false);
    }

    public static void setIsSDKMode(boolean sdkMode) {
        // Writes both the stored flag and AppConfig, so readers of either see the same value.
        StorageKit.putBoolean("SomoUI_isSDKMode", sdkMode);
        AppConfig.setIsSdkMode(sdkMode);
    }


    public static String getString(@StringRes int resId) {
        // Returns an empty string rather than null when no context has been set.
        return AppConfig.getContext() != null ? AppConfig.getContext().getString(resId) : "";
    }

    public static void setDebug(boolean debug){
        AppConfig.setDebug(debug);
    }
}
