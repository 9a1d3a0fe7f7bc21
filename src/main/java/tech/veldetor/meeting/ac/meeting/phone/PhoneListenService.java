package tech.veldetor.meeting.ac.meeting.phone;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.receiver.PhoneStatusReceiver;

/**
 * 电话状态监听服务
 * Bound by MeetingActivity for the length of the meeting screen. It listens to the call state
 * through TelephonyManager and passes every change (TelephonyManager.CALL_STATE_*) to the one
 * listener set through the binder.
 */
public class PhoneListenService extends Service {
    private static final String TAG = PhoneListenService.class.getSimpleName();

    private final PhoneBinder mBinder = new PhoneBinder();
    private TelephonyManager mTelephonyManager;
    private PhoneListener mPhoneListener;
    private boolean mListening;

    private final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            LogKit.i(TAG + "-->onCallStateChanged state=" + state);
            // Registering also reports the current state once, which may come before a listener
            // is set; that first idle report is then dropped.
            if (mPhoneListener != null) {
                mPhoneListener.onCallStateChanged(state);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            mListening = true;
        } catch (SecurityException e) {
            // From Android 12 the call state needs READ_PHONE_STATE; without it calls are not
            // noticed and the meeting just goes on.
            LogKit.i(TAG + "-->cannot listen to call state: " + e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mListening) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mListening = false;
        }
        mPhoneListener = null;
        super.onDestroy();
    }

    public void setPhoneListener(PhoneListener listener) {
        mPhoneListener = listener;
    }

    public class PhoneBinder extends Binder {
        public PhoneListenService getService() {
            return PhoneListenService.this;
        }
    }

    /**
     * Same callback as PhoneStatusReceiver's listener: onCallStateChanged(TelephonyManager.CALL_STATE_*).
     */
    public interface PhoneListener extends PhoneStatusReceiver.PhoneStatusListener {
    }
}
