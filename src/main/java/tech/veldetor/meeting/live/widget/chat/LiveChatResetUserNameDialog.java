/*
 * Rename dialog built on BaseLayout that asks for a new chat name, flags invalid input as the user
 * types, and reports the chosen button to a listener before closing. The caller sets the listener
 * through the chainable setOnBothListener and then calls show, as the chat layout does. onCreate
 * finds the views and wires both buttons. It then passes centre gravity and side margins that
 * leave a 300 dp wide box to showLocation, and installs the validating text watcher.
 */
package tech.veldetor.meeting.live.widget.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import tech.veldetor.meeting.base.BaseLayout;
import tech.veldetor.meeting.kit.RegexKit;
import tech.veldetor.meeting.somoui.R;

public class LiveChatResetUserNameDialog extends BaseLayout<LiveChatResetUserNameDialog> implements View.OnClickListener {

    private OnCommonListener mOnCommonListener;

    private EditText mEdtContent;
    private Button mBtnLeft;
    private Button mBtnRight;
    private TextInputLayout mTlContentLayout;

    public LiveChatResetUserNameDialog(Context context) {
        super(context);
    }

    public LiveChatResetUserNameDialog setOnBothListener(OnCommonListener listener) {
        mOnCommonListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_chat_reset_username_layout;
    }

    @Override
    protected void onCreate() {
        mEdtContent = rootView.findViewById(R.id.edtContent);
        mBtnLeft = rootView.findViewById(R.id.btnLeft);
        mBtnRight = rootView.findViewById(R.id.btnRight);
        mTlContentLayout = rootView.findViewById(R.id.tlContentLayout);

        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int rightMargin;
        int leftMargin;

        // Each margin is half the width left beside a 300 dp box, with +0.5 rounding the
        // dp-to-pixel value. On a 1080 px screen at density 3, 300 dp is 900 px, so each margin is
        // 90 px.
        rightMargin = leftMargin = (screenWidth - (int) ((float) 300 * displayMetrics.density + 0.5)) / 2;

        showLocation(Gravity.CENTER, leftMargin, rightMargin);

        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as valid here; only non-empty text that fails
                // RegexKit.checkName shows the error hint.
                if (!TextUtils.isEmpty(s) && !RegexKit.checkName(s)) {
                    mTlContentLayout.setError(context.getResources().getString(R.string.live_chat_reset_username_error_hint));

                    Drawable drawable = mEdtContent.getBackground();
                    if (drawable != null) {
                        drawable.clearColorFilter();
                    }
                } else {
                    mTlContentLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLeft) {
            if (mOnCommonListener != null) {
                mOnCommonListener.onLeft();
            }
            // Cancel notifies the listener, if one is set, and then closes.
            dismiss();
        } else if (id == R.id.btnRight) {
            // Disabled before the callback so further taps cannot trigger a second rename while
            // the dialog closes.
            mBtnRight.setEnabled(false);
            if (mOnCommonListener != null) {
                mOnCommonListener.onRight(mEdtContent.getText().toString());
            }
            dismiss();
        }
    }


    /**
     * onLeft reports a cancel; onRight receives the entered text exactly as typed.
     */
    public interface OnCommonListener {
        void onLeft();

        void onRight(String userName);
    }
}
