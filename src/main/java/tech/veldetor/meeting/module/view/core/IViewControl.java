/*
 * Contract for arranging DisplayViews inside a window ViewGroup. It covers sorting the tiles,
 * moving a selection left, right, up or down, and placing one to six or more tiles. It also drives
 * main-window, view-pager, vertical-range, gesture-slide and option or member window layouts.
 */
package tech.veldetor.meeting.module.view.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public interface IViewControl {

    List<DisplayView> sortListDisplayView(List<DisplayView> mDisplayViewList);

    void controlLeft(List<DisplayView> displayViews, DisplayView selectdDisplayView);

    void controlRight(List<DisplayView> displayViews, DisplayView selectDisplayView);

    void controlUp(List<DisplayView> displayViews, DisplayView selectDisplayView);

    void controlDown(List<DisplayView> displayViews, DisplayView selectDisplayView);

    void setViewGroup(@NonNull ViewGroup windowLayout);

    /**
     * putOne and putTwo take tiles directly, while the three-to-six and more variants take a list
     * whose size the caller is expected to match.
     */
    void putOne(DisplayView displayView);

    void putTwo(DisplayView mainDisplayView, DisplayView optionDisplayView);

    void putThree(List<DisplayView> displayViewList);

    void putFour(List<DisplayView> displayViewList);

    void putFive(List<DisplayView> displayViewList);

    void putSix(List<DisplayView> displayViewList);

    void putMore(List<DisplayView> displayViewList);

    void putMainWindowLayout(DisplayView mainDisplayView, List<DisplayView> displayViews, boolean allowClearView);

    void putViewPagerLayout(ViewPager viewPager, List<DisplayView> displayViews, DisplayView slidingView, boolean leftSlide);

    /**
     * startIndex and endIndex bound the part of displayViews used for the vertical layout; the
     * same pair of bounds appears in the two window-change methods.
     */
    void putViewpagerVerticalLayout(List<DisplayView> displayViews, int startIndex, int endIndex);

    void putViewGestureSlideControl(ViewPager mViewPager, List<DisplayView> displayViewsSubList, DisplayView slidingView, int gestureDirection);

    void putOptionWindowChange(DisplayView skipView, List<DisplayView> skipViews, int verticalStartIndex, int verticalEndIndex);

    void putMemberWinodwChange(DisplayView displayView, List<DisplayView> displayViews, int verticalStartIndex, int verticalEndIndex);


}
