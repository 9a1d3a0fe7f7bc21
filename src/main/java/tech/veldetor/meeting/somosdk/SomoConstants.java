/*
 * Holds the SDK's constant values: intent action strings and extra keys as plain strings, and
 * groups of int codes, each wrapped in an IntDef annotation so lint can flag ints outside the
 * group wherever that annotation is applied. SessionEventHandler uses LeaveReason,
 * ShareLeaveReason, CloseReason and ConnectionState when it dispatches events.
 */
package tech.veldetor.meeting.somosdk;

import androidx.annotation.IntDef;

public class SomoConstants {

    /**
     * 初始化：tech.veldetor.sdk.action.INIT
     */
    public static final String ACTION_INIT = "tech.veldetor.sdk.action.INIT";

    /**
     * 呼叫：tech.veldetor.sdk.action.CALL_REQUEST
     */
    public static final String ACTION_CALL_REQUEST = "tech.veldetor.sdk.action.CALL_REQUEST";


    /**
     * 客户id
     */
    public static final String EXTRA_UID = "uid";
    /**
     * 包id
     */
    public static final String EXTRA_NID = "nid";
    /**
     * 时间戳
     */
    public static final String EXTRA_TIMESTAMP = "timestamp";
    /**
     * 数据
     */
    public static final String EXTRA_DATA = "data";


    /**
     * The values do not form a sequence: TV is 8, WATCH 9, CONTROLLER 32 and CAMERA 64, so compare
     * against the names rather than a range.
     */
    @IntDef({DeviceType.APP, DeviceType.WEB, DeviceType.MINI_PROG, DeviceType.PC,
            DeviceType.WATCH, DeviceType.TV, DeviceType.CONTROLLER, DeviceType.CAMERA})
    public @interface DeviceType {
        int APP = 1;
        int WEB = 2;
        int MINI_PROG = 3;
        int PC = 4;
        int WATCH = 9;
        int TV = 8;
        int CONTROLLER = 32;
        int CAMERA = 64;
    }

    @IntDef({OS.ANDROID, OS.IOS})
    public @interface OS {
        int ANDROID = 1;
        int IOS = 2;
    }

    @IntDef({DeviceState.OPEN, DeviceState.CLOSE})
    public @interface DeviceState {
        int OPEN = 0;
        int CLOSE = 1;
    }

    /**
     * handUserLeave writes one of these onto UserLeave.reason: NORMAL for event 101, USER_EXPIRE
     * for 102 and USER_KICKED for 107.
     */
    @IntDef({LeaveReason.NORMAL, LeaveReason.USER_EXPIRE, LeaveReason.USER_KICKED})
    public @interface LeaveReason {
        int NORMAL = 0;
        /**
         * 用户心跳超时未进行上报
         */
        int USER_EXPIRE = 1;
        /**
         * 用户被主持人踢出会议室
         */
        int USER_KICKED = 2;
    }

    /**
     * NORMAL starts at 1 here, unlike LeaveReason, where it is 0, so values from the two groups
     * cannot be mixed.
     */
    @IntDef({ShareLeaveReason.NORMAL, ShareLeaveReason.USER_KICKED})
    public @interface ShareLeaveReason {
        int NORMAL = 1;
        /**
         * 用户被主持人踢出会议室
         */
        int USER_KICKED = 2;
    }

    /**
     * NORMAL is also the reason on the close that the event handler builds itself for session
     * error 2002.
     */
    @IntDef({CloseReason.NORMAL, CloseReason.ADMIN_KICK, CloseReason.NOT_PAY})
    public @interface CloseReason {
        int NORMAL = 0;
        /**
         * 后台强制关闭会议
         */
        int ADMIN_KICK = 1;
        /**
         * 未支付
         */
        int NOT_PAY = 2;
    }

    @IntDef({UserRole.NORMAL, UserRole.HOST, UserRole.VIP, UserRole.ADMIN, UserRole.ASSIST})
    public @interface UserRole {
        int NORMAL = 0;
        int HOST = 1;
        int VIP = 3;
        /**
         * 会议室创建者
         */
        int ADMIN = 4;
        int ASSIST = 5;
    }

    /**
     * Reported by the ping handler: DISCONNECTED for each failure count of 5 or more, RECONNECTED
     * on a success that follows such a count.
     */
    @IntDef({ConnectionState.STATE_DISCONNECTED, ConnectionState.STATE_RECONNECTED})
    public @interface ConnectionState {
        int STATE_DISCONNECTED = 1;
        int STATE_RECONNECTED = 2;
    }


}
