package tech.veldetor.meeting.screenshare;

import java.nio.ByteBuffer;

/**
 * Called once per captured screen frame with its row stride and size.
 */
public interface CaptureCallback {
    /**
     * 捕获的屏幕画面回调
     * @param buffer 内容
     * @param stride 行跨度
     * @param width 宽度
     * @param height 高度
     */
    void onFrameCapture(ByteBuffer buffer, int stride, int width, int height);
}
