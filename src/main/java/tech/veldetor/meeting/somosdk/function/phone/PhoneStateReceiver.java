/*
 * Writes phone-state broadcasts to the log. For the PHONE_STATE action it logs the EXTRA_STATE
 * value. The worker Handler given to the constructor is stored, but no message is sent to it.
 */
package tech.veldetor.meeting.somosdk.function.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;

import tech.veldetor.meeting.kit.LogKit;

public class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * This is the system's PHONE_STATE broadcast action, which PhoneLogic uses as its IntentFilter
     * action.
     */
    public static final String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";

    private Handler mMeetingWorker;

    public PhoneStateReceiver(Handler worker) {
        mMeetingWorker = worker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogKit.i("action=%s", action);

        if (ACTION_PHONE_STATE.equals(action)) {
            LogKit.i(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        }
    }
}
