/*
 * Decodes H.264 access units to YUV bytes with an Android MediaCodec configured without an output
 * surface. openDecoder creates and starts the codec. It also allocates two direct buffers, one for
 * encoded input and one for decoded output, and passes them to native methods along with the value
 * from setJNICallBackParam, so that value must be set first. Each decode call feeds len bytes from
 * the input buffer to the codec and copies at most one finished frame into the output buffer. It
 * first reopens the codec when the frame size changes or the codec is not started.
 */
package tech.veldetor.meeting.videosdk.videoio.videocodec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.logsdk.LoggerSDK;

public class AVCDecoder {
    private final static String TAG = "AVCDecoder";
    /**
     * 0 leaves MediaCodec.CONFIGURE_FLAG_ENCODE unset, so the codec is configured as a decoder.
     */
    private static final int CONFIGURE_FLAG_DECODE = 0;
    private MediaCodec mMediaCodec = null;
    private MediaFormat mMediaFormat = null;
    private int mWidth = 0;
    private int mHeight = 0;

    private ByteBuffer yuvByteBuffer = null;
    private ByteBuffer h264ByteBuffer = null;
    private int h264DataLen = 0;
    /**
     * Set only after a successful start in openDecoder. decodeInner reopens the codec whenever
     * this is false.
     */
    private boolean mStarted = false;
    private int colorFormat = 0;
    /**
     * dequeueOutputBuffer fills this with the offset and size of each decoded frame.
     */
    private MediaCodec.BufferInfo mBufferInfo = null;
    private long jniCallBackParam = 0;

    public AVCDecoder() {
        LoggerSDK.getInstance().i("videodecoder: construct.");
    }

    public void setJNICallBackParam(long callbackParam) {
        LoggerSDK.getInstance().i("videodecoder:setJNICallBackParam："+ callbackParam);
        jniCallBackParam = callbackParam;
    }
    
    public void release() {
        LoggerSDK.getInstance().i("videoDecoder: destruct.");
        // Unlike close, this lets exceptions from stop or release propagate.
        if(mMediaCodec!=null){
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
            mStarted = false;
        }
    }
    public void jniTest(int width,int height){
        LoggerSDK.getInstance().i("videodecoder: jniTest, width="+width);
    }
    public void openDecoder(int width, int height) {
        LoggerSDK.getInstance().i("videodecoder: openDecoder width:" + width + " height:" + height );
        mWidth = width;
        mHeight = height;
        MediaCodecInfo mediaCodecInfo = null;
        int numCodecs = MediaCodecList.getCodecCount();
        // Logs each codec's name and types, and stops after the first codec that lists video/avc.
        for (int i = 0; i < numCodecs && mediaCodecInfo == null; i++) {
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
            LoggerSDK.getInstance().i("videodecoder: Codec : " + mci.getName());
            String[] types = mci.getSupportedTypes();
            boolean found = false;
            for (int j = 0; j < types.length && !found; j++) {
                String type = types[j];
                if (type.equals("video/avc")) {
                    found = true;
                    LoggerSDK.getInstance().i("videodecoder: " + type + " found!");

                } else {
                    LoggerSDK.getInstance().i("videodecoder: " + type);

                }
            }
            if (found) {
                mediaCodecInfo = mci;
            }
        }
        try {
            // Frees any previous codec so that reopening does not keep the old instance's
            // resources.
            if (mMediaCodec != null) {
                mMediaCodec.release();
            }
            mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mBufferInfo = new MediaCodec.BufferInfo();
            mMediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);

            // Caps the input buffer at two bytes per pixel, so 1280×720 gives 1843200 bytes.
            // decodeInner refuses any access unit longer than the buffer it gets.
            mMediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, width * height * 2);
            mMediaFormat.setInteger("width", width);
            mMediaFormat.setInteger("height", height);

            // A null surface makes decoded frames arrive in ByteBuffers, which decodeInner copies
            // out.
            mMediaCodec.configure(mMediaFormat, null, null, CONFIGURE_FLAG_DECODE);

            mMediaCodec.start();

            LoggerSDK.getInstance().i("videodecoder: start MediaCodec.");

            mStarted = true;

            // Both shared buffers get width*height*2 bytes. They are reallocated and handed to
            // native code again on every open.
            final int yuvBufferLen = mWidth * mHeight * 2;
            yuvByteBuffer = ByteBuffer.allocateDirect(yuvBufferLen);
            cacheDecodeYUVBufferAddress(yuvByteBuffer, jniCallBackParam);

            h264ByteBuffer = ByteBuffer.allocateDirect(yuvBufferLen);
            cacheDecodeH264BufferAddress(h264ByteBuffer, jniCallBackParam);
            
        } catch (Exception e) {
            e.printStackTrace();
            LoggerSDK.getInstance().e("AVCDecoder open err:" + colorFormat);
            mStarted = false;
            return;
        }

    }
    
    public void close() {
        LogKit.i("width:%d, height:%d", mWidth, mHeight);
        try {
            // Cleared first, so that if stop throws, the next decode still reopens the codec.
            mStarted = false;
            if (mMediaCodec != null) {
                mMediaCodec.stop();
                mMediaCodec.release();
                mMediaCodec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches everything from decodeInner, so callers see only true for a copied frame and false
     * otherwise.
     */
    public boolean decode(int width, int height, int len) {
        boolean ret = false;
        try {
            ret = decodeInner(width, height, len);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean decodeInner(int width, int height, int len) {
        if(width == 0 || height == 0){
            LoggerSDK.getInstance().i("android hardware decode, invalid parameter, width=" + width
                    + "do nothing!");
            return false;
        }

        // decodeInner never creates a codec from scratch. After close or release set it to null,
        // every call returns false until openDecoder runs again.
        if (mMediaCodec == null) {
            LogKit.e("mMediaCodec is null");
            return false;
        }

        // For example, a codec open at 640×360 that is given a 1280×720 frame is closed and
        // reopened at 1280×720, and its shared buffers are replaced.
        if ((width > 0 && mWidth != width) || (height > 0 && mHeight != height) || !mStarted ){
            if(mStarted){
                LoggerSDK.getInstance().i("android hardware decode, not same size, close!!! ");
                close();
            }

            if(width > 0 && height > 0){
                mWidth = width;
                mHeight = height;
            }

            openDecoder(width, height);
            if (mStarted) {
                LoggerSDK.getInstance().i("android hardware decode, OK!!! width=" + width + ", height=" + height);
            } else {
                LoggerSDK.getInstance().i("android hardware decode, open failed!!! width=" + width + ", height=" + height);
                mWidth = 0;
                mHeight = 0;
                return false;
            }
        }

        ByteBuffer[] decoderInputBuffers = null;
        ByteBuffer[] decoderOutputBuffers = null;
        // Makes up to three attempts to get an input buffer. The zero timeout makes each dequeue
        // return at once, and if all attempts fail, this frame is never queued but output is still
        // polled.
        int inputLoop = 3;
        int outputLoop = 3;
        decoderInputBuffers = mMediaCodec.getInputBuffers();
        decoderOutputBuffers = mMediaCodec.getOutputBuffers();
        do {
            int inIndex = mMediaCodec.dequeueInputBuffer(0);
            if (inIndex >= 0) {
                ByteBuffer buffer = decoderInputBuffers[inIndex];
                if (buffer == null) {
                    LoggerSDK.getInstance().e("videodecoder: inputBuffer==NULL");
                    // Hands the unusable buffer back empty. continue jumps to the loop condition,
                    // so this counts as one attempt.
                    mMediaCodec.queueInputBuffer(inIndex, 0, 0, 0, 0);
                    continue;
                }
                buffer.clear();
                if (buffer.capacity() < len) {
                    LoggerSDK.getInstance().e("videodecoder: inputBuffer is too small, inputBuffer.capacity()=" + buffer.capacity() + "， need len=" + len);
                    mMediaCodec.queueInputBuffer(inIndex, 0, 0, 0, 0);
                    continue;
                }
                byte[] h264Data = h264ByteBuffer.array();
                buffer.put(h264Data, 0, len);
                mMediaCodec.queueInputBuffer(inIndex, 0, len, 0, 0);
                break;
            }
        } while (--inputLoop > 0);

        // Waits up to three times 5000 µs (15 ms in total). Since each call returns at most one
        // frame, frames the codec holds back come out on later calls.
        do {
            int outIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 5000);

            if (outIndex >= 0) {
                if (mBufferInfo.size > yuvByteBuffer.array().length) {
                    LoggerSDK.getInstance().e("videodecoder: output buffer is too small, mBufferInfo.size=" + mBufferInfo.size + ", yuvByteBuffer.array().length=" + yuvByteBuffer.array().length);
                    // Returns the codec's buffer before failing, so the frame is dropped but the
                    // buffer is not held.
                    mMediaCodec.releaseOutputBuffer(outIndex, false);
                    return false;
                }
                ByteBuffer outBuffer = decoderOutputBuffers[outIndex];
                outBuffer.position(mBufferInfo.offset);
                outBuffer.limit(mBufferInfo.offset + mBufferInfo.size);
                outBuffer.get(yuvByteBuffer.array(), 0, mBufferInfo.size);

                // false returns the buffer without rendering, since there is no surface.
                mMediaCodec.releaseOutputBuffer(outIndex, false);
                MediaFormat format = mMediaCodec.getOutputFormat();
                int colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                // Frames in other formats are still copied and reported as success, with only a
                // warning logged.
                if (colorFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                    LoggerSDK.getInstance().w("videodecoder: maybe unsupported output format:" + colorFormat);
                }
                return true;
            } else if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                mMediaCodec.getOutputBuffers();
                return false;
            } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mMediaFormat = mMediaCodec.getOutputFormat();
                return false;
            }
        } while (--outputLoop > 0);
        return false;
    }

    /**
     * Implemented in the videosdk library loaded by the static block. Each method receives a
     * direct buffer and the value set through setJNICallBackParam.
     */
    private native void cacheDecodeYUVBufferAddress(ByteBuffer buffer,long callbackParam);
    private native void cacheDecodeH264BufferAddress(ByteBuffer buffer,long callbackParam);
    static {
        System.loadLibrary("videosdk");
    }
}
