package tech.veldetor.meeting.support.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;

/**
 * Parent-side counterpart of NestedScrollingChild3. onNestedScroll gets the consumed array the
 * child passed. Any part of dxUnconsumed or dyUnconsumed used here is added to index 0 or 1, so
 * the entries stay totals for every ancestor.
 */
public interface NestedScrollingParent3 extends NestedScrollingParent2 {

    /**
     * React to a nested scroll in progress.
     * <p/>
     * <p>Both the amount consumed and the amount unconsumed by children are given in this call.
     * The implementation should account for both consumed and unconsumed scroll distance consumed
     * by its scrolling child (nested descendant).
     * </p>
     *
     * @param target       View that received the nested scroll events
     * @param dxConsumed   Horizontal scroll distance in pixels already consumed by target
     * @param dyConsumed   Vertical scroll distance in pixels already consumed by target
     * @param dxUnconsumed Horizontal scroll distance in pixels not consumed by target
     * @param dyUnconsumed Vertical scroll distance in pixels not consumed by target
     * @param type         the type of input which cause this scroll event
     * @param consumed The arrays will contain the amount of
     *                              scroll used
     *                              by ancestors. Index 0 corresponds to the x axis.  Index 1
     *                              corresponds
     *                              to the y axis. The numbers in the array correspond to total
     *                              nestedScrollingParent3 consumed values. The values record the total
     *                              amount of
     *                              consumed scroll.
     * @see NestedScrollingParent2
     */
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                                   int dxUnconsumed, int dyUnconsumed,
                                   int type, @NonNull int[] consumed);
}
