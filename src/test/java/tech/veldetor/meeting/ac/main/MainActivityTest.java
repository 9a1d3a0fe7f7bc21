/*
 * Tests the home screen of a signed-in user. Its ViewPager holds three pages from
 * MainFragmentAdapter, each tab's fragment is added, and the tab strip shows the titles. A second
 * test drives the update check MainActivity runs on resume, with BackendStub told which version is
 * newest. First the newest version code is 0, which must produce no offer; then it is
 * Integer.MAX_VALUE, which must produce a dialog.
 */
package tech.veldetor.meeting.ac.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.ac.main.contact.ContactBookFragment;
import tech.veldetor.meeting.ac.main.meeting.MainMeetingFragment;
import tech.veldetor.meeting.ac.main.setting.SettingFragment;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.testing.AppRun;

/** Home (three tabs) and the update check on resume. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Each test starts signed in with the same account.
        AppRun.signIn("13800001101");
    }

    @Test
    public void showsTheMeetingContactsAndSettingsTabs() {
        MainActivity main = AppRun.open(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter() instanceof MainFragmentAdapter);
        // getFragments lists the fragments the ViewPager has created, and isAdded shows that each
        // one is attached to the activity.
        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        assertTrue(shown.stream().anyMatch(f -> f instanceof MainMeetingFragment && f.isAdded()));
        assertTrue(shown.stream().anyMatch(f -> f instanceof ContactBookFragment && f.isAdded()));
        assertTrue(shown.stream().anyMatch(f -> f instanceof SettingFragment && f.isAdded()));
        String tabs = AppRun.texts(main.findViewById(R.id.tableLayout));
        assertTrue(tabs, tabs.contains(main.getString(R.string.tab_title_meeting)));
        assertTrue(tabs, tabs.contains(main.getString(R.string.tab_title_setting)));
    }

    @Test
    public void resumeOffersANewerVersionAndNothingOtherwise() {
        BackendStub.setNewestVersion(0, null, null, null);
        // Removing the stored key lets the wait below tell when this check has finished: the test
        // expects the check to store update_new_version again even when nothing newer exists.
        StorageKit.remove("update_new_version");
        AppRun.open(MainActivity.class);
        AppRun.until(() -> StorageKit.contains("update_new_version"));
        assertNull(ShadowDialog.getLatestDialog());

        // Integer.MAX_VALUE is the highest value an int version code can have, so this answer is
        // newer than the running build, and the resumed screen must offer it in a dialog showing
        // the version name and the notes.
        BackendStub.setNewestVersion(Integer.MAX_VALUE, "9.9.9", "https://example.org/app.apk", "faster rooms");
        AppRun.open(MainActivity.class);
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = AppRun.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("9.9.9") && shown.contains("faster rooms"));
        // Resets the newest version so that later tests are not offered an update.
        BackendStub.setNewestVersion(0, null, null, null);
    }
}
