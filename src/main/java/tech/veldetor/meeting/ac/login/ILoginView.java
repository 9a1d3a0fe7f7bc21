package tech.veldetor.meeting.ac.login;

import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * Callback from LoginPresenter; it gets either a response or an exception, with the other null.
 */
public interface ILoginView extends IBaseView {

    void onAccountLogin(ResponseBean<LoginBean> responseBean, SomoException exception);
}
