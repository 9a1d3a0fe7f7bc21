/*
 * Abstract account API that the app and the network layer use to read and change the signed-in
 * user. Listeners hear about login and logout. State queries report whether a session exists and
 * whether it needs re-authentication. Update methods merge server responses into the current
 * LoginBean, and the getters read single fields from it. All of these calls act on one LoginBean
 * held by the implementation.
 */
package tech.veldetor.meeting.account;

import androidx.annotation.NonNull;

import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

public abstract class AccountManager {

    /**
     * Builds a new AccountManagerImpl on every call. Each result has its own listener list and
     * auth flag, and re-reads the stored login data.
     */
    public static AccountManager instance() {
        return new AccountManagerImpl();
    }

    // ---------listener----------
    public abstract void addListener(AccountListener accountListener);

    public abstract void removeListener(AccountListener accountListener);

    // ---------state----------
    public abstract boolean isLogin();

    public abstract void setNeedAuth(boolean needAuth);

    public abstract boolean needAuth();

    // ---------update----------
    public abstract void clearLoginBean();

    public abstract void updateWithAuthBean(AuthBean authBean);

    public abstract void updateWithUInfo(UInfoItemBean uInfoItemBean);

    public abstract void updateWithUdbInfo(UdbItemBean uInfoItemBean);

    public abstract void updateAfterTenantCreate(int tenant);

    public abstract void updateUserName(String userName);

    public abstract void updateValidDate(String validDataStr);

    public abstract void updateLoginBean(@NonNull LoginBean loginBean);

    // ---------getter & setter----------
    public abstract String getValidDate();

    public abstract String getAccount();

    public abstract void setTenant(int tenant);

    public abstract long getUid();

    public abstract int getDt();

    public abstract String getName();

    public abstract String getCookie();

    public abstract int getTenant();

    public abstract int getRole();

    public abstract boolean isTenantAdmin();

    public abstract String getDevice();

    /**
     * Returns NONE rather than null when nobody is logged in.
     */
    public abstract @NonNull
    LoginBean getLoginBean();
}
