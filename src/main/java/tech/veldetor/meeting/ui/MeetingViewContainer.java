/*
 * Switches the meeting video area between its layouts (fast mode, audio mode, big video with a
 * video drawer, or a full video list) by reading the state of its child views and resizing and
 * showing or hiding them. Callers feed it the meeting info, the mode and video-count changes, and
 * child add, remove and layout events trigger relayouts automatically. Every path ends in
 * updateScreenLayout, which picks one layout routine from the mode, whether the big screen holds a
 * child, and the orientation. Window size (from onMeasure) and notch and status bar heights (from
 * the notch callback) are the shared state those routines size views from. setMeetingInfo and
 * setViewConfig must run before the first measure, since the layout pass and the portrait size
 * ratio dereference both.
 */
package tech.veldetor.meeting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.transition.TransitionManager;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.model.VideoSize;
import tech.veldetor.meeting.support.recycle.SomoRecyclerView;
import tech.veldetor.meeting.support.viewpager.SomoViewPager2;
import tech.veldetor.meeting.ui.bigscreen.BigScreenContainer;
import tech.veldetor.meeting.ui.bigscreen.BigScreenLayout;
import tech.veldetor.meeting.ui.indicator.PageIndicator;
import tech.veldetor.meeting.ui.widget.MeetingUserDisplayName;

import static tech.veldetor.meeting.kit.DensityKit.dip2px;

/**
 * 对视频布局的各种状态进行自动切换，用户只需要更新视频列表数据即可
 */
public class MeetingViewContainer extends FrameLayout implements OnNotchCallBack {

    /**
     * Supplies the video border used in the portrait share-size ratio and the list orientation
     * used when there is no big video; must be set before the first onMeasure.
     */
    MeetingViewConfig mViewConfig;

    // 是否启用动画效果，默认为否
    boolean mEnableAnimate = false;

    // 会议信息
    MeetingInfo mMeetingInfo;

    // 当前会议模式
    @MeetingMode
    int mMeetingMode;

    // 当前窗口宽度
    int mWindowWidth;

    // 当前窗口高度
    int mWindowHeight;

    // 当前视频数
    int mVideoCount;

    // 刘海屏的高度
    int mNotchViewHeight;

    // 状态栏的高度
    int mStatueBarHeight;

    /**
     * TV starts with the drawer open and other devices with it closed; REST is never assigned
     * here, and only updateWithBigVideo gives it its own meaning, deciding list visibility from
     * share and speaker state.
     */
    VideoDrawerState mVideoDrawerState = AppConfig.isTV() ? VideoDrawerState.OPEN : VideoDrawerState.CLOSE;

    TextView mTvNoneVideo;
    ViewGroup mNoneVideoLayout;
    MeetingUserDisplayName mNoneVideoDisplayName;
    TextView mVideoSlider;
    LinearLayout mVideoDrawer;
    View mVideoDrawerBackground;
    ViewGroup mVideoListWrapper;
    SomoViewPager2 mVideoListView;
    BigScreenLayout mBigScreenLayout;
    BigScreenContainer mBigScreenContainer;
    ViewGroup mFastModeLayout;
    ViewGroup mIndicatorWrapper;

    PageIndicator mIndicator;
    OnVisibilityChangeListener mVisibilityChangeListener;

    // 共享模式下视频区域相对窗口的尺寸比例
    float mVideoSizePercentInShareMode;

    /**
     * Drawer state for the big-video layouts: OPEN and CLOSE force the video list shown or hidden,
     * REST lets the meeting state decide.
     */
    enum VideoDrawerState {
        REST,
        OPEN,
        CLOSE
    }

    public MeetingViewContainer(Context context) {
        super(context);
    }

    public MeetingViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeetingViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MeetingViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Stored only; the next layout pass reads the share, speaker and admin users from it, so it
     * must be set before any relayout can run.
     */
    public void setMeetingInfo(MeetingInfo meetingInfo) {
        mMeetingInfo = meetingInfo;
    }

    /**
     * Relayouts at once without animation, since a mode change replaces the whole arrangement.
     */
    public void setMeetingMode(@MeetingMode int meetingMode) {
        mMeetingMode = meetingMode;
        updateScreenLayout(false);
    }

    /**
     * The slider text is refreshed first with the new count; the full relayout runs only when the
     * count crosses zero, e.g. 0 to 2 or 3 to 0, not 2 to 3.
     */
    public void onVideoCountChange(int videoCount) {
        // 根据视频数自动切换布局
        updateWithVideoCount(videoCount);
        int videoCountBefore = mVideoCount;
        mVideoCount = videoCount;
        // 当视频数由0变为非0，或由非0变为0时，加上动画效果
        if ((videoCountBefore == 0 && videoCount > 0) || (videoCountBefore > 0 && videoCount == 0)) {
            // Animated because the layout switches between the video and no-video arrangements
            // here.
            updateScreenLayout(true);
        }
    }

    /**
     * The flag is ignored: hasVideo re-reads the adapter's item count during the relayout.
     */
    public void onVideoListEmptyChange(boolean empty) {
        updateScreenLayout(false);
    }

    /**
     * Reporting false while the big screen is visible stops parents from treating this view as
     * horizontally scrollable, so page swipes go to the big-screen gesture handling instead.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mBigScreenContainer.getVisibility() == VISIBLE) {
            // 当大屏模式开启时，禁用全局的左右滑动
            return false;
        } else {
            // 在视频列表时，由列表决定能否滑动
            return mVideoListView.canScrollHorizontally(direction);
        }
    }

    /**
     * Forwards the display hint to the listener without calling super, so the listener alone
     * reacts to it.
     */
    @Override
    protected void onDisplayHint(int hint) {
        if (mVisibilityChangeListener != null) {
            mVisibilityChangeListener.onMeetingViewVisibilityChanged(this, hint);
        }
    }

    /**
     * Focus gain and loss map to resume and pause on the listener, which is called without a null
     * check, so it must be registered before the window gains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogKit.i("hasWindowFocus=%b", hasFocus);
        if (hasFocus) {
            mVisibilityChangeListener.onMeetingViewResume();
        } else {
            mVisibilityChangeListener.onMeetingViewPause();
        }
    }

    /**
     * Read by onMeasure and updateWithoutBigVideo.
     */
    public void setViewConfig(MeetingViewConfig viewConfig) {
        mViewConfig = viewConfig;
    }

    /**
     * One listener receives list, slider and whole-view visibility changes plus resume and pause.
     */
    public void setOnVideoListVisibilityChangeListener(OnVisibilityChangeListener visibilityChangeListener) {
        mVisibilityChangeListener = visibilityChangeListener;
    }

    /**
     * Callbacks for visibility changes of the list, the slider and this view, and for window focus
     * gain and loss.
     */
    public interface OnVisibilityChangeListener {

        void onVideoListVisibilityChanged(View contentView, int visibility);

        void onVideoSliderVisibilityChanged(View contentView, int visibility);

        void onMeetingViewVisibilityChanged(View contentView, int visibility);

        void onMeetingViewResume();

        void onMeetingViewPause();
    }

    /**
     * Binds the child views by id and installs the listeners that drive relayouts, then registers
     * this view for notch information.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mVideoSlider = findViewById(R.id.videoSlider);
        mVideoDrawer = findViewById(R.id.videoDrawer);
        mVideoDrawerBackground = findViewById(R.id.videoDrawerBackground);
        mIndicator = findViewById(R.id.indicator);
        mIndicatorWrapper = findViewById(R.id.indicatorWrapper);
        mVideoListWrapper = findViewById(R.id.videoListWrapper);
        mVideoListView = findViewById(R.id.videoListPager);
        mBigScreenLayout = findViewById(R.id.bigScreenLayout);
        mBigScreenContainer = findViewById(R.id.bigScreenContainer);
        mFastModeLayout = findViewById(R.id.fastModeLayout);
        mTvNoneVideo = findViewById(R.id.tvNoneVideo);
        mNoneVideoLayout = findViewById(R.id.noneVideoLayout);
        mNoneVideoDisplayName = findViewById(R.id.muNoneVideoDisplayName);

        // Indicator text size comes from a TV or non-TV dimension resource, given in pixels.
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(AppConfig.isTV() ? R.dimen.tv_video_indicator_text_size : R.dimen.video_indicator_text_size));

        // The slider toggles the drawer only while a big video is shown.
        mVideoSlider.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasBigVideo()) {
                    // Toggles from the list's actual visibility rather than the stored state, so
                    // from REST a visible list closes and a hidden one opens.
                    mVideoDrawerState = mVideoListWrapper.getVisibility() == VISIBLE ? VideoDrawerState.CLOSE : VideoDrawerState.OPEN;
                    updateScreenLayout(true);
                }
            }
        });

        // Swipes on the big screen open or close the drawer; the existing comment's fast mode is
        // mode value 2.
        mBigScreenLayout.setGestureListener(new BigScreenLayout.GestureListener() {
            @Override
            public void onGestureSlide(int action) {
                // 快速模式下不响应滑动
                if (!hasBigVideo() || mMeetingMode == 2) {
                    return;
                }
                // Actions 1 and 3 act only in landscape and actions 4 and 2 only in portrait; each
                // changes state and relayouts only when the state actually differs, so repeated
                // swipes don't trigger repeated animations.
                boolean landscape = isLandscape();
                switch (action) {
                    case 1:
                        if (landscape && mVideoDrawerState != VideoDrawerState.OPEN) {
                            mVideoDrawerState = VideoDrawerState.OPEN;
                            updateScreenLayout(true);
                        }
                        break;
                    case 3:
                        if (landscape && mVideoDrawerState != VideoDrawerState.CLOSE) {
                            mVideoDrawerState = VideoDrawerState.CLOSE;
                            updateScreenLayout(true);
                        }
                        break;
                    case 4:
                        if (!landscape && mVideoDrawerState != VideoDrawerState.OPEN) {
                            mVideoDrawerState = VideoDrawerState.OPEN;
                            updateScreenLayout(true);
                        }
                        break;
                    case 2:
                        if (!landscape && mVideoDrawerState != VideoDrawerState.CLOSE) {
                            mVideoDrawerState = VideoDrawerState.CLOSE;
                            updateScreenLayout(true);
                        }
                        break;
                    default:
                }
            }

        });
        // Adding or removing the big video switches between the big-video and list layouts.
        mBigScreenContainer.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Relayouts immediately: the added child is already counted by hasBigVideo.
                updateScreenLayout(true);
            }

            // Posted so the child count that hasBigVideo reads no longer includes the view being
            // removed.
            @Override
            public void onChildViewRemoved(View parent, View child) {
                // 将更新布局放到下一帧
                postOnAnimation(new Runnable() {
                    @Override
                    public void run() {
                        updateScreenLayout(true);
                    }
                });
            }
        });
        // Any change in the big screen's bounds re-runs the layout so dependent views follow it.
        mBigScreenContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // 大屏区域尺寸变化时重新布局
                    LogKit.i("height=%d", bottom - top);
                    updateScreenLayout(true);
                }
            }
        });

        // The pager's first child is cast to SomoRecyclerView; hasVideo relies on the same cast.
        SomoRecyclerView recyclerView = (SomoRecyclerView) (mVideoListView.getChildAt(0));
        // After the list's bounds change, the current page is scrolled back into place so a resize
        // doesn't leave the list mid-page.
        recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // 尺寸变化后滚动回当前页
                    ((SomoRecyclerView) v).scrollToPosition(mVideoListView.getCurrentItem());
                }
            }
        });

        // Only transitions between empty and non-empty list children trigger a relayout, posted to
        // the next animation frame and without animation.
        recyclerView.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // A count of 1 after an add means the first item view just appeared.
                if (((ViewGroup) parent).getChildCount() == 1) {
                    LogKit.i("update with video");
                    postOnAnimation(new Runnable() {
                        @Override
                        public void run() {
                            updateScreenLayout(false);
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // A count of 0 means the last item view has gone.
                if (((ViewGroup) parent).getChildCount() == 0) {
                    LogKit.i("update with none video");
                    postOnAnimation(new Runnable() {
                        @Override
                        public void run() {
                            updateScreenLayout(false);
                        }
                    });
                }
            }
        });

        // Registers this view as the notch callback; the context must be an Activity because of
        // the cast.
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate((Activity) getContext(), this);
    }

    /**
     * Logs the key name and keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogKit.i("keyCode=%s", KeyEvent.keyCodeToString(keyCode));
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Caches the window size from the measure specs and recomputes the share-mode ratio only when
     * the size changes, then relayouts.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes, not the measured size, so the values are the space the parent
        // offered.
        int newWindowWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newWindowHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (newWindowWidth != mWindowWidth || newWindowHeight != mWindowHeight) {
            mWindowWidth = newWindowWidth;
            mWindowHeight = newWindowHeight;
            // Example: a 2000x1000 landscape window gives 1000*0.35/2000 = 0.175, which
            // updateWithLandscapeBigVideo multiplies back by the width to get a 350 px drawer.
            if (isLandscape()) {
                // 横屏时按窗口高度的35%计算
                mVideoSizePercentInShareMode = newWindowHeight * 0.35F / newWindowWidth;
            } else {
                // Portrait ratio: the width minus two 10dp side margins and five borders, split
                // into four items, divided by the height; e.g. 1080x2000 at 3 px per dp with a
                // border of 2 gives (1080-30-30-10)/4 ≈ 252, so about 0.126 and a list about 252
                // px tall.
                mVideoSizePercentInShareMode = (float) ((newWindowWidth - dip2px(getContext(), 10.0F) - dip2px(getContext(), 10.0F) - mViewConfig.videoBorder * 5) / 4) / newWindowHeight;
            }
            // Relayouts on every size change, including rotation.
            updateScreenLayout(false);
        }
    }

    /**
     * True only when the list pager's recycler has an adapter with at least one item.
     */
    private boolean hasVideo() {
        SomoRecyclerView recyclerView = (SomoRecyclerView) (mVideoListView.getChildAt(0));
        return recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0;
    }

    /**
     * The big video is present exactly when the big-screen container has a child.
     */
    private boolean hasBigVideo() {
        return mBigScreenContainer.getChildCount() > 0;
    }

    /**
     * Decides whether the big video is wider than tall, which picks the portrait big-video layout
     * and the fast-mode screen height.
     */
    private boolean isBigVideoLandscape() {
        if (mBigScreenContainer.getChildCount() > 0) {
            View childScreen = mBigScreenContainer.getChildAt(0);
            if (childScreen instanceof DisplayView) {
                MeetingUserInfo userInfo = ((DisplayView) childScreen).getUserInfo();
                VideoSize videoSize = userInfo.getSize();
                // Sizes of zero or below count as unknown, the same as a missing size.
                if (videoSize == null || videoSize.getWidth() <= 0 || videoSize.getHeight() <= 0) {
                    // 不知道大屏视频尺寸时，按设备类型判断，设备类型为1时视为竖屏
                    return userInfo.getDeviceType() != 1;
                } else {
                    // 如果知道大屏视频尺寸，以视频宽高为基准
                    return videoSize.getWidth() > videoSize.getHeight();
                }
            }
        }
        // With no child, or a child that is not a DisplayView, the video is treated as landscape.
        return true;
    }

    /**
     * Sets the slider label for the given count: in landscape with the drawer open it is blank, in
     * landscape otherwise the label is stacked one character per line with the count last (count 3
     * gives three lines), and in portrait it is on one line.
     */
    private void updateWithVideoCount(int videoCount) {
        if (isLandscape()) {
            if (mVideoDrawerState == VideoDrawerState.OPEN) {
                mVideoSlider.setText("");
            } else {
                mVideoSlider.setText("视\n频\n" + videoCount);
            }
        } else {
            mVideoSlider.setText("视频  " + videoCount);
        }
    }

    /**
     * Single entry point for all layout changes; smoothUpdate chooses an animated transition when
     * animation is enabled.
     */
    private void updateScreenLayout(boolean smoothUpdate) {
        // Before the first measure the size is zero and nothing can be sized, so the pass is
        // skipped; onMeasure calls back here once the size is known.
        if (mWindowWidth == 0 || mWindowHeight == 0) {
            return;
        }

        // Animation is off by default; when on, an animated update records the changes that
        // follow, while an instant one ends any running transition first so it doesn't blend with
        // it.
        if (mEnableAnimate) {
            if (smoothUpdate) {
                TransitionManager.beginDelayedTransition(this);
            } else {
                TransitionManager.endTransitions(this);
            }
        }

        boolean landscape = isLandscape();
        // Snapshot of the drawer state so this whole pass uses one value.
        VideoDrawerState videoDrawerState = mVideoDrawerState;
        boolean hasVideo = hasVideo();
        boolean hasBigVideo = hasBigVideo();
        // Dereferences mMeetingInfo, so setMeetingInfo must have run before any layout pass.
        boolean hasShareUser = mMeetingInfo.getShareUser() != null;
        // The speaker only counts when nobody is sharing, so a share always takes precedence.
        boolean hasSpeakerUser = !hasShareUser && mMeetingInfo.getSpeakerUser() != null;
        boolean fastMode = mMeetingMode == 2;
        boolean audioMode = mMeetingMode == 1;
        boolean bigVideoLandscape = isBigVideoLandscape();
        LogKit.i("hasBigVideo=%b, bigVideoLandscape=%b, landscape=%b, hasVideo=%b, videoDrawerState=%s, fastMode=%b, audioMode=%b, videoSize=%f",
                hasBigVideo, bigVideoLandscape, landscape, hasVideo, videoDrawerState.toString(),
                fastMode, audioMode, mVideoSizePercentInShareMode);

        // Priority order: mode 2 first, then mode 1 (audio), then the big-video layouts, then the
        // plain list.
        if (fastMode) {
            if (hasBigVideo) {
                updateWithBigVideoInFastMode(bigVideoLandscape);
            } else {
                updateWithoutBigVideoInFastMode();
            }
        } else if (audioMode) {
            updateWithAudioMode();
        } else if (hasBigVideo) {
            // Visibility is settled first; the size routine that follows reads the list wrapper's
            // visibility to know whether the drawer is open.
            updateWithBigVideo(videoDrawerState, hasVideo, hasShareUser, hasSpeakerUser);
            if (landscape) {
                updateWithLandscapeBigVideo();
            } else {
                if (bigVideoLandscape) {
                    updateWithPortraitAndLandscapeBigVideo2();
                } else {
                    updateWithPortraitAndPortraitBigVideo();
                }
            }

            // The slider text is refreshed on the next frame, after this pass has set the list
            // visibility it depends on.
            postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    updateWithVideoCount(mVideoCount);
                }
            });
        } else {
            // Neither special mode nor big video: the video list takes the whole window.
            updateWithoutBigVideo(hasVideo);
        }
    }

    /**
     * Fast mode with a big video shows only the big screen; every drawer, list and indicator view
     * is hidden.
     */
    private void updateWithBigVideoInFastMode(boolean bigVideoLandscape) {
        mBigScreenLayout.setVisibility(VISIBLE);
        mBigScreenLayout.dispatchDisplayHint(VISIBLE);
        mFastModeLayout.setVisibility(GONE);
        mVideoDrawer.setVisibility(GONE);
        mIndicatorWrapper.setVisibility(GONE);
        setVideoSliderVisibility(GONE);
        setVideoListVisibility(GONE);

        // In portrait the big screen starts below the notch; in landscape it starts at the top.
        int marginTop = isLandscape() ? 0 : mNotchViewHeight;
        // A landscape video on a portrait device gets a 16:9 strip, e.g. width 1080 gives
        // 1080*9/16 = 607 px; otherwise it takes the full window height.
        int screenHeight = bigVideoLandscape && !isLandscape() ? (mWindowWidth * 9 / 16) : mWindowHeight;
        updateViewSize(mBigScreenLayout, mWindowWidth, screenHeight, Gravity.START | Gravity.CENTER_VERTICAL);
        updateViewMargins(mBigScreenLayout, 0, marginTop, 0, 0);
    }

    /**
     * Fast mode without a big video shows the fast-mode layout; the big screen is only made
     * invisible, so it keeps its place in the layout.
     */
    private void updateWithoutBigVideoInFastMode() {
        mBigScreenLayout.setVisibility(INVISIBLE);
        mBigScreenLayout.dispatchDisplayHint(INVISIBLE);
        mFastModeLayout.setVisibility(VISIBLE);
        mVideoDrawer.setVisibility(GONE);
        mIndicatorWrapper.setVisibility(GONE);
        setVideoSliderVisibility(GONE);
        setVideoListVisibility(GONE);
    }

    /**
     * Audio mode hides the big screen, fast-mode layout, drawer, indicator, slider and list; the
     * no-video views keep their current visibility.
     */
    private void updateWithAudioMode() {
        mBigScreenLayout.setVisibility(GONE);
        mBigScreenLayout.dispatchDisplayHint(GONE);
        mFastModeLayout.setVisibility(GONE);
        mVideoDrawer.setVisibility(GONE);
        mIndicatorWrapper.setVisibility(GONE);
        setVideoSliderVisibility(GONE);
        setVideoListVisibility(GONE);
    }

    /**
     * Fills the no-video name view with the meeting's admin user.
     */
    private void showAdminUserDisplayName() {
        MeetingUserInfo adminUser = mMeetingInfo.getAdminUser();
        mNoneVideoDisplayName.setUserInfo(adminUser);
    }

    /**
     * Sets visibility for the big-video layouts; sizes are left to the orientation-specific
     * routine called right after it.
     */
    private void updateWithBigVideo(VideoDrawerState videoDrawerState, boolean hasVideo, boolean hasShareUser, boolean hasSpeakerUser) {
        // On TV only the list is toggled (shown when the drawer is open and there are videos), the
        // slider is left alone and the drawer container stays hidden.
        if (AppConfig.isTV()) {
            setVideoListVisibility(videoDrawerState == VideoDrawerState.OPEN && hasVideo ? VISIBLE : GONE);
        } else {
            if (videoDrawerState == VideoDrawerState.OPEN) {
                setVideoListVisibility(VISIBLE);
                setVideoSliderVisibility(VISIBLE);
            } else if (videoDrawerState == VideoDrawerState.CLOSE) {
                setVideoListVisibility(GONE);
                setVideoSliderVisibility(GONE);
            } else {
                // REST
                if (hasShareUser) {
                    setVideoListVisibility(GONE);
                    setVideoSliderVisibility(GONE);
                } else {
                    // With a speaker but no list items there is nothing to show next to the
                    // speaker, so the list stays hidden.
                    if (hasSpeakerUser && !hasVideo) {
                        setVideoListVisibility(GONE);
                        setVideoSliderVisibility(GONE);
                    } else {
                        setVideoListVisibility(VISIBLE);
                        setVideoSliderVisibility(VISIBLE);
                    }
                }
            }
        }
        // 1 为纵向，0 为横向
        mVideoListView.setOrientation(isLandscape() ? 1 : 0);

        // The big screen is shown in every big-video case and receives the matching display hint.
        mBigScreenLayout.setVisibility(VISIBLE);
        mBigScreenLayout.dispatchDisplayHint(VISIBLE);
        mFastModeLayout.setVisibility(GONE);
        mVideoDrawer.setVisibility(AppConfig.isTV() ? GONE : VISIBLE);
        // 在用户大屏视频模式下，隐藏无用的PageIndicator
        mIndicator.setShowThreshold(1);
        // Computed after the list visibility above, so the indicator appears only beside a
        // visible, non-empty list.
        mIndicatorWrapper.setVisibility(mVideoListWrapper.getVisibility() == VISIBLE && hasVideo ? VISIBLE : GONE);

        // The inline no-video text replaces an empty list in this layout, while the full no-video
        // layout stays hidden.
        mTvNoneVideo.setVisibility(hasVideo ? GONE : VISIBLE);
        mNoneVideoLayout.setVisibility(GONE);
    }

    /**
     * Landscape big video: the big screen fills the left side and the drawer sits on the right,
     * with the slider as a handle at its left edge.
     */
    private void updateWithLandscapeBigVideo() {
        boolean videoDrawerOpened = mVideoListWrapper.getVisibility() == VISIBLE;
        // Open or closed is read from the visibility that updateWithBigVideo has just set.
        int videoDrawerWidth = videoDrawerOpened ? (int) (mWindowWidth * mVideoSizePercentInShareMode) : 0;
        // Each list item is 16:9 in the drawer width; with a 350 px drawer it is 350/(16/9) = 196
        // px after truncation.
        int videoDrawerItemHeight = (int) (videoDrawerWidth / (16.0f / 9.0f));
        int bigScreenWidth = mWindowWidth - videoDrawerWidth;
        int bigScreenHeight = mWindowHeight;
        // Fixed slider handle size in landscape: 24dp by 64dp.
        int videoSliderDrawerWidth = dip2px(getContext(), 24.0F);
        int videoSliderDrawerHeight = dip2px(getContext(), 64.0F);
        int indicatorHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int indicatorMarginBottom = getResources().getDimensionPixelSize(AppConfig.isTV() ? R.dimen.tv_video_indicator_margin_bottom : R.dimen.video_indicator_margin_bottom);

        updateViewSize(mBigScreenLayout, bigScreenWidth, bigScreenHeight, Gravity.START | Gravity.FILL_VERTICAL);
        updateViewMargins(mBigScreenLayout, 0, 0, 0, 0);
        updateViewSize(mVideoSlider, videoSliderDrawerWidth, videoSliderDrawerHeight);
        updateViewMargins(mVideoSlider, 0, 0, 0, 0);
        updateViewMargins(mVideoDrawer, 0, 0, 0, 0);
        // The drawer background gets zero width in this layout.
        updateViewSize(mVideoDrawerBackground, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoSlider.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mVideoSlider.setPadding(0, 0, 0, 0);

        // Open: the drawer is handle plus list width and the indicator is placed under the list;
        // closed: the drawer shrinks to the handle width.
        if (videoDrawerOpened) {
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider_horizontal_opened);
            updateViewSize(mVideoDrawer, videoSliderDrawerWidth + videoDrawerWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.FILL_VERTICAL);
            updateViewSize(mIndicatorWrapper, videoDrawerWidth, indicatorHeight, Gravity.END | Gravity.BOTTOM);
            updateViewMargins(mIndicatorWrapper, 0, 0, 0, indicatorMarginBottom);
        } else {
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider_horizontal_closed);
            updateViewSize(mVideoDrawer, videoSliderDrawerWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.FILL_VERTICAL);
        }

        // Gravity END keeps the list flush against the right edge next to the handle.
        updateViewSize(mVideoListWrapper, videoDrawerWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        int videoListPagerHeight = videoDrawerItemHeight * 4;
        // Four items are stacked and centred vertically: with 196 px items the list is 784 px,
        // leaving (1000-784)/2 = 108 px above and below in a 1000 px window.
        updateViewMargins(mVideoListWrapper, 0, (mWindowHeight - videoListPagerHeight) / 2, 0, (mWindowHeight - videoListPagerHeight) / 2);
        mVideoListWrapper.setPadding(0, 0, 0, 0);

        // Landscape uses 1 for the indicator arrows and list orientation; portrait layouts use 0.
        mIndicator.setArrowOrientation(1);

        mVideoDrawer.setOrientation(LinearLayout.HORIZONTAL);
        mVideoListView.setOrientation(1);
    }

    /**
     * Portrait with a portrait big video: the drawer sits at the top under the status area with
     * the slider above the list, and the big screen fills the rest below.
     */
    private void updateWithPortraitAndPortraitBigVideo() {
        boolean videoDrawerOpened = mVideoListWrapper.getVisibility() == VISIBLE;
        // Top offset is 16dp plus the notch; only when no notch was reported is the status bar
        // height added instead.
        int statueBarHeight = dip2px(getContext(), 16.0F) + mNotchViewHeight;
        if (mNotchViewHeight == 0) {
            statueBarHeight = statueBarHeight + mStatueBarHeight;
        }
        int videoDrawerMarginLeft = dip2px(getContext(), 10.0F);
        int videoDrawerMarginRight = dip2px(getContext(), 10.0F);
        int videoDrawerMarginTop = dip2px(getContext(), 6.0F);
        int videoDrawerMarginBottom = dip2px(getContext(), 6.0F);
        // The list height equals the window height times the share ratio when open, so with the
        // earlier example about 252 px; closed it is 0.
        int bigScreenHeight = videoDrawerOpened ? (int) (mWindowHeight * mVideoSizePercentInShareMode) : 0;
        int videoSliderDrawerHeight = dip2px(getContext(), 28.0F);

        // Here the drawer background is zero height.
        updateViewSize(mVideoDrawerBackground, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        if (videoDrawerOpened) {
            // Open drawer height stacks slider, top gap, list and bottom gap.
            int videoDrawerHeight = videoSliderDrawerHeight + videoDrawerMarginTop + bigScreenHeight + videoDrawerMarginBottom;
            int videoListGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // Example at 3 px per dp with a 72 px status bar and no notch: 48+72 = 120 top, plus
            // 84 slider and 18 gap gives a list top of 222.
            int videoListTop = statueBarHeight + videoSliderDrawerHeight + videoDrawerMarginBottom;
            int videoIndicatorTop = videoListTop + bigScreenHeight;
            int screenTop = videoIndicatorTop + videoDrawerMarginTop;
            // Continuing: 222+252 = 474 for the indicator, plus an 18 px gap gives a screen top of
            // 492, so the big screen is 2000-492 = 1508 px tall.
            int screenHeight = mWindowHeight - screenTop;

            updateViewSize(mBigScreenLayout, mWindowWidth, screenHeight, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            updateViewMargins(mBigScreenLayout, 0, screenTop, 0, 0);
            updateViewSize(mVideoDrawer, mWindowWidth, videoDrawerHeight, videoListGravity);
            updateViewMargins(mVideoDrawer, 0, statueBarHeight, 0, 0);
            updateViewSize(mVideoSlider, ViewGroup.LayoutParams.WRAP_CONTENT, videoSliderDrawerHeight);
            updateViewMargins(mVideoSlider, videoDrawerMarginLeft, 0, 0, 0);
            mVideoSlider.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meeting_ic_share_arrow_up, 0, 0, 0);
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider);
            updateViewSize(mVideoListWrapper, mWindowWidth - videoDrawerMarginLeft - videoDrawerMarginRight, bigScreenHeight, videoListGravity);
            updateViewMargins(mVideoListWrapper, 0, videoListTop, 0, 0);
            mVideoListWrapper.setPadding(0, 0, 0, 0);
            updateViewSize(mIndicatorWrapper, mWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            // The indicator is raised 20dp so it overlaps the bottom of the list.
            updateViewMargins(mIndicatorWrapper, 0, videoIndicatorTop - dip2px(getContext(), 20.0F), 0, 0);
        } else {
            // Closed: the drawer is just the slider row and the big screen starts directly under
            // it, while the list wrapper is sized to 0 by 0.
            int videoDrawerHeight = videoSliderDrawerHeight;
            int videoListGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            int videoIndicatorTop = statueBarHeight + videoDrawerHeight;
            int screenTop = videoIndicatorTop;
            int screenHeight = mWindowHeight - screenTop;

            // Uses FILL gravity, unlike the open case's top-centred placement.
            updateViewSize(mBigScreenLayout, mWindowWidth, screenHeight, Gravity.FILL);
            updateViewMargins(mBigScreenLayout, 0, screenTop, 0, 0);
            updateViewSize(mVideoDrawer, mWindowWidth, videoDrawerHeight, videoListGravity);
            updateViewMargins(mVideoDrawer, 0, statueBarHeight, 0, 0);
            updateViewSize(mVideoSlider, ViewGroup.LayoutParams.WRAP_CONTENT, videoSliderDrawerHeight);
            updateViewMargins(mVideoSlider, videoDrawerMarginLeft, 0, 0, 0);
            mVideoSlider.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meeting_ic_share_arrow_down, 0, 0, 0);
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider);
            updateViewSize(mVideoListWrapper, 0, 0, videoListGravity);
            updateViewMargins(mVideoListWrapper, 0, 0, 0, 0);
            mVideoListWrapper.setPadding(0, 0, 0, 0);
        }
        // Portrait arrows and list orientation use 0.
        mIndicator.setArrowOrientation(0);

        mVideoDrawer.setOrientation(LinearLayout.VERTICAL);
        mVideoListView.setOrientation(0);
    }

    /**
     * Portrait device with a landscape big video; it sizes and places every view the same way as
     * updateWithPortraitAndPortraitBigVideo.
     */
    private void updateWithPortraitAndLandscapeBigVideo2() {
        boolean videoDrawerOpened = mVideoListWrapper.getVisibility() == VISIBLE;
        int statueBarHeight = dip2px(getContext(), 16.0F) + mNotchViewHeight;
        if (mNotchViewHeight == 0) {
            statueBarHeight = statueBarHeight + mStatueBarHeight;
        }
        int videoDrawerMarginLeft = dip2px(getContext(), 10.0F);
        int videoDrawerMarginRight = dip2px(getContext(), 10.0F);
        int videoDrawerMarginTop = dip2px(getContext(), 6.0F);
        int videoDrawerMarginBottom = dip2px(getContext(), 6.0F);
        int bigScreenHeight = videoDrawerOpened ? (int) (mWindowHeight * mVideoSizePercentInShareMode) : 0;
        int videoSliderDrawerHeight = dip2px(getContext(), 28.0F);

        updateViewSize(mVideoDrawerBackground, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        if (videoDrawerOpened) {
            int videoDrawerHeight = videoSliderDrawerHeight + videoDrawerMarginTop + bigScreenHeight + videoDrawerMarginBottom;
            int videoListGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            int videoListTop = statueBarHeight + videoSliderDrawerHeight + videoDrawerMarginBottom;
            int videoIndicatorTop = videoListTop + bigScreenHeight;
            int screenTop = videoIndicatorTop + videoDrawerMarginTop;
            int screenHeight = mWindowHeight - screenTop;

            updateViewSize(mBigScreenLayout, mWindowWidth, screenHeight, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            updateViewMargins(mBigScreenLayout, 0, screenTop, 0, 0);
            updateViewSize(mVideoDrawer, mWindowWidth, videoDrawerHeight, videoListGravity);
            updateViewMargins(mVideoDrawer, 0, statueBarHeight, 0, 0);
            updateViewSize(mVideoSlider, ViewGroup.LayoutParams.WRAP_CONTENT, videoSliderDrawerHeight);
            updateViewMargins(mVideoSlider, videoDrawerMarginLeft, 0, 0, 0);
            mVideoSlider.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meeting_ic_share_arrow_up, 0, 0, 0);
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider);
            updateViewSize(mVideoListWrapper, mWindowWidth - videoDrawerMarginLeft - videoDrawerMarginRight, bigScreenHeight, videoListGravity);
            updateViewMargins(mVideoListWrapper, 0, videoListTop, 0, 0);
            mVideoListWrapper.setPadding(0, 0, 0, 0);
            updateViewSize(mIndicatorWrapper, mWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            updateViewMargins(mIndicatorWrapper, 0, videoIndicatorTop - dip2px(getContext(), 20.0F), 0, 0);
        } else {
            int videoDrawerHeight = videoSliderDrawerHeight;
            int videoListGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            int videoIndicatorTop = statueBarHeight + videoDrawerHeight;
            int screenTop = videoIndicatorTop;
            int screenHeight = mWindowHeight - screenTop;

            updateViewSize(mBigScreenLayout, mWindowWidth, screenHeight, Gravity.FILL);
            updateViewMargins(mBigScreenLayout, 0, screenTop, 0, 0);
            updateViewSize(mVideoDrawer, mWindowWidth, videoDrawerHeight, videoListGravity);
            updateViewMargins(mVideoDrawer, 0, statueBarHeight, 0, 0);
            updateViewSize(mVideoSlider, ViewGroup.LayoutParams.WRAP_CONTENT, videoSliderDrawerHeight);
            updateViewMargins(mVideoSlider, videoDrawerMarginLeft, 0, 0, 0);
            mVideoSlider.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meeting_ic_share_arrow_down, 0, 0, 0);
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider);
            updateViewSize(mVideoListWrapper, 0, 0, videoListGravity);
            updateViewMargins(mVideoListWrapper, 0, 0, 0, 0);
            mVideoListWrapper.setPadding(0, 0, 0, 0);
        }
        mIndicator.setArrowOrientation(0);

        mVideoDrawer.setOrientation(LinearLayout.VERTICAL);
        mVideoListView.setOrientation(0);
    }

    private void updateWithPortraitAndLandscapeBigVideo() {
        boolean videoDrawerOpened = mVideoListWrapper.getVisibility() == VISIBLE;
        int statueBarHeight = dip2px(getContext(), 140.0F);
        int videoDrawerMarginLeft = dip2px(getContext(), 10.0F);
        int videoDrawerMarginRight = dip2px(getContext(), 10.0F);
        int videoDrawerMarginTop = dip2px(getContext(), 6.0F);
        int videoDrawerMarginBottom = dip2px(getContext(), 6.0F);
        int bigScreenHeight = (int) (mWindowHeight * mVideoSizePercentInShareMode);
        int videoSliderDrawerHeight = dip2px(getContext(), 28.0F);

        updateViewSize(mVideoDrawerBackground, ViewGroup.LayoutParams.MATCH_PARENT, 0);


        int videoDrawerHeight = videoSliderDrawerHeight + videoDrawerMarginTop + bigScreenHeight + videoDrawerMarginBottom;
        int videoListGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        int videoListTop = statueBarHeight + videoSliderDrawerHeight + videoDrawerMarginBottom;
        int videoIndicatorTop = videoListTop + bigScreenHeight;
        int screenTop = videoIndicatorTop + videoDrawerMarginTop;
        int screenHeight = mWindowHeight - screenTop;

        updateViewSize(mBigScreenLayout, mWindowWidth, screenHeight, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        updateViewMargins(mBigScreenLayout, 0, screenTop, 0, 0);
        if (videoDrawerOpened) {
            updateViewSize(mVideoDrawer, mWindowWidth, videoDrawerHeight, videoListGravity);
            updateViewMargins(mVideoDrawer, 0, statueBarHeight, 0, 0);
            updateViewSize(mVideoSlider, ViewGroup.LayoutParams.WRAP_CONTENT, videoSliderDrawerHeight);
            updateViewMargins(mVideoSlider, videoDrawerMarginLeft, 0, 0, 0);
            mVideoSlider.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meeting_ic_share_arrow_down, 0, 0, 0);
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider);
            updateViewSize(mVideoListWrapper, mWindowWidth - videoDrawerMarginLeft - videoDrawerMarginRight, bigScreenHeight, videoListGravity);
            updateViewMargins(mVideoListWrapper, 0, videoListTop, 0, 0);
            updateViewSize(mIndicatorWrapper, mWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            updateViewMargins(mIndicatorWrapper, 0, videoIndicatorTop - dip2px(getContext(), 20.0F), 0, 0);
        } else {
            updateViewSize(mVideoDrawer, mWindowWidth, videoSliderDrawerHeight, videoListGravity);
            updateViewMargins(mVideoDrawer, 0, screenTop - videoSliderDrawerHeight, 0, 0);
            updateViewSize(mVideoSlider, ViewGroup.LayoutParams.WRAP_CONTENT, videoSliderDrawerHeight);
            updateViewMargins(mVideoSlider, videoDrawerMarginLeft, 0, 0, 0);
            mVideoSlider.setCompoundDrawablesWithIntrinsicBounds(R.drawable.meeting_ic_share_arrow_up, 0, 0, 0);
            mVideoSlider.setBackgroundResource(R.drawable.meeting_bg_share_video_slider);
        }
        mIndicator.setArrowOrientation(0);

        mVideoDrawer.setOrientation(LinearLayout.VERTICAL);
        mVideoListView.setOrientation(0);
    }

    /**
     * Full-window list layout for when there is no big video: the list orientation comes from the
     * view config and the indicator sits at the bottom.
     */
    private void updateWithoutBigVideo(boolean hasVideo) {
        boolean landscape = isLandscape();
        mVideoListView.setOrientation(mViewConfig.orientation);
        setVideoListVisibility(VISIBLE);
        mBigScreenLayout.setVisibility(INVISIBLE);
        mFastModeLayout.setVisibility(GONE);
        updateViewSize(mVideoListWrapper, mWindowWidth, mWindowHeight, Gravity.FILL);
        updateViewMargins(mVideoListWrapper, 0, 0, 0, 0);
        // 全面屏适配, 宽屏时不处理
        int videoDrawerMarginTop = ScreenKit.isScreenPortrait(getContext()) ? mNotchViewHeight : 0;
        // The notch height is applied as top padding, so the list items start below it while the
        // wrapper still fills the window.
        mVideoListWrapper.setPadding(0, videoDrawerMarginTop, 0, 0);
        mVideoDrawer.setVisibility(GONE);
        mIndicatorWrapper.setVisibility(VISIBLE);
        // 处理indicator的位置
        updateViewSize(mIndicatorWrapper, mWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // In portrait the indicator is lifted by a quarter of the height left over after a square
        // of the window width; e.g. 1080x2000 gives (2000-1080)/2/2 = 230 px extra bottom margin.
        int extraSpace = 0;
        if (!landscape) {
            int videoHeight = mWindowWidth;
            int videoTotalHeight = mWindowHeight;
            videoTotalHeight -= videoHeight;
            // 如果是竖屏，补齐分页符的位置
            videoTotalHeight /= 2;
            int extraMargin = videoTotalHeight / 2;
            extraSpace += extraMargin;
        }
        // The base bottom margin comes from a TV or non-TV dimension resource.
        int indicatorMarginBottom = getResources().getDimensionPixelSize(AppConfig.isTV() ? R.dimen.tv_video_indicator_margin_bottom : R.dimen.video_indicator_margin_bottom);
        updateViewMargins(mIndicatorWrapper, 0, 0, 0, indicatorMarginBottom + extraSpace);

        mIndicator.setArrowOrientation(mViewConfig.orientation);
        // A threshold of 2 here versus 1 in the big-video layouts.
        mIndicator.setShowThreshold(2);
        mTvNoneVideo.setVisibility(GONE);
        // When the list is empty, the no-video layout shows the admin's name.
        mNoneVideoLayout.setVisibility(hasVideo ? GONE : VISIBLE);
        if (!hasVideo) {
            showAdminUserDisplayName();
        }
    }

    /**
     * Works with any LayoutParams type, so it suits views whose parent is not a FrameLayout.
     */
    private void updateViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the view must be a direct child of a FrameLayout for
     * gravity to apply.
     */
    private void updateViewSize(View view, int width, int height, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    /**
     * Replaces all four margins at once; the view's layout params must be margin params.
     */
    private void updateViewMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        params.rightMargin = right;
        params.bottomMargin = bottom;
        view.setLayoutParams(params);
    }

    /**
     * TV reads the resource configuration directly; other devices ask ScreenKit.
     */
    private boolean isLandscape() {
        if (AppConfig.isTV()) {
            return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return ScreenKit.isLandscape(getContext());
        }
    }

    private interface ViewFlags {
        int HAS_BIG_VIDEO = 0b0001;
        int HAS_VIDEOS = 0b0010;
        int LANDSCAPE = 0b0100;
        int BIG_VIDEO_IS_SHARE = 0b1000;
        int BIG_VIDEO_IS_SPEAKER = 0b10110;
        int MEETING_MODE = 0b110010;
    }

    /**
     * Changes the list wrapper's visibility and notifies the listener only when the value actually
     * changes, so repeated layout passes don't repeat callbacks.
     */
    private void setVideoListVisibility(int visibility) {
        if (mVideoListWrapper.getVisibility() != visibility) {
            mVideoListWrapper.setVisibility(visibility);
            if (mVisibilityChangeListener != null) {
                mVisibilityChangeListener.onVideoListVisibilityChanged(mVideoListWrapper, visibility);
            }
        }
    }

    /**
     * Does not change the slider itself: it only reports the wanted visibility to the listener,
     * which is left to apply it, and it reports on every call even if nothing changed.
     */
    private void setVideoSliderVisibility(int visibility) {
        if (mVisibilityChangeListener != null) {
            mVisibilityChangeListener.onVideoSliderVisibilityChanged(mVideoSlider, visibility);
        }
    }

    /**
     * Stores the notch height and status bar height that the portrait layouts offset their views
     * by, and passes the notch height to the big-screen container.
     */
    @Override
    public void onNotchPropertyCallback(NotchProperty property) {
        mNotchViewHeight = property.geNotchHeight();
        // Reads the status bar height from the Activity's window, so the context must be an
        // Activity.
        mStatueBarHeight = NotchTools.getFullScreenTools().getStatusHeight(((Activity) (getContext())).getWindow());
        LogKit.i("mNotchViewHeight=%d, mStatueBarHeight=%d", mNotchViewHeight, mStatueBarHeight);
        // No relayout is triggered here; the new heights take effect at the next layout pass.
        mBigScreenContainer.setNotchViewHeight(mNotchViewHeight);
    }
}
