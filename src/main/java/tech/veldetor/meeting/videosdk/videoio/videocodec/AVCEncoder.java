/*
 * Wraps one Android MediaCodec H.264 encoder in static state, so callers push raw YUV frames one
 * at a time and read back the latest compressed frame. encode opens the codec on first use and
 * queues the frame with a timestamp taken from a running frame counter. It then polls once for
 * output without waiting. The result lands in shared static fields read by getOutData,
 * getOutDataLen and getOutFrameType, so those getters belong right after an encode call and before
 * the next one. The SPS-led config buffer is stored and placed in front of every I-frame after the
 * first, and close tears down the codec and the stream the constructor opened.
 */
package tech.veldetor.meeting.videosdk.videoio.videocodec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import tech.veldetor.meeting.logsdk.LoggerSDK;

public class AVCEncoder {
    private static final LoggerSDK logger = LoggerSDK.getInstance();
    /**
     * Static, so the whole process shares this single codec and every instance works on the same
     * encoder.
     */
    private static MediaCodec mediaCodec;
    private static int mWidth = 0;
    private static int mHeight = 0;
    private static int mFps = 0;
    private static int mBitrate = 0;
    private static int colorFormat = 0;
    /**
     * Only ever incremented; open and close leave it alone, so presentation times keep rising
     * across a reopen.
     */
    private static long mFrameIndex = 0;
    private static boolean mForceIFrame = false;
    private static boolean mIsOpened = false;
    private static int stride = 0;
    private static int sliceHeight = 0;
    /**
     * Counts calls where the input index came back as -10000; it is cleared once it passes 3 and
     * the codec is reopened.
     */
    private static int m_nEncoderCount = 0;
    /**
     * Counts consecutive calls that lacked an input or output buffer; any call with both resets it
     * to zero.
     */
    private static int m_nEncodeErrorNum = 0;
    private static byte[] outData = null;
    private static int dataLen = 0;
    private static int frameType = 0;
    /**
     * Last buffer seen that began with a start code and an SPS NAL unit; it is kept until another
     * such buffer replaces it.
     */
    private static byte[] m_info = null;
    private static byte[] output = null;
    private static byte[] temp = null;
    private static int outputSize = 0;
    private static ByteBuffer mdataBuffer = null;
    /**
     * Cleared by open, so the first I-frame after each open is passed through without the stored
     * header.
     */
    private static boolean hadFirstIFrame = false;
    private File outputFile = null;
    /**
     * Static but assigned by the constructor; close flushes and closes whichever stream was
     * assigned last, and if none was, the resulting exception is caught there.
     */
    private static BufferedOutputStream outputStream;

    /**
     * Opens a buffered stream to a fixed file on external storage, truncating any earlier content;
     * a missing directory or permission error is only printed and leaves the stream as it was.
     */
    public AVCEncoder() {
        outputFile = new File("/storage/emulated/0/somo/264.dat");
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            Log.i("AvcEncoder", "outputStream initialized");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * encode sets this only when it dequeues an output buffer, so after a call that produced no
     * output it still holds the previous frame.
     */
    public static byte[] getOutData() {
        return outData;
    }

    public static int getOutDataLen() {
        return dataLen;
    }

    /**
     * 1 when the last dequeued buffer carried the sync-frame flag, 0 for any other buffer,
     * including config-only ones.
     */
    public static int getOutFrameType() {
        return frameType;
    }

    /**
     * Takes the first encoder in MediaCodecList order that lists the AVC MIME type, configures and
     * starts it, and sizes the work buffers; returns false if no such encoder exists or creation,
     * configure or start throws.
     */
    private static boolean open(int width, int height, int fps, int bitrate) {
        logger.i("kestrel width:" + width + " height:" + height + " fps:" + fps + " bitrate:" + bitrate);
        mWidth = width;
        mHeight = height;
        // An fps of 0 becomes 15, which keeps the division in computePresentationTime away from
        // zero; for example, open(640, 480, 0, 800000) encodes at 15 fps.
        mFps = fps==0?15:fps;
        mBitrate = bitrate;

        MediaCodecInfo codecInfo = null;
        int numCodecs = MediaCodecList.getCodecCount();
        // The loop condition stops the scan as soon as codecInfo is set, so later matching
        // encoders are never looked at.
        for (int i = 0; i < numCodecs && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            logger.i("Codec : " + info.getName());
            if (!info.isEncoder()) {
                continue;
            }

            boolean found = false;
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length && !found; j++) {
                String type = types[j];
                if (type.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    logger.i("kestrel" + type + " found!");
                    found = true;
                }
            }

            if (!found) {
                continue;
            }

            codecInfo = info;
        }

        if (codecInfo == null) {
            logger.i("kestrel Encoder not found");
            return false;
        }
        MediaCodecInfo.CodecCapabilities cc = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
        // Logs every color format the chosen codec advertises and records the first listed YUV
        // 4:2:0 layout, because colorFormat is only written while it is still zero.
        for (int i = 0; i < cc.colorFormats.length; i++) {
            int fmt = cc.colorFormats[i];
            logger.i("kestrel Color format : " + cc.colorFormats.length + "-" + fmt);
            if (fmt == MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar ||
                    fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar ||
                    fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar ||
                    fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar ||
                    fmt == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar) {
                if (colorFormat == 0) {
                    colorFormat = fmt;
                }
            }
        }
        colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;

        if (colorFormat == 0) {
            logger.i(" No supported color format");
            return false;
        }

        logger.i(" Using color format : " + colorFormatName(colorFormat));
        logger.i(" Using encoder : " + codecInfo.getName());

        try {
            // MediaCodec requires configure before start; the I-frame interval key is in seconds,
            // so a sync frame is requested every 3 seconds.
            mediaCodec = MediaCodec.createByCodecName(codecInfo.getName());
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();

            // Room for two bytes per pixel; a 640x480 stream gets 614400-byte buffers.
            outputSize = mWidth * mHeight * 2;
            output = new byte[outputSize];
            temp = new byte[outputSize];
            mIsOpened = true;
            hadFirstIFrame = false;

        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            logger.e("AVCEncoder open err:" + colorFormat);
            // Frees the codec before reporting failure so a half-configured instance is not left
            // running.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            return false;
        }
        return true;
    }

    /**
     * Clears the open flag first so the next encode call reopens. stop, release and the stream
     * close each have their own try block, so one failure does not skip the later steps.
     */
    public static void close() {
        mIsOpened = false;
        try {
            mediaCodec.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mediaCodec.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the frame was handed to the codec without an exception, even if no output
     * was ready yet. fps and bitrate take effect only when open runs. If the size changes while
     * the codec is open, this call only closes it and returns false, and the next call opens at
     * the new size.
     */
    public static boolean encode(int width, int height, int fps, int bitrate, byte[] yuv420sp, int index, boolean forceKeyFrame) {
        if (width != mWidth || height != mHeight || !mIsOpened) {
            if (mIsOpened) {
                close();
                return false;
            } else if (!open(width, height, fps, bitrate)) {
                return false;
            }
        }
        try {
            ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
            ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
            // A timeout of -1 blocks until the codec frees an input buffer.
            int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);

            byte[] data = yuv420sp;
            if (inputBufferIndex >= 0) { //fill input buffer
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                inputBuffer.clear();
                // Copies the whole array; an array larger than the buffer throws
                // BufferOverflowException, which the Throwable catch turns into a false result.
                inputBuffer.put(data);
                mFrameIndex++;
                // The counter is bumped before the timestamp is taken, so the first frame at 15
                // fps gets 132 + 1000000/15 = 66798 microseconds.
                mediaCodec.queueInputBuffer(inputBufferIndex, 0, data.length, computePresentationTime(mFrameIndex), 0);
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // A zero timeout only polls, so at most one output buffer is drained per call and
            // output can trail input by several frames.
            int outBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            // On the fourth call that hits this index, the codec is closed and reopened with the
            // current arguments and the call returns false.
            if (inputBufferIndex == -10000) {
                m_nEncoderCount++;
                logger.i("AMediaCodec_queueInputBuffer failed m_nEncoderCount" + m_nEncoderCount);
                if (m_nEncoderCount > 3) {
                    m_nEncoderCount = 0;
                    if (mIsOpened) close();
                    logger.i("try to reopen codec.");
                    open(width, height, fps, bitrate);
                    logger.i("AMediaCodec_queueInputBuffer failed m_nEncoderCount" + m_nEncoderCount);
                    return false;
                }
            }
            if (outBufferIndex >= 0) {
                ByteBuffer outputBuffer = outputBuffers[outBufferIndex];
                byte[] encodeData = new byte[bufferInfo.size];
                // Copies bufferInfo.size bytes from the buffer's current position into a fresh
                // array, so the result stays valid after the buffer is released.
                outputBuffer.get(encodeData);

                // start code followed by an SPS NAL unit: keep the codec config header
                if (ByteBuffer.wrap(encodeData).getInt() == 1 &&
                        encodeData[4] == 0x67) {
                    // The whole config buffer is kept as the header, whatever its length.
                    final byte[] tempInfo = new byte[encodeData.length];
                    System.arraycopy(encodeData, 0, tempInfo, 0, tempInfo.length);
                    m_info = tempInfo;
                }

                // Any buffer with the key-frame bit counts as an I-frame; a codec-config buffer
                // (flag 2 only) falls through to frameType 0.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {
                    frameType = 1;

                    // The first I-frame goes out as is; each later one carries m_info in front, so
                    // a 30-byte header and a 5000-byte frame give 5030 bytes.
                    if (!hadFirstIFrame) {
                        hadFirstIFrame = true;
                        outData = encodeData;
                    } else {
                        if (m_info != null) {
                            outData = new byte[encodeData.length + m_info.length];
                            System.arraycopy(m_info, 0, outData, 0, m_info.length);
                            System.arraycopy(encodeData, 0, outData, m_info.length, encodeData.length);
                        } else {
                            outData = encodeData;
                        }
                    }
                } else {
                    frameType = 0;
                    outData = encodeData;
                }
                // Always matches outData, including the combined header-plus-frame case.
                dataLen = outData.length;
                // Must come after the copy, since releasing hands the buffer's memory back to the
                // codec.
                mediaCodec.releaseOutputBuffer(outBufferIndex, false);
            } else if (outBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // The output buffer array is fetched again at the top of every call, so the
                // returned value is not needed here.
                mediaCodec.getOutputBuffers();
                logger.e("encoder output buffers have changed.");
            } else if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The new format is only logged; it does not change any state used by this class.
                MediaFormat newFormat = mediaCodec.getOutputFormat();
                logger.i("encoder output format has changed to " + newFormat);
            }
            // A missing output counts as a failure even when input was queued, because output lags
            // input. After 11 failures in a row the codec is flushed, which also discards any
            // frames still pending inside it.
            if ((inputBufferIndex < 0) || ((outBufferIndex < 0))) {
                logger.e("encode failed, inputBufferIndex = " + inputBufferIndex + " outBufferIndex=" + outBufferIndex);
                m_nEncodeErrorNum++;
            } else {
                m_nEncodeErrorNum = 0;
            }

            if (m_nEncodeErrorNum > 10) {
                logger.e("encode failures over 10, mediaCodec flush");
                mediaCodec.flush();
                m_nEncodeErrorNum = 0;
            }
        } catch (Throwable e) {
            logger.e("kestrel encode err!!!");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Appends to filePath + fileName joined without a separator, so filePath must end with one, as
     * in "dir/" + "a.264". The folder is created when absent and any IOException is rethrown as a
     * RuntimeException.
     */
    public static void writeFile(String filePath, String fileName, byte[] outData) throws IOException {
        try{
            File folder = new File(filePath);
            if(!folder.exists()){
                folder.mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(filePath+fileName, true)) {
                fos.write(outData);
            }
            logger.i("write data done.");
        }catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps a MediaCodecInfo color constant to its name followed by the number in parentheses; an
     * unknown value yields "???" with its number, as in "???(42)".
     */
    private static String colorFormatName(int fmt) {
        String result = "";
        switch (fmt) {
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                result = "COLOR_TI_FormatYUV420PackedSemiPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                result = "COLOR_FormatYUV420Planar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                result = "COLOR_FormatYUV420PackedPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                result = "COLOR_FormatYUV420SemiPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
                result = "COLOR_QCOM_FormatYUV420SemiPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                result = "COLOR_FormatYUV420PackedSemiPlanar";
                break;

            case MediaCodecInfo.CodecCapabilities.COLOR_Format12bitRGB444:
                result = "COLOR_Format12bitRGB444";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitARGB1555:
                result = "COLOR_Format16bitARGB1555";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitARGB4444:
                result = "COLOR_Format16bitARGB4444";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitBGR565:
                result = "COLOR_Format16bitBGR565";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitRGB565:
                result = "COLOR_Format16bitRGB565";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format18BitBGR666:
                result = "COLOR_Format18BitBGR666";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format18bitARGB1665:
                result = "COLOR_Format18bitARGB1665";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format18bitRGB666:
                result = "COLOR_Format18bitRGB666";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format19bitARGB1666:
                result = "COLOR_Format19bitARGB1666";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24BitABGR6666:
                result = "COLOR_Format24BitABGR6666";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24BitARGB6666:
                result = "COLOR_Format24BitARGB6666";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitARGB1887:
                result = "COLOR_Format24bitARGB1887";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitBGR888:
                result = "COLOR_Format24bitBGR888";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitRGB888:
                result = "COLOR_Format24bitRGB888";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format25bitARGB1888:
                result = "COLOR_Format25bitARGB1888";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format32bitARGB8888:
                result = "COLOR_Format32bitARGB8888";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format32bitBGRA8888:
                result = "COLOR_Format32bitBGRA8888";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_Format8bitRGB332:
                result = "COLOR_Format8bitRGB332";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatCbYCrY:
                result = "COLOR_FormatCbYCrY";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatCrYCbY:
                result = "COLOR_FormatCrYCbY";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYCbYCr:
                result = "COLOR_FormatYCbYCr";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYCrYCb:
                result = "COLOR_FormatYCrYCb";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatL16:
                result = "COLOR_FormatL16";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatL2:
                result = "COLOR_FormatL2";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatL24:
                result = "COLOR_FormatL24";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatL32:
                result = "COLOR_FormatL32";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatL4:
                result = "COLOR_FormatL4";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatL8:
                result = "COLOR_FormatL8";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatMonochrome:
                result = "COLOR_FormatMonochrome";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatRawBayer10bit:
                result = "COLOR_FormatRawBayer10bit";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatRawBayer8bit:
                result = "COLOR_FormatRawBayer8bit";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatRawBayer8bitcompressed:
                result = "COLOR_FormatRawBayer8bitcompressed";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar:
                result = "COLOR_FormatYUV411PackedPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar:
                result = "COLOR_FormatYUV411Planar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422PackedPlanar:
                result = "COLOR_FormatYUV422PackedPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422PackedSemiPlanar:
                result = "COLOR_FormatYUV422PackedSemiPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422Planar:
                result = "COLOR_FormatYUV422Planar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422SemiPlanar:
                result = "COLOR_FormatYUV422SemiPlanar";
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV444Interleaved:
                result = "COLOR_FormatYUV444Interleaved";
                break;
            default:
                result = "???";
                break;

        }
        result += "(" + fmt + ")";
        return result;
    }

    /**
     * The multiplication runs in long before the division, so large frame counts do not overflow
     * int. At 30 fps, frame 3 maps to 132 + 3000000/30 = 100132 microseconds.
     */
    private static long computePresentationTime(long frameIndex) {
        return 132 + frameIndex * 1000000 / mFps;
    }

    /**
     * Copies the Y plane unchanged, then splits NV21's interleaved chroma into two planes of
     * frameSize/4 bytes each; input must hold at least frameSize * 3 / 2 bytes.
     */
    private static byte[] NV21ToYuv420P(byte[] input, int width, int height) {
        int frameSize = width * height;
        byte[] output = new byte[frameSize * 3 / 2];
        System.arraycopy(input, 0, output, 0, frameSize);
        int count = 0;
        // i steps by 2 up to frameSize/2, giving frameSize/4 iterations; a 4x4 frame gives 16 luma
        // bytes and 4 iterations.
        for (int i = 0; i < frameSize / 2; i += 2) {
            int srcIndex = frameSize + i;
            // interleaved chroma is split into two planes, the second byte of each pair first
            output[frameSize + count] = input[srcIndex + 1];
            // NV21 stores V before U, so srcIndex holds V, which goes to the plane at frameSize *
            // 5 / 4, after the U plane.
            output[frameSize * 5 / 4 + count] = input[srcIndex];
            count++;
        }
        return output;
    }
}
