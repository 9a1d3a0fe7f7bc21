// Stand-in for the native side of the Agora bridge (libagrsdk) of the meeting engine, for Robolectric runs.
package stubs.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AgrSDK's native methods are the way back into the engine (its handle and the RtcEngine events);
 * the stand-in engine uses no Agora media, so they take the calls and do nothing. Named by class
 * name so this compiles while AgrSDK itself waits for the Agora screen-sharing classes.
 */
@Implements(className = "tech.veldetor.meeting.agrsdk.AgrSDK", isInAndroidSdk = false)
public class ShadowAgrSDK {

    @Implementation
    protected void callbackJniParam(long param) {
    }

    @Implementation
    protected void onCallBack(int type, String jsonObject) {
    }
}
