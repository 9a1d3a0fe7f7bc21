/*
 * Builds meeting or live-stream invite text from string resources and hands it to other apps.
 * createOpenAppUrlForOfficialWeb produces the text, which a caller can then pass to inviteBySMS or
 * inviteByOthersApp. inviteByOthersApp wraps createShareUrlIntent in a chooser; the class keeps no
 * state.
 */
package tech.veldetor.meeting.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import tech.veldetor.meeting.somoui.R;

/**
 * Builds meeting invite text and launches share intents.
 */
public class MeetingInviteConfig {
    /**
     * Key names for the query string that createOpenAppUrlForOfficialWeb builds.
     */
    public static final String PARAM_INVITE_CODE = "invite_code";

    public static final String PARAM_VERIFICATION_CODE = "verification_code";
    /**
     * 分享详细邀请文本
     */
    public static String createOpenAppUrlForOfficialWeb(Context activity, String inviteCode, String verificationCode,
                                                       String appName, boolean isUrl, boolean isLive) {
        // The query string is always built, but only the link variant uses it.
        StringBuilder createOpenAppUrlForOfficialWeb = new StringBuilder();

        // For example, inviteCode "123" with verificationCode "ab" gives
        // "invite_code=123&verification_code=ab", and with no verification code gives
        // "invite_code=123".
        createOpenAppUrlForOfficialWeb.append(PARAM_INVITE_CODE).append("=").append(inviteCode);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves out the second pair.
        if (!TextUtils.isEmpty(verificationCode)) {
            createOpenAppUrlForOfficialWeb.append("&")
                    .append(PARAM_VERIFICATION_CODE)
                    .append("=")
                    .append(verificationCode);
        }

        if (isUrl) {
            // String.format fills the resource's placeholders with appName, inviteCode and the
            // query string, in that order.
            return String.format(activity.getString(isLive ? R.string.live_activity_invite_text_link : R.string.meeting_activity_invite_text_link),
                    appName, inviteCode, createOpenAppUrlForOfficialWeb);
        } else {
            // The third argument is a password line ending in a newline, or "" when there is no
            // code.
            return String.format(activity.getString(isLive ? R.string.live_activity_invite_text : R.string.meeting_activity_invite_text), appName, inviteCode, TextUtils.isEmpty(verificationCode) ? "" : "会议密码: " + verificationCode + "\n");
        }
    }

    /**
     * The empty address leaves the recipient for the user to fill in.
     */
    public static void inviteBySMS(Context activity, String shareUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A bare "smsto:" URI names no recipient, so the messaging app opens with the body filled
        // in.
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("address", ""); // 联系人
        intent.putExtra("sms_body", shareUrl); // 短信的内容
        activity.startActivity(intent);
    }

    /**
     * Starts the chooser only if something resolves it; otherwise it returns silently.
     */
    public static void inviteByOthersApp(Context activity, String shareUrl, boolean isLive) {
        Intent intent = createShareUrlIntent(shareUrl);
        intent = Intent.createChooser(intent, activity.getString(isLive ? R.string.live_activity_invite_join_meeting : R.string.meeting_activity_invite_join_meeting));
        // startActivity would throw if no activity resolves the intent, so this check comes first.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * A plain-text ACTION_SEND carrying the invite as EXTRA_TEXT.
     */
    private static Intent createShareUrlIntent(String shareUrl) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        // The MIME type decides which apps are offered in the chooser.
        shareIntent.setType("text/plain");
        return shareIntent;
    }
}
