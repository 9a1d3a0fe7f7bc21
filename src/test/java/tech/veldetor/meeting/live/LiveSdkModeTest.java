/*
 * Checks that in SDK mode, after the partner login with the host key is refused, createLive ends
 * without a meeting and without a crash. The live screen is built from the intent createLive
 * started. The test waits until the engine has recorded createMeeting, settles, and then expects
 * an empty stored key and no meeting.
 */
package tech.veldetor.meeting.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.engine.MeetingEngine;
import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.somosdk.SomoVariable;
import tech.veldetor.meeting.testing.AppRun;

/** In SDK mode: the live screen's create after the refused partner login. */
@RunWith(RobolectricTestRunner.class)
public class LiveSdkModeTest {

    @Test
    public void theRefusedKeyFailsCreateLiveWithoutACrash() {
        AppRun.backend();
        SomoUI.setSDKInitParam(RuntimeEnvironment.getApplication(), "host-app-key", "host-app-secret");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SomoUI.createLive(host, "host-user-4", "Eve");
        ActivityController<LiveActivity> screen = Robolectric.buildActivity(LiveActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup();
        // the failed create reaches the live screen's session model, which adds no one
        AppRun.until(() -> MeetingEngine.calls().contains("createMeeting"));
        // The recorded call alone is not the end point, since the failure still has to travel back
        // to the screen; settle lets it arrive.
        AppRun.settle();
        // After the refusal the stored app key is empty rather than the one passed in.
        assertEquals("", SomoVariable.getAppKey());
        assertFalse(MeetingEngine.isInMeeting());
        // The screen is torn down here because this class has no @After step to do it.
        screen.pause().stop().destroy();
    }
}
