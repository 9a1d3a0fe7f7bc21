/*
 * Runs the three network steps of password recovery: requesting a code for a phone number,
 * verifying the phone and captcha, and resetting with the phone, captcha and new password. Each
 * outcome goes to the matching IForgetPassWordView method. Success and failure both arrive at the
 * same view method as a code and a message, so the view can tell them apart only by the code.
 */
package tech.veldetor.meeting.ac.forget;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.rx.NetObserver;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPassWordView> {
    public void forget(String phone) {
        // The subscription is added to the presenter's composite disposable so it is cancelled
        // along with the presenter. On a response, the body's own code and msg are passed on, and
        // the code argument is ignored.
        VideoMediator.getNetApiService().forgetPassword(phone).subscribe(new NetObserver<JsonResponseBean>() {
            @Override
            protected void onNext(JsonResponseBean res, int code) {
                mView.forget(res.code, res.msg);
            }

            @Override
            protected void onError(SomoException e, int code) {
                // Failures are mapped into the same callback using the exception's code and
                // message, so a call to forget does not by itself mean success.
                mView.forget(e.getCode(), e.getMsg());
            }
        }.bindDisposable(getCompositeDisposable()));
    }

    public void forgetVerify(String phone, String captcha) {
        VideoMediator.getNetApiService().forgetPasswordVerify(phone, captcha).subscribe(new NetObserver<JsonResponseBean>() {
            @Override
            protected void onNext(JsonResponseBean res, int code) {
                mView.forgetVerify(res.code, res.msg);
            }

            @Override
            protected void onError(SomoException e, int code) {
                mView.forgetVerify(e.getCode(), e.getMsg());
            }
        }.bindDisposable(getCompositeDisposable()));
    }

    /**
     * The captcha is sent again on reset, so the caller has to keep the phone and captcha that
     * were used in the verify step.
     */
    public void forgetReset(String phone, String captcha, String password) {
        VideoMediator.getNetApiService().forgetPasswordReset(phone, captcha, password).subscribe(new NetObserver<JsonResponseBean>() {
            @Override
            protected void onNext(JsonResponseBean res, int code) {
                mView.forgetReset(res.code, res.msg);
            }

            @Override
            protected void onError(SomoException e, int code) {
                mView.forgetReset(e.getCode(), e.getMsg());
            }
        }.bindDisposable(getCompositeDisposable()));
    }
}
