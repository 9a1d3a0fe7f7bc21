/*
 * IntDef for role codes. The values are not contiguous (0, 1, 2, then 999), so a range check such
 * as role <= 2 misses the platform administrator code.
 */
package tech.veldetor.meeting.net.bean;

import androidx.annotation.IntDef;

@IntDef({UserRole.UDB_ROLE_USER, UserRole.UDB_ROLE_TENANT_ADMIN, UserRole.UDB_ROLE_TENANT_BOSS, UserRole.UDB_ROLE_SOMO_ADMIN})
public @interface UserRole {
    int UDB_ROLE_USER                        = 0;  //0:普通用户
    int UDB_ROLE_TENANT_ADMIN                = 1;  //1：管理员
    int UDB_ROLE_TENANT_BOSS                 = 2;  //2:boss
    int UDB_ROLE_SOMO_ADMIN                  = 999;//999：平台管理员

}
