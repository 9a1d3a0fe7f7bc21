package tech.veldetor.meeting.ac.meeting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.SomoApp;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.phone.PhoneListenService;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.testing.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Gets a signed-in user into a meeting the way the app does: creating one, or joining a room by its code. */
public final class MeetingRun {

    /** The phone service the system bound for the meeting screen. */
    public static PhoneListenService phone;
    private static ActivityController<MeetingActivity> sScreen;
    private static int sCallsBefore;
    private static final java.util.List<ActivityController<?>> sOthers = new java.util.ArrayList<>();

    private MeetingRun() {
    }

    /**
     * Signs in, grants camera and microphone, creates a meeting through SomoApp.createSession (as
     * MainMeetingPresenter.startCreateTask does) and opens the screen the engine's answer started.
     */
    public static MeetingActivity create(String mobile) {
        return enter(mobile, host -> SomoApp.createSession(host, true, true,
                AppConfig.getAppUid(), AppConfig.getAppName()));
    }

    /**
     * Signs in, gives the user's own room (the backend's main room of this number) a password and
     * joins it through SomoApp.joinSession, as a join by code does; returns the opened screen.
     */
    public static MeetingActivity joinOwnRoom(String mobile, String password) {
        return enter(mobile, host -> {
            AliasItemBean room = AppRun.answer(VideoMediator.getNetApiService().queryAlias(mobile)).data;
            AppRun.answer(VideoMediator.getNetApiService().changeAliasPassword(room.id, password));
            // the meeting servers know the backend's rooms
            MeetingEngine.registerRoomCode(room.code, password, room.uid, room.name);
            SomoApp.joinSession(host, room.code, password, true, true,
                    AppConfig.getAppUid(), AppConfig.getAppName(), null);
        });
    }

    private static MeetingActivity enter(String mobile, Consumer<Activity> start) {
        // no MeetingEngine.reset(): the app already told the engine this device's identity at its
        // start; close() leaves each meeting instead
        AppRun.signIn(mobile);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the system side of bindService: the declared service is created and hands out its binder
        phone = Robolectric.buildService(PhoneListenService.class).create().get();
        Intent bind = new Intent(app, PhoneListenService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, PhoneListenService.class), phone.onBind(bind));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        AppRun.until(() -> AppRun.started(host) != null);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(MeetingActivity.class.getName(), started.getComponent().getClassName());
        sScreen = Robolectric.buildActivity(MeetingActivity.class, started).setup();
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

    /** Closes the screens as the system would (the meeting screen's onDestroy leaves a meeting still held). */
    public static void close() {
        for (ActivityController<?> other : sOthers) {
            other.pause().stop().destroy();
        }
        sOthers.clear();
        if (sScreen != null) {
            sScreen.pause().stop().destroy();
            sScreen = null;
            AppRun.settle();
        }
    }

    /** The engine calls the app made since the meeting screen opened. */
    public static java.util.List<String> calls() {
        java.util.List<String> all = MeetingEngine.calls();
        return all.subList(Math.min(sCallsBefore, all.size()), all.size());
    }

    /** The resource of the icon above a toolbar button's label. */
    public static int icon(TextView button) {
        Drawable top = button.getCompoundDrawables()[1];
        assertNotNull(top);
        return Shadows.shadowOf(top).getCreatedFromResId();
    }
}
