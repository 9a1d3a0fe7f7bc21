/*
 * Connects the SDK's screen-share API to ScreenCaptureService. prepare() starts the service and
 * binds to it in the same call. On connection the service gets this object as its request
 * callback, and the caller gets onInit. After that, permission results and capture-state changes
 * from the service are forwarded to the caller's onScreenShareCallback. release() undoes only the
 * binding, using the bound flag that bindService and unbindService keep.
 */
package tech.veldetor.meeting.somosdk.function.screenshare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.screenshare.ScreenCaptureService;
import tech.veldetor.meeting.screenshare.ScreenShareRequestCallback;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class SomoScreenShareImpl extends SomoScreenShare implements ScreenShareRequestCallback {
    private Context mContext;
    /**
     * True only once bindService has returned without throwing; reset after a successful unbind,
     * so release() skips unbinding when no bind took effect.
     */
    private boolean mServiceBinned;
    /**
     * Read at every forward; if it is set after the connection arrives, onInit is missed but later
     * results are still delivered.
     */
    private onScreenShareCallback mScreenShareCallback;

    public SomoScreenShareImpl(Context con) {
        mContext = con;
    }

    @Override
    public void prepare() {
        try {
            Intent serviceIntent = new Intent(mContext, ScreenCaptureService.class);
            serviceIntent.setAction("capture_request");
            // Starting before binding makes the service a started service, so it keeps running
            // when release() unbinds; binding alone with BIND_AUTO_CREATE would let it stop once
            // unbound.
            startForegroundService(mContext, serviceIntent);
            bindService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (mServiceBinned) {
            unbindService();
        }
    }

    @Override
    public void setScreenShareCallback(onScreenShareCallback cb) {
        mScreenShareCallback = cb;
    }

    /**
     * On Android O and later a service launched this way must call startForeground soon after
     * starting, or the system stops it; earlier versions use a plain startService.
     */
    public static void startForegroundService(final Context context, final Intent targetServiceIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(targetServiceIntent);
        } else {
            context.startService(targetServiceIntent);
        }
    }

    private void bindService(Intent serviceIntent) {
        LogKit.i("");
        try {
            mContext.bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
            mServiceBinned = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void unbindService() {
        LogKit.i("");
        try {
            mContext.unbindService(mConnection);
            mServiceBinned = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast to LocalBinder only works because the service runs in this process and returns that
     * binder type.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ScreenCaptureService.LocalBinder localBinder = (ScreenCaptureService.LocalBinder) service;
            ScreenCaptureService captureService = localBinder.getService();
            // Registering here is what routes onRequestResult and onCaptureStateChange back into
            // this object.
            captureService.setRequestCallback(SomoScreenShareImpl.this);
            if (mScreenShareCallback != null) {
                mScreenShareCallback.onInit(captureService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Stop clicks from the service are received but not passed on to the caller.
     */
    @Override
    public void onUserClickStop() {
    }

    @Override
    public void onRequestResult(boolean success, int resultCode) {
        if (mScreenShareCallback != null){
            mScreenShareCallback.onPrepareResult(success, resultCode);
        }

    }

    @Override
    public void onCaptureStateChange(boolean capturing) {
        if (mScreenShareCallback != null){
            mScreenShareCallback.onCaptureStateChange(capturing);
        }
    }
}
