/*
 * Declares the app's network API as abstract methods, and each endpoint call returns an RxJava
 * Observable of a response bean. Callers get the one shared object through instance(), which
 * builds a NetApiImpl. setAccountStore and getAccountStore attach and read the AccountStore that
 * exposes the current uid, tenant, cookie and login callbacks. Results come in three shapes:
 * ResponseBean<T> carrying a typed payload, JsonResponseBean, and StringResponseBean.
 */
package tech.veldetor.meeting.net;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import com.google.gson.JsonObject;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.net.bean.ContactItemBean;
import tech.veldetor.meeting.net.bean.JsonResponseBean;
import tech.veldetor.meeting.net.bean.RegCodeBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.StringResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;
import tech.veldetor.meeting.net.bean.UploadFileResultBean;
import tech.veldetor.meeting.net.bean.UserBillingValidBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.account.GetEmailCodeResultBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.net.bean.account.QRCodeLoginResultBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.net.bean.alias.AliasListBean;
import tech.veldetor.meeting.net.bean.alias.AliasPasswordBean;
import tech.veldetor.meeting.net.bean.app.UpdateBean;
import tech.veldetor.meeting.net.bean.billing.WxPayResultBean;
import tech.veldetor.meeting.net.bean.tenant.TenantInviteCodeBean;
import tech.veldetor.meeting.net.bean.tenant.TenantItemBean;
import tech.veldetor.meeting.net.bean.tenant.TenantScale;

public abstract class  NetApiService {
    /**
     * Lazily created shared instance; it is written only inside instance() while the class lock is
     * held.
     */
    private static NetApiService sApiService;

    /**
     * The first call constructs NetApiImpl with AppConfig.DEBUG and caches it, and later calls
     * return that cached object. The DEBUG value read at the first call therefore applies to all
     * later calls.
     */
    public static NetApiService instance() {
        // Locking on the class makes the null check and the assignment one step. Two threads
        // calling instance() for the first time together cannot each build an implementation.
        synchronized (NetApiService.class) {
            if (sApiService == null) {
                sApiService = new NetApiImpl(AppConfig.DEBUG);
            }
        }
        return sApiService;
    }


    public abstract void setAccountStore(AccountStore store);

    public abstract AccountStore getAccountStore();

    public abstract Observable<ResponseBean<GetEmailCodeResultBean>> queryEmailCode(String email);

    public abstract Observable<ResponseBean<QRCodeLoginResultBean>> loginByQRCode(String code);

    /**
     * loginWithEmail and loginByEmail share a signature and return type. Both take an email
     * address plus a code and yield a LoginBean.
     */
    public abstract Observable<ResponseBean<LoginBean>> loginWithEmail(String email, String code);

    public abstract Observable<ResponseBean<LoginBean>> loginByEmail(String email, String code);

    /**
     * Takes only a serial string, while the other login calls pair an identifier with a code or a
     * password.
     */
    public abstract Observable<ResponseBean<LoginBean>> loginBySerial(String serial);

    public abstract Observable<ResponseBean<LoginBean>> loginByMobileCode(String account, String code);

    public abstract Observable<ResponseBean<LoginBean>> loginByAccount(String account, String password);

    public abstract Observable<StringResponseBean> logout();

    /**
     * The three forgetPassword calls grow by one argument each: the mobile number alone, then
     * mobile plus code, then mobile, code and new password. resetPassword takes an old and a new
     * password and no mobile number.
     */
    public abstract Observable<JsonResponseBean> forgetPassword(String mobile);

    public abstract Observable<JsonResponseBean> forgetPasswordVerify(String mobile, String code);

    public abstract Observable<JsonResponseBean> forgetPasswordReset(String mobile, String code, String password);

    public abstract Observable<JsonResponseBean> resetPassword(String password, String newPassword);

    public abstract Observable<ResponseBean<UInfoItemBean>> setName(String name);

    public abstract Observable<ResponseBean<RegCodeBean>> queryMobileCode(String mobile);

    public abstract Observable<ResponseBean<AuthBean>> auth();

    /**
     * Differs from queryEmailCode only in payload: this yields a raw Gson JsonObject, that one a
     * typed GetEmailCodeResultBean.
     */
    public abstract Observable<ResponseBean<JsonObject>> getEmailCode(String mobile);

    public abstract Observable<ResponseBean<JsonObject>> pollingBillingStatus();

    public abstract Observable<ResponseBean<UInfoItemBean>> queryMyUserInfo();

    public abstract Observable<ResponseBean<UInfoItemBean>> setMyHead(String avatarUrl);

    public abstract Observable<ResponseBean<UploadFileResultBean>> uploadImage(String tenant, File avatarFile);

    /**
     * queryUserInfo and queryUserInfo2 take the same uid but yield different beans: UInfoItemBean
     * and UdbItemBean.
     */
    public abstract Observable<ResponseBean<UInfoItemBean>> queryUserInfo(long uid);

    public abstract Observable<ResponseBean<UdbItemBean>> queryUserInfo2(long uid);

    /**
     * The batch query has two overloads, one for a primitive long array and one for List<Long>.
     * Both return a single UInfoListBean.
     */
    public abstract Observable<ResponseBean<UInfoListBean>> queryUserInfos(long[] uid);

    public abstract Observable<ResponseBean<UInfoListBean>> queryUserInfos(List<Long> uid);

    public abstract Observable<ResponseBean<UdbItemBean>> queryUserByEmail(String email);

    public abstract Observable<ResponseBean<UdbItemBean>> queryUserByMobile(String mobile);

    /**
     * setMyHead has two forms: this one takes a local image File, the other an avatar URL string.
     * Both yield the updated UInfoItemBean.
     */
    public abstract Observable<ResponseBean<UInfoItemBean>> setMyHead(File avatarFile);

    public abstract Observable<ResponseBean<List<ContactItemBean>>> queryContactList();

    public abstract Observable<ResponseBean<TenantItemBean>> addTenant(String name, @TenantScale int scale);

    public abstract Observable<ResponseBean<TenantItemBean>> getTenant();

    public abstract Observable<ResponseBean<TenantItemBean>> setTenantName(String name);

    public abstract Observable<ResponseBean<TenantItemBean>> setTenantScale(@TenantScale int scale);

    public abstract Observable<ResponseBean<TenantItemBean>> setTenantRole(long tenant, int scale);

    public abstract Observable<ResponseBean<TenantInviteCodeBean>> getTenantInviteCode(long tenantId);

    public abstract Observable<ResponseBean<UdbItemBean>> joinTenant(long tenantId, String inviteCode);

    /**
     * addTenantUser has two overloads, one by tenant id and one by email and name. Both yield a
     * UdbItemBean.
     */
    public abstract Observable<ResponseBean<UdbItemBean>> addTenantUser(long tenantId);

    public abstract Observable<ResponseBean<UdbItemBean>> addTenantUser(String email, String name);

    public abstract Observable<ResponseBean<UdbItemBean>> removeTenantUser(long uid);

    public abstract Observable<ResponseBean<UdbItemBean>> leaveTenant();

    public abstract Observable<ResponseBean<AliasListBean>> queryAliasList(long tenantId);

    /**
     * alias is numeric here, as in changeAliasPassword, renameAlias and queryAliasPassword. Only
     * queryAlias takes the alias as a String.
     */
    public abstract Observable<ResponseBean<AliasItemBean>> createAlias(long tenantId, String name, long alias,String password);

    public abstract Observable<ResponseBean<AliasItemBean>> queryAlias(String alias);

    public abstract Observable<ResponseBean<AliasItemBean>> changeAliasPassword(long lias, String password);

    public abstract Observable<JsonResponseBean> setAliasAdmin(long alias, long admin);

    public abstract Observable<ResponseBean<AliasItemBean>> renameAlias(long alias, String name);

    public abstract Observable<ResponseBean<AliasPasswordBean>> queryAliasPassword(long alias);

    /**
     * Yields a typed UserBillingValidBean, while pollingBillingStatus yields a raw JsonObject.
     */
    public abstract Observable<ResponseBean<UserBillingValidBean>> queryBillingStatus();

    public abstract Observable<JsonResponseBean> reportStatistics(String statistics);

    /**
     * 设置设备名字
     *
     * @param device 设备序列号
     * @param name   名字
     */
    public abstract Observable<JsonResponseBean> setDeviceName(long device, String name);

    public abstract Observable<ResponseBean<UpdateBean>> checkAppUpdate();

    /**
     * Takes only a user id and no File, unlike uploadImage.
     */
    public abstract Observable<JsonResponseBean> uploadLog(long userid);

    /**
     * The order number is a String, unlike the numeric ids most other lookups here take.
     */
    public abstract Observable<ResponseBean<WxPayResultBean>> queryWxPayOrder(String orderNo);

    /**
     * 审批举手
     *
     * @param meetingId live.id
     * @param requestId 被审批者的userid
     * @param approved  true为允许，否则false
     */
    public abstract Observable<StringResponseBean> handApprove(long meetingId, long requestId, boolean approved);

    /**
     * @param organizerId 设定为管理者的userid
     */
    public abstract Observable<StringResponseBean> handUp(long organizerId);

    /**
     * @param organizerId 设定为管理者的userid
     */
    public abstract Observable<StringResponseBean> handDown(long organizerId);
}
