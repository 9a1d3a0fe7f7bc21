/*
 * Exercises the tenant-admin sub-room screens against the backend: listing rooms, creating one
 * with a name, password and chosen admin, then renaming it, changing its password, joining it and
 * removing its admin from the detail screen. setUp makes the owner a tenant admin, adds a second
 * member so the admin chooser has someone to pick, and keeps that member's uid for comparison.
 * Results are checked both on screen and in the backend's stored room, which is found by the code
 * shown in a list row.
 */
package tech.veldetor.meeting.ac.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendStub;
import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.net.NetApiService;
import tech.veldetor.meeting.testing.AppRun;

/** A tenant admin lists rooms, creates a sub-room with an admin and a password, then edits it. */
@RunWith(RobolectricTestRunner.class)
public class AliasAdminTest {

    private static final String OWNER = "13800003101";
    private static final String MEMBER = "13800003102";

    private long mMemberUid;

    @Before
    public void setUp() {
        AppRun.signIn(OWNER);
        NetApiService api = VideoMediator.getNetApiService();
        // Tenant creation is guarded by isTenantAdmin, so a later setUp does not add a second
        // tenant or member; the owner then signs in again so the screens read an account that
        // includes the new tenant.
        if (!VideoMediator.getAccountManager().isTenantAdmin()) {
            // The enterprise with one more member, so the admin chooser has users to offer.
            AppRun.answer(api.addTenant("Rooms", 1));
            AppRun.answer(api.addTenantUser(MEMBER, null));
            AppRun.signIn(OWNER);
        }
        mMemberUid = AppRun.answer(api.queryUserByMobile(MEMBER)).data.id;
    }

    @Test
    public void createsASubRoomWithAnAdminAndAPassword() {
        AliasManageActivity manage = AppRun.open(AliasManageActivity.class);
        // The group row's add button is laid out hidden (GONE); its listener is what opens the form.
        AppRun.row(manage.findViewById(R.id.rvAlias), OWNER).findViewById(R.id.ivAliasAdd).performClick();
        AliasCreateActivity create = AppRun.next(manage, AliasCreateActivity.class);

        // Creating with the name still empty is refused with a toast, and the form stays open.
        AppRun.click(create, R.id.tvSubMeetingRoomCreate);
        assertEquals("会议名称不能为空", AppRun.toast());
        assertFalse(create.isFinishing());

        AppRun.type(create, R.id.etSubMeetingRoomNameEdit, "Board room");
        AppRun.type(create, R.id.etSubMeetingRoomPassword, "2468");
        AppRun.click(create, R.id.rlSubMeetingRoomAdmin);
        AdminChooseActivity chooser = AppRun.next(create, AdminChooseActivity.class);
        // The owner's row is looked up first, showing that the unfiltered list includes the owner
        // before the search narrows it.
        AppRun.row(chooser.findViewById(R.id.rvUser), OWNER);
        AppRun.click(chooser, R.id.llSearchAdmin);
        // Searching by the last six of the member's eleven digits filters the list down so it
        // keeps the member and drops the owner, as the assertion after the click checks.
        AppRun.type(chooser, R.id.etSearch, MEMBER.substring(5));
        AppRun.row(chooser.findViewById(R.id.rvUser), MEMBER).performClick();
        assertFalse(AppRun.texts(chooser.findViewById(R.id.rvUser)).contains(OWNER));
        View save = AppRun.withText(chooser.findViewById(R.id.titleBar), chooser.getString(R.string.save));
        assertNotNull(save);
        save.performClick();
        assertTrue(chooser.isFinishing());
        // The chooser's result intent is delivered to the create screen through its shadow, so the
        // create screen sees the selected admin as if the chooser had returned normally.
        Shadows.shadowOf(create).receiveResult(chooser.getIntent(), Activity.RESULT_OK,
                Shadows.shadowOf(chooser).getResultIntent());
        AppRun.settle();

        AppRun.click(create, R.id.tvSubMeetingRoomCreate);
        AppRun.until(create::isFinishing);
        assertEquals("创建成功", AppRun.toast());
        // A fresh list screen is opened to read the new room's code from its row; that code
        // fetches the stored room, whose name, password and admin uid are compared with what was
        // entered.
        View created = AppRun.row(AppRun.open(AliasManageActivity.class).findViewById(R.id.rvAlias), "Board room");
        BackendStub.Room room = BackendStub.room(((TextView) created.findViewById(R.id.tvAliasCode)).getText().toString());
        assertEquals("Board room", room.name);
        assertEquals("2468", room.password);
        assertEquals(mMemberUid, room.adminUid);
    }

    @Test
    public void theDetailShowsTheRoomAndRenamesItChangesItsPasswordAndJoinsIt() {
        NetApiService api = VideoMediator.getNetApiService();
        long mainId = AppRun.answer(api.queryAlias(OWNER)).data.id;
        // The room is set up through the API, with zero and null for the remaining createAlias
        // arguments, so the test starts at the detail screen with a known name and password.
        String code = AppRun.answer(api.createAlias(mainId, "Lab", 0, null)).data.code;
        long aid = AppRun.answer(api.queryAlias(code)).data.id;
        AppRun.answer(api.changeAliasPassword(aid, "1357"));

        AliasManageActivity manage = AppRun.open(AliasManageActivity.class);
        AppRun.row(manage.findViewById(R.id.rvAlias), code).performClick();
        // Held by its controller, so it can be stopped and resumed under the screens it opens.
        ActivityController<AliasDetailActivity> shown = Robolectric.buildActivity(AliasDetailActivity.class,
                Shadows.shadowOf(manage).getNextStartedActivity()).setup();
        AliasDetailActivity detail = shown.get();
        // Waiting on the password field means the detail has finished loading before its name and
        // admin are read.
        AppRun.until(() -> "1357".equals(AppRun.text(detail, R.id.tvSubMeetingRoomPassword)));
        assertEquals("Lab", AppRun.text(detail, R.id.tvSubMeetingRoomName));
        assertEquals(OWNER, AppRun.text(detail, R.id.tvSubMeetingRoomAdminName));

        AppRun.click(detail, R.id.rlSubMeetingRoomNameEdit);
        AliasRenameActivity rename = AppRun.next(detail, AliasRenameActivity.class);
        AppRun.type(rename, R.id.etSubMeetingRoomName, "Lab 2!");
        // A name containing a space and punctuation keeps the action disabled; typing the name
        // without them enables it.
        assertFalse("a name with punctuation cannot be saved", rename.findViewById(R.id.tvAction).isEnabled());
        AppRun.type(rename, R.id.etSubMeetingRoomName, "Lab2");
        assertTrue(rename.findViewById(R.id.tvAction).isEnabled());
        AppRun.click(rename, R.id.tvAction);
        AppRun.until(rename::isFinishing);
        assertEquals("Lab2", BackendStub.room(code).name);
        // The detail goes through stop and restart as it would while hidden behind the rename
        // screen, and the wait then sees the new name once it is back in front.
        shown.pause().stop().restart().start().resume();
        AppRun.until(() -> "Lab2".equals(AppRun.text(detail, R.id.tvSubMeetingRoomName)));

        AppRun.click(detail, R.id.rlSubMeetingRoomPassword);
        AliasChangePasswordActivity password = AppRun.next(detail, AliasChangePasswordActivity.class);
        // A two-digit entry leaves the action disabled; four digits enable it.
        AppRun.type(password, R.id.etSubMeetingRoomPassword, "12");
        assertFalse("three digits are too short", password.findViewById(R.id.tvAction).isEnabled());
        AppRun.type(password, R.id.etSubMeetingRoomPassword, "9753");
        AppRun.click(password, R.id.tvAction);
        AppRun.until(password::isFinishing);
        assertEquals("9753", BackendStub.room(code).password);
        shown.pause().stop().restart().start().resume();
        AppRun.until(() -> "9753".equals(AppRun.text(detail, R.id.tvSubMeetingRoomPassword)));

        // Camera and microphone permissions are granted so that the join from the detail is not
        // held up by a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.click(detail, R.id.tvSubMeetingRoomJoin);
        AppRun.until(() -> code.equals(MeetingEngine.currentMeetingCode()));
        AppRun.until(() -> MeetingActivity.class.getName().equals(AppRun.started(detail)));
    }

    @Test
    public void theDetailRemovesTheRoomsAdmin() {
        NetApiService api = VideoMediator.getNetApiService();
        long mainId = AppRun.answer(api.queryAlias(OWNER)).data.id;
        String code = AppRun.answer(api.createAlias(mainId, "Desk", 0, null)).data.code;

        AliasManageActivity manage = AppRun.open(AliasManageActivity.class);
        AppRun.row(manage.findViewById(R.id.rvAlias), code).performClick();
        ActivityController<AliasDetailActivity> shown = Robolectric.buildActivity(AliasDetailActivity.class,
                Shadows.shadowOf(manage).getNextStartedActivity()).setup();
        AliasDetailActivity detail = shown.get();
        AppRun.until(() -> OWNER.equals(AppRun.text(detail, R.id.tvSubMeetingRoomAdminName)));
        AppRun.click(detail, R.id.rlSubMeetingRoomAdmin);
        AdminChooseActivity chooser = AppRun.next(detail, AdminChooseActivity.class);
        // Ticking the delete option and saving clears the admin: the backend stores uid 0, and the
        // detail shows an empty admin name after it comes back to the foreground.
        AppRun.click(chooser, R.id.cbDeleteAdmin);
        AppRun.withText(chooser.findViewById(R.id.titleBar), chooser.getString(R.string.save)).performClick();
        AppRun.until(chooser::isFinishing);
        assertEquals("保存成功", AppRun.toast());
        assertEquals(0, BackendStub.room(code).adminUid);
        shown.pause().stop().restart().start().resume();
        AppRun.until(() -> AppRun.text(detail, R.id.tvSubMeetingRoomAdminName).isEmpty());
    }
}
