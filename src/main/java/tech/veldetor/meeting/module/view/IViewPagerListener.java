/*
 * Callbacks that a paged tile layout uses to hand one page's DisplayViews to its host for layout,
 * teardown, stream subscription and starting one user's video.
 */
package tech.veldetor.meeting.module.view;

import android.widget.RelativeLayout;

import java.util.List;

import tech.veldetor.meeting.module.view.core.DisplayView;

public interface IViewPagerListener {

    void putViewpagerItemLayout(List<DisplayView> displayViews, int page);

    void destroyViewPagerItemLayout(RelativeLayout layout, int page);

    void onViewPagerItemSubscribe(List<DisplayView> displayViews);

    void startPlayPrimaryItemVideo(int userId, List<DisplayView> displayViews);
}
