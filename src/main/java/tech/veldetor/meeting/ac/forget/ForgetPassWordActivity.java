/*
 * Runs a multi-step password-recovery screen. The user enters an 11-character phone number, then
 * an SMS captcha, then a new password twice. Each Next tap is checked locally in completeInput and
 * then handed to the presenter, which answers through forget, forgetVerify and forgetReset. A zero
 * code from the first two moves the screen forward via enterStep; a zero code from forgetReset
 * closes it. The current step in mRetrievePwdStep decides what completeInput, backLastStep and
 * checkNextEnable do. A countdown bound to the resend label is created after each successful send
 * and cancelled in onDestroy.
 */
package tech.veldetor.meeting.ac.forget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.ac.forget.listener.TextWatcherListener;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.CountDownTimerKit;
import tech.veldetor.meeting.kit.EncryptKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;

/**
 * Implements IForgetPassWordView so the presenter can report each request's result code back into
 * the step flow.
 */
public class ForgetPassWordActivity extends BaseActivity<ForgetPasswordPresenter> implements IForgetPassWordView {
    private static final String TAG = "ForgetPassWordActivity";
    private static final String INTENT_KEY_STEP = "forget_step";
    /**
     * Step values come in through the INTENT_KEY_STEP extra and are stored in mRetrievePwdStep.
     * enterStep, completeInput and checkNextEnable have cases for steps 1, 3, 4 and 5.
     * backLastStep treats step 2 like steps 1 and 3.
     */
    private static final int STEP_1_ASK_PHONE = 1;
    private static final int STEP_2_SEND_CODE = 2;
    private static final int STEP_3_INPUT_CAPTCHA = 3;
    private static final int STEP_4_INPUT_PWD = 4;
    private static final int STEP_5_INPUT_AGAIN = 5;
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvForgetPasswordTitle)
    TextView mTvForgetPasswordTitle;
    @BindView(R.id.tvForgetPasswordSubtitle)
    TextView mTvForgetPasswordSubtitle;
    @BindView(R.id.llForgetPasswordSelectAreaCode)
    LinearLayout mLlForgetPasswordSelectAreaCode;
    @BindView(R.id.tvForgetPasswordAreaCode)
    TextView mTvForgetPasswordAreaCode;
    @BindView(R.id.edtForgetPasswordPhone)
    EditText mEdtForgetPasswordPhone;
    @BindView(R.id.ivForgetPasswordClearPhone)
    ImageView mIvForgetPasswordClearPhone;
    @BindView(R.id.llForgetPasswordInputPhone)
    LinearLayout mLlForgetPasswordInputPhone;
    @BindView(R.id.edtForgetPasswordCaptcha)
    EditText mEdtForgetPasswordCaptcha;
    @BindView(R.id.ivForgetPasswordClearCaptcha)
    ImageView mIvForgetPasswordClearCaptcha;
    @BindView(R.id.tvForgetPasswordResendCaptcha)
    TextView mTvForgetPasswordResendCaptcha;
    @BindView(R.id.llForgetPasswordInputCaptcha)
    LinearLayout mLlForgetPasswordInputCaptcha;
    @BindView(R.id.edtForgetPasswordPwdNew)
    EditText mEdtForgetPasswordPwdNew;
    @BindView(R.id.ivForgetPasswordClearPwdNew)
    ImageView mIvForgetPasswordClearPwdNew;
    @BindView(R.id.llForgetPasswordPwdNew)
    LinearLayout mLlForgetPasswordPwdNew;
    @BindView(R.id.edtForgetPasswordAgain)
    EditText mEdtForgetPasswordAgain;
    @BindView(R.id.ivForgetPasswordClearAagain)
    ImageView mIvForgetPasswordClearAagain;
    @BindView(R.id.tvForgetPasswordNext)
    TextView mTvForgetPasswordNext;

    /**
     * Changed only through enterStep, which onPrepared, the presenter callbacks and backLastStep call.
     */
    private int mRetrievePwdStep = STEP_1_ASK_PHONE;
    /**
     * Stays null until the first successful send in forget. The resend handler ignores taps while
     * it is null, and onDestroy cancels and clears it.
     */
    private CountDownTimerKit mCountDownTimerKit;

    /**
     * onPrepared reads this extra back and falls back to STEP_1_ASK_PHONE when the extra is
     * absent.
     */
    public static void start(Context context, int step) {
        context.startActivity(new Intent(context, ForgetPassWordActivity.class).putExtra(INTENT_KEY_STEP, step));
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_password_activity;
    }

    @Override
    public void onPrepared() {
        // Unlike the other three watchers, this one re-checks Next even when the field becomes
        // empty, so deleting the phone number by typing disables Next.
        mEdtForgetPasswordPhone.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable editable) {
                boolean noInput = editable == null || TextUtils.isEmpty(editable.toString().trim());
                mIvForgetPasswordClearPhone.setVisibility(noInput ? View.INVISIBLE : View.VISIBLE);
                checkNextEnable();
            }
        });
        // The clear icon follows whether the trimmed text is empty, but Next is re-checked here
        // only while the field has text.
        mEdtForgetPasswordCaptcha.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable editable) {
                boolean noInput = editable == null || TextUtils.isEmpty(editable.toString().trim());
                mIvForgetPasswordClearCaptcha.setVisibility(noInput ? View.INVISIBLE : View.VISIBLE);
                if (!noInput) {
                    checkNextEnable();
                }
            }
        });
        mEdtForgetPasswordPwdNew.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable editable) {
                boolean noInput = editable == null || TextUtils.isEmpty(editable.toString().trim());
                mIvForgetPasswordClearPwdNew.setVisibility(noInput ? View.INVISIBLE : View.VISIBLE);
                if (!noInput) {
                    checkNextEnable();
                }
            }
        });
        mEdtForgetPasswordAgain.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void afterTextChanged(Editable editable) {
                boolean noInput = editable == null || TextUtils.isEmpty(editable.toString().trim());
                mIvForgetPasswordClearAagain.setVisibility(noInput ? View.INVISIBLE : View.VISIBLE);
                if (!noInput) {
                    checkNextEnable();
                }
            }
        });
        // The watchers are attached before the first enterStep, so the setText("") calls made
        // while entering the step already update the clear icons.
        enterStep(getIntent().getIntExtra(INTENT_KEY_STEP, STEP_1_ASK_PHONE));
    }

    @OnClick({R.id.tvBack, R.id.ivForgetPasswordClearPhone, R.id.ivForgetPasswordClearCaptcha,
            R.id.ivForgetPasswordClearPwdNew, R.id.ivForgetPasswordClearAagain, R.id.tvForgetPasswordResendCaptcha,
            R.id.tvForgetPasswordNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                backLastStep();
                break;
            case R.id.ivForgetPasswordClearPhone:
                mEdtForgetPasswordPhone.setText("");
                // The setText above has already fired the watcher, which set the icon INVISIBLE.
                // This line switches it to GONE, which also frees its layout space.
                mIvForgetPasswordClearPhone.setVisibility(View.GONE);
                checkNextEnable();
                break;
            case R.id.ivForgetPasswordClearCaptcha:
                mEdtForgetPasswordCaptcha.setText("");
                mIvForgetPasswordClearCaptcha.setVisibility(View.GONE);
                checkNextEnable();
                break;
            case R.id.ivForgetPasswordClearPwdNew:
                mEdtForgetPasswordPwdNew.setText("");
                mIvForgetPasswordClearPwdNew.setVisibility(View.GONE);
                checkNextEnable();
                break;
            case R.id.ivForgetPasswordClearAagain:
                mEdtForgetPasswordAgain.setText("");
                mIvForgetPasswordClearAagain.setVisibility(View.GONE);
                checkNextEnable();
                break;
            case R.id.tvForgetPasswordResendCaptcha://重新获取验证码
                LogKit.i(TAG + "-->重新获取验证码 mCountDownTimerKit=" + mCountDownTimerKit);
                // A resend is sent only when a previous send succeeded (so the timer exists) and
                // the label shows exactly this literal text. Any other label text makes the tap do
                // nothing.
                if (mCountDownTimerKit != null && mTvForgetPasswordResendCaptcha.getText().toString().equals("获取验证码")) {
                    mPresenter.forget(getInputPhoneNum());
                }
                break;
            case R.id.tvForgetPasswordNext:
                completeInput();
                break;
            default:
                break;
        }
    }

    /**
     * 完成输入步骤
     */
    private void completeInput() {
        LogKit.d("completeInput, cur step:" + mRetrievePwdStep);
        // Steps 4 and 5 share one validation path. An unlisted step, such as 2, only logs and
        // sends nothing.
        switch (mRetrievePwdStep) {
            case STEP_1_ASK_PHONE:
                // checkNextEnable only requires 11 trimmed characters. The format itself is
                // checked here by RegexKit.checkMobile before any request is made.
                if (!RegexKit.checkMobile(getInputPhoneNum())) {
                    showToast(getString(R.string.forget_password_input_phone));
                    return;
                }
                mPresenter.forget(getInputPhoneNum());
                break;
            case STEP_3_INPUT_CAPTCHA:
                if (TextUtils.isEmpty(getInputCaptcha())) {
                    showToast(getString(R.string.forget_password_input_captcha));
                    return;
                }
                mPresenter.forgetVerify(getInputPhoneNum(), getInputCaptcha());
                break;
            case STEP_5_INPUT_AGAIN:
            case STEP_4_INPUT_PWD:
                // Emptiness is checked before equality, so two blank fields show the "update
                // password" message rather than the mismatch message.
                if (TextUtils.isEmpty(getInputPwdNewPure()) || TextUtils.isEmpty(getInputPwdAgainPure())) {
                    showToast(getString(R.string.forget_password_update_password));
                    return;
                }
                if (!getInputPwdNewPure().equals(getInputPwdAgainPure())) {
                    showToast(getString(R.string.forget_password_different_password));
                    return;
                }
                // enterStep does not clear the captcha field on step 4, so the captcha verified in
                // step 3 is sent again with the reset. The new password goes through
                // EncryptKit.buildPassword first.
                mPresenter.forgetReset(getInputPhoneNum(), EncryptKit.buildPassword(getInputPwdNewPure()), getInputCaptcha());
                break;
            default:
                LogKit.e("unknown step value :" + mRetrievePwdStep);
                break;
        }
    }

    /**
     * 退回上一步
     */
    private void backLastStep() {
        LogKit.d("backLastStep, cur step:" + mRetrievePwdStep);
        // Steps 1 to 3 hide the keyboard and close the screen. Step 4 returns to captcha entry,
        // which clears the captcha field, so the user must type it again. A tap on step 5 does
        // nothing.
        switch (mRetrievePwdStep) {
            case STEP_1_ASK_PHONE:
            case STEP_2_SEND_CODE:
            case STEP_3_INPUT_CAPTCHA:
                SoftKeyboardKit.hideSoftKeyboard(this);
                this.finish();
                break;
            case STEP_4_INPUT_PWD:
                enterStep(STEP_3_INPUT_CAPTCHA);
                break;
            case STEP_5_INPUT_AGAIN:
                break;
            default:
                LogKit.e("unknown step value :" + mRetrievePwdStep);
                break;
        }
    }

    /**
     * 进入步骤
     *
     * @param step 步骤
     */
    private void enterStep(int step) {
        LogKit.d("enter step:" + step);
        // The step is stored before the switch so that the watchers fired by the setText("") calls
        // below, and the final checkNextEnable, already read the new step.
        mRetrievePwdStep = step;
        switch (mRetrievePwdStep) {
            case STEP_1_ASK_PHONE:
                mTvForgetPasswordTitle.setText(R.string.forget_password);
                mTvForgetPasswordSubtitle.setText(R.string.forget_password_phone_num);
                mTvForgetPasswordNext.setText(R.string.next_step);
                mLlForgetPasswordInputPhone.setVisibility(View.VISIBLE);
                mLlForgetPasswordInputCaptcha.setVisibility(View.GONE);
                mLlForgetPasswordPwdNew.setVisibility(View.GONE);
                mEdtForgetPasswordPhone.setText("");
                SoftKeyboardKit.openSoftKeyboard(mEdtForgetPasswordPhone, this);
                break;
            case STEP_3_INPUT_CAPTCHA:
                mTvForgetPasswordTitle.setText(R.string.forget_password);
                // Built from two resource strings around a fixed " +86 " and the trimmed phone
                // field. For example, a phone entry of 12345678901 gives prefix text, then " +86
                // 12345678901", then suffix text.
                mTvForgetPasswordSubtitle.setText(getString(R.string.forget_password_to_phone) + " +86 " +
                        getInputPhoneNum() + getString(R.string.forget_password_send_code));
                mTvForgetPasswordSubtitle.setVisibility(View.VISIBLE);
                mTvForgetPasswordNext.setText(R.string.next_step);
                mLlForgetPasswordInputPhone.setVisibility(View.GONE);
                mLlForgetPasswordInputCaptcha.setVisibility(View.VISIBLE);
                mLlForgetPasswordPwdNew.setVisibility(View.GONE);
                mEdtForgetPasswordCaptcha.setText("");
                // Only the captcha field is cleared here. The phone field keeps its value because
                // completeInput and forgetReset still read it.
                SoftKeyboardKit.openSoftKeyboard(mEdtForgetPasswordCaptcha, this);
                break;
            // The subtitle is hidden on this step and shown again by STEP_3_INPUT_CAPTCHA and STEP_5_INPUT_AGAIN. Both
            // password fields are cleared on entry.
            case STEP_4_INPUT_PWD:
                mTvForgetPasswordTitle.setText(R.string.forget_password_reset_password);
                mTvForgetPasswordSubtitle.setVisibility(View.INVISIBLE);
                mTvForgetPasswordNext.setText(R.string.complete);
                mLlForgetPasswordInputPhone.setVisibility(View.GONE);
                mLlForgetPasswordInputCaptcha.setVisibility(View.GONE);
                mLlForgetPasswordPwdNew.setVisibility(View.VISIBLE);
                mEdtForgetPasswordPwdNew.setText("");
                mEdtForgetPasswordAgain.setText("");
                SoftKeyboardKit.openSoftKeyboard(mEdtForgetPasswordPwdNew, this);
                break;
            case STEP_5_INPUT_AGAIN:
                mTvForgetPasswordTitle.setText(R.string.forget_password_reset_password);
                mTvForgetPasswordSubtitle.setText(R.string.forget_password_reset_suggest);
                mTvForgetPasswordSubtitle.setVisibility(View.VISIBLE);
                mTvForgetPasswordNext.setText(R.string.complete);
                mLlForgetPasswordInputPhone.setVisibility(View.GONE);
                mLlForgetPasswordInputCaptcha.setVisibility(View.GONE);
                mLlForgetPasswordPwdNew.setVisibility(View.VISIBLE);
                // Identical to step 4 apart from the visible subtitle, so the two password steps
                // differ only in what the header shows.
                mEdtForgetPasswordPwdNew.setText("");
                mEdtForgetPasswordAgain.setText("");
                SoftKeyboardKit.openSoftKeyboard(mEdtForgetPasswordPwdNew, this);
                break;
            default:
                // Unknown values, including 2 and negatives, only log. The visible layout stays as
                // it was, while mRetrievePwdStep keeps the unknown value, so checkNextEnable below
                // logs again and disables Next.
                if (step < 0) {
                    LogKit.e("no step value found, step:" + step);
                    break;
                } else {
                    LogKit.e("unknown step value :" + step);
                }
                break;
        }

        // Recomputed once more after all field changes, so Next matches the new step whatever the
        // watchers did.
        checkNextEnable();
    }

    /**
     * 检查下一步可用性
     */
    private void checkNextEnable() {
        // Starts false, so any step without a case leaves Next disabled.
        boolean enable = false;
        switch (mRetrievePwdStep) {
            case STEP_1_ASK_PHONE:
                String inputPhoneNum = getInputPhoneNum();
                // Next is enabled only at exactly 11 trimmed characters. For example, 10 or 12
                // characters keep it disabled.
                enable = !TextUtils.isEmpty(inputPhoneNum) && inputPhoneNum.length() == 11;
                break;
            case STEP_3_INPUT_CAPTCHA:
                enable = !TextUtils.isEmpty(getInputCaptcha());
                break;
            case STEP_5_INPUT_AGAIN:
            case STEP_4_INPUT_PWD:
                String inputPwdNewPure = getInputPwdNewPure();
                String inputPwdAgainPure = getInputPwdAgainPure();
                // Both fields need at least 6 characters after trimming. Whether they match is
                // checked only on tap in completeInput.
                enable = TextUtils.getTrimmedLength(inputPwdNewPure) >= 6
                        && TextUtils.getTrimmedLength(inputPwdAgainPure) >= 6;
                break;
            default:
                LogKit.e("unknown step value :" + mRetrievePwdStep);
                break;
        }
        // Color and enabled state are set together, so a disabled Next also shows the disable
        // color.
        int textChange = enable ? R.color.common_operation_text_color : R.color.common_operation_text_disable_color;
        mTvForgetPasswordNext.setTextColor(getResources().getColor(textChange));
        mTvForgetPasswordNext.setEnabled(enable);
    }

    /**
     * All four getters trim, so leading and trailing spaces never count toward length checks,
     * equality checks or request values.
     */
    public String getInputPhoneNum() {
        return mEdtForgetPasswordPhone.getText().toString().trim();
    }

    private String getInputCaptcha() {
        return mEdtForgetPasswordCaptcha.getText().toString().trim();
    }

    private String getInputPwdNewPure() {
        return mEdtForgetPasswordPwdNew.getText().toString().trim();
    }

    private String getInputPwdAgainPure() {
        return mEdtForgetPasswordAgain.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        SoftKeyboardKit.hideSoftKeyboard(this);
        // The timer was given this activity and the resend label, so it is cancelled and dropped
        // before the activity is torn down.
        if (mCountDownTimerKit != null) {
            mCountDownTimerKit.cancel();
            mCountDownTimerKit = null;
        }
        super.onDestroy();
    }

    @Override
    public void forget(int code, String msg) {
        LogKit.i(TAG + "--> forget code=" + code + "--msg=" + msg);
        // Code 0 moves to captcha entry and starts the countdown. Codes 1001 and 404 share one
        // message, and any other code shows a generic send failure while the step is unchanged.
        if (code == 0) {
            showToast(getString(R.string.forget_password_sent_sms_code));
            mEdtForgetPasswordCaptcha.requestFocus();
            enterStep(STEP_3_INPUT_CAPTCHA);

            // Runs for 60000 ms with a tick every 1000 ms, which is 60 ticks. A new timer is
            // created on every successful send, including resends, and replaces the stored
            // reference.
            mCountDownTimerKit = new CountDownTimerKit(this, mTvForgetPasswordResendCaptcha, 60000L, 1000L);
            mCountDownTimerKit.start();
        } else if (code == 1001 || code == 404) {
            showToast(getString(R.string.forget_password_register));
        } else {
            showToast(getString(R.string.forget_password_send_fail));
        }
    }

    @Override
    public void forgetVerify(int code, String msg) {
        // Codes 403 and 1002 show the same captcha-error message. On any nonzero code the screen
        // stays on captcha entry with the typed captcha kept.
        if (code == 0) {
            mEdtForgetPasswordPwdNew.requestFocus();
            enterStep(STEP_4_INPUT_PWD);
        } else if (code == 403) {
            showToast(getString(R.string.forget_password_code_error));
        } else if (code == 1002) {
            showToast(getString(R.string.forget_password_code_error));
        } else {
            showToast(getString(R.string.forget_password_check_fail));
        }
    }

    @Override
    public void forgetReset(int code, String msg) {
        // Success closes the screen directly. On any failure the screen stays on the password step
        // with both entered passwords kept.
        if (code == 0) {
            ForgetPassWordActivity.this.finish();
        } else if (code == 403) {
            showToast(getString(R.string.forget_password_code_recheck));
        } else {
            showToast(getString(R.string.forget_password_reset_fail));
        }
    }
}
