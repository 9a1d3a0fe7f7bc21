/*
 * Shows the audio-mode participant grid, sizing its columns from a fixed column width and the
 * window width, and spacing rows by orientation. init reads android:columnWidth from XML, records
 * the window size, installs a one-span grid manager and adds the bottom-margin decoration.
 * onMeasure then resets the span count on each measure pass. On a configuration change the window
 * size, the decoration and the padding are recomputed in that order, and the decoration reads the
 * window width and column width kept in fields here. A notch height set from outside only takes
 * effect at the next updateRecycleLayout call.
 */
package tech.veldetor.meeting.ac.meeting.audiomode;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.ScreenKit;

public class AudioModeRecyclerView extends RecyclerView {

    private int mShowSpanSize = 1;
    /**
     * Column width in pixels; -1 means unset, and onMeasure only changes the span count while it
     * is positive.
     */
    private int columnWidth = -1;

    private int mWindowWidth;
    private int mWindowHeight;

    private GridLayoutManager manager;
    /**
     * Inset for a display notch, added to top and bottom padding in portrait and used as left and
     * right padding in landscape.
     */
    private int mNotchViewHeight;

    private AudioModeItemDecoration mItemDecoration;

    public AudioModeRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public AudioModeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AudioModeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            // Index 0 refers to the single attribute requested above; -1 is kept when the XML
            // omits it.
            columnWidth = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
        updateWindowSize();
        // Starts with one span; onMeasure replaces it once columnWidth is known.
        manager = new CenteredGridLayoutManager(getContext(), 1);
        setLayoutManager(manager);
        updateItemDecoration();
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Columns that fit the window, at least 1; for example, a 1080 px window with 300 px
            // columns gives 3.
            mShowSpanSize = Math.max(1, mWindowWidth / columnWidth);
            int totalCount = getAdapter().getItemCount();
            // Fewer items than columns shrink the grid to the item count: with 3 columns and 2
            // users the span is 2, and with no users the max keeps it at 1.
            int spanCount = Math.max(1, totalCount <= mShowSpanSize ? getAdapter().getItemCount() : mShowSpanSize);
            manager.setSpanCount(spanCount);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        updateWindowSize();
        updateItemDecoration();
        updateRecycleLayout();
    }

    private void updateWindowSize() {
        int[] windowInfo = ScreenKit.getWindowSize(getContext());
        mWindowWidth = windowInfo[0];
        mWindowHeight = windowInfo[1];
    }

    private void updateItemDecoration() {
        // Removing the previous decoration first keeps offsets from stacking on each configuration
        // change.
        if (mItemDecoration != null) {
            removeItemDecoration(mItemDecoration);
        }
        // Gap below each row is 50 dp in portrait and 26 dp in landscape.
        int marginBottom = ScreenKit.isScreenPortrait(getContext()) ? DensityKit.dip2px(getContext(), 50) : DensityKit.dip2px(getContext(), 26);
        mItemDecoration = new AudioModeItemDecoration(marginBottom);
        addItemDecoration(mItemDecoration);
    }

    public void updateRecycleLayout() {
        // Portrait pads top and bottom by the notch plus 47 dp; landscape pads the sides by the
        // notch and top and bottom by 33 dp.
        if (ScreenKit.isScreenPortrait(getContext())) {
            setPadding(0, mNotchViewHeight + DensityKit.dip2px(getContext(), 47), 0,
                    mNotchViewHeight + DensityKit.dip2px(getContext(), 47));
        } else {
            setPadding(mNotchViewHeight, DensityKit.dip2px(getContext(), 33), mNotchViewHeight,
                    DensityKit.dip2px(getContext(), 33));
        }
    }

    public void setNotchViewHeight(int notchViewHeight) {
        mNotchViewHeight = notchViewHeight;
    }

    private class CenteredGridLayoutManager extends GridLayoutManager {

        public CenteredGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public int getPaddingLeft() {
            return super.getPaddingLeft();
        }

        @Override
        public int getPaddingRight() {
            return super.getPaddingRight();
        }
    }

    private class AudioModeItemDecoration extends ItemDecoration {

        private int itemMarginBottom;

        public AudioModeItemDecoration(int itemMarginBottom) {
            this.itemMarginBottom = itemMarginBottom;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int totalCount = parent.getAdapter().getItemCount();
            // Uses the window-based column count, without the cap that onMeasure applies for small
            // item counts.
            int spanCount = Math.max(1, mWindowWidth / columnWidth);
            boolean isLastRow = isLastRow(position, spanCount, totalCount);
            int itemPaddingBottom = isLastRow ? 0 : itemMarginBottom;
            // Only the last row gets no bottom gap; the horizontal offsets copy the item view's
            // own padding.
            outRect.set(view.getPaddingLeft(), 0, view.getPaddingRight(), itemPaddingBottom);
        }

        private boolean isLastRow(int curPosition, int spanCount, int totalCount) {
            // Row count is total divided by span, rounded up; for example, 7 items in 3 columns
            // give 3 rows, so position 6 (row 6/3 + 1 = 3) is last and position 5 is not.
            int count = totalCount % spanCount == 0 ? totalCount / spanCount : totalCount / spanCount + 1;
            return count == 1 + (curPosition / spanCount);
        }
    }
}
