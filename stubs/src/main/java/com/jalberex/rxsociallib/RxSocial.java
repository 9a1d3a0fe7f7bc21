// Stand-in for the WeChat social SDK wrapper (rxsociallib), which no repository serves. Only the
// entry points this app calls are here.
//
// The real wrapper drives the WeChat OpenSDK, which hands login and share requests to the
// installed WeChat app. This stand-in has no WeChat behind it, so it answers every request the
// way the wrapper answers when WeChat is not installed: through the callback's error path, with
// SocialException.ERR_APP_NOT_INSTALLED. Callers then show their own message.
package com.jalberex.rxsociallib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalberex.rxsociallib.exception.SocialException;
import com.jalberex.rxsociallib.login.LoginParams;
import com.jalberex.rxsociallib.login.LoginResult;
import com.jalberex.rxsociallib.platform.wechat.WechatMiniProgramCallback;
import com.jalberex.rxsociallib.share.ShareParams;
import com.jalberex.rxsociallib.share.ShareResult;

public final class RxSocial {

    public static final String PLATFORM_WECHAT = "wechat";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private RxSocial() {
    }

    /** With no WeChat behind the stand-in there is nothing to set up. */
    public static void init(Context context, String wechatAppId) {
    }

    /**
     * Receives the extra data WeChat hands back when the user returns from a mini program. WeChat
     * never calls back into the stand-in, so the callback is not kept.
     */
    public static void setWechatMiniProgramCallback(WechatMiniProgramCallback callback) {
    }

    public static void login(String platform, LoginParams params, SocialCallback<LoginParams, LoginResult> callback) {
        failNotInstalled(platform, params, callback);
    }

    public static void share(String platform, ShareParams params, SocialCallback<ShareParams, ShareResult> callback) {
        failNotInstalled(platform, params, callback);
    }

    private static <P, R> void failNotInstalled(final String platform, final P params, final SocialCallback<P, R> callback) {
        if (callback == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(platform, params,
                        new SocialException(SocialException.ERR_APP_NOT_INSTALLED, platform + " is not installed"));
            }
        });
    }
}
