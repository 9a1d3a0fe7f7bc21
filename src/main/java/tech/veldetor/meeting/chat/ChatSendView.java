/*
 * Callbacks a chat send view gets for layout, share/speaker mode, enablement and send results.
 */
package tech.veldetor.meeting.chat;

public interface ChatSendView {
    void onConfigurationChanged();

    void onShareOrSpeakerChanged(boolean isShare);

    void setChatEnabled(boolean enabled);

    void onSendFail(String reason);

    void onSendSuccess(String msgId);
}
