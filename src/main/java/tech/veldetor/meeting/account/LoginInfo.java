/*
 * Mutable holder of the current LoginBean, with no null check and no synchronization.
 */
package tech.veldetor.meeting.account;

import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * 登录信息保存类
 */

public class LoginInfo {
    LoginBean mLoginBean;

    public LoginBean getLoginBean() {
        return mLoginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        mLoginBean = loginBean;
    }
}
