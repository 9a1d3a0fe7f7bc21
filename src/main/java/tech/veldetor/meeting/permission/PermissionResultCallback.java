/*
 * Receives the outcome of a permission request as two non-null lists, one of granted and one of
 * denied permission names.
 */
package tech.veldetor.meeting.permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionResultCallback
{
    /**
     * 权限获取结果回调
     *
     * @param grantedPermissions
     *         被授权的权限
     * @param deniedPermissions
     *         被拒绝的权限
     */
    void onResult(@NonNull List<String> grantedPermissions, @NonNull List<String> deniedPermissions);
}
