package tech.veldetor.meeting.ac.meeting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ZDebugTest {
    static void dump(String tag) {
        System.err.println("== " + tag + " CALLS " + MeetingRun.calls());
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            if (l.msg != null && (l.msg.toLowerCase().contains("net") || l.msg.contains("Toast") || l.msg.contains("toast"))) System.err.println("LOG " + l.tag + ": " + l.msg);
        }
        ShadowLog.reset();
    }
    @Test
    public void probe() {
        MeetingActivity meeting = MeetingRun.create("13800005099");
        dump("created");
        MeetingEngine.setNetLevel(5);
        android.view.ViewGroup c = meeting.findViewById(R.id.llMeetingToastContainer);
        for (int i = 0; i < 12; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); dump("t" + i + " n=" + c.getChildCount() + " vis=" + c.getVisibility() + " shown=" + c.isShown() + " [" + AppRun.texts(c) + "]" + (c.getChildCount() > 0 ? ((android.widget.TextView) c.findViewById(R.id.tvMeetingToastText)).getText() + " v=" + c.getChildAt(0).getVisibility() : "")); }
    }
}
