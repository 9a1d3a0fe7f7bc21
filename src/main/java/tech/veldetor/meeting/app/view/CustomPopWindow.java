package tech.veldetor.meeting.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Thin wrapper around a PopupWindow built from a layout. The popup is not focusable, so it never
 * takes key events or the next tap from the window below; a touch outside it closes it.
 */
public class CustomPopWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final View mContentView;

    private CustomPopWindow(Builder builder) {
        mContext = builder.mContext;
        mContentView = LayoutInflater.from(mContext).inflate(builder.mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, builder.mWidth, builder.mHeight, false);
        // A background is needed for outside touches to reach the popup and close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Finds a view in the popup's content.
     */
    public View findView(@IdRes int id) {
        return mContentView.findViewById(id);
    }

    /**
     * Same as {@link #findView(int)}.
     */
    public View getItemView(@IdRes int id) {
        return findView(id);
    }

    public PopupWindow getPopwindow() {
        return mPopupWindow;
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset, int gravity) {
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Turns a popup width or height into a measure spec for measuring the content before it is
     * shown: WRAP_CONTENT measures unbounded, a size in pixels measures exactly.
     */
    public int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        /**
         * Popup width in pixels, or WRAP_CONTENT / MATCH_PARENT.
         */
        public Builder setWith(int width) {
            mWidth = width;
            return this;
        }

        /**
         * Popup height in pixels, or WRAP_CONTENT / MATCH_PARENT.
         */
        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public CustomPopWindow build() {
            return new CustomPopWindow(this);
        }
    }
}
