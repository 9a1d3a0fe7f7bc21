/*
 * Shows a flat list of alias entries. An entry with parent 0 is drawn as a group row, and any
 * other entry as an alias row. Groups collapse and expand in place. Collapsing moves the group's
 * child entries out of the shared list into the group's subAliasList. Expanding splices them back
 * in after the group. A non-null subAliasList therefore marks a collapsed group, and both binding
 * and toggling read that mark. Row taps and the add icon pass the tagged entry to optional
 * listeners.
 */
package tech.veldetor.meeting.ac.alias.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class AliasManageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<AliasItemBean> mAliasList;
  private LayoutInflater mInflater;

  public AliasManageListAdapter(Context context) {
    mInflater = LayoutInflater.from(context);
  }

  /**
   * collapse and expand edit this same list in place, so it must be mutable, and the caller's list
   * changes along with it.
   */
  public void setAliasList(List<AliasItemBean> aliasList) {
    mAliasList = aliasList;
    notifyDataSetChanged();
  }

  private static final int ITEM_TYPE_GROUP = 1;
  private static final int ITEM_TYPE_ALIAS = 2;

  private OnAliasAddClickListener mOnAliasAddClickListener;

  public void setOnAliasAddClickListener(OnAliasAddClickListener onAliasAddClickListener) {
    mOnAliasAddClickListener = onAliasAddClickListener;
  }

  private OnAliasItemClickListener mOnAliasItemClickListener;

  public void setOnAliasItemClickListener(OnAliasItemClickListener onAliasItemClickListener) {
    mOnAliasItemClickListener = onAliasItemClickListener;
  }

  @Override
  public int getItemCount() {
    return ListKit.sizeof(mAliasList);
  }

  @Override
  public int getItemViewType(int position) {
    AliasItemBean item = getItem(position);
    // Example: an entry whose parent is 0 becomes a group row, and one whose parent is 5 becomes
    // an alias row.
    return 0 == item.parent ? ITEM_TYPE_GROUP : ITEM_TYPE_ALIAS;
  }

  private AliasItemBean getItem(int position) {
    return ListKit.safelyGet(mAliasList, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case ITEM_TYPE_GROUP:
        return new GroupViewHolder(mInflater.inflate(R.layout.alias_manage_item_group, parent, false));
      case ITEM_TYPE_ALIAS:
        return new AliasViewHolder(mInflater.inflate(R.layout.alias_manage_item_alias, parent, false));
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case ITEM_TYPE_GROUP:
        // The arrow is set without animation. Any rotation still running on a recycled view is
        // cancelled first, then the arrow is set to -90 for a collapsed group or 0 for an expanded
        // one.
        AliasItemBean group = getItem(position);
        ((GroupViewHolder) holder).name.setText(group.name);
        ((GroupViewHolder) holder).code.setText(group.code);
        ((GroupViewHolder) holder).arrow.setTag(group);
        ((GroupViewHolder) holder).arrow.animate().cancel();
        ((GroupViewHolder) holder).arrow.setRotation(null != group.subAliasList ? -90F : 0F);
        ((GroupViewHolder) holder).arrow.setOnClickListener(v -> {
          // The group is read from the tag, so a recycled holder toggles the row it shows now.
          toggle(v, (AliasItemBean) v.getTag());
        });

        ((GroupViewHolder) holder).add.setVisibility(View.GONE);
        ((GroupViewHolder) holder).add.setTag(group);
        ((GroupViewHolder) holder).add.setOnClickListener(v -> {
          if (null != mOnAliasAddClickListener) {
            mOnAliasAddClickListener.onAliasAddClick((AliasItemBean) v.getTag());
          }
        });

        ((GroupViewHolder) holder).itemView.setTag(group);
        ((GroupViewHolder) holder).itemView.setOnClickListener(v -> {
          if (null != mOnAliasItemClickListener) {
            mOnAliasItemClickListener.onAliasItemClick((AliasItemBean) v.getTag());
          }
        });

        break;
      case ITEM_TYPE_ALIAS:
        AliasItemBean alias = getItem(position);

        ((AliasViewHolder) holder).name.setText(alias.name);
        ((AliasViewHolder) holder).code.setText(alias.code);

        ((AliasViewHolder) holder).itemView.setTag(alias);
        ((AliasViewHolder) holder).itemView.setOnClickListener(v -> {
          if (null != mOnAliasItemClickListener) {
            mOnAliasItemClickListener.onAliasItemClick((AliasItemBean) v.getTag());
          }
        });
        break;
    }
  }

  /**
   * A non-null subAliasList means the group is collapsed. Tapping then expands it and turns the
   * arrow to 0 over 250 ms. Otherwise it collapses and turns the arrow to -90.
   */
  private void toggle(View arrow, AliasItemBean group) {
    if (null != group.subAliasList) {
      expand(group);

      arrow.animate()
          .rotation(0F)
          .setDuration(250)
          .start();

    } else {
      collapse(group);

      arrow.animate()
          .rotation(-90F)
          .setDuration(250)
          .start();
    }
  }

  /**
   * Gathers every entry whose parent equals the group's id, wherever it sits in the list. The
   * notified range starts right after the group, so it matches only when those children sit
   * directly below it. Example: a group at position 2 with three children removes 3 items from
   * position 3.
   */
  private void collapse(AliasItemBean group) {
    int groupIndex = ListKit.indexOf(mAliasList, group);

    int size = ListKit.sizeof(mAliasList);
    List<AliasItemBean> aliasList = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      AliasItemBean item = ListKit.safelyGet(mAliasList, i);
      if (item.parent == group.id) {
        aliasList.add(item);
      }
    }

    // Storing the removed children here is what marks the group as collapsed.
    group.subAliasList = aliasList;

    // removeAll drops every element that equals one of the gathered children.
    mAliasList.removeAll(aliasList);

    notifyItemRangeRemoved(groupIndex + 1, ListKit.sizeof(aliasList));
  }

  /**
   * Inserts the stored children right after the group and clears subAliasList to mark it expanded.
   * It is called only when subAliasList is non-null. Example: a group at position 2 with three
   * stored children inserts them at positions 3 to 5.
   */
  private void expand(AliasItemBean group) {
    int groupIndex = ListKit.indexOf(mAliasList, group);
    List<AliasItemBean> subAliasList = group.subAliasList;

    mAliasList.addAll(groupIndex + 1, subAliasList);

    group.subAliasList = null;

    notifyItemRangeInserted(groupIndex + 1, ListKit.sizeof(subAliasList));
  }

  private class GroupViewHolder extends RecyclerView.ViewHolder {

    ImageView arrow;
    TextView name;
    TextView code;
    ImageView add;

    public GroupViewHolder(View itemView) {
      super(itemView);

      arrow = itemView.findViewById(R.id.ivArrowDown);
      name = itemView.findViewById(R.id.tvAliasName);
      code = itemView.findViewById(R.id.tvAliasCode);
      add = itemView.findViewById(R.id.ivAliasAdd);
    }
  }

  private class AliasViewHolder extends RecyclerView.ViewHolder {

    TextView name;
    TextView code;

    public AliasViewHolder(View itemView) {
      super(itemView);

      name = itemView.findViewById(R.id.tvAliasName);
      code = itemView.findViewById(R.id.tvAliasCode);
    }
  }

  public interface OnAliasAddClickListener {
    void onAliasAddClick(AliasItemBean alias);
  }

  public interface OnAliasItemClickListener {
    void onAliasItemClick(AliasItemBean alias);
  }
}
