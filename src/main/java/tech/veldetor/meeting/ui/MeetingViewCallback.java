/*
 * Lets a listener hear of video list or slider visibility changes and page switches.
 */
package tech.veldetor.meeting.ui;

import android.view.View;

/**
 * 会议管理的回调
 */
public interface MeetingViewCallback {

    void onVideoListVisibilityChange(View view, int visibility);

    void onVideoSliderVisibilityChanged(View view, int visibility);

    void onPageChanged(int pageIndex, int itemCount);
}
