/*
 * Runs a three-step password recovery for a phone number: request a code, verify the code, then
 * set a new password. Each step calls the net API service and subscribes a relay observer. The
 * relay reports the reply or error as a message under that step's action name. The callback
 * installed by register listens for those same three actions and hands the code and message to the
 * attached view. Results therefore reach the view only through that callback. Every subscription
 * is bound to the presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.forget;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.rx.NetObserver;

public class ForgetPassWordPresent extends BasePresenter<IForgetPassWordView> {

    public void register(final Context context) {
        // The callback is built with the given context and receives only the three action names
        // passed after it.
        MsgManager.register(new MsgCallback(context) {
            @Override
            public void onMsg(String msgAction, long errCode, String errMsg, boolean isOnline, Map<String, Object> params, Bundle bundle) {
                // Any action other than the three is ignored; each case skips the view while none
                // is attached.
                switch (msgAction) {
                    case "forget":
                        if (mView != null) {
                            // errCode arrives as a long, and the cast keeps only its low 32 bits
                            // for the view's int parameter.
                            mView.forget((int) errCode, errMsg);
                        }
                        break;
                    case "forget_verify":
                        if (mView != null) {
                            mView.forgetVerify((int) errCode, errMsg);
                        }
                        break;
                    case "forget_reset":
                        if (mView != null) {
                            mView.forgetReset((int) errCode, errMsg);
                        }
                        break;
                }
            }
        }, "forget", "forget_verify", "forget_reset");
    }

    public void forget(String phone) {
        // The outcome is not returned here; it comes back later as a "forget" message through
        // register's callback.
        VideoMediator.getNetApiService().forgetPassword(phone).subscribe(relay("forget"));
    }

    public void forgetVerify(String phone, String code) {
        // Its reply is reported under "forget_verify", so the view receives it through
        // forgetVerify.
        VideoMediator.getNetApiService().forgetPasswordVerify(phone, code).subscribe(relay("forget_verify"));
    }


    public void forgetReset(String phone, String code, String pwd) {
        VideoMediator.getNetApiService().forgetPasswordReset(phone, code, pwd).subscribe(relay("forget_reset"));
    }

    /**
     * Sends a reply or failure of the net API as the action register() listens to, with its code
     * and message.
     */
    private NetObserver<JsonResponseBean> relay(final String action) {
        return new NetObserver<JsonResponseBean>() {
            @Override
            protected void onNext(JsonResponseBean res, int index) {
                // A reply that reached onNext is still passed on with its own code and message, so
                // the view decides success from res.code.
                MsgManager.sendMsg(action, res.code, res.msg);
            }

            @Override
            protected void onError(SomoException e, int index) {
                // Failures use the same action name as replies, so the view handles both through
                // one method.
                MsgManager.sendMsg(action, e.getCode(), e.getMsg());
            }
        }.bindDisposable(getCompositeDisposable());
    }

    /**
     * There is nothing to set up on attach; the message callback is installed separately by
     * calling register.
     */
    @Override
    protected void onAttached() {

    }
}
