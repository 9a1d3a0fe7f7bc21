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
 * Job 7: WeChat sign-in. Without WeChat installed (the only answer the WeChat stand-in gives) the
 * screen shows its own failure message with the wrapper's code 3 and stays; there is no session.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /** The latest toast's text (a ToastKit toast ends in a line break). */
    private static String toast() {
        String text = AppRun.toast();
        return text == null ? null : text.trim();
    }

    @Test
    public void withoutWeChatTheScreenSaysSoAndStays() {
        AuthLoginActivity screen = AppRun.open(AuthLoginActivity.class);
        AppRun.click(screen, R.id.ivWeChatLogin);
        AppRun.until(() -> toast() != null);
        assertEquals("登录失败3", toast());
        assertNull(AppRun.started(screen));
        assertFalse(screen.isFinishing());
        assertFalse(VideoMediator.getAccountManager().isLogin());
    }
}
