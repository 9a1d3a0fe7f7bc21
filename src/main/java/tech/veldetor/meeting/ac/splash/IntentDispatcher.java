/*
 * Handles ACTION_VIEW intents and routes each one by the host of its data URI. openapp stores
 * invite and verification codes on the current MeetingInfo. wxpaycallback queries the WeChat Pay
 * order and posts the result on the default EventBus. loginqrcode opens QRCodeLoginActivity with
 * the uuid. The activity shows no UI of its own and finishes right after dispatching. openapp and
 * wxpaycallback both bring the app's task forward, launching the app first if it is not running,
 * and dispatchUri fires such a URI from anywhere.
 */
package tech.veldetor.meeting.ac.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.qrcode.QRCodeLoginActivity;
import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.billing.WxPayResultBean;
import tech.veldetor.meeting.rx.NetObserver;

public class IntentDispatcher extends Activity {

    /**
     * Starts the activity from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required. Any failure, such as no activity handling the URI, is
     * only printed and never reaches the caller.
     */
    public static void dispatchUri(String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));
            SMApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogKit.i("intent:" + getIntent());
        Uri uri = Uri.parse(getIntent().getDataString());
        String host = uri.getHost();
        // A host that matches none of the cases does nothing, and the activity still finishes
        // below.
        switch (host) {
            case "openapp":
                openApp(uri);
                break;
            case "wxpaycallback": //微信支付回调
                wxPayCallback(uri);
                break;
            case "loginqrcode": //扫码登录
                qrcodeLogin(uri);
                break;
        }
        // finish runs after every case, including after QRCodeLoginActivity was started, so this
        // dispatcher does not stay on the back stack.
        finish();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogKit.i("intent:" + intent);
    }

    /**
     * 打开APP
     */
    private void openApp(Uri uri) {
        String invite_code = uri.getQueryParameter("invite_code");
        String verification_code = uri.getQueryParameter("verification_code");
        MeetingInfo meetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
        // getQueryParameter returns null for a missing parameter, so an absent code is stored as
        // null.
        meetingInfo.setIntentInviteCode(invite_code);
        meetingInfo.setIntentPwd(verification_code);
        bringAppBack();
    }

    /**
     * 微信支付回调
     */
    private void wxPayCallback(Uri uri) {
        // The app is brought forward first; the order query runs asynchronously and its result
        // reaches the app later through EventBus.
        bringAppBack();
        queryWxPayOrder(uri.getQueryParameter("client_order"));
    }

    private void queryWxPayOrder(String clientOrder) {
        VideoMediator.getNetApiService().queryWxPayOrder(clientOrder)
                .subscribe(new NetObserver<ResponseBean<WxPayResultBean>>() {
                    @Override protected void onNext(ResponseBean<WxPayResultBean> bean, int requestId) {
                        // The whole ResponseBean is posted, so subscribers receive it by that type
                        // and must check its result themselves.
                        EventBus.getDefault().post(bean);
                    }

                    @Override protected void onError(SomoException e, int requestId) {
                        // On failure only the error code is logged and no event is posted, so
                        // EventBus subscribers get nothing.
                        LogKit.e("支付失败[code=%d]", e.getCode());
                    }
                });
    }

    /**
     * 扫码登录
     */
    private void qrcodeLogin(Uri uri) {
        String uuid = uri.getQueryParameter("uuid");
        QRCodeLoginActivity.start(this, uuid);
    }

    private void bringAppBack() {
        // Does a cold launch when SMApplication reports the app is not running, and otherwise only
        // moves the existing task to the front.
        if (!((SMApplication) getApplication()).isAppRunning()) {
            AppKit.launchApp(getApplication());
        }else {
            AppKit.bringAppFront(getApplication());
        }
    }
}
