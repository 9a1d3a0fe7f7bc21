/*
 * Tests the Settings tab of MainActivity, which is opened signed in before each test. flip taps
 * the switch inside a setting row and settles, and the mic and camera test checks that each tap
 * inverts the stored default, whatever it was. The pay test first sees the missing-WeChat toast.
 * It then feeds a WeChat pay callback link to IntentDispatcher while RxJava's computation time
 * runs on a TestScheduler. It advances that clock until the failed order query is logged, and
 * checks that no ResponseBean reached EventBus.
 */
package tech.veldetor.meeting.ac.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.main.setting.detail.AboutUsActivity;
import tech.veldetor.meeting.ac.splash.IntentDispatcher;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.device.DeviceSwitch;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.testing.AppRun;

/** Default mic/camera, night mode, pay and about us on the Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private MainActivity mMain;

    @Before
    public void setUp() {
        AppRun.signIn("13800005101");
        mMain = AppRun.open(MainActivity.class);
    }

    private void flip(int row) {
        // Each setting row contains its own sbSettingItemSwitch, so the switch is looked up inside
        // the given row.
        mMain.findViewById(row).findViewById(R.id.sbSettingItemSwitch).performClick();
        AppRun.settle();
    }

    @Test
    public void micAndCameraSwitchesStoreTheDefaultsAJoinStartsWith() {
        // The starting values are read first so that the test holds for either stored default.
        boolean mic = DeviceSwitch.isMicDefaultOpen();
        boolean camera = DeviceSwitch.isCameraDefaultOpen();
        flip(R.id.siMicMeeting);
        flip(R.id.siVideoMeeting);
        assertEquals(!mic, DeviceSwitch.isMicDefaultOpen());
        assertEquals(!camera, DeviceSwitch.isCameraDefaultOpen());
        // night mode is a debug-mode switch; this build runs without debug mode
        assertEquals(View.GONE, mMain.findViewById(R.id.siNightMode).getVisibility());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        AppRun.click(mMain, R.id.rlAboutUs);
        AboutUsActivity about = AppRun.next(mMain, AboutUsActivity.class);
        assertTrue(AppRun.text(about, R.id.tvAboutVersion).contains("3.6.7"));
    }

    @Test
    public void payAsksForWeChatAndAPaymentCallbackLeavesTheUserUnpaid() {
        AppRun.click(mMain, R.id.llPay);
        assertEquals(mMain.getString(R.string.need_wechat_app), AppRun.toast());

        // the order query retries 5 times at 5..25 s: let that time pass at once
        TestScheduler clock = new TestScheduler();
        // Replaces the computation scheduler before the callback link opens, so the query's delays
        // are scheduled on the TestScheduler and run only when it is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        List<Object> posted = new ArrayList<>();
        // Collects every ResponseBean posted on the default EventBus while the callback is
        // handled.
        Object listener = new Object() {
            @Subscribe
            public void onEvent(ResponseBean<?> bean) {
                posted.add(bean);
            }
        };
        EventBus.getDefault().register(listener);
        try {
            IntentDispatcher link = AppRun.open(IntentDispatcher.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("somo://wxpaycallback?client_order=T2-order-1")));
            // IntentDispatcher is already finishing right after it opens with the link.
            assertTrue(link.isFinishing());
            AppRun.until(() -> {
                // Each poll moves the clock forward by 5 s, so the queries spaced from 5 to 25 s
                // run within a few polls.
                clock.advanceTimeBy(5, TimeUnit.SECONDS);
                return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("支付失败[code=2008]"));
            });
            assertTrue(posted.isEmpty());
        } finally {
            // Unregistering and resetting in finally means a failed assertion does not leave the
            // listener or the TestScheduler in place for later tests.
            EventBus.getDefault().unregister(listener);
            RxJavaPlugins.reset();
        }
    }
}
