/*
 * Profile screen that fills account rows from the presenter's LoginBean, tenant and avatar from a
 * user-info query, and billing status from a direct network call. onPrepared fills the fixed rows,
 * starts the presenter query, which answers through queryUinfo, and starts the billing request.
 * queryUinfo stores the avatar URL under "upload_image_url", and onResume reloads the avatar from
 * that stored URL and rereads the name each time the screen comes to the front. Taps open the
 * avatar, rename and reset-password screens or a logout sheet. onDestroy dismisses the sheet and
 * cancels the billing request.
 */
package tech.veldetor.meeting.ac.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.setting.SettingItemView;
import tech.veldetor.meeting.ac.password.ResetPasswordActivity;
import tech.veldetor.meeting.ac.personal.dialog.ActionSheetDialog;
import tech.veldetor.meeting.ac.personal.head.HeadShowActivity;
import tech.veldetor.meeting.ac.rename.ReNameActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UserBillingValidBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

public class PersonalActivity extends BaseActivity<PersonalPresenter> implements IPersonalView {
    @BindView(R.id.ivHeadRightArrow)
    ImageView mIvHeadRightArrow;
    @BindView(R.id.rlHeadIcon)
    RelativeLayout mRlHeadIcon;
    @BindView(R.id.llMeetingAccount)
    SettingItemView mLlMeetingAccount;
    @BindView(R.id.llPhoneNum)
    SettingItemView mLlPhoneNum;
    @BindView(R.id.llEmail)
    SettingItemView mLlEmail;
    @BindView(R.id.llTenant)
    SettingItemView mLlTenant;
    @BindView(R.id.llAccountStatus)
    SettingItemView mLlAccountStatus;
    @BindView(R.id.tvLogout)
    TextView mTvLogout;
    @BindView(R.id.llName)
    SettingItemView mLlUserName;
    @BindView(R.id.ivHeadIcon)
    ImageView mIvHeadIcon;
    @BindView(R.id.rlValidity)
    SettingItemView mRlValidity;
    @BindView(R.id.DividingLine)
    View mDividingLine;
    @BindView(R.id.llAccount)
    SettingItemView mLlAccount;

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Read once in onPrepared and used only for the fixed rows; the name row asks the presenter
     * again on each resume.
     */
    private LoginBean mLoginBean;
    @Override
    public void onPrepared() {
        mLoginBean = mPresenter.getLoginBean();
        setUserInfo();
        mPresenter.queryMyUinfo();
        queryValidityDate();
    }

    private Disposable mValidityDisposable;
    private void queryValidityDate() {
        // The subscription is kept so onDestroy can dispose it and no callback touches the views
        // after the screen is gone.
        mValidityDisposable = VideoMediator.getNetApiService().queryBillingStatus()
                .subscribe(new Consumer<ResponseBean<UserBillingValidBean>>() {
                    @Override
                    public void accept(ResponseBean<UserBillingValidBean> responseBean) throws Exception {
                        UserBillingValidBean bean = responseBean.data;
                        // When billing is valid, the validity row and divider are shown with the
                        // end date and the status reads paid; otherwise both are hidden and the
                        // status reads not paid.
                        if (bean.valid) {
                            mRlValidity.setVisibility(View.VISIBLE);
                            mDividingLine.setVisibility(View.VISIBLE);
                            mLlAccountStatus.setSubText(R.string.personal_activity_paid);
                            mRlValidity.setSubText(bean.endDate);
                        } else {
                            mRlValidity.setVisibility(View.GONE);
                            mDividingLine.setVisibility(View.GONE);
                            mLlAccountStatus.setSubText(R.string.personal_activity_not_paid);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the validity row and divider are hidden but the account status
                        // row is left unchanged.
                        mRlValidity.setVisibility(View.GONE);
                        mDividingLine.setVisibility(View.GONE);
                        throwable.printStackTrace();
                    }
        });
    }

    private void setUserInfo() {
        // Converts the uid to text for display.
        mLlMeetingAccount.setSubText("" + mLoginBean.getUid());
        mLlPhoneNum.setSubText(mLoginBean.getMobile());
        mLlEmail.setSubText(mLoginBean.getEmail());
        mLlAccount.setSubText(mLoginBean.getAccount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the name from the presenter on every resume, not from mLoginBean, so the row
        // shows the presenter's current value each time.
        mLlUserName.setSubText(mPresenter.getLoginBean().getName());
        // Loads only when a URL has been stored; otherwise the head icon keeps its current image.
        if (!TextUtils.isEmpty(StorageKit.getString("upload_image_url"))) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.fragment_user_head_setting);
            options.error(R.drawable.fragment_user_head_setting);
            // Corners are rounded with a radius of 10 before the placeholder and error images are
            // applied, the same as in queryUinfo.
            Glide.with(this).load(StorageKit.getString("upload_image_url"))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .apply(options)
                    .into(mIvHeadIcon);
        }
    }
    public String getUserName() {
        // Passes the name currently shown in the row to the rename screen.
        return mLlUserName.getSubText();
    }
    @OnClick({R.id.rlHeadIcon, R.id.llName, R.id.tvLogout, R.id.tvBack, R.id.llModifyPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHeadIcon:
                HeadShowActivity.start(this);
                break;
            case R.id.llName:
                ReNameActivity.start(this, getUserName());
                break;
            case R.id.tvLogout:
                showLogout();
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.llModifyPwd:
                // Opens the reset-password screen with an empty string as its argument.
                ResetPasswordActivity.start(this, "");
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    public void queryUinfo(int code, UInfoItemBean bean) {
        // Any non-zero code is ignored, so the tenant row and avatar stay as they were.
        if (code == 0) {
            String avatar = "";
            // A failure in here is caught and printed; steps that already ran, such as setting the
            // tenant text, are not undone.
            try {
                mLlTenant.setSubText(bean.tenantName);
                avatar = bean.avarter;
                // Stores the URL so onResume can reload the avatar.
                StorageKit.putString("upload_image_url", avatar);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.fragment_user_head_setting)
                        .error(R.drawable.fragment_user_head_setting);
                Glide.with(this).load(avatar)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .apply(options)
                        .into(mIvHeadIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-null only while the logout sheet is open. The check below stops a second sheet, and both
     * outcomes reset the field so the next tap builds a new one.
     */
    private ActionSheetDialog mActionSheetDialog;
    private void showLogout() {
        if (mActionSheetDialog == null) {
            mActionSheetDialog = new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem(getString(R.string.personal_activity_quit_login),
                            ActivityCompat.getColor(this, R.color.action_sheet_dialog_confirm_text_color),
                            new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The presenter logs out using this activity as the context.
                            mPresenter.logout(PersonalActivity.this);
                            mActionSheetDialog = null;
                        }
                    });
            mActionSheetDialog.setOnCancelClickListener(new ActionSheetDialog.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    mActionSheetDialog = null;
                }
            });
            mActionSheetDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open sheet and disposes the billing subscription before the base class
        // tears the screen down.
        if (mActionSheetDialog != null) {
            mActionSheetDialog.dissMiss();
            mActionSheetDialog = null;
        }
        if (mValidityDisposable != null) {
            mValidityDisposable.dispose();
            mValidityDisposable = null;
        }
        super.onDestroy();
    }
}
