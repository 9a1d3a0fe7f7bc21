/*
 * Screen where the user enters a new password twice and submits it. Text watchers enable the
 * submit button once both fields have text. A tap runs local checks, then encodes the intent's
 * "resetPwd" value and the new password with EncryptKit and passes them to the presenter. The
 * presenter answers through onResetPasswordRes. A result of 0 stores the encoded new password and
 * closes the screen, and any other value shows a failure toast and allows another try.
 */
package tech.veldetor.meeting.ac.password;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.LoginTextWatcher;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.EncryptKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.StorageKit;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements IResetPasswordView {

    @BindView(R.id.tvAction)
    TextView mLayoutReset;
    @BindView(R.id.tvAccount)
    TextView mTvAccount;
    @BindView(R.id.edtPwd)
    EditText mEdtPwd;
    @BindView(R.id.ivCleanPwd)
    ImageView mIvCleanPwd;
    @BindView(R.id.edtAgainPwd)
    EditText mEdtAgainPwd;
    @BindView(R.id.ivCleanAgainPwd)
    ImageView mIvCleanAgainPwd;
    @BindView(R.id.tvBack)
    TextView mTResetBack;

    /**
     * The "resetPwd" extra is read back on submit and sent, after encoding, as the original
     * password.
     */
    public static void start(Context context, String resetPwd) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("resetPwd", resetPwd);
        context.startActivity(intent);
    }


    @Override
    public void onPrepared() {
        // Submit starts disabled. Only the text watchers enable it, and only the clear icons
        // disable it again.
        mLayoutReset.setPadding(20, 10, 20, 10);
        mLayoutReset.setEnabled(false);
        // Both fields are capped at 50 characters of input.
        mEdtPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mEdtAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        //输入条件变化时，动态更新提交按钮状态
        mEdtPwd.addTextChangedListener(new LoginTextWatcher() {

            // Enabling requires the other field to be non-empty after trimming. Emptying this
            // field by typing only hides its clear icon and leaves the button state unchanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() != 0) {
                    mIvCleanPwd.setVisibility(View.VISIBLE);
                    if (getPwdAgain().length() != 0) {
                        setLoginBtEnable(true);
                    }
                } else {
                    mIvCleanPwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        mEdtAgainPwd.addTextChangedListener(new LoginTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() != 0) {
                    mIvCleanAgainPwd.setVisibility(View.VISIBLE);
                    if (getPwd().length() != 0) {
                        setLoginBtEnable(true);
                    }
                } else {
                    mIvCleanAgainPwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        mTvAccount.setText(VideoMediator.getAccountManager().getAccount());
    }


    /**
     * 根据参数更改登录按钮状态
     */
    public void setLoginBtEnable(boolean enable) {
        // The background is swapped together with the enabled flag, so the button's look always
        // matches whether it accepts taps.
        Drawable drawable;
        if (enable) {
            drawable = getResources().getDrawable(R.drawable.edit_complete_success);
        } else {
            drawable = getResources().getDrawable(R.drawable.edit_complete_default);

        }
        mLayoutReset.setBackground(drawable);
        mLayoutReset.setEnabled(enable);

    }

    /**
     * Leading and trailing spaces are dropped from what is checked, compared and sent; for
     * example, " abc123 " becomes "abc123".
     */
    private String getPwd() {
        return mEdtPwd.getText().toString().trim();
    }

    private String getPwdAgain() {
        return mEdtAgainPwd.getText().toString().trim();
    }


    @Override
    public void onResetPasswordRes(long gotoMainResult) {
        // Undoes the setClickable(false) made on submit, so the user can retry after either
        // outcome.
        mLayoutReset.setClickable(true);
        // Only 0 counts as success. The presenter passes either the response code or the error's
        // code here.
        if (0 == gotoMainResult) {

            showToast(getString(R.string.reset_password_success));
            // getPwd() is read now, not at submit time, so the stored value is whatever the field
            // holds when the result arrives.
            StorageKit.putString("login_password", EncryptKit.buildPassword(getPwd()));
            finish();
        } else {
            showToast(getString(R.string.reset_password_fail));
        }

    }


    @OnClick({R.id.tvAction, R.id.ivCleanPwd, R.id.ivCleanAgainPwd, R.id.tvBack})
    public void onViewClicked(View view) {
        // The submit checks run in a fixed order: both fields filled, fields equal, at least 6
        // characters, then network. The first failure shows its toast and stops. For example,
        // "abc" in both fields passes the first two checks and fails on length (3 < 6).
        switch (view.getId()) {
            case R.id.tvAction:
                SoftKeyboardKit.hideSoftKeyboard(this);
                if (TextUtils.isEmpty(getPwd()) || TextUtils.isEmpty(getPwdAgain())) {
                    showToast(getString(R.string.reset_password_not_null));
                    return;
                }
                if (!getPwd().equals(getPwdAgain())) {
                    showToast(getString(R.string.reset_password_different));
                    return;
                }

                if (getPwd().length() < 6 || getPwdAgain().length() < 6) {
                    showToast(getString(R.string.reset_password_length_six));
                    return;
                }

                if (!NetUtils.isNetworkConnected(this)) {
                    showToast(getString(R.string.toast_network_not_connect));
                    return;
                }
                String oldPassword = getIntent().getStringExtra("resetPwd");
                // Blocks further submit taps while the request is in flight; onResetPasswordRes
                // restores clickability.
                mLayoutReset.setClickable(false);
                String orignPassword = EncryptKit.buildPassword(oldPassword);
                String newPassword = EncryptKit.buildPassword(getPwd());
                mPresenter.resetPassword(orignPassword, newPassword);

                break;

            case R.id.ivCleanPwd:
                // Clearing either field disables submit, because a blank field cannot pass the
                // first check anyway.
                setLoginBtEnable(false);
                mEdtPwd.setText("");
                mIvCleanPwd.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivCleanAgainPwd:
                setLoginBtEnable(false);
                mEdtAgainPwd.setText("");
                mIvCleanAgainPwd.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.reset_password_activity;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
