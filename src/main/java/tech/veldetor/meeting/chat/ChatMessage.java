/*
 * Plain data for one chat message: sender uid and name, dt, device, text, meeting mid, meeting
 * start time, send time and invite code; toString prints only uid, dt, mid and text.
 */
package tech.veldetor.meeting.chat;

public class ChatMessage {
    public long uid;		// 发送人
    public int dt;
    public String userName;
    public String device;
    public String text;		// 消息文字内容
    public long mid;       // 会议mid
    public long startTime; // 该会议的开始时间
    public long messageTime;  //该条消息发送时间
    public String inviteCode;
    
    @Override
    public String toString() {
        return "ChatMessage{" +
                "uid=" + uid +
                ", dt=" + dt +
                ", mid=" + mid +
                ", text='" + text + '\'' +
                '}';
    }
}
