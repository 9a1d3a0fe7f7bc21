package tech.veldetor.meeting.kit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

/**
 * Network state for the live page. It combines three inputs into one NetWorkState for the
 * listener: the device network (connected or not, Wi-Fi or mobile), the SDK's connection to the
 * server (SomoConstants.ConnectionState), and whether the user agreed to keep posting video over
 * the mobile network.
 * <p>
 * The listener is called from the system's network callback thread or from the caller of
 * onConnectionStateChanged, whichever reports the change.
 */
public class NetworkControl {

    /**
     * SomoConstants.ConnectionState values.
     */
    private static final int STATE_DISCONNECTED = 1;
    private static final int STATE_RECONNECTED = 2;

    public enum NetworkPostStatus {
        /**
         * Connected to the server (also the start state).
         */
        SUCCESS,
        /**
         * The server connection is lost and the SDK is trying again.
         */
        RUNNING
    }

    public interface OnNetWorkStateChange {
        void onNetWorkStateChange(NetWorkState netWorkState);
    }

    /**
     * One snapshot; a new one is made for every change.
     */
    public static class NetWorkState {
        private final boolean mNetworkConnect;
        private final boolean mWifi;
        private final boolean mNetChangeWithPost;
        private final NetworkPostStatus mStatus;

        NetWorkState(boolean networkConnect, boolean wifi, boolean netChangeWithPost, NetworkPostStatus status) {
            mNetworkConnect = networkConnect;
            mWifi = wifi;
            mNetChangeWithPost = netChangeWithPost;
            mStatus = status;
        }

        public boolean isNetworkConnect() {
            return mNetworkConnect;
        }

        /**
         * True when connected over a non-Wi-Fi (mobile) network while posting over mobile data
         * has not been allowed: capture should stop until the user agrees.
         */
        public boolean isNetChangeWithPost() {
            return mNetChangeWithPost;
        }

        public NetworkPostStatus getStatus() {
            return mStatus;
        }

        @Override
        public String toString() {
            return "NetWorkState{connect=" + mNetworkConnect
                    + ", wifi=" + mWifi
                    + ", netChangeWithPost=" + mNetChangeWithPost
                    + ", status=" + mStatus + '}';
        }
    }

    private Context mContext;
    private OnNetWorkStateChange mListener;
    private boolean mPostedOnMobileNet;
    private NetworkPostStatus mStatus = NetworkPostStatus.SUCCESS;
    private NetWorkState mLastState;
    private ConnectivityManager.NetworkCallback mCallback;

    /**
     * Starts watching the device network. The state at this moment is only recorded, not
     * reported: the listener hears about changes from here on (the SDK may not be set up yet).
     */
    public void register(Context context, OnNetWorkStateChange listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
        synchronized (this) {
            mLastState = currentState();
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            mCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    update(false);
                }

                @Override
                public void onLost(Network network) {
                    update(false);
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    update(false);
                }
            };
            cm.registerNetworkCallback(request, mCallback);
        }
    }

    /**
     * Stops watching the device network until the next register.
     */
    public void unregister() {
        if (mCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.unregisterNetworkCallback(mCallback);
        }
        mCallback = null;
    }

    /**
     * The SDK's server connection state (SomoConstants.ConnectionState): a disconnect turns the
     * status to RUNNING until the reconnect.
     */
    public void onConnectionStateChanged(int state) {
        if (state == STATE_DISCONNECTED) {
            mStatus = NetworkPostStatus.RUNNING;
        } else if (state == STATE_RECONNECTED) {
            mStatus = NetworkPostStatus.SUCCESS;
        }
        update(true);
    }

    /**
     * Whether the user allowed posting over the mobile network. The change is reported only with
     * the next network change, so agreeing does not itself trigger another callback.
     */
    public void setPostedOnMobileNet(boolean postedOnMobileNet) {
        mPostedOnMobileNet = postedOnMobileNet;
    }

    /**
     * Builds the current state and reports it if it differs from the last one, or always when
     * force is set.
     */
    private synchronized void update(boolean force) {
        if (mContext == null || mListener == null) {
            return;
        }
        NetWorkState state = currentState();
        if (!force && mLastState != null
                && mLastState.mNetworkConnect == state.mNetworkConnect
                && mLastState.mWifi == state.mWifi
                && mLastState.mNetChangeWithPost == state.mNetChangeWithPost
                && mLastState.mStatus == state.mStatus) {
            return;
        }
        mLastState = state;
        mListener.onNetWorkStateChange(state);
    }

    private NetWorkState currentState() {
        boolean connected = NetUtils.isNetworkConnected(mContext);
        boolean wifi = connected && isWifi();
        boolean netChangeWithPost = connected && !wifi && !mPostedOnMobileNet;
        return new NetWorkState(connected, wifi, netChangeWithPost, mStatus);
    }

    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && (info.getType() == ConnectivityManager.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }
}
