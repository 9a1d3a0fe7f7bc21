/*
 * Holds the one text view of a contact list section header, found once by id so the adapter can
 * set the section label on each bind.
 */
package tech.veldetor.meeting.ac.main.contact.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.app.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView mTvUser;

    public HeaderHolder(View view) {
        super(view);
        mTvUser = (TextView) view.findViewById(R.id.tvUser);
    }
}
