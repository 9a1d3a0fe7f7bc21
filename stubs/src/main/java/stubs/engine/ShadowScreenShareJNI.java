// Stand-in for the native video library (libvideosdk) of the meeting engine, for Robolectric runs.
package stubs.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tech.veldetor.meeting.screenshare.ScreenShareJNI;

/** ScreenShareJNI's native method takes the captured screen frames; the stand-in sends nothing. */
@Implements(value = ScreenShareJNI.class, isInAndroidSdk = false)
public class ShadowScreenShareJNI {

    @Implementation
    protected void onCaptureShareFrame(byte[] data, int format, int stride, int width, int height,
            int fps, int bps, long jniPtr) {
    }
}
