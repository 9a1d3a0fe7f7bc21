/*
 * Contract for sending a single text message, with failures reported through the checked
 * ChatException.
 */
package tech.veldetor.meeting.chat;

public interface ChatSender {
    void send(String message) throws ChatException;
}
