/*
 * Start, switch-facing and stop operations of a camera capturer.
 */
package tech.veldetor.meeting.videosdk.videoio.capture;

public interface IVideoCapturer {
    void startCapture(int requestWidth, int requestHeight, int destFps, Boolean targetFacingFront);

    void changeCamera(boolean targetFacingFront);

    void stopCapture();
}
