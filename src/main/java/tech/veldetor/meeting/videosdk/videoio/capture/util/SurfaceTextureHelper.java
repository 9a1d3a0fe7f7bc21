package tech.veldetor.meeting.videosdk.videoio.capture.util;

import android.graphics.SurfaceTexture;

/**
 * Holds the SurfaceTexture a camera previews into, as Camera1VideoCapturer reads it. Nothing makes
 * one with a texture, so it only carries that getter.
 */
public class SurfaceTextureHelper {
    private SurfaceTexture mSurfaceTexture;

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }
}
