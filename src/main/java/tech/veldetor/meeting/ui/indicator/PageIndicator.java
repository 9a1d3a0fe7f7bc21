/*
 * Shows a "current / total" page label for a SomoViewPager2, with optional previous and next
 * arrows drawn as compound drawables. bindViewPager2 registers a callback. Its onPageSelected
 * reads the adapter's item count and calls updateCurrentPage, and the callback is unregistered on
 * detach and registered again on attach. updateCurrentPage keeps the last page and total, so the
 * threshold, arrow, orientation and enabled setters can redraw with the same values. The view is
 * GONE while the total is below the threshold or the view is disabled.
 */
package tech.veldetor.meeting.ui.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.support.viewpager.SomoViewPager2;
import tech.veldetor.meeting.ui.R;

public class PageIndicator extends AppCompatTextView implements MeetingIndicator{

    private SomoViewPager2 mViewPager2;

    private PageChangeCallback mPageChangeCallback;

    private int mArrowOrientation = ORIENTATION_HORIZONTAL;  // 箭头方向
    private boolean mShowArrow = true; // 显示箭头
    private int mCurrentPage;
    private int mTotalPage;
    private int mShowThreshold = 2; // 格式：1/1 总页数不小于mShowThreshold时显示该view

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    public PageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        // Only arrowOrientation is read from XML, defaulting to horizontal; no default style
        // resource is passed.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator, defStyleAttr, 0);
        mArrowOrientation = ta.getInt(R.styleable.PageIndicator_arrowOrientation, ORIENTATION_HORIZONTAL);
        ta.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach; removing first keeps a single registration.
        if (mViewPager2 != null) {
            mViewPager2.unregisterOnPageChangeCallback(mPageChangeCallback);
            mViewPager2.registerOnPageChangeCallback(mPageChangeCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewPager2 != null) {
            mViewPager2.unregisterOnPageChangeCallback(mPageChangeCallback);
        }

        super.onDetachedFromWindow();
    }

    public void setShowThreshold(int showThreshold) {
        mShowThreshold = showThreshold;
        // Redraws at once with the stored page and total, so the new threshold takes effect
        // without a page change.
        updateCurrentPage(mCurrentPage, mTotalPage);
    }

    public void setShowArrow(boolean shoArrow) {
        mShowArrow = shoArrow;
        updateCurrentPage(mCurrentPage, mTotalPage);
    }

    @Override
    public void bindViewPager2(SomoViewPager2 viewPager) {
        LogKit.i("viewPager2=%s", viewPager);

        mViewPager2 = viewPager;
        // Detach and attach act on the callback created by the most recent bind.
        mPageChangeCallback = new PageChangeCallback();
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    @Override
    public void updateCurrentPage(int currPage, int total) {
        // With the default threshold of 2, a single page hides the indicator and clears its text.
        if (total < mShowThreshold) {
            setText("");
            setVisibility(View.GONE);
        } else {
            // A disabled indicator keeps its text up to date but stays GONE.
            if (isEnabled()) {
                setVisibility(View.VISIBLE);
            }

            // Pages are zero-based here; currPage 0 with total 3 reads "1 / 3".
            String text = (currPage + 1) + " / " + total;
            setText(text);

            if (mShowArrow) {
                // The previous arrow is enabled when a page exists before the current one, the
                // next arrow when one exists after it. At index 2 of 3, the left arrow is enabled
                // and the right one disabled.
                setCompoundDrawablesWithIntrinsicBounds(getArrowPrevious(currPage > 0), 0,
                        getArrowNext(currPage < total - 1), 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // Stored even when hidden, so enabling the view or lowering the threshold later shows the
        // right page.
        mCurrentPage = currPage;
        mTotalPage = total;
    }

    private int getArrowPrevious(boolean enable) {
        int resId;
        if (enable) {
            // Any orientation other than horizontal gets the up and down icons.
            resId = mArrowOrientation == ORIENTATION_HORIZONTAL ? R.drawable.meeting_ic_page_left_enable : R.drawable.meeting_ic_page_up_enable;
        } else {
            resId = mArrowOrientation == ORIENTATION_HORIZONTAL ? R.drawable.meeting_ic_page_left_disable : R.drawable.meeting_ic_page_up_disable;
        }

        return resId;
    }

    private int getArrowNext(boolean enable) {
        int resId;
        if (enable) {
            resId = mArrowOrientation == ORIENTATION_HORIZONTAL ? R.drawable.meeting_ic_page_right_enable : R.drawable.meeting_ic_page_down_enable;
        } else {
            resId = mArrowOrientation == ORIENTATION_HORIZONTAL ? R.drawable.meeting_ic_page_right_disable : R.drawable.meeting_ic_page_down_disable;
        }

        return resId;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling always hides the view; enabling recomputes visibility through
        // updateCurrentPage.
        if (!enabled) {
            setVisibility(View.GONE);
        } else {
            updateCurrentPage(mCurrentPage, mTotalPage);
        }
    }

    private class PageChangeCallback extends SomoViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // Each adapter item counts as one page.
            int total = mViewPager2.getAdapter().getItemCount();
            updateCurrentPage(position, total);
        }
    }

    public int getArrowOrientation() {
        return mArrowOrientation;
    }

    public void setArrowOrientation(int orientation) {
        mArrowOrientation = orientation;
        // Redraws so the arrows switch between left/right and up/down icons at once.
        updateCurrentPage(mCurrentPage, mTotalPage);
    }
}
