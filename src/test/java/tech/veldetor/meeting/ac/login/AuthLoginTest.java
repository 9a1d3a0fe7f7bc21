/*
 * Signs in through AuthLoginActivity with a one-time code sent to a phone number or mail address,
 * read back from the backend's record of the last code for each account. signInWithCode requests
 * the code, types it, presses sign-in and waits for the next activity; a new phone user lands on
 * SetupPasswordActivity.
 */
package tech.veldetor.meeting.ac.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.password.SetupPasswordActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/** Sign in with a code sent by SMS or mail; a first-time user then sets a password. */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private AuthLoginActivity signInWithCode(String account) {
        AuthLoginActivity screen = AppRun.open(AuthLoginActivity.class);
        AppRun.type(screen, R.id.edAuthAccount, account);
        AppRun.click(screen, R.id.tvAuthCode);
        // The test waits until the backend has recorded a code for this account before reading it.
        AppRun.until(() -> BackendStub.lastCode(account) != null);
        AppRun.type(screen, R.id.edtAuthCode, BackendStub.lastCode(account));
        AppRun.click(screen, R.id.layoutLogin);
        AppRun.until(() -> AppRun.started(screen) != null);
        return screen;
    }

    @Test
    public void phoneCodeSignsInANewUserWhoThenSetsAPassword() {
        AuthLoginActivity screen = signInWithCode("13800000002");
        AppRun.next(screen, SetupPasswordActivity.class);
        assertEquals("13800000002", VideoMediator.getAccountManager().getLoginBean().getMobile());
    }

    @Test
    public void emailCodeSignsIn() {
        signInWithCode("ann@example.org");
        assertEquals("ann@example.org", VideoMediator.getAccountManager().getLoginBean().getEmail());
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheScreen() {
        AuthLoginActivity screen = AppRun.open(AuthLoginActivity.class);
        AppRun.type(screen, R.id.edAuthAccount, "13800000003");
        AppRun.click(screen, R.id.tvAuthCode);
        AppRun.until(() -> BackendStub.lastCode("13800000003") != null);
        // Same rule as in the forgot-password test: it types 111111 if the sent code is 000000 and
        // 000000 otherwise, so the entry never matches.
        AppRun.type(screen, R.id.edtAuthCode, "000000".equals(BackendStub.lastCode("13800000003")) ? "111111" : "000000");
        AppRun.click(screen, R.id.layoutLogin);
        AppRun.settle();
        assertNull(AppRun.started(screen));
        // Passes if no one is signed in or the signed-in account has another mobile, so a login by
        // a different account does not fail the test.
        assertFalse(VideoMediator.getAccountManager().isLogin()
                && "13800000003".equals(VideoMediator.getAccountManager().getLoginBean().getMobile()));
    }
}
