/*
 * Feeds a RecyclerView with chat lines, each shown as the sender's name, a colon and the message
 * text, with the name and colon tinted. The adapter reads a list handed in by its caller and never
 * changes it; the add, remove and clear methods only send RecyclerView notifications, so the
 * caller must change that list first and then call them with matching positions.
 */
package tech.veldetor.meeting.module.chat.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.veldetor.meeting.chat.ChatMessage;
import tech.veldetor.meeting.somoui.R;

public class ChatAdapter extends RecyclerView.Adapter<ChatHolder> {
    private Context context;
    /**
     * Same list object the caller holds; getItemCount and binding read it live, so every change to
     * it must be followed by one of the notify methods below.
     */
    private List<ChatMessage> mMessageList;

    public ChatAdapter(Context context, List<ChatMessage> messageList) {
        this.mMessageList = messageList;
        this.context = context;
    }


    @Override
    public ChatHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.chat_item_recyclerview, viewGroup, false);
        return new ChatHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatHolder chatHolder, int i) {
        TextView textView = chatHolder.tvChatMessage;
        ChatMessage chatMessage = mMessageList.get(i);
        // A null or empty user name falls back to the numeric uid turned into text.
        String senderName = TextUtils.isEmpty(chatMessage.userName) ? "" + chatMessage.uid : chatMessage.userName;
        senderName = ellipsizeUserName(senderName);

        String content = senderName + ": " + mMessageList.get(i).text;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The span ends at the name length plus one, so it covers the name and the colon only; for
        // "Ann: hi" it colours "Ann:".
        builder.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(context, R.color.color_69B7FF)), 0,
                senderName.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public void addMessage(int position, ChatMessage chatMessage) {
        notifyItemInserted(position);
    }

    public void removeMessage(int position) {
        notifyItemRemoved(position);
        // Rows after the removed position are rebound so they show their shifted positions.
        notifyItemRangeChanged(position, mMessageList.size());
    }

    public void removeAllMessage() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    /**
     * Names longer than 11 characters keep their first 10 and gain "..."; a 12-character name
     * becomes 13 characters, while an 11-character name is returned unchanged.
     */
    private String ellipsizeUserName(String userName) {
        if (userName != null && userName.length() > 11) {
            userName = userName.substring(0, 10) + "...";
        }
        return userName;
    }
}
