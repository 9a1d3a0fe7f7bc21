/*
 * Interface exposing the signed-in account's uid, role, tenant, device and cookie, with callbacks
 * that take login, logout and auth results.
 */
package tech.veldetor.meeting.net;

import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

public interface AccountStore {
    long getUid();

    int getUserRole();

    boolean isTenantAdmin();

    int getTenant();

    int getDt();

    String getDevice();

    String getCookie();

    void onLogin(LoginBean data);

    void onLogout();

    void onAuth(AuthBean data);
}
