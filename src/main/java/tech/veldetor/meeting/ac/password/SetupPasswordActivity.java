/*
 * Screen where the user types a new password twice and submits it, together with the string passed
 * to start() under "resetPwd". Two text watchers show each field's clear icon and enable the reset
 * layout once both fields hold text. On submit, the input is checked in order: not empty, equal,
 * at least six characters, network connected. Only then are both strings passed through
 * EncryptKit.buildPassword and sent to the presenter. The presenter answers through
 * onResetPasswordRes; a result of 0 stores the built new password under "login_password" and
 * closes the screen, and every close first opens MainActivity.
 */
package tech.veldetor.meeting.ac.password;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.ac.login.LoginTextWatcher;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.EncryptKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.StorageKit;

public class SetupPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements IResetPasswordView {
    @BindView(R.id.ivReset)
    ImageView mIvReset;
    @BindView(R.id.tvReset)
    TextView mTvReset;
    @BindView(R.id.layoutReset)
    LinearLayout mLayoutReset;
    @BindView(R.id.edtPwd)
    EditText mEdtPwd;
    @BindView(R.id.ivCleanPwd)
    ImageView mIvCleanPwd;
    @BindView(R.id.edtAgainPwd)
    EditText mEdtAgainPwd;
    @BindView(R.id.ivCleanAgainPwd)
    ImageView mIvCleanAgainPwd;
    @BindView(R.id.tResetBack)
    TextView mTResetBack;

    /**
     * Puts the given string in the "resetPwd" extra; the reset branch of onViewClicked reads it
     * back and builds it as the first argument of resetPassword.
     */
    public static void start(Context context, String resetPwd) {
        Intent intent = new Intent(context, SetupPasswordActivity.class);
        intent.putExtra("resetPwd", resetPwd);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setup_password_activity;
    }

    @Override
    public void onPrepared() {
        // Caps each field at 50 characters while typing; the six-character minimum is enforced
        // only on submit.
        mEdtPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mEdtAgainPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // Both watchers only ever pass true to setLoginBtEnable; the reset layout is disabled only
        // by the clear icons, and the submit checks still reject empty input.
        mEdtPwd.addTextChangedListener(new LoginTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" while the confirm field already holds "abcdef" shows this
                // clear icon and enables the reset layout; deleting back to "" only hides the
                // icon.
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
    }

    public void setLoginBtEnable(boolean isEnable) {
        mLayoutReset.setEnabled(isEnable);
    }

    /**
     * Both getters trim, so surrounding spaces are not part of the password: "  abc  " is sent as
     * "abc" and fails the six-character check as length 3.
     */
    private String getPwd() {
        return mEdtPwd.getText().toString().trim();
    }

    private String getPwdAgain() {
        return mEdtAgainPwd.getText().toString().trim();
    }

    @Override
    public void onResetPasswordRes(long result) {
        // Hides the indicator that the submit branch made visible, whatever the result.
        mIvReset.setVisibility(View.GONE);
        if (0 == result) {
            showToast(getString(R.string.reset_password_success));
            // Reads the field again at callback time, so the stored value is whatever the field
            // holds when the answer arrives, built the same way as the value that was sent.
            StorageKit.putString("login_password",EncryptKit.buildPassword(getPwd()));
            finish();
        } else {
            showToast(getString(R.string.reset_password_fail));
        }
    }

    @Override
    public void finish() {
        // Every close goes through here, so the back text and a successful reset both land on
        // MainActivity, started with false, before this activity finishes.
        MainActivity.start(this, false);
        super.finish();
    }

    @OnClick({R.id.ivCleanPwd, R.id.ivCleanAgainPwd, R.id.tResetBack, R.id.layoutReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tResetBack:
                finish();
                break;
            case R.id.ivCleanPwd:
                setLoginBtEnable(false);
                mEdtPwd.setText("");
                mIvCleanPwd.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivCleanAgainPwd:
                setLoginBtEnable(false);
                mEdtAgainPwd.setText("");
                mIvCleanAgainPwd.setVisibility(View.INVISIBLE);
                break;
            case R.id.layoutReset:
                // The checks run in this order and each one stops at its own toast. Example:
                // "12345" in both fields passes the empty and equality checks and stops at the
                // length check.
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
                // The extra set by start() is built the same way as the new password before both
                // go to the presenter.
                Intent intent = getIntent();
                String pwd = intent.getStringExtra("resetPwd");
                mIvReset.setVisibility(View.VISIBLE);
                mPresenter.resetPassword(EncryptKit.buildPassword(pwd), EncryptKit.buildPassword(getPwd()));
                break;
        }
    }
}
