/*
 * Walks the forgot-password flow from the password sign-in screen: a user who registered by SMS
 * code signs out, asks for a code, enters it, sets a new password and signs in with it. A second
 * test checks that a wrong code is refused. askForACode builds the chain of screens and keeps the
 * password sign-in screen in mLogin, so the first test can sign in there after the forgot screen
 * finishes.
 */
package tech.veldetor.meeting.ac.forget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.LoginActivity;
import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/** Forgot password, from the password sign-in screen: SMS code, verify, new password, sign in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPassWordTest {

    /** Starts recorded by earlier steps or tests (Robolectric keeps one list for all activities). */
    @Before
    public void forgetEarlierStarts() {
        AppRun.forgetStarts();
    }

    /**
     * Set by askForACode and read after it returns, so each test must call that helper before
     * using it.
     */
    private LoginActivity mLogin;

    /** A user who signed up by SMS code and signed out, on the password screen, asks for a code. */
    private ForgetPassWordActivity askForACode(String mobile) {
        AppRun.signIn(mobile);
        VideoMediator.getInstance().userLogout();
        AuthLoginActivity auth = AppRun.open(AuthLoginActivity.class);
        AppRun.click(auth, R.id.tvLoginByPwd);
        mLogin = AppRun.next(auth, LoginActivity.class);
        AppRun.click(mLogin, R.id.tvForgetPassword);
        ForgetPassWordActivity forget = AppRun.next(mLogin, ForgetPassWordActivity.class);

        AppRun.type(forget, R.id.edtForgetPasswordPhone, mobile);
        AppRun.click(forget, R.id.tvForgetPasswordNext);
        // The captcha section becoming visible marks that the code request was answered, so
        // lastCode can be read after this.
        AppRun.until(() -> forget.findViewById(R.id.llForgetPasswordInputCaptcha).getVisibility() == View.VISIBLE);
        return forget;
    }

    @Test
    public void theSmsCodeSetsANewPasswordThatSignsIn() {
        ForgetPassWordActivity forget = askForACode("13800000401");
        AppRun.type(forget, R.id.edtForgetPasswordCaptcha, BackendStub.lastCode("13800000401"));
        AppRun.click(forget, R.id.tvForgetPasswordNext);
        // All three steps share one Next button; which section is visible tells which step the
        // screen is on.
        AppRun.until(() -> forget.findViewById(R.id.llForgetPasswordPwdNew).getVisibility() == View.VISIBLE);
        AppRun.type(forget, R.id.edtForgetPasswordPwdNew, "renewed401");
        AppRun.type(forget, R.id.edtForgetPasswordAgain, "renewed401");
        AppRun.click(forget, R.id.tvForgetPasswordNext);
        AppRun.until(forget::isFinishing);

        AppRun.type(mLogin, R.id.edLoginAccount, "13800000401");
        AppRun.type(mLogin, R.id.edLoginPassword, "renewed401");
        AppRun.click(mLogin, R.id.layoutLogin);
        AppRun.until(() -> AppRun.started(mLogin) != null);
        assertEquals(MainActivity.class.getName(), AppRun.started(mLogin));
        assertEquals("13800000401", VideoMediator.getAccountManager().getLoginBean().getMobile());
    }

    @Test
    public void aWrongCodeIsRefused() {
        ForgetPassWordActivity forget = askForACode("13800000402");
        String code = BackendStub.lastCode("13800000402");
        // The typed code is chosen to differ from the one sent: if the backend sent 000000 the
        // test types 111111, and otherwise it types 000000.
        AppRun.type(forget, R.id.edtForgetPasswordCaptcha, "000000".equals(code) ? "111111" : "000000");
        AppRun.click(forget, R.id.tvForgetPasswordNext);
        AppRun.until(() -> forget.getString(R.string.forget_password_code_error).equals(AppRun.toast()));
        // After the refusal the captcha section is still visible, so the user stays on the code
        // step.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.llForgetPasswordInputCaptcha).getVisibility());
    }
}
