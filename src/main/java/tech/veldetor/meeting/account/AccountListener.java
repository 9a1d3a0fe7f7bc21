package tech.veldetor.meeting.account;

import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * Called from AccountManagerImpl: onLogin for a bean with a nonzero uid, onLogout for a null bean or NONE.
 */
public interface AccountListener {
    void onLogin(final LoginBean loginBean);

    void onLogout();
}
