package tech.veldetor.meeting.screenshare;

import java.nio.ByteBuffer;

/**
 * Called once per captured screen frame with its size and colour format.
 */
public interface CaptureCallback {
    /**
     * 捕获的屏幕画面回调
     * @param buffer 内容
     * @param width 宽度
     * @param height 高度
     * @param colorFormat 颜色格式
     */
    void onFrameCapture(ByteBuffer buffer, int width, int height, int colorFormat);
}
