/*
 * Validates the phone number or email from the add form, queries the user and chooses how to add
 * them. checkTenantUser queries by mobile or email and compares the found user's tenant with the
 * signed-in account's tenant. From that result it shows a toast, asks the view to confirm a
 * transfer, or adds by user id. If the user is not found (error code 2), it adds by the raw phone
 * number and email. Both addTenantUser overloads report through one observer factory to
 * onUserAddResult, and every subscription is registered in the presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.tenant.manage;

import android.text.TextUtils;

import io.reactivex.Observable;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseObserver;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.exception.SomoErrorCode;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;

public class TenantManagePresenter extends BasePresenter<ITenantManageView> {

    @Override
    protected void onAttached() {
    }

    public void checkTenantUser(String phoneNum, String tenantEmail) {
        boolean isPhoneEmpty = TextUtils.isEmpty(phoneNum);
        boolean isEmailEmpty = TextUtils.isEmpty(tenantEmail);
        boolean isPhoneNumFormat = RegexKit.checkMobile(phoneNum);
        boolean isEmailFormat = RegexKit.checkEmail(tenantEmail);

        if (isPhoneEmpty && isEmailEmpty) {
            ToastKit.showInfo("\u624b\u673a\u53f7\u548c\u90ae\u7bb1\u4e0d\u80fd\u540c\u65f6\u4e3a\u7a7a");
            return;
        }

        if (!isPhoneNumFormat && !isPhoneEmpty) {
            ToastKit.showInfo("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return;
        }

        if (!isEmailFormat && !isEmailEmpty) {
            ToastKit.showInfo("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u90ae\u7bb1");
            return;
        }

        Observable<ResponseBean<UdbItemBean>> observable = null;
        // When both values are valid, only the mobile number is queried.
        if (isPhoneNumFormat) {
            observable = VideoMediator.getINetManager2().queryUserByMobile(phoneNum);
        } else if (isEmailFormat) {
            observable = VideoMediator.getINetManager2().queryUserByEmail(tenantEmail);
        }

        if (observable == null) {
            return;
        }

        observable.subscribe(new BaseObserver<ResponseBean<UdbItemBean>>() {
            @Override
            protected void onNext(ResponseBean<UdbItemBean> result, int requestCode) {
                // For example, with account tenant 5: a user tenant of 5 shows an "already added"
                // toast, 7 opens the confirm dialog, and 0 or a negative value adds the user by
                // id.
                int tenant = VideoMediator.getAccountManager().getTenant();
                int userTenant = result.data.tenant;
                if (userTenant == tenant) {
                    ToastKit.showInfo("\u8be5\u7528\u6237\u5df2\u5728\u4f01\u4e1a\u5185\uff0c\u65e0\u9700\u91cd\u590d\u6dfb\u52a0");
                } else if (userTenant > 0) {
                    mView.showConfirmDialogWhenUserInOtherTenant(result.data);
                } else {
                    addTenantUser(result.data.id);

                }
            }

            @Override
            protected void onError(SomoException exception, int requestCode) {
                // 2: 用户不存在，按手机号/邮箱直接添加
                if (exception.getCode() == 2) {
                    addTenantUser(phoneNum, tenantEmail);
                } else if (exception.getCode() == SomoErrorCode.NET_CONNECT_NONE
                            || exception.getCode() == SomoErrorCode.NET_CONNECT_TIMEOUT
                            || exception.getCode() == SomoErrorCode.NET_CONNECT_ERROR) {
                    ToastKit.showInfo(mActivity.getString(R.string.qrcode_login_net_disconnect));
                } else {
                    ToastKit.showInfo(exception.getToastMsg());
                }

            }
        }.bindDisposable(getCompositeDisposable()));
    }

    public void addTenantUser(String phoneNum, String tenantEmail) {
        VideoMediator.getINetManager2().addTenantUser(phoneNum, tenantEmail)
                .subscribe(getAddUserObservable());
    }

    public void addTenantUser(long id) {
        VideoMediator.getINetManager2().addTenantUser(id)
                .subscribe(getAddUserObservable());
    }

    /**
     * A new observer is built for each call. On success it passes the result with a null
     * exception; on error it passes a null result with the exception.
     */
    private BaseObserver<ResponseBean<UdbItemBean>> getAddUserObservable() {
        return new BaseObserver<ResponseBean<UdbItemBean>>() {

            @Override
            protected void onNext(ResponseBean<UdbItemBean> result, int requestCode) {
                mView.onUserAddResult(result, null);
            }

            @Override
            protected void onError(SomoException exception, int requestCode) {
                mView.onUserAddResult(null, exception);
            }
        }.bindDisposable(getCompositeDisposable());
    }
}
