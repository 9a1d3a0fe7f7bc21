/*
 * Plays PCM audio pulled from native code through an AudioTrack on the voice-call stream.
 * startPlay configures and starts the track, allocates a direct buffer whose address is handed to
 * the native side, then starts a high-priority thread that keeps asking native code to fill that
 * buffer and writes whatever arrives to the track. Every native call takes jniParam, so
 * setJNICallBackParam must run before startPlay. stopPlay clears the shared volatile isPlaying
 * flag, which ends the loop, and releases the track. When the static save flag is set, each frame
 * is also appended to a timestamped file under external storage.
 */
package tech.veldetor.meeting.audiosdk.audioio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import tech.veldetor.meeting.logsdk.LoggerSDK;

/**
 * 音频播放处理
 */
public class AudioPlayer {
    /**
     * 是否将播放的音频数据保存到文件
     */
    public static boolean SOMO_IS_SAVE_AUDIO_PLAYING = false;

    /**
     * Full path of the dump file, fixed once per instance by initAudioFile, so every session of
     * one player appends to the same file.
     */
    private String mAudioFileName;
    /**
     * Length requested from native code on each pass of the playback loop.
     */
    private final int FRAMES_SIZE = 1280;

    private AudioTrack mAudioTrack = null;
    private int mSampleRateInHz = 16000;
    private int mChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private int mAudioSessionId =0;
    private int mAudioMinBufSize = 0;

    /**
     * Volatile because stopPlay sets it on the caller's thread while the playback thread polls it.
     */
    private volatile boolean isPlaying = false;
    static {
        // If the library fails to load, the class still loads and each native method throws
        // UnsatisfiedLinkError when called.
        try {
            //加载SO库
            System.loadLibrary("audioio");
        }catch (UnsatisfiedLinkError e){
            e.printStackTrace();
            LoggerSDK.getInstance().e("load library audioio fail, ex = " + e.getMessage());
        }
    }

    private ByteBuffer playByteBuffer = null;
    /**
     * Handle passed unchanged to every native call; it stays zero until setJNICallBackParam is
     * called.
     */
    private long jniParam = 0;

    public void setJNICallBackParam(long param){
        jniParam = param;
    }

    /**
     * Log-throttling counters for empty and failed reads, reset by stopPlay.
     */
    private int mGetNoDataCount = 0;
    private int mTryLockFailCount = 0;
    private long mLastPlayTimeStamp = 0;

    /**
     * Resolved once, when the class loads.
     */
    private static final String DEFAULT_BASE_PATH = Environment
            .getExternalStorageDirectory()
            + File.separator + "somo"
            + File.separator + "audio";

    public AudioPlayer(){
        initAudioFile();
    }

    /**
     * Builds the track with the smallest buffer the device allows for the current rate, channel
     * and encoding, starts it, and marks playback active. On any exception the half-built track is
     * released and false is returned before the direct buffer exists, so native code receives a
     * buffer address only after a successful start. The buffer has the same size as that minimum
     * buffer, and a new one is allocated on each call.
     */
    private boolean initAudioTrack() {

        try {
            mAudioMinBufSize = AudioTrack.getMinBufferSize(mSampleRateInHz,
                    mChannelConfig, mAudioFormat);

            mAudioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL,
                    mSampleRateInHz, mChannelConfig, mAudioFormat, mAudioMinBufSize,
                    AudioTrack.MODE_STREAM, mAudioSessionId);

            LoggerSDK.getInstance().i("mAudioTrack init, mSampleRateInHz = " + mSampleRateInHz + ", " +
                    "mChannelConfig = "+ mChannelConfig + ", mAudioSessionId = " + mAudioSessionId +
                    ", mAudioMinBufSize:" + mAudioMinBufSize + ", mAudioTrack=" + mAudioTrack);

            mAudioTrack.play();
            isPlaying = true;

            LoggerSDK.getInstance().i("mAudioTrack start play  state: " + mAudioTrack.getPlayState());

        } catch (Exception e) {
            LoggerSDK.getInstance().e("mAudioTrack error : " + e.getMessage());
            if (mAudioTrack != null) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
            return false;
        }

        playByteBuffer = ByteBuffer.allocateDirect(mAudioMinBufSize);
        cachePlayerDirectBufferAddress(playByteBuffer,jniParam);
        return true;
    }

    /**
     * Returns 0 once the track is playing and the reader thread has started, or -1 when the track
     * could not be created or started, in which case no thread runs. Output is always set to mono,
     * and streamId becomes the AudioTrack session id.
     */
    public int startPlay(int sampleRate, int channleCount,int streamId) {
        mSampleRateInHz = sampleRate;
        mChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
        mAudioSessionId = streamId;

        LoggerSDK.getInstance().i("startPlay, mSampleRateInHz:" + mSampleRateInHz +
                ", mChannelConfig:" + mChannelConfig + ", mAudioSessionId:" + mAudioSessionId);

        if (!initAudioTrack()) {
            LoggerSDK.getInstance().i("AudioTrack init failed");

            return -1;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

                // The loop ends within one sleep period after stopPlay clears isPlaying.
                while (isPlaying) {
                    int getSize = 0;
                    // A negative result counts as a failed read, zero as no data yet, and a
                    // positive value as the number of bytes now in playByteBuffer.
                    getSize = getPlayoutData(FRAMES_SIZE,jniParam);
                    boolean isGetFailed = false;
                    int retWrite = 0;
                    if (getSize < 0) {
                        isGetFailed = true;
                        // Post-increment from zero logs on the 1st, 501st, 1001st failure and so
                        // on.
                        if ((mTryLockFailCount++) % 500 == 0) {
                            LoggerSDK.getInstance().e("audio is playing, try lock fail count=" + mTryLockFailCount);
                        }
                    } else if (getSize == 0) {
                        // Same throttling every 100 empty reads: it logs on the 1st, 101st, 201st.
                        if ((mGetNoDataCount++) % 100 == 0) {
                            LoggerSDK.getInstance().w("audio is playing, getPlayoutData no data count=" + mGetNoDataCount);
                        }
                    } else {    //getSize > 0
                        write2File(playByteBuffer.array(), playByteBuffer.arrayOffset(), getSize);

                        try {
                            // Skips the write when stopPlay has already released the track or
                            // playback has stopped, so a frame read just before stopping is
                            // dropped instead of written.
                            if (null == mAudioTrack || mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING || !isPlaying) {
                                retWrite = 0;
                                LoggerSDK.getInstance().e("mAudioTrack =" + mAudioTrack + ",isPlaying:" + isPlaying);
                                if (null != mAudioTrack) {
                                    LoggerSDK.getInstance().e("mAudioTrack.getState =" + mAudioTrack.getState() + "mAudioTrack.getPlayState =" + mAudioTrack.getPlayState() + ",isPlaying:" + isPlaying);
                                }
                            } else {
                                //AudioTrack write数据
                                retWrite = mAudioTrack.write(playByteBuffer.array(), playByteBuffer.arrayOffset(), getSize);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            retWrite = 0;
                        }

                        // write reports errors as negative AudioTrack codes instead of throwing,
                        // so they are only logged here.
                        if (AudioTrack.ERROR_INVALID_OPERATION == retWrite) {
                            LoggerSDK.getInstance().e("ERROR_INVALID_OPERATION");
                        } else if (AudioTrack.ERROR_BAD_VALUE == retWrite) {
                            LoggerSDK.getInstance().e("ERROR_BAD_VALUE");
                        }

                        long currentTimeMillis = System.currentTimeMillis();
                        // The timestamp starts at 0 and stopPlay resets it, so the first frame of
                        // each session is logged, then at most one line every 5 seconds.
                        if ((currentTimeMillis - mLastPlayTimeStamp) > 5000) {
                            LoggerSDK.getInstance().i("audio player thread is playing, play length=" + retWrite);
                            mLastPlayTimeStamp = currentTimeMillis;
                        }
                    }
                    // After a failed read the thread retries sooner, 3 ms instead of 5 ms.
                    long sleepTime = isGetFailed ? 3L : 5L;
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        return 0;
    }

    /**
     * Clearing isPlaying first lets the reader thread stop at its next check; the track is
     * released here, not by that thread. Counters and the log timestamp are reset so a later
     * startPlay logs from scratch.
     */
    public void stopPlay() {
        try {
            LoggerSDK.getInstance().i("stopPlay");
            isPlaying = false;
            mLastPlayTimeStamp = 0;
            mGetNoDataCount = 0;
            mTryLockFailCount = 0;

            if (mAudioTrack != null) {
                mAudioTrack.release();
                mAudioTrack = null;

                LoggerSDK.getInstance().i("mAudioTrack is release, and mAudioTrack=" + mAudioTrack);
            }
        } catch (Exception e) {
            LoggerSDK.getInstance().w("stopPlay error:" + e.getMessage());
        }
    }

    /**
     * Creates the dump directory if needed and names the file after the construction time to the
     * second, so two players created in the same second share one file.
     */
    private void initAudioFile(){
        File file = new File(DEFAULT_BASE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        mAudioFileName = DEFAULT_BASE_PATH + File.separator + "getaudio-" + simpleDateFormat.format(date);
    }

    /**
     * Does nothing unless the static save flag is set and external storage is mounted. The file is
     * opened in append mode and closed again for every frame, so each call adds exactly the given
     * bytes to its end.
     */
    private void write2File(byte[] data,int offsetInShorts, int sizeInShorts){
        if (!SOMO_IS_SAVE_AUDIO_PLAYING) {
            return;
        }
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)){
            try
            {
                FileOutputStream fileOutputStream = new FileOutputStream(mAudioFileName,true);
                try {
                    fileOutputStream.write(data,offsetInShorts, sizeInShorts);
                } finally {
                    fileOutputStream.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                LoggerSDK.getInstance().error("audio write error");
            }
        }
    }

    public native byte[] getPCMData(long param);

    /**
     * The playback loop reads its result as the count of bytes placed in the buffer registered
     * through cachePlayerDirectBufferAddress, and a negative value as failure.
     */
    public native int getPlayoutData(int length,long param);

    /**
     * Called from initAudioTrack with the newly allocated direct buffer, so it runs again on every
     * startPlay.
     */
    public native void cachePlayerDirectBufferAddress(ByteBuffer playByteBuffer,long param);
}
