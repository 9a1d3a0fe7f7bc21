/*
 * Holds one participant's state in a meeting; the UserJoin constructor copies every field from the
 * join event, and the two helpers read the flag and speaker codes.
 */
package tech.veldetor.meeting.module.meeting.bean;

import tech.veldetor.meeting.module.meeting.MeetingEvent;

public class MeetingUser {
    public long uid;
    public int dt;
    public long mid;
    // 是否开启摄像头
    public int camera;
    // 是否开启麦克风
    public int mic;
    // 角色，0观众，1主持人，2主讲人
    public int role;
    // 视频标记, 0:未知 1:本端视频 2:外部视频 3:屏幕共享
    public int flag;
    // 操作设备
    public String device;
    // 是否开启扬声器
    public int speaker;

    public MeetingUser() {
    }

    public MeetingUser(MeetingEvent.UserJoin user) {
        this.uid = user.uid;
        this.dt = user.dt;
        this.mid = user.mid;
        this.camera = user.camera;
        this.mic = user.mic;
        this.role = user.role;
        this.flag = user.flag;
        this.device = user.device;
        this.speaker = user.speaker;
    }

    // 是否正在共享
    public boolean isCast() {
        // True for flag 1 (own video) or 2 (external video); flag 3, screen share, and flag 0
        // return false.
        return flag == 1 || flag == 2;
    }

    public boolean isSpeaker() {
        return speaker == 1;
    }
}
