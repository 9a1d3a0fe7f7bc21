/*
 * Hosts the big-screen DisplayView and resizes itself through its ConstraintLayout params to match
 * that view's video ratio. Adding a DisplayView registers this container as an observer of the
 * user's LiveMeetingUserInfo, turns gestures on only for shared or cast content, and resets the
 * gesture controller. Removing it undoes this, and an empty container falls back to the 16:9
 * ratio. A "size" change becomes a ratio passed to updateAspect, which also runs again on meeting
 * mode change, on regaining window focus and on configuration change. detachDisplayView and
 * attachDisplayView take the view out and put it back through the detach and attach calls instead
 * of remove and add, guarded by one flag.
 */
package tech.veldetor.meeting.ui.bigscreen;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.model.DataObservable;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.VideoSize;
import tech.veldetor.meeting.ui.DisplayView;
import tech.veldetor.meeting.ui.DisplayViewContainer;

/**
 * 大屏容器, 按视频宽高比例调整自身布局
 */
public class BigScreenContainer extends DisplayViewContainer implements DataObservable.Observer<LiveMeetingUserInfo> {
    private static final String TAG = "BigScreenContainer";
    private static final float DEFAULT_ASPECT_LAND = 16 / 9f; // 默认宽高比例
    private static final float DEFAULT_ASPECT_PORTRAIT = 9 / 16f; // 默认宽高比例
    // 大屏宽高比例
    private float mAspect = DEFAULT_ASPECT_LAND;
    // 当前样式
    @MeetingMode
    private int mMeetingMode;
    // 刘海屏
    private int mNotchViewHeight;
    /**
     * True between detachDisplayView and the next attachDisplayView. It blocks a second detach and
     * selects the reattach path.
     */
    private boolean isDetachParent = false;

    public BigScreenContainer(Context context) {
        super(context, null);
    }

    public BigScreenContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeetingMode(@MeetingMode int meetingMode) {
        mMeetingMode = meetingMode;
        // updateAspect casts getLayoutParams to ConstraintLayout.LayoutParams. This container must
        // therefore already sit in a ConstraintLayout, with its params set, before any call that
        // reaches it.
        updateAspect(mAspect);
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        onViewInit(view);
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        onViewUnInit(view);
    }

    private void onViewInit(View view) {
        // 重置 DisplayView 的层级(Z值)
        ViewCompat.setZ(view, 0);
        ViewCompat.setTranslationZ(view, 0);
        if (view instanceof DisplayView) {
            DisplayView displayView = (DisplayView) view;
            // 大屏始终显示名字
            displayView.setShowName(true);
            // The cast requires every DisplayView placed here to carry a LiveMeetingUserInfo.
            LiveMeetingUserInfo data = (LiveMeetingUserInfo) displayView.getUserInfo();
            LogKit.i(data);
            // This registration is paired with unregisterObserver in onViewUnInit.
            data.registerObserver(this);
            if (data.isShareOrCast()) {
                LogKit.i("enable gesture");
                getController().getSettings().enableGestures();
            } else {
                LogKit.i("disable gesture");
                // Gestures are switched off only when they are on.
                if (getController().getSettings().isGesturesEnabled()) {
                    getController().getSettings().disableGestures();
                }
            }
            getController().resetState();
        }
    }

    private void onViewUnInit(View view) {
        if (view instanceof DisplayView) {
            LiveMeetingUserInfo data = (LiveMeetingUserInfo) ((DisplayView) view).getUserInfo();
            LogKit.i(data);
            data.unregisterObserver(this);
            getController().resetState();
        }
        // This runs after the child has left, so a count of 0 means the last one is gone. A detach
        // of the only child also reaches this path.
        if (getChildCount() == 0) {
            if (getController().getSettings().isGesturesEnabled()) {
                getController().getSettings().disableGestures();
            }
            // 没有子视图时重置比例
            mAspect = DEFAULT_ASPECT_LAND;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            updateAspect(mAspect);
        }
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateAspect(mAspect);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化后在下一帧重置手势状态
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                getController().resetState();
            }
        });
    }

    @Override
    public void onDataChanged(LiveMeetingUserInfo data, String key, Object value) {
        if ("size".equals(key)) {
            // size change
            VideoSize size = (VideoSize) value;
            LogKit.i("uid=%d, flag=%d, size=%s", data.getUserId(), data.getJoinFlag(), size);
            // Example: a 1280x720 size gives 1.778. A null size gives 9/16 = 0.5625 when the
            // device type is 1, and 16/9 otherwise.
            float aspectRatio = 0;
            if (size == null) {
                if (data.getDeviceType() == 1) {
                    aspectRatio = DEFAULT_ASPECT_PORTRAIT;
                } else {
                    aspectRatio = DEFAULT_ASPECT_LAND;
                }
            } else {
                aspectRatio = size.getWidth() / (float) size.getHeight();
            }
            updateAspect(aspectRatio);
        }
    }

    /**
     * 按视频宽高比例和屏幕方向更新布局参数
     */
    private void updateAspect(float aspect) {
        LogKit.i("Aspect=%f; isLandscape=%b", aspect, isLandscape());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        // 比例大于1（非横屏要修正高度）
        if (aspect > 1 && !isLandscape() && mMeetingMode != 2) {
            layoutParams.height = 0;
            layoutParams.dimensionRatio = aspect + "";
            // 重置为: 上面顶头
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            // 正常比例
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            layoutParams.dimensionRatio = null;
            // 重置为: 上下填充
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // Setting the params back applies them and triggers a new layout.
        setLayoutParams(layoutParams);
        // 刘海屏适配
        if (mNotchViewHeight > 0) {
            // 横屏时在左边留出刘海高度
            setPadding(isLandscape() ? mNotchViewHeight : 0, 0, 0, 0);
        }
        // The ratio is saved after it is applied, so later reruns reuse it.
        mAspect = aspect;
    }

    private boolean isLandscape() {
        // On TV the orientation comes from the resource configuration. Elsewhere ScreenKit
        // decides.
        if (AppConfig.isTV()) {
            int orientation = getResources().getConfiguration().orientation;
            return orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return ScreenKit.isLandscape(getContext());
    }

    /**
     * 大屏有刘海屏幕使用到
     */
    public void setNotchViewHeight(int notchViewHeight) {
        mNotchViewHeight = notchViewHeight;
    }

    /**
     * 将大画面从当前容器临时分离
     */
    public void detachDisplayView(DisplayView displayView) {
        if (displayView != null) {
            if (isDetachParent) {
                return;
            }
            // Calling onViewUnInit here runs the same teardown a removal would: it unregisters the
            // observer and resets the gesture state.
            detachViewFromParent(displayView);
            onViewUnInit(displayView);
            invalidate();
            // The flag is set last, so any later detach returns early until an attach clears it.
            isDetachParent = true;
        }
    }

    /**
     * 将大画面重新挂到当前容器, 未分离过则直接添加
     */
    public void attachDisplayView(DisplayView displayView) {
        if (displayView != null) {
            if (isDetachParent) {
                LiveMeetingUserInfo data = (LiveMeetingUserInfo) displayView.getUserInfo();
                // Replays the user's current size before reattaching. A detach of the only child
                // may have reset the ratio to 16:9.
                onDataChanged(data, "size", data.getSize());
                // The view is put back at index 0 with match-parent FrameLayout params.
                attachViewToParent(displayView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                onViewInit(displayView);
            } else {
                // A view that was never detached takes the normal addView path, which goes through
                // onViewAdded.
                addView(displayView);
            }
            // The flag is cleared in both branches.
            isDetachParent = false;
        }
    }
}
