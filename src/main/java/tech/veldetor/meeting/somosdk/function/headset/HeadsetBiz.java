/*
 * Listens for Bluetooth connection, SCO, wired headset and HDMI audio broadcasts and passes
 * changes in the external speaker state to the meeting worker Handler. init registers one receiver
 * on the application context. Each broadcast schedules a check 800 ms later on the UI thread,
 * which asks AudioDeviceKit for the current state and sends message 1012 only when that state
 * differs from the last one stored. destroy unregisters the receiver and clears the Handler, so a
 * check still pending after destroy sends nothing.
 */
package tech.veldetor.meeting.somosdk.function.headset;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.AudioDeviceKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ThreadKit;

/**
 * Description: 监听耳机的插拔 + 蓝牙耳机等变动逻辑处理
 */
public class HeadsetBiz {

    /**
     * Non-null only while registered, so unregisterReceiver can tell whether there is anything to
     * remove.
     */
    private BroadcastReceiver mReceiver;

    // 外接耳机的状态
    private boolean mExtendSpeakerOn;

    private Handler mMeetingWorker;

    public HeadsetBiz(Handler mMeetingWorker) {
        this.mMeetingWorker = mMeetingWorker;
    }

    /**
     * 初始化
     */
    public void init() {
        registerHeadSetReceiver();
    }

    /**
     * 销毁
     */
    public void destroy() {
        unregisterReceiver();
        mMeetingWorker = null;
    }

    /**
     * 广播：注册耳机插拔，状态监听
     */
    private void registerHeadSetReceiver() {
        LogKit.i();
        // Removing any earlier receiver first means that calling init twice leaves only one
        // receiver registered.
        unregisterReceiver();
        mReceiver = new SomoHeadsetReceiver();

        // 注册监听的系统广播
        IntentFilter filter = new IntentFilter();
        // 蓝牙音频已插入
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // 连接状态
        filter.addAction("android.media.SCO_AUDIO_STATE_CHANGED");
        // 音频状态改变
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        // 有线耳机插拔
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The headset-plug and HDMI actions are added only on API 21 and later. The Bluetooth
            // and SCO actions are added on every version.
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            //有线耳机通过HDMI插拔
            filter.addAction(AudioManager.ACTION_HDMI_AUDIO_PLUG);
        }

        AppConfig.getContext().registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        if (mReceiver != null) {
            LogKit.i();
            AppConfig.getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 广播：耳机插拔，状态监听
     */
    private class SomoHeadsetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogKit.i("action=%s, extras=%s", intent.getAction(), intent.getExtras());
            // Each broadcast posts its own delayed check, so a burst of broadcasts runs several
            // checks. The comparison in handleStateChange still sends only one message for each
            // real change.
            ThreadKit.postUIDelay(new Runnable() {
                @Override
                public void run() {
                    handleStateChange();
                }
            }, 800);
        }
    }

    private void handleStateChange() {
        boolean extendSpeakerOn = AudioDeviceKit.isExtendSpeakerOn(AppConfig.getContext());
        // mExtendSpeakerOn starts as false, so the first check sends a message only if an external
        // device is already on. For example, plugging a headset in gives true versus false and
        // sends true, and a second broadcast for the same plug then returns here.
        if (extendSpeakerOn == mExtendSpeakerOn) {
            // 说明该状态没有改变，无需切换到rtc线程执行
            return;
        }

        mExtendSpeakerOn = extendSpeakerOn;
        send2MeetingWorker(mExtendSpeakerOn);
    }

    /**
     * 切换到rtc线程进行耳机与手机的切换
     */
    private void send2MeetingWorker(boolean extendSpeakerOn) {
        // a delayed state check may still run after destroy()
        if (mMeetingWorker == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 1012;
        // The boolean is boxed into obj, and the receiving side reads it back from there.
        message.obj = extendSpeakerOn;
        mMeetingWorker.sendMessage(message);
    }
}
