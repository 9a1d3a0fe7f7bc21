/*
 * Exercises the enterprise screens and the NetApiService calls behind them, checking results both
 * on screen and by reading the tenant back from the server. adminOfNewTenant creates a tenant
 * through the API instead of the UI, and the edit, member and invite tests start from it.
 * chooseInSheet drives the action sheet that lists R.array.tenant_scales. Across the tests, index
 * i of that array is stored as scale i + 1.
 */
package tech.veldetor.meeting.ac.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.tenant.create.CreateTenantActivity;
import tech.veldetor.meeting.ac.tenant.manage.TenantManageActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.net.NetApiService;
import tech.veldetor.meeting.net.bean.tenant.TenantItemBean;
import tech.veldetor.meeting.testing.AppRun;

/** Create an enterprise, edit or leave it, add a member; the invite-code API. */
@RunWith(RobolectricTestRunner.class)
public class TenantTest {

    private static NetApiService api() {
        return VideoMediator.getNetApiService();
    }

    /** Signs in as a new user who then has an enterprise of their own. */
    private static int adminOfNewTenant(String mobile, String name) {
        // Signs in again after addTenant, so the session in use begins after the account already
        // owns the tenant. The id returned comes from the addTenant response.
        AppRun.signIn(mobile);
        // The size argument 1 follows the i + 1 rule, so it corresponds to the first tenant_scales
        // entry.
        int tenant = AppRun.answer(api().addTenant(name, 1)).data.id;
        AppRun.signIn(mobile);
        return tenant;
    }

    @Test
    public void createsAnEnterpriseWithASizeAndTheCreatorBecomesItsAdmin() {
        AppRun.signIn("13800004401");
        CreateTenantActivity create = AppRun.open(CreateTenantActivity.class);
        AppRun.click(create, R.id.tvTenantCreate);
        // With an empty name, the literal prompt appears before any create request.
        assertEquals("请输入企业名称", AppRun.toast());

        AppRun.type(create, R.id.etTenantName, "Acme");
        // Index 3 of tenant_scales is picked, and the server must store it as scale 4.
        String size = create.getResources().getStringArray(R.array.tenant_scales)[3];
        AppRun.click(create, R.id.rlTenantScale);
        chooseInSheet(size);
        assertEquals(size, AppRun.text(create, R.id.tvTenantScale));
        AppRun.click(create, R.id.tvTenantCreate);
        // The success panel becoming visible marks the create request as done.
        AppRun.until(() -> create.findViewById(R.id.llTenantCreateSuccess).getVisibility() == View.VISIBLE);

        // The creator is the admin straight away, without signing in again.
        assertTrue(VideoMediator.getAccountManager().isTenantAdmin());
        TenantItemBean tenant = AppRun.answer(api().getTenant()).data;
        assertEquals("Acme", tenant.name);
        assertEquals(4, tenant.scale);
    }

    @Test
    public void theAdminRenamesTheEnterpriseAndChangesItsSize() {
        adminOfNewTenant("13800004501", "Works");
        TenantActivity screen = AppRun.open(TenantActivity.class);
        AppRun.until(() -> "Works".equals(AppRun.text(screen, R.id.etTenantName)));
        // The first tvAction tap begins editing; the later tap saves the changes.
        AppRun.click(screen, R.id.tvAction);

        // A space in the name disables saving and shows the input error at once.
        AppRun.type(screen, R.id.etTenantName, "Works 2");
        assertFalse("a space is not allowed in the name", screen.findViewById(R.id.tvAction).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvTenantInputError).getVisibility());
        AppRun.type(screen, R.id.etTenantName, "Works_2");
        // Index 1 of tenant_scales is stored as scale 2.
        String size = screen.getResources().getStringArray(R.array.tenant_scales)[1];
        AppRun.click(screen, R.id.rlTenantScale);
        chooseInSheet(size);
        AppRun.click(screen, R.id.tvAction);
        AppRun.until(() -> screen.getString(R.string.save_success).equals(AppRun.toast()));
        assertEquals("Works_2", AppRun.text(screen, R.id.etTenantName));
        assertEquals(size, AppRun.text(screen, R.id.tvTenantScale));

        TenantItemBean tenant = AppRun.answer(api().getTenant()).data;
        assertEquals("Works_2", tenant.name);
        assertEquals(2, tenant.scale);
    }

    @Test
    public void backFromABadNameLetsTheAdminEditAgain() {
        adminOfNewTenant("13800004502", "Forge");
        TenantActivity screen = AppRun.open(TenantActivity.class);
        AppRun.until(() -> "Forge".equals(AppRun.text(screen, R.id.etTenantName)));
        AppRun.click(screen, R.id.tvAction);
        AppRun.type(screen, R.id.etTenantName, "Forge 2");
        // Going back from an invalid name must leave the action enabled, so the admin can start
        // editing again.
        AppRun.click(screen, R.id.tvBack);
        assertTrue(screen.findViewById(R.id.tvAction).isEnabled());
    }

    @Test
    public void theAdminAddsAMemberByPhoneAndTheMemberCanLeave() {
        int tenant = adminOfNewTenant("13800004601", "Crew");
        TenantManageActivity manage = AppRun.open(TenantManageActivity.class);
        AppRun.click(manage, R.id.tvTenantAdd);
        // With both phone and email empty, adding is refused with a literal message.
        assertEquals("手机号和邮箱不能同时为空", AppRun.toast());

        AppRun.type(manage, R.id.etPhoneNum, "13800004602");
        AppRun.click(manage, R.id.tvTenantAdd);
        AppRun.until(() -> manage.findViewById(R.id.llTenantAddSuccess).getVisibility() == View.VISIBLE);
        // The member's tenant field now holds the admin's tenant id.
        assertEquals(tenant, AppRun.answer(api().queryUserByMobile("13800004602")).data.tenant);

        AppRun.signIn("13800004602");
        TenantActivity screen = AppRun.open(TenantActivity.class);
        // After switching to the member, the test waits for the leave button to appear.
        AppRun.until(() -> screen.findViewById(R.id.tvTenantUntied).getVisibility() == View.VISIBLE);
        AppRun.click(screen, R.id.tvTenantUntied);
        // The confirm dialog's right button performs the leave; its id comes from the somoui R
        // class, not the app's.
        ShadowDialog.getLatestDialog().findViewById(tech.veldetor.meeting.somoui.R.id.btnRight).performClick();
        AppRun.until(() -> screen.findViewById(R.id.llMyTenant_empty).getVisibility() == View.VISIBLE);
        // A tenant of 0 is what the tests see for a user with no enterprise, as also checked
        // before joining below.
        assertEquals(0, AppRun.answer(api().queryMyUserInfo()).data.tenant);
    }

    @Test
    public void anInviteCodeLetsAnotherUserJoin() {
        int tenant = adminOfNewTenant("13800004701", "Guild");
        // The invite code is fetched while the admin is signed in, then used by the second
        // account.
        String code = AppRun.answer(api().getTenantInviteCode(0)).data.code;
        AppRun.signIn("13800004702");
        assertEquals(0, AppRun.answer(api().queryMyUserInfo()).data.tenant);
        // Joining takes both the tenant id and the invite code.
        AppRun.answer(api().joinTenant(tenant, code));
        assertEquals(tenant, AppRun.answer(api().queryMyUserInfo()).data.tenant);
    }

    /** Taps the item with this text on the open action sheet. */
    private static void chooseInSheet(String item) {
        // Asserts the sheet is open before looking for the item, and afterwards that choosing an
        // item closed it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View view = AppRun.withText(sheet.getWindow().getDecorView(), item);
        view.performClick();
        AppRun.settle();
        assertFalse(sheet.isShowing());
    }
}
