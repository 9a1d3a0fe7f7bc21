/*
 * Caches the icon and label views of one menu row so MeetingListAdapter can set the menu's
 * resources on each bind.
 */
package tech.veldetor.meeting.ac.main.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.app.R;

public class MenuViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the adapter in this package can write to them directly.
     */
    ImageView icon;
    TextView label;

    public MenuViewHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.ivMenuIcon);
        label = itemView.findViewById(R.id.tvMenuLabel);
    }
}
