/*
 * Wraps an Android MediaCodec H.264 encoder that is driven from native code. openEncoder
 * configures and starts the codec, hands a direct YUV buffer to native code through
 * cacheEncodeYUVBufferAddress, and allocates a second buffer for encoded output. Each encode call
 * may request a sync frame, copies the shared YUV buffer into one codec input slot, and drains at
 * most one encoded frame, which goes back through onEncodedData with the stored native parameter.
 * setJNICallBackParam must come before openEncoder, because the buffer caching passes that
 * parameter on. Accumulated buffer errors make encode close the codec and reopen it with the
 * stored settings.
 */
package tech.veldetor.meeting.videosdk.videoio.videocodec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.logsdk.LoggerSDK;

public class AVCEncoder2 {

    private static final String TAG = "AVCEncoder2";
    /**
     * Filled by dequeueOutputBuffer; its offset, size and flags decide what is copied out and how
     * the frame is labelled.
     */
    private MediaCodec.BufferInfo mBufferInfo;
    private MediaCodec mEncoder;
    /**
     * Counts queued input frames and is advanced only by presentationTimeUs; a reopen does not
     * reset it.
     */
    private int mFrameIndex;
    private int mInputBufferSize;
    private int mWidth, mHeight, mFps, mBitrate;
    /**
     * Holds a pending sync-frame request, which handleForceIFrame fires once mIFrameTime is at
     * least 100 ms old.
     */
    private boolean mForceIFrame;
    private long mIFrameTime;
    /**
     * Opaque value passed unchanged to both native methods.
     */
    private long mJniCallBackParam;
    /**
     * Grows on each BUFFER_ERROR result and each exception in encode, and is never lowered by a
     * successful call, so errors accumulate across calls until it reaches 6.
     */
    private int mErrorCount;
    private ByteBuffer mYUVByteBuffer;
    private ByteBuffer mH264ByteBuffer;

    /**
     * Latest codec-config bytes, prepended to every sync frame before it is delivered.
     */
    private byte[] mAVCHeader;

    private static final boolean SAVE_TO_FILE = false;
    private File mSaveFile;

    private static final int CODEC_ERROR = -1000;
    /**
     * writeInput returns this when no input buffer is available for a dequeued index; encode
     * counts results equal to it.
     */
    private static final int BUFFER_ERROR = -10000;

    {
        // Runs on each construction and creates the directory used by the frame dump.
        LoggerSDK.getInstance().i(TAG + ":create");
        mSaveFile = new File("/sdcard/somo/video/frame.h264");
        mSaveFile.getParentFile().mkdirs();
    }

    public void setJNICallBackParam(long jniEncoder) {
        LoggerSDK.getInstance().i(TAG + ":setJNICallBackParam：" + jniEncoder);
        mJniCallBackParam = jniEncoder;
    }

    /**
     * Diagnostic only: logs the name of every codec that is an encoder.
     */
    private void displayEncoders() {
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }

            Log.i(TAG, "displayEncoders: " + codecInfo.getName());
        }
    }

    /**
     * Returns 0 on success, or -1 after releasing a partly built codec; the fields are assigned
     * only after start succeeds, so a failure leaves the previous state as it was.
     */
    public int openEncoder(int width, int height, int fps, int bitrate) {
        displayEncoders();
        LogKit.i("width:%d, height:%d, fps:%d, bitrate:%d, frameIndex:%d",
                width, height, fps, bitrate, mFrameIndex);

        MediaCodec encoder = null;

        try {
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            // Asks for a sync frame every 3 seconds, on top of any frames forced by
            // handleForceIFrame.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);

            // Uses the flexible 4:2:0 input format on API 21 and up, and planar 4:2:0 on older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
            }

            encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            LogKit.i("open encoder success, encoder:" + encoder.toString());

            mEncoder = encoder;

            mWidth = width;
            mHeight = height;
            mFps = fps;
            mBitrate = bitrate;

            // 4:2:0 input is a full luma plane plus two quarter-size chroma planes, for example
            // 640x480 gives 307200 + 153600 = 460800 bytes.
            mInputBufferSize = (int) (width * height * 1.5f);

            mYUVByteBuffer = ByteBuffer.allocateDirect(mInputBufferSize);
            // Native code keeps this buffer's address, and a reopen allocates a new buffer and
            // caches it again.
            cacheEncodeYUVBufferAddress(mYUVByteBuffer, mJniCallBackParam);
            // Twice the raw frame size (921600 bytes at 640x480) leaves room for the header and an
            // encoded frame.
            mH264ByteBuffer = ByteBuffer.allocateDirect(mInputBufferSize * 2);
            mBufferInfo = new MediaCodec.BufferInfo();


            return 0;

        } catch (Exception e) {
            e.printStackTrace();

            if (encoder != null) {
                try {
                    encoder.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            return -1;
        }
    }

    /**
     * Stop failures are swallowed so release still runs; with mEncoder null the method only logs.
     */
    public void closeEncoder() {

        LogKit.i("width:%d, height:%d, fps:%d, bitrate:%d, frameIndex:%d, errorCount:%d",
                mWidth, mHeight, mFps, mBitrate, mFrameIndex, mErrorCount);

        try {
            if (mEncoder != null) {
                try {
                    mEncoder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing mEncoder makes later encode calls return -1000 until openEncoder
                // succeeds again.
                mEncoder.release();

                mEncoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1000 when no codec is open, when the size differs from the opened one, or on any
     * exception; otherwise it returns 0, or openEncoder's result when a rebuild happens.
     */
    public int encode(int width, int height, boolean requestIFrame) {
        if(mEncoder == null){
            LogKit.e("encoder is null!");
            return -1000;
        }

        if (mWidth != width || mHeight != height) {
            LogKit.e("width or height changed!");
            return -1000;
        }

        try {

            handleForceIFrame(requestIFrame);

            // A timeout or codec status code is not counted; only the buffer failure value is.
            if (writeInput() == BUFFER_ERROR) {
                mErrorCount++;
            }

            if (readOutput() == BUFFER_ERROR) {
                mErrorCount++;
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogKit.e(e.getMessage());
            mErrorCount++;

            return -1000;
        }

        // On the sixth accumulated error the codec is rebuilt from mWidth, mHeight, mFps and
        // mBitrate, and this frame's result becomes openEncoder's 0 or -1.
        if(mErrorCount >= 6){
            //进入fallback
            mErrorCount = 0;
            closeEncoder();
            return openEncoder(mWidth, mHeight, mFps, mBitrate);
        }

        // Because mFrameIndex advances per queued input, this logs every 300 queued frames, and
        // also on calls made before any frame has been queued.
        if (mFrameIndex % 300 == 0) {
            LogKit.i("frameIndex:%d, width:%d, height:%d", mFrameIndex, mWidth, mHeight);
        }

        return 0;
    }

    /**
     * A request only records its time; the sync frame is asked for on a later call at least 100 ms
     * after the latest request. Requests at 0 ms and 80 ms fire on the first call at 180 ms or
     * later.
     */
    private void handleForceIFrame(boolean requestIFrame) {
        if (requestIFrame) {
            LogKit.i("reqForceIFrame");
            mForceIFrame = true;
            mIFrameTime = System.currentTimeMillis();
        }
        if (mForceIFrame && System.currentTimeMillis() - mIFrameTime >= 100) {
            LogKit.i("forceIFrame");
            mForceIFrame = false;
            Bundle bitrate = new Bundle();
            bitrate.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            mEncoder.setParameters(bitrate);
        }
    }

    private int writeInput() {
        // Waits up to 300000 / mFps microseconds, for example 20000 at 15 fps; an mFps of 0 throws
        // ArithmeticException here, which encode catches and counts.
        int result = mEncoder.dequeueInputBuffer(300000 / mFps);
        if (result >= 0) {

            ByteBuffer buffer = getInputBuffer(mEncoder, result);
            if (buffer == null) {
                LogKit.e("inputBuffer is null!");
                return BUFFER_ERROR;
            }
            ((Buffer) buffer).clear();
            // The whole mInputBufferSize is copied every time, whatever native code last wrote.
            buffer.put(mYUVByteBuffer.array(), 0, mInputBufferSize);
            // presentationTimeUs also advances mFrameIndex, so each queued frame gets the next
            // timestamp.
            mEncoder.queueInputBuffer(result, 0, mInputBufferSize, presentationTimeUs(), 0);

        } else {
            // Negative status codes are only logged and returned, and encode ignores them.
            switch (result) {
                case MediaCodec.INFO_TRY_AGAIN_LATER:

                    break;

                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:

                    LogKit.w("INPUT INFO_OUTPUT_FORMAT_CHANGED");

                    break;

                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:

                    LogKit.w("INPUT INFO_OUTPUT_BUFFERS_CHANGED");

                    break;

                default:

                    LogKit.w("INPUT dequeueInputBuffer fail: %d", result);
                    break;

            }
        }
        return result;
    }

    private int readOutput() {
        // Waits with the same timeout as writeInput.
        int result = mEncoder.dequeueOutputBuffer(mBufferInfo, 300000 / mFps);
        if (result >= 0) {

            ByteBuffer buffer = getOutputBuffer(mEncoder, result);
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {

                //SPS|PPS
                mAVCHeader = new byte[mBufferInfo.size];
                ((Buffer) buffer).position(mBufferInfo.offset);
                buffer.get(mAVCHeader, 0, mBufferInfo.size);

                mEncoder.releaseOutputBuffer(result, false);

                // Calls itself again so the config data is never delivered alone and the following
                // frame can still be read in the same encode call.
                return readOutput();

            } else if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {

                //IFrame
                ((Buffer) mH264ByteBuffer).clear();
                // The frame follows the header, for example a 30-byte header and a 5000-byte frame
                // are reported as 5030 bytes.
                int offset = 0;
                if (mAVCHeader != null) {
                    offset += mAVCHeader.length;
                    mH264ByteBuffer.put(mAVCHeader, 0, mAVCHeader.length);
                }

                ((Buffer) buffer).position(mBufferInfo.offset);
                buffer.get(mH264ByteBuffer.array(), offset, mBufferInfo.size);

                // The data has already been copied into mH264ByteBuffer, so the codec buffer can
                // be released after the callback.
                onEncodedData(1, mH264ByteBuffer, offset + mBufferInfo.size, mWidth, mHeight,
                        mJniCallBackParam);

                mEncoder.releaseOutputBuffer(result, false);

                // Disabled while SAVE_TO_FILE is false.
                if (SAVE_TO_FILE) {
                    saveToFile(mH264ByteBuffer, offset + mBufferInfo.size);
                }

            } else {

                //PFrame
                ((Buffer) mH264ByteBuffer).clear();

                ((Buffer) buffer).position(mBufferInfo.offset);
                buffer.get(mH264ByteBuffer.array(), 0, mBufferInfo.size);

                // Frame type 3 marks a frame without the sync flag, and it is sent without the
                // header.
                onEncodedData(3, mH264ByteBuffer, mBufferInfo.size, mWidth, mHeight, mJniCallBackParam);

                mEncoder.releaseOutputBuffer(result, false);

                if (SAVE_TO_FILE) {
                    saveToFile(mH264ByteBuffer, mBufferInfo.size);
                }

            }

        } else {
            switch (result) {
                case MediaCodec.INFO_TRY_AGAIN_LATER:

                    break;

                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:

                    LogKit.w("OUTPUT INFO_OUTPUT_FORMAT_CHANGED");

                    break;

                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:

                    LogKit.w("OUTPUT INFO_OUTPUT_BUFFERS_CHANGED");

                    break;

                default:
                    LogKit.w("OUTPUT dequeueOutputBuffer fail:" + result);
                    break;
            }
        }
        return result;
    }

    /**
     * Uses the per-index lookup on API 21 and up, and a bounds-checked array lookup before that,
     * where an out-of-range index yields null.
     */
    private ByteBuffer getInputBuffer(MediaCodec codec, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getInputBuffer(index);
        } else {
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            return index >= 0 && index < inputBuffers.length ? inputBuffers[index] : null;
        }
    }

    private ByteBuffer getOutputBuffer(MediaCodec codec, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getOutputBuffer(index);
        } else {
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            return index >= 0 && index < outputBuffers.length ? outputBuffers[index] : null;
        }
    }

    /**
     * Rewrites the file from the start and truncates it to len, so it holds only the most recent
     * frame.
     */
    private void saveToFile(ByteBuffer buffer, int len) {
        try {
            ((Buffer) buffer).position(0);
            RandomAccessFile file = new RandomAccessFile(mSaveFile, "rw");
            try {
                file.seek(0);
                byte[] buf = new byte[len];
                buffer.get(buf);
                file.write(buf, 0, len);
                file.setLength(len);
            } finally {
                file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the direct YUV buffer to native code so that native code can write frames into it.
     */
    private native void cacheEncodeYUVBufferAddress(ByteBuffer encodeYUVByteBuffer, long param);

    /**
     * The size counts bytes from the start of the buffer; frameType is 1 for sync frames (with the
     * header) and 3 otherwise.
     */
    private native void onEncodedData(int frameType, ByteBuffer encodeH264ByteBuffer, int encodeH264ByteSize, int width, int height,
            long param);

    public long presentationTimeUs() {
        // Multiplies before dividing in long arithmetic and uses the index before incrementing it,
        // for example frame 30 at 15 fps gives 2000000 + 132 = 2000132.
        return 1000000L * mFrameIndex++ / mFps + 132;
    }

    static {
        // Loads the native library when the class is initialized, before any native method can be
        // called.
        System.loadLibrary("videosdk");
    }

}
