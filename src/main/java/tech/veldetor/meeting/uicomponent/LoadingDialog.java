/*
 * Shows a full-screen dimmed loading view by adding it straight to the WindowManager, with at most
 * one live instance per string tag kept in a static map. The static show and dismiss calls post
 * their work through ThreadKit.postUI. That work looks up or creates the tagged instance, then
 * adds or removes its view. The map entry is dropped on dismiss and also whenever the view
 * detaches, so a later show with the same tag builds a fresh instance. The back key closes the
 * dialog only after setCancelable(true).
 */
package tech.veldetor.meeting.uicomponent;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import java.util.HashMap;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ThreadKit;

public class LoadingDialog implements View.OnKeyListener, View.OnAttachStateChangeListener {

    private WindowManager mWindowManager;
    private LayoutParams mLayoutParams;

    /**
     * Keyed by tag. The single-argument show and dismiss use the context's toString, so calls with
     * the same context pair up.
     */
    private static HashMap<String, LoadingDialog> sDialogMap = new HashMap<>();
    private boolean mCancelable;
    private String mTag;
    private View mView;

    public static void show(Context context) {
        if (context == null) {
            return;
        }

        show(context, context.toString());
    }

    public static void show(final Context context, final String tag) {
        LoadingDialog.show(context, tag, 0);
    }

    public static void show(final Context context, final String tag, long delay) {
        if (context == null) {
            return;
        }
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                // Reusing the tagged instance keeps repeated shows from adding a second overlay.
                LoadingDialog dialog = sDialogMap.get(tag);
                if (dialog == null) {
                    dialog = new LoadingDialog(context);
                    dialog.setTag(tag);
                    sDialogMap.put(tag, dialog);
                }
                dialog.show(delay);
            }
        });
    }

    public static void dismiss(Context context) {
        if (context == null) {
            return;
        }
        dismiss(context.toString());
    }

    public static void dismiss(final String tag) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = sDialogMap.get(tag);
                if (dialog != null) {
                    dialog.dismiss();
                    LoadingDialog.removeDialog(tag);
                }

            }
        });
    }

    private static void removeDialog(String tag) {
        sDialogMap.remove(tag);
    }

    private LoadingDialog(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new LayoutParams();
        // An attached-dialog window that fills the screen and dims whatever lies behind it to 0.6.
        mLayoutParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        mLayoutParams.flags = LayoutParams.FLAG_DIM_BEHIND |
                LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        mLayoutParams.dimAmount = 0.6f;
        mLayoutParams.packageName = context.getPackageName();
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.gravity = Gravity.CENTER;
        mLayoutParams.width = LayoutParams.MATCH_PARENT;
        mLayoutParams.height = LayoutParams.MATCH_PARENT;
        // Inflated with no parent. The key listener drives back-press cancel, and the attach
        // listener clears the map entry on detach.
        mView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null, false);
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
        // A delayed show finds no entry, or another dialog's entry, once dismiss ran during the
        // delay, so the dialog never appears.
        if (sDialogMap.get(mTag) != this) {
            return;
        }
        try {
            // Adding a view that already has a parent would fail, so a repeated show on a visible
            // dialog does nothing. Any exception from addView is swallowed and the dialog simply
            // stays hidden.
            if (mView.getParent() == null) {
                mWindowManager.addView(mView, mLayoutParams);
            }
        } catch (Exception ex) {

        }

    }

    public void show(long delay) {
        if (delay > 0) {
            // The posted runnable calls show(), whose map check drops it if a dismiss ran in the
            // meantime.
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
            // A dismiss on a view that is not attached is a no-op, so dismissing twice does no
            // harm.
            if (mView.getParent() != null) {
                mWindowManager.removeViewImmediate(mView);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the back key, and only when cancelable. Returning false lets every other key
        // continue through normal dispatch.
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
        // Runs however the view was removed, including the back-key path that bypasses the static
        // dismiss.
        removeDialog(mTag);
    }
}
