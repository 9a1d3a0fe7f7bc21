package tech.veldetor.meeting.model;

/**
 * App-layer name of the SDK's video size (width x height in pixels), used by MeetingUserInfo and
 * the meeting views. It adds nothing to tech.veldetor.meeting.somosdk.model.VideoSize.
 */
public class VideoSize extends tech.veldetor.meeting.somosdk.model.VideoSize {

    public VideoSize(int width, int height) {
        super(width, height);
    }
}
