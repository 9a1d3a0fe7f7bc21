/*
 * Checks the AudioManager mode on a thread from ThreadKit. once() runs a single check. The
 * TimerKit built in the constructor runs the check on every tick. startPolling and stopPolling
 * only write to the log. checkState sorts the mode into normal versus in-call or ringing, and no
 * branch does more than the log line.
 */
package tech.veldetor.meeting.somosdk.function.phone;

import android.content.Context;
import android.media.AudioManager;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimerKit;

/**
 * 电话状态轮询监测器
 */
public class PhoneStateChecker {

    private AudioManager mAudioManager;
    private TimerKit mTimerKit;

    public PhoneStateChecker(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Each tick hands checkState to ThreadKit instead of running it inside onTick.
        mTimerKit = new TimerKit(1000L, true) {
            @Override
            public void onTick(long millisUntilFinished) {
                ThreadKit.executeThread(new Runnable() {
                    @Override
                    public void run() {
                        checkState();
                    }
                });
            }
        };
    }

    public void startPolling() {
        LogKit.i();
        // 暂不需要打开轮询
    }

    public void stopPolling() {
        LogKit.i();
    }

    public void once() {
        LogKit.i();
        // Runs the check on a ThreadKit thread, so the caller is never blocked by the AudioManager
        // query.
        ThreadKit.executeThread(new Runnable() {
            @Override
            public void run() {
                checkState();
            }
        });
    }

    private void checkState() {
        LogKit.i();
        // Modes other than normal, in-call and ringtone, such as MODE_IN_COMMUNICATION, match no
        // case and fall out of the switch.
        int mode = mAudioManager.getMode();
        switch (mode) {
            case AudioManager.MODE_NORMAL:
                break;

            case AudioManager.MODE_IN_CALL: // 接听
            case AudioManager.MODE_RINGTONE: // 响铃
                break;
        }
    }
}
