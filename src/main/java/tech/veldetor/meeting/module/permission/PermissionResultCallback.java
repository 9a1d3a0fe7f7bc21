package tech.veldetor.meeting.module.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the split of the requested permissions; both lists are non-null but may be empty.
 * It is the new generation's callback under this package's name, so the shared
 * permission.PermissionRequestDelegate can report to either PermissionCheck.
 */
public interface PermissionResultCallback extends tech.veldetor.meeting.permission.PermissionResultCallback {

    void onResult(@NonNull List<String> grantedList, @NonNull List<String> deniedList);
}
