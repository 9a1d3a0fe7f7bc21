/*
 * Presenter for the personal screen that fetches the signed-in user's info and pushes each result
 * to IPersonalView. The info arrives either from a network query or from "uinfo" messages on the
 * message bus. It also exposes the stored login bean and performs logout.
 */
package tech.veldetor.meeting.ac.personal;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.rx.NetObserver;

public class PersonalPresenter extends BasePresenter<IPersonalView> {

    public void register(Context context){
        // Subscribes only to "uinfo". The callback calls mView, so a view must be attached when
        // the reply arrives.
        MsgManager.register(new MsgCallback(context) {
            @Override
            public void onMsg(String method, long errCode, String content, boolean isOperated, Map<String, Object> data, Bundle bundle) {
                switch (method){
                    case "uinfo": {
                        // The long error code is cast to int, and the message body is parsed as
                        // JSON into a UInfoItemBean before it reaches the view.
                        mView.queryUinfo((int) errCode, JsonKit.fromJson(content, UInfoItemBean.class));
                        break;
                    }
                }
            }
        }, "uinfo");

    }

    public LoginBean getLoginBean() {
        return VideoMediator.getAccountManager().getLoginBean();
    }

    /**
     * Results reach the view only through onNext; the error callback below does nothing, so the
     * view gets no call on failure.
     */
    public void queryMyUinfo() {
        VideoMediator.getNetApiService()
                .queryMyUserInfo()
                .subscribe(new NetObserver<ResponseBean<UInfoItemBean>>() {
                    @Override
                    protected void onNext(ResponseBean<UInfoItemBean> bean, int tag) {
                        // The stored account is updated first, so onResume shows the new name.
                        VideoMediator.getAccountManager().updateWithUInfo(bean.data);
                        mView.queryUinfo(bean.code, bean.data);
                    }

                    @Override
                    protected void onError(SomoException e, int tag) {

                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * Logout runs in this order: it clears stored credentials and cached data, logs out through
     * VideoMediator, and then opens the login screen.
     */
    public void logout(Context context){
        // The saved password is overwritten rather than removed, while the two cached entries
        // below are removed outright.
        StorageKit.putString("login_password", "");
        StorageKit.remove("netapi-userlist");
        StorageKit.remove("netapi-uinfoandavater");
        VideoMediator.getInstance().userLogout();
        // The login screen is started before the cast below, so context must be a
        // PersonalActivity, or the cast throws after that screen has been launched.
        AuthLoginActivity.start(context);
        ((PersonalActivity)context).finish();
    }

    @Override
    protected void onAttached() {

    }
}
