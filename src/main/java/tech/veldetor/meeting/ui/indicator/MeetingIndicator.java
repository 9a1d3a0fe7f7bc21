/*
 * Declares the contract for page indicators that attach to a SomoViewPager2 and display the
 * current page.
 */
package tech.veldetor.meeting.ui.indicator;

import tech.veldetor.meeting.support.viewpager.SomoViewPager2;

public interface MeetingIndicator {
    void bindViewPager2(SomoViewPager2 viewPager2);

    void updateCurrentPage(int currentPage, int totalPage);
}
