/*
 * Keeps the current LoginBean in a LoginInfo holder and stores it under the key "login_result".
 * The object NONE, compared by identity, means logged out. The constructor first moves old stored
 * data to the current key, then loads the bean, sets it at once and notifies listeners on a worker
 * thread. Update methods change the shared bean in place and then call updateLoginBean. That
 * method notifies listeners before persisting the bean, or removes the key for NONE. needAuth
 * combines an explicit flag with a one-hour age check on the bean's stamp.
 */
package tech.veldetor.meeting.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

class AccountManagerImpl extends AccountManager {
    // ---------constant----------

    // 两次鉴权的时间间隔.单位为毫秒
    private final int AUTH_THRESHOLD = 60 * 60 * 1000;
    /**
     * NONE is never written to storage: saveLoginBean removes the key for it, and isLogin and
     * needAuth treat it as logged out.
     */
    private final LoginBean NONE = new LoginBean();

    // ---------variable----------
    // 当前账户信息
    private final LoginInfo mLoginInfo;
    // 账户变化监听
    private List<AccountListener> mListeners = new CopyOnWriteArrayList<>();
    // 是否需要鉴权. false代表不需要鉴权,true代表需要重新鉴权.
    private boolean mNeedAuth;

    // ---------init----------
    public AccountManagerImpl() {
        mLoginInfo=new LoginInfo();
        // The migration must run before the read below so that data moved from "login_message" is
        // found under "login_result".
        workaroundForUpgradeV30ToV31LoginBug();
        LoginBean loginBean = null;
        try {
            loginBean = (LoginBean) StorageKit.getObject("login_result",
                    LoginBean.class.getSimpleName(), LoginBean.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unreadable stored bean becomes NONE, so the holder never starts with null.
        LoginBean finalLoginBean = loginBean == null ? NONE : loginBean;
        mLoginInfo.setLoginBean(finalLoginBean);
        // The stored bean is set at once, and listeners are notified of it on a worker thread.
        ThreadKit.executeThread(new Runnable() {
            @Override
            public void run() {
                setLoginBean(finalLoginBean);
            }
        });
    }

    // workaround for the login data moved when upgrading from v3.0 to v3.1.
    private void workaroundForUpgradeV30ToV31LoginBug() {
        // Migrates only when the new key is absent and the old one exists. If the JSON fails to
        // parse, nothing is stored and the constructor falls back to NONE.
        if (!StorageKit.contains("login_result") && StorageKit.contains("login_message")) {
            String message = StorageKit.getString("login_message");
            try {
                StorageKit.putObject("login_result",
                        JsonKit.fromJson(message, LoginBean.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setLoginBean(LoginBean loginBean) {
        LogKit.i(loginBean);
        // The bean is stored before any checks, so a bean with uid 0 becomes current even though
        // no listener hears about it.
        mLoginInfo.setLoginBean(loginBean);
        try {
            if (loginBean != null && loginBean != NONE) {
                // A uid of 0 returns with no onLogin and no onLogout.
                if (loginBean.getUid() == 0L) {
                    // 如果是空账号, 忽略!
                    return;
                }
                //兼容处理-如果用户名为空,给默认用户名
                if (TextUtils.isEmpty(loginBean.getName())) {
                    loginBean.setName("-");
                }
                // 通知账户变化了
                for (AccountListener listener : mListeners) {
                    listener.onLogin(loginBean);
                }
            } else {
                // onLogout is sent for a null bean or NONE.
                for (AccountListener listener : mListeners) {
                    listener.onLogout();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------listener----------

    @Override
    public void addListener(AccountListener accountListener) {
        // Duplicate registrations are ignored. The copy-on-write list lets the constructor's
        // worker thread iterate while other threads add or remove listeners.
        if (!mListeners.contains(accountListener)) {
            mListeners.add(accountListener);
        }
    }

    @Override
    public void removeListener(AccountListener accountListener) {
        mListeners.remove(accountListener);
    }

    // ---------state----------

    @Override
    public boolean isLogin() {
        LoginBean loginBean = mLoginInfo.getLoginBean();
        if (loginBean == NONE) {
            return false;
        }
        // Being logged in needs a non-NONE bean, a nonzero uid and a non-empty cookie. For
        // example, uid 42 with an empty cookie counts as logged out.
        return loginBean.getUid() != 0 && !TextUtils.isEmpty(loginBean.getCookie());
    }

    @Override
    public void setNeedAuth(boolean need) {
        LogKit.d("need=" + need);
        this.mNeedAuth = need;
    }

    @Override
    public boolean needAuth() {
        // An explicit request for re-authentication wins over the time check.
        if (mNeedAuth) {
            return true;
        }
        LoginBean loginBean = getLoginBean();
        if (loginBean != NONE) {
            // 超过阈值需要重新鉴权
            long lastAuthStamp = loginBean.getStamp();
            long current = System.currentTimeMillis();
            // The stamp is compared with currentTimeMillis. With a stamp of 1,000,000 and a
            // current time of 4,600,000, the difference equals 3,600,000, so re-authentication is
            // due. Math.abs also triggers it when the stamp lies more than an hour in the future.
            return Math.abs(current - lastAuthStamp) >= AUTH_THRESHOLD;
        }
        // 未登陆,不需要鉴权
        return false;
    }

    // ---------update----------

    @Override
    public void clearLoginBean() {
        // Passing NONE makes listeners get onLogout and removes the stored key.
        updateLoginBean(NONE);
    }

    @Override
    public void updateWithAuthBean(AuthBean authBean) {
        LogKit.i(authBean);
        LoginBean loginBean = getLoginBean();

        // Applies only with a non-empty new cookie, a logged-in bean and a cookie that differs
        // from the current one. An identical cookie changes nothing and leaves the flag set.
        if (authBean != null && !TextUtils.isEmpty(authBean.cookie) &&
                loginBean != NONE && !Objects.equals(loginBean.getCookie(), (authBean.cookie))) {
            loginBean.setCookie(authBean.cookie);
            loginBean.setStamp(authBean.stamp);
            updateLoginBean(loginBean);
            // Clears only the explicit flag. needAuth still reports true if the new stamp is more
            // than an hour off.
            setNeedAuth(false);
        }
    }

    @Override
    public void updateWithUInfo(UInfoItemBean uInfoItemBean) {
        LoginBean loginBean = getLoginBean();
        // Copies the same five fields that updateWithUdbInfo copies, and does nothing when logged
        // out.
        if (uInfoItemBean != null && loginBean!=NONE) {
            loginBean.setName(uInfoItemBean.name);
            loginBean.setPassport(uInfoItemBean.passport);
            loginBean.setType(uInfoItemBean.type);
            loginBean.setRole(uInfoItemBean.role);
            loginBean.setTenant(uInfoItemBean.tenant);
            updateLoginBean(loginBean);
        }
    }

    @Override
    public void updateWithUdbInfo(UdbItemBean uInfoItemBean) {
        LoginBean loginBean = getLoginBean();
        if(uInfoItemBean!=null && loginBean!=NONE) {
            loginBean.setName(uInfoItemBean.name);
            loginBean.setPassport(uInfoItemBean.passport);
            loginBean.setType(uInfoItemBean.type);
            loginBean.setRole(uInfoItemBean.role);
            loginBean.setTenant(uInfoItemBean.tenant);
            updateLoginBean(loginBean);
        }
    }

    @Override
    public void updateAfterTenantCreate(int tenant) {
        LoginBean loginBean = getLoginBean();
        if (loginBean != NONE) {
            loginBean.setTenant(tenant);
            // Role 1 together with a tenant above 0 is what isTenantAdmin checks, so this makes
            // the creator an admin.
            loginBean.setRole(1);
            // 这里强制通知更新。
            updateLoginBean(loginBean);
        }
    }

    @Override
    public void updateUserName(String userName) {
        LoginBean loginBean = getLoginBean();
        loginBean.setName(userName);
        updateLoginBean(loginBean);
    }

    @Override
    public void updateValidDate(String validDataStr) {
        LoginBean loginBean = getLoginBean();
        loginBean.setValidDate(validDataStr);
        updateLoginBean(loginBean);
    }

    @Override
    public void updateLoginBean(@NonNull LoginBean loginBean) {
        // Listeners are notified before the bean is persisted.
        setLoginBean(loginBean);
        saveLoginBean();
    }


    // ---------getter & setter----------
    @Override
    public String getValidDate() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getValidDate();
    }

    @Override
    public String getAccount() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getAccount();
    }

    @Override
    public long getUid() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getUid();
    }

    @Override
    public int getDt() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getDt();
    }

    @Override
    public String getName() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getName();
    }

    @Override
    public String getCookie() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getCookie();
    }

    @Override
    public int getTenant() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getTenant();
    }

    @Override
    public int getRole() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getRole();
    }

    @Override
    public boolean isTenantAdmin() {
        // Tenant 5 with role 1 gives true; tenant 0 with role 1 gives false.
        return getTenant() > 0 && getRole() == 1;
    }

    @Override
    public String getDevice() {
        LoginBean loginBean = getLoginBean();
        return loginBean.getDevice();
    }

    @Override
    public @NonNull
    LoginBean getLoginBean() {
        return mLoginInfo.getLoginBean();
    }

    @Override
    public void setTenant(int tenantId) {
        // Persists the change but notifies no listener.
        getLoginBean().setTenant(tenantId);
        saveLoginBean();
    }

    private void saveLoginBean() {
        // 登陆变化在状态保存的时候进行持久化存储
        LoginBean loginBean = getLoginBean();
        if (loginBean != NONE) {
            StorageKit.putObject("login_result", loginBean);
        } else {
            StorageKit.remove("login_result");
        }
    }

}
