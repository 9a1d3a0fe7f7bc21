/*
 * Places a text box with a send button over an activity's content view and removes it when the
 * soft keyboard closes. show adds the layout, starts listening to global layouts and opens the
 * keyboard once the view is laid out. On each layout pass, the window's visible frame is compared
 * with the root height to tell whether the keyboard is open. A change from open to closed while
 * shown calls dismiss. The send button hands the current text to the listener, which decides when
 * to call clearInput.
 */
package tech.veldetor.meeting.module.chat;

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

public class FloatInputWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    Activity mActivity;
    OnInputListener mListener;
    ViewGroup mRootView;
    ViewGroup mInputLayout;
    EditText mEdtInput;
    Button mBtnSend;
    Rect mRect = new Rect();

    boolean mIsSoftInputOpen;
    boolean mIsShown;

    public FloatInputWindow(Activity activity, OnInputListener listener) {
        mActivity = activity;
        mListener = listener;
        mRootView = activity.findViewById(android.R.id.content);
        // attachToRoot is false, so the layout joins the content view only when show adds it.
        mInputLayout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.input_float_layout, mRootView, false);

        mEdtInput = mInputLayout.findViewById(R.id.edtInput);
        mBtnSend = mInputLayout.findViewById(R.id.btnSend);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendBtnClick();
            }
        });
    }
    
    @Override
    public void onGlobalLayout() {   // 软键盘状态监听
        onSoftInputVisibilityChanged();
    }

    private void onSoftInputVisibilityChanged() {   // 当软键盘变化时，判断软键盘是否打开
        final View view = mActivity.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(this.mRect);
        final int displayHeight = view.getRootView().getHeight();
        final int differ = displayHeight - this.mRect.height();
        // A gap above 300 pixels counts as an open keyboard: a root of 2340 and a visible frame of
        // 1500 give 840, so open.
        boolean isSoftInputOpen = differ > 300;
        // Dismisses only on the open-to-closed change, and only once show's posted task has set
        // mIsShown.
        if (!isSoftInputOpen && mIsSoftInputOpen && mIsShown) {
            dismiss();
        }
        mIsSoftInputOpen = isSoftInputOpen;
    }

    private void onSendBtnClick() {
        String content = mEdtInput.getText().toString();
        mListener.onSendClick(content);
    }

    public void show() {
        // mIsShown is set later in a posted task, so the parent check also blocks a second add
        // between the two.
        if (mIsShown || mInputLayout.getParent() != null) return;
        mRootView.addView(mInputLayout);
        mInputLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // 要在View加载后获取焦点，并打开键盘
        mInputLayout.post(new Runnable() {
            @Override
            public void run() {
                mEdtInput.requestFocus();   // view加载后，获取焦点以显示输入法
                SoftKeyboardKit.openSoftKeyboard(mEdtInput, mActivity);    // 打开输入键盘
                mIsShown = true;
            }
        });
    }

    public void dismiss() {
        mEdtInput.clearFocus();
        SoftKeyboardKit.hideSoftKeyBoard(mEdtInput, mActivity);
        // Removing the listener here stops later layout passes from calling dismiss again.
        mInputLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mIsSoftInputOpen = false;
        // 在UI线程中移除浮层
        ThreadKit.postUI(()->{
            // Removal is posted, so mIsShown stays true until it runs and show stays blocked
            // meanwhile.
            if (mInputLayout.getParent() != null) {
                mRootView.removeView(mInputLayout);
                mIsShown = false;
            }
        });
    }
    
    public void clearInput() {  // 清空输入框
        mEdtInput.setText("");
    }

    public interface OnInputListener {
        void onSendClick(String text);
    }
}
