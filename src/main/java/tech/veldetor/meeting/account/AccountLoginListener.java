package tech.veldetor.meeting.account;

import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * @Description: 账号登录监听器
 */
public interface AccountLoginListener {

    /**
     * 账号登录成功
     * @param loginBean 账号登录信息
     */
    void onLogin(LoginBean loginBean);

    /**
     * 账号退出登录
     */
    void onLogout();
}
