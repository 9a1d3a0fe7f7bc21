/*
 * Shows the local user's own video as an overlay cell while the meeting is in fast mode. After
 * inflation it creates one meeting listener, registers it with the shared MeetingListenerManager
 * while attached to a window, and removes it again on detach. Mode changes, and camera or speaker
 * changes of the local user, all lead to update. Update either adds a single DisplayView child and
 * makes the layout visible, or hides the layout and drops its children. Visibility changes are
 * passed on to the children as display hints.
 */
package tech.veldetor.meeting.ui.fastmode;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.listener.BaseMeetingListener;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.ui.DisplayView;
import tech.veldetor.meeting.ui.MeetingVideoView;

/**
 * 快速会议中可以显示本人视频
 */
public class SelfMeetingCellLayout extends FrameLayout {

    /**
     * Set in onFinishInflate, so it exists once the layout has been inflated from XML; attach and
     * detach register and remove this same instance.
     */
    private _MeetingListener mMeetingListener;

    public SelfMeetingCellLayout(@NonNull Context context) {
        super(context);
    }

    public SelfMeetingCellLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfMeetingCellLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SelfMeetingCellLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Elevation draws this cell above siblings with lower elevation, so the video overlays
        // them.
        ViewCompat.setElevation(this, 10f);
        mMeetingListener = new _MeetingListener();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        MeetingListenerManager.getInstance().addMeetingListener(mMeetingListener);
    }

    @Override
    protected void onDetachedFromWindow() {

        // Unregistering before super stops meeting events from reaching a view that is leaving the
        // window.
        MeetingListenerManager.getInstance().removeMeetingListener(mMeetingListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Forwards the new visibility to the children through onDisplayHint.
        dispatchDisplayHint(visibility);
    }

    /**
     * All four conditions must hold to show the video: fast mode, a known local user, an open
     * camera, and not being the speaker. If the local user becomes speaker while the camera is
     * open, the cell hides.
     */
    private void update(MeetingInfo meetingInfo) {
        MeetingUserInfo myUserInfo = meetingInfo.getMyUserInfo();
        if (meetingInfo.isFastMode() && myUserInfo != null && myUserInfo.isCameraOpen() && !myUserInfo.isSpeaker()) {
            showMyVideo(myUserInfo);
        } else {
            hideMyVideo();
        }
    }

    private void showMyVideo(MeetingUserInfo myUserInfo) {
        LogKit.i();
        // Only the first show builds a DisplayView, and later shows reuse it as it is. A new child
        // is created only after hideMyVideo has emptied the layout.
        if (getChildCount() == 0) {
            DisplayView v = new DisplayView(getContext(), myUserInfo);
            v.setShowName(false);
            v.getVideoView().setScaleMode(MeetingVideoView.ScaleMode.CENTER_CROP);
            v.setCellMode(true);

            // FrameLayout's default params are MATCH_PARENT in both directions, so the video fills
            // the cell.
            LayoutParams params = generateDefaultLayoutParams();
            addView(v, params);
        }
        setVisibility(VISIBLE);
    }

    private void hideMyVideo() {
        LogKit.i("count=%d", getChildCount());
        // Removing the children means the next show builds a new DisplayView from the user info
        // current at that time.
        setVisibility(GONE);
        removeAllViews();
    }

    private class _MeetingListener extends BaseMeetingListener {
        @Override
        public void onMeetingModeChanged(MeetingInfo meetingInfo, int oldMode, int newMode) {
            super.onMeetingModeChanged(meetingInfo, oldMode, newMode);

            update(meetingInfo);
        }

        @Override
        public void onUserCameraChanged(MeetingInfo meetingInfo, MeetingUserInfo mu, int status) {
            super.onUserCameraChanged(meetingInfo, mu, status);

            // Camera changes of other participants do not affect this cell.
            if (mu.isSelf()) {
                update(meetingInfo);
            }
        }

        @Override
        public void onSpeakerChanged(MeetingInfo meetingInfo, MeetingUserInfo mu, boolean isSpeaker) {
            super.onSpeakerChanged(meetingInfo, mu, isSpeaker);

            // Only the local user's speaker changes can switch the cell between shown and hidden.
            if (mu.isSelf()) {
                update(meetingInfo);
            }
        }
    }
}
