/*
 * String constants for the storage, camera and microphone Android permissions, which StringDef
 * lets lint enforce, plus preset arrays: all three, or camera and microphone for meetings.
 */
package tech.veldetor.meeting.permission;

import android.Manifest;

import androidx.annotation.StringDef;

@StringDef({PermissionType.PERMISSION_CAMERA, PermissionType.PERMISSION_MIC, PermissionType.PERMISSION_STORAGE})
public @interface PermissionType {
    String PERMISSION_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    String PERMISSION_MIC = Manifest.permission.RECORD_AUDIO;
    String[] ALL = {PERMISSION_STORAGE, PERMISSION_CAMERA, PERMISSION_MIC};
    String[] MEETING = {PERMISSION_CAMERA, PERMISSION_MIC};
}
