/*
 * Drives the login screen's network calls for mobile and email verification codes and logins, plus
 * the first-launch privacy prompt. Each request method gets the API service from VideoMediator,
 * subscribes a NetObserver, and passes either the response or the error to the attached
 * IAuthLoginView. Every observer is bound to the presenter's composite disposable, so all pending
 * requests are released together. Mobile callbacks give the view a status code and one extracted
 * value. Email callbacks give it the whole response or the exception, with the other argument
 * null. checkShowPrivacyDialog reads the package install times and a stored flag, so it needs an
 * attached activity.
 */
package tech.veldetor.meeting.ac.login.auth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.net.bean.RegCodeBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.GetEmailCodeResultBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.rx.NetObserver;

public class AuthLoginPresenter extends BasePresenter<IAuthLoginView> {

    /**
     * 请求手机验证码
     */
    public void queryMobileCode(String phone) {
        VideoMediator.getNetApiService()
                .queryMobileCode(phone)
                .subscribe(new NetObserver<ResponseBean<RegCodeBean>>() {
                    @Override
                    protected void onNext(ResponseBean<RegCodeBean> responseBean, int netReqId) {
                        // On success the view gets the response's status code and the code string
                        // carried in its data.
                        mView.onMobileCodeQuery(responseBean.code, responseBean.data.code);
                    }

                    @Override
                    protected void onError(SomoException e, int netReqId) {
                        // On failure the exception's code is passed with an empty string, so the
                        // view must tell the outcomes apart by the first argument rather than by
                        // the string.
                        mView.onMobileCodeQuery(e.getCode(), "");
                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * 手机登录
     */
    public void loginByMobile(String phone, String mobileCode) {
        VideoMediator.getNetApiService()
                .loginByMobileCode(phone, mobileCode)
                .subscribe(
                        new NetObserver<ResponseBean<LoginBean>>() {
                            @Override
                            protected void onNext(
                                    ResponseBean<LoginBean> responseBean, int netReqId) {
                                // Only the status code and the new-user flag reach the view; the
                                // rest of the login data is not passed on here.
                                mView.onMobileLogin(
                                        responseBean.code, responseBean.data.isNewUser());
                            }

                            @Override
                            protected void onError(SomoException e, int netReqId) {
                                // A failed login reports false for the new-user flag alongside the
                                // error code.
                                mView.onMobileLogin(e.getCode(), false);
                            }
                        }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * 请求邮箱验证码
     */
    public void queryEmailCode(String email) {
        VideoMediator.getNetApiService()
                .queryEmailCode(email)
                .subscribe(
                        new NetObserver<ResponseBean<GetEmailCodeResultBean>>() {
                            @Override
                            protected void onNext(
                                    ResponseBean<GetEmailCodeResultBean> requestBean, int netReqId) {
                                // Exactly one of the two arguments is non-null: the response here,
                                // the exception in onError.
                                mView.onQueryEmailCode(requestBean, null);
                            }

                            @Override
                            protected void onError(SomoException e, int netReqId) {
                                mView.onQueryEmailCode(null, e);
                            }
                        }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * 邮箱登录
     */
    public void loginByEmail(String email, String emailCode) {
        VideoMediator.getNetApiService()
                .loginByEmail(email, emailCode)
                .subscribe(
                        new NetObserver<ResponseBean<LoginBean>>() {
                            @Override
                            protected void onNext(
                                    ResponseBean<LoginBean> responseBean, int netReqId) {
                                mView.onEmailLogin(responseBean, null);
                            }

                            @Override
                            protected void onError(SomoException e, int netReqId) {
                                // Same convention as the email code query: null response plus the
                                // exception.
                                mView.onEmailLogin(null, e);
                            }
                        }.bindDisposable(getCompositeDisposable()));
    }

    public void checkShowPrivacyDialog() {
        // The dialog shows only when both conditions hold: the app has not been updated since
        // install, and the stored "is_first_open_app" flag is true. This presenter never writes
        // that flag.
        if (checkIsFirstInstall()
                && StorageKit.getBoolean("is_first_open_app")) {
            mView.showPrivacyDialog();
        }
    }

    /**
     * 通过比较第一次安装的时间和最后一次更新的时间是否相同来判断是否是第一次安装
     */
    private boolean checkIsFirstInstall() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            // A fresh install leaves both times equal, and any update moves lastUpdateTime on. For
            // example, an app installed at 1000 ms and updated at 5000 ms gives false, so an
            // upgraded app does not count as a first install.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the trace is printed and the method falls
            // through to false, which suppresses the dialog.
            e.printStackTrace();
        }
        return false;
    }
}
