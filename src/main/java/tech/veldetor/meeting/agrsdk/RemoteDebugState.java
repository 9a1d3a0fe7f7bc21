/*
 * Snapshots a remote video stats object by copying each listed field into a new subclass instance.
 * It also stamps updateTime with the wall-clock milliseconds of the copy.
 */
package tech.veldetor.meeting.agrsdk;

import io.agora.rtc.IRtcEngineEventHandler;

public class RemoteDebugState extends IRtcEngineEventHandler.RemoteVideoStats {
    /**
     * Epoch milliseconds taken when this snapshot was built, not a value from the source stats.
     */
    public long updateTime;

    public RemoteDebugState(IRtcEngineEventHandler.RemoteVideoStats stats) {
        uid = stats.uid;
        delay = stats.delay;

        width = stats.width;
        height = stats.height;
        receivedBitrate = stats.receivedBitrate;
        decoderOutputFrameRate = stats.decoderOutputFrameRate;
        rendererOutputFrameRate = stats.rendererOutputFrameRate;
        packetLossRate = stats.packetLossRate;
        rxStreamType = stats.rxStreamType;
        totalFrozenTime = stats.totalFrozenTime;
        frozenRate = stats.frozenRate;
        updateTime = System.currentTimeMillis();
    }
}
