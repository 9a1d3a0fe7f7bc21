/*
 * Shows contacts for a single-choice pick. When the search list holds at least one item, it drives
 * every position, count and lookup. Otherwise the full user list does, so setting an empty or null
 * search list shows all users again. Tapping a row calls toggleCheck, which records the picked
 * contact, redraws only the old and new rows and reports the choice to the optional listener.
 */
package tech.veldetor.meeting.ac.alias.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.module.net.bean.ContactItemBean;

public class AdminChooseAdapter extends RecyclerView.Adapter<AdminChooseAdapter.AdminViewHolder> {

  private List<ContactItemBean> mUserList;
  private List<ContactItemBean> mSearchList;
  /**
   * Compared by reference, in both binding and toggleCheck. After the lists are reloaded with new
   * objects, no row shows as checked, even if the same contact is still held here.
   */
  private ContactItemBean mCheckUser;
  private LayoutInflater mInflater;

  public AdminChooseAdapter(Context context) {
    // Row ids are read by position from the list being shown. A missing
    // entry gives id 0.
    setHasStableIds(true);
    mInflater = LayoutInflater.from(context);
  }

  public List<ContactItemBean> getUserList() {
    return mUserList;
  }

  /**
   * Stores the given list itself and redraws every row. The checked contact is left as it was.
   */
  public void setUserList(List<ContactItemBean> userList) {
    mUserList = userList;
    notifyDataSetChanged();
  }

  public List<ContactItemBean> getSearchList() {
    return mSearchList;
  }

  public void setSearchList(List<ContactItemBean> searchList) {
    mSearchList = searchList;
    notifyDataSetChanged();
  }

  public ContactItemBean getCheckUser() {
    return mCheckUser;
  }

  /**
   * Passes null through toggleCheck, so the listener hears null unless nothing was checked
   * already.
   */
  public void clearCheckUser() {
    toggleCheck(null);
  }

  @Override
  public long getItemId(int position) {
    ContactItemBean user = getItem(position);
    return null == user ? 0 : user.id;
  }

  @Override
  public AdminViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new AdminViewHolder(mInflater.inflate(R.layout.admin_choose_item_user, parent, false));
  }

  @Override
  public void onBindViewHolder(AdminViewHolder holder, int position) {
    ContactItemBean user = getItem(position);
    // A position with no item leaves the recycled holder showing whatever it held before.
    if (null == user) {
      return;
    }

    holder.name.setText(user.getDisplayName());

    // The placeholder depends on the user type while the avatar loads, and the image is cropped
    // with an 8-pixel corner radius.
    Glide.with(holder.head)
        .load(user.avarter)
        .apply(new RequestOptions().dontAnimate()
            .placeholder(user.isNormalUser() ? R.drawable.fragment_user_head_setting : R.drawable.head_tenant_normal))
        .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
        .into(holder.head);

    boolean checked = mCheckUser == user;
    holder.check.setChecked(checked);

    // The tag carries the bound contact, so a tap acts on the item the row shows now, not on a
    // captured position.
    holder.itemView.setTag(user);
    holder.itemView.setOnClickListener(v -> toggleCheck((ContactItemBean) v.getTag()));
  }

  /**
   * Tapping the contact that is already checked returns early, so a checked row cannot be
   * unchecked by a tap. Example: A is checked at position 0 and B is tapped at position 3.
   * mCheckUser becomes B, rows 0 and 3 redraw, and the listener receives B.
   */
  private void toggleCheck(ContactItemBean newCheckUser) {
    ContactItemBean lastCheckUser = mCheckUser;

    int newPos = indexOfItem(newCheckUser);

    if (lastCheckUser == newCheckUser) {
      return;
    }

    mCheckUser = newCheckUser;

    if (null != lastCheckUser) {
      int lastPos = indexOfItem(lastCheckUser);
      // A result of -1 means the contact is not in the list now shown, for example because a
      // search filtered it out, so no row is redrawn.
      if (-1 != lastPos) {
        notifyItemChanged(lastPos);
      }
    }

    if (-1 != newPos) {
      notifyItemChanged(newPos);
    }

    if (null != mOnCheckChangeListener) {
      mOnCheckChangeListener.onUserCheck(mCheckUser);
    }
  }

  private OnCheckChangeListener mOnCheckChangeListener;

  public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
    mOnCheckChangeListener = onCheckChangeListener;
  }

  private ContactItemBean getItem(int pos) {
    // The search list takes over only when it has at least one item. Null and empty both fall back
    // to mUserList.
    if (0 < ListKit.sizeof(mSearchList)) {
      return ListKit.safelyGet(mSearchList, pos);
    } else {
      return ListKit.safelyGet(mUserList, pos);
    }
  }

  private int indexOfItem(ContactItemBean user) {
    if (0 < ListKit.sizeof(mSearchList)) {
      return ListKit.indexOf(mSearchList, user);
    } else {
      return ListKit.indexOf(mUserList, user);
    }
  }

  @Override
  public int getItemCount() {
    int sizeof = ListKit.sizeof(mSearchList);
    if (sizeof > 0) {
      return sizeof;
    } else {
      return ListKit.sizeof(mUserList);
    }
  }

  class AdminViewHolder extends RecyclerView.ViewHolder {

    CheckBox check;
    ImageView head;
    TextView name;

    public AdminViewHolder(View itemView) {
      super(itemView);

      check = itemView.findViewById(R.id.cbUserSelect);
      head = itemView.findViewById(R.id.ivHeadIcon);
      name = itemView.findViewById(R.id.tvUserName);
    }
  }

  public interface OnCheckChangeListener {
    void onUserCheck(ContactItemBean user);
  }
}
