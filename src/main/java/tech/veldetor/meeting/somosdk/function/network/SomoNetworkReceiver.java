/*
 * Reduces connectivity broadcasts to a network type, where 0 means no usable network, 1 means
 * Wi-Fi and 2 means mobile, and calls the listener only when that type changes. A connected
 * network of any other type is logged and leaves the stored type as it was, so no callback
 * follows.
 */
package tech.veldetor.meeting.somosdk.function.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tech.veldetor.meeting.constants.app.net.NetworkType;
import tech.veldetor.meeting.kit.LogKit;

/**
 * Description: 监听网络状态广播
 */
public class SomoNetworkReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkChange(@NetworkType int curNet, @NetworkType int prevNet, boolean initReceive);
    }

    /**
     * Starts at -1, which none of 0, 1 or 2 equals, so the first type reported always reaches the
     * listener.
     */
    @NetworkType
    private int mNetworkType = -1;
    /**
     * True until the first change has been reported, so the listener can tell the first callback
     * apart from later ones.
     */
    private boolean mInitReceive = true;

    private NetworkChangeListener mListener;

    public SomoNetworkReceiver(NetworkChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取手机的连接服务管理器
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // A null active network and a network that is not available are both reported as 0.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            LogKit.i(":检测当前网络不可用");
            onNetType(0);
        } else {
            NetworkInfo mobNetInfo = manager.getActiveNetworkInfo();
            if (mobNetInfo == null) {
                return;
            }
            if (mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                LogKit.i(":检测当前WIFI网络可用");
                onNetType(1);
            } else if (mobNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                LogKit.i(":检测当前移动网络可用");
                onNetType(2);
            } else {
                // Other connection types change neither the stored type nor the first-report flag.
                LogKit.i(":检测未知网络可用" + ", type=" + mobNetInfo.getType());
            }
        }
    }

    private void onNetType(@NetworkType int netType) {
        int pre = mNetworkType;
        // Duplicate broadcasts are dropped here. For example, Wi-Fi reported twice gives (1, -1,
        // true) the first time and nothing the second time. Losing the network after that gives
        // (0, 1, false).
        if (netType != pre) {
            int cur = netType;
            mNetworkType = netType;
            mListener.onNetworkChange(cur, pre, mInitReceive);
            if (mInitReceive) {
                mInitReceive = false;
            }
        }
    }
}
