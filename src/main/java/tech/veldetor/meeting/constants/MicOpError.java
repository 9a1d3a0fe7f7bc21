/*
 * Int result codes for a mic operation, where 0 is success and 1 to 4 each name one failure cause.
 * Lint checks them through @IntDef.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        MicOpError.SUCCESS,
        MicOpError.USER_NOT_EXIST,
        MicOpError.DISALLOWED,
        MicOpError.DEVICE_ERR,
        MicOpError.MAX_REACH
})
public @interface MicOpError {
    //操作成功
    int SUCCESS = 0;
    //被操作用户不在会场
    int USER_NOT_EXIST = 1;
    //管理员设置非允许上麦用户上麦
    int DISALLOWED = 2;
    //客户端设备异常
    int DEVICE_ERR = 3;
    // set mic 人数达到上限
    int MAX_REACH = 4;
}
