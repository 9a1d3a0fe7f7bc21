/*
 * Lays out its children as video cells: each measure pass gives every child an exact size and a
 * start/top offset kept in the child's LayoutParams, and onLayout then places children at those
 * offsets. With big-cell mode on and few enough children, one child fills the view, two become a
 * full-view cell plus a smaller bordered window drawn above it, and three to six use fixed 2x2 or
 * 2x3 grids. In every other case the configured rows and columns are used. Grid cells keep a 16:9
 * ratio and are centred along the axis with spare room. A child's grid slot comes from its
 * SortableView sort index, or else its child index.
 */
package tech.veldetor.meeting.module.view.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import tech.veldetor.meeting.kit.DensityKit;

/**
 * 会议视图分页布局。按内定格式显示所有子 View。
 * 当开启大 Cell 且 View 数量在六个及以下时尝试使用大小不同的 View 显示。
 */
public class MeetingPageLayout extends ViewGroup {

    /**
     * Width-to-height ratio of every grid cell and of the small window; the f makes this float
     * division, since 16 / 9 in int arithmetic would give 1.
     */
    private static final float CELL_RATIO = 16 / 9f;

    /**
     * Grid size used outside big-cell mode; both must be positive before a measure pass, as
     * measureAllChildren divides by them and their product also caps big-cell mode.
     */
    private int mColumns;
    private int mRows;
    private float mDensity;
    /**
     * Gap in pixels around and between cells; init sets it to 2 * density truncated, e.g. 5 at
     * density 2.75, and setCellBorder replaces it.
     */
    private int mCellBorder;

    private int mPageIndex;

    /**
     * Top of the first grid row and bottom of the last row plus one border, rewritten by each
     * measure pass; both are 0 after a one- or two-child big-cell pass.
     */
    private int mDrawTop;
    private int mDrawBottom;

    private boolean mBigCell;

    public MeetingPageLayout(Context context) {
        super(context);
        init();
    }

    public MeetingPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeetingPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MeetingPageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so density and the default border are set before the first
     * measure.
     */
    private void init() {
        mDensity = getContext().getResources().getDisplayMetrics().density;
        mCellBorder = (int) (2 * mDensity);
    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public void setBigCell(boolean bigCell) {
        this.mBigCell = bigCell;
    }

    public void setColumns(int columns) {
        this.mColumns = columns;
    }

    public void setRows(int rows) {
        this.mRows = rows;
    }

    public void setCellBorder(int border) {
        this.mCellBorder = border;
    }

    public int getDrawTop() {
        return mDrawTop;
    }

    public int getDrawBottom() {
        return mDrawBottom;
    }

    @Override
    public void addView(View child, int index) {
        // An index at or past the end becomes -1, which ViewGroup treats as append, so an index
        // larger than the child count is never passed on.
        if (index >= getChildCount()) {
            index = -1;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Foreign params are converted because the measure helpers and onLayout cast every child's
        // params to this class to store start and top.
        if (lp != null && !(lp instanceof LayoutParams)) {
            child.setLayoutParams(generateLayoutParams(lp));
        }
        super.addView(child, index);
    }

    /**
     * addViewInLayout does not request a new layout, so callers adding a batch this way must
     * trigger one; each view is appended in list order with fresh default params.
     */
    public <E extends View> void addViewsInLayout(@NonNull List<E> views) {
        for (E e : views) {
            addViewInLayout(e, getChildCount(), generateDefaultLayoutParams());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    /**
     * Params of any other class fail this check, so ViewGroup converts them through
     * generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes this view's own size from the specs; children are then sized
        // against it rather than by their own requests.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int count = getChildCount();
        if (count == 0) {
            return;
        }

        // 默认关闭视频 Cell 描边
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof DisplayView) {
                ((DisplayView) child).setShowBorder(false);
            }
        }

        // Borders are cleared on every pass and only measureBigTwo turns one back on, so a window
        // border never outlives a switch to another arrangement. The cap is min(rows * columns,
        // 6): with 2 rows and 2 columns it is 4, so five children skip this block and use the
        // configured grid.
        if (mBigCell && count <= getBigCellMaxCount()) {
            switch (count) {
                case 1:
                    // 单个 Cell，撑满
                    measureBigOne(getChildAt(0), measuredWidth, measuredHeight);
                    break;
                case 2:
                    measureBigTwo(measuredWidth, measuredHeight);
                    break;
                case 3:
                case 4:
                    measureAllChildren(measuredWidth, measuredHeight, 2, 2);
                    break;
                case 5:
                case 6:
                    measureAllChildren(measuredWidth, measuredHeight, 2, 3);
                    break;
            }
            // The cap keeps count within 1 to 6 here, so every case is covered and the configured
            // grid below runs only outside big-cell mode.
            return;
        }
        measureAllChildren(measuredWidth, measuredHeight, mRows, mColumns);
    }

    private int getBigCellMaxCount() {
        return Math.min(mRows * mColumns, 6);
    }

    /**
     * 测量 ViewGroup cell 数量为 1，撑满整个布局。
     */
    private void measureBigOne(View child, int measuredWidth, int measuredHeight) {
        // Zero offsets make onLayout place the child at this view's top-left corner.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.start = 0;
        lp.top = 0;
        child.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        );
        // A full-view cell has no grid band, so both draw extents are reset.
        mDrawTop = mDrawBottom = 0;
    }

    /**
     * 测量 ViewGroup cell 数量为 2：一个撑满，另一个作为带描边的小窗显示在右上方。
     */
    private void measureBigTwo(int measuredWidth, int measuredHeight) {
        View child1 = getChildAt(0);
        View child2 = getChildAt(1);
        // The lower sort index fills the view and the other becomes the window; on equal indexes
        // the difference is 0, so child2 fills the view and child1 becomes the window.
        View first = compareChildSortIndex(child1, child2) < 0 ? child1 : child2;
        View last = compareChildSortIndex(child1, child2) < 0 ? child2 : child1;
        if (last instanceof DisplayView) {
            ((DisplayView) last).setShowBorder(true);
        }
        measureBigOne(first, measuredWidth, measuredHeight);
        // Views with higher Z draw on top, so the window stays above the full-view cell whatever
        // the child order.
        first.setZ(0);
        int childHeight = measuredHeight * 3 / 10; // 小视频高度为高度的 3/10
        // E.g. a height of 1000 gives childHeight 300 and childWidth (int) (300 * 16 / 9f) = 533.
        int childWidth = (int) (childHeight * CELL_RATIO);
        last.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        );
        last.setZ(1.0f);
        LayoutParams lp = (LayoutParams) last.getLayoutParams();
        // Right-aligns the window, leaving two borders plus DensityKit.dip2px(5) between it and
        // this view's right edge; its top offset comes from DensityKit.dip2px(37).
        lp.start = measuredWidth - childWidth - mCellBorder * 2 - DensityKit.dip2px(getContext(), 5);
        lp.top = DensityKit.dip2px(getContext(), 37);
        mDrawTop = mDrawBottom = 0;
    }

    /**
     * 测量 ViewGroup cell 数量为 2。
     * |1 2|       -->       |1  2|
     */
    private void measureTwo(int measuredWidth, int measuredHeight) {
        int border = mCellBorder;
        // 全屏后两块硬削平分
        int width1 = (measuredWidth - border * 3) / 2;
        int height1 = Math.min(measuredHeight, (int) (width1 / CELL_RATIO));
        int width2 = width1;
        int height2 = height1;
        View child1 = getChildAt(0);
        View child2 = getChildAt(1);
        View first = compareChildSortIndex(child1, child2) < 0 ? child1 : child2;
        View second = compareChildSortIndex(child1, child2) < 0 ? child2 : child1;
        first.measure(
                MeasureSpec.makeMeasureSpec(width1, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height1, MeasureSpec.EXACTLY)
        );
        LayoutParams lp1 = (LayoutParams) first.getLayoutParams();
        lp1.start = border;
        lp1.top = (measuredHeight - height1) / 2;
        second.measure(
                MeasureSpec.makeMeasureSpec(width2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height2, MeasureSpec.EXACTLY)
        );
        LayoutParams lp2 = (LayoutParams) second.getLayoutParams();
        lp2.start = lp1.start + width1 + border;
        lp2.top = lp1.top;
        mDrawTop = mDrawBottom = 0;
    }

    /**
     * 测量一个按 row 与 column 完整显示的布局。
     * 从左到右从上至下排布。
     */
    private void measureAllChildren(int measuredWidth, int measuredHeight, int rows, int columns) {
        int border = mCellBorder;
        int width;
        int height;
        int left;
        int top;
        float place = (float) measuredWidth / (float) measuredHeight;
        float cell = columns * CELL_RATIO / (float) rows;
        // Compares the view's aspect with the whole grid's. E.g. 2000x1000, 2x2, border 4: place
        // 2.0 exceeds cell 1.78, so height = (1000 - 12) / 2 = 494, width = 878, left = (2000 -
        // 1756 - 12) / 2 + 4 = 120, top = 4.
        if (place > cell) {
            // 以高为主体
            height = (measuredHeight - (rows + 1) * border) / rows;
            width = Math.min(measuredWidth, (int) (height * CELL_RATIO));
            left = (measuredWidth - columns * width - (columns + 1) * border) / 2 + border;
            top = border;
        } else {
            // E.g. 1000x1000, 2x2, border 4: width = (1000 - 12) / 2 = 494, height = 277, left =
            // 4, top = (1000 - 554 - 12) / 2 + 4 = 221; mDrawBottom then ends at 221 + 2 * (277 +
            // 4) = 783.
            width = (measuredWidth - (columns + 1) * border) / columns;
            height = Math.min(measuredHeight, (int) (width / CELL_RATIO));
            left = border;
            top = (measuredHeight - rows * height - (rows + 1) * border) / 2 + border;
        }

        mDrawBottom = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The slot follows the sort index, not child order: pos 4 with 3 columns lands in row
            // 1, column 1 even for the first child added.
            int pos = getChildSortIndex(child);
            int y = pos / columns;
            int x = pos % columns;

            child.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );
            int cellTop = top + y * (height + border);
            LayoutParams lp = generateDefaultLayoutParams();

            lp = (LayoutParams) child.getLayoutParams();

            lp.start = left + x * (width + border);
            lp.top = cellTop;

            // The draw bottom is the lowest row's bottom plus one border. It is reset to 0 before
            // this loop and only raised here.
            if (cellTop + height + border > mDrawBottom) {
                mDrawBottom = cellTop + height + border;
            }
        }
        mDrawTop = top;
    }

    /**
     * 比较两个子 View 的 sort index。
     */
    private int compareChildSortIndex(View child1, View child2) {
        // Only the sign is used: indexes 2 and 5 give -3, so the first view sorts first.
        return getChildSortIndex(child1) - getChildSortIndex(child2);
    }

    private int getChildSortIndex(View child) {
        // SortableView children choose their own slot; the others use their position among
        // children, which shifts when earlier children are removed.
        if (child instanceof SortableView) {
            return ((SortableView) child).getSortIndex();
        }
        return indexOfChild(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.start, lp.top,
                    lp.start + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * Pixel offsets from this view's left and top edges, written by the measure helpers and
         * read by onLayout.
         */
        int start, top;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
