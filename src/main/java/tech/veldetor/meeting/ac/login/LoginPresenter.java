package tech.veldetor.meeting.ac.login;

import tech.veldetor.meeting.SomoApp;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.rx.NetObserver;

/**
 * Presenter for account + password login. The request is bound to the composite disposable, so it
 * is disposed along with the presenter's other subscriptions.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * 帐号密码登录. The password is passed as typed; SomoApp.onAppLogin encodes it, and a
     * successful login is stored (AccountStore) before the view is told.
     */
    public void loginByAccount(String account, String password) {
        SomoApp.onAppLogin(account, password)
                .subscribe(
                        new NetObserver<ResponseBean<LoginBean>>() {
                            @Override
                            protected void onNext(
                                    ResponseBean<LoginBean> responseBean, int netReqId) {
                                mView.onAccountLogin(responseBean, null);
                            }

                            @Override
                            protected void onError(SomoException e, int netReqId) {
                                mView.onAccountLogin(null, e);
                            }
                        }.bindDisposable(getCompositeDisposable()));
    }
}
