/*
 * The whole invite sheet is built in code: a white panel with rounded top corners, a title, the
 * code, an optional password line and three full-width action rows. setInviteCode and setPassword
 * fill both the visible text and the fields that createInviteText reads when an action is tapped,
 * so they must run before the user acts. show creates one Dialog hosting this view on first use,
 * reuses it afterwards, and re-applies the window position and width on every call. Each action
 * ends with dismiss, which does nothing when the dialog is not showing.
 */
package tech.veldetor.meeting.uicomponent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.config.MeetingInviteConfig;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.ToastKit;

/**
 * Live-stream invite sheet: shows the meeting code and password and lets the user copy the invite
 * link or send it with another app. show() puts the layout in a bottom dialog; any action closes
 * it.
 */
public class LiveInviteLayout extends FrameLayout {

    private final TextView mTvCode;
    private final TextView mTvPassword;
    /**
     * Null until setInviteCode runs; it is read for the invite text.
     */
    private String mInviteCode;
    private String mPassword;
    /**
     * Created on the first show and kept for later calls.
     */
    private Dialog mDialog;

    public LiveInviteLayout(@NonNull Context context) {
        super(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(dp(16), dp(20), dp(16), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        float r = dp(12);
        // The radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left; only
        // the first two corners get r, leaving the bottom edge square against the screen bottom.
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        content.setBackground(bg);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = createText(context.getString(R.string.live_activity_invite_join_meeting), 17,
                ContextCompat.getColor(context, R.color.meeting_activity_invite_dialog_title_text_color));
        content.addView(title, wrap());

        // Empty until setInviteCode is called.
        mTvCode = createText("", 24, ContextCompat.getColor(context, R.color.meeting_activity_invite_dialog_code_text_color));
        LinearLayout.LayoutParams codeParams = wrap();
        codeParams.topMargin = dp(12);
        content.addView(mTvCode, codeParams);

        mTvPassword = createText("", 14, ContextCompat.getColor(context, R.color.meeting_activity_invite_dialog_psd_text_color));
        // Hidden until setPassword receives a non-empty value.
        mTvPassword.setVisibility(View.GONE);
        LinearLayout.LayoutParams pwdParams = wrap();
        pwdParams.topMargin = dp(4);
        content.addView(mTvPassword, pwdParams);

        int actionColor = ContextCompat.getColor(context, R.color.common_operation_text_color);
        TextView copy = createAction(context.getString(R.string.participants_share_url_copy), actionColor);
        // Copies the whole invite text with its link, not only the code shown.
        copy.setOnClickListener(v -> {
            AppKit.copyToClipboard(getContext(), createInviteText());
            ToastKit.showInfo(R.string.participants_share_url_copy_success);
            dismiss();
        });
        LinearLayout.LayoutParams copyParams = action();
        copyParams.topMargin = dp(16);
        content.addView(copy, copyParams);

        TextView others = createAction(context.getString(R.string.participants_share_other_type), actionColor);
        others.setOnClickListener(v -> {
            MeetingInviteConfig.inviteByOthersApp(getContext(), createInviteText(), true);
            dismiss();
        });
        content.addView(others, action());

        TextView cancel = createAction(context.getString(R.string.cancel),
                ContextCompat.getColor(context, R.color.meeting_activity_invite_dialog_hint_text_color));
        // Closes the sheet without copying or sharing anything.
        cancel.setOnClickListener(v -> dismiss());
        content.addView(cancel, action());
    }

    public void setInviteCode(String inviteCode) {
        mInviteCode = inviteCode;
        mTvCode.setText(inviteCode);
    }

    /**
     * An empty password hides the password line and leaves it out of the invite.
     */
    public void setPassword(String password) {
        mPassword = password;
        // The text is set even for an empty or null password, giving "Password: null" for null,
        // but TextUtils.isEmpty treats null as empty, so that line stays hidden.
        mTvPassword.setText("Password: " + password);
        mTvPassword.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
    }

    public void show() {
        // The view can only be given to one dialog as content, so the dialog is built once and
        // reused.
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), R.style.BaseLayout);
            mDialog.setContentView(this);
            mDialog.setCanceledOnTouchOutside(true);
        }
        Window window = mDialog.getWindow();
        if (window != null) {
            // With a 1080x2340 screen, the width works out to 1080 in either orientation.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Full width in portrait; as wide as the short side in landscape.
            lp.width = Math.min(dm.widthPixels, dm.heightPixels);
            window.setAttributes(lp);
            // Uses the platform's input-method animation, so the sheet slides in from the bottom.
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        mDialog.show();
    }

    /**
     * The isShowing guard makes a second tap, or a tap after the sheet has closed, a no-op.
     */
    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The live invite text with its join link, built the same way as the meeting invite.
     */
    private String createInviteText() {
        // Reads mInviteCode and mPassword at tap time, so the latest setter values go into the
        // invite; the app name comes from another module's resources.
        return MeetingInviteConfig.createOpenAppUrlForOfficialWeb(getContext(), mInviteCode, mPassword,
                getContext().getString(com.xg.hw.R.string.app_name), true, true);
    }

    /**
     * The size is set in sp, so text follows the user's font scale.
     */
    private TextView createText(String text, int sp, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * The 48 dp minimum height keeps each row a full touch target.
     */
    private TextView createAction(String text, int color) {
        TextView textView = createText(text, 16, color);
        textView.setMinHeight(dp(48));
        return textView;
    }

    /**
     * A fresh object on every call, so a margin set for one view does not carry over to another.
     */
    private LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A full-width row with a fixed height of 48 dp.
     */
    private LinearLayout.LayoutParams action() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
    }

    /**
     * Rounds to the nearest pixel: 20 dp at density 2.625 gives 52.5 + 0.5 = 53.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
