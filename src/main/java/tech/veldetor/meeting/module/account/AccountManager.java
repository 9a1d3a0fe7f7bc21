/*
 * Contract for the signed-in account. It covers login and re-auth checks, updates that merge auth,
 * user-info and tenant data into one login record, and getters that each read a single field of
 * that record.
 */
package tech.veldetor.meeting.module.account;

import androidx.annotation.NonNull;

import tech.veldetor.meeting.module.handle.bean.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.module.net.bean.UInfoItemBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;

public interface AccountManager {
  boolean isLogin();

  void setNeedAuth(boolean need);

  boolean needAuth();

  void clearLoginBean();

  void updateWithAuthBean(AuthBean authBean);

  void updateWithUInfo(UInfoItemBean uInfoItemBean);

  void updateWithUdbInfo(UdbItemBean udbInfoBean);

  void updateAfterTenantCreate(int tenantId);

  void updateValidDate(String validDate);

  void updateUserName(String userName);

  /**
   * Replaces the whole current record; the partial update methods read the current record, change
   * fields and end by passing it here.
   */
  void updateLoginBean(@NonNull LoginBean loginBean);

  String getValidDate();

  String getAccount();

  long getUid();

  int getDt();

  String getName();

  String getCookie();

  int getTenant();

  int getRole();

  boolean isTenantAdmin();

  String getDevice();

  @NonNull
  LoginBean getLoginBean();

  void setTenant(int tenant);
}
