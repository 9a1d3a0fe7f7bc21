/*
 * Turns meeting SDK network status and ping results into one display status sent as
 * "meeting_net_status" messages. Input comes from two paths: message bus events registered in
 * start, and a TimerKit whose tick polls SomoMeetingManager for the SDK status. Both paths report
 * 5 when the device has no network, and a failed ping holds status 4 while SDK updates are
 * suppressed until ping recovers. broadcastNetStatus sends only when the value changes, passing
 * the previous value as the description. stop expects start to have run, since it stops the timer
 * that start creates.
 */
package tech.veldetor.meeting.presenter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;

import java.util.Map;

import tech.veldetor.meeting.SomoMeetingManager;
import tech.veldetor.meeting.constants.app.net.NetStatus;
import tech.veldetor.meeting.constants.meeting.net.PingStatus;
import tech.veldetor.meeting.constants.meeting.net.SDKNetStatus;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;

public class NetStatusPresenter {

    private static final int PING_BROKEN_TIMES = 3;
    private static final int PING_OFFLINE_TIMES = 5;
    private Context mContext;
    private SparseIntArray mNetStatusMap = new SparseIntArray();
    @NetStatus
    private int mLastNetStatus;
    @PingStatus
    private int mLastPingStatus;
    private int mLastPingTryTimes;
    private TimerKit mCheckTimer;

    public NetStatusPresenter(Context context) {
        // 将SDK网络状态映射为界面显示的NetStatus，999表示不播报
        mNetStatusMap.append(0, 999);
        // SDK 3 maps to 1, SDK 1 and 2 to 2, and SDK 4 to 6 to 3; SDK 0 maps to 999 so it is never
        // sent.
        mNetStatusMap.append(3, 1);
        mNetStatusMap.append(2, 2);
        mNetStatusMap.append(1, 2);

        mNetStatusMap.append(4, 3);
        mNetStatusMap.append(5, 3);
        mNetStatusMap.append(6, 3);
        // Starting at 999 makes the first real status differ from the last one, so it gets sent.
        mLastNetStatus = 999;
        mLastPingStatus = 0;
        mContext = context;
    }

    public void start() {
        registerMsg();
        mCheckTimer = new TimerKit(4000L, true) {
            @Override
            public void onTick(long timestamp) {
                // Polling feeds the same path as the "meeting_sdk_net_status" message, so both
                // sources share the same filtering and deduplication.
                int sdkStatus = SomoMeetingManager.getInstance().getNetStatus();
                onNetStatusChanged(sdkStatus);
            }
        };
        mCheckTimer.start();
    }

    public void stop() {
        unregisterMsg();
        mCheckTimer.stop();
    }

    private void registerMsg() {
        MsgCallback callback = new MsgCallback(getClass().getSimpleName()) {
            @Override
            public void onMsg(String type, long result, String resultDesc, boolean isSuccess, Map<String, Object> params, Bundle extra) {
                switch (type) {
                    case "meeting_sdk_net_status":
                        onNetStatusChanged((int)result);
                        break;
                    case "meeting_ping_status":
                        onPingStatusChanged((int)result);
                        break;
                }
            }
        };
        MsgManager.register(callback, "meeting_ping_status", "meeting_sdk_net_status");
    }

    private void unregisterMsg() {
        MsgManager.unregister(getClass().getSimpleName());
    }

    private void onPingStatusChanged(int pingStatus) {
        int broadcastStatus = 5;
        // ping 异常判断
        if (isNetworkConnected()) {
            // Ping status 1 sets the try count to PING_OFFLINE_TIMES so that onNetStatusChanged
            // suppresses SDK updates and status 4 stays shown; any other value clears that state.
            if (pingStatus == 1) {
                mLastPingStatus = 1;
                mLastPingTryTimes = PING_OFFLINE_TIMES;
                broadcastStatus = 4;
            } else {
                mLastPingTryTimes = 0;
                mLastPingStatus = 0;
                // Unlike onNetStatusChanged, this path does send 999, so a recovered ping replaces
                // the 4 once the last sent value differs.
                broadcastStatus = 999;
            }
        }

        broadcastNetStatus(broadcastStatus);
    }

    private void onNetStatusChanged(@SDKNetStatus int sdkStatus) {
        int broadcastStatus = 5;
        if (isNetworkConnected()) {
            // While a ping failure is recorded, 999 is chosen, which the check below drops,
            // keeping the ping's status in place.
            if (mLastPingStatus != 0 && mLastPingTryTimes >= PING_OFFLINE_TIMES) {
                broadcastStatus = 999;
            } else {
                // SparseIntArray.get returns 0 for keys not in the map, so an SDK status outside 0
                // to 6 is sent as 0.
                broadcastStatus = mNetStatusMap.get(sdkStatus);
            }
        }

        if (broadcastStatus != 999) {
            broadcastNetStatus(broadcastStatus);
        }

    }


    private boolean isNetworkConnected() {
        return NetUtils.isNetworkConnected(mContext);
    }

    private void broadcastNetStatus(int netStatus) {
        // Duplicates are dropped: with last status 2, a new 2 sends nothing, while a 3 sends 3
        // with "2" as the description and then stores 3.
        if (mLastNetStatus == netStatus) {
            return;
        }

        MsgManager.sendMsg("meeting_net_status", netStatus, "" + mLastNetStatus);
        // Updated only after sending, so the message carries the previous value rather than the
        // new one.
        mLastNetStatus = netStatus;
    }

}
