package tech.veldetor.meeting.module.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the split of the requested permissions; both lists are non-null but may be empty.
 */
public interface PermissionResultCallback {

    void onResult(@NonNull List<String> grantedList, @NonNull List<String> deniedList);
}
