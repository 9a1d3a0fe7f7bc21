/*
 * Offers a button that opens a floating text input and sends what is typed through ChatManager, to
 * which it registers itself as the send view during init. Before a send reaches the manager, it is
 * checked for a network connection and for a one-second gap since the last accepted send. The
 * input is cleared only after an accepted send. Hiding this view closes the input window.
 */
package tech.veldetor.meeting.module.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.chat.ChatManager;
import tech.veldetor.meeting.chat.ChatSendView;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.somoui.R;

public class ChatSendViewImpl extends FrameLayout implements ChatSendView {

    private LayoutInflater mLayoutInflater;
    private FloatInputWindow mInputWindow;
    private View mBtnOpenInput;
    private ChatManager mChatManager;

    private long mLastSendTimeStamp;
    /**
     * Minimum gap in milliseconds between accepted sends; mLastSendTimeStamp starts at 0, so the
     * first send passes this check.
     */
    private long mSendIntervalThreshold = 1000;

    public ChatSendViewImpl(@NonNull Context context) {
        super(context);
        init();
    }

    public ChatSendViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatSendViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChatSendViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.chat_send_view, this);
        mBtnOpenInput = findViewById(R.id.btnOpenInput);
        mBtnOpenInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputWindow.show();
            }
        });
        // getContext() must be an Activity or this cast throws; the window places its overlay in
        // that activity's content view.
        mInputWindow = new FloatInputWindow((Activity) getContext(), new FloatInputWindow.OnInputListener() {
            @Override
            public void onSendClick(String text) {  // 发送按钮点击事件
                sendText(text);
            }
        });
        mChatManager = VideoMediator.getChatManager();
        mChatManager.setSendView(this);
    }

    // 发送文本消息
    private void sendText(String text) {
        if (!NetUtils.isNetworkConnected(getContext())) {
            ToastKit.showInfo(R.string.chat_send_failed);
            return;
        }
        // 发送间隔判断
        long currentTime = System.currentTimeMillis();
        // Example: an accepted send at 10,000 ms and a try at 10,600 ms give 600 < 1000, so the
        // try is refused; the stamp is not moved, so a try at 11,000 ms goes through.
        if (currentTime - mLastSendTimeStamp < mSendIntervalThreshold) {
            ToastKit.showInfo(R.string.chat_send_quickly);
            return;
        }
        mLastSendTimeStamp = currentTime;
        // Refused sends return before this point, so their text stays in the box for another try.
        mChatManager.sendMessage(text);
        clearInput(); // 清空输入框
    }

    private void clearInput() {
        mInputWindow.clearInput();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {    // 当View隐藏时，关闭输入框
            mInputWindow.dismiss();
        }
    }

    @Override
    public void onSendSuccess(String msgId) {
    }

    @Override
    public void onSendFail(String msgId) {
        // Only failures are shown to the user; success is silent.
        ToastKit.showInfo(R.string.chat_send_failed_resend);
    }

    @Override
    public void setChatEnabled(boolean chatEnabled) {
        LogKit.i("enabled: " + chatEnabled);
        StorageKit.putBoolean("chat_on", !chatEnabled);
    }

    @Override
    public void onConfigurationChanged() {
    }

    @Override
    public void onShareOrSpeakerChanged(boolean hasShareOrSpeaker) {
    }
}
