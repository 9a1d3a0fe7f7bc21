/*
 * Sends chat text by passing it unchanged to the meeting manager's instant message call, the only
 * step the send makes.
 */
package tech.veldetor.meeting.module.chat;

import tech.veldetor.meeting.IMeetingManager;
import tech.veldetor.meeting.chat.ChatException;
import tech.veldetor.meeting.chat.ChatSender;

public class ChatSenderImpl implements ChatSender {

    IMeetingManager mMeetingManager;

    public ChatSenderImpl(IMeetingManager meetingManager) {
        mMeetingManager = meetingManager;
    }

    @Override
    public void send(String message) throws ChatException {
        mMeetingManager.sendImMsg(message);
    }
}
