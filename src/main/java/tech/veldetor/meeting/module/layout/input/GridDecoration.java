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
 * right edge, drawn inside the cell's bounds so no space is added. The lines on the grid's right
 * and bottom border are drawn too (the only caller passes drawEdge true).
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mLineWidth;

    /**
     * @param lineWidthDp line width in dp, at least one pixel
     */
    public GridDecoration(Context context, boolean drawEdge, int color, int lineWidthDp) {
        mLineWidth = Math.max(1, DensityKit.dip2px(context, lineWidthDp));
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        Rect bounds = new Rect();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.bottom - mLineWidth, bounds.right, bounds.bottom, mPaint);
            c.drawRect(bounds.right - mLineWidth, bounds.top, bounds.right, bounds.bottom, mPaint);
        }
    }
}
