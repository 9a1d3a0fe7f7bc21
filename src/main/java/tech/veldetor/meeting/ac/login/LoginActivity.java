/*
 * Account-and-password login screen. onPrepared wires the views, pre-fills the last stored
 * account, and keeps the login button enabled only while both fields hold text. login checks the
 * input and the network, shows a spinner, disables the button and hands the credentials to the
 * presenter. onAccountLogin then either restores the button and shows an error, or stores the
 * account, opens the main screen and finishes the task's activities. mLoginAccount carries the
 * submitted account between these two calls.
 */
package tech.veldetor.meeting.ac.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import tech.veldetor.meeting.ac.forget.ForgetPassWordActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * 帐号密码登录界面, opened from the code login screen (AuthLoginActivity).
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    private EditText mEdLoginAccount;
    private ImageView mIvLoginAccountClear;
    private EditText mEdLoginPassword;
    private ImageView mIvLoginPasswordClear;
    private View mLayoutLogin;
    private ImageView mIvLogin;
    private TextView mTvLogin;
    /**
     * Captured when the request is sent, so the stored account matches what was submitted even if
     * the field is edited while waiting.
     */
    private String mLoginAccount;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    /**
     * The login button is enabled only while both trimmed fields are non-empty.
     */
    @Override
    public void onPrepared() {
        mEdLoginAccount = findViewById(R.id.edLoginAccount);
        mIvLoginAccountClear = findViewById(R.id.ivLoginAccountClear);
        mEdLoginPassword = findViewById(R.id.edLoginPassword);
        mIvLoginPasswordClear = findViewById(R.id.ivLoginPasswordClear);
        mLayoutLogin = findViewById(R.id.layoutLogin);
        mIvLogin = findViewById(R.id.ivLogin);
        mTvLogin = findViewById(R.id.tvLogin);

        // The last account that logged in, if any
        String lastAccount = StorageKit.getString("login_account");
        if (!TextUtils.isEmpty(lastAccount)) {
            mEdLoginAccount.setText(lastAccount);
            mEdLoginAccount.setSelection(lastAccount.length());
            mIvLoginAccountClear.setVisibility(View.VISIBLE);
        }
        // Focus and the keyboard go to the password field when an account was pre-filled, and to
        // the account field otherwise.
        SoftKeyboardKit.openSoftKeyboard(TextUtils.isEmpty(lastAccount) ? mEdLoginAccount : mEdLoginPassword, this);
        // Starts disabled even with a pre-filled account, because that setText ran before the
        // watchers were attached; typing a password enables it.
        setLoginBtEnable(false);

        mEdLoginAccount.addTextChangedListener(new LoginTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mIvLoginAccountClear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // The clear icon follows the raw text, while the enable check uses the trimmed
                // account, so an account of only spaces shows the icon but leaves the button
                // disabled.
                setLoginBtEnable(getAccountText().length() != 0 && getPassword().length() != 0);
            }
        });
        mEdLoginPassword.addTextChangedListener(new LoginTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mIvLoginPasswordClear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // The password is not trimmed, so spaces alone count as a password here.
                setLoginBtEnable(getAccountText().length() != 0 && getPassword().length() != 0);
            }
        });

        mIvLoginAccountClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdLoginAccount.setText("");
            }
        });
        mIvLoginPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdLoginPassword.setText("");
            }
        });
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvForgetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 忘记密码: starts at the phone number step
                ForgetPassWordActivity.start(LoginActivity.this, 1);
            }
        });
        mLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // These checks repeat the button's enable rule before anything is sent.
        if (TextUtils.isEmpty(getAccountText())) {
            showToast(getString(R.string.login_account_no_null));
            return;
        }
        if (TextUtils.isEmpty(getPassword())) {
            showToast(getString(R.string.reset_password_not_null));
            return;
        }
        // Checked before the spinner is shown, so an offline attempt leaves the button usable.
        if (!NetUtils.isNetworkConnected(this)) {
            showToast(getString(R.string.auth_login_net_work_error));
            return;
        }
        // The spinner stays until a failed login hides it; on success the screen closes.
        mIvLogin.setVisibility(View.VISIBLE);
        // Disabling the layout blocks a second request while one is pending; only the failure
        // branch of onAccountLogin enables it again.
        mLayoutLogin.setEnabled(false);
        mLoginAccount = getAccountText();
        mPresenter.loginByAccount(getAccountText(), getPassword());
    }

    private void setLoginBtEnable(boolean enable) {
        int colorResId = enable ? R.color.common_operation_text_color : R.color.common_operation_text_disable_color;
        mTvLogin.setTextColor(getResources().getColor(colorResId));
        mLayoutLogin.setEnabled(enable);
    }

    private String getAccountText() {
        return mEdLoginAccount.getText().toString().trim();
    }

    /**
     * The password is sent as typed, spaces included.
     */
    private String getPassword() {
        return mEdLoginPassword.getText().toString();
    }

    @Override
    public void onAccountLogin(ResponseBean<LoginBean> bean, SomoException e) {
        if (bean == null || !bean.isSuccess()) {
            // Logs the exception's code when there is one, otherwise the response code, or -1 when
            // both are null.
            LogKit.i("account login failed, code=%d", e == null ? (bean == null ? -1 : bean.code) : e.getCode());
            mIvLogin.setVisibility(View.GONE);
            mLayoutLogin.setEnabled(true);
            showToast(getString(R.string.login_by_password_fail));
            return;
        }
        // Saved only after a successful login, which gives onPrepared its pre-fill next time.
        StorageKit.putString("login_account", mLoginAccount);
        showToast(getString(R.string.login_success));
        // 跳转到主界面
        MainActivity.start(this, false);
        // Closes this screen and the code login screen below it, so Back does not return to
        // either.
        finishAffinity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both fields are hidden from the keyboard because either one may hold focus.
        SoftKeyboardKit.hideSoftKeyBoard(mEdLoginAccount, this);
        SoftKeyboardKit.hideSoftKeyBoard(mEdLoginPassword, this);
    }
}
