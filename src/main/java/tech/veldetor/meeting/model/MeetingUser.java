/*
 * Holds one participant's meeting state: camera, mic, role, flag, device and speaker. It is filled
 * field by field from a user-join event or left empty by the no-argument constructor.
 */
package tech.veldetor.meeting.model;

import tech.veldetor.meeting.event.MeetingEvent;

public class MeetingUser {
  public long uid;
  public int dt;

  public long mid;
  public int camera;
  public int mic;
  public int role;
  public int flag;
  public String device;
  public int speaker;

  public MeetingUser() {}

  public MeetingUser(MeetingEvent.UserJoin joinEvent) {
    this.uid = joinEvent.uid;
    this.dt = joinEvent.dt;
    this.mid = joinEvent.mid;
    this.camera = joinEvent.camera;
    this.mic = joinEvent.mic;
    this.role = joinEvent.role;
    this.flag = joinEvent.flag;
    this.device = joinEvent.device;
    this.speaker = joinEvent.speaker;
  }

  /**
   * True only for flag values 1 and 2; any other flag value returns false.
   */
  public boolean isCast() {
    return flag == 1 || flag == 2;
  }

  public boolean isSpeaker() {
    return speaker == 1;
  }
}
