/*
 * Declares int codes for meeting events and a family of plain data classes, one per event payload.
 * They are nested in an annotation type, so every constant and class here is implicitly public and
 * static. Every payload extends Base, which carries the meeting id, event type, retry count and
 * detail text. User-scoped payloads extend UserEvent, which adds the user id and device type. The
 * role, mic and camera payloads override checkUserExists to return true.
 */
package tech.veldetor.meeting.event;

import java.util.List;

import tech.veldetor.meeting.config.constants.DeviceType;
import tech.veldetor.meeting.constants.CloseReason;
import tech.veldetor.meeting.constants.ErrorCode;
import tech.veldetor.meeting.constants.MeetingStatus;
import tech.veldetor.meeting.constants.NetStatus;
import tech.veldetor.meeting.constants.PingStatus;
import tech.veldetor.meeting.model.MeetingRule;
import tech.veldetor.meeting.model.MeetingUser;

public @interface MeetingEvent {
    /**
     * Codes are grouped by range: 1 to 50 for meeting-level events, 100 to 109 for user and
     * meeting state changes, 200 to 203 for sharing, and 360 and 361 for network quality.
     */
    int MEETING_EVENT_CREATE_RES = 1;
    int MEETING_EVENT_JOIN_RES = 2;
    int MEETING_EVENT_START_SHARING_RES = 3;
    int MEETING_EVENT_STOP_SHARING_RES = 4;

    int MEETING_EVENT_STATUS_CHANGE = 5;
    int MEETING_EVENT_ERROR = 6;
    int MEETING_EVENT_CLOSE = 9;
    // 设置为牛人
    int MEETING_EVENT_SET_SPEAKER = 25;
    // IM 消息
    int MEETING_EVENT_IM_MESSAGE = 41;
    // 自己的网络信息
    int NET_CHANGE = 50;
    int MEETING_EVENT_NO_DATA = 203;
    // 牛人开始演示
    int MEETING_EVENT_START_SHARING = 200;
    // 牛人停止演示
    int MEETING_EVENT_STOP_SHARING = 201;
    int MEETING_EVENT_KICK_SHARING = 202;

    int MEETING_EVENT_USER_JOIN = 100;
    int MEETING_EVENT_USER_LEAVE = 101;
    int MEETING_EVENT_USER_KICK_EXPIRE = 102;
    int MEETING_EVENT_USER_PING = 103;
    int MEETING_EVENT_USER_ROLE = 104;
    int MEETING_EVENT_USER_MIC = 105;
    int MEETING_EVENT_USER_CAMERA = 106;
    int MEETING_EVENT_USER_KICK = 107;
    int MEETING_EVENT_LOCK = 108;
    int MEETING_EVENT_RULE = 109;


    // 视频QOS消息
    int VIDEO_QOS = 361;
    // ping状态
    int PING_STATUS_ERROR = 360;

    /**
     * Common header for every payload. mid identifies the meeting, and toString prints it under
     * the label meetingId.
     */
    abstract class Base {
        public long mid;
        public int eventType;
        public int tryTimes;
        public String detail;

        @Override
        public String toString() {
            // Builds a one-line log form from the runtime class name. tryTimes is left out, and a
            // null detail prints as the text null, for example Join->meetingId=42, eventType=2,
            // detail=null.
            return getClass().getSimpleName() + "->"
                    + "meetingId=" + mid + ", "
                    + "eventType=" + eventType + ", "
                    + "detail=" + detail;
        }
    }

    class VideoQOS extends Base {
        @NetStatus
        public int status;
    }

    class PingStatusChange extends Base {
        @PingStatus
        public int status;
        public int error;
        /**
         * A count kept separately from the inherited tryTimes; both fields exist on this class.
         */
        public int try_times;
    }

    class NetChange extends Base {
        @NetStatus
        public int status;
        public long uid;
        public int dt;
    }

    class ImMessage extends Base {
        public long uid;
        public int dt;
        public String device;
        public String userName;
        public String text;
    }

    class Speaker extends UserEvent {
        // 1 开启
        public int speaker;

        /**
         * Any value other than 1, including 0, reads as not speaker.
         */
        public boolean isSpeaker() {
            return this.speaker == 1;
        }
    }

    class Create extends Base {
        public int rescode;
        public String code;
        public int avd;
        public long start;
    }

    class Join extends Base {
        public int avd;
        public long start;
        public String creator;
        public List<MeetingUser> users;
        public List<MeetingRule> rules;
        public String code;
        public int rescode;
        public int locked;

        /**
         * Only the value 1 counts as locked; 0 or any other value reads as unlocked.
         */
        public boolean isLocked() {
            return this.locked == 1;
        }

        /**
         * Turns the creator string into a numeric id, so "1024" gives 1024. A null or non-numeric
         * creator such as "abc" makes parseLong throw NumberFormatException; the method then
         * prints the trace and returns 0, so 0 means no usable creator id.
         */
        public long getCreatorId() {
            try {
                return Long.parseLong(this.creator);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    class Error extends Base {
        @ErrorCode
        public int error;
    }

    class StatusChange extends Base {
        @MeetingStatus
        public int status;
    }

    class Lock extends Base {
        public int locked;

        /**
         * Same test as Join.isLocked: only 1 means locked.
         */
        public boolean isLocked() {
            return this.locked == 1;
        }
    }

    /**
     * Base for payloads about one user, adding the user id and a lint-checked device type.
     * checkUserExists returns false here, and the mic, camera and role payloads override it to
     * return true.
     */
    class UserEvent extends Base {
        public long uid;
        @DeviceType
        public int dt;

        public boolean checkUserExists() {
            return false;
        }
    }

    class RuleChange extends Base {
        public int rule;
        public int status;
        public String value;
    }

    /**
     * Payload for a user joining, carrying the user's initial mic, camera, role and speaker state
     * as plain ints. isSpeaker uses the same test as Speaker, where only 1 means on.
     */
    class UserJoin extends UserEvent {
        public int mic;
        public int camera;
        public int role;
        public int speaker;

        public String device;

        public int flag;

        public boolean isSpeaker() {
            return this.speaker == 1;
        }
    }

    class UserLeave extends UserEvent {
        public int reason;
    }

    class UserNoData extends UserEvent {
        public int error;
    }

    class RoleChange extends UserEvent {
        @Override
        public boolean checkUserExists() {
            return true;
        }

        public int role;
    }

    class UserMic extends UserEvent {
        @Override
        public boolean checkUserExists() {
            return true;
        }

        public int mic;
    }

    class UserCamera extends UserEvent {
        @Override
        public boolean checkUserExists() {
            return true;
        }

        public int camera;
    }

    /**
     * Share start, stop and kick add no fields, so only the class itself tells these events apart.
     */
    class ShareStart extends UserEvent {
    }

    class ShareStop extends UserEvent {
    }

    class ShareKick extends UserEvent {
    }

    /**
     * reason is one of the CloseReason codes, for example ADMIN_KICK as 1.
     */
    class Close extends Base {
        @CloseReason
        public int reason;
    }
}
