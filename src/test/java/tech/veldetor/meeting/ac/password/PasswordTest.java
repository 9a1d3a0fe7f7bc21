/*
 * Drives the password screens in Robolectric and checks every outcome in two ways: by signing in
 * through SomoApp.onAppLogin, and by reading what StorageKit holds under login_password. Before
 * each test, setUp calls AppRun.backend and then AppRun.forgetStarts. Each test then uses its own
 * account number.
 */
package tech.veldetor.meeting.ac.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.SomoApp;
import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.personal.PersonalActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.EncryptKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.testing.AppRun;

/**
 * A first sign-in leads to setting a password, and Personal settings change it; either way
 * the account then signs in with it (SomoApp.onAppLogin).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        AppRun.backend();
        AppRun.forgetStarts();
    }

    /**
     * Only the response code is returned; the tests expect 0 after a successful password sign-in.
     */
    private static int signInWithPassword(String account, String password) {
        return AppRun.answer(SomoApp.onAppLogin(account, password)).code;
    }

    @Test
    public void aNewUserSetsAPasswordAfterTheFirstSignIn() {
        AuthLoginActivity auth = AppRun.open(AuthLoginActivity.class);
        AppRun.type(auth, R.id.edAuthAccount, "13800000301");
        AppRun.click(auth, R.id.tvAuthCode);
        // The verification code is read back from BackendStub for this account, so the test waits
        // until the tvAuthCode click has produced one before typing it.
        AppRun.until(() -> BackendStub.lastCode("13800000301") != null);
        AppRun.type(auth, R.id.edtAuthCode, BackendStub.lastCode("13800000301"));
        AppRun.click(auth, R.id.layoutLogin);
        // The test first waits for any start, then names SetupPasswordActivity in next; this
        // checks that a first sign-in goes to password setup rather than straight to Main.
        AppRun.until(() -> AppRun.started(auth) != null);
        SetupPasswordActivity setup = AppRun.next(auth, SetupPasswordActivity.class);

        AppRun.type(setup, R.id.edtPwd, "secret301");
        AppRun.type(setup, R.id.edtAgainPwd, "secret301");
        AppRun.click(setup, R.id.layoutReset);
        // Once both fields match, saving moves on to MainActivity.
        AppRun.until(() -> AppRun.started(setup) != null);
        assertEquals(MainActivity.class.getName(), AppRun.started(setup));
        assertEquals(0, signInWithPassword("13800000301", "secret301"));
        // the device keeps the password only in the form sent to the server, never as typed
        assertEquals(EncryptKit.buildPassword("secret301"), StorageKit.getString("login_password"));
    }

    /** The first change sets a password, the second replaces it (the form has no old-password field). */
    @Test
    public void personalSettingsChangeThePassword() {
        // The loop runs twice. The checks after it prove the second password replaced the first,
        // since only other302 is used to sign in.
        AppRun.signIn("13800000302");
        PersonalActivity personal = AppRun.open(PersonalActivity.class);
        for (String password : new String[] {"secret302", "other302"}) {
            AppRun.click(personal, R.id.llModifyPwd);
            ResetPasswordActivity reset = AppRun.next(personal, ResetPasswordActivity.class);

            AppRun.type(reset, R.id.edtPwd, password);
            AppRun.type(reset, R.id.edtAgainPwd, password);
            AppRun.click(reset, R.id.tvAction);
            // The reset screen finishing marks the change as saved, and the success toast is
            // checked on each pass.
            AppRun.until(reset::isFinishing);
            assertEquals(reset.getString(R.string.reset_password_success), AppRun.toast());
        }
        assertEquals(0, signInWithPassword("13800000302", "other302"));
        assertEquals(EncryptKit.buildPassword("other302"), StorageKit.getString("login_password"));
    }

    @Test
    public void emptyOrMismatchedPasswordsAreRefusedOnTheForm() {
        // The screen is opened directly with no sign-in, so both checks below happen on the form
        // alone.
        SetupPasswordActivity setup = AppRun.open(SetupPasswordActivity.class);
        // With both fields empty, the not-null message is shown.
        AppRun.click(setup, R.id.layoutReset);
        assertEquals(setup.getString(R.string.reset_password_not_null), AppRun.toast());

        AppRun.type(setup, R.id.edtPwd, "secret303");
        // Two different values get a different message from the empty case.
        AppRun.type(setup, R.id.edtAgainPwd, "secret304");
        AppRun.click(setup, R.id.layoutReset);
        assertEquals(setup.getString(R.string.reset_password_different), AppRun.toast());
        // Neither refusal starts another screen.
        assertNull(AppRun.started(setup));
    }
}
