// Stand-in for Agora's screen-sharing client (io.agora.rtc.ss, a sample module not served by any registry), with the members AgrSDK calls.
package io.agora.rtc.ss;

import android.content.Context;
import android.util.Log;

import io.agora.rtc.Constants;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Client side of the screen-sharing session: one instance per process, started with the channel and
 * the uid the shared screen publishes under, stopped when the share ends. The capturing service of
 * the real module is not here, so a start is kept as the current session and answered with
 * {@link Constants#ERR_NOT_SUPPORTED} through the listener.
 */
public class ScreenSharingClient {
    private static final String TAG = "ScreenSharingClient";
    private static volatile ScreenSharingClient sInstance;

    private IStateListener mListener;
    private String mChannel;
    private int mUid;
    private boolean mStarted;

    public interface IStateListener {
        void onError(int error);

        void onTokenWillExpire();
    }

    public static ScreenSharingClient getInstance() {
        if (sInstance == null) {
            synchronized (ScreenSharingClient.class) {
                if (sInstance == null) {
                    sInstance = new ScreenSharingClient();
                }
            }
        }
        return sInstance;
    }

    private ScreenSharingClient() {
    }

    public void setListener(IStateListener listener) {
        mListener = listener;
    }

    public synchronized void start(Context context, String appId, String token, String channelName, int uid,
                                   VideoEncoderConfiguration vec) {
        mChannel = channelName;
        mUid = uid;
        mStarted = true;
        Log.i(TAG, "start channel=" + channelName + " uid=" + uid);
        if (mListener != null) {
            mListener.onError(Constants.ERR_NOT_SUPPORTED);
        }
    }

    public synchronized void stop(Context context) {
        if (!mStarted) return;
        Log.i(TAG, "stop channel=" + mChannel + " uid=" + mUid);
        mStarted = false;
        mChannel = null;
    }

    public synchronized void renewToken(String token) {
    }
}
