/*
 * Runs the system permission request for the list in the "permissions" extra and reports the
 * granted and denied split to the bound callback. onCreate starts the request;
 * onRequestPermissionsResult either reports at once or, when a denied permission can no longer be
 * prompted, asks the user to open the app's settings page. After that detour, onResume re-reads
 * each permission's state through handlePermission, which finishes the activity and reports.
 */
package tech.veldetor.meeting.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.app.R;

/**
 * Description: 权限申请代理Activity
 *
 */
public class PermissionRequestDelegate extends Activity{

    /**
     * Set by PermissionCheck (permission.* or module.permission.*) when this activity starts; if it
     * stays null, results are dropped.
     */
    private PermissionResultCallback mResultCallback;
    /**
     * Set only once the settings page has been opened, so onResume re-checks after the user
     * returns rather than on the first resume after onCreate.
     */
    private boolean mRequestSetting;

    public void setResultCallback(PermissionResultCallback callback) {
        this.mResultCallback = callback;
    }

    /**
     * The "requestHash" extra PermissionCheck puts, so a checker binds only to its own request;
     * 0 when the starter put none (module.permission.PermissionCheck).
     */
    public int getRequestHash() {
        return getIntent().getIntExtra("requestHash", 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> requestList = getIntent().getStringArrayListExtra("permissions");
        String[] permissions = new String[requestList.size()];
        requestList.toArray(permissions);
        // The request code is fixed and onRequestPermissionsResult does not test it.
        ActivityCompat.requestPermissions(this, permissions, 100086);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mRequestSetting) {
            handlePermission();
        }
    }

    /**
     * Rebuilds the split from current permission state rather than from a request result, since
     * changes made in the settings page arrive through no callback here.
     */
    private void handlePermission() {
        ArrayList<String> permissionList = getIntent().getStringArrayListExtra("permissions");
        List<String> grantedList = new ArrayList(), deniedList = new ArrayList<>();
        for (int i = 0; i < permissionList.size(); i++) {
            String permission = permissionList.get(i);
            if(ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
            }
        }
        // finish() only schedules closing, so the callback below still runs.
        finish();
        if(null != mResultCallback) {
            mResultCallback.onResult(grantedList, deniedList);
        }
    }

    //接收权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> grantedList = new ArrayList(), deniedList = new ArrayList<>();
        boolean goToSetting = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permissions[i]);
            } else {
                deniedList.add(permissions[i]);
            }
        }
        for (String permission : deniedList) {
            // shouldShowRequestPermissionRationale returns false for a denied permission the
            // system will no longer prompt for, as after "don't ask again"; one such permission is
            // enough to offer the settings page. With nothing denied the flag stays false and the
            // result goes straight out.
            goToSetting |= !ActivityCompat.shouldShowRequestPermissionRationale(PermissionRequestDelegate.this, permission);
        }
        if(goToSetting) {
            showRequestSetting(PermissionRequestDelegate.this, deniedList);
        } else {
            finish();
            if(null != mResultCallback) {
                mResultCallback.onResult(grantedList, deniedList);
            }
        }
    }

    // 提示用户前往系统设置开启被禁止的权限
    public void showRequestSetting(Context context, List<String> deniedList) {
        // Example: denied [CAMERA, RECORD_AUDIO] gives "您已经禁止了相机、录音权限,是否现在去开启"; the separator goes
        // before every name but the first.
        StringBuilder sb = new StringBuilder();
        sb.append("您已经禁止了");
        for (int i = 0; i < deniedList.size(); i++) {
            if (i != 0) {
                sb.append("、");
            }
            sb.append(getPermissionName(deniedList.get(i)));
        }
        sb.append("权限,是否现在去开启");
        // The dialog is not cancelable, so one of its two buttons always runs and each path ends
        // in a report.
        new AlertDialog.Builder(context, R.style.DialogNoTitle)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            // Set only after startActivity succeeds; if it throws, the catch
                            // reports the current state right away so the caller still gets a
                            // result.
                            mRequestSetting = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            handlePermission();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining reports the current state immediately, leaving the refused
                        // permissions in deniedList.
                        handlePermission();
                    }
                })
                .setCancelable(false)
                .setMessage(sb)
                .show();
    }

    private String getPermissionName(String permission) {
        // Permissions outside these three get an empty name in the message.
        String name = "";
        switch (permission) {
            case Manifest.permission.CAMERA:
                name = "相机";
                break;
            case Manifest.permission.RECORD_AUDIO:
                name = "录音";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = "存储";
                break;
        }
        return name;
    }
}
