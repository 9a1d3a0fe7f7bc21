/*
 * Builds meeting invitation links and the share sheet that offers them. createShareDialog makes a
 * mini-program path with createOpenAppUrlForMiniPro and a second link with the inherited
 * createOpenAppUrlForOfficialWeb. It then binds three sheet items: copy the second link to the
 * clipboard, send the path through WeChat via inviteByWeChat, or pass the second link to
 * inviteByOthersApp. inviteByWeChat checks the network before calling RxSocialKit and reports only
 * some failures.
 */
package tech.veldetor.meeting.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.jalberex.rxsociallib.SocialCallback;
import com.jalberex.rxsociallib.exception.SocialException;
import com.jalberex.rxsociallib.share.ShareParams;
import com.jalberex.rxsociallib.share.ShareResult;

import tech.veldetor.meeting.ac.personal.dialog.ActionSheetDialog;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.RxSocialKit;
import tech.veldetor.meeting.kit.ToastKit;

public class IntentConfig extends MeetingInviteConfig {
    public static final String ACTION_WXPAY_CALLBACK = "wxpaycallback";

    public static final String PARAM_CLIENT_ORDER = "client_order";

    public static final String ACTION_OPENAPP = "openapp";

    public static final String ACTION_LOGIN_BY_QRCODE = "loginqrcode";
    public static final String PARAM_UUID = "uuid";

    /**
     * 小程序分享链接查询参数
     */
    public static String createOpenAppUrlForMiniPro(String inviteCode, String verificationCode) {
        // The path always carries source=app and invite_code, and verification_code is added only
        // when non-empty. So ("123", null) yields /pages/login/login?source=app&invite_code=123,
        // and ("123", "9") also appends &verification_code=9.
        String shareUrl = "/pages/login/login?source=app&";
        StringBuilder createOpenAppUrlForOfficialWeb = new StringBuilder(shareUrl).append("invite_code=").append(inviteCode);
        if (!TextUtils.isEmpty(verificationCode)) {
            createOpenAppUrlForOfficialWeb.append("&")
                    .append("verification_code=")
                    .append(verificationCode);
        }
        return createOpenAppUrlForOfficialWeb.toString();
    }

    /**
     * 分享dialog
     *
     * @param isVertical       dialog是否是垂直布局
     */
    public static ActionSheetDialog createShareDialog(Context activity, String inviteCode, String verificationCode, boolean isVertical) {
        // Both strings are built once here and captured by the item listeners, so every tap during
        // the sheet's lifetime uses the codes passed at creation.
        String miniProUrl = createOpenAppUrlForMiniPro(inviteCode, verificationCode);
        String shareUrl = createOpenAppUrlForOfficialWeb(activity, inviteCode, verificationCode,
                SMApplication.getContext().getString(com.xg.hw.R.string.app_name), true, false);
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity).builder()
                .setOrientation(isVertical)
                .setTitle(activity.getString(R.string.participants_share))
                .setCancelable(true).setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem(activity.getString(R.string.participants_share_url_copy),  ActivityCompat.getColor(activity, R.color.action_sheet_dialog_content_text_color),
                which -> {
                    LogKit.i("ParticipantsActivity::copyShare:" + shareUrl);
                    AppKit.copyToClipboard(activity, shareUrl);
                    ToastKit.showInfo(activity.getString(R.string.participants_share_url_copy_success));
                });
        // The WeChat item sends the mini-program path rather than the copied link, with a fixed
        // drawable, and isLive false selects the meeting invitation title.
        actionSheetDialog.addSheetItem(activity.getString(R.string.participants_share_to_wechat_min_program),  ActivityCompat.getColor(activity, R.color.action_sheet_dialog_content_text_color),
                which -> inviteByWeChat(activity, R.drawable.icon_somo, miniProUrl, false));
        actionSheetDialog.addSheetItem(activity.getString(R.string.participants_share_other_type),  ActivityCompat.getColor(activity, R.color.action_sheet_dialog_content_text_color),
                which -> inviteByOthersApp(activity, shareUrl, false));

        return actionSheetDialog;
    }

    /**
     * When offline it shows a failure toast and returns without sharing. Otherwise shareUrl goes
     * into both URL arguments of RxSocialKit.shareByWeChat, and isLive chooses between the live
     * and meeting title strings.
     */
    public static void inviteByWeChat(Context activity, int resId, String shareUrl, boolean isLive) {
        if (!NetUtils.isNetworkConnected(activity)) {
            ToastKit.showInfo(R.string.meeting_share_failed);
            return;
        }
        RxSocialKit.shareByWeChat(
                activity.getString(isLive ? R.string.live_activity_invite_join_meeting : R.string.meeting_activity_invite_join_meeting),
                resId, shareUrl, shareUrl, new SocialCallback<ShareParams, ShareResult>() {
                    // Success needs no action here. Only error code 3 gets a toast, so every other
                    // failure passes without any feedback to the user.
                    @Override
                    public void onSuccess(String tag, ShareParams data, ShareResult result) {}
                    @Override
                    public void onError(String tag, ShareParams data, SocialException error) {
                        // 3: WeChat is not installed
                        if(error.getErrCode()== 3){
                            ToastKit.showInfo(R.string.need_wechat_app);
                        }
                    }
                });
    }


}
