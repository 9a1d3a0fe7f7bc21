package tech.veldetor.meeting.support.recycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView that SomoViewPager2 holds as its only child. Its nested Adapter and ViewHolder
 * types are RecyclerView's.
 */
public class SomoRecyclerView extends RecyclerView {

    public SomoRecyclerView(@NonNull Context context) {
        super(context);
    }
}
