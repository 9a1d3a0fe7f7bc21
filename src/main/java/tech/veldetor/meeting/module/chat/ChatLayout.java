/*
 * Hosts the chat display list, the send control, a switch button and a debug flow view, and shows
 * or hides them together. The enabled state lives in ChatManager. setup applies the manager's
 * current value. Each switch click reads that value, negates it and writes it back through
 * setChatEnable. While attached to a window, the layout receives meeting events through
 * MeetingListenerForChat and sticky toolbar events from EventBus. It moves its bottom margin so
 * that it stays above the toolbar.
 */
package tech.veldetor.meeting.module.chat;

import android.content.Context;
import android.content.res.Configuration;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.chat.ChatManager;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.constants.app.MeetingMode;
import tech.veldetor.meeting.event.MeetingToolbarToggleEvent;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.module.debug.MeetingDebugFlowView;
import tech.veldetor.meeting.somoui.R;

public class ChatLayout extends FrameLayout {
    ChatDisplayViewImpl mChatDisplayView;
    ChatSendViewImpl mChatSendView;
    TextView mTvChatSwitch;
    MeetingDebugFlowView mDebugFlowView;
    ChatManager mChatManager;
    MeetingListenerForChat mMeetingListenerForChat;

    public ChatLayout(Context context) {
        super(context);
        setup();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.chat_layout, this, true);
        // attach views
        mChatDisplayView = findViewById(R.id.chatDisplayView);
        mChatSendView = findViewById(R.id.chatSendView);
        mTvChatSwitch = findViewById(R.id.tvChatDisplaySwitch);
        mDebugFlowView = findViewById(R.id.debug_meetingDebugFlow);
        // set click listeners
        findViewById(R.id.tvChatDisplaySwitch).setOnClickListener(this::onChatSwitchClick);
        // init listeners
        mMeetingListenerForChat = new MeetingListenerForChat(this);
        mChatManager = VideoMediator.getChatManager();
        // set initial chat state
        setChatEnable(mChatManager.isChatEnabled());
    }

    /**
     * This setter and the two after it only store the value; none of them triggers a relayout.
     */
    public void setHasShareOrSpeaker(boolean hasShareOrSpeaker) {
        mHasShareOrSpeaker = hasShareOrSpeaker;
    }

    public void setMeetingMode(@MeetingMode int meetingMode) {
        mMeetingMode = meetingMode;
    }

    public void setVideoListVisibility(int visibility) {
        mVideoListVisibility = visibility;
    }

    void onChatSwitchClick(View ignored) {
        // Reads the current state from the manager rather than from the views, then sets the
        // opposite.
        setChatEnable(!isChatEnable());
    }

    private boolean isChatEnable() {
        return mChatManager.isChatEnabled();
    }

    private void setChatEnable(boolean enable) {
        mChatDisplayView.setVisibility(enable ? VISIBLE : GONE);
        mChatSendView.setVisibility(enable ? VISIBLE : GONE);
        // The debug view is visible only when debug mode is on and chat is enabled.
        mDebugFlowView.setVisibility(AppConfig.isDebugMode() && enable ? VISIBLE : GONE);
        // Sets only the left drawable: the hide drawable while enabled, the show drawable while
        // disabled.
        mTvChatSwitch.setCompoundDrawablesWithIntrinsicBounds(
                enable ? R.drawable.meeting_activity_chat_display_view_hide :
                        R.drawable.meeting_activity_chat_display_view_show,
                0, 0, 0
        );
        // The manager is updated last, after every view has been set.
        mChatManager.setChatEnabled(enable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both registrations are undone in onDetachedFromWindow; EventBus throws if the same
        // object registers twice, so attach and detach must stay paired.
        MeetingListenerManager.getInstance().addMeetingListener(mMeetingListenerForChat);
        EventBus.getDefault().register(this);
        if (mDebugFlowView != null) mDebugFlowView.startUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MeetingListenerManager.getInstance().removeMeetingListener(mMeetingListenerForChat);
        EventBus.getDefault().unregister(this);
        if (mDebugFlowView != null) mDebugFlowView.release();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // Toolbar state
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MeetingToolbarToggleEvent event) {
        // Because the subscription is sticky, the last toolbar event posted before registration is
        // delivered on the main thread as soon as the view registers.
        mToolbarVisible = event.isVisible();
        updateLayout();
    }

    @MeetingMode
    int mMeetingMode;

    boolean mHasShareOrSpeaker;

    int mVideoListVisibility;

    boolean mToolbarVisible;

    private int getToolbarVisibleHeight() {
        // 42dp converted to pixels while the toolbar is visible, otherwise 0.
        return mToolbarVisible ? DensityKit.dip2px(getContext(), 42) : 0;
    }

    private void updateLayout() {
        // Animates the margin change below when the next layout runs.
        TransitionManager.beginDelayedTransition(this);
        // The cast requires the parent to supply margin params; events only arrive after
        // registration in onAttachedToWindow, so the params exist by then.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Example: with the toolbar visible the bottom margin is 18 + 42 = 60dp, and with it
        // hidden it is 18dp.
        params.bottomMargin = DensityKit.dip2px(getContext(), 18) + getToolbarVisibleHeight();
        setLayoutParams(params);
    }
}
