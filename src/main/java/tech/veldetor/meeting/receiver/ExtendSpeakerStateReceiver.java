/*
 * Reports changes in whether the external speaker is on to one IHeadSetListener. Each broadcast
 * schedules a check 800 ms later on the UI thread. The check compares AudioDeviceKit's current
 * reading with the last reported one, and calls the listener only on the first check or when the
 * value has changed.
 */
package tech.veldetor.meeting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tech.veldetor.meeting.kit.AudioDeviceKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;

public class ExtendSpeakerStateReceiver extends BroadcastReceiver {
    public static final String TAG = "ExtendSpeakerStateReceiver";
    /**
     * Forces the first check to notify even when the state equals the value read in the
     * constructor. It is cleared only once a listener has actually been called, so checks made
     * before a listener is set do not use it up.
     */
    private boolean mFirstNotify = true;
    private boolean mExtendSpeakerOn;
    private IHeadSetListener mIHeadSetListener;

    public ExtendSpeakerStateReceiver(Context context) {
        mExtendSpeakerOn = AudioDeviceKit.isExtendSpeakerOn(context);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        LogKit.i("action=%s, extras=%s", intent.getAction(), intent.getExtras());
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                notifyExtendSpeaker(context);
            }
        }, 800);
    }

    private void notifyExtendSpeaker(Context context) {
        boolean extendSpeakerOn = AudioDeviceKit.isExtendSpeakerOn(context);
        if (mFirstNotify || extendSpeakerOn != mExtendSpeakerOn) {
            if (null != mIHeadSetListener) {
                mFirstNotify = false;
                mExtendSpeakerOn = extendSpeakerOn;
                mIHeadSetListener.onExtendSpeakerStatusChange(mExtendSpeakerOn);
            }
        }
    }

    public void setIHandleListener(IHeadSetListener listener) {
        mIHeadSetListener = listener;
    }
}
