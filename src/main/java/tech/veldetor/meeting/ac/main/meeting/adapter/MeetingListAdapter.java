/*
 * Drives one RecyclerView that shows two sections: menu entries first, then alias entries, with
 * positions mapped onto the two lists by getItem. getItemViewType picks a layout from the item's
 * class, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and sends
 * clicks to the optional listeners. The StickyHeaderAdapter methods give every alias row one
 * shared header id, so a single header sits above that section, while menu rows get -1. Either
 * list can be replaced at any time through its setter, and each setter refreshes the whole list.
 */
package tech.veldetor.meeting.ac.main.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.veldetor.meeting.ac.main.contact.adapter.HeaderHolder;
import tech.veldetor.meeting.ac.main.contact.adapter.StickyHeaderAdapter;
import tech.veldetor.meeting.ac.main.meeting.model.MeetingMenu;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.ResourceKit;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class MeetingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<HeaderHolder> {

    /**
     * 101 and 102 are view types; 103 is used only as the header id of alias rows, never as a view
     * type.
     */
    private static final int ITEM_TYPE_MENU = 101;
    private static final int ITEM_TYPE_ALIAS = 102;
    private static final int ITEM_TYPE_HEADER = 103;
    /**
     * Both lists are read only through ListKit helpers, never indexed directly, so size and lookup
     * go through the same rules everywhere.
     */
    private List<MeetingMenu> mMenuList;
    private List<AliasItemBean> mAliasList;
    private LayoutInflater mLayoutInflater;
    private OnAliasClickListener mOnAliasClickListener;

    public void setMenuList(List<MeetingMenu> menuList) {
        mMenuList = menuList;
        notifyDataSetChanged();
    }

    public void setAliasList(List<AliasItemBean> aliasList) {
        mAliasList = aliasList;
        notifyDataSetChanged();
    }

    public MeetingListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Rows are all menus followed by all aliases, e.g. 3 menus and 5 aliases give 8 rows.
        return ListKit.sizeof(mMenuList) + ListKit.sizeof(mAliasList);
    }

    public interface OnAliasClickListener {
        void onAliasClick(AliasItemBean aliasItemBean);
    }

    public interface OnMenuClickListener {
        void onMenuClick(MeetingMenu meetingMenu);
    }

    /**
     * Maps a position onto one of the two lists: with 3 menus, positions 0 to 2 read mMenuList,
     * and position 4 reads mAliasList at index 1 (4 - 3).
     */
    Object getItem(int position) {
        int menuCount = ListKit.sizeof(mMenuList);
        // Same test as position >= menuCount.
        if (position > menuCount - 1) {
            return ListKit.safelyGet(mAliasList, position - menuCount);
        } else {
            return ListKit.safelyGet(mMenuList, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the item's class, not the position; a null item gives type 0.
        Object item = getItem(position);
        if (item == null) {
            return 0;
        } else {
            if (item instanceof MeetingMenu) {
                return ITEM_TYPE_MENU;
            } else if (item instanceof AliasItemBean) {
                return ITEM_TYPE_ALIAS;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_MENU:
                holder = new MenuViewHolder(mLayoutInflater.inflate(R.layout.main_item_meeting_menu, parent, false));
                break;
            case ITEM_TYPE_ALIAS:
                holder = new AliasViewHolder(mLayoutInflater.inflate(R.layout.main_item_alias, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a MenuViewHolder is bound as an alias row, matching the two kinds
        // onCreateViewHolder builds.
        if (holder instanceof MenuViewHolder) {
            MenuViewHolder menuHolder = (MenuViewHolder) holder;
            MeetingMenu meetingMenu = (MeetingMenu) getItem(position);
            // Level 1 marks the last row of its own section and 0 every other row, so the
            // background drawable can vary with the level; with 3 menus only the third menu gets
            // 1.
            menuHolder.itemView.getBackground().setLevel(ListKit.isLastItem(mMenuList, meetingMenu) ? 1 : 0);
            menuHolder.icon.setImageResource(meetingMenu.iconResId);
            menuHolder.label.setText(meetingMenu.labelResId);
            // The item is kept as the tag and read back on click, so the click reports whatever
            // item the recycled view shows at that moment.
            menuHolder.itemView.setTag(meetingMenu);
            menuHolder.itemView.setOnClickListener(v -> {
                // The listener is looked up at click time, so it may be set after rows are bound.
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onMenuClick((MeetingMenu) v.getTag());
                }
            });
        } else {
            AliasViewHolder aliasHolde = (AliasViewHolder) holder;
            AliasItemBean aliasItemBean = (AliasItemBean) getItem(position);
            aliasHolde.itemView.getBackground().setLevel(ListKit.isLastItem(mAliasList, aliasItemBean) ? 1 : 0);
            // An empty or null name shows a placeholder string; the colour is set in both branches
            // because a recycled holder keeps its last colour.
            if (TextUtils.isEmpty(aliasItemBean.name)) {
                aliasHolde.name.setText(R.string.sub_meeting_room_name_empty);
                aliasHolde.name.setTextColor(ContextCompat.getColor(mContext, R.color.meeting_list_item_alias_empty_name_color));
            } else {
                aliasHolde.name.setText(aliasItemBean.name);
                aliasHolde.name.setTextColor(ContextCompat.getColor(mContext, R.color.meeting_list_item_alias_name_color));
            }
            // The code is formatted into a string resource rather than shown bare.
            aliasHolde.code.setText(ResourceKit.getString(R.string.sub_meeting_room_code_num, aliasItemBean.code));
            // Both markers are set for true and false alike, since holders are reused across
            // items.
            aliasHolde.lock.setVisibility(aliasItemBean.has_password ? View.VISIBLE : View.GONE);
            aliasHolde.admin.setVisibility(aliasItemBean.imAdmin ? View.VISIBLE : View.GONE);
            aliasHolde.itemView.setTag(aliasItemBean);
            aliasHolde.itemView.setOnClickListener(v -> {
                if (mOnAliasClickListener != null) {
                    mOnAliasClickListener.onAliasClick((AliasItemBean) v.getTag());
                }
            });
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener l) {
        mOnMenuClickListener = l;
    }

    public void setOnAliasClickListener(OnAliasClickListener l) {
        mOnAliasClickListener = l;
    }

    /**
     * These fields are declared here but used by the methods above.
     */
    private OnMenuClickListener mOnMenuClickListener;
    private Context mContext;

    @Override
    public long getHeaderId(int position) {
        // Menu rows get -1 and all alias rows share 103; e.g. with 2 menus, position 2 and onward
        // return 103, so they fall under one header.
        if (position < ListKit.sizeof(mMenuList)) {
            return -1;
        } else {
            return ITEM_TYPE_HEADER;
        }
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflates from the parent's context rather than the stored inflater.
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position, long headerId) {
        // The header text is fixed and ignores position and headerId, since alias rows share a
        // single header id.
        holder.mTvUser.setText("云会议室");
    }
}
