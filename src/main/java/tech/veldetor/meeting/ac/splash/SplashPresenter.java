/*
 * Decides where the app goes after the splash. onAttached records the start time and sets a
 * first-open flag in StorageKit. register subscribes a message callback that toasts the title of
 * common_message messages. handleLogin then picks home or login: a logged-in user with network is
 * checked through the auth call first, and any auth error sends them to login. Without network,
 * the stored login state alone sends the user home.
 */
package tech.veldetor.meeting.ac.splash;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.rx.NetObserver;

public class SplashPresenter extends BasePresenter<ISplashView> {

    private long mStartTime;

    @Override
    protected void onAttached() {
        mStartTime = System.currentTimeMillis();
        // The key is written only when it is absent, so once set it stays in storage, and the
        // value written is always true.
        if (!StorageKit.contains("is_first_open_app")) {
            StorageKit.putBoolean("is_first_open_app", true);
        }
    }

    public void register(Context context) {
        MsgManager.register(new MsgCallback(context) {
            @Override
            public void onMsg(String msgId, long timestamp, String title, boolean multi,
                              Map<String, Object> data, Bundle msgExtras) {
                // Only common_message is acted on, and it is also the only id passed to register
                // below.
                switch (msgId) {
                    case "common_message":
                        ToastKit.showInfo(title);
                        break;
                    default:
                        break;
                }
            }
        }, "common_message");
    }

    public void handleLogin() {
        boolean isLogin = VideoMediator.getAccountManager().isLogin();
        boolean networkConnected = NetUtils.isNetworkConnected(getActivity());
        LogKit.i("isLogin=%b, networkConnected=%b", isLogin, networkConnected);
        // Outcomes: logged in and online means the auth result decides; logged in and offline goes
        // home; not logged in goes to login whatever the network state.
        if (isLogin) {
            if (networkConnected) {
                VideoMediator.getNetApiService().auth()
                        .subscribe(new NetObserver<ResponseBean<AuthBean>>() {
                            @Override
                            protected void onNext(ResponseBean<AuthBean> data, int requestId) {
                                mView.jumpToHome();
                            }

                            @Override
                            protected void onError(SomoException e, int requestId) {
                                mView.jumpToLogin();
                            }
                        }.bindDisposable(getCompositeDisposable()));
            } else {
                mView.jumpToHome();
            }
        } else {
            mView.jumpToLogin();
        }
    }

    /**
     * Paces the jump to home. Within 4000 ms of application creation it jumps at once. Later than
     * that, if under 500 ms have passed since onAttached, it waits out the remainder. Example: app
     * created 10 s ago and splash attached 120 ms ago gives diff 120, so the jump is posted 380 ms
     * later on the UI thread; at diff 700 it jumps directly.
     */
    private void jumpToHome() {
        if (System.currentTimeMillis() - SMApplication.getApplicationCreateTime() < 4000) {
            LogKit.i("first start direct start");
            mView.jumpToHome();
        } else {
            long diff = System.currentTimeMillis() - mStartTime;
            if (diff < 500) {
                LogKit.i("start too fast,sleep some time,");
                ThreadKit.postUIDelay(new Runnable() {
                    @Override
                    public void run() {
                        mView.jumpToHome();
                    }
                }, 500 - diff);
            } else {
                LogKit.i("start normal,direct jump.");
                mView.jumpToHome();
            }
        }
    }

}
