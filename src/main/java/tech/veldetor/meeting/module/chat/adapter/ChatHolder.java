/*
 * Looks up the row's message TextView and RelativeLayout once from the inflated view, so
 * ChatAdapter can set text on each bind without searching the view tree again.
 */
package tech.veldetor.meeting.module.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.somoui.R;

public class ChatHolder extends RecyclerView.ViewHolder {
    public final TextView tvChatMessage;
    public final RelativeLayout rlChatItem;


    public ChatHolder(View view) {
        super(view);
        tvChatMessage = view.findViewById(R.id.tvChatMessage);
        rlChatItem = view.findViewById(R.id.rlChatItem);
    }

}
