// Stand-in for the native video library (libvideosdk) of the meeting engine, for Robolectric runs.
package stubs.engine;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tech.veldetor.meeting.videosdk.videoio.videocodec.AVCEncoder2;

/** AVCEncoder2's native methods take the encoder's buffer and encoded frames; the stand-in sends nothing. */
@Implements(value = AVCEncoder2.class, isInAndroidSdk = false)
public class ShadowAVCEncoder2 {

    @Implementation
    protected void cacheEncodeYUVBufferAddress(ByteBuffer encodeYUVByteBuffer, long param) {
    }

    @Implementation
    protected void onEncodedData(int frameType, ByteBuffer encodeH264ByteBuffer, int encodeH264ByteSize, int width, int height,
            long param) {
    }
}
