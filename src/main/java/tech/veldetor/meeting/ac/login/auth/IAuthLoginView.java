/*
 * Callbacks the auth login presenter calls with request results. Mobile methods take a status code
 * plus one value, and email methods take the response or the exception with the other null. The
 * last two let the presenter close the screen or show the privacy dialog.
 */
package tech.veldetor.meeting.ac.login.auth;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.GetEmailCodeResultBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

public interface IAuthLoginView extends IBaseView {

    void onMobileCodeQuery(int code, String mobileCode);

    void onMobileLogin(int code, boolean isNewUser);

    void onQueryEmailCode(ResponseBean<GetEmailCodeResultBean> response, SomoException exception);

    void onEmailLogin(ResponseBean<LoginBean> responseBean, SomoException exception);

    void finish();

    void showPrivacyDialog();
}
