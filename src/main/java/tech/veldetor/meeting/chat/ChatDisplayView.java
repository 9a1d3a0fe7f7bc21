/*
 * Callbacks a chat controller uses to show messages: adds and removes at list positions, clears,
 * send results, visibility and enabled state.
 */
package tech.veldetor.meeting.chat;

public interface ChatDisplayView {
    int getVisibility();

    void setVisibility(int visibility);

    void onSendSuccess(String message);

    void onSendFail(String message);

    void onMessageAdd(ChatMessage msg, int position);

    void onMessageRemove(ChatMessage msg, int position);

    void onMessagesClear();

    void setChatEnabled(boolean enabled);
}
