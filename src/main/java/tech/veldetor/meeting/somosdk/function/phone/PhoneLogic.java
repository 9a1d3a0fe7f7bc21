/*
 * Watches the phone's call state through TelephonyManager and reports it to the worker Handler.
 * Going off-hook sends 1010, going idle sends 1011, and ringing is only logged. init starts
 * listening and destroy stops it with LISTEN_NONE. There is also a pair of methods that register
 * and unregister a PhoneStateReceiver for the PHONE_STATE broadcast; that receiver only writes to
 * the log.
 */
package tech.veldetor.meeting.somosdk.function.phone;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;

public class PhoneLogic {


    private PhoneStateReceiver mReceiver;

    /**
     * Written by the listener just before sendPhoneSateChangeMsg reads it to pick the message
     * code.
     */
    private boolean isCalling;

    TelephonyManager mTelephonyManager;

    private Handler mMeetingWorker;

    public PhoneLogic(Handler mWorkerHandler) {
        this.mMeetingWorker = mWorkerHandler;
        // Taken once from the application context and used by both init and destroy.
        mTelephonyManager = (TelephonyManager) AppConfig.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private PhoneStateListener mListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // Ringing sends no message, so the worker learns of a call only once it is
                // answered or ends.
                case TelephonyManager.CALL_STATE_RINGING:
                    LogKit.i("TelephonyManager.CALL_STATE_OFFHOOK 响铃");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogKit.i("TelephonyManager.CALL_STATE_OFFHOOK 接听");
                    isCalling = true;
                    sendPhoneSateChangeMsg();
                    break;
                // TelephonyManager.listen reports the current state as soon as it is registered.
                // So init with no call active leads straight to a 1011 message.
                case TelephonyManager.CALL_STATE_IDLE:
                    isCalling = false;
                    sendPhoneSateChangeMsg();
                    LogKit.i("TelephonyManager.CALL_STATE_IDLE 挂断");
                    break;
            }
        }
    };

    private void sendPhoneSateChangeMsg() {
        Message message = Message.obtain();
        // For example, answering a call sends 1010 and hanging up sends 1011. The code depends
        // only on the isCalling value set just before this call.
        message.what = isCalling ? 1010 : 1011;
        mMeetingWorker.sendMessage(message);
    }

    public void handleLogic(int whatType) {
    }

    public void init() {
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void destroy() {
        if (null != mListener) {
            mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    private void registerReceiver() {
        LogKit.i();
        unregisterReceiver();
        // Any earlier receiver is removed first, and the new one gets the same worker Handler.
        PhoneStateReceiver receiver = new PhoneStateReceiver(mMeetingWorker);
        IntentFilter filter = new IntentFilter(PhoneStateReceiver.ACTION_PHONE_STATE);
        mReceiver = receiver;
        AppConfig.getContext().registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        if (mReceiver != null) {
            LogKit.i();
            AppConfig.getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
