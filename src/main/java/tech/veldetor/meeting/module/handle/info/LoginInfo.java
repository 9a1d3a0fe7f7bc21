/*
 * Holds the current LoginBean, which stays null until setLoginBean is called.
 */
package tech.veldetor.meeting.module.handle.info;

import tech.veldetor.meeting.net.bean.account.LoginBean;

public class LoginInfo {

    LoginBean mLoginBean;

    public LoginInfo() {
    }

    public LoginBean getLoginBean() {
        return mLoginBean;
    }

    public void setLoginBean(LoginBean mLoginBean) {
        this.mLoginBean = mLoginBean;
    }
}
