package tech.veldetor.meeting.videosdk.videoio;

/**
 * Process-wide capture state of the video engine.
 */
public class VideoCapture {
    /**
     * Camera facing last chosen for capture: TRUE front, FALSE back, null when nothing was chosen
     * yet, so the capturer's default applies. MeetingInfo.clear(true) resets it to null.
     */
    public static Boolean isUseFrontCamera;
}
