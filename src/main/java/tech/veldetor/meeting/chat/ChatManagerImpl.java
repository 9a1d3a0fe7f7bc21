/*
 * Keeps an in-memory list of chat messages, mirrors each addition and removal to the display view,
 * and relays send outcomes to both the display and send views. A received message is appended,
 * reported as sent when it carries the local uid, trimmed to the size cap, optionally scheduled to
 * expire, and then handed to ChatMessageStore for saving. Timed work runs on a main-looper
 * Handler. Attaching a display view opens the store, and detaching it releases the store and
 * clears the list.
 */
package tech.veldetor.meeting.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.logsdk.LoggerSDK;

public class ChatManagerImpl implements ChatManager {
    private ChatDisplayView mDisplayView;
    private ChatSendView mSendView;
    private ChatSender mMessageSender;
    private long mMyUid;
    private boolean mChatEnabled = true;
    /**
     * Default cap of 4; once the list grows past it, removeOverageMessage drops the oldest
     * entries.
     */
    private int mMaxMessageSize = 4;
    /**
     * 0 means messages never expire; a positive value schedules each added message for removal
     * that many milliseconds after it is added.
     */
    private long mMessageDuration = 0;

    private final List<ChatMessage> mChatMessages = new ArrayList<>();

    private boolean mUseMockTest = false;
    private ChatMockTest mMockTest = new ChatMockTest(this);
    /**
     * Main-looper handler, so timed removals run on the UI thread and may touch the display view.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ChatMessageStore mMessageStore = new ChatMessageStore();

    @Override
    public void setMaxMessageSize(int maxSize) {
        mMaxMessageSize = maxSize;
    }

    @Override
    public void setMessageDuration(long duration) {
        this.mMessageDuration = duration;
    }

    /**
     * Arguments go through String.format, so each specifier must match its argument type, as %d
     * does for uid and dt.
     */
    private void LOG(String format, Object... args) {
        LoggerSDK.getInstance().i(String.format(format, args));
    }

    @Override
    public void setMyUserInfo(long uid, int dt, String device) {
        LOG("setMyUserInfo->uid:%d, dt:%d, name:%s", uid, dt, device);
        mMyUid = uid;
    }

    @Override
    public void setDisplayView(ChatDisplayView displayView) {
        mDisplayView = displayView;
        updateDisplayViewEnabled();
        // The mock feed runs only when mUseMockTest is set, and starts or stops with the presence
        // of a display view.
        if (mUseMockTest) {
            if (mDisplayView != null) {
                mMockTest.start();
            } else {
                mMockTest.stop();
            }
        }

        // Detaching the view releases the store's open file and empties the list; clearMessages
        // then has no view left to notify.
        if (mDisplayView != null) {
            mMessageStore.init();
        } else {
            mMessageStore.release();
            this.clearMessages();
        }
    }

    @Override
    public void setSendView(ChatSendView sendView) {
        mSendView = sendView;
        updateSendViewEnabled();
    }

    @Override
    public void setDisplayViewVisibility(int visibility) {
        if (mDisplayView != null) {
            mDisplayView.setVisibility(visibility);
        }
    }

    @Override
    public int getDisplayViewVisibility() {
        if (mDisplayView != null) {
            return mDisplayView.getVisibility();
        }

        return View.GONE;
    }

    @Override
    public void setSender(ChatSender sender) {
        mMessageSender = sender;
    }

    @Override
    public void receiveMessage(ChatMessage message) {
        if (message == null) {
            return;
        }

        // A message with the local uid is the echo of one this client sent, so besides being shown
        // it is reported to both views as a send success.
        if (message.uid == mMyUid) {
            addMessage(message);
            this.onSendSuccess(message.text);
        } else {
            addMessage(message);
        }

        // Every non-null received message is saved, whether local or remote, after it is shown.
        storeMessage(message);
    }

    private void storeMessage(ChatMessage message) {
        mMessageStore.saveMessage(message);
    }

    /**
     * Appends at the end and reports index size-1. The view is made visible again only while chat
     * is enabled, then the list is trimmed and expiry scheduled.
     */
    private void addMessage(ChatMessage message) {
        mChatMessages.add(message);

        if (mDisplayView != null) {
            mDisplayView.onMessageAdd(message, mChatMessages.size() - 1);
            if (this.isChatEnabled()) {
                mDisplayView.setVisibility(View.VISIBLE);
            }
        }

        // Example: with the cap at 4, a fifth message gives size 5 and count 1, so index 0 is
        // removed.
        removeOverageMessage();

        if (mMessageDuration > 0) {
            pendingRemoveMessage(message);
        }
    }

    @Override
    public void sendMessage(String message) {
        // Without a sender the call does nothing; a ChatException is only printed, and no failure
        // callback fires.
        try {
            if (mMessageSender != null) {
                mMessageSender.send(message);
            }
        } catch (ChatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendSuccess(String message) {
        if (mDisplayView != null) {
            mDisplayView.onSendSuccess(message);
        }

        if (mSendView != null) {
            mSendView.onSendSuccess(message);
        }
    }

    @Override
    public void onSendFail(String message) {
        if (mDisplayView != null) {
            mDisplayView.onSendFail(message);
        }

        if (mSendView != null) {
            mSendView.onSendFail(message);
        }
    }

    @Override
    public void removeOldestMessage() {
        ChatMessage message = null;
        if (!mChatMessages.isEmpty()) {
            message = mChatMessages.remove(0);
        }

        if (mDisplayView != null) {
            mDisplayView.onMessageRemove(message, 0);
        }
    }

    @Override
    public void clearMessages() {
        mChatMessages.clear();

        if (mDisplayView != null) {
            mDisplayView.onMessagesClear();
        }
    }

    /**
     * Returns the internal list itself, so changes the caller makes alter the manager's state.
     */
    @Override
    public List<ChatMessage> getAllMessages() {
        return mChatMessages;
    }

    @Override
    public int getMessageSize() {
        return mChatMessages.size();
    }

    private void pendingHideDisplayView() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDisplayView != null) {
                    mDisplayView.setVisibility(View.GONE);
                }
            }
        }, 5 * 1000);
    }

    private void pendingRemoveLastMessage() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeOldestMessage();
            }
        }, 5 * 1000);
    }

    private void pendingRemoveMessage(final ChatMessage message) {
        // The message doubles as the handler token, so removeMessage can cancel just this callback
        // and leave other posted work alone.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                removeMessage(message);
            }
        }, message, SystemClock.uptimeMillis() + mMessageDuration);
    }

    private void removeMessage(ChatMessage message) {
        // Cancels any pending expiry for this message. A message already trimmed by
        // removeOverageMessage gives index -1 and is skipped. ChatMessage keeps Object.equals, so
        // the lookup is by identity.
        mHandler.removeCallbacksAndMessages(message);
        int position = mChatMessages.indexOf(message);
        if (position != -1) {
            mChatMessages.remove(message);
            if (mDisplayView != null) {
                mDisplayView.onMessageRemove(message, position);
            }
        }
    }

    private void removeOverageMessage() {
        int size = getMessageSize();

        if (size > mMaxMessageSize) {
            int count = size - mMaxMessageSize;
            for (int x = 0; x < count; x++) {
                removeOldestMessage();
            }
        }
    }

    @Override
    public boolean isChatEnabled() {
        return mChatEnabled;
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        // Pushes the flag to both views; enabling also makes the display view visible, while
        // disabling leaves its visibility as it is.
        mChatEnabled = enabled;

        updateChatViewEnabled();
    }

    private void updateChatViewEnabled() {
        updateSendViewEnabled();

        updateDisplayViewEnabled();
    }

    private void updateSendViewEnabled() {
        if (mSendView != null) {
            mSendView.setChatEnabled(mChatEnabled);
        }
    }

    private void updateDisplayViewEnabled() {
        if (mDisplayView != null) {
            mDisplayView.setChatEnabled(mChatEnabled);
            if (mChatEnabled) {
                mDisplayView.setVisibility(View.VISIBLE);
            }
        }
    }
}
