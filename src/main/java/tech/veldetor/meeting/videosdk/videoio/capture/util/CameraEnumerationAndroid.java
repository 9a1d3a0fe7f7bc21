package tech.veldetor.meeting.videosdk.videoio.capture.util;

import android.graphics.ImageFormat;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Capture formats of a camera and the choice of the supported size or frame rate range that comes
 * closest to a request.
 */
public class CameraEnumerationAndroid {
    private CameraEnumerationAndroid() {
    }

    /**
     * A preview size with its frame rate range, captured as NV21 into byte buffers.
     */
    public static class CaptureFormat {
        /**
         * Frame rate range in the legacy camera's units, frames per second times 1000, e.g. 15000
         * to 30000 for 15-30 fps.
         */
        public static class FramerateRange {
            public int min;
            public int max;

            public FramerateRange(int min, int max) {
                this.min = min;
                this.max = max;
            }

            @Override
            public String toString() {
                return "[" + (min / 1000.0f) + ":" + (max / 1000.0f) + "]";
            }

            @Override
            public boolean equals(Object other) {
                if (!(other instanceof FramerateRange)) {
                    return false;
                }
                final FramerateRange otherFramerate = (FramerateRange) other;
                return min == otherFramerate.min && max == otherFramerate.max;
            }

            @Override
            public int hashCode() {
                return 1 + 65537 * min + max;
            }
        }

        public final int width;
        public final int height;
        public final FramerateRange framerate;
        public final int imageFormat = ImageFormat.NV21;

        public CaptureFormat(int width, int height, FramerateRange framerate) {
            this.width = width;
            this.height = height;
            this.framerate = framerate;
        }

        /**
         * Bytes of one frame of this format, e.g. 460800 for 640x480 NV21 (12 bits per pixel).
         */
        public int frameSize() {
            return width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8;
        }

        @Override
        public String toString() {
            return width + "x" + height + "@" + framerate;
        }
    }

    /**
     * Sorts by how far an item is from the request; the smallest difference wins.
     */
    private abstract static class ClosestComparator<T> implements Comparator<T> {
        abstract int diff(T supported);

        @Override
        public int compare(T t1, T t2) {
            return diff(t1) - diff(t2);
        }
    }

    /**
     * The range whose upper bound is nearest to requestedFps (plain frames per second) while its
     * lower bound stays low, so the camera may drop its rate in the dark. Distances past the
     * thresholds weigh more, e.g. for 15 fps [7.5:15] beats both [15:15] and [7.5:30].
     */
    public static CaptureFormat.FramerateRange getClosestSupportedFramerateRange(
            List<CaptureFormat.FramerateRange> supportedFramerates, final int requestedFps) {
        return Collections.min(supportedFramerates, new ClosestComparator<CaptureFormat.FramerateRange>() {
            private static final int MAX_FPS_DIFF_THRESHOLD = 5000;
            private static final int MAX_FPS_LOW_DIFF_WEIGHT = 1;
            private static final int MAX_FPS_HIGH_DIFF_WEIGHT = 3;
            private static final int MIN_FPS_THRESHOLD = 8000;
            private static final int MIN_FPS_LOW_VALUE_WEIGHT = 1;
            private static final int MIN_FPS_HIGH_VALUE_WEIGHT = 4;

            private int progressivePenalty(int value, int threshold, int lowWeight, int highWeight) {
                return (value < threshold) ? value * lowWeight
                        : threshold * lowWeight + (value - threshold) * highWeight;
            }

            @Override
            int diff(CaptureFormat.FramerateRange range) {
                final int minFpsError = progressivePenalty(range.min, MIN_FPS_THRESHOLD,
                        MIN_FPS_LOW_VALUE_WEIGHT, MIN_FPS_HIGH_VALUE_WEIGHT);
                final int maxFpsError = progressivePenalty(Math.abs(requestedFps * 1000 - range.max),
                        MAX_FPS_DIFF_THRESHOLD, MAX_FPS_LOW_DIFF_WEIGHT, MAX_FPS_HIGH_DIFF_WEIGHT);
                return minFpsError + maxFpsError;
            }
        });
    }

    /**
     * The size with the smallest sum of width and height differences to the request.
     */
    public static Size getClosestSupportedSize(List<Size> supportedSizes, final int requestedWidth,
                                               final int requestedHeight) {
        return Collections.min(supportedSizes, new ClosestComparator<Size>() {
            @Override
            int diff(Size size) {
                return Math.abs(requestedWidth - size.width) + Math.abs(requestedHeight - size.height);
            }
        });
    }

    /**
     * Preview size for a capture request: the exact size when supported, otherwise among the sizes
     * with the requested aspect ratio the smallest one that covers the request, then the largest
     * one below it, and when no size has that ratio the closest size of any ratio.
     */
    public static Size chooseOptimalSize(List<Size> supportedSizes, int requestedWidth, int requestedHeight) {
        Size bigEnough = null;
        Size smaller = null;
        for (Size size : supportedSizes) {
            if (size.width == requestedWidth && size.height == requestedHeight) {
                return size;
            }
            // Same aspect ratio, compared without division: w1 * h2 == w2 * h1.
            if ((long) size.width * requestedHeight != (long) size.height * requestedWidth) {
                continue;
            }
            if (size.width >= requestedWidth && size.height >= requestedHeight) {
                if (bigEnough == null || area(size) < area(bigEnough)) {
                    bigEnough = size;
                }
            } else if (smaller == null || area(size) > area(smaller)) {
                smaller = size;
            }
        }
        if (bigEnough != null) {
            return bigEnough;
        }
        if (smaller != null) {
            return smaller;
        }
        return getClosestSupportedSize(supportedSizes, requestedWidth, requestedHeight);
    }

    private static long area(Size size) {
        return (long) size.width * size.height;
    }
}
