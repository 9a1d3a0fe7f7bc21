/*
 * Plain holder for a meeting participant, filled field by field from a user-join event or left
 * empty by the no-argument constructor.
 */
package tech.veldetor.meeting.somosdk.model;

import tech.veldetor.meeting.somosdk.SessionEvent;

public class MeetingUser {

    public MeetingUser() {
    }

    /**
     * uid comes from the event's getUidLong() rather than a raw field, and name is taken from the
     * event's appName.
     */
    public MeetingUser(SessionEvent.UserJoin event) {
        this.uid = event.getUidLong();
        this.appUid = event.appUid;
        this.dt = event.dt;
        this.mid = event.mid;
        this.camera = event.camera;
        this.mic = event.mic;
        this.role = event.role;
        this.flag = event.flag;
        this.device = event.device;
        this.speaker = event.speaker;
        this.name = event.appName;
        this.os = event.os;
    }

    // flag 为 1 或 2 时是分享/投屏用户
    public boolean isCast() {
        // Any other flag value, including the default 0, counts as a regular participant.
        return flag == 1 || flag == 2;
    }

    public boolean isSpeaker() {
        return speaker == 1;
    }


    public long uid;

    public long mid;

    public String appUid;

    public int dt;

    public String device;

    public String name;

    public int os;

    public int role;

    // 是否为发言者 1是
    public int speaker;

    public int camera;

    public int mic;

    public int flag;
}
