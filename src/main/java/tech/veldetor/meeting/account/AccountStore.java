/*
 * Adapts AccountManager to the network layer's AccountStore interface. Getters forward directly,
 * and the login, auth and logout events call the manager's update methods. Those methods persist
 * the bean and notify account listeners.
 */
package tech.veldetor.meeting.account;

import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * 获取用户信息的代理类
 */
public class AccountStore implements tech.veldetor.meeting.net.AccountStore {
    private AccountManager mAccountManager;

    public AccountStore(AccountManager accountManager) {
        this.mAccountManager = accountManager;
    }

    @Override
    public boolean isTenantAdmin() {
        return mAccountManager.isTenantAdmin();
    }

    @Override
    public long getUid() {
        return mAccountManager.getUid();
    }

    @Override
    public int getDt() {
        return mAccountManager.getDt();
    }

    @Override
    public String getCookie() {
        return mAccountManager.getCookie();
    }

    @Override
    public int getTenant() {
        return mAccountManager.getTenant();
    }

    @Override
    public int getUserRole() {
        // The network layer's user role is the LoginBean role.
        return mAccountManager.getRole();
    }

    @Override
    public String getDevice() {
        return mAccountManager.getDevice();
    }

    @Override
    public void onLogin(LoginBean loginBean) {
        // Replaces the whole bean, then notifies and saves it.
        mAccountManager.updateLoginBean(loginBean);
    }

    @Override
    public void onAuth(AuthBean authBean) {
        mAccountManager.updateWithAuthBean(authBean);
    }

    @Override
    public void onLogout() {
        // Switches to NONE, which sends onLogout and deletes the stored login.
        mAccountManager.clearLoginBean();
    }
}
