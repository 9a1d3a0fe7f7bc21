package tech.veldetor.meeting.module.layout.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.kit.DensityKit;

/**
 * Grid lines of one color between the cells of a grid: each cell gets a line along its bottom and
 * right edge, drawn inside the cell's bounds so no space is added. With drawEdge the lines on the
 * grid's right and bottom border are drawn too, otherwise they are left out.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final boolean mDrawEdge;
    private final Paint mPaint = new Paint();
    private final int mLineWidth;

    /**
     * @param lineWidthDp line width in dp, at least one pixel
     */
    public GridDecoration(Context context, boolean drawEdge, int color, int lineWidthDp) {
        mDrawEdge = drawEdge;
        mLineWidth = Math.max(1, DensityKit.dip2px(context, lineWidthDp));
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int parentRight = parent.getWidth() - parent.getPaddingRight();
        int lastBottom = 0;
        for (int i = 0; i < childCount; i++) {
            lastBottom = Math.max(lastBottom, parent.getChildAt(i).getBottom());
        }
        Rect bounds = new Rect();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            boolean onRightBorder = bounds.right >= parentRight;
            boolean onBottomBorder = child.getBottom() >= lastBottom;
            if (mDrawEdge || !onBottomBorder) {
                c.drawRect(bounds.left, bounds.bottom - mLineWidth, bounds.right, bounds.bottom, mPaint);
            }
            if (mDrawEdge || !onRightBorder) {
                c.drawRect(bounds.right - mLineWidth, bounds.top, bounds.right, bounds.bottom, mPaint);
            }
        }
    }
}
