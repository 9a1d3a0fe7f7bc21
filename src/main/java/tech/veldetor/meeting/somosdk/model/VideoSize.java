package tech.veldetor.meeting.somosdk.model;

/**
 * Width and height of a played or captured video in pixels. Values are fixed at construction;
 * a size change is a new object, and two sizes are equal when width and height match, whatever
 * subclass they are (tech.veldetor.meeting.model.VideoSize is the app-layer name of this class).
 */
public class VideoSize {
    private final int width;
    private final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoSize)) return false;
        VideoSize that = (VideoSize) o;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
