package tech.veldetor.meeting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import tech.veldetor.meeting.kit.LogKit;

/**
 * Forwards phone call state changes to a single listener.
 */
public class PhoneStatusReceiver extends BroadcastReceiver {
    private static final String TAG = PhoneStatusReceiver.class.getSimpleName();
    private PhoneStatusListener mPhoneStatusListener;

    /**
     * Set this before the first broadcast, because onReceive calls the listener without a check.
     */
    public void setPhoneStatusListener(PhoneStatusListener listener) {
        LogKit.i(TAG + "-->setPhoneStatusListener");
        mPhoneStatusListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogKit.i(TAG + "-->onReceive ");

        // 通话状态变化
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            // The state is read from TelephonyManager at delivery time, not from the intent's
            // extras.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            LogKit.i(TAG + "-->onReceive callState=" + manager.getCallState());
            mPhoneStatusListener.onCallStateChanged(manager.getCallState());
        }
    }

    public interface PhoneStatusListener {
        // 参见 TelephonyManager#CALL_STATE_IDLE
        // CALL_STATE_IDLE --> 0 the device call state is not off hook; 静止状态，无任何活动
        // CALL_STATE_RINGING --> 1 the device call state is ringing; 响铃状态
        // CALL_STATE_OFFHOOK --> 2 the device call state is off hook
        void onCallStateChanged(int onCallStateChanged);
    }
}
