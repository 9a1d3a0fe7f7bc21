// Stand-in for the native audio library (libaudioio) of the meeting engine, for Robolectric runs.
package stubs.engine;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tech.veldetor.meeting.audiosdk.audioio.AudioPlayer;

/**
 * AudioPlayer's native methods: the engine hands decoded far-end audio to the player. The stand-in
 * carries no audio, so it has nothing to play: no playout data (0, "no data yet").
 */
@Implements(value = AudioPlayer.class, isInAndroidSdk = false)
public class ShadowAudioPlayer {

    @Implementation
    protected int getPlayoutData(int length, long param) {
        return 0;
    }

    @Implementation
    protected void cachePlayerDirectBufferAddress(ByteBuffer playByteBuffer, long param) {
    }
}
