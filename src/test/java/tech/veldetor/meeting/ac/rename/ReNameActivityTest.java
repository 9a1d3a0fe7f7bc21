/*
 * Checks renaming from the profile: a valid name reaches the server and the profile, while a blank
 * one is stopped on the form. serverName reads the name back through queryMyUserInfo, so the
 * assertions cover what the backend stored, not just what the screen shows.
 */
package tech.veldetor.meeting.ac.rename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.main.setting.SettingItemView;
import tech.veldetor.meeting.ac.personal.PersonalActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.testing.AppRun;

/** Change my display name from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ReNameActivityTest {

    /**
     * Reaches the rename screen by the user's route: sign in, Main, the account row, then the
     * profile's name row.
     */
    private ReNameActivity openRename(String mobile) {
        AppRun.signIn(mobile);
        MainActivity main = AppRun.open(MainActivity.class);
        AppRun.click(main, R.id.rlUserAccount);
        PersonalActivity profile = AppRun.next(main, PersonalActivity.class);
        AppRun.click(profile, R.id.llName);
        return AppRun.next(profile, ReNameActivity.class);
    }

    private static String serverName() {
        return AppRun.answer(VideoMediator.getNetApiService().queryMyUserInfo()).data.name;
    }

    @Test
    public void aNewNameIsSavedAndShownInTheProfile() {
        ReNameActivity screen = openRename("13800005001");
        AppRun.type(screen, R.id.edtReName, "Ann Lee");
        AppRun.click(screen, R.id.tvAction);
        // The rename screen finishing marks the save as done.
        AppRun.until(screen::isFinishing);
        assertEquals("Ann Lee", serverName());

        // A newly opened profile must show the saved name in its name row.
        PersonalActivity profile = AppRun.open(PersonalActivity.class);
        assertEquals("Ann Lee", ((SettingItemView) profile.findViewById(R.id.llName)).getSubText());
    }

    @Test
    public void anEmptyNameIsRefused() {
        ReNameActivity screen = openRename("13800005002");
        String before = serverName();
        // Two spaces count as an empty name. The action is disabled, and a click shows the
        // empty-name message, keeps the screen open and leaves the server's name unchanged.
        AppRun.type(screen, R.id.edtReName, "  ");
        assertFalse(screen.findViewById(R.id.tvAction).isEnabled());
        AppRun.click(screen, R.id.tvAction);
        assertEquals(screen.getString(R.string.rename_edit_name_null), AppRun.toast());
        assertFalse(screen.isFinishing());
        assertEquals(before, serverName());
    }
}
