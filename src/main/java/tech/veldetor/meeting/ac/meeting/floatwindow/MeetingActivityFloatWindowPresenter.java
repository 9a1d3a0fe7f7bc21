/*
 * Builds and drives the floating operation menu over MeetingActivity, shown only in portrait: a
 * collapsed more button that expands into screen-share, video/audio/fast mode and filter-no-video
 * buttons. onAttach and onConfigurationChanged create and show the window in portrait, while
 * landscape and onDetach dismiss it and drop the reference, so the next show builds a new window
 * and rebinds every view field. Clicks go to MeetingPresenter or the meeting manager, and buttons
 * are repainted through updateMeetingModeView, updateScreenShareBtn and updateFilterNoVideoIcon,
 * all ending in setTextDrawableTop. Opening the detail panel moves the window up and closing it
 * moves it back by 40% of mMenuHeight.
 */
package tech.veldetor.meeting.ac.meeting.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberex.floatman.FloatMan;
import com.jalberex.floatman.FloatWindow;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.ac.meeting.MeetingPresenter;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.somoui.R;

/**
 * 会议 MeetingActivity 右侧悬浮菜单窗口 Presenter
 *
 */
public class MeetingActivityFloatWindowPresenter {
    private Context mContext;
    private MeetingInfo mMeetingInfo;

    private ViewGroup mRootView;
    //右侧功能菜单框
    private FloatWindow mOperationFloatWindow;
    //更多功能
    private ImageView mIvMoreOperation;
    /**
     * Detail panel switched between GONE and VISIBLE; its visibility is the open or closed state
     * that showMoreOperation and hideMoreOperation test.
     */
    private LinearLayout mLlMoreOperationDetail;
    //屏幕共享
    private TextView mTvScreenShare;
    //音、视频会议模式
    private TextView mTvVideoModeSwitch;
    private TextView mTvAudioModeSwitch;
    private TextView mTvQuickModeSwitch;
    private TextView mTvFilterNoVideoUser;
    private MeetingPresenter mMeetingPresenter;
    /**
     * 300dp in pixels; the window shifts by 40% of it when the panel opens or closes, e.g. 600px
     * at density 2.0 gives a 240px shift.
     */
    private int mMenuHeight;

    public MeetingActivityFloatWindowPresenter(Context context,
                                               MeetingInfo meetingInfo,
                                               MeetingPresenter presenter) {
        mContext = context;
        mMeetingInfo = meetingInfo;
        mMeetingPresenter = presenter;
        mMenuHeight = DensityKit.dip2px(mContext, 300);
    }

    /**
     * Only portrait shows the menu; in landscape nothing is built until onConfigurationChanged
     * sees portrait again.
     */
    public void onAttach() {
        if (ScreenKit.isScreenPortrait(mContext)) {
            showOpeartionFloatWindow();
        }
    }

    public void onDetach() {
        if (mOperationFloatWindow != null) {
            mOperationFloatWindow.dismiss();
            // Nulling the window makes the next showOpeartionFloatWindow build a new window
            // instead of reusing a dismissed one.
            mOperationFloatWindow = null;
        }
    }

    private void initOperationFloatWindow() {
        // Each call builds a new window from the operation layout, with showing inside the app on,
        // showing outside the app off, and MeetingActivity passed to setIncludeActivity.
        mOperationFloatWindow = FloatMan.builder(mContext)
                .setX(1, 1.0f)
                .setY(1, 0.46f)
                .setContentView(R.layout.meeting_operation_float_activity_layout)
                .setMoveType(3)
                .setShowInsideApp(true)
                .setIncludeActivity(MeetingActivity.class)
                .setShowOutsideApp(false)
                .build();
        // Views are bound right after build so every field points into this window's view before
        // it is shown.
        initFloatWindowLayout(mOperationFloatWindow.getView());
    }

    private void initFloatWindowLayout(View view) {
        mRootView = (ViewGroup) view;

        mIvMoreOperation = view.findViewById(R.id.ivMoreOperation);
        mLlMoreOperationDetail = view.findViewById(R.id.llMoreOperationDetail);
        mTvScreenShare = view.findViewById(R.id.tvScreenShare);
        mTvVideoModeSwitch = view.findViewById(R.id.tvVideoSwitch);
        mTvAudioModeSwitch = view.findViewById(R.id.tvAudioSwitch);
        mTvQuickModeSwitch = view.findViewById(R.id.tvQuickModeSwitch);
        mTvFilterNoVideoUser = view.findViewById(R.id.tvFilterNoVideo);

        mIvMoreOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return value is ignored here; the more button itself is hidden while the
                // panel is open.
                showMoreOperation();
            }
        });

        mTvScreenShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMeetingPresenter.onClickStartShare();
            }
        });

        mTvVideoModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIDEO is the video case of updateMeetingModeView. The click only asks the
                // presenter; the icons change only when updateMeetingModeView is called.
                mMeetingPresenter.setMeetingMode(MeetingMode.VIDEO);
            }
        });

        mTvQuickModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFastModeBtnClick();
            }
        });

        mTvAudioModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AUDIO is the audio case of updateMeetingModeView, which also disables screen
                // share.
                mMeetingPresenter.setMeetingMode(MeetingMode.AUDIO);
            }
        });

        mTvFilterNoVideoUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the inverse of the current flag through the meeting manager, then
                // repaints from mMeetingInfo, so the icon shows whatever the flag reads after the
                // manager call returns.
                VideoMediator.getMeetingManager().setFilterNoVideoUser(
                        !mMeetingInfo.isFilterNoVideoUser());
                updateFilterNoVideoIcon();
            }
        });

        // Mode and filter state are painted on every build, since a new window starts from the
        // layout's defaults; screen-share state is refreshed separately in onConfigurationChanged.
        updateMeetingModeView(mMeetingInfo.getMeetingMode());
        updateFilterNoVideoIcon();
    }

    private void showOpeartionFloatWindow() {
        // Built lazily; the isShowing check keeps show from being called on a window that is
        // already visible.
        if (mOperationFloatWindow == null) {
            initOperationFloatWindow();
        }
        if (!mOperationFloatWindow.isShowing()) {
            mOperationFloatWindow.show();
        }
    }

    /**
     * Same teardown as onDetach, used when the screen turns to landscape.
     */
    private void hideOpeartionFloatWindow() {
        if (mOperationFloatWindow != null) {
            mOperationFloatWindow.dismiss();
            mOperationFloatWindow = null;
        }
    }

    /**
     * 切换极速会议模式
     */
    private void onFastModeBtnClick() {
        // FAST matches the quick case of updateMeetingModeView.
        mMeetingPresenter.setMeetingMode(MeetingMode.FAST);
    }


    /**
     * Requires initFloatWindowLayout to have run at least once, because mTvScreenShare is null
     * before then. Sharing true gives the stop icon in the active color, false gives the start
     * icon in white.
     */
    public void updateScreenShareBtn(boolean isScreenSharing) {
        setTextDrawableTop(mTvScreenShare, isScreenSharing ? R.drawable.meeting_icon_screen_share_stop :
                        R.drawable.meeting_icon_screen_share_start,
                isScreenSharing ? R.color.meeting_activity_active_text_color : R.color.common_text_color_white);
    }

    /**
     * Reads the flag from the shared MeetingInfo rather than taking a parameter, so it matches the
     * model after a toggle.
     */
    private void updateFilterNoVideoIcon() {
        boolean active = mMeetingInfo.isFilterNoVideoUser();
        setTextDrawableTop(mTvFilterNoVideoUser, active ? R.drawable.meeting_activity_menu_filter_novideo_on
                : R.drawable.meeting_activity_menu_filter_novideo_off,
                active ? R.color.meeting_activity_active_text_color : R.color.common_text_color_white);
    }

    /**
     * Exactly one of the three mode buttons gets the active icon and color. Audio mode
     * disables screen share and dims it to half alpha; the others restore it. Unknown modes change
     * nothing. Same precondition as updateScreenShareBtn.
     */
    public void updateMeetingModeView(@MeetingMode int mode) {
        switch (mode) {
            case MeetingMode.VIDEO: {
                setTextDrawableTop(mTvVideoModeSwitch, R.drawable.meeting_activity_switch_video_done,
                        R.color.meeting_activity_active_text_color);
                setTextDrawableTop(mTvAudioModeSwitch, R.drawable.meeting_activity_switch_audio,
                        R.color.common_text_color_white);
                setTextDrawableTop(mTvQuickModeSwitch, R.drawable.meeting_activity_switch_quick,
                        R.color.common_text_color_white);
                // VIDEO and FAST both re-enable screen share and restore full alpha, undoing what
                // AUDIO set.
                mTvScreenShare.setEnabled(true);
                mTvScreenShare.setAlpha(1.0f);
                break;
            }
            case MeetingMode.AUDIO: {
                setTextDrawableTop(mTvAudioModeSwitch, R.drawable.meeting_activity_switch_audio_done,
                        R.color.meeting_activity_active_text_color);
                setTextDrawableTop(mTvVideoModeSwitch, R.drawable.meeting_activity_switch_video,
                        R.color.common_text_color_white);
                setTextDrawableTop(mTvQuickModeSwitch, R.drawable.meeting_activity_switch_quick,
                        R.color.common_text_color_white);
                mTvScreenShare.setEnabled(false);
                mTvScreenShare.setAlpha(0.5f);
                break;
            }
            case MeetingMode.FAST:
                setTextDrawableTop(mTvQuickModeSwitch, R.drawable.meeting_activity_switch_quick_done,
                        R.color.meeting_activity_active_text_color);
                setTextDrawableTop(mTvVideoModeSwitch, R.drawable.meeting_activity_switch_video,
                        R.color.common_text_color_white);
                setTextDrawableTop(mTvAudioModeSwitch, R.drawable.meeting_activity_switch_audio,
                        R.color.common_text_color_white);
                mTvScreenShare.setEnabled(true);
                mTvScreenShare.setAlpha(1.0f);
                break;
            default:
                break;
        }
    }

    /**
     * Both ids are resources: textColor is resolved through Resources.getColor, and the drawable
     * goes into the top relative slot while the zeros leave start, end and bottom empty.
     */
    private void setTextDrawableTop(TextView textView, int drawableId, int textColor) {
        textView.setTextColor(mContext.getResources().getColor(textColor));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0);
    }

    private boolean showMoreOperation() {
        // The panel's visibility is the open state: only GONE starts an expand, so VISIBLE or
        // INVISIBLE returns false and nothing changes.
        if (mOperationFloatWindow != null && mLlMoreOperationDetail.getVisibility() == View.GONE) {
            // Y is read before the animation so the shift is taken from the collapsed position,
            // e.g. 1000 with mMenuHeight 600 becomes 1000 - 240 = 760.
            int windowY = mOperationFloatWindow.getY();

            mIvMoreOperation.setVisibility(View.GONE);
            // Scales height from 0 to 1 about the panel's center over 300ms, leaving width
            // unchanged.
            ScaleAnimation operationAnimation = new ScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                    0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            operationAnimation.setDuration(300);
            operationAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mOperationFloatWindow.updateY((int) (windowY - mMenuHeight * 0.4f));
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Made VISIBLE before startAnimation so the panel is laid out and drawn while it
            // grows.
            mLlMoreOperationDetail.setVisibility(View.VISIBLE);
            mLlMoreOperationDetail.startAnimation(operationAnimation);
            return true;
        }

        return false;
    }

    /**
     * Returns true once a collapse has started, and false with nothing done when there is no
     * window or the panel is not VISIBLE.
     */
    public boolean hideMoreOperation() {
        if (mOperationFloatWindow == null || mLlMoreOperationDetail.getVisibility() != View.VISIBLE) {
            return false;
        }


        // Reverse of the expand: height goes from 1 to 0 over 300ms.
        ScaleAnimation operationAnimation = new ScaleAnimation(1, 1, 1, 0, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        operationAnimation.setDuration(300);
        operationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // All changes wait for the end of the animation so the panel shrinks in place; the
                // window then moves down by 0.4 × mMenuHeight from its current Y, e.g. 760 back to
                // 1000 with mMenuHeight 600, and the more button returns.
                mLlMoreOperationDetail.setVisibility(View.GONE);
                mOperationFloatWindow.updateY((int) (mOperationFloatWindow.getY() + mMenuHeight * 0.4f));
                mIvMoreOperation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mLlMoreOperationDetail.startAnimation(operationAnimation);
        return true;
    }

    /**
     * 屏幕旋转影响
     */
    public void onConfigurationChanged() {
        // Portrait builds the window if needed and refreshes the share button from the manager's
        // meeting info, because initFloatWindowLayout paints mode and filter but not screen-share
        // state.
        if (ScreenKit.isScreenPortrait(mContext)) {
            showOpeartionFloatWindow();
            updateScreenShareBtn(VideoMediator.getMeetingManager()
                    .getMeetingInfo().isMyScreenSharing());
        } else {
            // Landscape dismisses and drops the window rather than only hiding it.
            hideOpeartionFloatWindow();
        }
    }
}
