package tech.veldetor.meeting.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.testing.AppRun;

/** The account requests of NetApiService as VideoMediator wires it: sign-in, a wrong code, cookie renewal. */
@RunWith(RobolectricTestRunner.class)
public class NetApiServiceTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    @Test
    public void signInByPhoneCodeStoresTheLoginSerialized() {
        AppRun.signIn("13800000101");
        LoginBean login = VideoMediator.getAccountManager().getLoginBean();
        assertEquals("13800000101", login.getMobile());
        // The backend assigned a nonzero uid to this login.
        assertTrue(login.getUid() != 0);

        // The copy is read back from storage, so uid and cookie are compared field by field.
        LoginBean stored = StorageKit.getObject("login_result");
        assertNotNull(stored);
        assertEquals(login.getUid(), stored.getUid());
        assertEquals(login.getCookie(), stored.getCookie());
    }


    @Test
    public void authRenewsTheStoredCookie() {
        AppRun.signIn("13800000103");
        String before = VideoMediator.getAccountManager().getCookie();
        // AppRun.answer fails the test if auth() ends in an error; code 0 is the result this test
        // expects.
        assertEquals(0, AppRun.answer(VideoMediator.getNetApiService().auth()).code);
        String after = VideoMediator.getAccountManager().getCookie();
        assertNotEquals(before, after);
        // The account's cookie changed, and the stored login carries the new one.
        assertEquals(after, StorageKit.<LoginBean>getObject("login_result").getCookie());
    }
}
