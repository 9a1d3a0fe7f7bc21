/*
 * Entry points for a host app that uses its own accounts: one-time setup of shared UI, toast and
 * app configuration, account login through the network API, and creating or joining a session,
 * both of which delegate to SomoUIBase. setAppInitParam has to run first, because SomoUIBase.init
 * sets the context, storage and media layer that the session calls rely on.
 */
package tech.veldetor.meeting;

import android.app.Application;
import android.content.Context;

import io.reactivex.Observable;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.EncryptKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.task.JoinMeetingTask;

public class SomoApp {

    /**
     * @param application    application实例对象
     * @param appVersionCode app包版本号
     * @param appVersionName app包版本名称
     * @param releaseEvn     是否为release环境
     */
    public static void setAppInitParam(Application application, int appVersionCode,
                                       String appVersionName, boolean releaseEvn, boolean debug) {
        // Passes false for the custom log path, so logs stay on the default path; SomoUI passes
        // true here instead.
        SomoUIBase.init(application, releaseEvn, false);
        ToastKit.setSDKMode(false);
        ToastKit.initialize((Application) application.getApplicationContext());
        AppConfig.DEBUG = debug;
        AppConfig.setAppVersionCode(appVersionCode);
        AppConfig.setAppVersionName(appVersionName);
        AppConfig.setDeviceType(1);
        AppConfig.setUpdateType(2);
    }

    /**
     * 进行APP独立帐号登录
     *
     * @param account  帐号
     * @param password 密码
     */
    public static Observable<ResponseBean<LoginBean>> onAppLogin(String account, String password) {
        // The password goes through EncryptKit.buildPassword before it reaches loginByAccount.
        return VideoMediator.getNetApiService().loginByAccount(account, EncryptKit.buildPassword(password));
    }

    public static void createSession(Context context, boolean micOpen, boolean cameraOpen, String identityUid, String identityName) {
        SomoUIBase.createSession(context, micOpen, cameraOpen, identityUid, identityName);
    }

    public static void joinSession(Context context, String inviteCode,String encodedPwd,
                                   boolean micOpen, boolean cameraOpen, String identityUid, String identityName, JoinMeetingTask.JoinMeetingCallback joinMeetingCallback) {
        // SomoUIBase casts context to Activity, so a non-Activity context fails with
        // ClassCastException.
        SomoUIBase.joinSession(context, inviteCode, encodedPwd, micOpen, cameraOpen, identityUid, identityName, joinMeetingCallback);
    }
}
