/*
 * Callbacks through which the forget-password presenter delivers each step's result code and
 * message.
 */
package tech.veldetor.meeting.ac.forget;

import tech.veldetor.meeting.base.IBaseView;

public interface IForgetPassWordView extends IBaseView {
    void forget(int code, String message);

    void forgetVerify(int code, String message);

    void forgetReset(int code, String message);
}
