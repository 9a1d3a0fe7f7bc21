/*
 * Wraps the Agora renderer-view factory and keeps one static AgrListener for the whole process.
 */
package tech.veldetor.meeting.agrsdk;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.RtcEngine;

public class AgrContext {

    /**
     * Null until setAgrListener runs, and each later call overwrites it.
     */
    private static AgrListener sAgrListener;

    public static SurfaceView createRenderView(Context context) {
      return RtcEngine.CreateRendererView(context);
    }

    public static void setAgrListener(AgrListener agrListener) {
        sAgrListener = agrListener;
    }

    public static AgrListener getAgrListener() {
        return sAgrListener;
    }
}
