/*
 * Tests what a running meeting does when the app goes to the background and back. startedServices
 * drains the services the application started since its last call, find picks one by class and
 * action, and floatingWindowText reads the windows held by Robolectric's WindowManager.
 * Robolectric only records service starts, so the test runs the two services itself from the
 * recorded intents. It checks the keep-alive notification and the floating window showing one
 * participant. It also checks that returning to the foreground stops the keep-alive service and
 * hides the window.
 */
package tech.veldetor.meeting.ac.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.ac.meeting.floatwindow.MeetingFloatWindowService;
import tech.veldetor.meeting.app.service.MeetingKeepService;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.testing.AppRun;

/** The meeting goes on in the background, kept alive, with a floating window. */
@RunWith(RobolectricTestRunner.class)
public class MeetingBackgroundTest {

    @After
    public void tearDown() {
        // Closes the meeting MeetingRun opened, so the next test starts outside a meeting.
        MeetingRun.close();
    }

    /** The services started since the last call, in order. */
    private static List<Intent> startedServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> out = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop empties the queue and
        // a later call sees only newer starts.
        for (Intent i = Shadows.shadowOf(app).getNextStartedService(); i != null; i = Shadows.shadowOf(app).getNextStartedService()) {
            out.add(i);
        }
        return out;
    }

    /**
     * Returns the first intent for the given service class whose action equals the given one; a
     * null action matches any action, and no match gives null.
     */
    private static Intent find(List<Intent> intents, Class<?> service, String action) {
        for (Intent i : intents) {
            if (i.getComponent().getClassName().equals(service.getName())
                    && (action == null || action.equals(i.getAction()))) {
                return i;
            }
        }
        return null;
    }

    /** The texts of the app's windows over other apps (the floating window), or "" when none shows. */
    private static String floatingWindowText() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl shadow = Shadow.extract(windows);
        StringBuilder out = new StringBuilder();
        for (View view : shadow.getViews()) {
            // A window counts as the floating window when it contains tvParticipantCount, and
            // other windows are skipped.
            if (view.findViewById(R.id.tvParticipantCount) != null) {
                out.append(AppRun.texts(view));
            }
        }
        return out.toString();
    }

    @Test
    public void backgroundKeepsTheMeetingAliveAndShowsTheFloatingWindow() {
        MeetingRun.create("13800005501");
        // Drains the starts made while the meeting was created, so the next list holds only the
        // starts caused by going to the background.
        startedServices();

        MeetingRun.toBackground();
        List<Intent> started = startedServices();
        Intent keep = find(started, MeetingKeepService.class, null);
        assertNotNull(started.toString(), keep);
        assertNotNull(started.toString(), find(started, MeetingFloatWindowService.class,
                MeetingFloatWindowService.ACTION_FLOAT_WINDOW_SHOW));
        assertTrue(MeetingEngine.isInMeeting());
        assertTrue(MeetingEngine.isAudioCapturing());

        // the system runs the keep-alive service: it holds a foreground notification
        MeetingKeepService service = Robolectric.buildService(MeetingKeepService.class, keep).create().startCommand(0, 1).get();
        assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());
        // and the floating window service, which, with the overlay allowed, shows the window
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<MeetingFloatWindowService> floating = Robolectric.buildService(MeetingFloatWindowService.class,
                find(started, MeetingFloatWindowService.class, MeetingFloatWindowService.ACTION_FLOAT_WINDOW_SHOW)).create().startCommand(0, 1);
        AppRun.settle();
        // The participant text is formatted with 1, the one user in this meeting.
        String count = RuntimeEnvironment.getApplication().getString(R.string.meeting_float_window_participant, 1);
        assertTrue(floatingWindowText(), floatingWindowText().contains(count));

        MeetingRun.toForeground();
        // Returning to the foreground must stop the keep-alive service, which is the next stop
        // Robolectric recorded.
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(MeetingKeepService.class.getName(), stopped.getComponent().getClassName());
        Intent hide = find(startedServices(), MeetingFloatWindowService.class,
                MeetingFloatWindowService.ACTION_FLOAT_WINDOW_HIDE);
        assertNotNull(hide);
        // The hide intent is delivered to the same controller with start id 2, so the service
        // instance that added the window is the one that removes it.
        floating.withIntent(hide).startCommand(0, 2);
        AppRun.settle();
        assertEquals("", floatingWindowText());
    }
}
