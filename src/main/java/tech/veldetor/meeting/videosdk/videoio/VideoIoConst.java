/*
 * Defines the color-format ids and error codes shared by the video I/O code.
 */
package tech.veldetor.meeting.videosdk.videoio;

public class VideoIoConst {

    public enum ColorFormat {
        ColorFormat_I420(0),
        ColorFormat_NV12(1),
        ColorFormat_NV21(2),
        ColorFormat_RGBA(6);
        /**
         * Ids are not contiguous: RGBA is 6, not 3.
         */
        private int id;

        ColorFormat(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public interface ERROR_CODE {
        int ERROR_VIDEO_NO_INPUT = -96;
    }

}
