/*
 * View callback that receives the numeric result of a password reset.
 */
package tech.veldetor.meeting.ac.password;

import tech.veldetor.meeting.base.IBaseView;

public interface IResetPasswordView extends IBaseView {

    void onResetPasswordRes(long gotoMainResult);


}
