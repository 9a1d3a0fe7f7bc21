/*
 * Stacks a LiveDisplayLayout, an inflated overlay of controls and status text, and a hidden
 * quality picker in one frame. The overlay is 9:16 of the screen width in portrait and fills the
 * screen in landscape. Network state and user count from the session LiveData drive a progress
 * stub and an error tip through tipStatusMessage. The tap state from onSingleTapConfirmed,
 * together with orientation, decides which controls are shown. Clicks rotate the screen, open the
 * picker, shift displayLayout by the uncovered width, or resume on a mobile network through
 * LiveViewModel. A notch height becomes the portrait top margin, so the container's layout params
 * must be RelativeLayout params.
 */
package tech.veldetor.meeting.live.widget.video;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import tech.veldetor.meeting.app.view.CustomPopWindow;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.NetworkControl;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.live.model.SessionModel;
import tech.veldetor.meeting.live.viewmodel.LiveViewModel;
import tech.veldetor.meeting.somoui.R;

public class LiveVideoContainer extends SingleTapInterceptLayout implements View.OnClickListener {

    /**
     * Last non-zero value from updateVideoViewNotchViewHeight; it is reused as the portrait top
     * margin after a rotation and stays 0 until such a value arrives.
     */
    private int mNotchViewHeight;
    private ImageView mIvLiveVideoEnlarge;
    private TextView mTvLiveHdMode;
    private View mContentView;
    private RelativeLayout mRlToolbar;
    private ImageView mIvLiveCloseSmallVideo;
    private ViewStub mProgressViewStub;
    private TextView mTvSessionStatus;
    private TextView mTvLiveSessionOpera;
    private LiveVideoQualitySettingView mLsQualitySetting;
    /**
     * Last visibility given to updateVideoLargeView; onSingleTapConfirmed toggles the
     * close-small-video icon only while this is VISIBLE.
     */
    private int mVideoLargeViewHint = View.GONE;
    private CustomPopWindow mBigScreenTipsPopUp;
    /**
     * Whether the controls are currently shown; it starts true, and onConfigurationChanged
     * reapplies it after a rotation.
     */
    private boolean mOnSingleTapConfirmed = true;
    private LiveDisplayLayout displayLayout;
    /**
     * Portrait overlay height relative to width: a screen 1080 px wide gives (int)(1080 × 0.5625)
     * = 607 px.
     */
    private final static float CELL_RATIO_PORTRAIT = 9f / 16f;
    private final static float CELL_RATIO_LANDSCAPE = 16f / 9f;

    public LiveVideoContainer(@NonNull Context context) {
        this(context, null);
    }

    public LiveVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added first, so the overlay and quality picker added later draw on top of it.
        displayLayout = new LiveDisplayLayout(context);
        addView(displayLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        wrap();
    }

    private void wrap() {
        //竖屏按16:9计算高度，横屏填满
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_video_container, this, false);
        int screenWith = ScreenKit.getScreenSize(getContext())[0];
        // The layout was inflated without attaching, so these params, not those of the layout's
        // root, decide its size.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                ScreenKit.isScreenPortrait(getContext()) ? (int) (screenWith * CELL_RATIO_PORTRAIT) : FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mContentView, lp);

        initContentView();
    }

    private void initContentView() {
        mTvSessionStatus = mContentView.findViewById(R.id.tvLiveSessionStatus);
        mTvLiveSessionOpera = mContentView.findViewById(R.id.tvLiveSessionOpera);
        mIvLiveVideoEnlarge = mContentView.findViewById(R.id.ivLiveVideoEnlarge);
        mTvLiveHdMode = mContentView.findViewById(R.id.tvLiveHdMode);
        mIvLiveCloseSmallVideo = mContentView.findViewById(R.id.ivLiveCloseSmallVideo);
        mProgressViewStub = mContentView.findViewById(R.id.clProgressbarLayout);
        mRlToolbar = mContentView.findViewById(R.id.rlToolbar);
        // The toolbar starts visible only in landscape; rotation and taps update it later.
        mRlToolbar.setVisibility(ScreenKit.isLandscape(getContext()) ? View.VISIBLE : View.GONE);


        mTvLiveHdMode.setOnClickListener(this);
        mIvLiveVideoEnlarge.setOnClickListener(this);
        mIvLiveCloseSmallVideo.setOnClickListener(this);
        mTvLiveSessionOpera.setOnClickListener(this);
        initVideoQualitySettingView();
    }

    @Override
    public void applayParentObserve(SessionModel.LiveDataSource observeLayout) {
        super.applayParentObserve(observeLayout);
        // The observers are bound to the inherited activity, so they stop with its lifecycle.
        observeLayout.mNetStatusLiveData.observe(activity, new Observer<NetworkControl.NetWorkState>() {
            @Override
            public void onChanged(@Nullable NetworkControl.NetWorkState netWorkState) {
                Log.d("dev.li","onChanged:"+netWorkState.toString());
                // RUNNING only shows the spinner and leaves the tip unchanged. Otherwise the
                // spinner is hidden and the tip is chosen: no connection gives a message with no
                // action, a connected change with isNetChangeWithPost gives the non-Wi-Fi prompt
                // with a continue-playing action, and any other state gives an empty tip that
                // clears the overlay.
                if (netWorkState.getStatus() == NetworkControl.NetworkPostStatus.RUNNING) {
                    showProgressbar(View.VISIBLE);
                } else {
                    showProgressbar(View.GONE);
                    String tip = "";
                    String operTip = "";
                    boolean isAllowPost = false;
                    if (!netWorkState.isNetworkConnect()) {
                        tip = "网络未连接，请检查您的网络设置…";
                    } else if (netWorkState.isNetChangeWithPost()) {
                        isAllowPost = true;
                        tip = " 正在使用非WI-FI网络，是否继续？";
                        operTip = "继续播放";
                    }
                    tipStatusMessage(tip, isAllowPost, operTip);
                }
            }
        });

        observeLayout.mSyncUserCountLiveData.observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer state) {
                // Zero users shows the not-exist message; any other count clears the tip, even one
                // set by the network observer, since both observers write the same views.
                if (state == 0) {
                    String msg = getResources().getString(R.string.live_activity_user_not_exist);
                    tipStatusMessage(msg, false, "");
                } else {
                    tipStatusMessage("", false, "");
                }
            }
        });
    }

    private void showProgressbar(int state) {
        // A ViewStub inflates its layout the first time it is made visible.
        mProgressViewStub.setVisibility(state);
    }

    /**
     * Empty tips hides both texts and the background. The action button is visible only when a
     * non-empty tip allows posting; otherwise it is hidden.
     */
    private void tipStatusMessage(String tips, boolean allowPost, String operTip) {
        if (TextUtils.isEmpty(tips)) {
            mTvSessionStatus.setVisibility(View.GONE);
            mTvLiveSessionOpera.setVisibility(View.GONE);
            // Resource id 0 removes the error background.
            mContentView.setBackgroundResource(0);

        } else {
            mTvSessionStatus.setText(tips);
            mTvSessionStatus.setVisibility(View.VISIBLE);
            mContentView.setBackgroundResource(R.drawable.live_bg_display_error);
            if (allowPost) {
                mTvLiveSessionOpera.setVisibility(View.VISIBLE);
                mTvLiveSessionOpera.setText(operTip);
            } else {
                mTvLiveSessionOpera.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 用户人数控制当前布局背景,比较特殊只有当前布局背景；其余的由控件自己来处理
     *
     * @param num 用户人数
     */
    public void updateUserEmptyView(int num) {
        // This shares mContentView's background with tipStatusMessage, so whichever call runs last
        // decides it.
        if (num == 0) {
            mContentView.setBackgroundResource(R.drawable.live_activity_speaker_no_video);
        } else {
            mContentView.setBackgroundResource(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Window insets differ by orientation, so they are dispatched again.
        ViewCompat.requestApplyInsets(this);

        // The top margin is 0 in landscape and the stored notch height in portrait.
        setRootViewLayoutParams(ScreenKit.isLandscape(getContext()) ? 0 : mNotchViewHeight);


        //处理全屏按钮状态
        if (ScreenKit.isLandscape(getContext())) {
            mIvLiveVideoEnlarge.setVisibility(View.GONE);
            mRlToolbar.setVisibility(mOnSingleTapConfirmed ? View.VISIBLE : View.GONE);
        } else {
            // In portrait this only turns the enlarge button on; while the controls are hidden it
            // keeps its current visibility.
            if (mOnSingleTapConfirmed) {
                mIvLiveVideoEnlarge.setVisibility(View.VISIBLE);
            }
            mRlToolbar.setVisibility(View.GONE);
        }
        //重置Cell大小
        FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        int screenWidth = ScreenKit.getScreenSize(getContext())[0];
        int screenHeight = ScreenKit.getScreenSize(getContext())[1];
        int videoBgViewHeight;
        if (ScreenKit.isScreenPortrait(getContext())) {
            videoBgViewHeight = (int) (screenWidth * CELL_RATIO_PORTRAIT);
        } else {
            videoBgViewHeight = screenHeight;
        }
        lps.height = videoBgViewHeight;
    }


    @Override
    public void onClick(View v) {
        if (v == mIvLiveVideoEnlarge) {
            ScreenKit.toggleScreenOrientation(getContext());
        } else if (v == mTvLiveHdMode) {
            // Opens the quality picker, which hides itself on a choice or on a single tap.
            mLsQualitySetting.setVisibility(View.VISIBLE);

        } else if (v == mIvLiveCloseSmallVideo) {
            // The width of the container not covered by the big screen: 1080 measured and a
            // big-screen width of 720 give 360.
            int offset = getMeasuredWidth() - displayLayout.getBigScrrenWidth();
            displayLayout.onOffsetChanged(offset);
        } else if (v == mTvLiveSessionOpera) {
            // The continue-playing action flags the LiveViewModel and starts capture; the tip is
            // cleared whatever the view model's type.
            ViewModel viewModel = activity.getCurrentFragment().getViewModel();
            if (viewModel instanceof LiveViewModel) {
                ((LiveViewModel) viewModel).setPostedOnMobileNet(true);
                ((LiveViewModel) viewModel).startVideoCapture();
            }
            tipStatusMessage("",false,"");
        }
    }

    public void updateVideoLargeView(int visibility) {
        // Stored so that later taps know whether the close-small-video icon belongs on screen.
        mVideoLargeViewHint = visibility;
        mIvLiveCloseSmallVideo.setVisibility(visibility);

        // Posted so that the popup is placed against the icon after the icon has had its new
        // visibility applied.
        mIvLiveCloseSmallVideo.post(new Runnable() {
            @Override
            public void run() {
                showBigScreenTipsPopUp();
            }
        });
    }

    public void updateSmallVideoView(int count) {
        // A positive count shows the close icon; zero or a negative count shows the open icon.
        mIvLiveCloseSmallVideo.setImageResource(count > 0 ? R.drawable.live_ic_close_small_video : R.drawable.live_ic_open_small_video);
    }

    private void showBigScreenTipsPopUp() {
        if (ScreenKit.isScreenPortrait(getContext())) {
            // The stored flag limits the tip to one showing, and it is written before the popup is
            // shown.
            boolean isShow = StorageKit.getBoolean("meeting_big_screen_popup");
            if (isShow) {
                return;
            }

            StorageKit.putBoolean("meeting_big_screen_popup", true);
            if (mBigScreenTipsPopUp == null) {
                mBigScreenTipsPopUp = new CustomPopWindow.Builder(getContext())
                        .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentView(R.layout.live_popup_close_small_video)
                        .build();
            }
            View contentView = mBigScreenTipsPopUp.getPopwindow().getContentView();
            // The content is measured before display because its size is needed for the offsets.
            contentView.measure(mBigScreenTipsPopUp.makeDropDownMeasureSpec(mBigScreenTipsPopUp.getPopwindow().getWidth()),
                    mBigScreenTipsPopUp.makeDropDownMeasureSpec(mBigScreenTipsPopUp.getPopwindow().getHeight()));
            // Places the popup left of the icon with a 4dp gap, centred on it vertically: a 200×80
            // popup, a 12 px gap and a 60 px icon give xoff -212 and yoff -40-30 = -70.
            int xoff = -contentView.getMeasuredWidth() - DensityKit.dip2px(getContext(), 4F);
            int yoff = -contentView.getMeasuredHeight() / 2 - mIvLiveCloseSmallVideo.getHeight() / 2;

            mBigScreenTipsPopUp.showAsDropDown(mIvLiveCloseSmallVideo, xoff, yoff, Gravity.START);
        }
    }

    private void initVideoQualitySettingView() {
        // The null check stops repeated calls from adding a second picker; either way the picker
        // ends hidden.
        if (mLsQualitySetting == null) {
            mLsQualitySetting = new LiveVideoQualitySettingView(getContext());
            mLsQualitySetting.setGestureListener(new SingleTapInterceptLayout.GestureListener() {
                @Override
                public void onSingleTapConfirmed() {
                    mLsQualitySetting.setVisibility(View.GONE);
                }
            });
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lps.gravity = Gravity.CENTER;
            // Added after the overlay, so it covers the overlay when shown.
            addView(mLsQualitySetting, lps);
        }
        mLsQualitySetting.setVisibility(View.GONE);
    }

    public void onSingleTapConfirmed(boolean onSingleTapConfirmed) {
        // Remembered so that onConfigurationChanged can reapply the same state after a rotation.
        mOnSingleTapConfirmed = onSingleTapConfirmed;

        // The enlarge button is toggled only in portrait, the toolbar only in landscape, and the
        // HD button always.
        if (ScreenKit.isScreenPortrait(getContext())) {
            mIvLiveVideoEnlarge.setVisibility(onSingleTapConfirmed ? View.VISIBLE : View.GONE);
        }
        mTvLiveHdMode.setVisibility(onSingleTapConfirmed ? View.VISIBLE : View.GONE);

        if (ScreenKit.isLandscape(getContext())) {
            mRlToolbar.setVisibility(onSingleTapConfirmed ? View.VISIBLE : View.GONE);
        }
        if (mVideoLargeViewHint == View.VISIBLE) {
            mIvLiveCloseSmallVideo.setVisibility(onSingleTapConfirmed ? View.VISIBLE : View.GONE);
        }


    }

    public void updateVideoViewNotchViewHeight(int notchViewHeight) {
        // Zero is ignored, keeping the previous notch height and margin.
        if (notchViewHeight == 0){
            return;
        }
        mNotchViewHeight = notchViewHeight;
        setRootViewLayoutParams(mNotchViewHeight);
    }

    private void setRootViewLayoutParams(int height) {
        // The cast requires RelativeLayout params; any other params type throws
        // ClassCastException. Only topMargin is changed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
        layoutParams.topMargin = height;

    }
}
