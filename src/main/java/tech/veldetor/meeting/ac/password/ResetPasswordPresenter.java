/*
 * Sends the reset request through the network service and reports one numeric code back to the
 * view. The code is the response's code on success, or the exception's code on error. The
 * subscription is tied to the presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.password;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.rx.NetObserver;

public class ResetPasswordPresenter extends BasePresenter<IResetPasswordView> {


    public void resetPassword(String orignPassword, String newPassword) {
        NetObserver<JsonResponseBean> netObserver = new NetObserver<JsonResponseBean>() {
            @Override
            protected void onNext(JsonResponseBean data, int tempSerial) {
                // data.code goes to the view unchanged; the activity treats only 0 as success.
                mView.onResetPasswordRes(data.code);
            }

            @Override
            protected void onError(SomoException error, int tempSerial) {
                mView.onResetPasswordRes(error.getCode());
            }
        };
        // bindDisposable adds the subscription to the presenter's composite disposable, so
        // disposing that collection drops a pending request.
        VideoMediator.getNetApiService().resetPassword(
                orignPassword, newPassword
        ).subscribe(netObserver.bindDisposable(getCompositeDisposable()));
    }




}
