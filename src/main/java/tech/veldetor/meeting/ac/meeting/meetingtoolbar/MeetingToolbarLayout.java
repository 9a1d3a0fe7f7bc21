/*
 * Inflates a meeting toolbar with a top bar (name, code, password, time, counts) and a bottom bar
 * of action buttons, forwards each tap to an IMeetingToolbarManager, and receives meeting state
 * through IMeetingToolbarView callbacks while a MeetingListenerForToolbar is registered between
 * attach and detach. Shared flags tie the parts together: mShowToolbar gates every tip popup and
 * is reapplied on each re-inflation, and isNetActive gates the camera and microphone taps. A
 * configuration change removes and re-inflates the whole layout, so the manager is asked to push
 * its state back into the new views. Popups are measured before showing so they can be shifted up
 * above the bottom bar.
 */
package tech.veldetor.meeting.ac.meeting.meetingtoolbar;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;

import tech.veldetor.meeting.IMeetingManager;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.view.CustomPopWindow;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.event.MeetingToolbarToggleEvent;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimeKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.widget.MeetingCodeFormatter;

/**
 * The manager must be set through setMeetingToolbarListener before taps do anything; until then
 * every click handler except the mode switch returns at once.
 */
public class MeetingToolbarLayout extends ConstraintLayout implements IMeetingToolbarView {

    /**
     * All view fields are reassigned by bindId on each initView, so a reference kept from before a
     * configuration change points at a view that removeAllViews has already taken out.
     */
    RelativeLayout mRlMeetingToolbarTop;
    TextView mTvMeetingName;
    ImageView mIvMeetingLocked;
    TextView mTvInviteCode;
    TextView mTvPwd;
    TextView mTvMeetingTime;
    TextView mTvFilterNoVideo;
    TextView mTvMicOpenNum;

    RelativeLayout mRlMeetingToolbarBottom;
    RelativeLayout mRlDisplayMembers;
    TextView mTvDisplayMembers;
    TextView mTvMeetingInvite;
    TextView mTvBecomeSpeakerRole;
    TextView mTvTotalNum;
    TextView mTvMuteStatus;
    TextView mTvStartShare; //屏幕共享
    TextView mTvCameraChange;
    TextView mTvCameraSwitch;
    TextView mTvMicrophoneSwitch;
    TextView mTvSpeakerSwitch;
    ImageView mIvExit;
    LinearLayout mLlModeSwitch;
    TextView mTvModeSwitch;
    ImageView mIvModeSwitchArrow;
    private TextView mTvPopupVideoMode;
    private TextView mTvPopupQuickMode;
    private TextView mTvPopupAudioMode;
    /**
     * Tip popups are built lazily and set back to null only when dismissed while showing, so the
     * next request builds a fresh one.
     */
    private CustomPopWindow mInviteTipsPopUp;
    private CustomPopWindow mAudioModeTipsPopUp;
    private CustomPopWindow mBecomeSpeakerPopUp;
    private CustomPopWindow mMeetingControlPopUp;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Last requested toolbar visibility; it survives re-inflation because initView reapplies it,
     * and the tip popups refuse to show while it is false.
     */
    private boolean mShowToolbar;
    private IMeetingToolbarManager mToolbarManager;

    private boolean isControl = false; //是否已展示过成员管理提示
    private CustomPopWindow mMeetingModeChoosePopup;

    private MeetingListenerForToolbar mMeetingListenerForToolbar;
    /**
     * Starts true, so camera and microphone taps work before the first network callback arrives;
     * only onNetworkChange changes it.
     */
    private boolean isNetActive = true; //网络是否活跃

    /**
     * Stays zero until setNotchViewHeight is called; while zero, the top bar slide distance gets
     * no extra height.
     */
    private int mNotchViewHeight; //异形屏高度

    public MeetingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Set before initView because initView ends by applying this value; the first inflation
        // therefore shows both bars and posts a visible event.
        mShowToolbar = true;
        initView();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // initView also dismisses this popup, but it is closed first so it is gone before its
        // anchor view is removed.
        dismissBecomeSpeakerTipsPopUp();
        initView();
        // The freshly inflated top bar has its layout defaults again, so the notch padding and
        // height must be reapplied once for this inflation.
        updateRlMeetingToolbarTop(mNotchViewHeight);

        if (mToolbarManager != null) {
            // Inflation resets icons, counts and texts to layout defaults; the manager restores
            // them through the callbacks on this view.
            mToolbarManager.restoreViewStatus(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is built on each attach and the same instance is removed on detach, so
        // repeated attach and detach cycles never register two at once.
        mMeetingListenerForToolbar = new MeetingListenerForToolbar(this);
        MeetingListenerManager.getInstance().addMeetingListener(mMeetingListenerForToolbar);

        if (mToolbarManager != null) {
            mToolbarManager.restoreViewStatus(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MeetingListenerManager.getInstance().removeMeetingListener(mMeetingListenerForToolbar);
        // Popups live in their own windows, so they are dismissed here so none stays on screen
        // after the toolbar leaves its window.
        dismissAllTipsPopUp();
        if (mMeetingControlPopUp != null && mMeetingControlPopUp.isShowing()) {
            mMeetingControlPopUp.dismiss();
        }
    }

    /**
     * Rebuilds the view tree; it is called from the constructor and again on each configuration
     * change.
     */
    public void initView() {
        // inflate with this as root appends children, so without removal a second call would stack
        // a second copy of both bars.
        removeAllViews();
        dismissAllTipsPopUp();
        mLayoutInflater.inflate(R.layout.meeting_activity_toolbar, this);
        bindId();
        MeetingCodeFormatter.bind(mTvInviteCode);
        // The become-speaker tip is offered only in landscape, and it reads mShowToolbar before
        // setToolbarVisible runs below, so it sees the visibility kept from before.
        if (!ScreenKit.isScreenPortrait(mContext)) {
            showBecomeSpeakerTipsPopup();
        }
        // Replays the remembered visibility on the new views, which also plays the slide animation
        // and posts the sticky toggle event.
        setToolbarVisible(mShowToolbar);
    }

    private void bindId() {
        mRlMeetingToolbarTop = findViewById(R.id.rlMeetingToolbarTop);
        mRlMeetingToolbarBottom = findViewById(R.id.rlMeetingToolbarBottom);
        mRlDisplayMembers = findViewById(R.id.rlDisplayMembers);
        mTvDisplayMembers = findViewById(R.id.tvDisplayMembers);
        mTvMeetingInvite = findViewById(R.id.tvMeetingInvite);
        mTvBecomeSpeakerRole = findViewById(R.id.tvBecomeSpeakerRole);
        mTvMeetingTime = findViewById(R.id.tvMeetingTime);
        mTvStartShare = findViewById(R.id.tvStartShare);
        mTvCameraChange = findViewById(R.id.tvCameraChange);
        mTvCameraSwitch = findViewById(R.id.tvCameraSwitch);
        mTvMicrophoneSwitch = findViewById(R.id.tvMicrophoneSwitch);
        mTvSpeakerSwitch = findViewById(R.id.tvSpeakerSwitch);
        mIvMeetingLocked = findViewById(R.id.ivMeetingLocked);

        mTvInviteCode = findViewById(R.id.tvInviteCode);
        mTvPwd = findViewById(R.id.tvPwd);

        mTvMeetingName = findViewById(R.id.tvMeetingName);
        mTvTotalNum = findViewById(R.id.tvTotalNum);
        mTvMuteStatus = findViewById(R.id.tvMuteStatus);
        mTvMicOpenNum = findViewById(R.id.tvMicOpenNum);

        mIvExit = findViewById(R.id.ivExit);

        mLlModeSwitch = findViewById(R.id.llModeSwitch);
        mTvModeSwitch = findViewById(R.id.tvModeSwitch);
        mIvModeSwitchArrow = findViewById(R.id.ivModeSwitchArrow);
        mTvFilterNoVideo = findViewById(R.id.tvFilterNoVideo);

        // Listeners are attached to the views of the current inflation, so each initView wires the
        // new buttons again.
        findViewById(R.id.rlDisplayMembers).setOnClickListener(this::onClickDisplayMembers);
        findViewById(R.id.tvMeetingInvite).setOnClickListener(this::onClickMeetingInvite);
        findViewById(R.id.tvBecomeSpeakerRole).setOnClickListener(this::onClickBecomeSpeaker);
        findViewById(R.id.llModeSwitch).setOnClickListener(this::onClickModeSwitch);
        findViewById(R.id.tvStartShare).setOnClickListener(this::onClickStartShare);
        findViewById(R.id.tvCameraChange).setOnClickListener(this::onClickCameraChange);
        findViewById(R.id.tvCameraSwitch).setOnClickListener(this::onClickCameraSwitch);
        findViewById(R.id.tvMicrophoneSwitch).setOnClickListener(this::onClickMicrophoneSwitch);
        findViewById(R.id.tvSpeakerSwitch).setOnClickListener(this::onClickSpeakerphoneSwitch);
        findViewById(R.id.ivExit).setOnClickListener(this::onClickLeaveMeeting);
        findViewById(R.id.tvFilterNoVideo).setOnClickListener(this::onClickFilterNoVideo);
    }

    public void setMeetingToolbarListener(IMeetingToolbarManager toolbarManager) {
        this.mToolbarManager = toolbarManager;
    }

    public void onClickDisplayMembers(View view) {
        if (mToolbarManager == null) {
            return;
        }
        mToolbarManager.onClickDisplayMembers();
        // Every forwarding handler then disables its button for 250 ms through setViewEnableDelay,
        // so a quick double tap sends one call.
        setViewEnableDelay(mRlDisplayMembers);
    }

    public void onClickMeetingInvite(View view) {
        if (mToolbarManager == null) {
            return;
        }
        mToolbarManager.onClickMeetingInvite();
        setViewEnableDelay(mTvMeetingInvite);
    }

    public void onClickBecomeSpeaker(View view) {
        if (mToolbarManager == null) {
            return;
        }
        mToolbarManager.onClickBecomeSpeaker();
        setViewEnableDelay(mTvBecomeSpeakerRole);
    }

    /**
     * Needs no manager, because the popup only shows choices; the arrow turns down here, and the
     * popup's dismiss listener turns it back up however it closes.
     */
    public void onClickModeSwitch(View view) {
        if (!isShowMeetingModeChoosePopup()) {
            showMeetingModeChoosePopup();
            mIvModeSwitchArrow.setImageDrawable(getResources().getDrawable(R.drawable.meeting_activity_switch_arrow_down));
        }
    }

    /***
     * 根据会议模式更新按钮
     * @param meetingMode
     */
    public void updateToolbarStatus(@MeetingMode int meetingMode) {
        // AUDIO is the one onMeetingModeChanged labels meeting_audio. Share and both camera
        // buttons are disabled and dimmed; every other value, unknown ones included, enables them.
        if (meetingMode == MeetingMode.AUDIO) {
            mTvStartShare.setEnabled(false);
            mTvCameraSwitch.setEnabled(false);
            mTvCameraChange.setEnabled(false);
            mTvStartShare.setAlpha(0.5F);
            mTvCameraSwitch.setAlpha(0.5F);
            mTvCameraChange.setAlpha(0.5F);
        } else {
            mTvStartShare.setEnabled(true);
            mTvCameraSwitch.setEnabled(true);
            mTvCameraChange.setEnabled(true);
            mTvStartShare.setAlpha(1F);
            mTvCameraSwitch.setAlpha(1F);
            mTvCameraChange.setAlpha(1F);
        }
    }

    public void onClickStartShare(View view) {
        if (mToolbarManager == null) {
            return;
        }
        mToolbarManager.onClickStartShare();
        setViewEnableDelay(mTvStartShare);
    }

    public void onClickCameraChange(View view) {
        if (mToolbarManager == null) {
            return;
        }
        mToolbarManager.onClickCameraChange();
        setViewEnableDelay(mTvCameraChange);
    }

    public void onClickCameraSwitch(View view) {
        if (mToolbarManager == null) {
            return;
        }
        // While offline the tap only shows a toast and the button is not locked, so the user can
        // retry at once.
        if (isNetActive) {
            mToolbarManager.onClickCameraSwitch();
            setViewEnableDelay(mTvCameraSwitch);
        } else {
            ToastKit.showInfo("网络异常，请检查网络设置");
        }
    }

    public void onClickMicrophoneSwitch(View view) {
        if (mToolbarManager == null) {
            return;
        }
        if (isNetActive) {
            mToolbarManager.onClickMicrophoneSwitch();
            setViewEnableDelay(mTvMicrophoneSwitch);
        } else {
            ToastKit.showInfo("网络异常，请检查网络设置");
        }
    }

    public void onClickSpeakerphoneSwitch(View view) {
        if (mToolbarManager == null) {
            return;
        }
        mToolbarManager.onClickSpeakerphoneSwitch();
        setViewEnableDelay(mTvSpeakerSwitch);
    }

    public void onClickLeaveMeeting(View view) {
        if (mToolbarManager == null) {
            return;
        }
        mToolbarManager.onClickLeaveMeeting();
        setViewEnableDelay(mIvExit);
    }

    public void onClickFilterNoVideo(View view) {
        if (mToolbarManager == null) {
            return;
        }
        // The filter flag lives in the meeting info, not in the manager; the manager check only
        // keeps the behaviour in line with the other buttons.
        final IMeetingManager meetingManager = VideoMediator.getMeetingManager();
        meetingManager.setFilterNoVideoUser(!meetingManager.getMeetingInfo().isFilterNoVideoUser());
        // The icon is drawn from the value read back after the write, so it shows what the meeting
        // info now holds.
        onFilterNoVideoChange(meetingManager.getMeetingInfo().isFilterNoVideoUser());
    }

    @Override
    public void onMeetingLockChanged(boolean isLocked) {
        mIvMeetingLocked.setVisibility(isLocked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserNumChanged(int num) {
        // The passed count fills both labels, while the tip rule below reads the count stored in
        // the meeting info.
        mTvTotalNum.setText(num + "");
        mTvDisplayMembers.setText(num + "");
        //人数超过5且自己是管理员时，首次展示成员管理提示
        int meetingUserNum = VideoMediator.getMeetingManager().getMeetingInfo().getMeetingUserNum();
        MeetingUserInfo myUserInfo = VideoMediator.getMeetingManager().getMeetingInfo().getMyUserInfo();
        // For example, with 6 users, self as admin and no tip shown yet, the toolbar is forced
        // visible if hidden and the member tip is scheduled one second later; with 5 users nothing
        // happens.
        if (meetingUserNum > 5 && myUserInfo != null && myUserInfo.isAdmin() && !isControl) {
            // Both bars are checked because setToolbarVisible always changes them together; if
            // either is showing, visibility is left alone.
            if (mRlMeetingToolbarTop.getVisibility() == View.GONE && mRlMeetingToolbarBottom.getVisibility() == View.GONE) {
                //设置可见
                this.setToolbarVisible(true);
            }
            ThreadKit.postUIDelay(new Runnable() {
                @Override
                public void run() {
                    // Runs later, so showMeetingControlPopUp checks mShowToolbar and the members
                    // button at that moment; if the user has hidden the toolbar by then, no tip
                    // appears.
                    showMeetingControlPopUp();
                }
            }, 1000);
            // Set before the delayed task runs, so more count changes within that second do not
            // schedule a second tip; nothing in this class resets it.
            isControl = true;
        }
    }

    @Override
    public void updateMicOpenNum(int openNum) {
        mTvMicOpenNum.setText(openNum + "");
    }

    @Override
    public void onCameraSwitch(boolean openCamera) {

        LogKit.i("openCamera=%b", openCamera);
        int resId = openCamera ? R.drawable.meeting_activity_camera_open : R.drawable.meeting_activity_camera_close;
        mTvCameraSwitch.setCompoundDrawablesWithIntrinsicBounds(null,
                mContext.getDrawable(resId), null, null);
    }

    @Override
    public void onMicSwitch(boolean isOpenMic) {
        LogKit.i("isOpenMic=" + isOpenMic);
        int resId = isOpenMic ? R.drawable.meeting_activity_microphone_open : R.drawable.meeting_activity_microphone_close;
        mTvMicrophoneSwitch.setCompoundDrawablesWithIntrinsicBounds(null,
                mContext.getDrawable(resId), null, null);
    }

    @Override
    public void onSpeakerphoneEnableChanged(boolean enable) {
        int resId = enable ? R.drawable.meeting_activity_speaker_open : R.drawable.meeting_activity_speaker_close;
        mTvSpeakerSwitch.setCompoundDrawablesWithIntrinsicBounds(null,
                mContext.getDrawable(resId), null, null);
    }

    @Override
    public void onMySpeakerRoleStateChange(boolean isSpeakerRole, boolean isSpeaking) {
        // 更新演讲者按钮状态
        updateSpeakerRoleView(isSpeakerRole, isSpeaking);
    }

    /***
     * 是否是演讲者角色
     */
    public void updateSpeakerRoleView(boolean isSpeakerRole, boolean isSpeaker) {
        // When self holds the role, text and icon show start or stop speaking and the button stays
        // enabled; otherwise only the enabled state and alpha change, and the text and icon keep
        // their last values.
        if (isSpeakerRole) {
            int resId = R.string.meeting_audio_speaker_role;
            if (isSpeaker) {
                resId = R.string.meeting_activity_end_speaker;
            }
            mTvBecomeSpeakerRole.setText(getResources().getString(resId));
            int drawId = isSpeaker ? R.drawable.meeting_activity_stop_speaker_role : R.drawable.meeting_activity_become_speaker_role;
            mTvBecomeSpeakerRole.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(drawId), null, null);
            mTvBecomeSpeakerRole.setEnabled(true);
            mTvBecomeSpeakerRole.setAlpha(1F);
        } else {
            //是否有人占用演讲者角色
            boolean occupySpeakerRole = VideoMediator.getMeetingManager().getMeetingInfo().getSpeakerUser() != null;
            mTvBecomeSpeakerRole.setEnabled(!occupySpeakerRole);
            mTvBecomeSpeakerRole.setAlpha(occupySpeakerRole ? 0.5F : 1F);
        }
    }

    @Override
    public void onNetworkChange(int networkType) {
        // Values -1 and 0 mark the network inactive and 1 and 2 active; any other value leaves the
        // previous state unchanged.
        switch (networkType) {
            case -1:
            case 0:
                isNetActive = false;
                break;
            case 1:
            case 2:
                isNetActive = true;
                break;
            default:
        }
    }

    @Override
    public void updateMeetingTime(long duration) {
        // The time label becomes visible on the first update, even if the layout starts with it
        // hidden.
        mTvMeetingTime.setVisibility(View.VISIBLE);
        mTvMeetingTime.setText(TimeKit.formatHMS(duration));
    }

    @Override
    public void onExtendSpeakerStatusChange(boolean enable) {
        // The argument is inverted: true disables and dims the speaker toggle, false restores it.
        mTvSpeakerSwitch.setEnabled(!enable);
        mTvSpeakerSwitch.setAlpha(enable ? 0.5F : 1F);
    }

    @Override
    public void onSingleTapConfirmed() {
        // The current state is read from the bottom bar, so each single tap flips both bars.
        setToolbarVisible(!isToolbarShown());
    }

    /***
     * 设置toolbar可见性
     * @param visible
     */
    private void setToolbarVisible(boolean visible) {
        LogKit.i("visible=%b", visible);
        // Shown bars are made visible before the slide starts; hidden bars are set GONE after it starts.
        if (visible) {
            mRlMeetingToolbarTop.setVisibility(View.VISIBLE);
            mRlMeetingToolbarBottom.setVisibility(View.VISIBLE);
            mRlMeetingToolbarTop.startAnimation(createTopToolbarAnimation(true));
            mRlMeetingToolbarBottom.startAnimation(createBottomToolbarAnimation(true));
            mIvExit.setVisibility(View.VISIBLE);
        } else {
            mRlMeetingToolbarTop.startAnimation(createTopToolbarAnimation(false));
            mRlMeetingToolbarBottom.startAnimation(createBottomToolbarAnimation(false));
            mRlMeetingToolbarTop.setVisibility(View.GONE);
            mRlMeetingToolbarBottom.setVisibility(View.GONE);
            mIvExit.setVisibility(View.GONE);
        }
        // Recorded even when the bars were already in that state, so later tip popups follow the
        // latest request.
        mShowToolbar = visible;
        sendToolbarVisibleEvent();
    }

    /**
     * 当前toolbar是否可见
     */
    public boolean isToolbarShown() {
        // The bottom bar stands for both, since setToolbarVisible sets the two bars together.
        return mRlMeetingToolbarBottom.getVisibility() == View.VISIBLE;
    }

    private void sendToolbarVisibleEvent() {
        // Posted sticky, so a subscriber that registers later still receives the latest visibility
        // at once.
        EventBus.getDefault().postSticky(new MeetingToolbarToggleEvent(mRlMeetingToolbarTop.getVisibility() == View.VISIBLE));
    }

    /**
     * 顶部toolbar显示/隐藏的动画
     */
    private Animation createTopToolbarAnimation(boolean fromBottomToTop) {
        // Slide distance is 44 dp in pixels plus the notch height in portrait only; for example,
        // if 44 dp converts to 132 px and the notch is 80, true slides from -212 to 0 and false
        // from 0 to -212.
        int notchHeight = 0;
        if (ScreenKit.isScreenPortrait(getContext()) && mNotchViewHeight != 0) {
            notchHeight = mNotchViewHeight;
        }
        int height = DensityKit.dip2px(getContext(), 44) + notchHeight;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                fromBottomToTop ? -height : 0,
                Animation.ABSOLUTE,
                fromBottomToTop ? 0 : -height);
        // Both bar animations last 300 ms, so the two bars move in step.
        animation.setDuration(300);
        return animation;
    }

    /**
     * 底部toolbar显示/隐藏的动画
     */
    private Animation createBottomToolbarAnimation(boolean fromBottomToTop) {
        // Uses a fixed 55 dp with no notch part; true slides from +height up to 0 and false from 0
        // down to +height.
        int height = DensityKit.dip2px(getContext(), 55);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                fromBottomToTop ? height : 0,
                Animation.ABSOLUTE,
                fromBottomToTop ? 0 : height);
        animation.setDuration(300);
        return animation;
    }

    @Override
    public void onMeetingNameSet(String meetingName) {
        // A null name hides the label; an empty or blank name keeps it visible with empty text
        // after trim.
        if (meetingName != null) {
            mTvMeetingName.setVisibility(View.VISIBLE);
            mTvMeetingName.setText(meetingName.trim());
        } else {
            mTvMeetingName.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInviteTipsPopUp() {
        // 若邀请入会按钮不可见，则不显示
        if (mTvMeetingInvite.getVisibility() != View.VISIBLE) return;
        // 控制toolbar显示，才显示邀请入会提示
        if (!mShowToolbar) return;

        // Built once and reused across calls until dismissAllTipsPopUp drops it while showing.
        if (mInviteTipsPopUp == null) {
            mInviteTipsPopUp = new CustomPopWindow.Builder(mContext)
                    .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(R.layout.popup_meeting_control)
                    .build();
        }

        // 重置小箭头位置
        mInviteTipsPopUp.findView(R.id.ivPopWindowArrow).setX(mTvMeetingInvite.getWidth() / 3f);
        TextView tvPopWindowText = (TextView) mInviteTipsPopUp.findView(R.id.tvPopWindowText);
        tvPopWindowText.setText(getResources().getString(R.string.popup_invite_tips));

        PopupWindow popWindow = mInviteTipsPopUp.getPopwindow();
        View contentView = popWindow.getContentView();
        // Measuring the content first gives its height before the window is shown, which the
        // upward offset needs.
        contentView.measure(mInviteTipsPopUp.makeDropDownMeasureSpec(popWindow.getWidth()),
                mInviteTipsPopUp.makeDropDownMeasureSpec(popWindow.getHeight()));
        int measuredH = contentView.getMeasuredHeight();
        int h = mRlMeetingToolbarBottom.getHeight();

        // 向上偏移量 = PopWindow高度 + (底部栏高度 + 邀请入会按钮高度) / 2
        int yOffset = -(measuredH + (h + mTvMeetingInvite.getHeight()) / 2);
        // showAsDropDown places the popup below the anchor, so the negative offset lifts it; for
        // example, with a 60 px popup, a 110 px bar and an 80 px button the offset is -(60 + 95) =
        // -155.
        mInviteTipsPopUp.showAsDropDown(mTvMeetingInvite, 0, yOffset);

    }

    @Override
    public void showAudioModeTipsPopUp() {
        // 若模式切换不可见，则不显示
        if (mLlModeSwitch.getVisibility() != View.VISIBLE) return;
        // 控制toolbar显示，才显示模式切换提示
        if (!mShowToolbar) return;

        if (mAudioModeTipsPopUp == null) {
            mAudioModeTipsPopUp = new CustomPopWindow.Builder(mContext)
                    .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(R.layout.popup_meeting_control)
                    .build();
        }
        // 重置布局
        mAudioModeTipsPopUp.findView(R.id.ivPopWindowArrow).setX(mLlModeSwitch.getWidth() / 2f);
        TextView tvPopWindowText = (TextView) mAudioModeTipsPopUp.findView(R.id.tvPopWindowText);
        tvPopWindowText.setText(getResources().getString(R.string.meeting_net_bad_and_switch));

        PopupWindow popWindow = mAudioModeTipsPopUp.getPopwindow();
        View contentView = popWindow.getContentView();
        contentView.measure(mAudioModeTipsPopUp.makeDropDownMeasureSpec(popWindow.getWidth()),
                mAudioModeTipsPopUp.makeDropDownMeasureSpec(popWindow.getHeight()));
        int measuredH = contentView.getMeasuredHeight();
        // Java evaluates this as (-measuredH * 3) / 2, rounding toward zero; a 60 px popup gives
        // -90, and 61 px gives -91.
        int yOffset = -measuredH * 3 / 2;
        mAudioModeTipsPopUp.showAsDropDown(mLlModeSwitch, 0, yOffset);

    }

    @Override
    public void showMeetingControlPopUp() {
        // 若查看成员按钮不可见，则不显示
        if (mRlDisplayMembers.getVisibility() != View.VISIBLE)
            return;
        // 控制toolbar显示，才显示提示
        if (!mShowToolbar) return;

        // A new popup is built on every call and dismissAllTipsPopUp does not reach it. The 5 s
        // timer below closes it, or detaching from the window does.
        final CustomPopWindow popWindow = new CustomPopWindow.Builder(mContext)
                .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(R.layout.popup_meeting_control)
                .build();

        // 重置布局
        popWindow.findView(R.id.ivPopWindowArrow).setX(mRlDisplayMembers.getWidth() / 2f);
        // Lifts the popup by twice the members button height from its drop-down position below
        // that button.
        popWindow.showAsDropDown(mRlDisplayMembers, 0, -mRlDisplayMembers.getHeight()*2);
        mMeetingControlPopUp = popWindow;

        // The runnable keeps the local instance, so it closes this popup even if a later call has
        // already replaced mMeetingControlPopUp.
        ThreadKit.postUIDelay(new Runnable() {
            @Override
            public void run() {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        }, 5 * 1000);
    }

    @Override
    public void updateMuteView(int type) {
        // Any nonzero type shows the all-muted label; only 0 hides it.
        if (type != 0) {
            // The colour comes from the component module's resources, not this module's R.
            mTvMuteStatus.setTextColor(getResources().getColor(tech.veldetor.meeting.component.R.color.colorFFFFFFFF));
            mTvMuteStatus.setText(R.string.meeting_all_mute);
            mTvMuteStatus.setVisibility(View.VISIBLE);
        } else {
            mTvMuteStatus.setVisibility(View.GONE);
        }
    }

    public void setInviteCode(String callId) {
        mTvInviteCode.setText(callId);
    }

    public void onPasswordUpdate(String pwd) {
        // Visibility follows whether the password is null or empty, but the label text is set in
        // either case.
        mTvPwd.setVisibility(!TextUtils.isEmpty(pwd) ? View.VISIBLE : View.GONE);
        mTvPwd.setText("密码：" + pwd);
    }

    /**
     * Disables the view now and enables it again 250 ms later on the view's own message queue; the
     * re-enable is unconditional.
     */
    public void setViewEnableDelay(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 250L);
    }

    /**
     * 展示可成为发言人的引导tips
     */
    private void showBecomeSpeakerTipsPopup() {

        // The stored flag limits this tip to one showing for as long as that storage keeps the
        // value.
        if (StorageKit.getBoolean("become_speaker_tips_popup")) return;

        MeetingUserInfo speakerUserInfo = VideoMediator.getMeetingManager().getMeetingInfo().getSpeakerUser();
        // && binds tighter than ||, so this returns when self is the current speaker or when the
        // toolbar is hidden.
        if (speakerUserInfo != null && speakerUserInfo.isSelf() || !mShowToolbar) {
            return;
        }
        // Written before the popup is shown, so later calls skip the tip even if this showing
        // never appears.
        StorageKit.putBoolean("become_speaker_tips_popup", true);

        if (mBecomeSpeakerPopUp == null) {
            mBecomeSpeakerPopUp = new CustomPopWindow.Builder(mContext)
                    .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(R.layout.popup_meeting_become_speaker_tips)
                    .build();
        }

        Button btnPopBecomeSpeaker = (Button) mBecomeSpeakerPopUp.findView(R.id.btnPopBecomeSpeaker);
        btnPopBecomeSpeaker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only closes the tip; dismissal also clears the field.
                dismissBecomeSpeakerTipsPopUp();
            }
        });

        PopupWindow popWindow = mBecomeSpeakerPopUp.getPopwindow();
        final View contentView = popWindow.getContentView();
        contentView.measure(
                mBecomeSpeakerPopUp.makeDropDownMeasureSpec(popWindow.getWidth()),
                mBecomeSpeakerPopUp.makeDropDownMeasureSpec(popWindow.getHeight())
        );

        // Posted so the offsets are computed after the next layout pass, because on a freshly
        // inflated layout the button and bottom bar may not have their sizes yet.
        mTvBecomeSpeakerRole.post(new Runnable() {
            @Override
            public void run() {
                // Centres the popup over the button; for example, a 300 px popup over a 100 px
                // button gives -(200 / 2) = -100.
                int xOffset = -Math.abs(contentView.getMeasuredWidth() - mTvBecomeSpeakerRole.getMeasuredWidth()) / 2;
                int yOffset = -(contentView.getMeasuredHeight()
                        + (mRlMeetingToolbarBottom.getHeight() + mTvBecomeSpeakerRole.getHeight()) / 2);
                mBecomeSpeakerPopUp.showAsDropDown(mTvBecomeSpeakerRole, xOffset, yOffset);
            }
        });

    }

    /**
     * 关闭成为发言人的popup
     */
    private void dismissBecomeSpeakerTipsPopUp() {
        // The field is cleared only when the popup was showing; a built but hidden popup is kept
        // for reuse.
        if (mBecomeSpeakerPopUp != null && mBecomeSpeakerPopUp.isShowing()) {
            mBecomeSpeakerPopUp.dismiss();
            mBecomeSpeakerPopUp = null;
        }
    }

    /**
     * 展示模式选择的popup
     */
    private void showMeetingModeChoosePopup() {

        // onMeetingModeChanged may already have built it so the check marks exist before the first
        // open.
        if (mMeetingModeChoosePopup == null) {
            initMeetingModeChoosePopup();
        }

        PopupWindow popwindow = mMeetingModeChoosePopup.getPopwindow();
        View contentView = popwindow.getContentView();
        contentView.measure(mMeetingModeChoosePopup.makeDropDownMeasureSpec(popwindow.getWidth()),
                mMeetingModeChoosePopup.makeDropDownMeasureSpec(popwindow.getHeight()));

        //宽度偏移
        int xOffset = -Math.abs(contentView.getMeasuredWidth() - mLlModeSwitch.getMeasuredWidth()) / 2;
        //高度偏移
        int yOffset = -(contentView.getMeasuredHeight() + (mRlMeetingToolbarBottom.getHeight() + mLlModeSwitch.getHeight()) / 2);
        // For example, a 240 px popup over a 120 px switch gives xOffset -60; yOffset lifts the
        // popup above the bottom bar the same way as the invite tip.
        mMeetingModeChoosePopup.showAsDropDown(mLlModeSwitch, xOffset, yOffset);
    }

    /**
     * The three option views are cached here because onMeetingModeChanged marks the current mode
     * on them.
     */
    private void initMeetingModeChoosePopup() {
        mMeetingModeChoosePopup = new CustomPopWindow.Builder(mContext)
                .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(R.layout.popup_meeting_switch_mode_layout)
                .build();
        mTvPopupVideoMode = (TextView) mMeetingModeChoosePopup.findView(R.id.tvPopupVideoMode);
        mTvPopupQuickMode = (TextView) mMeetingModeChoosePopup.findView(R.id.tvPopupQuickMode);
        mTvPopupAudioMode = (TextView) mMeetingModeChoosePopup.findView(R.id.tvPopupAudioMode);

        // Popup choices map to VIDEO, FAST and AUDIO, the same values onMeetingModeChanged labels
        // video, quick and audio.
        mTvPopupVideoMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickMeetingModeChoose(MeetingMode.VIDEO);
                // The option is locked for 250 ms after forwarding the choice, so a double tap
                // forwards it once.
                setViewEnableDelay(mTvPopupVideoMode);
            }
        });
        mTvPopupQuickMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickMeetingModeChoose(MeetingMode.FAST);
                setViewEnableDelay(mTvPopupQuickMode);
            }
        });
        mTvPopupAudioMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickMeetingModeChoose(MeetingMode.AUDIO);
                setViewEnableDelay(mTvPopupAudioMode);
            }
        });

        // Covers every way the popup closes, including outside taps and
        // dismissMeetingModeChoosePopup.
        mMeetingModeChoosePopup.getPopwindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvModeSwitchArrow.setImageDrawable(getResources().getDrawable(R.drawable.meeting_activity_switch_arrow_up));
            }
        });
    }

    /**
     * 会议模式切换
     */
    public void onMeetingModeChanged(@MeetingMode int meetingMode) {

        // Built here too, so the checked mark can be set before the user has ever opened the
        // popup.
        if (mMeetingModeChoosePopup == null) {
            initMeetingModeChoosePopup();
        }

        // An unknown mode falls through with this empty string, clearing the mode label and
        // leaving the check marks as they were.
        String str = "";
        // One drawable instance is shared, placed on whichever option matches the mode.
        Drawable drawable = getResources().getDrawable(R.drawable.meeting_activity_mode_checked);
        switch (meetingMode) {
            case MeetingMode.VIDEO:
                str = getResources().getString(R.string.meeting_video);
                this.setTextDrawableLeft(mTvPopupVideoMode, drawable);
                this.setTextDrawableLeft(mTvPopupQuickMode, null);
                this.setTextDrawableLeft(mTvPopupAudioMode, null);
                break;
            case MeetingMode.AUDIO:
                str = getResources().getString(R.string.meeting_audio);
                this.setTextDrawableLeft(mTvPopupVideoMode, null);
                this.setTextDrawableLeft(mTvPopupQuickMode, null);
                this.setTextDrawableLeft(mTvPopupAudioMode, drawable);
                break;
            case MeetingMode.FAST:
                str = getResources().getString(R.string.meeting_quick);
                this.setTextDrawableLeft(mTvPopupVideoMode, null);
                this.setTextDrawableLeft(mTvPopupQuickMode, drawable);
                this.setTextDrawableLeft(mTvPopupAudioMode, null);
                break;
            default:
        }
        mTvModeSwitch.setText(str);
        // 根据会议模式更新按钮
        this.updateToolbarStatus(meetingMode);
    }

    /**
     * 更新屏幕共享按钮图标
     *
     * @param isEnable true表示共享中，false表示未共享
     */
    public void updateScreenShareBtn(boolean isEnable) {
        // true shows the stop-share icon, false the start-share icon.
        int resId = isEnable ? R.drawable.meeting_icon_screen_share_stop : R.drawable.meeting_icon_screen_share_start;
        mTvStartShare.setCompoundDrawablesWithIntrinsicBounds(null,
                mContext.getDrawable(resId), null, null);
    }

    /**
     * 选择会议模式
     */
    private void onClickMeetingModeChoose(@MeetingMode int meetingMode) {
        if (mToolbarManager == null) {
            return;
        }
        // The popup closes after forwarding; the label and check marks change only when
        // onMeetingModeChanged is called back.
        mToolbarManager.onMeetingModeChanged(meetingMode);
        dismissMeetingModeChoosePopup();
    }

    /**
     * 设置TextView左侧的drawable
     */
    private void setTextDrawableLeft(TextView textView, Drawable drawable) {
        // Padding is set only when a drawable is attached; clearing the drawable leaves the
        // earlier padding in place.
        if (drawable == null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setCompoundDrawablePadding(DensityKit.dip2px(mContext, 8));
        }
    }

    /**
     * 消失会议模式切换的popup
     */
    private void dismissMeetingModeChoosePopup() {
        if (isShowMeetingModeChoosePopup()) {
            mMeetingModeChoosePopup.dismiss();
        }
    }

    /**
     * 当前是否展示会议模式Popup
     */
    private boolean isShowMeetingModeChoosePopup() {
        return mMeetingModeChoosePopup != null && mMeetingModeChoosePopup.isShowing();
    }

    /**
     * The invite and audio tips are dropped only when showing; the mode popup is dismissed but
     * kept, and the member tip popup is not handled here.
     */
    private void dismissAllTipsPopUp() {
        if (mInviteTipsPopUp != null && mInviteTipsPopUp.isShowing()) {
            mInviteTipsPopUp.dismiss();
            mInviteTipsPopUp = null;
        }
        if (mAudioModeTipsPopUp != null && mAudioModeTipsPopUp.isShowing()) {
            mAudioModeTipsPopUp.dismiss();
            mAudioModeTipsPopUp = null;
        }
        dismissBecomeSpeakerTipsPopUp();
        dismissMeetingModeChoosePopup();
    }

    /**
     * Only stored; it takes effect in the next top bar animation and whenever
     * updateRlMeetingToolbarTop is passed this value.
     */
    public void setNotchViewHeight(int height) {
        this.mNotchViewHeight = height;
    }

    /**
     * In portrait marginTop is added to the current height and used as top padding, so it should
     * be applied once per inflation; landscape uses a fixed 30 dp height with no padding.
     */
    public void updateRlMeetingToolbarTop(int marginTop) {
        LayoutParams layoutParams = (LayoutParams) mRlMeetingToolbarTop.getLayoutParams();
        if (ScreenKit.isScreenPortrait(getContext())) {
            //竖屏
            layoutParams.height += marginTop;
            mRlMeetingToolbarTop.setPadding(0, marginTop, 0, 0);
        } else {
            layoutParams.height = DensityKit.dip2px(getContext(), 30);
            mRlMeetingToolbarTop.setPadding(0, 0, 0, 0);
        }
    }

    public void onFilterNoVideoChange(boolean enable) {
        // The int overload takes resource ids, and 0 in the other slots means no drawable there.
        mTvFilterNoVideo.setCompoundDrawablesWithIntrinsicBounds(0, enable ? R.drawable.meeting_activity_menu_filter_novideo_on : R.drawable.meeting_activity_menu_filter_novideo_off, 0 ,0);
    }
}
