/*
 * Static helpers for OpenGL ES 2.0 code. They turn a pending GL error into an exception, wrap
 * float arrays in native-order direct buffers that GL can read, and create a linearly filtered,
 * edge-clamped texture bound to a given target.
 */
package tech.veldetor.meeting.videosdk.videoio.capture.util;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtil {
  private GlUtil() {
  }

  /**
   * Reads and clears one pending GL error flag, so an error left by any earlier GL call is also
   * reported here.
   */
  public static void checkNoGLES2Error(String msg) {
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      throw new RuntimeException(msg + ": GLES20 error: " + error);
    }
  }

  public static FloatBuffer createFloatBuffer(float[] coords) {
    // Allocate a direct ByteBuffer, using 4 bytes per float, and copy coords into it.
    ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
    // GL reads vertex data in the platform's byte order, so the buffer must use native order
    // instead of Java's default big-endian.
    bb.order(ByteOrder.nativeOrder());
    FloatBuffer fb = bb.asFloatBuffer();
    fb.put(coords);
    // put leaves the position at the end, so it is rewound to let GL read from the first float.
    fb.position(0);
    return fb;
  }

  // Generates a texture and sets default render parameters.
  public static int generateTexture(int target) {
    final int[] textureArray = new int[1];
    GLES20.glGenTextures(1, textureArray, 0);
    final int textureId = textureArray[0];
    // The texture stays bound to target after return, so later texture calls on that target act on
    // it.
    GLES20.glBindTexture(target, textureId);
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    checkNoGLES2Error("generateTexture");
    return textureId;
  }
}
