/*
 * Binds each chat message from a list it shares with its owner into one coloured line of the form
 * "name: text". The list is held by reference, so the owner must append to it first and then call
 * the no-argument notifyItemInserted, which announces the last position. Colours and the row
 * background are picked from the current orientation at bind time. Existing rows therefore need a
 * full rebind after an orientation change to be restyled.
 */
package tech.veldetor.meeting.live.widget.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somoui.R;

public class LiveChatDisplayViewAdapter extends RecyclerView.Adapter<LiveChatDisplayViewAdapter.ChatHolder> {

    /**
     * Same list object the caller passed in, not a copy, so items the caller appends are what
     * getItemCount and binding see.
     */
    private List<SessionEvent.ImMessage> mMessageList;
    private Context context;

    public LiveChatDisplayViewAdapter(Context context, List<SessionEvent.ImMessage> messageList) {
        mMessageList = messageList;
        this.context = context;
    }


    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_recyclerview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        TextView viewChatMessage = holder.tvChatMessage;

        // Landscape rows get the drawable background and portrait rows get resource 0, which
        // clears any background a recycled row kept from landscape.
        holder.rlChatItem.setBackgroundResource(ScreenKit.isLandscape(context) ? R.drawable.live_activity_chat_item_bg : 0);
        SessionEvent.ImMessage message = mMessageList.get(position);
        // Falls back to the numeric uid when appName is null or empty; concatenating with "" turns
        // the uid into a string.
        String username = !TextUtils.isEmpty(message.appName) ? message.appName : message.somoUid + "";

        String text = ellipsizeUserName(username) + ": " + mMessageList.get(position).text;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        int usernameForegroundColor = ScreenKit.isLandscape(context) ? R.color.color_A6D4FF : R.color.color_118BFB;
        int msgForegroundColor = ScreenKit.isLandscape(context) ? R.color.color_FFFFFFFF : R.color.color_de000000;
        ForegroundColorSpan username_colorSpan = new ForegroundColorSpan(ActivityCompat.getColor(context, usernameForegroundColor));
        ForegroundColorSpan msg_colorSpan = new ForegroundColorSpan(ActivityCompat.getColor(context, msgForegroundColor));

        // The name span ends one character past the shortened name, so it also covers the colon.
        // For "Bob" and "hi" the text is "Bob: hi", the name span covers 0–4 ("Bob:") and the
        // message span covers 4–7 (" hi").
        builder.setSpan(username_colorSpan, 0, ellipsizeUserName(username).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(msg_colorSpan, ellipsizeUserName(username).length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewChatMessage.setText(builder);
    }

    /**
     * Call this only after the new item has been appended, since it reports index size minus one.
     */
    public void notifyItemInserted() {
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Names longer than 11 characters keep their first 10 and gain "...", so a 12-character name
     * becomes 13 characters. An 11-character name is left as is, and null passes through
     * unchanged.
     */
    private String ellipsizeUserName(String username) {
        if (username != null && username.length() > 11) {
            return username.substring(0, 10) + "...";
        }
        return username;
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    public class ChatHolder extends RecyclerView.ViewHolder {

        private TextView tvChatMessage;
        private RelativeLayout rlChatItem;

        public ChatHolder(@NonNull View itemView) {
            super(itemView);

            tvChatMessage = itemView.findViewById(R.id.tvChatMessage);
            rlChatItem = itemView.findViewById(R.id.rlChatItem);
        }
    }
}
