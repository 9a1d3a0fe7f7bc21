/*
 * Shows the meeting chat as a vertical list and keeps it in step with the shared ChatManager,
 * which calls back into this view while it is attached to a window. The adapter is built once
 * around the list returned by getAllMessages. The add, remove and clear callbacks only tell the
 * adapter what changed, so the manager must already have updated that list before each call.
 * Touches are also fed to a GestureDetector so that a confirmed single tap can be passed on to a
 * registered listener.
 */
package tech.veldetor.meeting.module.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.view.MeetingRelativeLayout;
import tech.veldetor.meeting.chat.ChatDisplayView;
import tech.veldetor.meeting.chat.ChatManager;
import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.module.chat.adapter.ChatAdapter;
import tech.veldetor.meeting.uicomponent.MaxHeightRecyclerView;

public class ChatDisplayViewImpl extends MaxHeightRecyclerView implements
        ChatDisplayView, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private ChatManager mChatManager;
    private ChatAdapter mChatAdapter;
    /**
     * Replaced in init by the manager's list; this empty list only exists until then.
     */
    private List<ChatMessage> mMessageList = new ArrayList<>();
    private LayoutManager mLayoutManager;
    private MeetingRelativeLayout.GestureListener mGestureListener;
    private GestureDetector mGestureDetector;

    public ChatDisplayViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatDisplayViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mChatManager = VideoMediator.getChatManager();
        mMessageList = mChatManager.getAllMessages();
        mChatAdapter = new ChatAdapter(getContext(), mMessageList);
        // reverseLayout is false, so index 0 sits at the top and the last item at the bottom,
        // which is where onMessageAdd scrolls.
        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        setLayoutManager(mLayoutManager);
        setAdapter(mChatAdapter);
        // Adding the double-tap listener makes the detector wait out the double-tap timeout before
        // it reports onSingleTapConfirmed.
        mGestureDetector = new GestureDetector(getContext(), this);
        mGestureDetector.setOnDoubleTapListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and cleared on detach, so the manager holds this view only while it
        // is in a window.
        mChatManager.setDisplayView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mChatManager.setDisplayView(null);
    }

    @Override
    public void onMessageAdd(ChatMessage message, int position) {
        LogKit.i(message);
        mChatAdapter.notifyItemInserted(position);
        // Scrolls to the last item, not to position: after an insert that leaves 5 items it
        // scrolls to index 4, wherever the new message went.
        scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    @Override
    public void onMessageRemove(ChatMessage message, int position) {
        mChatAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onMessagesClear() {
        // A clear carries no positions, so the whole list is rebound.
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void setChatEnabled(boolean chatEnabled) {
        setVisibility(chatEnabled ? VISIBLE : GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change, including those from ChatLayout and setChatEnabled, is posted
        // and applied on a later pass of the UI thread's queue, so getVisibility right after the
        // call still returns the old value.
        post(new Runnable() {
            @Override
            public void run() {
                ChatDisplayViewImpl.super.setVisibility(visibility);
            }
        });
    }

    public void setGestureListener(MeetingRelativeLayout.GestureListener listener) {
        this.mGestureListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and the event always goes on to RecyclerView, so
        // scrolling and item touches keep working; the boolean returns of the gesture callbacks
        // below do not affect dispatch.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Taps are ignored until setGestureListener supplies a listener.
        if (mGestureListener != null) {
            mGestureListener.onSingleTapConfirmed();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    /**
     * Send results change nothing in the list.
     */
    @Override
    public void onSendSuccess(String msgId) {
    }

    @Override
    public void onSendFail(String msgId) {
    }
}
