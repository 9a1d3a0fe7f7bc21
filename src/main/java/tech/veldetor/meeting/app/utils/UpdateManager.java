package tech.veldetor.meeting.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.app.UpdateBean;

/**
 * 版本更新提示: offers the version from /version/check and opens its download address in the
 * browser.
 */
public class UpdateManager {

    private static WeakReference<AlertDialog> sDialog;

    /**
     * @param activity  the screen that shows the dialog
     * @param bean      the check result; null means there is no newer version
     * @param autoCheck true when the check ran by itself (MainActivity runs it on every resume):
     *                  a version the user put off with "Later" is then not offered again, unless
     *                  the update is forced
     */
    public static void showUpdateDialog(final Activity activity, final UpdateBean bean, boolean autoCheck) {
        // 最新版本号大于当前build时需要更新
        boolean hasUpdate = bean != null && bean.build > AppConfig.APP_VERSION_CODE && !TextUtils.isEmpty(bean.url);
        StorageKit.putBoolean("update_new_version", hasUpdate);
        if (!hasUpdate) {
            return;
        }
        if (autoCheck && !bean.force && StorageKit.getInt("update_ignore_version", 0) == bean.build) {
            LogKit.i("update " + bean.build + " was put off, not offered again");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // One dialog at a time, since every resume runs the check again.
        AlertDialog shown = sDialog == null ? null : sDialog.get();
        if (shown != null && shown.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_dialog_title, bean.version == null ? "" : bean.version))
                .setMessage(bean.desc)
                // 强制更新不可关闭
                .setCancelable(!bean.force)
                .setPositiveButton(R.string.update_dialog_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDownloadUrl(activity, bean.url);
                    }
                });
        if (bean.force) {
            builder.setNegativeButton(R.string.update_dialog_exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finishAffinity();
                }
            });
        } else {
            builder.setNegativeButton(R.string.update_dialog_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //下次不再提醒
                    StorageKit.putInt("update_ignore_version", bean.build);
                }
            });
        }
        AlertDialog dialog = builder.create();
        sDialog = new WeakReference<>(dialog);
        dialog.show();
    }

    private static void openDownloadUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogKit.e("no app to open " + url);
            ToastKit.showInfo(url);
        }
    }
}
