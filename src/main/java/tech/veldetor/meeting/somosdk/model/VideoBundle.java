/*
 * Pairs a user's appUid with the SomoVideoView that displays that user's video; both fields are
 * public and also exposed through plain getters and setters.
 */
package tech.veldetor.meeting.somosdk.model;

import tech.veldetor.meeting.somosdk.view.SomoVideoView;

public class VideoBundle {
    public String appUid;
    public SomoVideoView videoView;

    public VideoBundle(String uid, SomoVideoView view) {
        this.appUid = uid;
        this.videoView = view;
    }

    public String getAppUid() {
        return appUid;
    }

    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }

    public SomoVideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(SomoVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Prints the view through its own toString, so the output depends on how SomoVideoView formats
     * itself.
     */
    @Override
    public String toString() {
        return "VideoBundle{" +
                "appUid='" + appUid + '\'' +
                ", videoView=" + videoView +
                '}';
    }
}
