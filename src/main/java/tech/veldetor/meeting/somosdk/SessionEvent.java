/*
 * Defines the integer codes of meeting-session events, together with the event classes that carry
 * each event's data. All of them are nested in an annotation type, so the constants are implicitly
 * public static final and the classes are implicitly public and static. BaseEvent gives every
 * event the meeting id, type code and raw detail. ApiEvent adds a result code and UserEvent adds
 * the acting user's identity. Most classes are plain field holders filled from JSON, with
 * @SerializedName mapping differing keys. A few derive values lazily from string fields, and some
 * are built directly through constructors.
 */
package tech.veldetor.meeting.somosdk;

import android.app.Service;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import tech.veldetor.meeting.constants.app.net.NetStatus;
import tech.veldetor.meeting.constants.meeting.hand.HandAction;
import tech.veldetor.meeting.constants.meeting.net.PingStatus;
import tech.veldetor.meeting.constants.meeting.session.MeetingCloseReason;
import tech.veldetor.meeting.constants.meeting.session.MeetingStatus;
import tech.veldetor.meeting.constants.meeting.user.KickReason;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.somosdk.constans.SelfShareState;
import tech.veldetor.meeting.somosdk.model.MeetingRule;
import tech.veldetor.meeting.somosdk.model.MeetingUser;

public @interface SessionEvent {


    int MEETING_EVENT_NO_DATA = 203;
    /**
     * 发生错误
     */
    int MEETING_EVENT_ERROR = 6;
    /**
     * 会议关闭
     */
    int MEETING_EVENT_CLOSE = 9;
    /**
     * 创建会议结果
     */
    int MEETING_EVENT_CREATE_RES = 1;
    /**
     * 加入会议结果
     */
    int MEETING_EVENT_JOIN_RES = 2;
    /**
     * 自己开始共享
     */
    int MEETING_EVENT_MY_SHARE_START = 3;
    /**
     * 自己停止共享
     */
    int MEETING_EVENT_MY_SHARE_STOP = 4;
    /**
     * 会议状态变化
     */
    int MEETING_EVENT_STATUS_CHANGE = 5;
    /**
     * 会议用户加入
     */
    int MEETING_EVENT_USER_JOIN = 100;
    /**
     * 会议用户离开
     */
    int MEETING_EVENT_USER_LEAVE = 101;
    /**
     * 会议用户被踢过期
     */
    int MEETING_EVENT_USER_KICK_EXPIRE = 102;
    /**
     * 会议用户 ping
     */
    int MEETING_EVENT_USER_PING = 103;
    /**
     * ping 状态异常
     */
    int PING_STATUS_ERROR = 360;
    /**
     * im消息
     */
    int MEETING_EVENT_IM_MESSAGE = 41;
    /**
     * 用户角色变化
     */
    int MEETING_EVENT_USER_ROLE = 104;
    /**
     * 用户禁麦变化
     */
    int MEETING_EVENT_USER_MIC = 105;
    /**
     * 用户禁视频变化
     */
    int MEETING_EVENT_USER_CAMERA = 106;
    /**
     * 用户踢出结束共享
     */
    int MEETING_EVENT_KICK_SHARING = 202;
    /**
     * 开始共享
     */
    int MEETING_EVENT_START_SHARING = 200;
    /**
     * 停止共享
     */
    int MEETING_EVENT_STOP_SHARING = 201;
    /**
     * 用户踢出
     */
    int MEETING_EVENT_USER_KICK = 107;
    /**
     * 会议锁定
     */
    int MEETING_EVENT_LOCK = 108;
    /**
     * 会议规则变化
     */
    int MEETING_EVENT_RULE = 109;


    /**
     * Call codes share one int space with the meeting events, and none of these six values equals
     * a meeting event code above, so all can be handled in one switch.
     */
    int CALL_RESP = 10;
    int CALL_ACK = 31;
    int CALL = 30;
    int ACK_CALL_RESP = 10002;
    int CALL_IN = 10001;
    int API_ERROR = 10000;

    /**
     * 会议举手请求
     */
    int MEETING_EVENT_HAND_REQUEST = 70;
    /**
     * 会议举手同意
     */
    int MEETING_EVENT_HAND_APPROVE = 71;

    /**
     * 会议举手
     */
    int MEETING_EVENT_HAND = 72;


    /**
     * 会议用户同步
     */
    int MEETING_EVENT_QUERY_USER_RES = 382;

    /**
     * 语音强度
     */
    int MEETING_EVENT_VOLUME = 609;

    /**
     * 网络状态变化
     */
    int NET_CHANGE = 50;

    /**
     * 会议室标题变化
     */
    int MEETING_NAME_CHANGE = 66;
    /**
     * 会议室密码变化
     */
    int MEETING_PASSWORD_CHANGE = 65;

    /**
     * 当前会议的品质变化
     */
    int VIDEO_QOS = 361;

    /**
     * 设置某人为扬声器
     */
    int MEETING_EVENT_SET_SPEAKER = 25;

    /**
     * 会议用户数量变化
     */
    int MEETING_EVENT_SYNC_USER_COUNT= 29;


    /**
     * 离开成功
     */
    int SESSION_LEAVE = -1;
    /**
     * SDK 初始化
     */
    int SDK_INIT = 0;

    /**
     * These result codes reuse values of event codes: -1 equals SESSION_LEAVE and 0 equals
     * SDK_INIT, so a bare int is only meaningful within its own group.
     */
    int RET_OPERA_ERR = -1;
    int RET_OPERA_OK = 0;


    /** 会话事件基类 */
    abstract class BaseEvent {
        /**
         * 当前会议的id
         */
        public long mid;
        /**
         * 事件类型
         */
        public int eventType;
        /**
         * 当前事件内容
         */
        public String detail;
        /**
         * 是否为本地事件，即在自身设备上发生
         */
        public boolean localEvent;

        /**
         * Uses the runtime class name, so a subclass without its own toString still prints as
         * itself, e.g. "Close-> meetingId=…". The detail is printed without quotes.
         */
        @Override
        public String toString() {
            return getClass().getSimpleName() + "-> meetingId=" + mid + ", eventType=" + eventType + ", detail=" + detail;

        }
    }

    /** API 调用结果事件 */
    class ApiEvent extends BaseEvent {
        /**
         * 返回码
         */
        @ErrorCode
        public int rescode;
        /**
         * 返回消息,可能不给
         */
        public String msg;
    }

    /** SDK_INIT */
    class Init extends ApiEvent {
        /**
         * Somo用户id
         */
        @SerializedName("uid")
        public String somoUid;
        /**
         * 设备唯一码
         */
        public String device;
        /**
         * 设备类型
         */
        public int dt;
        /**
         * 登录的凭证
         */
        public String cookie;
        /**
         * An int field absent from the input stays 0, which for rescode equals ErrorCode.OK, so a
         * missing result code reads as success.
         */
        public int tenant;
        public int appid;
        public long stamp;
        public String appUid;

        /**
         * The cookie is never printed: it shows as null when absent and as *** otherwise. mid,
         * eventType, detail and stamp are left out.
         */
        @Override
        public String toString() {
            return "Init{" +
                    "rescode=" + rescode +
                    ", msg='" + msg + '\'' +
                    ", somoUid='" + somoUid + '\'' +
                    ", device='" + device + '\'' +
                    ", dt=" + dt +
                    ", cookie='" + (cookie == null ? null : "***") + '\'' +
                    ", tenant=" + tenant +
                    ", appid=" + appid +
                    ", appUid='" + appUid + '\'' +
                    '}';
        }
    }

    /** SESSION_LEAVE 自己离开会议的结果 */
    class Leave extends ApiEvent {
    }

    /** MEETING_EVENT_CREATE_RES */
    class Create extends BaseEvent {
        /**
         * Create extends BaseEvent, not ApiEvent, so it declares its own plain rescode. somoCode
         * is read from the key "code", the same key Join reads into its code field.
         */
        public long start;
        @SerializedName("code")
        public String somoCode;
        public int avd, vvd;
        public int rescode;
    }

    /** MEETING_EVENT_CLOSE */
    class Close extends BaseEvent {
        @MeetingCloseReason
        public int reason;
    }

    /** MEETING_EVENT_STATUS_CHANGE */
    class StatusChange extends BaseEvent {
        @MeetingStatus
        public int status;
    }

    /** MEETING_EVENT_JOIN_RES 会议全量数据 */
    class Join extends BaseEvent {
        public String code;
        public int avd, vvd;
        public long start;
        //会议创建者
        public String creator;
        //会议是否加锁
        public int locked;
        public List<UserJoin> users;
        //会议的返回状态码
        public int rescode;
        //会议规则配置
        public List<MeetingRule> rules;

        /**
         * Only the value 1 counts as locked; 0, a missing field, or any other number reads as
         * unlocked.
         */
        public boolean isLocked() {
            return locked == 1;
        }

        /**
         * Parses creator on each call without caching. A null or non-numeric creator makes
         * Long.parseLong throw NumberFormatException, which is caught, so "12345" gives 12345 and
         * "abc" gives 0 after a printed stack trace.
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

        /**
         * Returns the stored list itself, which may be null when the input had no users.
         */
        public List<UserJoin> getUsers() {
            return users;
        }

        public void setUsers(List<UserJoin> users) {
            this.users = users;
        }

        /**
         * Prints only the size of users, with 0 for a null list. vvd and rules are omitted.
         */
        @Override
        public String toString() {
            return "Join{" +
                    "mid=" + mid +
                    ", eventType=" + eventType +
                    ", detail='" + detail + '\'' +
                    ", code='" + code + '\'' +
                    ", avd=" + avd +
                    ", locked=" + locked +
                    ", rescode=" + rescode +
                    ", start=" + start +
                    ", creator='" + creator + '\'' +
                    ", user.size=" + (users == null ? 0 : users.size()) +
                    '}';
        }
    }

    /** MEETING_EVENT_ERROR */
    class Error extends BaseEvent {
        /**
         * 错误码
         */
        @ErrorCode
        public int error;
        /**
         * 错误消息
         */
        public String msg;
    }

    /** 会议锁定，解锁 */
    class Lock extends BaseEvent {
        public int locked;

        /**
         * Same rule as Join.isLocked: only 1 means locked.
         */
        public boolean isLocked() {
            return locked == 1;
        }
    }

    /** 会议规则更改 */
    class RuleChange extends BaseEvent {
        //规则类型
        public int rule;
        //规则属性
        public String value;
        //更改的状态值
        public int status;
    }

    /** 用户相关事件基类 */
    class UserEvent extends BaseEvent {
        /**
         * 用户somoID
         */
        @SerializedName("uid")
        public String somoUid;
        /**
         * 设备类型
         */
        @SomoConstants.DeviceType
        public int dt;
        /**
         * 设备编号
         */
        public String device;
        /**
         * 用户appID
         */
        public String appUid;
        /**
         * 用户app显示的用户昵称
         */
        @SerializedName("name")
        public String appName;
        /**
         * 操作系统
         */
        public int os;
        /**
         * somoUid 的数值缓存
         */
        private long uidLong;

        /**
         * Parses somoUid on first use and caches it. The cache counts as empty while it is 0 or
         * below, so a failing parse is retried on each call. Any exception, including one from a
         * null somoUid, gives 0. For example, "42" is cached as 42, while "x" returns 0 every
         * time; a negative parse is returned but parsed again on the next call.
         */
        public long getUidLong() {
            if (uidLong <= 0l) {
                try {
                    uidLong = Long.parseLong(somoUid);
                } catch (Exception e) {
                    uidLong = 0;
                }
            }
            return uidLong;
        }
    }

    /** 用户离开会议 和 MEETING_EVENT_USER_KICK */
    class UserLeave extends UserEvent {
        /**
         * 主动离开原因，如自己主动离开，或者被踢
         */
        @KickReason
        @SerializedName("reason")
        public int kickReason;

        /**
         * 离开原因
         */
        @SerializedName("leaveReason")
        public int reason;
    }


    /** 用户加入会议 */
    class UserJoin extends UserEvent {
        /**
         * 用户角色
         */
        public int role;
        /**
         * 是否允许视频
         */
        public int camera;
        /**
         * 是否允许音频
         */
        public int mic;
        /**
         * 是否为扬声器，即广播者
         */
        public int speaker;
        /**
         * 是否正在推流
         */
        public int flag;

        public int vvd;

        /**
         * Includes localEvent from the base class. The cached uidLong is not printed.
         */
        @Override
        public String toString() {
            return "UserJoin{" +
                    "mid=" + mid +
                    ", eventType=" + eventType +
                    ", detail='" + detail + '\'' +
                    ", localEvent=" + localEvent +
                    ", somoUid='" + somoUid + '\'' +
                    ", dt=" + dt +
                    ", device='" + device + '\'' +
                    ", appUid='" + appUid + '\'' +
                    ", appName='" + appName + '\'' +
                    ", os=" + os +
                    ", role=" + role +
                    ", camera=" + camera +
                    ", mic=" + mic +
                    ", flag=" + flag +
                    ", speaker=" + speaker +
                    ", vvd=" +vvd+
                    '}';
        }

        /**
         * 是否为广播者
         */
        public boolean isSpeaker() {
            return speaker == 1;
        }

        /**
         * 是否正在推流
         */

        public boolean isCast() {
            // Both flag values 1 and 2 count as streaming, so flag 2 gives true while 0 or 3 give
            // false.
            return flag == 1 || flag == 2;
        }



    }
    /** MEETING_EVENT_SET_SPEAKER 扬声器（演讲人）变化 */
    class Speaker extends UserEvent {
        /**
         * 1 开启
         */
        public int speaker;

        /**
         * Same rule as UserJoin.isSpeaker: only 1 counts.
         */
        public boolean isSpeaker() {
            return speaker == 1;
        }
    }

    /** 用户禁麦变化 */
    class UserMicChange extends UserEvent {
        @SomoConstants.DeviceState
        public int mic;
    }
    /** 用户禁视频变化 */
    class UserCameraChange extends UserEvent {
        @SomoConstants.DeviceState
        public int camera;
    }
    /** 角色变化 */
    class RoleChange extends UserEvent {
        public int role;
    }
    /** 服务器或者别的用户给你发了Im消息 */
    class ImMessage  extends UserEvent {
        /**
         * Kept apart from the inherited appName, which is read from the key "name", so a message
         * can carry both names.
         */
        public String userName;//用户名
        public String text;
    }

    /** Ping 状态变化 */
    class PingStatusChange extends BaseEvent {
        public int try_times;
        @PingStatus
        public int status;
        public int error;
    }

    /** 当前会议的品质变化 */
    class VideoQOS extends BaseEvent {
        @NetStatus
        public int status;
    }

    /** MEETING_EVENT_MY_SHARE_START */
    class MyShareStart extends BaseEvent {
        /**
         * Like Create, this event extends BaseEvent and so declares its own plain rescode rather
         * than ApiEvent's.
         */
        public int rescode;
    }
    /** MEETING_EVENT_MY_SHARE_STOP */
    class MyShareStop extends BaseEvent {
        public int rescode;
    }

    /** 会议用户数量 */
    class UserCount extends UserEvent {
        /**
         * Extends UserEvent, so a count event also carries the identity fields of a user alongside
         * the count.
         */
        public int count;
    }

    /** MEETING_PASSWORD_CHANGE */
    class SessionPasswordChange extends BaseEvent {
        public String password;
    }

    /** MEETING_NAME_CHANGE */
    class SessionNameChange extends BaseEvent {
        public String name;
    }

    /** MEETING_EVENT_HAND REQUEST/APPROVE */
    class HandEvent extends UserEvent {
        @HandAction
        public int action;//举手动作
    }

    /** 用户列表结果 */
    class UserListRes extends BaseEvent {
        /**
         * Holds MeetingUser entries, unlike Join, whose full snapshot holds UserJoin entries.
         */
        public List<MeetingUser> users;
    }

    /** 某人的网络状态变化 */
    class NetChange extends BaseEvent {
        /**
         * The uid is already numeric here, unlike UserEvent's string somoUid, so no parsing step
         * is involved.
         */
        public long uid;
        public int dt;
        @NetStatus
        public int status;

    }

    /** 用户音量变化事件 */
    class VolumeChangeEvent extends BaseEvent {
        /**
         * Describes the JSON held in data: a user identity plus a volume level.
         */
        private class VolumeInnerData extends UserEvent {
            public int volume;
        }

        /**
         * Raw JSON text, turned into VolumeInnerData only when first read through getData.
         */
        public String data;
        private VolumeInnerData volumeInnerData;

        /**
         * Parses data on the first call and reuses that result afterwards, so assigning data later
         * does not change what the getters return.
         */
        private VolumeInnerData getData() {
            if (volumeInnerData == null) {
                volumeInnerData = JsonKit.fromJson(data, VolumeInnerData.class);
            }
            return volumeInnerData;
        }

        public int getVolume() {
            return getData().volume;
        }

        /**
         * Parses the uid on each call with no fallback, so a missing or non-numeric uid throws
         * NumberFormatException instead of giving 0 as getUidLong does.
         */
        public long getUid() {
            return Long.parseLong(getData().somoUid);
        }
    }

    /** 视频错误 */
    class VideoError extends UserEvent {
        public int error;
    }

    /** 视频播放尺寸信息 */
    class VideoPlayInfo extends UserEvent {
        public int width;
        public int height;
    }

    class MuteStateChange extends BaseEvent {
        public int state;

        /**
         * Only state is set: mid and eventType stay 0 and localEvent stays false unless the caller
         * assigns them.
         */
        public MuteStateChange(int s) {
            state = s;
        }
    }

    class MuteAudioChange extends BaseEvent {
        public boolean mute;
        public List<String> userAppUids;

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through this event.
         */
        public MuteAudioChange(boolean mute, List<String> userAppUids) {
            this.mute = mute;
            this.userAppUids = userAppUids;
        }
    }

    class MuteVideoChange extends BaseEvent {
        public boolean mute;
        public List<String> userAppUids;

        /**
         * Same as MuteAudioChange: the base fields are left at defaults and the list reference is
         * kept as given.
         */
        public MuteVideoChange(boolean mute, List<String> userAppUids) {
            this.mute = mute;
            this.userAppUids = userAppUids;
        }
    }

    /**
     * Adds no fields; only the class type tells a share join apart from other user events.
     */
    class ShareJoinEvent extends UserEvent {
    }

    class ShareLeaveEvent extends UserEvent {
        public int reason;

        /**
         * Returns this so the reason can be set while constructing, e.g. new
         * ShareLeaveEvent().setReason(r).
         */
        public ShareLeaveEvent setReason(int r) {
            reason = r;
            return this;
        }
    }

    /** 自身共享状态事件 */
    class SelfShareEvent extends ApiEvent {
        @SelfShareState
        public int event;
        public boolean state;
        /**
         * Neither constructor sets service, so it stays null unless assigned afterwards, and
         * toString does not print it.
         */
        public Service service;

        /**
         * The resulting event carries the given result code, while the two-argument form leaves
         * rescode at 0, which equals ErrorCode.OK and reads as success.
         */
        public SelfShareEvent(int e, boolean s, int rescode) {
            event = e;
            state = s;
            this.rescode = rescode;
        }

        public SelfShareEvent(int e, boolean s) {
            event = e;
            state = s;
        }

        /**
         * Prints only rescode, event and state. The base fields and service are left out.
         */
        @Override
        public String toString() {
            return "SelfShareEvent{" +
                    "rescode=" + rescode +
                    ", event=" + event +
                    ", state=" + state +
                    '}';
        }
    }


    /**
     * accept is a boolean here, whereas CallAck carries accept as an int.
     */
    class AckCallResp extends ApiEvent {
        public boolean accept;
    }

    /**
     * Adds nothing to ApiEvent; the event type alone marks a call response.
     */
    class CallResp extends ApiEvent {


    }


    /** 来电事件 */
    class CallIn extends ApiEvent {
        public long id;
        /**
         * This field hides BaseEvent.mid, so code reading mid through a BaseEvent or ApiEvent
         * reference gets the inherited field, not this one.
         */
        public long mid;
        public String code;
        public String senderAppUid;
        public String senderSomoUid;
        public String senderName;
        public String targetAppUid;
        public String targetSomoUid;
        public int appid;
        public int targetOS;
        public String title;
        public String ring;
        public String customData;
        public long timestamp;

    }

    /** 呼叫应答 */
    class CallAck extends BaseEvent {
        public long id;
        public String uid;
        /**
         * No helper turns this int into a boolean, so readers must compare it themselves.
         */
        public int accept;
        public int dt;


    }
}
