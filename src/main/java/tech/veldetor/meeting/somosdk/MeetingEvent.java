/*
 * Groups the integer event codes of the meeting SDK callbacks with the classes their JSON details
 * are read into. It is declared as an annotation type, so each code is an implicit constant, and
 * the type itself can mark int parameters. Its nested classes are implicitly public and static.
 * BaseEvent holds the meeting id, event code and raw detail that the event classes share, and
 * UserEvent adds a uid and device type for the user events.
 */
package tech.veldetor.meeting.somosdk;

/**
 * 会议通讯事件
 */

public @interface MeetingEvent {
    /*
     * 通用事件
     */
    int MEETING_INIT = 0;       //初始化事件
    int MEETING_LEAVE = -1;     //退出事件
    int MEETING_CREATE = 1;     //创建会议
    int MEETING_JOIN = 2;       //加入会议
    int MEETING_CLOSE = 9;      //会议结束
    int MEETING_ERROR = 6;      //会议信令错误
    int CALL_RESP = 10;         //呼叫响应
    int CALL_REQUEST = 100001;  //呼叫请求

    /*
     * 用户事件
     */
    int USER_JOIN = 100;        //用户加入
    int USER_LEAVE = 101;       //离开会议
    int USER_KICK = 107;         //被踢提醒
    int USER_EXPIRE = 102;       //账户到期
    int USER_MIC_CHANGE = 105;   //麦克风状态变化
    int USER_CAMERA_CHANGE = 106;//摄像头状态变化

    abstract class BaseEvent {
        public long mid;        //会议id
        public int eventType;   //事件类型
        public String detail;   //事件详情

        @Override
        public String toString() {
            // Subclasses inherit this, so logs show the concrete class, e.g. "Join-> meetingId=5,
            // eventType=2, detail=...".
            return getClass().getSimpleName() + "-> meetingId=" + mid
                    + ", eventType=" + eventType + ", detail=" + detail;
        }
    }

    class Init extends BaseEvent {
        public int respcode;     //返回码
        public String cookie;    //连接服务器成功后返回的cookie
        public String uid;       //连接服务器成功后返回的用户id
        public int dt;           //连接服务器成功后返回的用户设备类型
        public int tenant;       //多租户
        public int appid;
    }

    class Leave extends BaseEvent {
    }

    class Create extends BaseEvent {
        public String code;      //会议code
        public int avd;          //是否支持音视频会议
        public long start;       //会议开始时间
        public int rescode;
    }

    class Join extends BaseEvent {
        public int avd;          //音视频设置
        public String code;      //会议code
        public long start;       //会议开始时间
        public int rescode;
        public int locked;       //是否锁会议，1-已锁，0-未锁
        public String creator;     //会议创建者id

        /**
         * Any value other than 1, including the default 0, counts as unlocked.
         */
        public boolean isLocked() {
            return locked == 1;
        }

        /**
         * creator arrives as a string. If it is null or not numeric, parseLong throws and 0 is
         * returned; for example, "abc" gives 0.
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

    class Close extends BaseEvent {
        public @SomoConstants.CloseReason int reason;  //关闭原因
    }

    class Error extends BaseEvent {
        public @ErrorCode int error;    //业务层错码
    }

    /**
     * Does not extend BaseEvent, so it carries no meeting id, event type or detail.
     */
    class CallItem {
        private long id;                            //呼叫id
        private long peer;                          //主动方id
        private long uid;                           //被动方id
        private int status;                         //呼叫状态
        private long stamp;                         //联系时间
    }

    /**
     * The base of every user event class below; it adds the user's id and device type to
     * BaseEvent.
     */
    class UserEvent extends BaseEvent {
        public String uid;                 //用户id
        public @SomoConstants.DeviceType int dt;
    }

    class UserJoin extends UserEvent {
        public String device;               //设备id
        public int role;                    //会议角色
        public int camera;                  //摄像头状态
        public int mic;                     //麦克风状态
        public int flag;
    }

    class UserLeave extends UserEvent {
        public int reason;                   //退出原因
    }

    class UserExpire extends UserEvent {
        public int reason;                   //到期原因
    }

    class UserKick extends UserEvent {
        public int reason;                   //被踢原因
    }

    class UserCameraChange extends UserEvent {
        public @SomoConstants.DeviceState int camera;
    }

    class UserMicChange extends UserEvent {
        public @SomoConstants.DeviceState int mic;
    }

}
