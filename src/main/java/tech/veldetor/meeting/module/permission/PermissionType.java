/*
 * Lists the permission strings the checker accepts; @StringDef with source retention lets lint
 * flag other strings passed to annotated fields or parameters, and nothing is kept at runtime. ALL
 * groups all three, MEETING only camera and microphone.
 */
package tech.veldetor.meeting.module.permission;

import android.Manifest;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StringDef({
        PermissionType.PERMISSION_STORAGE,
        PermissionType.PERMISSION_CAMERA,
        PermissionType.PERMISSION_MIC
})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface PermissionType {
    String PERMISSION_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    String PERMISSION_MIC = Manifest.permission.RECORD_AUDIO;
    String[] ALL = {PERMISSION_STORAGE, PERMISSION_CAMERA, PERMISSION_MIC};
    String[] MEETING = {PERMISSION_CAMERA, PERMISSION_MIC};
}
