/*
 * Receives captured frames with size, rotation, timestamp and camera id, plus error codes such as
 * -96.
 */
package tech.veldetor.meeting.videosdk.videoio.capture;

import tech.veldetor.meeting.videosdk.videoio.VideoIoConst;

public interface ICapturerObserver {
  void onYUV420FrameCaptured(VideoIoConst.ColorFormat colorFormat, byte[] yuvData, int width, int height, int format, int rotation, long timestamp, int direction);

  void onError(int errorCode, String errorMsg);
}
