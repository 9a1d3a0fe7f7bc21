/*
 * Registers a SomoNetworkReceiver for connectivity broadcasts and passes each network type it
 * reports to the worker Handler as message 1006, with the type in arg1. init registers the
 * receiver and destroy unregisters it. The previous type and the first-report flag from the
 * callback are not forwarded.
 */
package tech.veldetor.meeting.somosdk.function.network;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.constants.app.net.NetworkType;
import tech.veldetor.meeting.kit.LogKit;

public class NetworkLogic implements SomoNetworkReceiver.NetworkChangeListener {

    private SomoNetworkReceiver mReceiver;

    public NetworkLogic(Handler mRtcWorker) {
        mMeetingWorker = mRtcWorker;
    }

    /**
     * Set once by the constructor. If it is null, onNetworkChange sends nothing.
     */
    private Handler mMeetingWorker;

    public void init() {
        registerReceiver();
    }

    public void destroy() {
        unregisterReceiver();
    }

    private void registerReceiver() {
        LogKit.i();
        // Unregistering first stops a repeated init from leaving two receivers on the context.
        unregisterReceiver();
        SomoNetworkReceiver receiver = new SomoNetworkReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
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

    @Override
    public void onNetworkChange(@NetworkType int curNet, @NetworkType int prevNet, boolean initReceive) {
        if (mMeetingWorker == null) {
            return;
        }

        Message message = Message.obtain();
        message.what = 1006;
        // Only the new type travels in the message. For example, a switch from Wi-Fi to mobile
        // sends arg1 = 2.
        message.arg1 = curNet;
        mMeetingWorker.sendMessage(message);
    }
}
