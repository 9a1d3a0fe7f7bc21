/*
 * Draws a row or column of page dots itself, with no child views. updatePage stores the current
 * page and the page count, toggles visibility and asks for a new layout when the count changes.
 * onMeasure sizes the view from the count and the dot size, and onDraw centres the dots in the
 * space left after padding. Both use the same length formula, so the measured size and the drawn
 * dots agree.
 */
package tech.veldetor.meeting.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import tech.veldetor.meeting.app.R;

/**
 * Dot page indicator: one dot per page, the current page drawn solid. The dots run along the
 * arrowOrientation attribute (horizontal by default). With fewer than two pages it is GONE.
 */
public class PageIndicator extends View {

    /**
     * Any other attribute value lays the dots out vertically, because onMeasure and onDraw test
     * only for this value.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;

    private static final int COLOR_SELECTED = 0xFFFFFFFF;
    /**
     * Same white as the selected dot but at alpha 0x80, about half opacity.
     */
    private static final int COLOR_NORMAL = 0x80FFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mOrientation = ORIENTATION_HORIZONTAL;
    /**
     * Set in the constructor to 3dp in pixels, so 6px at density 2.
     */
    private float mRadius;
    /**
     * Gap between the edges of neighbouring dots, 8dp in pixels, so 16px at density 2.
     */
    private float mSpacing;
    private int mCurrentPage;
    private int mTotalPage;

    public PageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator, defStyleAttr, 0);
        mOrientation = ta.getInt(R.styleable.PageIndicator_arrowOrientation, ORIENTATION_HORIZONTAL);
        // A TypedArray must be recycled once its values are read.
        ta.recycle();
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param currentPage zero-based current page
     * @param totalPage   number of pages
     */
    public void updatePage(int currentPage, int totalPage) {
        // Only a change in page count changes the measured length, so a change of page alone just
        // redraws.
        boolean sizeChanged = totalPage != mTotalPage;
        // A currentPage outside 0 to totalPage - 1 leaves every dot in the normal colour, since
        // onDraw picks the selected dot by equality.
        mCurrentPage = currentPage;
        mTotalPage = totalPage;
        setVisibility(totalPage > 1 ? View.VISIBLE : View.GONE);
        if (sizeChanged) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(mTotalPage, 0);
        // Dots plus the gaps between them. At density 2 with 3 pages this is 3 × 12 + 2 × 16 =
        // 68px long and 12px thick, rounded up. A zero or negative count gives 0.
        int length = count == 0 ? 0 : (int) Math.ceil(count * mRadius * 2 + (count - 1) * mSpacing);
        int thickness = (int) Math.ceil(mRadius * 2);
        int width;
        int height;
        if (mOrientation == ORIENTATION_HORIZONTAL) {
            width = length + getPaddingLeft() + getPaddingRight();
            height = thickness + getPaddingTop() + getPaddingBottom();
        } else {
            width = thickness + getPaddingLeft() + getPaddingRight();
            height = length + getPaddingTop() + getPaddingBottom();
        }
        // resolveSize lets an exact or smaller parent spec override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTotalPage <= 0) {
            return;
        }
        // Distance from one dot's centre to the next.
        float step = mRadius * 2 + mSpacing;
        float length = mTotalPage * mRadius * 2 + (mTotalPage - 1) * mSpacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The row of dots is centred in the content area.
        float startX;
        float startY;
        if (mOrientation == ORIENTATION_HORIZONTAL) {
            // The radius is added because drawCircle takes a centre. For the 68px row in a 68px
            // content width with no padding this gives 6, so the centres fall at 6, 34 and 62 and
            // the last dot ends at 68.
            startX = getPaddingLeft() + (contentWidth - length) / 2f + mRadius;
            startY = getPaddingTop() + contentHeight / 2f;
        } else {
            startX = getPaddingLeft() + contentWidth / 2f;
            startY = getPaddingTop() + (contentHeight - length) / 2f + mRadius;
        }
        for (int i = 0; i < mTotalPage; i++) {
            mPaint.setColor(i == mCurrentPage ? COLOR_SELECTED : COLOR_NORMAL);
            if (mOrientation == ORIENTATION_HORIZONTAL) {
                canvas.drawCircle(startX + i * step, startY, mRadius, mPaint);
            } else {
                canvas.drawCircle(startX, startY + i * step, mRadius, mPaint);
            }
        }
    }
}
