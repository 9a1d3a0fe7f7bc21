/*
 * Records 16-bit mono PCM from the microphone and passes it to native code in blocks of a fixed
 * size. startCapture opens an AudioRecord, attaches an echo canceler and allocates a direct buffer
 * whose address is cached natively. It then starts two threads: the capture thread reads blocks of
 * mAudioMinBufSize bytes and appends them to tempBuffer, and PcmDataProcessThread waits until a
 * whole block is queued, copies it into the direct buffer and calls setCapturedData. tempBuffer
 * and tempBufferCurrentSize are shared by both threads and are only touched while holding
 * tempBufferLock. jniParam should be set before startCapture, because its value is passed to
 * native code when the buffer is cached and again with every block.
 */
package tech.veldetor.meeting.audiosdk.audioio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.logsdk.LoggerSDK;

public class AudioCapture {

    static {
        try {
            // A load failure is only logged, so the class still loads, and the first call to
            // either native method then throws UnsatisfiedLinkError.
            System.loadLibrary("audioio");
        }catch (UnsatisfiedLinkError ex){
            ex.printStackTrace();
            System.out.println("load library audioio fail, ex = " + ex.getMessage());
        }
    }

    // store .pcm file
    private static final String DEFAULT_BASE_PATH = Environment.getExternalStorageDirectory() + File.separator + "somo" + File.separator + "audio";
    /**
     * Fixed once per instance at construction, so every capture session of this instance appends
     * to the same file.
     */
    private String mAudioFileName;

    private AudioRecord mAudioRecord = null;

    private AcousticEchoCanceler mAcousticEchoCanceler;
    private AcousticEchoCanceler canceler;

    //C++ direct buffer
    private ByteBuffer pcmDirectBuffer = null;
    /**
     * Volatile because the caller's thread writes it and the capture loop reads it; it also makes
     * a second startCapture call return early.
     */
    private volatile boolean isRecording = false;
    /**
     * Opaque native handle, passed unchanged to both native methods.
     */
    private long jniParam = 0;

    /**
     * Queue between the two threads; the valid bytes always sit at the front, in [0,
     * tempBufferCurrentSize), because the consumer shifts the remainder down after taking each
     * block.
     */
    private byte[] tempBuffer = null;
    //temp buffer capacity
    private int tempBufferCapacity = 0;
    //temp buffer current size
    private int tempBufferCurrentSize = 0;
    private final Object tempBufferLock = new Object();

    //录音参数
    private int mSampleRateInHz = 16000;
    private int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Serves both as the recorder's buffer size and as the size of every read and every block sent
     * to native code; for example, 1280 bytes at 16 kHz is 640 samples, or 40 ms.
     */
    private int mAudioMinBufSize = 0;


    /**
     * Limits the "audio is recording" log to one line every 5 seconds.
     */
    private long mLastPlayTimeStamp = 0;
    private PcmDataProcessThread pcmDataProcessThread = null;
    private Thread mAudioCaptureThread = null;
    /**
     * Set just before each blocking read, so stopCapture can tell when the loop has been stuck in
     * a read for more than 5 seconds.
     */
    private long mThreadLoopTimeStamp = 0;


    /**
     * Static, so it applies to every instance; write2File checks it for each block.
     */
    public static boolean SOMO_IS_SAVE_AUDIO_CAPTURE = false;

    public AudioCapture() {
        initAudioFile();
    }

    public void setJNICallBackParam(long param) {
        jniParam = param;
    }

    /**
     * Throws NullPointerException before a successful startCapture and after stopCapture, because
     * mAudioRecord is null then.
     */
    public int getAudioSession() {
        return mAudioRecord.getAudioSessionId();
    }

    /**
     * Releases any earlier canceler, creates and starts the recorder, then attaches a new canceler
     * to the recorder's session. On any exception it releases the recorder, leaves it null and
     * returns false, and the direct buffer is not allocated.
     */
    private boolean initAudioRecord() {
        try {
            //close aec
            releaseAec();

            mAudioMinBufSize = AudioRecord.getMinBufferSize(mSampleRateInHz,
                    mChannelConfig, mAudioFormat);

            boolean isTV = AppConfig.isTV();
            // TV devices record from the DEFAULT source; all other devices use
            // VOICE_COMMUNICATION.
            int audioSource = isTV ? MediaRecorder.AudioSource.DEFAULT : MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            LoggerSDK.getInstance().i("audioSource = " + (isTV ? "DEFAULT" : "VOICE_COMMUNICATION"));

            mAudioRecord = new AudioRecord(
                    audioSource,
                    mSampleRateInHz, mChannelConfig,
                    mAudioFormat, mAudioMinBufSize);

            LoggerSDK.getInstance().i("mAudioRecord init, mSampleRateInHz = " + mSampleRateInHz + ", mChannelConfig = " + mChannelConfig
                    + ", mAudioFormat = " + mAudioFormat + ", mAudioMinBufSize:" + mAudioMinBufSize + ", mAudioRecord=" + mAudioRecord);

            mAudioRecord.startRecording();
            LoggerSDK.getInstance().i("mAudioRecord start recording  state: " + mAudioRecord.getState() + ",recodingstate:" + mAudioRecord.getRecordingState());

            //enable aec
            initAec();
        } catch (Exception e) {
            LoggerSDK.getInstance().e("mAudioRecord error : " + e.getMessage());
            if (mAudioRecord != null) {
                releaseAec();
                mAudioRecord.release();
                mAudioRecord = null;
            }
            return false;
        }

        // The consumer puts one block at a time and rewinds after each, so every put starts again
        // at position 0.
        pcmDirectBuffer = ByteBuffer.allocateDirect(2 * mAudioMinBufSize);
        //cache direct buffer
        cacheCapturerDirectBufferAddress(pcmDirectBuffer, jniParam);

        return true;
    }

    /**
     * Returns 0 on success or when already recording, and -1 if the recorder cannot be started.
     * nChannel is not used; the channel configuration is always mono.
     */
    public int startCapture(int nSampleRate, int nChannel) {
        LoggerSDK.getInstance().i("startCapture, mSampleRateInHz:" + nSampleRate + ", mChannelConfig:" + AudioFormat.CHANNEL_IN_MONO);

        if (isRecording) {
            LoggerSDK.getInstance().w("AudioRecord has already started!");
            return 0;
        }

        mSampleRateInHz = nSampleRate;
        mChannelConfig = AudioFormat.CHANNEL_IN_MONO;

        if (!initAudioRecord()) {
            LoggerSDK.getInstance().e("AudioRecord init failed");
            isRecording = false;
            return -1;
        }
        isRecording = true;

        // Reset under the lock because the consumer thread reads these fields. For example, at
        // 16000 Hz the capacity is 32000 bytes, which is one second of audio.
        synchronized (tempBufferLock) {
            // one second of 16-bit mono samples
            tempBufferCapacity = mSampleRateInHz * 2;
            tempBufferCurrentSize = 0;
            tempBuffer = new byte[tempBufferCapacity];
        }

        // The consumer thread starts first and blocks on tempBufferLock until the first block
        // arrives.
        startPcmDataProcessThread();

        LoggerSDK.getInstance().i("audioCapture Thread is start, isRecording:" + isRecording);
        mAudioCaptureThread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    LoggerSDK.getInstance().i("audioCapture Thread is running, isRecording:" + isRecording);
                    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                    byte[] buffer = new byte[mAudioMinBufSize];
                    int length = 0;
                    while (isRecording) {
                        if (mAudioRecord != null) {
                            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                                continue;
                            }

                            mThreadLoopTimeStamp = System.currentTimeMillis();
                            // Returns the number of bytes read, or a negative AudioRecord error
                            // code.
                            length = mAudioRecord.read(buffer, 0, mAudioMinBufSize);
                        }

                        if (length > 0) {
                            synchronized (tempBufferLock) {
                                write2File(buffer, 0, length);


                                // A block that does not fit is dropped whole rather than partly
                                // copied; this only happens once the consumer has fallen about a
                                // second behind. notify wakes the single waiting consumer.
                                if (tempBufferCurrentSize + length <= tempBufferCapacity) {
                                    System.arraycopy(buffer, 0, tempBuffer, tempBufferCurrentSize, length);
                                    tempBufferCurrentSize += length;
                                    tempBufferLock.notify();
                                } else {
                                    LoggerSDK.getInstance().e("mAudioRecord buffer is full tempBufferCurrentSize:" + tempBufferCurrentSize
                                            + ", tempBufferCapacity:" + tempBufferCapacity);
                                }
                            }
                        } else {
                            // On an error code the loop retries at once, without the 10 ms pause.
                            if (length < 0) {
                                LoggerSDK.getInstance().e(" mAudioRecord read buffer error, length:" + length);
                                continue;
                            }
                            LoggerSDK.getInstance().i(" mAudioRecord read buffer , length: " + length);
                        }

                        if ((System.currentTimeMillis() - mLastPlayTimeStamp) > 5000) {
                            LoggerSDK.getInstance().i("audio is recording, audio length=" + length + ", isRecording:" + isRecording);
                            mLastPlayTimeStamp = System.currentTimeMillis();
                        }

                        // Pauses 10 ms between reads; the pause is skipped once stopCapture has
                        // cleared isRecording.
                        try {
                            if (isRecording) {
                                Thread.sleep(10);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LoggerSDK.getInstance().e("mAudioRecord is loop and interrupted thread");
                }
            }
        });

        mAudioCaptureThread.setName("AudioCapture");
        mAudioCaptureThread.start();

        return 0;
    }

    /**
     * First interrupts the capture thread if it is stuck, then stops the consumer, then clears
     * isRecording so the capture loop ends, and finally stops and releases the recorder. Errors
     * are logged, not thrown.
     */
    public void stopCapture() {
        try {
            LoggerSDK.getInstance().i("stopCapture start");
            // Example: if the last read began at 1000 ms and stop is called at 7000 ms, the gap of
            // 6000 ms is over 5000, so the thread is interrupted.
            if (mThreadLoopTimeStamp != 0 && System.currentTimeMillis() - mThreadLoopTimeStamp > 5000) {
                LoggerSDK.getInstance().e("stopCapture start interrupt");
                mAudioCaptureThread.interrupt();
                LoggerSDK.getInstance().e("stopCapture finish interrupt");
            }

            stopPcmDataProcessThread();

            LoggerSDK.getInstance().i("stopCapture enter lock");
            isRecording = false;
            mLastPlayTimeStamp = 0;
            mThreadLoopTimeStamp = 0;

            try {
                // stop is called only while recording, but the canceler and the recorder are
                // released in either case; a null recorder ends up in the inner catch.
                if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    mAudioRecord.stop();
                }

                //releaseAec
                releaseAec();
                mAudioRecord.release();
                mAudioRecord = null;
                LoggerSDK.getInstance().i("releaseAudioRecord success.");
            } catch (Exception ex) {
                LoggerSDK.getInstance().w("releaseAudioRecord error:" + ex.getMessage());
            }
        } catch (Exception e) {
            LoggerSDK.getInstance().w("stopCapture error:" + e.getMessage());
        }
    }

    private void startPcmDataProcessThread() {
        pcmDataProcessThread = new PcmDataProcessThread();
        pcmDataProcessThread.setName("pcmDataProcessThread");
        pcmDataProcessThread.start();
    }

    /**
     * Does nothing if no consumer thread has been started.
     */
    private void stopPcmDataProcessThread() {
        if (pcmDataProcessThread != null) {
            pcmDataProcessThread.stopProcess();
        }
    }

    /**
     * Creates a canceler on the recorder's session and enables it only when isSelfAEC is true. The
     * availability query is only logged and does not decide whether create is attempted; create
     * may return null, which is logged and leaves no canceler.
     */
    private void initAec() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                boolean isAvailable = AcousticEchoCanceler.isAvailable();
                LoggerSDK.getInstance().i("acoustic echo canceler is available :" + isAvailable);
            }
        } catch (Exception e) {
            LoggerSDK.getInstance().e("Unable to query audio effect: acoustic echo canceller");
        }

        mAcousticEchoCanceler = AcousticEchoCanceler.create(mAudioRecord.getAudioSessionId());
        if (mAcousticEchoCanceler == null) {
            LoggerSDK.getInstance().e("acoustic echo canceler create failed");
        } else {
            AudioEffect.Descriptor descriptor = mAcousticEchoCanceler.getDescriptor();
            if (descriptor == null) {
                LoggerSDK.getInstance().e("getDescriptor() failed");
            } else {
                LoggerSDK.getInstance().i("acoustic echo canceler name: " + descriptor.name
                        + ", implementor: " + descriptor.implementor
                        + ", uuid: " + descriptor.uuid);
            }

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                LoggerSDK.getInstance().e("sdk <=18 ,no support acoustic echo canceler");
            }

            int ret = mAcousticEchoCanceler.setEnabled(AudioDeviceDetector.isSelfAEC());
            if (ret != AudioEffect.SUCCESS) {
                LoggerSDK.getInstance().e("acoustic echo canceler.set enabled failed, ret:" + ret);
            }

            LoggerSDK.getInstance().i("acoustic echo canceler.get enabled: " + mAcousticEchoCanceler.getEnabled());
        }
    }

    /**
     * Does nothing but log when no canceler exists, so it can run before the first init and again
     * on stop.
     */
    private void releaseAec() {
        if (mAcousticEchoCanceler != null) {
            LoggerSDK.getInstance().i(" release aec start");
            mAcousticEchoCanceler.release();
            mAcousticEchoCanceler = null;
        }
        LoggerSDK.getInstance().i(" release aec exit");
    }


    /**
     * The name has no extension and is made from the construction time to the second, so two
     * instances created in the same second share one file.
     */
    private void initAudioFile() {
        File path = new File(DEFAULT_BASE_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String date1 = simpleDateFormat.format(date);

        mAudioFileName = DEFAULT_BASE_PATH + File.separator + "audio-" + date1;
        LoggerSDK.getInstance().i("initAudioFile mAudioFileName:" + mAudioFileName);
    }


    /**
     * Runs on the capture thread while it holds tempBufferLock; the file is opened, appended to
     * and closed for each block.
     */
    private void write2File(byte[] data, int offset, int length) {
        if (!SOMO_IS_SAVE_AUDIO_CAPTURE) return;

        try {

            // to SD card .PCM file
            String sdcardState = Environment.getExternalStorageState();
            // If external storage is not mounted, the block is skipped without being logged.
            if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
                FileOutputStream fos = new FileOutputStream(mAudioFileName, true);
                try {
                    fos.write(data, offset, length);
                } finally {
                    fos.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            LoggerSDK.getInstance().error("audio write error");
        }
    }

    /**
     * An inner class, so it uses the outer instance's buffer, lock and native handle.
     */
    public class PcmDataProcessThread extends Thread {

        private volatile boolean isRunning = false;

        PcmDataProcessThread() {
            isRunning = true;
        }

        /**
         * notifyAll wakes the thread if it is waiting for data, so it can see isRunning is false
         * and return.
         */
        public void stopProcess() {
            isRunning = false;
            synchronized (tempBufferLock) {
                tempBufferLock.notifyAll();
            }
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            while (isRunning) {
                synchronized (tempBufferLock) {
                    // Waits in a loop so that wakeups from stopProcess, and spurious ones, are
                    // checked again against the queued size.
                    while (tempBufferCurrentSize < mAudioMinBufSize) {
                        if (!isRunning) {
                            // Exits without sending a partial block; any leftover bytes smaller
                            // than one block are discarded.
                            return;
                        }
                        try {
                            tempBufferLock.wait();
                        } catch (InterruptedException e) {
                            LoggerSDK.getInstance().e("PcmDataProcessThread tempBufferLock.wait() msg:" + e.getMessage());
                        }
                    }

                    // Example: with 3000 bytes queued and blocks of 1280, bytes 0..1279 are sent,
                    // 1720 remain, and bytes 1280..2999 move to the front.
                    pcmDirectBuffer.put(tempBuffer, 0, mAudioMinBufSize);
                    tempBufferCurrentSize -= mAudioMinBufSize;

                    if (tempBufferCurrentSize > 0) {
                        System.arraycopy(tempBuffer, mAudioMinBufSize, tempBuffer, 0, tempBufferCurrentSize);
                    }
                }
                // Called outside the lock, so the capture thread can keep appending while native
                // code handles the block; the frame count is bytes / 2 because each 16-bit mono
                // sample is two bytes.
                setCapturedData(mAudioMinBufSize, mAudioMinBufSize / 2, jniParam);
                pcmDirectBuffer.rewind();
            }
        }
    }

    // cache direct buffer address
    private native void cacheCapturerDirectBufferAddress(ByteBuffer byteBuffer, long nativeObject);

    // set captured audio data to c++
    private native void setCapturedData(int byteLen, int frameLen, long nativeCapturer);


}
