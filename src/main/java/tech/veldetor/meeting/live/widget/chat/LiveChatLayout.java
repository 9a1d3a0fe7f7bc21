/*
 * Hosts the chat panel of a live session: a message list, an entry that opens the floating input
 * bar, a new-messages button and, in landscape, a switch that hides the chat. Incoming messages
 * arrive through LiveData observers and reach onChange. They are appended to the list shared with
 * the adapter, then either scrolled into view or announced by the button, depending on whether the
 * user was at the bottom. Outgoing text goes from the input bar through onSendClick to
 * sendMessage, which checks it and passes it to the view model. Layout, colours and visibility are
 * recomputed from the orientation at construction and on each configuration change.
 */
package tech.veldetor.meeting.live.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.live.base.SomoFragmentActivity;
import tech.veldetor.meeting.live.data.base.SingleLiveEvent;
import tech.veldetor.meeting.live.model.SessionModel;
import tech.veldetor.meeting.live.viewmodel.LiveViewModel;
import tech.veldetor.meeting.live.widget.LiveDataObserverHelper;
import tech.veldetor.meeting.live.widget.LiveObserveInsetLayout;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.uicomponent.MaxHeightRecyclerView;

/**
 * 聊天布局
 */
public class LiveChatLayout extends LiveObserveInsetLayout implements View.OnClickListener, LiveChatFloatInputWindow.OnInputListener, LiveDataObserverHelper.ViewLiveDataChange {

    private LinearLayout mLlSendViewContainer;
    private LiveChatDisplayViewAdapter mDisplayViewAdapter;
    private MaxHeightRecyclerView mLiveChatDisplayView;
    private ImageView mIvChatDisplaySwitch;
    private TextView mTvOpenInput;
    private Button mBtnChatMsgNotify;
    private LiveChatFloatInputWindow mInputWindow;
    private LinearLayoutManager mLayoutManager;

    private LiveViewModel mViewModel;
    /**
     * Shared by reference with the adapter; every change must be followed by an adapter
     * notification.
     */
    private List<SessionEvent.ImMessage> mChatMessageList = new ArrayList<>();
    /**
     * Local user's chat name, set only by the observer wired in applayObserve. While it is empty,
     * sending opens the rename dialog.
     */
    private String mMySelfName;
    /**
     * Time of the last send that passed every check, in milliseconds. It starts at 0, so the first
     * send is never throttled.
     */
    private long mLastSendTimeStamp;
    private final long mSendIntervalThreshold = 1000L;

    /**
     * True while the last message is fully visible. In that state new messages scroll into view
     * instead of showing the notify button.
     */
    private boolean mIsAutoMode = true;
    /**
     * Mirrors the persisted hide flag; it only changes the layout in landscape.
     */
    private boolean mIsChatOff;
    /**
     * Last value given to onSingleTapConfirmed, replayed by updateSendViewContainer when the
     * layout turns landscape.
     */
    private boolean mOnSingleTapConfirmed = true;

    public LiveChatLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_activity_chat_layout, this, true);
        mLiveChatDisplayView = findViewById(R.id.mrChatDisplayView);
        // 初始化聊天内容输出View
        initDisplayView();
        mTvOpenInput = findViewById(R.id.tvOpenInput);
        mTvOpenInput.setOnClickListener(this);
        mBtnChatMsgNotify = findViewById(R.id.btnChatMsgNotify);
        mBtnChatMsgNotify.setOnClickListener(this);
        mIvChatDisplaySwitch = findViewById(R.id.ivChatDisplaySwitch);
        mIvChatDisplaySwitch.setOnClickListener(this);
        mLlSendViewContainer = findViewById(R.id.llSendViewContainer);
        // The context must be an Activity, since the input window attaches to its content view;
        // any other context type fails this cast.
        mInputWindow = new LiveChatFloatInputWindow((Activity) getContext(), this);
        // Applied only after all views are found, because updateChatLayout changes the list, the
        // input entry and the switch.
        mIsChatOff = StorageKit.getBoolean("chat_on");
        updateChatLayout(mIsChatOff);
    }

    /**
     * In landscape the list is a fixed 296 dp wide, capped at 226 dp high, and hidden together
     * with the input entry when off is true. In portrait off is ignored, the list fills the width
     * with 0 passed as its max height, and the switch is hidden.
     */
    private void updateChatLayout(boolean off) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLiveChatDisplayView.getLayoutParams();
        if (ScreenKit.isLandscape(getContext())) {
            params.width = DensityKit.dip2px(getContext(), 296);
            params.bottomMargin = DensityKit.dip2px(getContext(), 4);
            mLiveChatDisplayView.setMaxHeight(DensityKit.dip2px(getContext(), 226));
            setBackgroundResource(android.R.color.transparent);
            mLiveChatDisplayView.setVisibility(off ? View.GONE : View.VISIBLE);
            mLiveChatDisplayView.setVerticalScrollBarEnabled(false);
            mTvOpenInput.setVisibility(off ? View.GONE : View.VISIBLE);
            mIvChatDisplaySwitch.setVisibility(View.VISIBLE);
            mIvChatDisplaySwitch.setBackgroundResource(off ? R.drawable.live_activity_chat_display_view_hide : R.drawable.live_activity_chat_display_view_show);
        } else {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.bottomMargin = DensityKit.dip2px(getContext(), 15);
            mLiveChatDisplayView.setMaxHeight(0);
            setBackgroundResource(R.color.color_FFF7F7F7);
            mTvOpenInput.setVisibility(View.VISIBLE);
            mLiveChatDisplayView.setVisibility(View.VISIBLE);
            mLiveChatDisplayView.setVerticalScrollBarEnabled(true);
            mIvChatDisplaySwitch.setVisibility(View.GONE);
        }
        mLiveChatDisplayView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvOpenInput) {
            mInputWindow.show();
        } else if (id == R.id.btnChatMsgNotify) {
            // Jumps to the newest message and resumes auto mode, so later messages scroll into
            // view again.
            scrollToBottom();
            mIsAutoMode = true;
            mBtnChatMsgNotify.setVisibility(GONE);
        } else if (id == R.id.ivChatDisplaySwitch) {
            mIsChatOff = !mIsChatOff;
            updateChatLayout(mIsChatOff);
            // Persists the new flag so initView restores it the next time the layout is built.
            StorageKit.putBoolean("chat_on", mIsChatOff);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateChatLayout(mIsChatOff);
        // The adapter picks row colours and background by orientation when binding, so every row
        // is rebound to match the new orientation.
        mDisplayViewAdapter.notifyDataSetChanged();
        updateChatMsgNotify();
        updateSendViewContainer();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any non-visible state dismisses the input bar, whether or not it is currently shown.
        if (visibility != View.VISIBLE) {
            mInputWindow.dismiss();
        }
    }

    @Override
    public void onSendClick(String msg) {
        sendMessage(msg);
    }

    public void setViewModel(LiveViewModel model) {
        mViewModel = model;
    }

    private void initDisplayView() {
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mLiveChatDisplayView.setLayoutManager(mLayoutManager);

        mDisplayViewAdapter = new LiveChatDisplayViewAdapter(getContext(), mChatMessageList);
        mLiveChatDisplayView.setAdapter(mDisplayViewAdapter);

        mLiveChatDisplayView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastCompletelyVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                // Auto mode holds only while the last item is fully visible. With an empty list
                // both sides are -1 (RecyclerView.NO_POSITION), so auto mode stays on.
                mIsAutoMode = lastCompletelyVisibleItemPosition == mChatMessageList.size() - 1;
                if (mIsAutoMode && mBtnChatMsgNotify.getVisibility() == View.VISIBLE) {
                    mBtnChatMsgNotify.setVisibility(GONE);
                }
            }
        });
    }

    // 滑动到最底部
    private void scrollToBottom() {
        // Messages are only ever appended, so the newest one sits at size minus one.
        int lastPosition = mChatMessageList.size() - 1;
        mLiveChatDisplayView.scrollToPosition(lastPosition);
    }

    /**
     * Adjusts the button only while it is shown. In landscape it drops horizontal centring (a rule
     * value of 0 removes the rule) and sits 8 dp up; in portrait it is centred and sits 15 dp up.
     */
    private void updateChatMsgNotify() {
        if (mBtnChatMsgNotify.getVisibility() == View.GONE) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnChatMsgNotify.getLayoutParams();
        if (ScreenKit.isLandscape(getContext())) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params.bottomMargin = DensityKit.dip2px(getContext(), 8);
        } else {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = DensityKit.dip2px(getContext(), 15);
        }
        mBtnChatMsgNotify.setLayoutParams(params);
    }

    private void updateSendViewContainer() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlSendViewContainer.getLayoutParams();
        if (ScreenKit.isLandscape(getContext())) {
            // Replays the last tap state so the bar's landscape visibility survives a rotation.
            onSingleTapConfirmed(mOnSingleTapConfirmed);
            params.width = DensityKit.dip2px(getContext(), 308);
            mLlSendViewContainer.setPadding(0, 0, 0, DensityKit.dip2px(getContext(), 16));
            mTvOpenInput.setBackgroundResource(R.drawable.live_activity_chat_send_land_bg);
            mTvOpenInput.setTextColor(getResources().getColor(R.color.colorFFFFFFFF));
            mLlSendViewContainer.setBackgroundColor(Color.TRANSPARENT);
        } else {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mLlSendViewContainer.setPadding(0, DensityKit.dip2px(getContext(), 8), 0, DensityKit.dip2px(getContext(), 8));
            mTvOpenInput.setBackgroundResource(R.drawable.live_chat_float_input_bg);
            mTvOpenInput.setTextColor(getResources().getColor(R.color.color_61000000));
            mLlSendViewContainer.setBackgroundColor(getResources().getColor(R.color.colorFFFFFFFF));
            // Portrait always shows the bar, undoing any hiding done by a landscape tap.
            if (mLlSendViewContainer.getVisibility() == View.GONE) {
                mLlSendViewContainer.setVisibility(View.VISIBLE);
            }
        }
        mLlSendViewContainer.setLayoutParams(params);
    }

    public void receiveMessage(SessionEvent.ImMessage imMessage) {
        if (imMessage == null) {
            return;
        }
        // Appends before notifying, since the adapter's notifyItemInserted reports the last index.
        mChatMessageList.add(imMessage);
        mDisplayViewAdapter.notifyItemInserted();
        if (mIsAutoMode) {
            scrollToBottom();
        } else {
            // The user has scrolled up, so the list stays where it is and the button announces the
            // new message.
            mBtnChatMsgNotify.setVisibility(VISIBLE);
            updateChatMsgNotify();
        }
    }

    /**
     * Checks run in order: empty text, no network, a send less than 1000 ms after the last one,
     * and a missing name, which opens the rename dialog instead. For example, a send at 5000 ms
     * followed by one at 5600 ms gives 600 < 1000 and a toast.
     */
    public void sendMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (!NetUtils.isNetworkConnected(getContext())) {
            ToastKit.showInfo(R.string.chat_send_failed);
            return;
        }

        // 防止连续发消息
        long curTimeStamp = System.currentTimeMillis();
        if (curTimeStamp - mLastSendTimeStamp < mSendIntervalThreshold) {
            ToastKit.showInfo(R.string.chat_send_quickly);
            return;
        }

        if (TextUtils.isEmpty(mMySelfName)) {
            showResetUserNameDialog(msg);
            return;
        }

        // Stamped only after every check passes, so rejected attempts and the rename path do not
        // restart the interval.
        mLastSendTimeStamp = curTimeStamp;
        if (mViewModel != null) {
            mViewModel.sendImMsg(msg, mMySelfName);
            // Input is cleared only when a view model took the message; otherwise the text stays.
            clearInput();
        }
    }

    private void clearInput() {
        mInputWindow.clearInput();
    }

    private void showResetUserNameDialog(String msg) {
        // Confirming stores the new name through the view model and retries the same message.
        // Cancelling does nothing, so the text stays in the input bar.
        new LiveChatResetUserNameDialog(getContext()).setOnBothListener(new LiveChatResetUserNameDialog.OnCommonListener() {
            @Override
            public void onRight(String userName) {
                // 重命名用户名后，立即发送输入的消息
                if (mViewModel != null) {
                    mViewModel.resetUserName(userName);
                    sendMessage(msg);
                }
            }

            @Override
            public void onLeft() {
            }
        }).show();
    }

    @Override
    public void applayParentObserve(SessionModel.LiveDataSource liveDataSource) {
        super.applayParentObserve(liveDataSource);

        // Observes incoming messages with this layout as the target view, which onChange uses to
        // route them to receiveMessage.
        mLiveDataObserverHelper.observe(this, activity, liveDataSource.mIMLiveData, this);
    }

    @Override
    public void applayObserve(View targetView, SomoFragmentActivity act, SessionModel.LiveDataSource liveDataSource) {
        super.applayObserve(targetView, act, liveDataSource);
        SingleLiveEvent<String> outCaller = null;
        // Only the input entry is bound to the local user name; other target views get no extra
        // observer here.
        if (targetView == mTvOpenInput) {
            outCaller = liveDataSource.mIMLocalUserName;
        }
        if (outCaller != null) {
            mLiveDataObserverHelper.observe(targetView, act, outCaller, this);
        }
    }

    @Override
    public void onChange(Object data, View targetView) {
        // Routes by target view: this layout carries ImMessage values and the input entry carries
        // the user name string. The casts rely on that pairing.
        if (targetView == this) {
            receiveMessage((SessionEvent.ImMessage) data);
        } else if (targetView == mTvOpenInput) {
            mMySelfName = (String) data;
        }
    }

    /**
     * ABSOLUTE offsets are pixels, so 32 dp is converted first. Showing slides up from 32 dp below
     * to rest, and hiding slides from rest to 32 dp down, each over 300 ms.
     */
    private Animation createBottomAnimation(boolean isShow) {
        int toYValue = 32;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, isShow ? DensityKit.dip2px(getContext(), toYValue) : 0f,
                Animation.ABSOLUTE, isShow ? 0f : DensityKit.dip2px(getContext(), toYValue));
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    public void onSingleTapConfirmed(boolean singleTapConfirmed) {
        // Stored before the orientation check so a later switch to landscape can replay it.
        mOnSingleTapConfirmed = singleTapConfirmed;
        if (ScreenKit.isScreenPortrait(getContext())) {
            return;
        }
        // Lets the other views in this layout animate into place as the bar appears or disappears,
        // alongside the bar's own slide.
        TransitionManager.beginDelayedTransition(this);
        mLlSendViewContainer.setVisibility(singleTapConfirmed ? View.VISIBLE : View.GONE);
        mLlSendViewContainer.startAnimation(createBottomAnimation(singleTapConfirmed));
    }
}
