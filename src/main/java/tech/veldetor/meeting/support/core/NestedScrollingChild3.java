package tech.veldetor.meeting.support.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;

/**
 * Extends NestedScrollingChild2 with a dispatchNestedScroll variant that also takes a consumed
 * array. Ancestors use it to report how much of the unconsumed distance they used: index 0 is x,
 * index 1 is y, and each entry is a running total across all ancestors.
 */
public interface NestedScrollingChild3 extends NestedScrollingChild2 {

    /**
     * Dispatch one or more events for the in-progress nested scroll.
     *
     * @param dxConsumed The amount of horizontal scroll distance
     *                   consumed by this scroller in pixels
     * @param dyConsumed The amount of vertical scroll distance
     *                   consumed by this scroller in pixels
     * @param dxUnconsumed The amount of horizontal scroll distance
     *                   offered but left unconsumed by this scroller in pixels
     * @param dyUnconsumed The amount of vertical scroll distance
     *                   offered but left unconsumed by this scroller in pixels
     * @param offsetInWindow Optional. If not null, on return this will contain
     *                       the offset of the view in window coordinates.
     * @param type         the type of input which cause this scroll event
     * @param consumed     The arrays will contain the amount of scroll used
     *                     by ancestors. Index 0 corresponds to the x axis.  Index 1 corresponds to the y
     *                     axis. The numbers in the array correspond to total custom consumed values. The
     *                     values record the total amount of consumed scroll.
     */
    void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, @Nullable int[] offsetInWindow,
                                        int type,
                                        @NonNull int[] consumed);
}
