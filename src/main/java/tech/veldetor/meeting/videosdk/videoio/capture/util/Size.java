package tech.veldetor.meeting.videosdk.videoio.capture.util;

/**
 * A width/height pair in pixels, used for camera preview and picture sizes.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Size)) {
            return false;
        }
        final Size otherSize = (Size) other;
        return width == otherSize.width && height == otherSize.height;
    }

    @Override
    public int hashCode() {
        // Height fits in 16 bits for any camera size, so this keeps sizes apart.
        return 1 + 65537 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
