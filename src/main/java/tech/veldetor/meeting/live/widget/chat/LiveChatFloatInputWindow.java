/*
 * Shows an input bar over the activity's content view while the soft keyboard is up, and removes
 * it once the keyboard goes away. show attaches the inflated bar, registers this object as a
 * global layout listener, focuses the field and opens the keyboard. Each later layout pass
 * compares the window's visible frame with the root height to judge whether the keyboard is open,
 * and a change from open to closed calls dismiss, which undoes show. The send button hands the raw
 * text to the listener, which calls clearInput when it wants the field emptied.
 */
package tech.veldetor.meeting.live.widget.chat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;

import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.somoui.R;

/**
 * 聊天悬浮输入窗口
 */
public class LiveChatFloatInputWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private OnInputListener mListener;
    private Activity mActivity;

    private ViewGroup mInputLayout;
    private ViewGroup mRootView;
    private EditText mEdtInput;
    private Button mBtnSend;

    /**
     * Keyboard state seen on the previous layout pass; only a change from true to false triggers
     * dismiss.
     */
    private boolean mIsSoftInputOpen;
    /**
     * Keeps show from adding the bar twice, since a view that already has a parent cannot be added
     * again.
     */
    private boolean mIsShown;

    private Rect mRect = new Rect();

    public LiveChatFloatInputWindow(Activity activity, OnInputListener listener) {
        mActivity = activity;
        mListener = listener;
        mRootView = activity.findViewById(android.R.id.content);

        // Inflated against the content view for its layout params but not attached; show and
        // dismiss add and remove it.
        mInputLayout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.live_activity_chat_float_input_layout, mRootView, false);
        mEdtInput = mInputLayout.findViewById(R.id.edtInput);
        mBtnSend = mInputLayout.findViewById(R.id.btnSend);
        mBtnSend.setOnClickListener(v -> onSendBtnClick());
    }

    @Override
    public void onGlobalLayout() {
        onSoftInputVisibilityChanged();
    }

    private void onSoftInputVisibilityChanged() {
        View decorView = mActivity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(mRect);

        boolean softInputOpen = false;
        // The gap between the root height and the visible frame height is the covered area. For a
        // 2000 px root and a 1200 px visible frame the gap is 800, above 300, so the keyboard
        // counts as open.
        int deltaOfHeight = decorView.getRootView().getHeight() - mRect.height();
        // 键盘高度大于300px则认为打开
        if (deltaOfHeight > 300) {
            softInputOpen = true;
        }

        if (!softInputOpen && mIsSoftInputOpen) {
            dismiss();
        }

        mIsSoftInputOpen = softInputOpen;
    }

    private void onSendBtnClick() {
        String content = mEdtInput.getText().toString();
        mListener.onSendClick(content);
    }

    public void show() {
        if (mIsShown) {
            return;
        }
        mInputLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mRootView.addView(mInputLayout);
        mEdtInput.requestFocus();
        SoftKeyboardKit.openSoftKeyboard(mEdtInput, mActivity);
        mIsShown = true;
    }

    public void dismiss() {
        SoftKeyboardKit.hideSoftKeyBoard(mEdtInput, mActivity);
        mInputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mEdtInput.clearFocus();
        mRootView.removeView(mInputLayout);
        // The posted removal runs on a later UI pass and only if show has not been called in
        // between, so a quick reopen keeps the bar attached.
        ThreadKit.postUI(() -> {
            if (!mIsShown) {
                mRootView.removeView(mInputLayout);
            }
        });
        mIsShown = false;
        // Reset so the next show starts from a closed state, and its first layout pass, before the
        // keyboard rises, does not dismiss.
        mIsSoftInputOpen = false;
    }

    public void clearInput() {
        mEdtInput.setText("");
    }

    public interface OnInputListener {
        void onSendClick(String msg);
    }
}
