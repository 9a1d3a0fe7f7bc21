/*
 * Routes incoming chat messages to a ChatManager, and inherits do-nothing handling for every other
 * meeting event.
 */
package tech.veldetor.meeting.listener;

import tech.veldetor.meeting.chat.ChatManager;
import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.model.MeetingInfo;

/**
 * 即时通信监听
 */
public class ImMeetingListener extends BaseMeetingListener {

    private ChatManager mChatManager;

    /**
     * chatManager must be non-null, or the first received message throws.
     */
    public ImMeetingListener(ChatManager chatManager) {
        mChatManager = chatManager;
    }

    @Override
    public void onReceiveIm(MeetingInfo meetingInfo, ChatMessage chatMessage) {
        mChatManager.receiveMessage(chatMessage);
    }
}
