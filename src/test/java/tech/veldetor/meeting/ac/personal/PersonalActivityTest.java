/*
 * Checks the profile screen that the Settings tab opens. Its SettingItemView rows are compared
 * against the signed-in LoginBean, and the log-out confirmation is exercised. openProfile reaches
 * the screen through the same taps a user makes, so both tests also cover the route from
 * MainActivity.
 */
package tech.veldetor.meeting.ac.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.main.setting.SettingItemView;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.testing.AppRun;

/** My profile with its paid status, and log out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    /** Signs in and opens the profile from the Settings tab, as a user would. */
    private PersonalActivity openProfile(String mobile) {
        AppRun.signIn(mobile);
        MainActivity main = AppRun.open(MainActivity.class);
        AppRun.click(main, R.id.rlUserAccount);
        return AppRun.next(main, PersonalActivity.class);
    }

    /**
     * Returns the secondary text of a profile row; the cast requires the id to belong to a
     * SettingItemView.
     */
    private static String sub(PersonalActivity screen, int id) {
        return ((SettingItemView) screen.findViewById(id)).getSubText();
    }

    @Test
    public void showsMyAccountAndThatIHaveNotPaid() {
        PersonalActivity screen = openProfile("13800004801");
        LoginBean login = VideoMediator.getAccountManager().getLoginBean();
        // The meeting-account row shows the numeric uid as a string, and the phone row shows the
        // number used to sign in.
        assertEquals(String.valueOf(login.getUid()), sub(screen, R.id.llMeetingAccount));
        assertEquals("13800004801", sub(screen, R.id.llPhoneNum));
        assertEquals(login.getAccount(), sub(screen, R.id.llAccount));
        String unpaid = screen.getString(R.string.personal_activity_not_paid);
        // The paid status is waited for rather than asserted at once. For an unpaid account, the
        // validity row stays hidden.
        AppRun.until(() -> unpaid.equals(sub(screen, R.id.llAccountStatus)));
        assertEquals(View.GONE, screen.findViewById(R.id.rlValidity).getVisibility());
    }

    @Test
    public void logOutClearsTheLoginAndOpensSignIn() {
        PersonalActivity screen = openProfile("13800000901");
        AppRun.click(screen, R.id.tvLogout);
        // Log out opens a dialog, and its confirm item is found by the quit-login text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View confirm = AppRun.withText(sheet.getWindow().getDecorView(), screen.getString(R.string.personal_activity_quit_login));
        assertNotNull(confirm);
        confirm.performClick();
        // After confirming, the screen starts AuthLoginActivity and the account manager no longer
        // reports a login.
        AppRun.settle();
        assertEquals(AuthLoginActivity.class.getName(), AppRun.started(screen));
        assertFalse(VideoMediator.getAccountManager().isLogin());
    }
}
