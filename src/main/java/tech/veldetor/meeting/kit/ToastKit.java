/*
 * Shows messages as toasts on the main thread from any thread, using styled Toasty toasts or, in
 * SDK mode, plain system toasts. initialize must run first: it stores the application and the
 * main-looper Handler that every show call posts to. Outside SDK mode it also sets Toasty's global
 * text size, queueing and typeface. Each post builds a fresh toast, picks a normal or warning
 * background, and places the toast by screen orientation.
 */
package tech.veldetor.meeting.kit;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

import es.dmoral.toasty.Toasty;

/**
 * Toast显示工具
 * 需要先在对应Application中调用ToastKit.initialize()
 */
public class ToastKit {
    private static Application sApplication;
    private static Handler sUiHandler;
    /**
     * Read by initialize, which skips the Toasty configuration when it is set, and by createToast
     * on every show; it must be set before initialize to skip that configuration.
     */
    private static boolean sSDKMode;

    public synchronized static void initialize(Application application) {
        sApplication = application;
        sUiHandler = new Handler(Looper.getMainLooper());
        if (!sSDKMode) {
            Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
            Toasty.Config.getInstance().setTextSize(16).allowQueue(true).setToastTypeface(typeface).apply();
        }
    }

    /**
     * 开启SDK模式只使用系统自带的Toast
     *
     * @param enable 是否开启SDK模式，默认关闭
     */
    public static void setSDKMode(boolean enable) {
        sSDKMode = enable;
    }

    /**
     * The string is resolved and formatted on the calling thread; only the display is posted.
     */
    public static void showInfo(@StringRes final int message, final Object... args) {
        showInfo(sApplication.getString(message, args));
    }

    /**
     * A call with just a string binds to the single-argument overload, so a plain message
     * containing % is shown as is and never goes through String.format.
     */
    public static void showInfo(final String format, final Object... args) {
        showInfo(String.format(format, args));
    }

    public static void showInfo(final String message) {
        // Before initialize, sUiHandler is null and this throws NullPointerException; isHadInit
        // reports whether initialize has run.
        sUiHandler.post(new Runnable() {
            @Override
            public void run() {
                createToast(sApplication, message, false).show();
            }
        });
    }

    public static void showWarn(final String message) {
        sUiHandler.post(new Runnable() {
            @Override
            public void run() {
                createToast(sApplication, message, true).show();
            }
        });
    }

    private static Toast createToast(Context context, String message, boolean isWarn) {
        // SDK mode gives a short system toast with no warning background or custom position, so
        // showWarn and showInfo look alike.
        if (sSDKMode) {
            return Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        // This path uses sApplication whatever context is passed, and shows the toast for the long
        // duration.
        Toast toast = Toasty.normal(sApplication, message, Toast.LENGTH_LONG);
        View view = toast.getView();
        setToastAlign(sApplication, toast);
        if (isWarn) {
            view.setBackgroundResource(R.drawable.toast_bg_warn);
        } else {
            view.setBackgroundResource(R.drawable.toast_bg_normal);
        }
        return toast;
    }

    /**
     * 方法:设置Toast的显示位置
     */
    private static void setToastAlign(Context context, Toast toast) {
        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //第一个参数是toast的显示位置,中央
            //第二的参数是x轴方向的偏移
            //第三个参数是y轴方向的偏移
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // The y offset of 250 is in pixels, measured up from the bottom edge, and applies in
            // any orientation other than portrait.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 250);
        }
    }

    private ToastKit() {
    }

    public static boolean isHadInit() {
        return sUiHandler != null;
    }
}
