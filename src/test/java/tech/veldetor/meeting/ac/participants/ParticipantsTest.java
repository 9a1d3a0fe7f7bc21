/*
 * Checks the participant list screen: who it shows, the host's controls over another participant,
 * locking, the host role and raised hands. Each test creates a meeting, lets Bob join and opens
 * the list from the toolbar through MeetingRun.next. Actions go through rows, the sheet a row
 * opens and confirm dialogs. Results are read both from the stub engine's member records and from
 * the list's rows and labels.
 */
package tech.veldetor.meeting.ac.participants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.ac.meeting.MeetingRun;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/** The participant list, the host's controls over another participant, hands. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest {

    /**
     * Bob's uid in the stub engine, shared by every test.
     */
    private static final long BOB = 30101;

    @After
    public void tearDown() {
        MeetingRun.close();
    }

    /** Creates a meeting, lets Bob in and opens the list from the toolbar. */
    private ParticipantsActivity listWithBob(String mobile) {
        MeetingActivity meeting = MeetingRun.create(mobile);
        // participantJoin returns false when a join is refused, as the lock test shows, so this
        // insists that Bob actually got in.
        assertTrue(MeetingEngine.participantJoin(BOB, "Bob"));
        AppRun.settle();
        AppRun.click(meeting, R.id.rlDisplayMembers);
        // The members button starts the list screen; next builds it, and close() destroys it
        // later.
        return MeetingRun.next(meeting, ParticipantsActivity.class);
    }

    private static View row(ParticipantsActivity list, long uid) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Only rows the RecyclerView has laid out are its children, and each row's tag is the
        // MeetingUserInfo it shows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((MeetingUserInfo) row.getTag()).getUserId() == uid) {
                return row;
            }
        }
        // The message lists every row's text, so it is easy to see which uid is missing.
        throw new AssertionError("no row for " + uid + " in " + AppRun.texts(rows));
    }

    /** Taps a participant's row and then the item of the sheet that opened. */
    private static void sheetItem(ParticipantsActivity list, long uid, int label) {
        row(list, uid).findViewById(R.id.rlItem).performClick();
        AppRun.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, list.getString(label), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one item must carry the label; otherwise the message lists all of the sheet's
        // texts.
        assertEquals(AppRun.texts(sheet.getWindow().getDecorView()), 1, found.size());
        found.get(0).performClick();
        AppRun.settle();
    }

    /** Presses the confirming button of the dialog that is showing. */
    private static void confirm() {
        // Every confirm dialog in these tests has its accepting button as btnRight.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        AppRun.settle();
    }

    @Test
    public void listShowsEveryoneInTheMeeting() {
        ParticipantsActivity list = listWithBob("13800005101");
        String rows = AppRun.texts(list.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("Bob"));
        // row throws when nothing matches, so this checks that this device is listed too.
        row(list, MeetingEngine.selfUid());
        // The host's title counts the participants: 2 here, this device and Bob.
        assertEquals(list.getString(R.string.participants_manage_participant, 2), AppRun.text(list, R.id.tvTitle));

        MeetingEngine.participantLeave(BOB);
        AppRun.settle();
        assertFalse(AppRun.texts(list.findViewById(R.id.recyclerView)).contains("Bob"));
    }

    @Test
    public void hostMutesEveryoneAndLiftsIt() {
        ParticipantsActivity list = listWithBob("13800005102");
        AppRun.click(list, R.id.tvAllMute);
        confirm();
        // Confirming the mute-all leaves the stub at state 2, Bob's mic closed and the button
        // selected.
        assertEquals(2, MeetingEngine.muteAllState());
        assertFalse(MeetingEngine.member(BOB).micOpen);
        assertTrue(list.findViewById(R.id.tvAllMute).isSelected());

        // Lifting it needs no confirm dialog and takes the state back to 0.
        AppRun.click(list, R.id.tvCancelAllMute);
        assertEquals(0, MeetingEngine.muteAllState());
    }

    @Test
    public void hostTurnsOffAParticipantsMicAndCamera() {
        ParticipantsActivity list = listWithBob("13800005103");
        sheetItem(list, BOB, R.string.participants_mute);
        assertFalse(MeetingEngine.member(BOB).micOpen);
        ImageView micIcon = row(list, BOB).findViewById(R.id.ivParticipantMicStatus);
        // The row's mic icon follows the engine and switches to the closed icon.
        assertEquals(R.drawable.participate_mic_close_icon, Shadows.shadowOf(micIcon.getDrawable()).getCreatedFromResId());

        sheetItem(list, BOB, R.string.participants_close_camera);
        assertFalse(MeetingEngine.member(BOB).cameraOpen);
    }

    @Test
    public void hostMakesAParticipantSpeaker() {
        ParticipantsActivity list = listWithBob("13800005104");
        sheetItem(list, BOB, R.string.participants_set_speaker);
        assertTrue(MeetingEngine.member(BOB).speaker);
        assertEquals(View.VISIBLE, row(list, BOB).findViewById(R.id.ivSpeaker).getVisibility());
    }

    @Test
    public void hostHandsOverTheHostRoleAndTakesItBack() {
        ParticipantsActivity list = listWithBob("13800005105");
        sheetItem(list, BOB, R.string.participants_set_admin);
        // Handing over the host role asks for confirmation first.
        confirm();
        assertEquals(MeetingEngine.ROLE_ADMIN, MeetingEngine.member(BOB).role);
        assertEquals(MeetingEngine.ROLE_NORMAL, MeetingEngine.member(MeetingEngine.selfUid()).role);
        // Without the host role, the title switches from the managing form to the plain
        // participant form, still counting 2.
        assertEquals(list.getString(R.string.participants_participant, 2), AppRun.text(list, R.id.tvTitle));

        // the meeting's creator can take the role back
        AppRun.click(list, R.id.tvGetMasterPermission);
        assertEquals(MeetingEngine.ROLE_ADMIN, MeetingEngine.member(MeetingEngine.selfUid()).role);
        assertEquals(MeetingEngine.ROLE_NORMAL, MeetingEngine.member(BOB).role);
    }

    @Test
    public void hostRemovesAParticipant() {
        ParticipantsActivity list = listWithBob("13800005106");
        sheetItem(list, BOB, R.string.participants_remove);
        confirm();
        assertNull(MeetingEngine.member(BOB));
        assertFalse(AppRun.texts(list.findViewById(R.id.recyclerView)).contains("Bob"));
    }

    @Test
    public void hostLocksAndUnlocksTheMeeting() {
        ParticipantsActivity list = listWithBob("13800005107");
        AppRun.click(list, R.id.tvAction);
        assertTrue(MeetingEngine.isLocked());
        // A locked meeting turns away a new join, and the button then offers to unlock.
        assertFalse(MeetingEngine.participantJoin(30102, "Dan"));
        assertEquals(list.getString(R.string.participants_unlock_meeting), AppRun.text(list, R.id.tvAction));

        AppRun.click(list, R.id.tvAction);
        assertFalse(MeetingEngine.isLocked());
        assertEquals(list.getString(R.string.participants_lock_meeting), AppRun.text(list, R.id.tvAction));
    }

    @Test
    public void hostSeesARaisedHandAndLowersIt() {
        ParticipantsActivity list = listWithBob("13800005108");
        MeetingEngine.participantRaiseHand(BOB);
        AppRun.settle();
        assertEquals(View.VISIBLE, row(list, BOB).findViewById(R.id.ivHand).getVisibility());

        // the host answers through /vmt/hand/approve; the servers push the answer back
        row(list, BOB).findViewById(R.id.rlItem).performClick();
        AppRun.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The sheet item is found by the same text that the hand button shows while a hand is up.
        sheet.getWindow().getDecorView().findViewsWithText(found, "取消举手", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Because the answer comes back by push, the stub's hand action of 4 and the hidden hand
        // icon are waited for rather than asserted at once.
        AppRun.until(() -> MeetingEngine.member(BOB).handAction == 4);
        AppRun.until(() -> row(list, BOB).findViewById(R.id.ivHand).getVisibility() == View.GONE);
    }

    @Test
    public void participantRaisesAHandTheHostCanSee() {
        ParticipantsActivity list = listWithBob("13800005109");
        // Bob takes the host role; this device is an ordinary participant now
        MeetingEngine.operate(BOB, BOB, MeetingEngine.CMD_SET_ADMIN, MeetingEngine.ROLE_ADMIN);
        AppRun.settle();
        TextView hand = list.findViewById(R.id.tvHand);
        // As an ordinary participant, this device gets a hand button, labelled for raising before
        // any tap.
        assertEquals("举手", hand.getText().toString());

        AppRun.click(list, R.id.tvHand);
        // The raise is recorded as hand action 1, and then the button label and this device's own
        // row catch up.
        AppRun.until(() -> MeetingEngine.member(MeetingEngine.selfUid()).handAction == 1);
        AppRun.until(() -> "取消举手".equals(hand.getText().toString()));
        AppRun.until(() -> row(list, MeetingEngine.selfUid()).findViewById(R.id.ivHand).getVisibility() == View.VISIBLE);
    }
}
