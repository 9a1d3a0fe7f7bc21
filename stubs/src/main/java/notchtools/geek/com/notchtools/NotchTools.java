// Stand-in for the NotchTools library (notchtools.geek.com.notchtools, published only through JCenter/JitPack), with the members this app calls.
package notchtools.geek.com.notchtools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.List;

import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

/**
 * Full-screen and status-bar modes for activities, and the notch size read from the window's
 * display cut-out (Android 9+; earlier versions report no notch).
 */
public class NotchTools {
    private static final NotchTools sInstance = new NotchTools();

    /** When false, the full-screen modes also hide the navigation bar (immersive, swipe to show). */
    private boolean mShowNavigation = true;

    public static NotchTools getFullScreenTools() {
        return sInstance;
    }

    private NotchTools() {
    }

    public NotchTools showNavigation(boolean show) {
        mShowNavigation = show;
        return this;
    }

    /**
     * Full screen with the status bar hidden; content also uses the area beside the notch.
     */
    public void fullScreenUseStatus(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        useCutoutArea(window);
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags | navigationFlags());
    }

    /**
     * Status bar visible but transparent, with content drawn behind it.
     */
    public void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        useCutoutArea(window);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags | navigationFlags());
    }

    /**
     * {@link #fullScreenUseStatus(Activity)}, then reports the notch to the callback once the
     * window has been laid out (at once if it already is).
     */
    public void fullScreenUseStatusForActivityOnCreate(final Activity activity, final OnNotchCallBack callBack) {
        fullScreenUseStatus(activity);
        final View decorView = activity.getWindow().getDecorView();
        if (decorView.isAttachedToWindow() && decorView.isLaidOut()) {
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onNotchPropertyCallback(readNotchProperty(decorView));
                }
            });
            return;
        }
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!decorView.isAttachedToWindow()) {
                    return;
                }
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callBack.onNotchPropertyCallback(readNotchProperty(decorView));
            }
        });
    }

    /**
     * Height of the status bar, also while it is hidden.
     */
    public int getStatusHeight(Window window) {
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                int top = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top;
                if (top > 0) {
                    return top;
                }
            }
        }
        int resId = decorView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? decorView.getResources().getDimensionPixelSize(resId) : 0;
    }

    private int navigationFlags() {
        if (mShowNavigation) {
            return 0;
        }
        return View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    private static void useCutoutArea(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    private static NotchProperty readNotchProperty(View decorView) {
        NotchProperty property = new NotchProperty();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return property;
        }
        WindowInsets insets = decorView.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) {
            return property;
        }
        // Only a cut-out on the top edge counts; in landscape it sits at a side and both stay 0.
        int notchHeight = 0;
        List<Rect> rects = cutout.getBoundingRects();
        for (Rect rect : rects) {
            if (rect.top <= 0 && rect.bottom > notchHeight) {
                notchHeight = rect.bottom;
            }
        }
        property.setNotchHeight(notchHeight);
        property.setMarginTop(notchHeight > 0 ? Math.max(notchHeight, cutout.getSafeInsetTop()) : 0);
        return property;
    }
}
