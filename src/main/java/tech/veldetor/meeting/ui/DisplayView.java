/*
 * A tile view for one meeting participant that draws the video and overlays for the head
 * placeholder, name, loading animation, camera status, share title and debug info. It registers as
 * an observer of its LiveMeetingUserInfo, and onDataChanged sends each field change ("role",
 * "camera", "speaker", "size", "name", "video", "debug") to a matching update method. onMeasure
 * compares the tile's measured size with the window size to choose a size level, which is then
 * applied on the next animation frame to resize child widgets. The base DisplayViewLayout starts
 * and stops playback, and onStopPlay turns a stopped stream into a loading overlay. START and
 * SUBSCRIBE bits in mPlayState drive a coloured indicator that only appears in debug builds.
 */
package tech.veldetor.meeting.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

import tech.veldetor.meeting.SomoMeetingManager;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.model.DataObservable;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.model.VideoSize;
import tech.veldetor.meeting.ui.widget.MeetingDefaultUserHeadView;
import tech.veldetor.meeting.ui.widget.MeetingUserDisplayName;

public class DisplayView
        extends DisplayViewLayout
        implements DataObservable.Observer<LiveMeetingUserInfo>, SortableView {

    /**
     * Landscape levels are 1 to 3 and portrait levels are 11 to 13, so a level records both the
     * tile's relative size and the screen orientation.
     */
    public static final int SIZE_SMALL_LANDSCAPE = 1;
    public static final int SIZE_MEDIUM_LANDSCAPE = 2;
    public static final int SIZE_BIG_LANDSCAPE = 3;
    public static final int SIZE_SMALL_PORTRAIT = 11;
    public static final int SIZE_MEDIUM_PORTRAIT = 12;
    public static final int SIZE_BIG_PORTRAIT = 13;
    private static final String TAG = "DisplayView";
    /**
     * Window dimensions used as denominators in onMeasure; they are refreshed by the constructor
     * and on every configuration change.
     */
    private int mWindowWidth;
    private int mWindowHeight;
    private TextView mTvCaptureSize;
    private ViewGroup mLlCameraStatusView;
    private ViewGroup mLlVideoStatusView;//底部运镜状态父布局
    private ImageView mIvVideoViewStatus;//底部运镜状态
    private MeetingDefaultUserHeadView mMvUserHeadView;
    private MeetingUserDisplayName mMuUserDisplayName;
    private TextView mTvDisplayTitle;
    private TextView mTvUid;
    private TextView mTvDebugInfo;//debug模式信息显示
    private View mViewPlayState;
    /**
     * Last level chosen in onMeasure. It starts at 0, which matches no level, so the first measure
     * always posts an update.
     */
    private int mSizeLevel;
    private int mSortIndex;
    private SparseIntArray mNetLevelToIconLevelMap;
    /**
     * Set only by callers through setPendingStart; this class never reads it.
     */
    private volatile boolean mPendingStart;//是否等待开始显示
    /**
     * Set by callers through setPlayStarted. It is separate from the base layout's private flag
     * with the same name.
     */
    private volatile boolean mPlayStarted;//流是否开始的标志位
    /**
     * Returned by the getId override in place of the View id. It is -1 as initialised.
     */
    private int mId = -1;
    @PlayState
    private int mPlayState = PlayState.REST;//调试模式下流状态
    /**
     * Construction time, reset whenever setDisplayCameraStatus receives a status different from
     * the one the user info holds.
     */
    private long mCreateTime = System.currentTimeMillis();

    /**
     * The super constructor inflates the layout and sets mTextureView, which setUserInfo needs.
     * setUserInfo runs before initView, so its head and name null checks skip here and initView
     * hands mUserInfo to those views instead.
     */
    public DisplayView(Context context, MeetingUserInfo userId) {
        super(context);
        updateWindowSize();
        setUserInfo(userId);
        initView();
    }

    private void updateWindowSize() {
        final int[] size = ScreenKit.getWindowSize(getContext());
        mWindowWidth = size[0];
        mWindowHeight = size[1];
    }

    public void setUserInfo(MeetingUserInfo userInfo) {
        // The cast means only LiveMeetingUserInfo instances are accepted; any other
        // MeetingUserInfo throws ClassCastException.
        LiveMeetingUserInfo userInfo2 = (LiveMeetingUserInfo) userInfo;
        super.setUserInfo(userInfo2);
        LogKit.i("uid=%d, role=%d", userInfo.getUserId(), userInfo.getRole());
        if (mUserInfo != null && mUserInfo != userInfo) {
            mUserInfo.unregisterObserver(this);
            mUserInfo = null;
        }
        mIsShare = userInfo.isShareOrCast();
        mUserInfo = userInfo2;
        mTextureView.setShareMode(userInfo.isShareOrCast());
        // Tags the view with its user info so callers can match a tile to a participant.
        setTag(userInfo);
        if (mUserInfo != null) {
            mUserInfo.registerObserver(this);
        }
        if (mMvUserHeadView != null) {
            mMvUserHeadView.setUserInfo(mUserInfo);
        }
        if (mMuUserDisplayName != null) {
            mMuUserDisplayName.setUserInfo(mUserInfo);
        }
    }

    private void initView() {
        mLlCameraStatusView = findViewById(R.id.llStatusView);
        mTvCaptureSize = findViewById(R.id.tvCaptureSize);
        mLlCameraStatusView.setVisibility(View.GONE);
        //运镜状态
        mLlVideoStatusView = findViewById(R.id.llVideoStatus);
        mIvVideoViewStatus = findViewById(R.id.ivVideoStatus);
        //debug
        mViewPlayState = findViewById(R.id.vPlayState);
        mTvUid = findViewById(R.id.tvUid);
        mTvDebugInfo = findViewById(R.id.tvDebugInfo);
        mTvDisplayTitle = findViewById(R.id.tvDisplayTitle);
        mMvUserHeadView = findViewById(R.id.mvUserHeadView);
        mMvUserHeadView.setUserInfo(mUserInfo);
        mMuUserDisplayName = findViewById(R.id.muDisplayName);
        mMuUserDisplayName.setUserInfo(mUserInfo);
    }

    /**
     * Unregisters on detach so a tile that is off screen stops getting data callbacks;
     * onAttachedToWindow registers again when the tile returns.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogKit.i("uid=%d", mUserInfo.getUserId());
        if (mUserInfo != null) {
            mUserInfo.unregisterObserver(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogKit.i("uid=%d", mUserInfo.getUserId());
        if (mUserInfo != null) {
            mUserInfo.registerObserver(this);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the window size, so the denominators are refreshed. The stored level is
        // reapplied straight away and onMeasure will recompute it on the next pass.
        updateWindowSize();
        if (AppConfig.isTV()) {
            updateWithSizeLevelForTV(mSizeLevel);
        } else {
            updateWithSizeLevelChanged(mSizeLevel);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final float widthPercent = (float) width / mWindowWidth;
        final float heightPercent = (float) height / mWindowHeight;
        final boolean screenPortrait = ScreenKit.isScreenPortrait(getContext());
        int sizeLevel;
        // A tile is small if either side is under 20% of the window, and medium if either side is
        // under 50%. Example: in a 1080x1920 portrait window, a 540x600 tile gives 0.5 and 0.3125,
        // so the level is SIZE_MEDIUM_PORTRAIT (12).
        if (widthPercent < 0.2f || heightPercent < 0.2f) {
            if (screenPortrait) {
                sizeLevel = SIZE_SMALL_PORTRAIT;
            } else {
                sizeLevel = SIZE_SMALL_LANDSCAPE;
            }
        } else if (widthPercent < 0.5f || heightPercent < 0.5f) {
            if (screenPortrait) {
                sizeLevel = SIZE_MEDIUM_PORTRAIT;
            } else {
                sizeLevel = SIZE_MEDIUM_LANDSCAPE;
            }
        } else {
            if (screenPortrait) {
                sizeLevel = SIZE_BIG_PORTRAIT;
            } else {
                sizeLevel = SIZE_BIG_LANDSCAPE;
            }
        }
        if (sizeLevel != mSizeLevel) {
            mSizeLevel = sizeLevel;
            final int sizeLevel2 = sizeLevel;
            // Changing child layout params requests a layout, so the work is deferred to the next
            // animation frame instead of running inside this measure pass. The level is copied
            // into a final local for the anonymous Runnable.
            postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    if (AppConfig.isTV()) {
                        updateWithSizeLevelForTV(sizeLevel2);
                    } else {
                        updateWithSizeLevelChanged(sizeLevel2);
                    }
                }
            });
        }
    }

    private void updateWithSizeLevelChanged(int sizeLevel) {
        mMvUserHeadView.updateWithSizeLevelChanged(sizeLevel);
        int imageSize;
        // The values are in dp and converted to pixels below. Unknown levels, including the
        // initial 0, fall to the 20 dp default.
        switch (sizeLevel) {
            case SIZE_SMALL_PORTRAIT:
            case SIZE_SMALL_LANDSCAPE:
            default:
                imageSize = 20;
                break;

            case SIZE_MEDIUM_PORTRAIT:
            case SIZE_MEDIUM_LANDSCAPE:
                imageSize = 40;
                break;

            case SIZE_BIG_PORTRAIT:
            case SIZE_BIG_LANDSCAPE:
                imageSize = 50;
                break;
        }
        // The cast requires the status icon's parent in the inflated layout to be a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mIvVideoViewStatus.getLayoutParams();
        layoutParams.width = layoutParams.height = DensityKit.dip2px(getContext(), imageSize);
        mIvVideoViewStatus.setLayoutParams(layoutParams);
    }

    /**
     * On TV only the head view and the name are resized; the status icon keeps its size.
     */
    private void updateWithSizeLevelForTV(int sizeLevel) {
        mMvUserHeadView.updateWithSizeLevelChanged(sizeLevel);
        mMuUserDisplayName.updateWithSizeLevelForTv(sizeLevel);
    }

    /**
     * Widens the base method to public. The base turns width/height into the video aspect ratio.
     */
    @Override
    public void setCaptureSize(int width, int height) {
        super.setCaptureSize(width, height);
    }

    /**
     * The argument is ignored; the title is rebuilt from mUserInfo's current display name.
     */
    public void setDisplayName(String displayName) {
        updateUserStatusView();
    }

    private void updateUserStatusView() {
        final boolean isShare = mUserInfo.isShareOrCast();
        // The title is shown only for share or cast streams and reads "<display name>-屏幕分享中".
        mTvDisplayTitle.setVisibility(isShare ? View.VISIBLE : View.GONE);
        if (isShare) {
            mTvDisplayTitle.setText(String.format("%s-屏幕分享中", mUserInfo.getDisplayName()));
        }
    }

    public boolean isPlayStarted() {
        return mPlayStarted;
    }

    public void setPlayStarted(boolean playStarted) {
        mPlayStarted = playStarted;
        // Also sets or clears the START bit that feeds the debug indicator.
        updateStartState(playStarted);
    }

    public void updateVideoStatus(boolean hasVideo) {
        LogKit.i(mUserInfo.getUserId() + ", " + hasVideo);
        // The overlay is hidden when video is present or the tile shows the local user; otherwise
        // a looping loading animation is shown.
        if (hasVideo || mUserInfo.isSelf()) {//去除loading状态
            mLlVideoStatusView.setVisibility(View.GONE);
        } else {
            mLlVideoStatusView.setVisibility(View.VISIBLE);
            if (mUserInfo.isSelf()) {
                mIvVideoViewStatus.clearAnimation();
                mIvVideoViewStatus.setImageResource(0);
            } else {
                // The drawable is cast to AnimationDrawable without a check, so both loading
                // resources must be animation drawables.
                mIvVideoViewStatus.setImageResource(
                        AppConfig.isSdkMode() ?
                                R.drawable.meeting_activity_displayview_loading_anim_sdk
                                :
                                R.drawable.meeting_activity_displayview_loading_anim);
                ((AnimationDrawable) mIvVideoViewStatus.getDrawable()).start();
            }
        }
    }

    public void updateNoDataView(int noDataType) {
        LogKit.i(mUserInfo.getUserId() + ", " + noDataType);
        // A non-zero type shows the loading animation; zero hides the overlay. The instanceof
        // check keeps start() from being called on a drawable that is not an animation.
        if (noDataType != 0) {
            mLlVideoStatusView.setVisibility(View.VISIBLE);
            mIvVideoViewStatus.setImageResource(
                    AppConfig.isSdkMode() ?
                            R.drawable.meeting_activity_displayview_loading_anim_sdk
                            :
                            R.drawable.meeting_activity_displayview_loading_anim);
            Drawable drawable = mIvVideoViewStatus.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            mLlVideoStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * Bit flags combined with OR in mPlayState. REST means no bits are set, and START|SUBSCRIBE is
     * 0x3.
     */
    private static @interface PlayState {

        int REST = 0x0;
        /**
         * 处于开始播放状态
         */
        int START = 0x1;

        /**
         * 处于订阅状态
         */
        int SUBSCRIBE = 0x2;
    }

    public void setDisplayCameraStatus(int cameraStatus) {
        LogKit.i(mUserInfo.getUserId() + ", " + cameraStatus);
        // Compared before any view change, so mCreateTime reflects the last change of camera
        // status.
        if (cameraStatus != mUserInfo.getCameraStatus()) {
            mCreateTime = System.currentTimeMillis();
        }
        //非共享和投屏才显示状态布局
        if (cameraStatus == 1 && !mUserInfo.isShareOrCast()) {
            MeetingInfo meetingInfo = SomoMeetingManager.getInstance().getMeetingInfo();
            // 是发言人或者不过滤无视频用户
            if (mUserInfo.isSpeaker() || !meetingInfo.isFilterNoVideoUser()) {
                mLlCameraStatusView.setVisibility(View.VISIBLE);
                ((GradientDrawable) mLlCameraStatusView.getBackground()).setGradientRadius(
                        (getMeasuredWidth() > getMeasuredHeight() ? getMeasuredWidth() : getMeasuredHeight()) / 2);
            }
            return;
        }
        mLlCameraStatusView.setVisibility(View.GONE);
    }

    /**
     * 角色显示调用
     *
     * @param role
     */
    public void setRole(int role) {
        // The role value is not used; only the share title is refreshed.
        updateUserStatusView();
    }

    public void setSpeaker(boolean isSpeaker) {
        LogKit.i("uid=%d, isSpeaker=%b", mUserInfo.getUserId(), isSpeaker);
        // After the title is refreshed, the video aspect ratio is reapplied from the stored size,
        // but only when both dimensions are positive.
        updateUserStatusView();
        VideoSize videoSize = mUserInfo.getSize();
        if (videoSize != null && videoSize.getWidth() > 0 && videoSize.getHeight() > 0) {
            setCaptureSize(videoSize.getWidth(), videoSize.getHeight());
        }
    }


    public boolean isPendingStart() {
        return mPendingStart;
    }

    public void setPendingStart(boolean pendingStart) {
        mPendingStart = pendingStart;
    }

    public boolean isShare() {
        return mIsShare;
    }

    public MeetingUserInfo getUserInfo() {
        return mUserInfo;
    }

    public boolean isSelf() {
        return mUserInfo.isSelf();
    }

    /**
     * The focus getters return -1, the value View uses for "no id", so no explicit focus target is
     * given in any direction.
     */
    @Override
    public int getNextFocusUpId() {
        return -1;
    }

    @Override
    public int getId() {
        return mId;
    }


    @Override
    public int getNextFocusRightId() {
        return -1;
    }

    @Override
    public int getNextFocusLeftId() {
        return -1;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    @Override
    public int getSortIndex() {
        return mSortIndex;
    }

    public void setSortIndex(int index) {
        mSortIndex = index;
    }

    @Override
    public int getNextFocusDownId() {
        return -1;
    }

    @Override
    public int getNextFocusForwardId() {
        return -1;
    }

    @Override
    public int getNextClusterForwardId() {
        return -1;
    }

    /**
     * Example: START set, then SUBSCRIBE set, gives 0x3; clearing START with &~0x1 leaves 0x2.
     */
    public void updateStartState(boolean start) {
        if (start) {
            mPlayState |= PlayState.START;
        } else {
            mPlayState &= ~PlayState.START;
        }
        updatePlayStateView();
    }

    public void updateSubscribeState(boolean subscribe) {
        if (subscribe) {
            mPlayState |= PlayState.SUBSCRIBE;
        } else {
            mPlayState &= ~PlayState.SUBSCRIBE;
        }
        updatePlayStateView();
    }

    /**
     * 流状态展示view显示和颜色设置
     */
    private void updatePlayStateView() {
        // The indicator is shown only in debug builds, and only when the layout has the view.
        if (!AppConfig.DEBUG) {
            return;
        }
        if (mViewPlayState == null) {
            return;
        }
        mViewPlayState.setVisibility(View.VISIBLE);
        boolean start = (mPlayState & PlayState.START) == PlayState.START;
        boolean subscribe = (mPlayState & PlayState.SUBSCRIBE) == PlayState.SUBSCRIBE;
        // Each of the four START/SUBSCRIBE combinations gets its own colour, and the four branches
        // cover every case.
        if (start && subscribe) {
            mViewPlayState.setBackgroundResource(R.color.color_2ACB42);
        } else if (!start && !subscribe) {
            mViewPlayState.setBackgroundResource(R.color.colorFF1A282E);
        } else if (!subscribe) {
            mViewPlayState.setBackgroundResource(R.color.colorFFFF5D4A);
        } else if (!start) {
            mViewPlayState.setBackgroundResource(R.color.colorFF11C6FB);
        }

    }

    public void showDebugInfo(HashMap<String, String> debugInfo) {
        // Hidden for a null or empty map. The text is still set, so stale info is replaced by an
        // empty string.
        mTvDebugInfo.setVisibility(debugInfo != null && debugInfo.size() > 0 ? View.VISIBLE : View.GONE);
        StringBuilder builder = new StringBuilder();
        if (debugInfo != null) {
            // Builds one "key=value" line per entry, separated by newlines. Line order follows
            // HashMap iteration, which is unspecified.
            for (Map.Entry<String, String> entry : debugInfo.entrySet()) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(entry.getKey());
                builder.append("=");
                builder.append(entry.getValue());
            }
        }
        mTvDebugInfo.setText(builder);
    }

    public void setShowName(boolean showName) {
        mMuUserDisplayName.setShowName(showName);
    }


    /**
     * Called by the base layout after stopVideoPlay. It marks the user as having no video and
     * shows the loading overlay.
     */
    @Override
    protected void onStopPlay() {
        mUserInfo.setHasVideo(false);
        updateVideoStatus(false);
    }

    @Override
    public void onDataChanged(LiveMeetingUserInfo userInfo, String field, Object object) {
        // Values are cast to the type each field needs. Unknown field names are ignored, and null
        // values are skipped for "size" and "debug".
        switch (field) {
            case "role":
                setRole((int) object);
                break;
            case "camera":
                setDisplayCameraStatus((int) object);
                break;
            case "speaker":
                setSpeaker((boolean) object);
                break;
            case "size":
                VideoSize videoSize = (VideoSize) object;
                if (videoSize != null) {
                    setCaptureSize(videoSize.getWidth(), videoSize.getHeight());
                }
                break;
            case "name":
                setDisplayName((String) object);
                break;
            case "video":
                updateVideoStatus((boolean) object);
                break;
            case "debug":
                if (object != null) {
                    showDebugInfo((HashMap<String, String>) object);
                }
                break;
        }
    }
}
