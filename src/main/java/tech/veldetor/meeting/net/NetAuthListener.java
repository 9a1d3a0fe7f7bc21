package tech.veldetor.meeting.net;

import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * Same three callbacks as AccountStore, without its getters for the stored identity.
 */
public interface NetAuthListener {
    /**
     * 当登录的时候回调
     *
     * @param data {@link LoginBean}
     */
    void onLogin(LoginBean data);

    /**
     * 当退出登录的时候回调
     */
    void onLogout();

    /**
     * 当登录鉴权的时候回调
     *
     * @param data {@link AuthBean}
     */
    void onAuth(AuthBean data);
}
