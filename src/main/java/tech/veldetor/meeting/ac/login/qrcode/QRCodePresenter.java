/*
 * Sends the QR code login request and reports its progress to QRCodeLoginActivity. onSubscribe
 * triggers onLoginStart, onNext or onError delivers the result, and onFinish triggers
 * onLoginFinish. The observer shows a loading indicator over the activity and is bound to the
 * presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.login.qrcode;

import io.reactivex.disposables.Disposable;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.QRCodeLoginResultBean;

public class QRCodePresenter extends BasePresenter<QRCodeLoginActivity> {

    @Override
    protected void onAttached() {

    }

    public void loginByQRCode(String uuid) {
        VideoMediator.getNetApiService()
                .loginByQRCode(uuid)
                .subscribe(new BaseObserver<ResponseBean<QRCodeLoginResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The super call runs first so the base observer handles the disposable
                        // before the view disables its button.
                        super.onSubscribe(d);
                        mView.onLoginStart();
                    }

                    @Override
                    protected void onNext(ResponseBean<QRCodeLoginResultBean> value, int netReqId) {
                        mView.onLoginResult(value, null);
                    }

                    @Override
                    protected void onError(SomoException e, int netReqId) {
                        // A failure reaches the view as a null response plus the exception, which
                        // the activity treats the same as an unsuccessful response.
                        mView.onLoginResult(null, e);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // The login button becomes clickable again only through this call; when
                        // onFinish runs is decided by BaseObserver.
                        mView.onLoginFinish();
                    }
                }.showLoading(getActivity()).bindDisposable(getCompositeDisposable()));
    }

}
