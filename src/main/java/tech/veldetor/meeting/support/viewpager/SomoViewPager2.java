package tech.veldetor.meeting.support.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.support.recycle.SomoRecyclerView;

/**
 * Pager with the ViewPager2 API. Its only child (index 0) is a {@link SomoRecyclerView} with a
 * linear layout manager and a pager snap helper; every page fills the pager, so item views must
 * use MATCH_PARENT for both sides.
 * <p>
 * Callbacks follow ViewPager2: onPageSelected comes when a drag starts settling towards another
 * page, when setCurrentItem is called, and when the list is laid out while idle (e.g. after an
 * adapter is set, position 0 for an empty one); onPageScrolled reports the first visible page and
 * how far it is scrolled out; the scroll state goes DRAGGING / SETTLING / IDLE.
 */
public class SomoViewPager2 extends FrameLayout {

    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Default offscreen page limit: leave it to the layout manager.
     */
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private static final int NO_POSITION = RecyclerView.NO_POSITION;

    /**
     * A smooth scroll farther than this jumps close to the target first.
     */
    private static final int SMOOTH_SCROLL_JUMP_DISTANCE = 3;

    // Internal progress of a scroll, as opposed to the scroll state seen by callbacks.
    private static final int STATE_IDLE = 0;
    private static final int STATE_IN_PROGRESS_MANUAL_DRAG = 1;
    private static final int STATE_IN_PROGRESS_SMOOTH_SCROLL = 2;
    private static final int STATE_IN_PROGRESS_IMMEDIATE_SCROLL = 3;

    private SomoRecyclerView mRecyclerView;
    private PagerLayoutManager mLayoutManager;
    private PagerSnapHelper mPagerSnapHelper;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();

    private int mCurrentItem;
    private boolean mCurrentItemDirty;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;

    // Scroll event tracking.
    private int mAdapterState = STATE_IDLE;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mDragStartPosition = NO_POSITION;
    private int mTarget = NO_POSITION;
    private boolean mDispatchSelected;
    private boolean mScrollHappened;
    private int mValuePosition = NO_POSITION;
    private float mValueOffset;
    private int mValueOffsetPx;

    private final RecyclerView.AdapterDataObserver mDataSetChangeObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataSetChanged();
        }
    };

    public SomoViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mRecyclerView = new SomoRecyclerView(context);
        mRecyclerView.setId(ViewCompat.generateViewId());
        mRecyclerView.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

        mLayoutManager = new PagerLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT
                        || lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    throw new IllegalStateException(
                            "Pages must fill the whole SomoViewPager2 (use match_parent)");
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        mRecyclerView.addOnScrollListener(new ScrollEventListener());

        mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);

        super.addView(mRecyclerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> current = mRecyclerView.getAdapter();
        if (current != null) {
            current.unregisterAdapterDataObserver(mDataSetChangeObserver);
        }
        mRecyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataSetChangeObserver);
        }
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    /**
     * @param orientation {@link #ORIENTATION_HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    /**
     * Number of pages kept laid out on each side of the visible one, or
     * {@link #OFFSCREEN_PAGE_LIMIT_DEFAULT}.
     */
    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = limit;
        mRecyclerView.requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the page, clamped to the adapter's range. Without an adapter or with an empty one
     * nothing happens.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(item, 0);
        item = Math.min(item, adapter.getItemCount() - 1);

        if (item == mCurrentItem && mScrollState == SCROLL_STATE_IDLE) {
            return;
        }
        if (item == mCurrentItem && smoothScroll) {
            return;
        }

        float previousItem = mCurrentItem;
        mCurrentItem = item;

        if (mAdapterState != STATE_IDLE) {
            // A scroll is under way: continue from where it is now.
            updateScrollEventValues();
            previousItem = mValuePosition + mValueOffset;
        }
        notifyProgrammaticScroll(item, smoothScroll);

        if (!smoothScroll) {
            mRecyclerView.scrollToPosition(item);
            return;
        }
        // A long smooth scroll first jumps close to the target, then scrolls the rest.
        if (Math.abs(item - previousItem) > SMOOTH_SCROLL_JUMP_DISTANCE) {
            mRecyclerView.scrollToPosition(item > previousItem
                    ? item - SMOOTH_SCROLL_JUMP_DISTANCE : item + SMOOTH_SCROLL_JUMP_DISTANCE);
            final int target = item;
            mRecyclerView.post(() -> mRecyclerView.smoothScrollToPosition(target));
        } else {
            mRecyclerView.smoothScrollToPosition(item);
        }
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mRecyclerView.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mRecyclerView.canScrollVertically(direction);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mCurrentItemDirty) {
            updateCurrentItem();
        }
    }

    private void onDataSetChanged() {
        // Checked at the next layout, when the list shows the new data.
        mCurrentItemDirty = true;
    }

    /**
     * The page the snap helper shows becomes the current item; run after a data change and when
     * scrolling stops.
     */
    private void updateCurrentItem() {
        View snapView = mPagerSnapHelper.findSnapView(mLayoutManager);
        if (snapView == null) {
            return;
        }
        int snapPosition = mLayoutManager.getPosition(snapView);
        if (snapPosition != mCurrentItem && mScrollState == SCROLL_STATE_IDLE) {
            dispatchSelected(snapPosition);
        }
        mCurrentItemDirty = false;
    }

    // ---------------------------------------------------------------- scroll events

    private void notifyProgrammaticScroll(int target, boolean smooth) {
        mAdapterState = smooth ? STATE_IN_PROGRESS_SMOOTH_SCROLL : STATE_IN_PROGRESS_IMMEDIATE_SCROLL;
        boolean hasNewTarget = mTarget != target;
        mTarget = target;
        mDispatchSelected = false;
        dispatchStateChanged(SCROLL_STATE_SETTLING);
        if (hasNewTarget) {
            dispatchSelected(target);
        }
    }

    private class ScrollEventListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // A drag starts (also when the user grabs a page that is still settling).
            if ((mAdapterState != STATE_IN_PROGRESS_MANUAL_DRAG || mScrollState != SCROLL_STATE_DRAGGING)
                    && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mAdapterState = STATE_IN_PROGRESS_MANUAL_DRAG;
                if (mTarget != NO_POSITION) {
                    // Grabbed while settling: start from the page it was heading to.
                    mDragStartPosition = mTarget;
                    mTarget = NO_POSITION;
                } else if (mDragStartPosition == NO_POSITION) {
                    mDragStartPosition = mLayoutManager.findFirstVisibleItemPosition();
                }
                dispatchStateChanged(SCROLL_STATE_DRAGGING);
                return;
            }

            // The drag is released and the list flings or snaps.
            if (mAdapterState == STATE_IN_PROGRESS_MANUAL_DRAG && newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (mScrollHappened) {
                    dispatchStateChanged(SCROLL_STATE_SETTLING);
                    // The target page is known at the next scroll event.
                    mDispatchSelected = true;
                }
                return;
            }

            // The drag is released without settling.
            if (mAdapterState == STATE_IN_PROGRESS_MANUAL_DRAG && newState == RecyclerView.SCROLL_STATE_IDLE) {
                boolean dispatchIdle = false;
                updateScrollEventValues();
                if (!mScrollHappened) {
                    if (mValuePosition != NO_POSITION) {
                        dispatchScrolled(mValuePosition, 0f, 0);
                    }
                    dispatchIdle = true;
                } else if (mValueOffsetPx == 0) {
                    dispatchIdle = true;
                    if (mDragStartPosition != mValuePosition) {
                        dispatchSelected(mValuePosition);
                    }
                }
                if (dispatchIdle) {
                    dispatchStateChanged(SCROLL_STATE_IDLE);
                    resetState();
                }
                return;
            }

            // A smooth scroll that ends without moving (target already in place).
            if (mAdapterState == STATE_IN_PROGRESS_SMOOTH_SCROLL && newState == RecyclerView.SCROLL_STATE_IDLE
                    && !mScrollHappened) {
                updateScrollEventValues();
                if (mValuePosition != NO_POSITION) {
                    dispatchScrolled(mValuePosition, 0f, 0);
                }
                dispatchStateChanged(SCROLL_STATE_IDLE);
                resetState();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            mScrollHappened = true;
            updateScrollEventValues();

            if (mDispatchSelected) {
                // The drag has started settling: the target is the next page when moving forward.
                mDispatchSelected = false;
                boolean scrollingForward = dy > 0 || (dy == 0 && (dx < 0) == isRtl());
                mTarget = scrollingForward && mValueOffsetPx != 0 ? mValuePosition + 1 : mValuePosition;
                if (mDragStartPosition != mTarget) {
                    dispatchSelected(mTarget);
                }
            } else if (mAdapterState == STATE_IDLE) {
                // Scrolled while idle: the list was laid out (e.g. after setAdapter).
                dispatchSelected(mValuePosition == NO_POSITION ? 0 : mValuePosition);
            }

            dispatchScrolled(mValuePosition == NO_POSITION ? 0 : mValuePosition, mValueOffset, mValueOffsetPx);

            // setCurrentItem(x, false) gives no IDLE state from the list, so idle is found here:
            // the target is reached and nobody is dragging.
            if ((mValuePosition == mTarget || mTarget == NO_POSITION) && mValueOffsetPx == 0
                    && mScrollState != SCROLL_STATE_DRAGGING) {
                dispatchStateChanged(SCROLL_STATE_IDLE);
                resetState();
            }
        }
    }

    private void resetState() {
        mAdapterState = STATE_IDLE;
        mValuePosition = NO_POSITION;
        mValueOffset = 0f;
        mValueOffsetPx = 0;
        mDragStartPosition = NO_POSITION;
        mTarget = NO_POSITION;
        mDispatchSelected = false;
        mScrollHappened = false;
    }

    /**
     * Reads the first visible page and how many pixels of it are scrolled out.
     */
    private void updateScrollEventValues() {
        int position = mLayoutManager.findFirstVisibleItemPosition();
        mValuePosition = position;
        if (position == NO_POSITION) {
            mValueOffset = 0f;
            mValueOffsetPx = 0;
            return;
        }
        View firstVisibleView = mLayoutManager.findViewByPosition(position);
        if (firstVisibleView == null) {
            mValuePosition = NO_POSITION;
            mValueOffset = 0f;
            mValueOffsetPx = 0;
            return;
        }
        int leftMargin = 0;
        int rightMargin = 0;
        int topMargin = 0;
        int bottomMargin = 0;
        ViewGroup.LayoutParams params = firstVisibleView.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams margin = (MarginLayoutParams) params;
            leftMargin = margin.leftMargin;
            rightMargin = margin.rightMargin;
            topMargin = margin.topMargin;
            bottomMargin = margin.bottomMargin;
        }
        int start;
        int sizePx;
        if (mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL) {
            sizePx = firstVisibleView.getWidth() + leftMargin + rightMargin;
            if (!isRtl()) {
                start = firstVisibleView.getLeft() - leftMargin - mRecyclerView.getPaddingLeft();
            } else {
                start = (mRecyclerView.getWidth() - mRecyclerView.getPaddingRight())
                        - (firstVisibleView.getRight() + rightMargin);
            }
        } else {
            sizePx = firstVisibleView.getHeight() + topMargin + bottomMargin;
            start = firstVisibleView.getTop() - topMargin - mRecyclerView.getPaddingTop();
        }
        mValueOffsetPx = -start;
        mValueOffset = sizePx == 0 ? 0f : (float) mValueOffsetPx / sizePx;
    }

    private boolean isRtl() {
        return mLayoutManager.getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    private void dispatchStateChanged(int state) {
        // An immediate jump shows no scroll states, only selected and scrolled.
        if (mAdapterState == STATE_IN_PROGRESS_IMMEDIATE_SCROLL && mScrollState == SCROLL_STATE_IDLE) {
            return;
        }
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (state == SCROLL_STATE_IDLE) {
            // The settled page is the current one.
            updateCurrentItem();
        }
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelected(int target) {
        mCurrentItem = target;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(target);
        }
    }

    private void dispatchScrolled(int position, float offset, int offsetPx) {
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrolled(position, offset, offsetPx);
        }
    }

    /**
     * Lays out the offscreen page limit's worth of pages on each side of the visible one.
     */
    private class PagerLayoutManager extends LinearLayoutManager {

        PagerLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }

        @Override
        protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
            int pageLimit = mOffscreenPageLimit;
            if (pageLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                return;
            }
            int offscreenSpace = getPageSize() * pageLimit;
            extraLayoutSpace[0] = offscreenSpace;
            extraLayoutSpace[1] = offscreenSpace;
        }

        private int getPageSize() {
            return getOrientation() == RecyclerView.HORIZONTAL
                    ? mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight()
                    : mRecyclerView.getHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom();
        }
    }

    /**
     * Page change events. Override only what is needed.
     */
    public abstract static class OnPageChangeCallback {
        /**
         * @param position             the first visible page
         * @param positionOffset       how far it is scrolled out, 0 to 1
         * @param positionOffsetPixels the same in pixels
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        /**
         * @param state {@link #SCROLL_STATE_IDLE}, {@link #SCROLL_STATE_DRAGGING} or
         *              {@link #SCROLL_STATE_SETTLING}
         */
        public void onPageScrollStateChanged(int state) {
        }
    }
}
