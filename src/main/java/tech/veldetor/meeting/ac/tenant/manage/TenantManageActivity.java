/*
 * Screen for adding a user to the current enterprise, shown as a form panel that switches to a
 * success panel. Typing a phone number or email and tapping add hands the raw text to
 * TenantManagePresenter, which validates it, looks the user up and either adds them or calls back
 * through ITenantManageView. The presenter's add outcome arrives in onUserAddResult. A user found
 * in another tenant arrives in showConfirmDialogWhenUserInOtherTenant, whose confirm button calls
 * the presenter again. The "continue" button clears the form for another entry.
 */
package tech.veldetor.meeting.ac.tenant.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.exception.SomoErrorCode;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.layout.common.CommonLayout;
import tech.veldetor.meeting.module.net.bean.ResponseBean;
import tech.veldetor.meeting.module.net.bean.UdbItemBean;

/**
 * 企业用户管理
 */
public class TenantManageActivity extends BaseActivity<TenantManagePresenter> implements ITenantManageView {

    /**
     * The form panel and the success panel are toggled as a pair, so after showAddSuccess or
     * showAddContent exactly one of them is visible.
     */
    @BindView(R.id.rlMyTenant_create)
    ViewGroup mRlMyTenantAdd;
    @BindView(R.id.llTenantAddSuccess)
    ViewGroup mLlTenantAddSuccess;
    @BindView(R.id.etPhoneNum)
    EditText mEtPhoneNum;
    @BindView(R.id.etTenantEmail)
    EditText mEtTenantEmail;

    public static void start(Context context) {
        Intent intent = new Intent(context, TenantManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tenant_manage_activity;
    }

    @Override
    public void onPrepared() {
    }

    /**
     * Back and complete both close the screen; continue resets the form without leaving it.
     */
    @OnClick({R.id.tvBack, R.id.rlTenantAddContinue, R.id.tvTenantAdd, R.id.tvTenantComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack: // 返回
            case R.id.tvTenantComplete: // 完成
                finish();
                break;
            case R.id.rlTenantAddContinue: //继续添加
                showAddContent();
                break;
            case R.id.tvTenantAdd:  // 添加
                addTenantUser();
                break;
        }
    }

    @Override
    public void onUserAddResult(ResponseBean<UdbItemBean> result, SomoException exception) {
        // Success needs a non-null result whose isSuccess is true. Otherwise the exception code
        // decides between the network-disconnect string resource and a fixed failure toast.
        if (result != null && result.isSuccess()) {
            showAddSuccess();
        } else {
            // -1001 ~ -1003: 网络错误
            if (exception.getCode() == SomoErrorCode.NET_CONNECT_NONE
                    || exception.getCode() == SomoErrorCode.NET_CONNECT_TIMEOUT
                    || exception.getCode() == SomoErrorCode.NET_CONNECT_ERROR) {
                ToastKit.showInfo(getString(R.string.qrcode_login_net_disconnect));
            } else {
                ToastKit.showInfo("\u6dfb\u52a0\u5931\u8d25");
            }
        }

    }

    @Override
    public void showConfirmDialogWhenUserInOtherTenant(UdbItemBean userInfo) {
        // A role of 1 stops here with only a toast and no dialog. Any other role gets a
        // cancel/confirm dialog.
        String userName = userInfo.getDisplayName();
        // role 1: 其他企业的管理员
        if (userInfo.role == 1) {
            ToastKit.showInfo("\u3010" + userName
                    + "\u3011\u662f\u5176\u4ed6\u4f01\u4e1a\u7684\u7ba1\u7406\u5458\uff0c\u9700\u8981\u3010"
                    + userName + "\u3011\u89e3\u7ed1\u4f01\u4e1a\u540e\u65b9\u53ef\u6dfb\u52a0");
            return;
        }
        showDialog("\u786e\u8ba4\u8f6c\u79fb",
                "\u3010" + userInfo.getDisplayName()
                        + "\u3011\u5df2\u7ed1\u5b9a\u5176\u4ed6\u4f01\u4e1a\uff0c\u786e\u8ba4\u8981\u8f6c\u79fb\u5417\uff1f",
                "\u53d6\u6d88",
                "\u786e\u8ba4", new CommonLayout.OnCommonListener() {
                    @Override
                    public void onLeft() {
                        //取消
                    }

                    @Override
                    public void onRight(boolean isCheck) {
                        // 确认转移
                        mPresenter.addTenantUser(userInfo.mobile, userInfo.email);
                    }
                });
    }

    private void showAddSuccess() {
        mRlMyTenantAdd.setVisibility(View.GONE);
        mLlTenantAddSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Both inputs are emptied so the next entry does not reuse the previous phone number or email.
     */
    private void showAddContent() {
        mEtPhoneNum.setText("");
        mEtTenantEmail.setText("");
        mRlMyTenantAdd.setVisibility(View.VISIBLE);
        mLlTenantAddSuccess.setVisibility(View.GONE);
    }

    /**
     * The text is passed as typed, without trimming, and all validation happens in the presenter.
     */
    private void addTenantUser() {
        String phoneNum = mEtPhoneNum.getText().toString();
        String tenantEmail = mEtTenantEmail.getText().toString();
        // check user is in tenant.
        mPresenter.checkTenantUser(phoneNum, tenantEmail);
    }
}
