/*
 * Contract for a chat controller. It keeps recent messages within a count limit and an optional
 * display time, sends through a pluggable ChatSender, and pushes list changes, send results and
 * the enabled state to a display view and a send view. Received messages come in through
 * receiveMessage, and send outcomes are reported back through onSendSuccess and onSendFail.
 */
package tech.veldetor.meeting.chat;

import java.util.List;

public interface ChatManager {
    //设置聊天发送成功后最大聊天消息条数。当聊天消息条数超过最大聊天消息条数时，会将最先聊天的消息删除
    void setMaxMessageSize(int maxSize);

    //设置聊天显示的时间。超过这个时间后，聊天消息将自动消失。如果要永久显示，设置为0即可
    void setMessageDuration(long duration);

    //通知SDK用户信息
    void setMyUserInfo(long uid, int dt, String device);

    //设置数据显示和用户交互的view
    void setDisplayView(ChatDisplayView displayView);

    /**
     * Input view that ChatManagerImpl tells about send success, send failure and the enabled
     * state.
     */
    void setSendView(ChatSendView sendView);

    //设置ChatDisplayView的可见性
    void setDisplayViewVisibility(int visibility);

    //获取ChatDisplayView可见性
    int getDisplayViewVisibility();

    //设置消息发送器，设置之后，内部将使用此发送器发送聊天消息
    void setSender(ChatSender sender);

    //聊天消息发送接口
    void sendMessage(String message);

    //接收聊天消息
    void receiveMessage(ChatMessage message);

    //聊天消息发送成功之后调用此方法
    void onSendSuccess(String message);

    //聊天消息发送失败之后调用此方法
    void onSendFail(String message);

    //移除最旧的聊天消息
    void removeOldestMessage();

    //清除所有聊天消息
    void clearMessages();

    //获取所有已有聊天消息
    List<ChatMessage> getAllMessages();

    //获取消息条数
    int getMessageSize();

    //是否启用聊天功能
    boolean isChatEnabled();

    //设置是否启用聊天功能
    void setChatEnabled(boolean enabled);
}
