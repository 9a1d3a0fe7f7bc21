/*
 * Declares getters for a uid, cookie, tenant, dt, name, role and tenant-admin flag, plus update
 * methods taking a LoginBean or AuthBean and one that clears the login bean.
 */
package tech.veldetor.meeting.net;

import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

public interface AuthProvider {

    long getUid();

    String getCookie();

    int getTenant();

    int getDt();

    String getName();

    int getRole();

    boolean isTenantAdmin();

    void updateLoginBean(LoginBean bean);

    void updateWithAuthBean(AuthBean bean);

    void clearLoginBean();
}
