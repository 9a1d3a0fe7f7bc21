/*
 * A tile that shows one meeting participant's video with overlays: name, admin and speaker badges,
 * microphone, camera-off, loading and network-level icons, an optional capture-size label and
 * debug text. It extends ViewLayout, which supplies the texture view and the mIsShare flag. The
 * constructor sets share mode from the user info and then syncs badges, name, camera and mic
 * overlays from that MeetingUserInfo. The status setters write the new value into the shared
 * MeetingUserInfo before updating the widget. onMeasure picks a size class from the tile's width
 * relative to its parent and rescales icons and text to match.
 */
package tech.veldetor.meeting.module.view.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ResourceKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.meeting.MeetingEvent;

public class DisplayView extends ViewLayout implements SortableView {

    private static final String TAG = "DisplayView";
    /**
     * Size classes are used only by updateViewsSize to choose icon and text dimensions.
     */
    private static final int SIZE_SMALL = 1;
    private static final int SIZE_MEDIUM = 2;
    private static final int SIZE_BIG = 3;

    private int mId = -1;

    private boolean isShowBorder;

    /**
     * 控件边框
     */
    private View mBorderTop;
    private View mBorderBottom;
    private View mBorderLeft;
    private View mBorderRight;

    private TextView mTvDisplayName;
    private LinearLayout mLlNameTop;
    private ImageView mTvMaster;
    private ImageView mTvSpeaker;
    private TextView mTvCaptureSize;

    private FrameLayout mFlVideoStatus;
    private ImageView mIvVideoStatus;

    private FrameLayout mFlCameraStatus;
    private ImageView mIvCameraStatus;

    private ImageView mIvMicStatus;

    private ImageView mIvNetLevel;

    private TextView mTvDebugInfo;

    /**
     * Volatile, so a play state set on one thread is seen on another. This class only stores and
     * returns these flags.
     */
    private volatile boolean mPlayStarted;
    private volatile boolean mPendingStart;

    private int mSortIndex;

    /**
     * Starts at construction time and is reset whenever the camera status really changes.
     */
    private long mJoinTime;

    private SparseIntArray mNetLevelToIconLevelMap;

    protected MeetingUserInfo mUserInfo;

    public DisplayView(Context context, MeetingUserInfo userInfo) {
        super(context, null, 0);
        // mIsShare must be set before initView, because showVideoLoading reads it to choose the
        // share animation.
        mIsShare = userInfo.isShareOrCast();
        mJoinTime = System.currentTimeMillis();
        mUserInfo = userInfo;
        mTextureView.setShareMode(userInfo.isShareOrCast());
        initView();
    }

    public long getJoinTime() {
        return mJoinTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.display_view;
    }

    private void initView() {
        mLlNameTop = (LinearLayout) findViewById(R.id.llNameTop);
        mTvCaptureSize = (TextView) findViewById(R.id.tvCaptureSize);
        mTvDisplayName = (TextView) findViewById(R.id.tvDisplayName);
        mTvMaster = (ImageView) findViewById(R.id.tvMaster);
        mTvSpeaker = (ImageView) findViewById(R.id.tvSpeaker);
        mIvMicStatus = (ImageView) findViewById(R.id.ivMicStatus);
        mFlCameraStatus = (FrameLayout) findViewById(R.id.flCameraStatus);
        mIvCameraStatus = (ImageView) findViewById(R.id.ivCameraStatus);
        mFlVideoStatus = (FrameLayout) findViewById(R.id.flVideoStatus);
        mIvVideoStatus = (ImageView) findViewById(R.id.ivVideoStatus);
        mIvNetLevel = (ImageView) findViewById(R.id.ivNetLevel);
        mTvDebugInfo = (TextView) findViewById(R.id.tvDebugInfo);
        // The capture-size label is shown only when the stored debug_mode flag is true.
        if (StorageKit.getBoolean("debug_mode", false)) {
            mTvCaptureSize.setVisibility(View.VISIBLE);
        } else if (!StorageKit.getBoolean("debug_mode")) {
            mTvCaptureSize.setVisibility(View.GONE);
        }
        // Name rendering reads both the speaker flag and the user name from mUserInfo. The tile
        // then starts in the loading state until hideVideoLoading is called.
        setRole(mUserInfo.getRole());
        setSpeaker(mUserInfo.isSpeaker());
        setDisplayName(mUserInfo.getUserName());
        setDisplayCameraStatus(mUserInfo.getCameraStatus());
        setDisplayMicStatus(mUserInfo.getMicStatus());
        showVideoLoading();
    }

    @Override
    protected void showVideoStatus() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are judged against the parent's measured size, so the tile needs a View parent
        // whenever it is measured.
        View view = (View) getParent();
        int parentWidth = view.getMeasuredWidth();
        int parentHeight = view.getMeasuredHeight();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        updateViewsSize(parentWidth, parentHeight, width, height);
    }

    private void updateViewsSize(int parentWidth, int parentHeight, int width, int height) {
        // Example: in a 1920x1080 parent a 1000 px tile has ratio 0.52 and a landscape screen
        // ratio, so it is big. The same share of a portrait 1080x1920 parent is small. A 400 px
        // tile in a 1080 px parent (0.37) is medium, and a 250 px tile (0.23) is small.
        float screenRatio = parentWidth / ((float) parentHeight);
        int displaySizeType;
        float ratio = width / ((float) parentWidth);
        if (ratio > 0.5f) {
            displaySizeType = screenRatio > 1 ? SIZE_BIG : SIZE_SMALL;
        } else {
            displaySizeType = ratio > 0.25f ? SIZE_MEDIUM : SIZE_SMALL;
        }
        // These defaults, in dp, are the small-class values; medium and big share the larger set
        // below.
        int iconStatus = 24;
        int micStatus = 12;
        int nameMaxEms = 7;
        int nameTextSize = 8;
        int netIcon = 12;
        int iconMaster = R.drawable.meeting_icon_master_tiny;
        int iconSpeaker = R.drawable.meeting_icon_speaker_tiny;
        // SIZE_MEDIUM falls through into the SIZE_BIG block, so the two classes look the same.
        switch (displaySizeType) {
            case SIZE_MEDIUM:
            case SIZE_BIG: {
                iconStatus = 40;
                micStatus = 19;
                nameMaxEms = 10;
                nameTextSize = 12;
                iconMaster = R.drawable.meeting_icon_master_small;
                iconSpeaker = R.drawable.meeting_icon_speaker_small;
                netIcon = 16;
            }
        }
        ViewGroup.LayoutParams ivCameraStatusLayoutParams = mIvCameraStatus.getLayoutParams();
        // Each status icon is kept square: both sides get the dp size converted to pixels.
        ivCameraStatusLayoutParams.width =
                ivCameraStatusLayoutParams.height = DensityKit.dip2px(getContext(), iconStatus);
        mIvCameraStatus.setLayoutParams(ivCameraStatusLayoutParams);

        ViewGroup.LayoutParams ivVideoStatusLayoutParams = mIvVideoStatus.getLayoutParams();
        ivVideoStatusLayoutParams.width =
                ivVideoStatusLayoutParams.height = DensityKit.dip2px(getContext(), iconStatus);
        mIvVideoStatus.setLayoutParams(ivVideoStatusLayoutParams);

        ViewGroup.LayoutParams ivMicStatusLayoutParams = mIvMicStatus.getLayoutParams();
        ivMicStatusLayoutParams.width =
                ivMicStatusLayoutParams.height = DensityKit.dip2px(getContext(), micStatus);
        mIvMicStatus.setLayoutParams(ivMicStatusLayoutParams);

        mTvDisplayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, nameTextSize);
        mTvDisplayName.setMaxEms(nameMaxEms);

        mTvMaster.setImageResource(iconMaster);
        mTvSpeaker.setImageResource(iconSpeaker);

        ViewGroup.LayoutParams netIconLayoutParams = mIvNetLevel.getLayoutParams();
        netIconLayoutParams.width =
                netIconLayoutParams.height = DensityKit.dip2px(getContext(), netIcon);
        mIvNetLevel.setLayoutParams(netIconLayoutParams);

        // Only the small class gets the compact name-bar background.
        mLlNameTop.setBackgroundResource(
                displaySizeType == SIZE_SMALL
                        ? R.drawable.meeting_activity_name_mic_master_display_shape_small_bg
                        : R.drawable.meeting_activity_name_mic_master_display_shape_bg
        );
    }


    public void setRole(int role) {
        mUserInfo.setRole(role);
        // The master badge follows isAdmin on the updated user info, not the raw role value.
        mTvMaster.setVisibility(mUserInfo.isAdmin() ? View.VISIBLE : View.GONE);
    }

    public void setSpeaker(boolean speaker) {
        mUserInfo.setSpeaker(speaker);
        mTvSpeaker.setVisibility(speaker ? View.VISIBLE : View.GONE);
        updateDisplayName();
    }

    public String getDisplayName() {
        return mTvDisplayName.getText().toString();
    }

    public void setDisplayName(String displayName) {
        mUserInfo.setUserName(displayName);
        updateDisplayName();
    }

    /**
     * A share or cast label takes precedence over the speaker label; otherwise the bare user name
     * is shown.
     */
    private void updateDisplayName() {
        if (mUserInfo.isShareOrCast()) {
            mTvDisplayName.setText(ResourceKit.getString(R.string.display_view_screen_share, mUserInfo.userName));
        } else if (mUserInfo.isSpeaker) {
            mTvDisplayName.setText(ResourceKit.getString(R.string.display_view_speaker, mUserInfo.userName));
        } else {
            mTvDisplayName.setText(mUserInfo.userName);
        }
    }

    public void setDisplayCameraStatus(int cameraIsOpen) {
        LogKit.i("status=" + cameraIsOpen);
        // The join time resets only on a real change, so repeating the same status keeps the
        // earlier time.
        if (cameraIsOpen != mUserInfo.cameraStatus) {
            mJoinTime = System.currentTimeMillis();
        }
        mUserInfo.setCameraStatus(cameraIsOpen);
        // 1 = camera closed
        if (cameraIsOpen == 1) {
            showCameraClose();
        } else {
            // Every other value, including 0, hides the camera-off overlay.
            hideCameraClose();
        }
    }

    public void showCameraClose() {
        mFlCameraStatus.setVisibility(View.VISIBLE);
    }

    public void hideCameraClose() {
        mFlCameraStatus.setVisibility(View.GONE);
    }

    public void showVideoLoading() {
        // The local user's tile shows the status frame with no image. Remote tiles show an
        // animated GIF for share streams and a still icon for camera streams.
        if (mUserInfo.isSelf) {
            mFlVideoStatus.setVisibility(View.VISIBLE);
            mIvVideoStatus.setImageResource(0);
        } else {
            mFlVideoStatus.setVisibility(View.VISIBLE);
            if (mIsShare) {
                Glide
                        .with(this).asGif()
                        .load(R.drawable.displayview_icon_share_loading)
                        .into(mIvVideoStatus);
            } else {
                Glide
                        .with(this)
                        .load(R.drawable.displayview_icon_video_loading)
                        .into(mIvVideoStatus);
            }
        }
    }

    public void showVideoLose() {
        // Nothing changes for the local user's own tile.
        if (mUserInfo.isSelf) {
        } else {
            // mutate gives this tile its own drawable state, so the alpha change does not affect
            // other uses of the same resource.
            Drawable drawable = getResources()
                    .getDrawable(
                            R.drawable.displayview_icon_video_loading, getContext().getTheme())
                    .mutate();
            // 100 out of 255 is about 39 percent opacity.
            drawable.setAlpha(100);
            mFlVideoStatus.setVisibility(View.VISIBLE);
            mIvVideoStatus.setImageDrawable(drawable);
        }
    }

    public void hideVideoLoading() {
        mFlVideoStatus.setVisibility(View.GONE);
    }

    public void setDisplayMicStatus(int micStatus) {
        mUserInfo.setMicStatus(micStatus);
        // The mic icon is hidden on share or cast tiles, but its image is still updated.
        mIvMicStatus.setVisibility(mUserInfo.isShareOrCast() ? View.GONE : View.VISIBLE);
        // Any nonzero status shows the closed icon; only 0 counts as open.
        if (micStatus != 0) {
            mIvMicStatus.setImageResource(R.drawable.displayview_mic_close);
        } else {
            mIvMicStatus.setImageResource(R.drawable.displayview_mic_open);
        }
    }

    public void setNetLevel(@MeetingEvent.NetStatus int netStatus) {
        // Built lazily on first use. Statuses 999 and 1 map to level 0, 2 to 1, 3 and 5 to 2, and
        // 6 to 3.
        if (mNetLevelToIconLevelMap == null) {
            mNetLevelToIconLevelMap = new SparseIntArray();
            mNetLevelToIconLevelMap.append(999, 0);
            mNetLevelToIconLevelMap.append(1, 0);
            mNetLevelToIconLevelMap.append(2, 1);
            mNetLevelToIconLevelMap.append(3, 2);
            mNetLevelToIconLevelMap.append(5, 2);
            mNetLevelToIconLevelMap.append(6, 3);
        }
        mIvNetLevel.setVisibility(View.VISIBLE);
        // SparseIntArray returns 0 for a key that is not present, so an unlisted status such as 4
        // shows level 0.
        final int iconLevel = mNetLevelToIconLevelMap.get(netStatus);
        mIvNetLevel.setImageLevel(iconLevel);
    }

    public boolean isPlayStarted() {
        return mPlayStarted;
    }

    public void setPlayStarted(boolean playStarted) {
        this.mPlayStarted = playStarted;
    }

    public boolean isPendingStart() {
        return mPendingStart;
    }

    public void setPendingStart(boolean penddingStart) {
        this.mPendingStart = penddingStart;
    }

    @Override
    public void setCaptureSize(int width, int height) {
        // The label is written first; the size is then passed on to ViewLayout.
        mTvCaptureSize.setText(width + "x" + height);
        super.setCaptureSize(width, height);
    }

    public boolean isShare() {
        return mIsShare;
    }

    public boolean isSelf() {
        return mUserInfo.isSelf();
    }

    public MeetingUserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getSortIndex() {
        return mSortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.mSortIndex = sortIndex;
    }

    public void setShowBorder(boolean showBorder) {
        // Returning early on no change means the border views are looked up only on the first real
        // toggle. Because the flag starts false, an initial call with false does nothing.
        if (isShowBorder == showBorder) {
            return;
        }
        // Each border view is looked up once and then cached in its field.
        if (mBorderTop == null) {
            mBorderTop = findViewById(R.id.vVideoTop);
        }
        if (mBorderBottom == null) {
            mBorderBottom = findViewById(R.id.vVideoBottom);
        }
        if (mBorderLeft == null) {
            mBorderLeft = findViewById(R.id.vVideoLeft);
        }
        if (mBorderRight == null) {
            mBorderRight = findViewById(R.id.vVideoRight);
        }
        mBorderTop.setVisibility(showBorder ? VISIBLE : GONE);
        mBorderBottom.setVisibility(showBorder ? VISIBLE : GONE);
        mBorderLeft.setVisibility(showBorder ? VISIBLE : GONE);
        mBorderRight.setVisibility(showBorder ? VISIBLE : GONE);
        isShowBorder = showBorder;
    }

    /*
     * 显示调试信息
     */
    public void showDebugInfo(HashMap<String, String> debugInfo) {
        // Entries are joined as key=value lines. {fps=30, gop=60} becomes two lines, in HashMap
        // iteration order, which is not fixed.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> info : debugInfo.entrySet()) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(info.getKey());
            builder.append("=");
            builder.append(info.getValue());
        }
        mTvDebugInfo.setText(builder);
    }
}
