/*
 * Shows a user's avatar in a circular image and, when the avatar URL is empty, the display name on
 * top of it, resizing both for window size levels. While attached, it observes the user model
 * (cast to LiveMeetingUserInfo), and setUserInfo moves that observation to a new user. The avatar
 * is redrawn only when a "name" or "head" change arrives; setUserInfo itself does not draw it.
 * Border width and color from the setters apply on the next redraw that has a non-empty URL.
 */
package tech.veldetor.meeting.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.veldetor.meeting.image.ImageLoader;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.model.DataObservable;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.ui.R;

public class MeetingDefaultUserHeadView extends FrameLayout implements DataObservable.Observer<LiveMeetingUserInfo> {

    private CircleImageView mCiUserHeadIcon;
    private TextView mTvUserName;
    /**
     * When non-null, this must be a LiveMeetingUserInfo at runtime, because registration casts it.
     */
    private MeetingUserInfo mUserInfo;
    /**
     * In pixels; starts at 1dp converted in initView and is applied only when an avatar URL is
     * present.
     */
    private int mBorderWidth;
    private int mBorderColor;

    public MeetingDefaultUserHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observe again after a detach; unregistering first avoids a double registration.
        unregisterUserObserver();
        registerUserObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the model from notifying a view that is off screen.
        unregisterUserObserver();
        super.onDetachedFromWindow();
    }

    public void setUserInfo(MeetingUserInfo userInfo) {
        // The old user must be unregistered before the field is replaced, or it keeps notifying
        // this view.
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
        LayoutInflater.from(context).inflate(R.layout.meeting_user_default_head_layout, this);
        mCiUserHeadIcon = findViewById(R.id.ciUserHeadIcon);
        mTvUserName = findViewById(R.id.tvUserName);
        mBorderWidth = DensityKit.dip2px(getContext(), 1);
        mBorderColor = getResources().getColor(R.color.color_344157);
    }

    /**
     * Needs mUserInfo to be non-null; this holds because it is reached only through onDataChanged,
     * which is registered only for a non-null user.
     */
    private void updateHeadView() {
        String headUrl = mUserInfo.getHeadUrl();
        try {
            // Loader exceptions are caught so that the name or border step below still runs.
            ImageLoader.loadUrl(getContext(), mCiUserHeadIcon, headUrl, R.color.color_118BFB, R.color.color_118BFB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(headUrl)) {
            mTvUserName.setVisibility(View.VISIBLE);
            mTvUserName.setText(mUserInfo.getDisplayName());
        } else {
            mTvUserName.setVisibility(View.GONE);
            mCiUserHeadIcon.setBorderWidth(mBorderWidth);
            mCiUserHeadIcon.setBorderColor(mBorderColor);
        }
    }

    /**
     * 响应窗口分屏大小级别变化改动, 当前窗口小图标
     *
     * @param level
     */
    public void updateWithSizeLevelChanged(int level) {
        // Levels 13 and 3 give 70dp, levels 12 and 2 give 50dp, and any other level gives 30dp.
        // For example, level 2 gives a 50dp icon and a 24dp-wide name at 12dp text.
        int size = 30;
        if (level == 13 || level == 3) {
            size = 70;
        } else if (level == 12 || level == 2) {
            size = 50;
        }
        ViewGroup.LayoutParams layoutParams = mCiUserHeadIcon.getLayoutParams();
        layoutParams.width = layoutParams.height = DensityKit.dip2px(getContext(), size);
        mCiUserHeadIcon.setLayoutParams(layoutParams);
        int textSize = 9;
        // size is reused here for the name label width in dp.
        size = 18;
        if (level == 13 || level == 3) {
            size = 34;
            textSize = 16;
        } else if (level == 12 || level == 2) {
            size = 24;
            textSize = 12;
        }
        setTvUserNameSize(size, textSize);
    }

    @Override
    public void onDataChanged(LiveMeetingUserInfo data, String attr, Object newValue) {
        // Attributes other than "name" and "head" are ignored.
        switch (attr) {
            case "name":
            case "head":
                updateHeadView();
                break;
        }
    }

    public void setTvUserNameSize(int widthDp, int textSizeDp) {
        // The cast requires the name view's parent in the inflated layout to be a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvUserName.getLayoutParams();
        layoutParams.width = DensityKit.dip2px(getContext(), widthDp);
        mTvUserName.setLayoutParams(layoutParams);
        // Text size is in dip units, so it does not follow the system font scale.
        mTvUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
    }

    /**
     * Takes pixels, unlike the 1dp default, and affects only later redraws.
     */
    public void setBorderWidth(int mBorderWidth) {
        this.mBorderWidth = mBorderWidth;
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
    }
}
