/*
 * Tests the Meeting tab's room list and the order it uses. The first test asks the backend for the
 * signed-in user's main room code and waits until a list row shows it. It then opens the room's
 * AliasDetailActivity and copies the code to the clipboard. The second test sorts two
 * AliasItemBean objects directly with AdminComparator. row lays the RecyclerView out by hand and
 * returns the first child whose texts contain the code.
 */
package tech.veldetor.meeting.ac.main.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AliasDetailActivity;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.testing.AppRun;

/** The Meeting tab lists my rooms from /vmt/alias/list; a room's code can be copied. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRoomListTest {

    @Test
    public void listsMyMainRoomAndCopiesItsCode() {
        AppRun.signIn("13800001501");
        // every user has a main room; the backend finds it by the owner's mobile number
        String code = AppRun.answer(VideoMediator.getNetApiService().queryAlias("13800001501")).data.code;
        MainActivity main = AppRun.open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rvMeeting);
        // The list fills asynchronously, and row lays the list out again on each poll, so the wait
        // sees rows bound after later loads.
        AppRun.until(() -> row(list, code) != null);

        row(list, code).performClick();
        AppRun.settle();
        AliasDetailActivity detail = AppRun.next(main, AliasDetailActivity.class);
        assertEquals(code, AppRun.text(detail, R.id.tvSubMeetingRoomCode).replace(" ", ""));
        AppRun.click(detail, R.id.tvSubMeetingRoomCodeCopy);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from item 0 of the clipboard's primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aRoomJoinedLaterIsListedFirstEvenAMonthApart() {
        long now = System.currentTimeMillis();
        AliasItemBean older = new AliasItemBean();
        // Thirty days in milliseconds is 2,592,000,000, which is above Integer.MAX_VALUE of
        // 2,147,483,647; the 30L keeps the product in long arithmetic so it does not overflow.
        older.lastJoinTime = now - 30L * 24 * 60 * 60 * 1000;
        AliasItemBean recent = new AliasItemBean();
        recent.lastJoinTime = now;
        List<AliasItemBean> rooms = new ArrayList<>(Arrays.asList(older, recent));
        // the order MainMeetingPresenter gives the list
        Collections.sort(rooms, new AliasItemBean.AdminComparator(0));
        // The room joined at now must sort before the one joined 30 days earlier.
        assertSame(recent, rooms.get(0));
    }

    /** The list row that shows this room code, or null. */
    private static View row(RecyclerView list, String code) {
        // Measures and lays out the list at a fixed 1080 by 4000 pixels so the RecyclerView
        // creates and binds its children; only rows that fit this height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppRun.texts(child).contains(code)) {
                return child;
            }
        }
        return null;
    }
}
