/*
 * Caches the child views of one alias row, looked up once from the inflated row, so that
 * MeetingListAdapter can set name, code and markers on every bind without searching the view tree
 * again.
 */
package tech.veldetor.meeting.ac.main.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.app.R;

public class AliasViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView name;
    TextView code;
    /**
     * Lock and admin are plain Views because the adapter only toggles their visibility.
     */
    View lock;
    View admin;

    public AliasViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.ivAliasIcon);
        name = itemView.findViewById(R.id.tvAliasName);
        code = itemView.findViewById(R.id.tvAliasCode);
        lock = itemView.findViewById(R.id.ivAliasLocked);
        admin = itemView.findViewById(R.id.ivImAdmin);
    }
}
