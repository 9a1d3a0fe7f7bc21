/*
 * Merges two signals into one NetStatus value: ping results, and SDK quality readings that arrive
 * by message or are polled from IMeetingManager on a 4000 ms TimerKit. Three or more ping failures
 * take priority, and while they last SDK readings are dropped. Every result passes through
 * broadcastNetStatus, which sends only changes. start registers the callback and creates the
 * timer; stop must come after it, because the timer exists only once start has run.
 */
package tech.veldetor.meeting.module.meeting;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;

import java.util.Map;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;

/**
 * 监听 meeting_ping_status 与 meeting_sdk_net_status 消息，并定时查询SDK网络状态，
 * 将其转换为 NetStatus 后通过 meeting_net_status（值， string旧状态）广播
 */
public class MeetingNetStatusPresenter {

    /**
     * Ping failure counts: 3 or 4 gives BROKEN, and 5 or more gives OFFLINE.
     */
    private static final int PING_BROKEN_TIMES = 3;
    private static final int PING_OFFLINE_TIMES = 5;

    /**
     * Maps SDK codes to NetStatus: UNKNOWN 0 to 999, NORMAL 1 and GOOD 2 to GOOD 2, BEST 3 to BEST
     * 1, BAD 4 and POOR 5 to BAD 3, and SDK BROKEN 6 to WORST 4. NetStatus BROKEN is never
     * produced here; only ping logic yields it.
     */
    private SparseIntArray mNetStatusMap;

    @MeetingEvent.PingStatus
    private int mLastPingStatus;
    /**
     * Kept so onNetStatusChanged can tell whether ping failures are currently overriding SDK
     * readings.
     */
    private int mLastPingTryTimes;
    @MeetingEvent.NetStatus
    private int mLastNetStatus;

    private TimerKit mCheckTimer;

    public MeetingNetStatusPresenter() {
        mNetStatusMap = new SparseIntArray();
        //未知对应未知
        mNetStatusMap.append(MeetingEvent.SDKNetStatus.UNKNOWN, MeetingEvent.NetStatus.UNKNOWN);
        //极好
        mNetStatusMap.append(MeetingEvent.SDKNetStatus.BEST, MeetingEvent.NetStatus.BEST);
        //很好 正常对应良好
        mNetStatusMap.append(MeetingEvent.SDKNetStatus.GOOD, MeetingEvent.NetStatus.GOOD);
        mNetStatusMap.append(MeetingEvent.SDKNetStatus.NORMAL, MeetingEvent.NetStatus.GOOD);
        //一般 差对应一般
        mNetStatusMap.append(MeetingEvent.SDKNetStatus.BAD, MeetingEvent.NetStatus.BAD);
        mNetStatusMap.append(MeetingEvent.SDKNetStatus.POOR, MeetingEvent.NetStatus.BAD);
        //断网对应差
        mNetStatusMap.append(MeetingEvent.SDKNetStatus.BROKEN, MeetingEvent.NetStatus.WORST);

        // Starting at UNKNOWN means the first other status is always sent, with "999" as the
        // old-status string.
        mLastNetStatus = MeetingEvent.NetStatus.UNKNOWN;
        // Starting as OK lets SDK readings through before any ping message arrives.
        mLastPingStatus = MeetingEvent.PingStatus.OK;
    }

    /**
     * 开启消息定时
     */
    public void start() {
        registerMsg();

        mCheckTimer = new TimerKit(4000, true) {
            @Override
            public void onTick(long l) {
                int netStatus = VideoMediator.getIMeetingManager().getNetStatus();
                onNetStatusChanged(netStatus);
            }
        };
        mCheckTimer.start();
    }

    //注销timer
    public void stop() {
        unregisterMsg();
        // mCheckTimer is created only in start, so calling stop first throws a
        // NullPointerException.
        mCheckTimer.stop();
    }

    private void registerMsg() {
        // Registered under the class's simple name, the same key unregisterMsg removes.
        MsgManager.register(new MsgCallback(getClass().getSimpleName()) {
            @Override
            public void onMsg(String msg, long value, String data, boolean notImportant, Map<String, Object> reference, Bundle extras) {
                switch (msg) {
                    //0是正常  1是异常，data 为ping次数
                    case "meeting_ping_status":
                        int pingStatus = (int) value;
                        // data must be a decimal integer string; otherwise parseInt throws out of
                        // onMsg.
                        int pingTryTimes = Integer.parseInt(data);
                        onPingStatusChanged(pingStatus, pingTryTimes);
                        break;
                    case "meeting_sdk_net_status":
                        onNetStatusChanged((int) value);
                        break;
                    default:
                        break;
                }
            }
        }, "meeting_ping_status", "meeting_sdk_net_status");
    }

    private void unregisterMsg() {
        MsgManager.unregister(getClass().getSimpleName());
    }

    /**
     * ping状态变化
     *
     * @param pingStatus 0 正常，1 异常
     * @param pingTimes  ping次数
     */
    private void onPingStatusChanged(int pingStatus, int pingTimes) {
        // Without a network the result is OFFLINE. With a network, ping OK gives UNKNOWN. A failed
        // ping gives UNKNOWN at counts 0 to 2, BROKEN at 3 and 4, and OFFLINE from 5, which
        // keeps this initial value.
        int netStatus = MeetingEvent.NetStatus.OFFLINE;
        if (!isNetworkConnected()) {
            //断网
            netStatus = MeetingEvent.NetStatus.OFFLINE;
        } else {
            //ping状态为OK
            if (pingStatus == MeetingEvent.PingStatus.OK) {
                netStatus = MeetingEvent.NetStatus.UNKNOWN;
            } else {
                //ping失败达到3次为网络波动，达到5次及以上为离线
                if (pingTimes >= PING_BROKEN_TIMES && pingTimes < PING_OFFLINE_TIMES) {
                    netStatus = MeetingEvent.NetStatus.BROKEN;
                } else if (pingTimes < PING_OFFLINE_TIMES) {
                    netStatus = MeetingEvent.NetStatus.UNKNOWN;
                }
            }
        }

        // Stored even when offline, so later SDK readings are judged against the latest ping
        // result.
        mLastPingStatus = pingStatus;
        mLastPingTryTimes = pingTimes;

        // Unlike onNetStatusChanged, this path does broadcast UNKNOWN. A recovered ping can
        // therefore move the status from BROKEN or OFFLINE back to UNKNOWN.
        broadcastNetStatus(netStatus);
    }

    /**
     * 网络状态变化
     *
     * @param sdkNetStatus
     */
    private void onNetStatusChanged(@MeetingEvent.SDKNetStatus int sdkNetStatus) {
        int netStatus = MeetingEvent.NetStatus.UNKNOWN;

        if (!isNetworkConnected()) {
            netStatus = MeetingEvent.NetStatus.OFFLINE;
        } else if (mLastPingStatus != MeetingEvent.PingStatus.OK && mLastPingTryTimes >= PING_BROKEN_TIMES) {
            netStatus = MeetingEvent.NetStatus.UNKNOWN;
        } else {
            netStatus = mNetStatusMap.get(sdkNetStatus);
        }

        // UNKNOWN is never sent from this path, so a missing SDK reading leaves the last broadcast
        // status in force.
        if (netStatus != MeetingEvent.NetStatus.UNKNOWN) {
            broadcastNetStatus(netStatus);
        }
    }

    private boolean isNetworkConnected() {
        Context mContext = SMApplication.getContext();
        return NetUtils.isNetworkConnected(mContext);
    }

    private void broadcastNetStatus(int netStatus) {
        if (mLastNetStatus != netStatus) {
            // Sent only on change. The value is the new status and the data is the old one as a
            // string; for example, going from UNKNOWN to GOOD sends 2 with "999".
            MsgManager.sendMsg("meeting_net_status", netStatus, mLastNetStatus + "");
            mLastNetStatus = netStatus;
        }
    }
}
