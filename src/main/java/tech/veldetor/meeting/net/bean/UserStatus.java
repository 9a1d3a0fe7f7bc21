/*
 * IntDef limiting annotated status ints to the codes 0 to 3; lint flags other literals, but values
 * parsed from JSON are not checked at run time.
 */
package tech.veldetor.meeting.net.bean;

import androidx.annotation.IntDef;

@IntDef({UserStatus.UDB_STATUS_NORMAL, UserStatus.UDB_STATUS_DISABLE, UserStatus.UDB_STATUS_TEST, UserStatus.UBD_STATUS_NEW})
public @interface UserStatus {

    //0正常 1禁用 2测试 3新建
    int UDB_STATUS_NORMAL                  = 0;
    int UDB_STATUS_DISABLE                 = 1;
    int UDB_STATUS_TEST                    = 2;
    int UBD_STATUS_NEW                     = 3;

}
