/*
 * Builds a bottom sheet in code. builder() creates a rounded card, holding a hidden title and a
 * scrollable item column, above a separate rounded Cancel button, and puts both in a Dialog; every
 * other method needs that to have run. The setters only store state or change views. show() turns
 * the stored items into rows with dividers, sizes the list, sets the window width and gravity from
 * the orientation flag, and then shows the dialog.
 */
package tech.veldetor.meeting.ac.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.app.R;

/**
 * Bottom sheet with an optional title, a list of choices and a separate Cancel button. Call
 * builder() first, then add items and show(). Tapping an item closes the sheet and reports the
 * item's index (0-based, in the order added). Cancel, Back and an outside tap (when allowed) all
 * close it and report onCancel.
 */
public class ActionSheetDialog {

    /**
     * Opaque ARGB colours, where the leading FF is full alpha, for the title text, the dividers
     * and both rounded backgrounds.
     */
    private static final int COLOR_TITLE = 0xFF999999;
    private static final int COLOR_DIVIDER = 0xFFE5E5E5;
    private static final int COLOR_CARD = 0xFFFFFFFF;
    /**
     * Above this many items the list scrolls inside half the screen height.
     */
    private static final int MAX_ITEMS_WITHOUT_SCROLL = 7;

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private ScrollView mSvContent;
    private LinearLayout mLlContent;
    private TextView mTvCancel;
    /**
     * Read only in show(), so it can be changed at any time before showing.
     */
    private boolean mVertical = true;
    /**
     * Items are kept in the order added, and that position is the index passed to their listener.
     */
    private final List<SheetItem> mSheetItemList = new ArrayList<>();
    private OnCancelClickListener mOnCancelClickListener;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    /**
     * Creates the dialog and its views. Must be called before the other methods.
     */
    public ActionSheetDialog builder() {
        // The same 8dp is the outer padding and the gap above Cancel. For example, at density 3 it
        // gives 24 px.
        int padding = dp(8);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(createCardBackground());
        root.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextColor(COLOR_TITLE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setMinHeight(dp(45));
        mTvTitle.setPadding(dp(16), dp(10), dp(16), dp(10));
        // Stays hidden until setTitle receives non-empty text.
        mTvTitle.setVisibility(View.GONE);
        card.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mSvContent = new ScrollView(mContext);
        mSvContent.setVerticalScrollBarEnabled(false);
        mLlContent = new LinearLayout(mContext);
        mLlContent.setOrientation(LinearLayout.VERTICAL);
        mSvContent.addView(mLlContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        card.addView(mSvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Cancel reuses the item row style, so it looks like a row but sits on its own card.
        mTvCancel = createItemView(mContext.getString(R.string.cancel),
                ContextCompat.getColor(mContext, R.color.action_sheet_dialog_content_text_color));
        mTvCancel.setBackground(createCardBackground());
        // cancel(), unlike the dismiss() used by item rows, fires the cancel listener set below.
        // So only Cancel, Back and outside taps reach onCancel.
        mTvCancel.setOnClickListener(v -> mDialog.cancel());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = padding;
        root.addView(mTvCancel, cancelParams);

        mDialog = new Dialog(mContext, R.style.BaseLayout);
        mDialog.setContentView(root);
        // One listener covers every cancel path: the Cancel button, Back when cancelable, and
        // outside taps when enabled.
        mDialog.setOnCancelListener(dialog -> {
            if (mOnCancelClickListener != null) {
                mOnCancelClickListener.onCancel();
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            // Initial placement only; show() sets the gravity and width again from mVertical.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        return this;
    }

    /**
     * @param isVertical true (default) spans the full screen width; false keeps the sheet as wide
     *                   as the short side of the screen, centred, for landscape screens.
     */
    public ActionSheetDialog setOrientation(boolean isVertical) {
        mVertical = isVertical;
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTvTitle.setText(title);
        // A null or empty title hides the view, which also removes the divider above the first
        // item at show time.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param color text colour of the item
     */
    public ActionSheetDialog addSheetItem(String text, int color, OnSheetItemClickListener listener) {
        // Rows are built only in show(), so items added after showing appear on the next show().
        mSheetItemList.add(new SheetItem(text, color, listener));
        return this;
    }

    public ActionSheetDialog setOnCancelClickListener(OnCancelClickListener listener) {
        mOnCancelClickListener = listener;
        return this;
    }

    public void show() {
        // Rows are built before the window is sized and shown.
        setSheetItems();
        Window window = mDialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, on a 2400x1080 landscape screen a horizontal sheet is 1080 px wide,
            // while a vertical one is 2400 px.
            lp.width = mVertical ? dm.widthPixels : Math.min(dm.widthPixels, dm.heightPixels);
            lp.gravity = mVertical ? (Gravity.START | Gravity.BOTTOM) : (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            window.setAttributes(lp);
        }
        mDialog.show();
    }

    /**
     * Does nothing if the sheet is not showing or builder() was never called.
     */
    public void dissMiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void setSheetItems() {
        // Clearing first lets show() run again without adding the rows twice.
        mLlContent.removeAllViews();
        int size = mSheetItemList.size();
        if (size == 0) {
            return;
        }
        // The cast holds because builder() added the ScrollView to a LinearLayout with
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams svParams = (LinearLayout.LayoutParams) mSvContent.getLayoutParams();
        if (size > MAX_ITEMS_WITHOUT_SCROLL) {
            // For example, 8 items on a 2000-px-tall screen get a 1000-px scrolling area, while 7
            // items just wrap their content.
            svParams.height = mContext.getResources().getDisplayMetrics().heightPixels / 2;
        } else {
            svParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mSvContent.setLayoutParams(svParams);

        // Visibility is read at show time, so setTitle must come before show() for the first
        // divider to appear.
        boolean hasTitle = mTvTitle.getVisibility() == View.VISIBLE;
        for (int i = 0; i < size; i++) {
            // Copied into a final local so each lambda reports its own position.
            final int index = i;
            final SheetItem item = mSheetItemList.get(i);
            // A divider separates each item from whatever is above it (title or previous item).
            if (i > 0 || hasTitle) {
                View divider = new View(mContext);
                divider.setBackgroundColor(COLOR_DIVIDER);
                mLlContent.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
            }
            TextView textView = createItemView(item.name, item.color);
            textView.setOnClickListener(v -> {
                // The sheet closes before the listener runs, and an item with no listener just
                // closes it.
                mDialog.dismiss();
                if (item.itemClickListener != null) {
                    item.itemClickListener.onClick(index);
                }
            });
            mLlContent.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
    }

    private TextView createItemView(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp(16), 0, dp(16), 0);
        return textView;
    }

    private GradientDrawable createCardBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(COLOR_CARD);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 50dp at density
        // 2.75 is 137.5 + 0.5, which gives 138 px.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds one item's text, colour and listener until show() builds its row.
     */
    private static class SheetItem {
        final String name;
        final int color;
        final OnSheetItemClickListener itemClickListener;

        SheetItem(String name, int color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * which is the 0-based position in the order the items were added.
         */
        void onClick(int which);
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}
