// Stand-in for the Agora native libraries the meeting engine loads, for Robolectric runs.
package stubs.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import io.agora.rtc.utils.AgoraUtils;

/**
 * SomoSDKImpl calls AgoraUtils.ensureNativeLibsInitialized() before anything else; the real one
 * loads Agora's .so files with System.loadLibrary outside any try, which throws on the JVM. The
 * stand-in reports the libraries as loaded.
 */
@Implements(value = AgoraUtils.class, isInAndroidSdk = false)
public class ShadowAgoraUtils {

    @Implementation
    protected static boolean ensureNativeLibsInitialized() {
        return true;
    }
}
