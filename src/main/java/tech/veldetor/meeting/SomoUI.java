/*
 * Facade for embedding the meeting UI as an SDK. setSDKInitParam initialises SomoUIBase in release
 * mode with a custom log path, stores the app key and secret in static fields, and marks SDK mode.
 * The other static methods forward session, live and start requests to SomoUIBase and read or
 * write its shared callbacks. Initialisation must come first, because the forwarded calls rely on
 * the context and media layer it sets up.
 */
package tech.veldetor.meeting;

import android.app.Application;
import android.content.Context;

import tech.veldetor.meeting.callback.ImageLoaderCallback;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.task.JoinMeetingTask;

public class SomoUI {
    /**
     * Held in public static fields and overwritten on every setSDKInitParam call.
     */
    public static String mAppKey;
    public static String mAppSecret;

    public static void setSDKInitParam(Application application, String appKey, String appSecret) {
        // Both release and the SDK log path are fixed to true here, unlike SomoApp, which passes
        // the caller's release flag and false.
        SomoUIBase.init(application, true, true);
        ToastKit.setSDKMode(false);
        ToastKit.initialize((Application) application.getApplicationContext());
        mAppKey = appKey;
        mAppSecret = appSecret;
        // Runs after init, so anything reading isSDKMode during SomoUIBase.init still sees the
        // previously stored value.
        SomoUIBase.setIsSDKMode(true);
    }

    public static void createSession(Context context, boolean micOpen, boolean cameraOpen, String identityUid, String identityName) {
        SomoUIBase.createSession(context, micOpen, cameraOpen, identityUid, identityName);
    }

    public static void joinSession(Context context, String inviteCode,
                                   String encodedPwd, boolean micOpen, boolean cameraOpen, String identityUid,
                                   String identityName, JoinMeetingTask.JoinMeetingCallback joinMeetingCallback) {
        SomoUIBase.joinSession(context, inviteCode, encodedPwd, micOpen, cameraOpen, identityUid, identityName, joinMeetingCallback);
    }

    public static void createLive(Context context, String originUid, String originName) {
        SomoUIBase.createLive(context, originUid, originName);
    }

    public static void joinLive(Context context, String liveCode, String originUid, String originName) {
        SomoUIBase.joinLive(context, liveCode, originUid, originName);
    }

    public static void start(Context context, String originUid, String originName) {
        SomoUIBase.start(context, originUid, originName);
    }

    /**
     * Replaces the single shared callback; passing null makes onInvite and onLiveInvite log and
     * return.
     */
    public static void setSomoUICallback(SomoUIExt.onSomoUICallback somoUICallback) {
        SomoUIBase.mSomoUICallback = somoUICallback;
    }

    public static SomoUIExt.onSomoUICallback getSomoUICallback() {
        return SomoUIBase.mSomoUICallback;
    }

    public static void setImageLoaderCallback(ImageLoaderCallback imageLoaderCallback) {
        SomoUIBase.mImageLoaderCallback = imageLoaderCallback;
    }
}
