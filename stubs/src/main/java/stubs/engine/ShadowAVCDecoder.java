// Stand-in for the native video library (libvideosdk) of the meeting engine, for Robolectric runs.
package stubs.engine;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tech.veldetor.meeting.videosdk.videoio.videocodec.AVCDecoder;

/** AVCDecoder's native methods register the decoder's buffers with the engine; nothing to keep here. */
@Implements(value = AVCDecoder.class, isInAndroidSdk = false)
public class ShadowAVCDecoder {

    @Implementation
    protected void cacheDecodeYUVBufferAddress(ByteBuffer buffer, long callbackParam) {
    }

    @Implementation
    protected void cacheDecodeH264BufferAddress(ByteBuffer buffer, long callbackParam) {
    }
}
