/*
 * Tests the contact book tab of an enterprise admin. For each test, setUp creates an admin with a
 * new enterprise that holds one member and one meeting box. It keeps the member's number and both
 * user ids in fields, then signs the admin in again. contacts selects the contact page of
 * MainActivity's ViewPager and returns its fragment. The tests then find rows by text, open
 * LinkBookDetailActivity from them, and check each change against the backend's own answers
 * through NetApiService, not only on screen.
 */
package tech.veldetor.meeting.ac.main.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.main.link.detail.LinkBookDetailActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.net.NetApiService;
import tech.veldetor.meeting.testing.AppRun;

/** The enterprise's contact book, its search, and a contact's detail (rename a box, remove a member). */
@RunWith(RobolectricTestRunner.class)
public class ContactBookTest {

    /**
     * Counts setUp calls, and its value is appended to every number and name; the first call gives
     * admin 13800004201, member 13800004211 and box BOX-1.
     */
    private static int sRun;
    private String mMember;
    private long mMemberUid;
    private long mBoxUid;

    /** A new admin, with a member and a meeting box in the admin's new enterprise. */
    @Before
    public void setUp() {
        sRun++;
        String admin = "1380000420" + sRun;
        mMember = "1380000421" + sRun;
        NetApiService api = VideoMediator.getNetApiService();
        AppRun.signIn(admin);
        // The enterprise is created while the admin is signed in; the member is added through the
        // admin's session, and the box is added using the returned tenant id.
        int tenant = AppRun.answer(api.addTenant("Contacts" + sRun, 1)).data.id;
        mMemberUid = AppRun.answer(api.addTenantUser(mMember, null)).data.id;
        mBoxUid = BackendStub.addDevice(tenant, "BOX-" + sRun);
        // Signs in once more after the enterprise, member and box exist, so the session the
        // screens start from is taken with them in place.
        AppRun.signIn(admin);
    }

    /**
     * Switches the ViewPager to page 1, the contact book, and settles so the fragment has a view,
     * then returns that fragment; if none is found the test fails.
     */
    private static ContactBookFragment contacts(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(1);
        AppRun.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactBookFragment) {
                return (ContactBookFragment) f;
            }
        }
        throw new AssertionError("no contact book");
    }

    @Test
    public void listsTheEnterpriseMembersAndSearchesThem() {
        ContactBookFragment book = contacts(AppRun.open(MainActivity.class));
        View page = book.getView();
        AppRun.row(page.findViewById(R.id.recyclerView), mMember);
        AppRun.row(page.findViewById(R.id.recyclerView), "BOX-" + sRun);
        // The title carries a count of entries; this enterprise holds the admin, the member and
        // the box, and the test expects 3.
        assertEquals("通讯录(3)", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());

        // Opens the search and then types the member's number from index 6 on, for example "04211"
        // on the first run, which no box name contains; the result must show the member and no
        // box.
        page.findViewById(R.id.rl_search).performClick();
        AppRun.settle();
        ((TextView) page.findViewById(R.id.edtSearch)).setText(mMember.substring(6));
        RecyclerView found = page.findViewById(R.id.searchRecyclerView);
        AppRun.row(found, mMember);
        // Checks the whole result text, not just one row, for any box name.
        assertFalse(AppRun.texts(found).contains("BOX-"));
    }

    @Test
    public void renamesABoxAndRemovesAMember() {
        MainActivity main = AppRun.open(MainActivity.class);
        View page = contacts(main).getView();

        AppRun.row(page.findViewById(R.id.recyclerView), "BOX-" + sRun).performClick();
        LinkBookDetailActivity box = AppRun.next(main, LinkBookDetailActivity.class);
        // A box's detail screen shows the edit icon, while a member's, checked below, hides it.
        assertEquals("a box's name can be edited", View.VISIBLE, box.findViewById(R.id.ivEdit).getVisibility());
        AppRun.click(box, R.id.ivEdit);
        // An empty name is refused with the link_book_edit_name_null toast, which is checked right
        // after the save tap.
        AppRun.type(box, R.id.tvUserName, "");
        AppRun.click(box, R.id.ivSave);
        assertEquals(box.getString(R.string.link_book_edit_name_null), AppRun.toast());
        AppRun.type(box, R.id.tvUserName, "HallBox");
        AppRun.click(box, R.id.ivSave);
        AppRun.until(() -> box.getString(R.string.edit_success).equals(AppRun.toast()));
        // The new name is read back from the backend by the box's user id, not from the screen.
        assertEquals("HallBox", AppRun.answer(VideoMediator.getNetApiService().queryUserInfo(mBoxUid)).data.name);

        AppRun.row(page.findViewById(R.id.recyclerView), mMember).performClick();
        LinkBookDetailActivity member = AppRun.next(main, LinkBookDetailActivity.class);
        assertEquals(View.GONE, member.findViewById(R.id.ivEdit).getVisibility());
        AppRun.click(member, R.id.tvTenantUserRemove);
        // btnRight confirms the removal dialog, and the test then waits for the detail screen to
        // finish.
        ShadowDialog.getLatestDialog().findViewById(tech.veldetor.meeting.somoui.R.id.btnRight).performClick();
        AppRun.until(member::isFinishing);
        assertEquals("移除成功", AppRun.toast());
        // After the removal the backend reports the member's tenant as 0.
        assertEquals(0, AppRun.answer(VideoMediator.getNetApiService().queryUserInfo(mMemberUid)).data.tenant);
    }
}
