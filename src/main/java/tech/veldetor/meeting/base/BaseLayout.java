/*
 * Wraps a Dialog whose content is a subclass layout and offers fluent show, dismiss and
 * positioning methods. The constructor inflates the layout, creates the dialog with the BaseLayout
 * style and then calls onCreate, so subclass setup can find views in rootView. T is meant to be
 * the subclass's own type, which the unchecked casts return for chaining.
 */
package tech.veldetor.meeting.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import tech.veldetor.meeting.somoui.R;

public abstract class BaseLayout<T> {
    protected Context context;

    private Dialog dialog;
    protected View rootView;

    /**
     * getLayoutId and onCreate run before the subclass's own field initializers and constructor
     * body, so they must not depend on subclass fields.
     */
    public BaseLayout(Context context) {
        this.context = context;
        initView();
        onCreate();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        dialog = new Dialog(context, R.style.BaseLayout);
        dialog.setContentView(rootView);
    }

    /**
     * Stretches the window to the full display width, for example 1080 pixels, and places it by
     * the given gravity.
     */
    protected void showLocation(int gravity) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = gravity;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        m.getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels; // 宽度

        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BaseLayoutAnim);
    }

    protected void showLocationCenter() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BaseLayoutAnim);
    }

    /**
     * Width is the display width minus both margins: on a 1080-pixel display with margins of 40
     * and 40 it becomes 1000.
     */
    protected void showLocation(int gravity,int marginStart, int marginEnd) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = gravity;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        m.getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels - marginStart - marginEnd;  //宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BaseLayoutAnim);
    }

    protected abstract int getLayoutId();

    protected abstract void onCreate();

    public T setCancelable(boolean can) {
        dialog.setCancelable(can);
        return (T) this;
    }

    /**
     * Shows the dialog only when it is not already showing; exceptions from the window are
     * printed, not thrown.
     */
    public T show() {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) this;
    }

    /**
     * Also drops the context reference, so the showLocation variants, which look up the window
     * manager through context, cannot be used after this.
     */
    public T dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        context=null;
        return (T) this;
    }

    protected Dialog getDialog() {
        return dialog;
    }
}
