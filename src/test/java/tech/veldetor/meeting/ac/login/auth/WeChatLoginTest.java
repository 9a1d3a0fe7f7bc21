package tech.veldetor.meeting.ac.login.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/**
 * WeChat sign-in. Without WeChat installed (the only answer the WeChat stand-in gives) the
 * screen shows its own failure message with the wrapper's code 3 and stays; there is no session.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void withoutWeChatTheScreenSaysSoAndStays() {
        AuthLoginActivity screen = AppRun.open(AuthLoginActivity.class);
        AppRun.click(screen, R.id.ivWeChatLogin);
        AppRun.until(() -> AppRun.toast() != null);
        assertEquals("登录失败3", AppRun.toast());
        assertNull(AppRun.started(screen));
        assertFalse(screen.isFinishing());
        assertFalse(VideoMediator.getAccountManager().isLogin());
    }
}
