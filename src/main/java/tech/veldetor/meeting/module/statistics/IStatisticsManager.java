package tech.veldetor.meeting.module.statistics;

import android.content.Context;

import tech.veldetor.meeting.net.bean.account.LoginBean;

/**
 * Collects device, login, network, camera and audio state into one statistics record. Every setter
 * reports it at once, except a failed login, and a background thread can repeat the report on a
 * fixed interval.
 */
public interface IStatisticsManager {
    /**
     * 初始化
     *
     * @param context 上下文
     */
    void init(Context context);

    /**
     * 开始定时上报
     */
    void startThreadReport();

    /**
     * 停止定时上报
     */
    void stopThreadReport();

    /**
     * @param code      登录结果
     * @param loginBean 登录信息
     */
    void setLoginInfo(int code, LoginBean loginBean);

    /**
     * @param isConnect true：网络连接 false：网络未连接
     * @param ip        网络地址
     */
    void setNetWorkInfo(boolean isConnect, String ip);

    /**
     * @param isOpen true：正常 false：异常
     */
    void setCameraInfo(boolean isOpen);


    /**
     * @param isConnect     true：连接 false：未连接
     * @param name          麦克风设备名称
     * @param isOpen        true：打开 false：关闭
     * @param speakerVolume 扬声器音量
     */
    void setAudioInfo(boolean isConnect, String name, boolean isOpen, int speakerVolume);
}
