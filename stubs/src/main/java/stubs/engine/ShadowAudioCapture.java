// Stand-in for the native audio library (libaudioio) of the meeting engine, for Robolectric runs.
package stubs.engine;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tech.veldetor.meeting.audiosdk.audioio.AudioCapture;

/** AudioCapture's native methods take the captured microphone frames; the stand-in drops them. */
@Implements(value = AudioCapture.class, isInAndroidSdk = false)
public class ShadowAudioCapture {

    @Implementation
    protected void cacheCapturerDirectBufferAddress(ByteBuffer byteBuffer, long nativeObject) {
    }

    @Implementation
    protected void setCapturedData(int byteLen, int frameLen, long nativeCapturer) {
    }
}
