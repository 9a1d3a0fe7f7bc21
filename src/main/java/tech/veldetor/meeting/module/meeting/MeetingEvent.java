/*
 * Holds the meeting's constants and event payload types in one annotation type. Top-level ints are
 * event codes. The nested @IntDef annotations give lint-checked value sets for statuses, device
 * types, stages, error codes, close reasons, network quality, ping results and join flags. The
 * nested classes are public-field payloads deriving from Base, which carries meeting id, event
 * type and detail. Members of an annotation type are implicitly public and static, so everything
 * is used as MeetingEvent.X with no instance.
 */
package tech.veldetor.meeting.module.meeting;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import tech.veldetor.meeting.module.meeting.bean.MeetingRule;
import tech.veldetor.meeting.module.meeting.bean.MeetingUser;

public @interface MeetingEvent {
    int MEETING_CREATE = 1;       // 创建成功
    int MEETING_JOIN = 2;       // 加入会议成功
    int MY_SHARE_START = 3;
    int MY_SHARE_STOP = 4;
    int MEETING_STATUS_CHANGE = 5;// 会议状态变化
    int MEETING_ERROR = 6;        // 会议错误
    int MEETING_CLOSE = 9;        // 会议关闭
    int IM_MESSAGE = 41;

    int SET_SPEAKER = 25;   // 发言人事件

    int MEETING_EVENT_SYNC_USER_COUNT = 29;        //同步在线用户数量
    int NET_CHANGE = 50;        // 网络状态变化
    int PING_STATUS_ERROR = 360;        // 网络状态错误
    int VIDEO_QOS = 361;    // 视频质量

    int MEETING_NAME_CHANGE = 66;        // 会议名称变化
    int MEETING_PASSWORD_CHANGE = 65;        // 会议密码变化

    // student event
    int MEETING_EVENT_USER_PING = 103;
    int USER_JOIN = 100;
    int USER_LEAVE = 101;
    int USER_EXPIRE = 102;
    int USER_ROLE = 104;  //角色改变
    int USER_MIC_CHANGE = 105;  //麦克风改变
    int USER_CAMERA_CHANGE = 106;  //摄像头改变
    int USER_KICK = 107;

    int MEETING_RULE = 109;
    int MEETING_LOCK = 108;

    // share event
    int SHARE_START = 200;
    int SHARE_STOP = 201;
    int SHARE_KICK = 202;

    int USER_NO_DATA = 203;        // 用户无数据

    /**
     * Shares the value 4 with MY_SHARE_STOP, so the two cannot both be case labels in one switch.
     */
    int MEETING_EVENT_STATUS_READY = 4;     // 连接模块状态为成功

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
        int CREATE_MEETING_STATUS = 1;//对应 MEETING_CREATE
        int JOIN_MEETING_STATUS = 2;//对应 MEETING_JOIN
        int LEAVE_MEETING = 3;      //离开会议
        int MEETING_EVENT_STATUS_READY = 4;     //对应 MEETING_EVENT_STATUS_READY
        int ADD_VIEW_USER = 11;     // 添加会议成员 对应 USER_JOIN
        int REMOVE_VIEW_USER = 12;//对应 USER_LEAVE
        int NOTIFY_USER_STATUS = 13;//通知用户状态
    }

    @IntDef({MeetingStatus.IDLE,
            MeetingStatus.JOINING,
            MeetingStatus.JOIN_FAILED,
            MeetingStatus.JOINED,
            MeetingStatus.SESSION_JOIING,
            MeetingStatus.SESSION_JOIN_FAILED,
            MeetingStatus.SESSION_JOINED,
            MeetingStatus.LEAVING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingStatus {
        int IDLE = 0;
        int JOINING = 1;
        int JOIN_FAILED = 2;
        int JOINED = 3;
        int SESSION_JOIING = 5;
        int SESSION_JOIN_FAILED = 6;
        int SESSION_JOINED = 7;

        int LEAVING = 9;
    }

    @IntDef({DeviceType.APP, DeviceType.MINI_PROG,
            DeviceType.PC, DeviceType.TV})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceType {
        // Values are not contiguous (1, 3, 4, 8), so compare against the constants rather than by
        // range.
        int APP = 1;
        int MINI_PROG = 3;
        int PC = 4;
        int TV = 8;
    }


    @IntDef({Stage.CREATE, Stage.JOIN, Stage.START_SHARE,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Stage {
        int CREATE = 0x00;
        int JOIN = 0x01;
        int START_SHARE = 0x02;
        int CREATE_MORE = 0x03;
    }

    public class ImMessage extends Base {
        public String text;
        public int dt;
        public long uid;
        public String userName;
        public String device;
    }

    @IntDef({ErrorCode.ERROR_VIDEO_NO_VIDEO_DATA,
            ErrorCode.ERROR_VIDEO_NO_SHARE_DATA,
            ErrorCode.ERROR_IM_FAILED,
            ErrorCode.USER_NOT_PAY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
        int ERROR_VIDEO_NO_VIDEO_DATA = 0x006D;
        int ERROR_VIDEO_NO_SHARE_DATA = 0x006E;
        int ERROR_IM_FAILED = 0x0134;
        int USER_NOT_PAY = 2008;
    }

    @IntDef({CloseReason.NORMAL,
            CloseReason.ADMIN_KICK,
            CloseReason.NOT_PAY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CloseReason {
        int NORMAL = 0x00;
        int ADMIN_KICK = 0x01;
        int NOT_PAY = 0x02;
    }

    @IntDef({NetStatusType.AUDIO,
            NetStatusType.VIDEO,
            NetStatusType.DEVICE}
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetStatusType {

        int AUDIO = 0x00;
        int VIDEO = 0x01;
        int DEVICE = 0x02;
    }

    @IntDef({NetStatus.UNKNOWN,//未知
            NetStatus.BEST,//极好（Perfect）
            NetStatus.GOOD,//很好（Good）
            NetStatus.BAD,//一般（Bad）
            NetStatus.WORST,//差（Worst）
            NetStatus.BROKEN,//断网
            NetStatus.OFFLINE//离线
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetStatus {
        // UNKNOWN is 999, outside the 1 to 6 quality range. MeetingNetStatusPresenter treats it as
        // "no result" and never broadcasts it from SDK readings.
        int UNKNOWN = 999;
        int BEST = 1;
        int GOOD = 2;
        int BAD = 3;
        int WORST = 4;
        int BROKEN = 5;
        int OFFLINE = 6;
    }

    @IntDef({SDKNetStatus.UNKNOWN,//未知
            SDKNetStatus.NORMAL,//正常
            SDKNetStatus.BEST,//极好（Perfect）
            SDKNetStatus.GOOD,//很好（Good）
            SDKNetStatus.BAD,//一般（Bad）
            SDKNetStatus.POOR,//差（Worst）
            SDKNetStatus.BROKEN//断网
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SDKNetStatus {
        // SDK numbering differs from NetStatus: GOOD is 2 and BEST is 3, so numeric order is not
        // quality order. MeetingNetStatusPresenter maps these codes to NetStatus, for example POOR
        // 5 to BAD 3.
        int UNKNOWN = 0x00;//未知
        int NORMAL = 0x01;//正常
        int BEST = 0x03;//极好（Perfect）
        int GOOD = 0x02;//很好（Good）
        int BAD = 0x04;//一般（Bad）
        int POOR = 0x05;//差（Worst）
        int BROKEN = 0x06;//断网
    }

    @IntDef({PingStatus.OK,//ping正常
            PingStatus.ERR//ping异常
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PingStatus {
        int OK = 0x00;//ping正常
        int ERR = 0x01;//ping异常
    }


    /**
     * flag = true lets values be OR-combined, e.g. CAST | SHARE gives 0x0005. MEETING is 0 and
     * sets no bit.
     */
    @IntDef(flag = true, value = {JoinFlag.VMT_JOIN_FLAG_MEETING,
            JoinFlag.VMT_JOIN_FLAG_CAST,
            JoinFlag.VMT_JOIN_FLAG_CAST_VP,
            JoinFlag.VMT_JOIN_FLAG_SHARE,
            JoinFlag.VMT_JOIN_FLAG_RECORD,
            JoinFlag.VMT_JOIN_FLAG_SUPERVISOR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface JoinFlag {
        int VMT_JOIN_FLAG_MEETING = 0x0000;
        int VMT_JOIN_FLAG_CAST = 0x0001; //普通视频流
        int VMT_JOIN_FLAG_CAST_VP = 0x0002;//vp视频流
        int VMT_JOIN_FLAG_SHARE = 0x0004; //共享视频流
        int VMT_JOIN_FLAG_RECORD = 0x0008;//录制
        int VMT_JOIN_FLAG_SUPERVISOR = 0x0010;//督课
    }

    abstract class Base {
        public long mid;
        public int eventType;
        public String detail;

        @Override
        public String toString() {
            // Uses the runtime subclass name, e.g. a Lock with mid 5 and eventType 108 prints
            // "Lock-> meetingId=5, eventType=108, detail=null".
            return getClass().getSimpleName() + "-> meetingId=" + mid + ", eventType=" + eventType + ", detail=" + detail;
        }
    }

    class Create extends Base {
        public String code;
        public long start;
        public int avd;
        public int rescode;
    }

    class Join extends Base {
        public String code;
        public String creator;
        public List<MeetingUser> users;
        public List<MeetingRule> rules;
        public long start;
        public int locked;
        public int avd;
        public int rescode;

        /**
         * Only exactly 1 counts as locked; 0, 2 or any other value gives false.
         */
        public boolean isLocked() {
            return locked == 1;
        }

        /**
         * Returns 0 when creator is null or not a decimal long, since Long.parseLong throws
         * NumberFormatException for both. For example, "1024" gives 1024 and "abc" gives 0.
         */
        public long getCreatorId() {
            long creatorId = 0;
            try {
                creatorId = Long.parseLong(creator);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return creatorId;
        }
    }

    class RuleChange extends Base {
        public int rule;
        public int status;
        public String value;
    }

    class Lock extends Base {
        public int locked;

        public boolean isLocked() {
            return locked == 1;
        }
    }

    class Close extends Base {
        @CloseReason
        public int reason;
    }


    class StatusChange extends Base {
        @MeetingStatus
        public int status;
    }

    class Error extends Base {
        @ErrorCode
        public int error;
        public long countdown;
    }

    class UserEvent extends Base {
        public long uid;
        @DeviceType
        public int dt;
    }

    class UserJoin extends UserEvent {
        public int mic;
        public int camera;
        public int role;
        public int flag;
        public String device;
        public int speaker;

        /**
         * True only when speaker is exactly 1.
         */
        public boolean isSpeaker() {
            return speaker == 1;
        }
    }

    class UserLeave extends UserEvent {
        /**
         * Defaults to -1 so an unset reason is distinguishable from any assigned one.
         */
        public int reason = -1;//离开原因
    }

    class UserNoData extends UserEvent {
        public int error;
    }

    class UserCount extends UserEvent {
        public int count;
    }

    class RoleChange extends UserEvent {
        public int role;
    }

    class UserMic extends UserEvent {
        public int mic;
    }

    class UserCamera extends UserEvent {
        public int camera;
    }

    class ShareStart extends UserEvent {
    }

    class ShareStop extends UserEvent {
    }

    class ShareKick extends UserEvent {
    }

    class Speaker extends UserEvent {
        public int speaker;

        /**
         * True only when speaker is exactly 1.
         */
        public boolean isSpeaker() {
            return speaker == 1;
        }
    }

    class MyShareStart extends Base {
        public int rescode;
    }

    class MyShareStop extends Base {
        public int rescode;
    }

    class MeetingPassword extends Base {
        public String password;
    }

    class MeetingName extends Base {
        public String name;
    }

    class NetChange extends Base {
        @SDKNetStatus
        public int status;
        public long uid;
        public int dt;
    }

    class PingStatusChange extends Base {
        @PingStatus
        public int status;
        public int try_times;
        public int error;
    }

    class VideoQOS extends Base {
        @SDKNetStatus
        public int status;
    }
}
