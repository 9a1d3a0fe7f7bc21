package tech.veldetor.meeting.ac.main.contact.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets an adapter describe section headers that are drawn apart from its items and use their own
 * holder type T.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    /**
     * Id an item returns when it has no header; real header ids must differ from it.
     */
    public long NO_HEADER = -1;

    /**
     * Returns the id of the header for the item at the given position, or {@link #NO_HEADER}.
     */
    public abstract long getHeaderId(int position);

    /**
     * Same as {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)} but for header views.
     */
    public abstract T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Same as {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)} but for header views.
     */
    public abstract void onBindHeaderViewHolder(T holder, int headerPosition, long headerId);
}
