package tech.veldetor.meeting.kit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class SoftKeyboardKit {

    /**
     * Focuses the view and shows the keyboard for it. Called before the window has focus (for
     * example from onCreate), the keyboard is shown as soon as the window gets focus.
     */
    public static void openSoftKeyboard(final View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        view.requestFocus();
        if (view.hasWindowFocus()) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        view.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }
                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnWindowFocusChangeListener(this);
                }
                // Post so the listener is removed before the keyboard changes the layout.
                view.post(() -> {
                    if (view.isFocused()) {
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });
    }

    /**
     * Hides the keyboard of the window the view is in.
     */
    public static void hideSoftKeyBoard(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity's window, whichever view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyBoard(view, activity);
    }

    /**
     * True when the part of the window hidden at the bottom is taller than minHeightPx pixels, which
     * the keyboard is and the navigation bar is not (300 is a common value).
     */
    public static boolean isSoftKeyboardShow(Activity activity, int minHeightPx) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int hiddenHeight = decorView.getRootView().getHeight() - visible.bottom;
        return hiddenHeight > minHeightPx;
    }
}
