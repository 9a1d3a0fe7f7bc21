/*
 * Shows a contact book as one RecyclerView list, with a block of menu entries on top followed by
 * contact rows, and supplies sticky section headers for the contact rows. Both lists are set
 * separately. Every position lookup puts the menu list first, so the menu count is the offset for
 * all contact positions. Row clicks go to the ContactBookView passed in. Contact rows are grouped
 * under one of two header ids chosen by contact type, while menu rows get no header.
 */
package tech.veldetor.meeting.ac.main.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tech.veldetor.meeting.ac.main.contact.ContactBookView;
import tech.veldetor.meeting.ac.main.contact.model.ContactMenu;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.net.bean.ContactItemBean;

/**
 * Uses the raw adapter type, so onBindViewHolder checks both the item class and the holder class
 * before casting.
 */
public class ContactListAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter<HeaderHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder to pick the
     * menu or contact layout.
     */
    private static final int ITEM_TYPE_MENU = 10001;
    private static final int ITEM_TYPE_USER = 10002;
    /**
     * Sticky header ids; both differ from NO_HEADER (-1), so every contact row has a header.
     */
    private static final int HEADER_ID_DEVICE = 10003;
    private static final int HEADER_ID_USER = 10004;

    private LayoutInflater mLayoutInflater;
    private ContactBookView mContactBookView;
    private Context mContext;

    private List<ContactMenu> mMenuList;
    private List<ContactItemBean> mUserList;

    public ContactListAdapter(Context context, ContactBookView contactBookView) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mContactBookView = contactBookView;
    }

    /**
     * Redraws the whole list, since every contact position shifts with the menu count.
     */
    public void setMenuList(List<ContactMenu> menuList) {
        mMenuList = menuList;
        notifyDataSetChanged();
    }

    public void setUserList(List<ContactItemBean> userList) {
        mUserList = userList;
        notifyDataSetChanged();
    }

    public List<ContactItemBean> getUserList() {
        return mUserList;
    }

    /**
     * Adds the menu count to the contact's index: with 3 menu entries, the contact at index 2 is
     * at position 5. Returns -1 when ListKit.indexOf gives -1.
     */
    public int getContactPosition(ContactItemBean bean) {
        int index = ListKit.indexOf(mUserList, bean);
        if (index != -1) {
            return ListKit.sizeof(mMenuList) + index;
        } else {
            return -1;
        }
    }

    /**
     * Stores the given instance at the matching entry's index and refreshes only that row, offset
     * by the menu count. A contact that is not found leaves the list unchanged. This writes into
     * the list given to setUserList, so that list must be modifiable.
     */
    public void updateItem(ContactItemBean item) {
        int p = ListKit.indexOf(mUserList, item);
        if (p != -1) {
            mUserList.remove(p);
            mUserList.add(p, item);
            notifyItemChanged(p + ListKit.sizeof(mMenuList));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_MENU:
                return new MenuViewHolder(mLayoutInflater.inflate(R.layout.contact_item_menu, parent, false));
            case ITEM_TYPE_USER:
                return new UserViewHolder(mLayoutInflater.inflate(R.layout.contact_item_user, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = getItem(position);
        if (object instanceof ContactMenu && holder instanceof MenuViewHolder) {
            final ContactMenu contactMenu = (ContactMenu) object;
            MenuViewHolder mvh = (MenuViewHolder) holder;
            // The background drawable level is 1 for the last menu entry and 0 for the others, so
            // the drawable can style the end of the block.
            mvh.itemView.getBackground().setLevel(ListKit.isLastItem(mMenuList, contactMenu) ? 1 : 0);
            mvh.icon.setImageResource(contactMenu.iconResId);
            mvh.label.setText(contactMenu.labelResId);

            mvh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContactBookView.onMenuItemClick(contactMenu);
                }
            });
        } else if (object instanceof ContactItemBean && holder instanceof UserViewHolder) {
            final ContactItemBean contactItemBean = (ContactItemBean) object;
            UserViewHolder mvh = (UserViewHolder) holder;
            mvh.itemView.getBackground().setLevel(ListKit.isLastItem(mUserList, contactItemBean) ? 1 : 0);
            mvh.name.setText(contactItemBean.getDisplayName());

            // The listener is set on every bind so it captures the contact now shown, because
            // recycled holders move between contacts.
            mvh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContactBookView.onUserItemClick(contactItemBean);
                }
            });
            // With no avatar URL, type 1 contacts fall back to the tenant head image and other
            // types to the user head image. A set URL is loaded with 10 px rounded corners.
            if (contactItemBean.type == 1) {
                if (TextUtils.isEmpty(contactItemBean.avarter)) {
                    Glide.with(mContext).load(R.drawable.head_tenant_normal).into(mvh.icon);
                } else {
                    Glide.with(mContext).load(contactItemBean.avarter).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mvh.icon);
                }
            } else {
                if (TextUtils.isEmpty(contactItemBean.avarter)) {
                    Glide.with(mContext).load(R.drawable.fragment_user_head_setting).into(mvh.icon);
                } else {
                    Glide.with(mContext).load(contactItemBean.avarter).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(mvh.icon);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return ListKit.sizeof(mMenuList) + ListKit.sizeof(mUserList);
    }

    /**
     * Menu entries take positions 0 to menuSize-1 and contacts follow; with 2 menu entries,
     * position 4 returns the contact at index 2. The position must be below getItemCount.
     */
    private Object getItem(int position) {
        int menuSize = ListKit.sizeof(mMenuList);
        if (position < menuSize) {
            return mMenuList.get(position);
        } else {
            return mUserList.get(position - menuSize);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof ContactMenu) {
            return ITEM_TYPE_MENU;
        } else if (object instanceof ContactItemBean) {
            return ITEM_TYPE_USER;
        }
        return super.getItemViewType(position);
    }

    /**
     * Contact type 2 goes under the user header, and every other type, including 1, goes under the
     * device header.
     */
    @Override
    public long getHeaderId(int position) {
        Object item = getItem(position);
        if (item instanceof ContactMenu) {
            return StickyHeaderAdapter.NO_HEADER;
        } else if (item instanceof ContactItemBean) {
            ContactItemBean contactItemBean = (ContactItemBean) item;
            if (contactItemBean.type == 2) {
                return HEADER_ID_USER;
            } else {
                return HEADER_ID_DEVICE;
            }
        }
        return StickyHeaderAdapter.NO_HEADER;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false));
    }

    /**
     * Header ids other than these two leave the recycled text as it was.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position, long headerId) {
        if (headerId == HEADER_ID_USER) {
            holder.mTvUser.setText("用户");
        } else if (headerId == HEADER_ID_DEVICE) {
            holder.mTvUser.setText("设备");
        }
    }

    /**
     * The icon and label views are looked up once, when the row view is created.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        public MenuViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivTenant);
            label = view.findViewById(R.id.tvTenant);
        }
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView status;

        public UserViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivUserHeadIcon);
            name = view.findViewById(R.id.tvUserName);
            status = view.findViewById(R.id.tvUserStatus);
        }
    }
}
