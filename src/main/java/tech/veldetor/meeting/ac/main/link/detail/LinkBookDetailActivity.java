/*
 * Shows one contact taken from the "contact" intent extra, lets a user with a non-zero role rename
 * a type-1 contact in place, and lets a tenant admin remove a contact other than themselves from
 * the tenant. Edit mode is read from the save icon's visibility, and the save icon's enabled state
 * records whether a name error is shown. Saving sends the typed name through the presenter, and
 * onDeviceNameSet writes it into mContact only on result code 0. Every finish, including after a
 * removal, returns mContact with RESULT_OK so the caller can pick up a changed name.
 */
package tech.veldetor.meeting.ac.main.link.detail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.forget.listener.TextWatcherListener;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.layout.common.BothLayout;
import tech.veldetor.meeting.module.layout.common.CommonLayout;
import tech.veldetor.meeting.net.bean.ContactItemBean;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UdbItemBean;

/**
 * User info
 */
public class LinkBookDetailActivity extends BaseActivity<LinkBookDetailPresenter> implements ILinkBookDetailView {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivHeadIcon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tvUserName)
    EditText mTvUserName;
    @BindView(R.id.tvUserNameError)
    TextView mTvUserNameError;
    @BindView(R.id.ivSave)
    ImageView mIvSave;
    @BindView(R.id.ivCancel)
    ImageView mIvCancel;
    @BindView(R.id.tvUserAccountNum)
    TextView mTvUserAccountNum;
    @BindView(R.id.ivEdit)
    ImageView mIvEdit;
    @BindView(R.id.rlUserAccount)
    RelativeLayout mRlUserAccount;
    @BindView(R.id.tvEmail)
    TextView mTvEmail;
    @BindView(R.id.tvTenant)
    TextView mTvTenant;
    @BindView(R.id.tvAccountStatus)
    TextView mTvAccountStatus;
    @BindView(R.id.tvTimeValidity)
    TextView mTvTimeValidity;
    @BindView(R.id.llTenantUserRemove)
    ViewGroup mLlTenantUserRemove;
    private int mUserPermissions;
    /**
     * Names longer than this are rejected: a 21-character name shows the over-length error and
     * disables save.
     */
    private int mUserNameLengthLimit = 20;//用户名限制长度
    private ContactItemBean mContact;

    @Override
    public void onPrepared() {
        // Role from the account manager; any non-zero value shows the edit icon for type-1
        // contacts.
        mUserPermissions = mPresenter.getUserPermissions();
        mContact = (ContactItemBean) getIntent().getSerializableExtra("contact");
        if (mContact != null) {
            resetEditName();
            // The name field starts disabled for every contact type; only type 1 can reach edit
            // mode, through the edit icon.
            if (mContact.type == 1) {
                mTvUserName.setEnabled(false);
                if (mUserPermissions != 0) {
                    mIvEdit.setVisibility(View.VISIBLE);
                }
            } else {
                mTvUserName.setEnabled(false);
            }
            mTvUserAccountNum.setText(getString(R.string.show_account) + mContact.getAccount());
            mTvEmail.setText(mContact.email != null ? mContact.email : "");
            if (mContact.tenantName != null && !TextUtils.isEmpty(mContact.tenantName)) {
                mTvTenant.setText(mContact.tenantName);
            }

            // With no avatar URL, a local placeholder is chosen by contact type; otherwise the URL
            // is loaded with 10-pixel rounded corners.
            if (TextUtils.isEmpty(mContact.avarter)) {
                if (mContact.type == 1) {
                    Glide.with(this).load(R.drawable.head_tenant_normal).into(mIvHeadIcon);
                } else {
                    Glide.with(this).load(R.drawable.fragment_user_head_setting).into(mIvHeadIcon);
                }

            } else {
                Glide.with(this).load(mContact.avarter).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mIvHeadIcon);
            }
            mTvUserName.addTextChangedListener(new TextWatcherListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Text set while the field is disabled skips validation, which is why the
                    // cancel and save-success paths call quitEditName before setting the text.
                    if (!mTvUserName.isEnabled()) {
                        return;
                    }
                    // Valid only when both checks pass; for example, 15 characters that RegexKit
                    // rejects still show the error.
                    boolean isLen = editable.length() <= mUserNameLengthLimit;
                    boolean isCorrect = RegexKit.checkName(editable);
                    if (isCorrect && isLen) {//不带有非法字符
                        hideEditNameError();
                    } else {
                        showEditNameError();
                    }
                }
            });
        }

        AccountManager accountManager = VideoMediator.getAccountManager();
        // The removal row appears only when the contact is not the signed-in user and that user is
        // a tenant admin.
        boolean delete = mContact.id != accountManager.getUid() && accountManager.isTenantAdmin();
        mLlTenantUserRemove.setVisibility(delete ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard on destroy in case the screen closes while the name is being edited.
        SoftKeyboardKit.hideSoftKeyBoard(mTvUserName, this);
    }

    @Override
    public void onBackPressed() {
        // While editing, leaving needs confirmation: the right button leaves, and the left button
        // keeps the user on the screen.
        if (isNameEditing()) {
            new BothLayout(this).setTitleMsg(getString(R.string.link_book_edit_name_quit))
                    .setOnBothListener(new BothLayout.OnBothListener() {
                        @Override
                        public void onRight() {
                            // Calls the superclass directly so the edit-mode check is not run
                            // again.
                            LinkBookDetailActivity.super.onBackPressed();
                        }

                        @Override
                        public void onLeft() {

                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The contact goes back on every finish, so a name committed by updateUserName reaches the
        // caller.
        Intent data = new Intent();
        data.putExtra("contact", mContact);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @OnClick({R.id.tvBack, R.id.ivSave, R.id.ivEdit, R.id.ivCancel, R.id.tvTenantUserRemove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivCancel:
                quitEditName();
                resetEditName();
                break;
            case R.id.ivEdit:
                intoEditName();
                break;
            case R.id.ivSave:
                // Empty text is stopped here with a toast and no request is sent.
                if (TextUtils.isEmpty(mTvUserName.getText().toString())) {
                    showToast(getString(R.string.link_book_edit_name_null));
                    return;
                }
                // Sends the contact id and typed name; the screen stays in edit mode until
                // onDeviceNameSet reports the result.
                mPresenter.queryUinfo(mContact.id, mTvUserName.getText().toString());
                break;
            case R.id.tvTenantUserRemove:
                removeTenantUser();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeviceNameSet(int code) {
        // Code 0 is success: sets the stored "modify_person_info" flag, leaves edit mode, then
        // commits the name; any other code only shows a toast and stays in edit mode.
        if (code == 0) {
            showToast(getString(R.string.edit_success));
            StorageKit.putBoolean("modify_person_info", true);
            quitEditName();
            updateUserName(mTvUserName.getText().toString());
        } else {
            showToast(getString(R.string.edit_failed));
        }
    }

    private void removeTenantUser(){
        // Only the right button of the confirmation dialog sends the removal request.
        showDialog("移除企业成员", "是否确认移除企业成员\n【" + mContact.getDisplayName() + "】？", "取消", "确认", new CommonLayout.OnCommonListener() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight(boolean b) {
                mPresenter.removeTenantUser(mContact.id);
            }
        });
    }

    @Override
    public void onRemoveFromTenantResult(ResponseBean<UdbItemBean> response, Throwable e) {
        // A null response, which is what the error path delivers, or an unsuccessful one is
        // reported as a failure; success closes the screen through finish.
        if (response != null && response.isSuccess()) {
            ToastKit.showInfo("移除成功");
            finish();
        }else{
            ToastKit.showInfo("移除失败");
        }
    }

    /**
     * The save icon is visible only between intoEditName and quitEditName.
     */
    private boolean isNameEditing() {
        return mIvSave.getVisibility() == View.VISIBLE;
    }

    private void intoEditName() {
        mTvUserName.setEnabled(true);
        mTvUserName.setBackgroundResource(R.drawable.link_book_detail_name_shape);
        mTvUserName.setSelection(mTvUserName.getText().toString().length());
        // The keyboard request is posted to the field to run 10 ms later, after the enabling
        // above.
        mTvUserName.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardKit.openSoftKeyboard(mTvUserName, LinkBookDetailActivity.this);
            }
        }, 10);
        mIvEdit.setVisibility(View.GONE);
        mIvSave.setVisibility(View.VISIBLE);
        mIvCancel.setVisibility(View.VISIBLE);
    }

    private void quitEditName() {
        hideEditNameError();
        mTvUserName.setEnabled(false);
        mTvUserName.setBackgroundResource(0);
        SoftKeyboardKit.hideSoftKeyBoard(mTvUserName, this);
        mIvEdit.setVisibility(View.VISIBLE);
        mIvSave.setVisibility(View.GONE);
        mIvCancel.setVisibility(View.GONE);
    }

    private void showEditNameError() {

        // Save enabled means no error is shown yet, so the styling switch runs once per
        // transition; the message text below is refreshed on every call.
        if (mIvSave.isEnabled()) {//show error if not show the error
            mTvUserName.setBackgroundResource(R.drawable.link_book_detail_name_error_shape);
            mIvSave.setEnabled(false);
            mTvUserAccountNum.setVisibility(View.GONE);
            mTvUserNameError.setVisibility(View.VISIBLE);
        }

        int txtLength = mTvUserName.getText().length();
        // Picks the message by length: 25 characters gives the over-length text, 0 gives the
        // empty-name text, and anything else gives the input-rule text.
        mTvUserNameError.setText(txtLength > mUserNameLengthLimit ? R.string.link_book_edit_name_over_input :
                (txtLength == 0 ? R.string.link_book_edit_name_no_null : R.string.link_book_edit_name_input_rule));
    }

    private void hideEditNameError() {
        // Mirrors showEditNameError and restores the styling only when an error is currently
        // shown.
        if (!mIvSave.isEnabled()) {
            mTvUserName.setBackgroundResource(R.drawable.link_book_detail_name_shape);
            mIvSave.setEnabled(true);
            mTvUserAccountNum.setVisibility(View.VISIBLE);
            mTvUserNameError.setVisibility(View.GONE);
        }
    }

    /**
     * Discards any typed edits by reloading the name from the contact into both the title and the
     * field.
     */
    private void resetEditName() {
        String oriName = getOriginalUserName();
        mTvTitle.setText(oriName);
        mTvUserName.setText(oriName);
    }

    private void updateUserName(String name) {
        // Stores the name in mContact so that finish returns it to the caller.
        mContact.name = name;
        mTvTitle.setText(name);
        mTvUserName.setText(name);
    }

    private String getOriginalUserName() {
        // Strips one leading '*' or '#': "#Lee" becomes "Lee", and "##Lee" becomes "#Lee".
        String name = mContact.chinese();
        if (name.startsWith("*") || name.startsWith("#")) {
            name = name.substring(1);
        }
        return name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.link_user_detail_activity;
    }

}
