package tech.veldetor.meeting.screenshare;

/**
 * ScreenShareRequestCallback 屏幕共享申请回调
 */
public interface ScreenShareRequestCallback {
    /**
     * 申请结果回调
     *
     * @param success     是否申请成功
     * @param requestCode 申请返回码
     */
    void onRequestResult(boolean success, int requestCode);

    /**
     * 用户点击停止共享回调
     */
    void onUserClickStop();

    /**
     * 捕获状态回调
     *
     * @param capturing
     */
    void onCaptureStateChange(boolean capturing);
}
