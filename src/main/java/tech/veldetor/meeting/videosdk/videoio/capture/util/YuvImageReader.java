/*
 * Copies the planes of a YUV_420_888 android.media.Image into one tightly packed byte array. The
 * full-size Y plane comes first, then each quarter-size chroma plane in the image's plane order,
 * with row padding and interleaved samples removed. The returned array and a row scratch buffer
 * are reused across calls and reallocated only when their size changes, so a caller must finish
 * with one frame's data before reading the next. A counter of consecutive frames whose first Y
 * byte is zero switches luma copying into a mode that is shifted by one byte.
 */
package tech.veldetor.meeting.videosdk.videoio.capture.util;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

import tech.veldetor.meeting.kit.LogKit;

public class YuvImageReader {
    private byte[] mYUVBuffer;
    private byte[] mRowBuffer;

    // counts consecutive frames whose first Y byte is 0
    private int mFirstByteZeroTimes;

    /**
     * Counts readImage calls and drives the log written once every 1000 frames.
     */
    private long mFrameCount;

    /**
     * Returns null for any format other than YUV_420_888, but the frame counter still advances.
     */
    public byte[] readImage(Image image) {
        mFrameCount++;

        byte[] data = null;

        if (image.getFormat() == ImageFormat.YUV_420_888) {
            data = readYUVI420(image);
        }

        return data;
    }

    public byte[] readYUVI420(Image image) {
        int imageFormat = image.getFormat();
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        Image.Plane [] planes = image.getPlanes();
        // getBitsPerPixel is 12 for YUV_420_888, so 640×480 needs 640*480*12/8 = 460800 bytes:
        // 307200 for luma plus two 76800-byte chroma planes.
        byte[] data = getYUVBuffer(imageWidth * imageHeight * ImageFormat.getBitsPerPixel(imageFormat) / 8);

        int dataIdx = 0;
        for (int planeIdx = 0; planeIdx < planes.length; ++planeIdx) {
            Image.Plane currentPlane = planes[planeIdx];
            int rowStride = currentPlane.getRowStride();
            int pixelStride = currentPlane.getPixelStride();
            ByteBuffer planeBuf = currentPlane.getBuffer();

            if (planeIdx == 0) {
                boolean firstByteIsZero = false;
                // get() moves the position past byte 0. It is rewound below unless the shifted
                // mode is chosen.
                if (planeBuf.get() == 0) {
                    // The post-increment compares the old count, so the 31st consecutive
                    // zero-start frame is the first to see 30. The decrement then holds the
                    // counter at 30, so every later zero-start frame stays shifted.
                    if (mFirstByteZeroTimes++ >= 30) {
                        // first pixel has stayed 0 for many frames, skip it
                        mFirstByteZeroTimes--;
                        firstByteIsZero = true;
                    }
                } else {
                    // first pixel is not 0, reset the counter
                    mFirstByteZeroTimes = 0;
                }

                if (!firstByteIsZero) {
                    planeBuf.position(0);
                }

                if (mFrameCount % 1000 == 0) {
                    LogKit.i("1000 times log, width=%d, height=%d, rowStride=%d, pixelStride=%d, firstPixelBug=%b",
                            imageWidth, imageHeight, rowStride, pixelStride, firstByteIsZero);
                }

                for (int row = 0; row < imageHeight; row++) {
                    // The position is already 1 here, so width-1 bytes reach the end of the row's
                    // pixels. Skipping the padding lands on the next row's first byte, which
                    // completes this row. For width 640 and rowStride 704: read bytes 1..639, jump
                    // to 704, read byte 704.
                    if (firstByteIsZero) {
                        // rows are shifted by one byte
                        int last = imageWidth - 1;
                        planeBuf.get(data, dataIdx, last);
                        dataIdx += last;
                        if (row != imageHeight - 1) {
                            planeBuf.position(planeBuf.position() + rowStride - imageWidth);
                            planeBuf.get(data, dataIdx, 1);
                            dataIdx++;
                        } else {
                            // last row, padding
                            data[dataIdx] = data[dataIdx - 1];
                            dataIdx++;
                        }
                    } else {
                        planeBuf.get(data, dataIdx, imageWidth);
                        dataIdx += imageWidth;
                        // Padding is skipped only between rows. The plane's buffer may end right
                        // after the last row's pixels, and position() throws if it is moved past
                        // the limit.
                        if (row != imageHeight - 1) {
                            planeBuf.position(planeBuf.position() + rowStride - imageWidth);
                        }
                    }
                }

            } else {
                int w = imageWidth >> 1;
                int h = imageHeight >> 1;
                for (int row = 0; row < h; row++) {
                    if (pixelStride == 1) {
                        planeBuf.get(data, dataIdx, w);
                        if (row != h - 1) {
                            planeBuf.position(planeBuf.position() + rowStride - w);
                        }
                        dataIdx += w;
                    } else {
                        // Covers the span from the row's first sample to its last, without
                        // trailing bytes that may be absent at the buffer's end. With w=320 and
                        // pixelStride 2, 639 bytes are read and every second one is kept.
                        int length = (w - 1) * pixelStride + 1;
                        byte[] rowData = getRowBuffer(length);
                        planeBuf.get(rowData, 0, rowData.length);

                        for (int col = 0; col < w; col++) {
                            data[dataIdx++] = rowData[col * pixelStride];
                        }

                        if (row != h - 1) {
                            // The position now sits just past the row's last sample, so adding
                            // rowStride - length reaches the next row's start.
                            planeBuf.position(planeBuf.position() + rowStride - length);
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * The same array is returned for every frame of the same size.
     */
    private byte[] getYUVBuffer(int len) {
        if (mYUVBuffer == null || mYUVBuffer.length != len) {
            mYUVBuffer = new byte[len];
        }

        return mYUVBuffer;
    }

    private byte[] getRowBuffer(int len) {
        if (mRowBuffer == null || mRowBuffer.length != len) {
            mRowBuffer = new byte[len];
        }

        return mRowBuffer;
    }
}
