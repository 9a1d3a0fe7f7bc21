/*
 * Keeps the current login record in memory, persists it under the "login_result" storage key, and
 * pushes uid, cookie and tenant to the meeting manager and the crash reporter. Every partial
 * update follows the same path: read the record, mutate it, then updateLoginBean applies it and
 * saves it. A shared NONE instance stands for "logged out" and is compared by identity everywhere.
 * Re-auth is needed either when flagged explicitly or when the record's stamp is at least an hour
 * away from the current time.
 */
package tech.veldetor.meeting.module.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Objects;

import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.kit.EncryptKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.MathKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.module.handle.bean.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.module.handle.info.LoginInfo;
import tech.veldetor.meeting.module.meeting.IMeetingManager;
import tech.veldetor.meeting.module.net.bean.UInfoItemBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;

public class AccountManagerImpl implements AccountManager {
  /**
   * 1000 * 3600 = 3,600,000 ms, one hour.
   */
  private final int AUTH_THRESHOLD = 1000 * 3600;
  private IMeetingManager mMeetingManager;
  private final LoginInfo mLoginInfo;
  /**
   * Sentinel compared with != rather than equals, so only this exact instance counts as logged
   * out; saveLoginBean deletes the stored key instead of writing it.
   */
  private final LoginBean NONE = new LoginBean();

  /**
   * When true, needAuth reports true regardless of the stamp; updateWithAuthBean resets it after
   * accepting a new cookie.
   */
  private boolean mNeedAuth;

  public AccountManagerImpl(IMeetingManager meetingManager) {
    mMeetingManager = meetingManager;
    mLoginInfo = new LoginInfo();
    // Must run before the read below, so a record moved from the legacy key is loaded during this
    // same construction.
    workaroundForUpgradeV30ToV31LoginBug();
    LoginBean result = (LoginBean) StorageKit.getObject("login_result");
    // 可能存储为null
    setLoginBean(result == null ? NONE : result);
  }

  /**
   * Copies the JSON under "login_message" into "login_result" only when the latter is absent and
   * the former present. A parse failure is printed and leaves storage unchanged, and the legacy
   * key is never removed.
   */
  private void workaroundForUpgradeV30ToV31LoginBug() {
    if (StorageKit.contains("login_result")) {
      return;
    }

    if (!StorageKit.contains("login_message")) {
      return;
    }

    String message = StorageKit.getString("login_message");

    try {
      LoginBean loginBean = JsonKit.fromJson(message, LoginBean.class);
      StorageKit.putObject("login_result", loginBean);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A record with uid 0 is stored and clears the login in the meeting manager and crash reporter. An
   * empty name becomes a placeholder, is Base64-encoded and gets the digit sum of the uid as a
   * prefix. Reporting exceptions are swallowed.
   */
  private void setLoginBean(LoginBean loginBean) {
    mLoginInfo.setLoginBean(loginBean);
    try {
      if (loginBean != null && loginBean.getUid() != 0) {
        long uid = loginBean.getUid();
        String name = loginBean.getName();
        boolean isEmpty = TextUtils.isEmpty(name);
        name = isEmpty ? "未知" : name;
        name = EncryptKit.base64Encode(name);
        mMeetingManager.setLoginInfo(loginBean.getUid(), loginBean.getCookie(), loginBean.getTenant());
        CrashReport.setUserId(uid + "");
        CrashReport.putUserData(SMApplication.getContext(), "userName", MathKit.getDigitsSum(uid) + name);
      } else {
        mMeetingManager.setLoginInfo(0, "", 0);
        CrashReport.setUserId(0 + "");
        CrashReport.putUserData(SMApplication.getContext(), "userName", "-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isLogin() {
    LoginBean loginBean = mLoginInfo.getLoginBean();

    // Example: a record with uid 5 but an empty cookie returns false.
    return loginBean != NONE &&
        loginBean.getUid() != 0 &&
        !TextUtils.isEmpty(loginBean.getCookie());
  }

  public void setNeedAuth(boolean need) {
    LogKit.d("need=" + need);
    mNeedAuth = need;
  }

  public boolean needAuth() {
    if (mNeedAuth) {
      return true;
    }

    LoginBean loginBean = getLoginBean();
    if (loginBean == NONE) {
      return false;
    }

    // Math.abs makes a stamp in the future count by its distance too. Example: a stamp two hours
    // ago gives 7,200,000 >= 3,600,000, so the result is true.
    long duration = Math.abs(System.currentTimeMillis() - loginBean.getStamp());
    return duration >= AUTH_THRESHOLD;
  }

  public void clearLoginBean() {
    updateLoginBean(NONE);
  }

  public void updateWithAuthBean(AuthBean authBean) {
    LoginBean loginBean = getLoginBean();
    // Only a non-empty cookie that differs from the stored one is accepted; sending the same
    // cookie again writes nothing and leaves mNeedAuth as it was.
    if (authBean != null &&
        !TextUtils.isEmpty(authBean.cookie) &&
        loginBean != NONE &&
        !Objects.equals(loginBean.getCookie(), authBean.cookie)
    ) {

      loginBean.setCookie(authBean.cookie);
      loginBean.setStamp(authBean.stamp);

      updateLoginBean(loginBean);

      setNeedAuth(false);
    }
  }

  public void updateWithUInfo(UInfoItemBean bean) {
    LoginBean loginBean = getLoginBean();
    // Copies the same five fields as updateWithUdbInfo; a null bean or a logged-out state is
    // ignored.
    if (bean != null && loginBean != NONE) {
      loginBean.setName(bean.name);
      loginBean.setPassport(bean.passport);
      loginBean.setType(bean.type);
      loginBean.setRole(bean.role);
      loginBean.setTenant(bean.tenant);

      updateLoginBean(loginBean);
    }
  }

  public void updateWithUdbInfo(UdbItemBean bean) {
    LoginBean loginBean = getLoginBean();
    if (bean != null && loginBean != NONE) {
      loginBean.setName(bean.name);
      loginBean.setPassport(bean.passport);
      loginBean.setType(bean.type);
      loginBean.setRole(bean.role);
      loginBean.setTenant(bean.tenant);

      updateLoginBean(loginBean);
    }
  }

  public void updateAfterTenantCreate(int tenantId) {
    LoginBean loginBean = getLoginBean();
    if (loginBean != NONE) {
      loginBean.setTenant(tenantId);
      // Role 1 together with a tenantId above 0 makes isTenantAdmin return true.
      loginBean.setRole(1);
      updateLoginBean(loginBean);
    }
  }

  public void updateUserName(String userName) {
    LoginBean loginBean = getLoginBean();
    loginBean.setName(userName);
    updateLoginBean(loginBean);
  }

  public void updateValidDate(String date) {
    LoginBean loginBean = getLoginBean();
    loginBean.setValidDate(date);
    updateLoginBean(loginBean);
  }

  /**
   * The in-memory state and the meeting manager are updated first, then saveLoginBean persists
   * whatever getLoginBean now returns.
   */
  public void updateLoginBean(@NonNull LoginBean loginBean) {
    setLoginBean(loginBean);
    saveLoginBean();
  }

  public String getValidDate() {
    return getLoginBean().getValidDate();
  }

  public String getAccount() {
    return getLoginBean().getAccount();
  }

  public long getUid() {
    return getLoginBean().getUid();
  }

  public int  getDt() { return getLoginBean().getDt(); }

  public String getName() {
    return getLoginBean().getName();
  }

  public String getCookie() {
    return getLoginBean().getCookie();
  }

  public int getTenant() {
    return getLoginBean().getTenant();
  }

  public int getRole() {
    return getLoginBean().getRole();
  }

  // 扩展的方法
  public boolean isTenantAdmin() {
    // Example: tenant 0 with role 1 gives false, and tenant 3 with role 1 gives true.
    return getTenant() > 0 && getRole() == 1;
  }

  public String getDevice() {
    return getLoginBean().getDevice();
  }

  @NonNull
  public LoginBean getLoginBean() {
    return mLoginInfo.getLoginBean();
  }

  /**
   * Persists the change without calling setLoginBean, so the meeting manager and the crash
   * reporter keep the previous tenant until the next updateLoginBean.
   */
  public void setTenant(int tenantId) {
    getLoginBean().setTenant(tenantId);
    saveLoginBean();
  }

  private void saveLoginBean() {
    LoginBean loginBean = getLoginBean();
    if (loginBean != NONE) {
      StorageKit.putObject("login_result", loginBean);
    } else {
      StorageKit.remove("login_result");
    }
  }
}
