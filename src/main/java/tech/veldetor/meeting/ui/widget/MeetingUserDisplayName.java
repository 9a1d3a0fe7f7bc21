/*
 * Shows a participant's name with host and speaker badges and a mic indicator, hiding most of them
 * while the user is sharing or casting. Like the head view, it registers on the user model while
 * attached and whenever setUserInfo changes the user. onDataChanged passes "volume" and "mic"
 * straight to the MicStatusView. "name", "role" and "speaker" all end in updateUserStatusView,
 * which re-reads each state from the model rather than using the value passed in. setShowName adds
 * a caller-controlled switch on top of the cast check.
 */
package tech.veldetor.meeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.model.DataObservable;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.ui.R;

public class MeetingUserDisplayName extends FrameLayout implements DataObservable.Observer<LiveMeetingUserInfo> {

    /**
     * Size level codes read by updateWithSizeLevelForTv.
     */
    private static final int SIZE_SMALL_LANDSCAPE = 1; // 横屏小窗口
    private static final int SIZE_MEDIUM_LANDSCAPE = 2; // 横屏默认窗口
    private static final int SIZE_SMALL_PORTRAIT = 11; // 竖屏小窗口
    private static final int SIZE_MEDIUM_PORTRAIT = 12; // 竖屏默认窗口

    private TextView mTvDisplayName;
    private MicStatusView mIvMicStatus;
    private TextView mTvMaster;
    private TextView mTvSpeaker;
    private ViewGroup mLlDisplayRole;

    /**
     * Must be a LiveMeetingUserInfo; most methods below dereference it without a null check, so a
     * user must be set first.
     */
    private MeetingUserInfo mUserInfo;

    /**
     * Combined with "not casting" to decide whether the name row is visible.
     */
    private boolean mShowName = true;

    public MeetingUserDisplayName(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        unregisterUserObserver();
        registerUserObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterUserObserver();
        super.onDetachedFromWindow();
    }

    public void setUserInfo(MeetingUserInfo userInfo) {
        unregisterUserObserver();
        this.mUserInfo = userInfo;
        registerUserObserver();
    }

    private void registerUserObserver() {
        if (mUserInfo != null) {
            ((LiveMeetingUserInfo) mUserInfo).registerObserver(this);
        }
    }

    private void unregisterUserObserver() {
        if (mUserInfo != null) {
            ((LiveMeetingUserInfo) mUserInfo).unregisterObserver(this);
        }
    }

    private void initView(Context context) {
        // 设备类型 8 使用 TV 布局
        LayoutInflater.from(context).inflate((AppConfig.DEVICE_TYPE == 8)? R.layout.meeting_user_display_name_view_for_tv : R.layout.meeting_user_display_name_view_for_app, this);
        mLlDisplayRole = findViewById(R.id.llDisplayRole);
        mTvDisplayName = findViewById(R.id.tvDisplayName);
        mIvMicStatus = findViewById(R.id.ivMicStatus);
        mTvMaster = findViewById(R.id.tvMaster);
        mTvSpeaker = findViewById(R.id.tvSpeaker);
    }

    /**
     * The role argument is not read; the host badge comes from the model's isAdmin.
     */
    public void setRole(int role) {
        updateUserStatusView();
    }

    public void setSpeaker(boolean isSpeaker) {
        // Dereferences mUserInfo, so this needs a user to be set.
        LogKit.i("uid=%d, isSpeaker=%b", mUserInfo.getUserId(), isSpeaker);
        // updateUserStatusView then sets this badge again from the model's isSpeaker, so the model
        // value is the one that stays.
        mTvSpeaker.setVisibility(isSpeaker ? View.VISIBLE : View.GONE);
        updateUserStatusView();
    }

    public void setDisplayMicStatus(int micStatus) {
        // 0 means open; any other value shows the closed icon.
        mIvMicStatus.setMicOpen(micStatus == 0);
    }

    public void setMicVolume(int micVolume) {
        mIvMicStatus.setVolume(micVolume);
    }

    /**
     * The argument is not read; the shown text comes from getShortDisplayName.
     */
    public void setDisplayName(String displayName) {
        updateUserStatusView();
    }

    public void setShowName(boolean show) {
        this.mShowName = show;
        // Runs on the next animation frame and reads both mShowName and the cast state then, so
        // the last call made before that frame decides the result.
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                boolean isCast = mUserInfo.isShareOrCast();
                int display = !isCast && mShowName ? VISIBLE : GONE;
                updateDisplayName(display);
                LogKit.i("isVisible=%b", mLlDisplayRole.isShown());
            }
        });
    }

    /**
     * While casting, the name row, mic icon and host badge are hidden, and the name text is left
     * unchanged.
     */
    private void updateUserStatusView() {
        boolean isCast = mUserInfo.isShareOrCast();
        int display = !isCast && mShowName ? VISIBLE : GONE;
        updateDisplayName(display);

        int micVisibility = !isCast ? VISIBLE : GONE;
        mIvMicStatus.setVisibility(micVisibility);

        int masterVisibility = mUserInfo.isAdmin() && !isCast ? VISIBLE : GONE;
        mTvMaster.setVisibility(masterVisibility);

        // The speaker badge does not depend on the cast state.
        mTvSpeaker.setVisibility(mUserInfo.isSpeaker() ? View.VISIBLE : View.GONE);

        if (!isCast) {
            if (mUserInfo.isSelf()) {
                // The local user's name gets the " (我)" suffix.
                mTvDisplayName.setText(mUserInfo.getShortDisplayName() + " (我)");
            } else {
                mTvDisplayName.setText(mUserInfo.getShortDisplayName());
            }
        }
    }

    private void updateDisplayName(int display) {
        // The role row and the name view are always shown or hidden together.
        mLlDisplayRole.setVisibility(display);
        mTvDisplayName.setVisibility(display);
    }

    /**
     * 响应窗口分屏大小级别变化, 调整TV端名称字号
     *
     * @param level
     */
    public void updateWithSizeLevelForTv(int level) {
        // TV text sizes are 14dp for the small levels, 17dp for the medium ones, and 20dp for any
        // other level such as 13.
        if (SIZE_SMALL_PORTRAIT == level
                || SIZE_SMALL_LANDSCAPE == level) {
            mTvDisplayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else if (SIZE_MEDIUM_PORTRAIT == level
                || SIZE_MEDIUM_LANDSCAPE == level) {
            mTvDisplayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            mTvDisplayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }
    }

    @Override
    public void onDataChanged(LiveMeetingUserInfo data, String attr, Object newValue) {
        switch (attr) {
            case "volume":
                // A null volume is ignored rather than unboxed.
                if (newValue != null) {
                    setMicVolume((int) newValue);
                }
                break;
            case "mic":
                setDisplayMicStatus((int) newValue);
                break;
            case "name":
                setDisplayName((String) newValue);
                break;
            case "role":
                setRole((int) newValue);
                break;
            case "speaker":
                setSpeaker((boolean) newValue);
                break;
        }
    }
}
