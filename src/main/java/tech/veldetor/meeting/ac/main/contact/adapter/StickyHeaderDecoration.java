package tech.veldetor.meeting.ac.main.contact.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the section headers of a {@link StickyHeaderAdapter}. A header is drawn above the first
 * item of each section (items with {@link StickyHeaderAdapter#NO_HEADER} get none). The header of
 * the section at the top of the list sticks to the top until the next section's header pushes it
 * away. Headers are created once per header id and kept until the adapter's data changes.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter mAdapter;
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
        if (adapter instanceof RecyclerView.Adapter) {
            // Header contents may depend on the data, so they are rebuilt after any change.
            ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    mHeaderCache.clear();
                }
            });
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int height = 0;
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            height = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, height, 0, 0);
    }

    /**
     * True when the item starts a section: it has a header id and the item before it has another.
     */
    private boolean hasHeader(int position) {
        long headerId = mAdapter.getHeaderId(position);
        if (headerId == StickyHeaderAdapter.NO_HEADER) {
            return false;
        }
        return position == 0 || mAdapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long headerId = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(headerId);
        if (holder != null) {
            return holder;
        }
        holder = mAdapter.onCreateHeaderViewHolder(parent);
        mAdapter.onBindHeaderViewHolder(holder, position, headerId);
        View header = holder.itemView;

        int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, parent.getWidth() - horizontalPadding),
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0,
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // Measured before the list has a width, the header is rebuilt on the next call.
        if (parent.getWidth() > 0) {
            mHeaderCache.put(headerId, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = StickyHeaderAdapter.NO_HEADER;
        boolean first = true;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(position);
            boolean top = first;
            first = false;
            if (headerId == StickyHeaderAdapter.NO_HEADER || headerId == previousHeaderId) {
                continue;
            }
            // The topmost visible item draws its section's header even mid-section (sticky);
            // lower items draw one only where a section starts.
            if (!top && !hasHeader(position)) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, position).itemView;
            int left = parent.getPaddingLeft();
            int headerTop = getHeaderTop(parent, child, header, position, top, i);
            canvas.save();
            canvas.translate(left, headerTop);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int position, boolean sticky, int layoutIndex) {
        int top = (int) child.getY() - header.getHeight();
        if (!sticky) {
            return top;
        }
        long currentId = mAdapter.getHeaderId(position);
        int count = parent.getChildCount();
        // The next section's header pushes the sticky one up as it reaches it.
        for (int i = layoutIndex + 1; i < count; i++) {
            View next = parent.getChildAt(i);
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            long nextId = mAdapter.getHeaderId(nextPosition);
            if (nextId != currentId && nextId != StickyHeaderAdapter.NO_HEADER) {
                View nextHeader = getHeader(parent, nextPosition).itemView;
                int offset = (int) next.getY() - (header.getHeight() + nextHeader.getHeight());
                if (offset < parent.getPaddingTop()) {
                    return offset;
                }
                break;
            }
        }
        return Math.max(parent.getPaddingTop(), top);
    }
}
