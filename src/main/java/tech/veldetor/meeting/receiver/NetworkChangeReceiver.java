/*
 * Maps the system connectivity state to a small code and relays it inside the app as a local
 * CONNECTIVITY_ACTION broadcast. The code goes in the network_change_type extra: 1 for an
 * available Wi-Fi network, 2 for mobile, and 0 when no network is active or available. Other
 * network types add no extra, so a reader gets its default value.
 */
package tech.veldetor.meeting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tech.veldetor.meeting.kit.LogKit;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo;
        // Built before the checks so that each branch, including the unavailable one, adds its
        // code to the same intent that is sent at the end.
        Intent networkChangeIntent = new Intent().setAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if ((activeInfo = manager.getActiveNetworkInfo()) != null && activeInfo.isAvailable()) {
            NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
            if (netWorkInfo == null) {
                return;
            }
            if (netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                LogKit.i(TAG + ":检测当前WIFI网络可用");
                // TYPE_WIFI = 1
                networkChangeIntent.putExtra("network_change_type", 1);
            } else if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                LogKit.i(TAG + ":检测当前移动网络可用");
                // TYPE_MOBILE = 0
                networkChangeIntent.putExtra("network_change_type", 2);
            } else {
                LogKit.i(TAG + ":检测未知网络可用, type=" + netWorkInfo.getType());
            }
        } else {
            LogKit.i(TAG +  ":检测当前网络不可用");
            // intent 通过 putExtra通道实现网络可用性传值
            networkChangeIntent.putExtra("network_change_type", 0);
        }
        // Sent through LocalBroadcastManager, so only receivers registered with that manager in
        // this process receive it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(networkChangeIntent);
    }
}
