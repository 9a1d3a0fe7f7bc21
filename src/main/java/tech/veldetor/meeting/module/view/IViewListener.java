/*
 * Callback contract for starting and stopping a user's video on a Surface, refreshing stream
 * subscriptions, switching between video and audio, and reporting how many microphones are open.
 */
package tech.veldetor.meeting.module.view;

import android.view.Surface;

import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;

public interface IViewListener {

    /**
     * 视频解码显示回调
     */
    void startPlayVideo(MeetingUserInfo userInfo, Surface surface);

    /**
     * 停止视频解码显示回调
     */
    void stopPlayVideo(MeetingUserInfo userInfo);

    /**
     * 请求订阅对方的视频流
     */
    void updateVideoSubscribe();

    void onMeetingVideoSwitchAudio(boolean iSwitchAudio);

    /**
     * 更新开啟麥克風數量
     */
    void updateMicOpenNum(int openMic);
}
