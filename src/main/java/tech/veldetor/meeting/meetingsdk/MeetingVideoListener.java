package tech.veldetor.meeting.meetingsdk;

public interface MeetingVideoListener {

    /**
     * 通知上层回调数据信息
     *
     * @param deviceType 用户类型
     * @param streamType 推流类型 0:摄像头,1:共享
     * @param orientationRender 是否自动切换横竖
     * @param width  视频宽度
     * @param height 视频高度
     */
    void onPlayInfo(long uid, int deviceType, int streamType, boolean orientationRender, int width, int height);

    /**
     * Only argument position matters here; MeetingSDK's override names these uid and isVideo.
     */
    void onPlayDebugInfo(long mid, int deviceType, boolean record, String debugInfo);
}
