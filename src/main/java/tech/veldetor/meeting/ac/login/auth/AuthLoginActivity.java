/*
 * Drives a login screen where the user enters a phone number or email address plus a one-time
 * code, asks for that code, and submits the login through the presenter. Text watchers keep the
 * clear icons and the login button's enabled state in step with both fields. The code button sends
 * a query, and the presenter answers through onMobileCodeQuery or onQueryEmailCode, which start a
 * 60-second countdown on success. The login button stores the submitted account in mLoginAccount;
 * onMobileLogin or onEmailLogin then save it and route to password setup or the main screen.
 * initTextPrivacyDialog turns the agreement and privacy texts into two clickable links.
 */
package tech.veldetor.meeting.ac.login.auth;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalberex.rxsociallib.SocialCallback;
import com.jalberex.rxsociallib.exception.SocialException;
import com.jalberex.rxsociallib.login.LoginParams;
import com.jalberex.rxsociallib.login.LoginResult;
import com.luck.picture.lib.tools.ToastUtils;

import tech.veldetor.meeting.ac.login.LoginActivity;
import tech.veldetor.meeting.ac.login.LoginTextWatcher;
import tech.veldetor.meeting.ac.login.webview.WebViewActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.password.SetupPasswordActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.CountDownTimerKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.RxSocialKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.GetEmailCodeResultBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.uicomponent.CustomDialog;

/**
 * 授权码登录界面
 */
public class AuthLoginActivity extends BaseActivity<AuthLoginPresenter> implements IAuthLoginView {
    /**
     * Opens this screen from any Context. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * it. FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance in the task,
     * so a second copy is not stacked.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AuthLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private static final String TAG = AuthLoginActivity.class.getSimpleName();

    @BindView(R.id.edAuthAccount)
    EditText mEdAuthAccount;
    @BindView(R.id.ivAuthNumClear)
    ImageView mIvAuthNumClear;
    @BindView(R.id.edtAuthCode)
    EditText mEdtAuthCode;
    @BindView(R.id.ivAuthCodeClear)
    ImageView mIvAuthCodeClear;
    @BindView(R.id.tvAuthCode)
    TextView mTvAuthCode;
    @BindView(R.id.tvUserAgreement)
    TextView mTvUserAgreement;
    @BindView(R.id.ivLogin)
    ImageView mIvLogin;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.layoutLogin)
    View mLayoutLogin;
    @BindView(R.id.tvCodeSentTips)
    TextView mTvCodeSentTips;
    @BindView(R.id.ivWeChatLogin)
    ImageView mIvWeChatLogin;
    /**
     * Created again by each successful code query; onDestroy cancels whichever instance is held at
     * that time.
     */
    private CountDownTimerKit mCountDownTimerKit;
    /**
     * Account captured when login is submitted. The login callbacks save this value, not the
     * field's current text, so edits made while the request is in flight are not stored.
     */
    private String mLoginAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_login;
    }

    /**
     * Runs once the layout is bound. The button starts disabled because both fields are empty.
     * Each watcher then re-evaluates it from both trimmed fields, so whitespace-only input keeps
     * it disabled.
     */
    @Override
    public void onPrepared() {
        // 弹出键盘
        SoftKeyboardKit.openSoftKeyboard(mEdAuthAccount, this);
        // 更新登录按钮可点击状态
        setAuthBtEnable(false);

        mEdAuthAccount.addTextChangedListener(new LoginTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space reserved, so the field does not reflow as
                // typing starts or stops.
                mIvAuthNumClear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // 更新授权码登录按钮可点击状态
                setAuthBtEnable(getAccountText().length() != 0 && getAuthCode().length() != 0);
            }
        });

        mEdAuthAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String accountNumText = getAccountText();
                // Validation runs only when focus leaves a non-empty field, so typing gives no
                // toast. For example, "abc" matches neither the mobile nor the email pattern and
                // shows the error on blur.
                if (!hasFocus && !TextUtils.isEmpty(accountNumText) && !RegexKit.checkMobile(accountNumText) && !RegexKit.checkEmail(accountNumText)) {
                    showToast("输入错误，请重新输入");
                }
            }
        });

        mEdtAuthCode.addTextChangedListener(new LoginTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mIvAuthCodeClear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // 更新授权码登录按钮可点击状态
                setAuthBtEnable(getAccountText().length() != 0 && getAuthCode().length() != 0);
            }
        });

        // 初始化用户协议
        initAuthAgreement();

        // 第一次启动 弹隐私对话框
        mPresenter.checkShowPrivacyDialog();
    }

    /**
     * Uses the same link spans as the privacy dialog. LinkMovementMethod is what lets the
     * ClickableSpans in a plain TextView receive taps.
     */
    private void initAuthAgreement() {
        SpannableStringBuilder spb = new SpannableStringBuilder();
        String text = getString(R.string.login_agreement_agree);
        initTextPrivacyDialog(spb, text);
        mTvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvUserAgreement.setText(spb);
    }

    /**
     * One dispatcher for all six bound click targets. The early returns skip the trailing break,
     * which has the same effect because nothing follows the switch.
     */
    @OnClick({R.id.ivAuthCodeClear, R.id.ivAuthNumClear, R.id.tvLoginByPwd, R.id.ivWeChatLogin, R.id.layoutLogin, R.id.tvAuthCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAuthCodeClear:
                // 删除验证码内容
                mEdtAuthCode.setText("");
                // setText("") has already fired the watcher, which set INVISIBLE; this line then
                // replaces that with GONE until typing resumes.
                mIvAuthCodeClear.setVisibility(View.GONE);
                setAuthBtEnable(false);
                break;
            case R.id.ivAuthNumClear:
                // 删除帐号内容
                mEdAuthAccount.setText("");
                mIvAuthNumClear.setVisibility(View.GONE);
                setAuthBtEnable(false);
                break;
            case R.id.tvLoginByPwd:
                // 跳转到账号密码登录界面
                LoginActivity.start(AuthLoginActivity.this);
                break;
            case R.id.ivWeChatLogin:
                // Only toasts the outcome. The error toast appends the library's error code and
                // the success toast the returned nickname; this path stores no account and opens
                // no other screen.
                RxSocialKit.loginByWeChat(new SocialCallback<LoginParams, LoginResult>() {
                    @Override
                    public void onError(String platform, LoginParams params, SocialException e) {
                        ToastKit.showInfo("登录失败" + e.getErrCode());
                    }

                    @Override
                    public void onSuccess(String platform, LoginParams params, LoginResult result) {
                        ToastKit.showInfo("登录成功" + result.userInfo.nickname);
                    }
                });
                break;
            case R.id.layoutLogin:
                // Checks run in order: account present and well formed, network up, then code
                // non-empty. Only the first failure is toasted.
                if (!checkAccountAndToast()) {
                    return;
                }
                if (TextUtils.isEmpty(getAuthCode())) {
                    showToast(getString(R.string.auth_login_code_null));
                    return;
                }
                // Progress indicator. A failure callback hides it again; success finishes the
                // activity instead.
                mIvLogin.setVisibility(View.VISIBLE);
                // Captured before the request, so the callback saves exactly the account that was
                // submitted.
                mLoginAccount = getAccountText();
                // checkAccountAndToast already ensured the text matches one of the two patterns,
                // so exactly one branch runs. Mobile is tried first, so text matching both
                // patterns takes the mobile route.
                if (RegexKit.checkMobile(getAccountText())) {
                    mPresenter.loginByMobile(getAccountText(), getAuthCode());
                } else if (RegexKit.checkEmail(getAccountText())) {
                    mPresenter.loginByEmail(getAccountText(), getAuthCode());
                }
                break;
            case R.id.tvAuthCode:
                if (!checkAccountAndToast()) {
                    return;
                }
                // Disabled before the request so repeated taps cannot send several queries. Both
                // failure callbacks re-enable it; on success the view is handed to the countdown.
                mTvAuthCode.setEnabled(false);
                mTvAuthCode.setTextColor(getResources().getColor(
                        R.color.count_down_timer_reacquire_text_color));
                // 隐藏"验证码已发送至xxx"
                hideCodeSentTips();

                if (RegexKit.checkMobile(getAccountText())) {
                    mPresenter.queryMobileCode(getAccountText());
                } else if (RegexKit.checkEmail(getAccountText())) {
                    mPresenter.queryEmailCode(getAccountText());
                }
                // 自动获取验证码输入框焦点
                mEdtAuthCode.requestFocus();
                break;
        }
    }

    /**
     * 验证帐号验证码界面，是否可进行登录操作
     */
    private boolean checkAccountAndToast() {
        String accountText = getAccountText();
        if (TextUtils.isEmpty(accountText)) {
            showToast(getString(R.string.login_account_no_null));
            return false;
        }
        if (RegexKit.checkEmail(accountText) || RegexKit.checkMobile(accountText)) {

        } else {
            showToast(getString(R.string.login_email_phone_num));
            return false;
        }

        if (!NetUtils.isNetworkConnected(this)) {
            showToast(getString(R.string.auth_login_net_work_error));
            return false;
        }
        return true;
    }

    /**
     * 修改授权码登录按钮是否可点击的状态
     */
    public void setAuthBtEnable(boolean enable) {
        int colorResId = enable ? R.color.common_operation_text_color : R.color.common_operation_text_disable_color;
        mTvLogin.setTextColor(getResources().getColor(colorResId));
        mLayoutLogin.setEnabled(enable);
    }

    /**
     * 获取帐号输入框文本
     */
    private String getAccountText() {
        // Trimmed so that leading or trailing spaces neither enable the button nor reach the
        // pattern checks and requests.
        String accountNumText = mEdAuthAccount.getText().toString().trim();
        return accountNumText;
    }

    /**
     * 获取验证码输入框文本
     */
    private String getAuthCode() {
        String accountNumText = mEdtAuthCode.getText().toString().trim();
        return accountNumText;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for both fields, since either may own it when the screen goes to the
        // background.
        SoftKeyboardKit.hideSoftKeyBoard(mEdAuthAccount, this);
        SoftKeyboardKit.hideSoftKeyBoard(mEdtAuthCode, this);
    }

    @Override
    public void onMobileCodeQuery(int code, String message) {
        LogKit.i(TAG + "--> queryMobileCode code=" + code);
        // A code of 0 means success. The countdown runs 60000 ms in 1000 ms ticks, so 60 ticks.
        // Unlike the email path, this path shows no "sent to" tip.
        if (code == 0) {
            mCountDownTimerKit = new CountDownTimerKit(this, mTvAuthCode, 60000l, 1000l);
            mCountDownTimerKit.start();
        } else {
            mTvAuthCode.setEnabled(true);
            showToast(getString(R.string.auth_login_code_get_fail));
            // 隐藏"验证码已发送至xxx"
            hideCodeSentTips();
        }
    }

    @Override
    public void onMobileLogin(int code, boolean isNewUser) {
        LogKit.i("code=%d, newUser=%b", code, isNewUser);
        if (code == 0) {// 成功
            // The account is saved before navigating, and is the one captured when login was
            // submitted.
            StorageKit.putString("login_account", mLoginAccount);
            showToast(getString(R.string.login_success));
            // A new user goes to password setup with an empty argument and anyone else to the main
            // screen. In both cases finish() removes this screen from the back stack.
            if (isNewUser) {
                // 跳转到设置密码页面
                SetupPasswordActivity.start(this, "");
            } else {
                // 跳转到主界面
                MainActivity.start(this, false);
            }
            finish();
        } else {
            // Hiding the indicator allows another attempt. Every non-zero code is reported with
            // the same expired-code message.
            mIvLogin.setVisibility(View.GONE);
            showToast(getString(R.string.auth_login_code_expired));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the running countdown so it stops updating mTvAuthCode after the activity is
        // gone.
        if (mCountDownTimerKit != null) {
            mCountDownTimerKit.cancel();
            mCountDownTimerKit = null;
        }
        super.onDestroy();
    }

    /**
     * 显示"验证码已发送至{email}"
     */
    private void showCodeSentTips(String email) {
        mTvCodeSentTips.setVisibility(View.VISIBLE);
        SpannableStringBuilder spb = new SpannableStringBuilder();
        // 待显示文案
        String text = String.format(getString(R.string.auth_login_code_send_tips), email);
        spb.append(text);
        // span颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(
                R.color.login_agreement_span_text_color));
        // The color covers email.length() characters starting at a fixed offset of 7 in the
        // formatted text. Changing the text before the placeholder in the string resource
        // therefore shifts which characters are colored.
        spb.setSpan(colorSpan, 7, 7 + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCodeSentTips.setText(spb);
    }

    /**
     * 隐藏"验证码已发送至xxx"
     */
    private void hideCodeSentTips() {
        mTvCodeSentTips.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryEmailCode(ResponseBean<GetEmailCodeResultBean> bean, SomoException e) {
        // A null bean and an unsuccessful response are handled alike. The exception argument is
        // not consulted.
        if (bean == null || !bean.isSuccess()) {
            mTvAuthCode.setEnabled(true);
            showToast(getString(R.string.auth_login_code_get_fail));
            // 隐藏"验证码已发送至xxx"
            hideCodeSentTips();
            return;
        }
        // 开始倒计时
        mCountDownTimerKit = new CountDownTimerKit(this, mTvAuthCode, 60000L, 1000L);
        mCountDownTimerKit.start();

        // 显示"验证码已发送至某个邮箱"提示
        if (!TextUtils.isEmpty(bean.data.email)) {
            showCodeSentTips(bean.data.email);
        }
    }

    @Override
    public void onEmailLogin(ResponseBean<LoginBean> bean, SomoException e) {
        // Mirrors onMobileLogin's failure branch: the indicator is hidden and the expired-code
        // message is shown for any failure.
        if (bean == null || !bean.isSuccess()) {
            mIvLogin.setVisibility(View.GONE);
            showToast(getString(R.string.auth_login_code_expired));
            return;
        }

        // Saved before navigating, so the next screen can read the account that was submitted.
        StorageKit.putString("login_account", mLoginAccount);
        showToast(getString(R.string.login_success));
        if (bean.data.isNewUser()) {
            // 跳转到设置密码页面
            SetupPasswordActivity.start(this, "");
        } else {
            // 跳转到主界面
            MainActivity.start(this, false);
        }
        finish();
    }

    @Override
    public void showPrivacyDialog() {
        // Neither Back nor a touch outside closes the dialog, so only the agree button dismisses
        // it. The decline button only shows a toast and leaves the dialog open.
        CustomDialog dialog = new CustomDialog(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_show_privacy_layout, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.tvDialogPrivacyUse).setOnClickListener(v -> {
            dialog.dismiss();
            // 同意了隐私政策
            StorageKit.putBoolean("is_first_open_app", false);
        });
        dialog.findViewById(R.id.tvDialogPrivacyNoUse).setOnClickListener(v ->ToastUtils.s(this,getString(R.string.dialog_privacy_request)) );

        //  隐私政策内容
        SpannableStringBuilder spb = new SpannableStringBuilder();
        String text = getString(R.string.dialog_privacy_content);
        // The same link builder as the agreement line, so both texts link their 《…》 titles to the
        // same two pages.
        initTextPrivacyDialog(spb, text);
        TextView tvDialogPrivacyContent = (TextView) dialog.findViewById(R.id.tvDialogPrivacyContent);
        tvDialogPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvDialogPrivacyContent.setText(spb);
    }

    /**
     * 构建隐私政策content
     */
    public void initTextPrivacyDialog(SpannableStringBuilder spb, String text) {
        //设置文本
        spb.append(text);
        //设置文本可点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A transparent highlight stops LinkMovementMethod from drawing a tap highlight
                // over the link.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
                WebViewActivity.start(AuthLoginActivity.this, "user_protocol");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the span in the paint's link color without the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        int privacyAgreementStar = text.indexOf("《");
        // Adding 1 makes the range include the closing 》. If 》 is missing, indexOf gives -1, so
        // the end becomes 0 and the start > end check rejects it. For example, "请阅读《用户协议》" gives
        // start 3 and end 9.
        int privacyAgreementEnd = text.indexOf("》") + 1;

        if (privacyAgreementStar < 0 || privacyAgreementStar > privacyAgreementEnd || privacyAgreementEnd > text.length()) {
            return;
        }
        spb.setSpan(clickableSpan, privacyAgreementStar, privacyAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
                WebViewActivity.start(AuthLoginActivity.this, "privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        int privacyStar = text.lastIndexOf("《");
        int privacyEnd = text.lastIndexOf("》") + 1;

        if (privacyStar < 0 || privacyStar > privacyEnd || privacyEnd > text.length()) {
            return;
        }
        spb.setSpan(clickableSpan2, privacyStar, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文本对应点击的颜色
        createColorSpan(spb, privacyAgreementStar, privacyAgreementEnd);
        createColorSpan(spb, privacyStar, privacyEnd);
    }

    /**
     * 构建SpannableStringBuilder颜色
     */
    private ForegroundColorSpan createColorSpan(SpannableStringBuilder spb, int privacyStar, int privacyEnd) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(
                R.color.login_agreement_span_text_color));
        spb.setSpan(colorSpan, privacyStar, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return colorSpan;
    }
}
