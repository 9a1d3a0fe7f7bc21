package tech.veldetor.meeting.uicomponent;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * Dialog showing a layout at the given window size, centred. Views of the layout are reached with
 * findViewById after construction.
 */
public class CustomDialog extends Dialog {

    /**
     * @param width  window width in pixels, or MATCH_PARENT / WRAP_CONTENT
     * @param height window height in pixels, or MATCH_PARENT / WRAP_CONTENT
     */
    public CustomDialog(Context context, int width, int height, @LayoutRes int layout, @StyleRes int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
