/*
 * Top bar of the live screen: it inflates a back button, a share button and a title, status and
 * people-count row, and in portrait it adds a separate info strip below the video area. During the
 * base layout's walk it subscribes the people count, title and share button to session LiveData,
 * and onChange writes each value to the bar and, when it exists, to the strip. Orientation
 * changes, taps on the video and notch updates switch which views show and where the strip sits.
 * The share button's visibility doubles as the record of whether the bar is currently shown.
 */
package tech.veldetor.meeting.live.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import tech.veldetor.meeting.SomoUIBase;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.live.base.SomoFragmentActivity;
import tech.veldetor.meeting.live.model.SessionModel;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.somoui.R;

public class LiveToolbarLayout extends LiveObserveInsetLayout implements LiveDataObserverHelper.ViewLiveDataChange, View.OnClickListener {

    private ImageView mIvBack;
    private ImageView mIvLiveShare;

    private TextView mTvLiveName;
    private TextView mTvLiveStatus;
    private TextView mTvLivePeopleNum;
    private ConstraintLayout mClToolBarLayout;

    private TextView mTvLivePlayName;
    private TextView mTvLivePlayStatus;
    private TextView mTvLivePlayPeopleNum;


    /**
     * Filled only from MeetingInfo updates; both stay null until one arrives and are passed as
     * they are to the share call.
     */
    private String mSessionCode;
    private String mPassword;

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private View infoView;
    private int mNotchHeight;

    public LiveToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.initView();
    }

    public void initView() {
        // Clearing first keeps a repeated call from stacking a second copy of the inflated layout.
        removeAllViews();
        mLayoutInflater.inflate(R.layout.layout_live_topbar, this);

        mClToolBarLayout = (ConstraintLayout) findViewById(R.id.clToolBarLayout);
        mIvBack = findViewById(R.id.ivLiveBack);

        mTvLiveName = findViewById(R.id.tvLiveTopBarName);
        mTvLiveStatus = findViewById(R.id.tvLiveTopBarStatus);
        mTvLivePeopleNum = findViewById(R.id.tvLiveTopBarPeopleNum);

        mIvLiveShare = findViewById(R.id.ivLiveShare);

        mIvLiveShare.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        // The strip is only built in portrait; a layout created in landscape gets it on the first
        // rotation to portrait.
        if (ScreenKit.isScreenPortrait(getContext())) {
            wrapInfoView();
        }
    }

    public void wrapInfoView() {
        infoView = mLayoutInflater.inflate(R.layout.layout_live_play_info, this, false);
        mTvLivePlayName = (TextView) infoView.findViewById(R.id.tvLivePlayInfoTitle);
        mTvLivePlayStatus = (TextView) infoView.findViewById(R.id.tvLivePlayInfoStatus);
        mTvLivePlayPeopleNum = (TextView) infoView.findViewById(R.id.tvLivePlayInfoPeopleNum);
        // Copies the current texts so a strip built after data arrived starts in step with the
        // bar.
        mTvLivePlayName.setText(mTvLiveName.getText());
        mTvLivePlayPeopleNum.setText(mTvLivePeopleNum.getText());

        // The strip is 40 dp tall and starts below a 16:9 video area sized from the first
        // screen-size value, plus the notch: with 1080 and no notch, 1080 * 9 / 16 = 607.5,
        // truncated to a 607 px margin.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityKit.dip2px(getContext(), 40.0f));
        //计算play_view的高度-》根据视频的宽高比
        params.topMargin = (int) (ScreenKit.getScreenSize(getContext())[0] * 9.0f / 16.0f) + mNotchHeight;
        this.addView(infoView, params);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ScreenKit.isScreenPortrait(getContext())) {
            if (infoView == null)
                wrapInfoView();
        }
        notifyInsetChanged();
    }

    public void notifyInsetChanged() {
        // In landscape the strip hides, and the title row shows only while the bar is shown;
        // otherwise the back button is hidden too. Portrait hides the title row and shows the
        // strip, relying on it having been built, which initView or onConfigurationChanged do
        // whenever the screen is portrait.
        if (ScreenKit.isLandscape(getContext())) {
            if (infoView != null) {
                infoView.setVisibility(GONE);
            }
            if (mIvLiveShare.getVisibility() == View.VISIBLE) {
                mTvLiveName.setVisibility(VISIBLE);
                mTvLiveStatus.setVisibility(VISIBLE);
                mTvLivePeopleNum.setVisibility(VISIBLE);
                //这里的逻辑应该是，竖屏隐藏横屏，横屏隐藏竖屏
            } else {
                mIvBack.setVisibility(GONE);
            }
        } else {
            mTvLiveName.setVisibility(GONE);
            mTvLiveStatus.setVisibility(GONE);
            mTvLivePeopleNum.setVisibility(GONE);
            infoView.setVisibility(VISIBLE);
            if (mIvBack.getVisibility() == GONE) {
                mIvBack.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 观察数据
     **/
    @Override
    public void applayObserve(View child, SomoFragmentActivity fragmentActivity, SessionModel.LiveDataSource liveDataSource) {
        super.applayObserve(child, fragmentActivity, liveDataSource);
        MutableLiveData liveData;
        // Called for each leaf the base walk reaches; only these three views are paired with
        // LiveData, and all other leaves stay unobserved.
        if (child == mTvLivePeopleNum) {
            liveData = liveDataSource.mSyncUserCountLiveData;
        } else if (child == mTvLiveName) {
            liveData = liveDataSource.mInviteCodeLiveData;
        } else if (child == mIvLiveShare) {
            liveData = liveDataSource.mMeetingInfoLiveData;
        } else {
            liveData = null;
        }
        if (liveData != null) {
            mLiveDataObserverHelper.observe(child, fragmentActivity, liveData, this);
        }
    }

    @Override
    public void onChange(Object object, View view) {
        // Routes by the view given at subscription; a null count is shown as the text null because
        // of the string concatenation.
        if (view == mTvLivePeopleNum) {
            Integer num = (Integer) object;
            mTvLivePeopleNum.setText("" + num);
            if (mTvLivePlayPeopleNum != null) {
                mTvLivePlayPeopleNum.setText("" + num);
            }
        } else if (view == mTvLiveName) {
            String str = (String) object;
            mTvLiveName.setText(str);
            if (mTvLivePlayName != null) {
                mTvLivePlayName.setText(str);
            }
        } else if (view == mIvLiveShare) {
            // Expects a non-null MeetingInfo; only the invite code and password are kept, for the
            // share button.
            MeetingInfo meetingInfo = (MeetingInfo) object;
            mSessionCode = meetingInfo.getInviteCode();
            mPassword = meetingInfo.getPassword();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            // In landscape back only rotates the screen; in portrait it asks the current fragment
            // to go back, through the activity stored during applayObserve.
            if (ScreenKit.isLandscape(getContext())) {
                ScreenKit.toggleScreenOrientation(getContext());
            } else {
                //当前竖屏直播界面，退出直播界面
                activity.getCurrentFragment().onBackPressed();
            }
        } else if (v == mIvLiveShare) {
            //分享直播邀请
            SomoUIBase.onLiveInvite(getContext(), mSessionCode, mPassword);
        }
    }

    //播放视频界面单击事件，切换工具栏的显示与隐藏
    public boolean onSingleTapConfirmed() {
        // The new state is the opposite of the share icon's, so each tap flips the bar; landscape
        // also flips back and the title row, and true means the bar is now shown.
        boolean visibility = mIvLiveShare.getVisibility() != View.VISIBLE;
        if (ScreenKit.isLandscape(getContext())) {
            mIvBack.setVisibility(visibility ? VISIBLE : GONE);

            mTvLiveName.setVisibility(visibility ? VISIBLE : GONE);
            mTvLiveStatus.setVisibility(visibility ? VISIBLE : GONE);
            mTvLivePeopleNum.setVisibility(visibility ? VISIBLE : GONE);
        }
        mIvLiveShare.setVisibility(visibility?VISIBLE:GONE);
        return visibility;
    }

    //处理刘海问题
    public void updateVideoViewNotchViewHeight(int notchHeight) {
        // A zero height is ignored, leaving the padding and the recorded height unchanged.
        if (notchHeight == 0) {
            return;
        }
        // Padding pushes the bar below the notch. The strip's margin is shifted by the change in
        // notch height, so repeated calls do not add up.
        mClToolBarLayout.setPadding(0, notchHeight, 0, 0);
        // Example: a first call with 80 adds 80 to the margin; a later call with 100 adds 20, for
        // 100 in total. A strip built later takes mNotchHeight in wrapInfoView instead.
        if (infoView != null) {
            ((LayoutParams) infoView.getLayoutParams()).topMargin += notchHeight - mNotchHeight;
        }
        mNotchHeight = notchHeight;
    }
}
