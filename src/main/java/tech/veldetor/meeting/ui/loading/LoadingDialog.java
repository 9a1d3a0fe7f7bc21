/*
 * Shows a full-screen, dimmed loading view by adding it straight to the WindowManager, with one
 * dialog per string tag kept in a static map. The static show and dismiss methods post their work
 * to the UI thread through ThreadKit. Show finds or creates the dialog for the tag and adds its
 * view, optionally after a delay. Dismiss removes the view and the map entry. The view's detach
 * callback also removes the entry, so the tag is cleared however the view leaves the window.
 */
package tech.veldetor.meeting.ui.loading;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;

import tech.veldetor.meeting.component.R;
import tech.veldetor.meeting.kit.ThreadKit;

/**
 * 加载dialog，直接添加到WindowManager中显示
 */
public class LoadingDialog implements View.OnKeyListener, View.OnAttachStateChangeListener {

    private WindowManager.LayoutParams mLayoutParams;
    private View mView;
    private WindowManager mWindowManager;
    /**
     * Keyed by tag; the context-only overloads use context.toString(), so each Context instance
     * gets its own dialog.
     */
    private static HashMap<String, LoadingDialog> sDialogMap = new HashMap<>();
    private String mTag;
    private boolean mCancelable;

    public static void show(final Context context) {
        if (context == null)
            return;

        show(context, context.toString());
    }

    public static void show(final Context context, final String tag) {
        show(context, tag, 0);
    }

    public static void show(final Context context, final String tag, final long delay) {
        if (context == null)
            return;

        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                // A second show with the same tag reuses the existing dialog, and its show adds
                // nothing while the view is still attached.
                LoadingDialog d = sDialogMap.get(tag);
                if (d == null) {
                    d = new LoadingDialog(context);
                    d.setTag(tag);
                    sDialogMap.put(tag, d);
                }
                d.show(delay);
            }
        });
    }

    public static void dismiss(Context context) {
        if (context == null)
            return;

        // Uses the same toString tag as show(Context), so it finds the dialog that call created.
        dismiss(context.toString());
    }

    public static void dismiss(Context context, long delay) {
        if (context == null)
            return;

        dismiss(context.toString(), delay);
    }

    public static void dismiss(final String tag) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                LoadingDialog d = sDialogMap.get(tag);
                if (d != null) {
                    d.dismiss();
                    // The detach callback has already removed the entry by this point; removing it
                    // again is harmless.
                    sDialogMap.remove(tag);
                }
            }
        });
    }

    public static void dismiss(final String tag, final long delay) {
        // The tag is looked up when the delay ends, so this dismisses whichever dialog holds the
        // tag at that moment, even one shown after this call.
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                LoadingDialog d = sDialogMap.get(tag);
                if (d != null) {
                    d.dismiss();
                    sDialogMap.remove(tag);
                }
            }
        }, delay);
    }

    private static void removeDialog(final String tag) {
        sDialogMap.remove(tag);
    }

    private LoadingDialog(Context context) {
        mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        // 设置窗口类型为：附属于应用窗口的对话框
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // FLAG_DIM_BEHIND with the dimAmount of 0.6 below darkens the window content behind the
        // loading view.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        mLayoutParams.dimAmount = 0.6f;
        mLayoutParams.packageName = context.getPackageName();
        // 设置窗口的像素格式
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // 设置窗口显示的位置
        mLayoutParams.gravity = Gravity.CENTER;
        // 窗口宽高充满屏幕
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Inflated without a parent; the WindowManager becomes its parent in show().
        mView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null, false);
        // The key listener handles back only when mCancelable is true, and it is false unless
        // setCancelable is called.
        mView.setOnKeyListener(this);
        mView.addOnAttachStateChangeListener(this);
    }

    private void setTag(String tag) {
        mTag = tag;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void show() {
        // A delayed show that fires after dismiss finds its tag gone or held by another dialog and
        // adds nothing.
        if (sDialogMap.get(mTag) != this)
            return;

        // Exceptions from addView are caught and ignored, so a failed add leaves nothing on
        // screen.
        try {
            // The parent check stops the same view from being added twice when show runs again for
            // a tag.
            if (mView.getParent() == null) {
                mWindowManager.addView(mView, mLayoutParams);
            }
        } catch (Exception e) {

        }
    }

    public void show(final long delay) {
        // A delay of zero or less shows at once on the calling thread.
        if (delay > 0) {
            ThreadKit.postUIDelay(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            }, delay);
        } else {
            show();
        }
    }


    public void dismiss() {
        try {
            if (mView.getParent() != null) {
                // removeViewImmediate detaches the view at once, so onViewDetachedFromWindow runs
                // and clears the map entry before this returns.
                mWindowManager.removeViewImmediate(mView);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back is consumed only for cancelable dialogs; every other key, and back on a
        // non-cancelable dialog, is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCancelable) {
            dismiss();
            return true;
        }

        return false;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Clears the tag when the view leaves the window by any path, including back-key
        // dismissal, which does not touch the map itself.
        removeDialog(mTag);
    }
}
