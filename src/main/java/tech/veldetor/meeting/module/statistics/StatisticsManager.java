/*
 * Keeps a single StatisticsBean holding device, version, login and media state. init fills its
 * fixed device fields, and each setter changes one part and then calls handleReport. handleReport
 * stamps the time, serialises the bean to JSON and passes it to the listener given to the
 * constructor. A background thread started by startThreadReport also reports the current bean
 * every two minutes until stopThreadReport ends it. init and the setters lock on the instance, and
 * handleReport holds the same lock only while stamping and serialising, so the listener runs
 * outside the lock.
 */
package tech.veldetor.meeting.module.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.config.SMConfig;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.module.statistics.bean.StatisticsBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.somoui.R;

public class StatisticsManager implements IStatisticsManager, Runnable {
    private static final String TAG = StatisticsManager.class.getSimpleName();

    private IStatisticsListener mIStatisticsListener;
    /**
     * 2 × 60 × 1000 = 120000 ms between periodic reports.
     */
    private static final int REPORT_TIME = 2 * 60 * 1000;//上报时间，单位：毫秒
    /**
     * Both flags are volatile because the reporting thread reads them while the caller's thread
     * writes them.
     */
    private volatile boolean isReport = false;
    private volatile Thread mThread;
    private StatisticsBean mStatisticsBean;

    public StatisticsManager(IStatisticsListener listener) {
        this.mIStatisticsListener = listener;
        mStatisticsBean = new StatisticsBean();
    }

    @Override
    public synchronized void init(Context context) {
        LogKit.i(TAG + "-->init ");
        mStatisticsBean.setAppid(SMConfig.APP_ID);
        mStatisticsBean.setDt(SMConfig.DEVICE_TYPE);
        mStatisticsBean.getDevice().setId(AppKit.getDeviceId());
        mStatisticsBean.getDevice().setOs(SMConfig.OS);
        mStatisticsBean.getDevice().setModel(Build.BRAND + Build.MODEL);
        mStatisticsBean.getDevice().setResolution(StatisticsHelper.getResolution(context));
        mStatisticsBean.getDevice().getVersion().setApp(AppConfig.APP_VERSION_NAME);
        mStatisticsBean.getDevice().getVersion().setBuildCode(AppConfig.APP_VERSION_CODE);
        mStatisticsBean.getDevice().getVersion().setSdk(SMConfig.SDK_VERSION);
        mStatisticsBean.getDevice().getVersion().setDevice(AppKit.getDeviceId());

        LogKit.i(TAG + "-->init success  device=" + mStatisticsBean.getDevice().toString());
    }

    @Override
    public synchronized void setLoginInfo(int code, LoginBean loginBean) {
        // A report is sent only for code 0 with a non-null bean. Any other code, or a null bean,
        // leaves the uid unchanged and sends no report.
        if (code == 0 && loginBean != null) {
            mStatisticsBean.setUid(loginBean.getUid());
            handleReport();
        }
    }

    @Override
    public synchronized void setNetWorkInfo(boolean isConnect, String ip) {
        if (isConnect && !TextUtils.isEmpty(ip)) {
            mStatisticsBean.getDevice().setIp(ip);
        } else {
            // When the network is down or the ip is empty, the ip is cleared to "" so an old
            // address is not reported.
            mStatisticsBean.getDevice().setIp("");

        }
        handleReport();
    }

    @Override
    public synchronized void setCameraInfo(boolean isOpen) {
        // The name and status are stored as string resource ids, so the JSON carries those ints
        // rather than readable text.
        mStatisticsBean.getDevice().getCamera().setName(R.string.statics_manager_camera_name);
        mStatisticsBean.getDevice().getCamera().setStatus(isOpen ? R.string.statics_manager_open : R.string.statics_manager_exception);
        handleReport();
    }

    @Override
    public synchronized void setAudioInfo(boolean isConnect, String name, boolean isOpen, int speakerVolume) {
        mStatisticsBean.getDevice().getMic().setName(name);
        mStatisticsBean.getDevice().getMic().setConnectStatus(isConnect ? R.string.statics_manager_connect : R.string.statics_manager_disconnect);
        mStatisticsBean.getDevice().getMic().setSpeakerStatus(isOpen ? R.string.statics_manager_open : R.string.statics_manager_close);
        mStatisticsBean.getDevice().getMic().setSpeakerVolume(speakerVolume);
        // The mic status is always reset to an empty string on every audio update.
        mStatisticsBean.getDevice().getMic().setMicStatus("");
        handleReport();
    }

    @Override
    public void startThreadReport() {
        // A second start while a thread exists does nothing, so at most one reporting thread is
        // started through this method.
        if (mThread == null) {
            isReport = true;
            mThread = new Thread(this);
            mThread.start();
        }
    }

    private void handleReport() {
        String result;
        synchronized (this) {
            mStatisticsBean.setTime(System.currentTimeMillis());
            // A uid of 0 means no successful login has been recorded yet, so the account manager's
            // uid is used instead.
            if (mStatisticsBean.getUid() == 0) {
                mStatisticsBean.setUid(VideoMediator.getAccountManager().getUid());
            }
            result = JsonKit.toJson(mStatisticsBean);
        }
        LogKit.i(TAG + "-> statistics:" + result);
        // The listener is called on whichever thread reported: a setter's caller or the reporting
        // thread.
        mIStatisticsListener.onStatisticsEvent(result);
    }

    @Override
    public void stopThreadReport() {
        if (mThread != null) {
            isReport = false;
            // The interrupt wakes the thread from its sleep. Because mThread is then null, the run
            // loop's identity check fails and the thread exits, and a later start can create a new
            // thread.
            mThread.interrupt();
            mThread = null;
        }
    }

    @Override
    public void run() {
        // The identity check lets an old thread end even if a stop and restart set isReport back
        // to true before it woke.
        while (isReport && mThread == Thread.currentThread()) {
            try {
                // The thread sleeps before each report, so the first periodic report comes two
                // minutes after the start.
                Thread.sleep(REPORT_TIME);
                handleReport();
            } catch (Exception e) {
                LogKit.e(TAG + "-> scan list error:" + e.getMessage());
            }
        }
    }
}
