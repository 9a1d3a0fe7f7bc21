package tech.veldetor.meeting.ac.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.SomoApp;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.main.MainActivity;
import tech.veldetor.meeting.ac.meeting.phone.PhoneListenService;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.testing.AppRun;

/** Gets a signed-in user into a meeting the way the app does: creating one, or joining a room by its code. */
public final class MeetingRun {

    /** The phone service the system bound for the meeting screen. */
    public static PhoneListenService phone;
    private static ActivityController<MeetingActivity> sScreen;
    private static ActivityController<Activity> sHost;
    private static int sCallsBefore;
    private static final List<ActivityController<?>> sOthers = new ArrayList<>();
    private static ServiceController<PhoneListenService> sPhone;

    private MeetingRun() {
    }

    /**
     * Signs in, grants camera and microphone, creates a meeting through SomoApp.createSession (as
     * MainMeetingPresenter.startCreateTask does) and opens the screen the engine's answer started.
     */
    public static MeetingActivity create(String mobile) {
        return enter(mobile, Activity.class, host -> SomoApp.createSession(host, true, true,
                AppConfig.getAppUid(), AppConfig.getAppName()));
    }

    /** Signs in, opens the home screen and creates a meeting with the Meeting tab's first item. */
    public static MeetingActivity createFromMain(String mobile) {
        return enter(mobile, MainActivity.class, host -> {
            RecyclerView menu = host.findViewById(tech.veldetor.meeting.app.R.id.rvMeeting);
            menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        });
    }

    /** The home screen behind the meeting, when the meeting was made there. */
    public static MainActivity main() {
        return (MainActivity) sHost.get();
    }

    /**
     * Signs in, gives the user's own room (the backend's main room of this number) a password and
     * joins it through SomoApp.joinSession, as a join by code does; returns the opened screen.
     */
    public static MeetingActivity joinOwnRoom(String mobile, String password) {
        return enter(mobile, Activity.class, host -> {
            AliasItemBean room = AppRun.answer(VideoMediator.getNetApiService().queryAlias(mobile)).data;
            AppRun.answer(VideoMediator.getNetApiService().changeAliasPassword(room.id, password));
            SomoApp.joinSession(host, room.code, password, true, true,
                    AppConfig.getAppUid(), AppConfig.getAppName(), null);
        });
    }

    @SuppressWarnings("unchecked")
    private static MeetingActivity enter(String mobile, Class<? extends Activity> hostScreen, Consumer<Activity> start) {
        // no MeetingEngine.reset(): the app already told the engine this device's identity at its
        // start; close() leaves each meeting instead
        AppRun.signIn(mobile);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the system side of bindService: the declared service is created and hands out its binder
        sPhone = Robolectric.buildService(PhoneListenService.class).create();
        phone = sPhone.get();
        Intent bind = new Intent(app, PhoneListenService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, PhoneListenService.class), phone.onBind(bind));

        sHost = (ActivityController<Activity>) Robolectric.buildActivity(hostScreen).setup();
        Activity host = sHost.get();
        AppRun.settle();
        start.accept(host);
        AppRun.until(() -> AppRun.started(host) != null);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(MeetingActivity.class.getName(), started.getComponent().getClassName());
        // the screen that started the meeting goes behind it
        sHost.pause();
        sScreen = Robolectric.buildActivity(MeetingActivity.class, started).setup();
        sHost.stop();
        AppRun.settle();
        sCallsBefore = MeetingEngine.calls().size();
        return sScreen.get();
    }

    /** Opens the screen `from` started, as the system would; close() destroys it too. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        sOthers.add(0, screen);
        AppRun.settle();
        return screen.get();
    }

    /** The user leaves the app for the home screen while in the meeting. */
    public static void toBackground() {
        sScreen.pause().stop();
        AppRun.settle();
    }

    /** The user comes back to the meeting screen. */
    public static void toForeground() {
        sScreen.restart().resume();
        AppRun.settle();
    }

    /** Closes the screens as the system would (the meeting screen's onDestroy leaves a meeting still held). */
    public static void close() {
        for (ActivityController<?> other : sOthers) {
            end(other);
        }
        sOthers.clear();
        if (sScreen != null) {
            end(sScreen);
            sScreen = null;
        }
        if (sHost != null) {
            end(sHost);
            sHost = null;
        }
        if (sPhone != null) {
            sPhone.destroy();
            sPhone = null;
        }
        AppRun.settle();
        AppRun.endProcess();
    }

    private static void end(ActivityController<?> screen) {
        if (!(screen.get() instanceof LifecycleOwner)) {
            // the plain host screen: stopped behind the meeting
            screen.destroy();
            return;
        }
        Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
        if (state == Lifecycle.State.DESTROYED) {
            return;
        }
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            screen.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            screen.stop();
        }
        screen.destroy();
    }

    /** The engine calls the app made since the meeting screen opened. */
    public static List<String> calls() {
        List<String> all = MeetingEngine.calls();
        return all.subList(Math.min(sCallsBefore, all.size()), all.size());
    }

    /** The resource of the icon above a toolbar button's label. */
    public static int icon(TextView button) {
        Drawable top = button.getCompoundDrawables()[1];
        assertNotNull(top);
        return Shadows.shadowOf(top).getCreatedFromResId();
    }
}
