/*
 * Turns network broadcasts into typed change callbacks. It reads the network_change_type extra, of
 * the kind NetworkChangeReceiver relays, and tells the listener only when that value differs from
 * the last one seen.
 */
package tech.veldetor.meeting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import tech.veldetor.meeting.constants.app.net.NetworkType;

public class LocalNetworkChangeReceiver extends BroadcastReceiver {
    @NetworkType
    private int mNetworkType = -1;
    private NetworkChangeListener mListener;
    private boolean mInitReceive = true;

    public LocalNetworkChangeReceiver(NetworkChangeListener l) {
        mListener = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) return;
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int type = intent.getIntExtra("network_change_type", -1);
            if (type != mNetworkType) {
                int oldType = mNetworkType;
                mNetworkType = type;
                mListener.onNetworkChange(mNetworkType, oldType, mInitReceive);
                // Example: broadcasts of 1, 1, 0 give onNetworkChange(1, -1, true) and then (0, 1,
                // false); the repeated 1 is skipped.
                if (mInitReceive) mInitReceive = false;
            }
        }
    }

    public interface NetworkChangeListener {
        /**
         * 网络类型变化回调
         * @param newType {@link NetworkType}
         * @param oldType {@link NetworkType}
         * @param initReceive 是否是第一次拿到网络类型，true - 是
         */
        void onNetworkChange(@NetworkType int newType,
                             @NetworkType int oldType,
                             boolean initReceive);
    }
}
