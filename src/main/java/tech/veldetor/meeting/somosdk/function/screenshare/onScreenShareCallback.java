package tech.veldetor.meeting.somosdk.function.screenshare;

import android.app.Service;

public interface onScreenShareCallback {
    /**
     * 权限询问的结果
     * @param success 是否同意了
     * @param resultCode  结果码
     */
    void onPrepareResult(boolean success, int resultCode);
    /**
     * Receives the ScreenCaptureService instance each time the service connection is established.
     */
    void onInit(Service service);

    void onCaptureStateChange(boolean capturing);
}
