/*
 * Shows meeting participants in a RecyclerView, one row per MeetingUserInfo in the list held by
 * the adapter. onCreateViewHolder inflates a row whose root onBindViewHolder casts to
 * ParticipantUserView and hands the user to. The row itself then tracks that user's changes. Taps
 * on the row and on its mute label go to the OnItemClickListener with the adapter position and the
 * bound user. setUserList swaps the whole list and redraws it, while updateUserView redraws only
 * the row whose user id matches.
 */
package tech.veldetor.meeting.ac.participants.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.veldetor.meeting.ac.participants.view.ParticipantUserView;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;

public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.ParticipantsViewHolder> {

    private Context mContext;
    /**
     * The list reference passed in is kept as is, so outside edits to it show only after a notify
     * call such as setUserList or updateUserView.
     */
    private List<MeetingUserInfo> mUserList;
    /**
     * Read and written through isMasterMode()/setMasterMode(); inside this adapter its value only
     * appears in the bind log line.
     */
    private boolean isMasterMode;

    public boolean isMasterMode() {
        return isMasterMode;
    }

    public void setMasterMode(boolean masterMode) {
        isMasterMode = masterMode;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(int position, MeetingUserInfo userInfo);

        void onClickMute(int position, MeetingUserInfo userInfo);
    }

    public ParticipantsAdapter(Context mContext, List<MeetingUserInfo> mUserList, OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        this.mUserList = mUserList;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Passing null is allowed: getItemCount then reports 0 and updateUserView returns at once.
     */
    public void setUserList(List<MeetingUserInfo> mUserList) {
        this.mUserList = mUserList;
        notifyDataSetChanged();
    }

    /**
     * Scans the list in order and refreshes only the first row whose user id equals uid. For
     * example, ids [7, 12, 30] with uid 12 give index 1 and notifyItemChanged(1). An unknown uid
     * changes nothing.
     */
    public void updateUserView(long uid) {
        if (mUserList == null) {
            return;
        }

        int index = -1;
        int size = mUserList.size();
        for (int i = 0; i < size; i++) {
            MeetingUserInfo info = mUserList.get(i);
            if (info.getUserId() == uid) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public ParticipantsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, with attach set to false, because
        // RecyclerView adds the row itself.
        return new ParticipantsViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.participants_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantsViewHolder holder, int position) {
        LogKit.i("--onBindViewHolder--size=" + mUserList.size() + "--isMasterMode=" + isMasterMode);

        MeetingUserInfo userInfo = mUserList.get(position);

        // participants_item_layout must have a ParticipantUserView as its root, otherwise this
        // cast throws.
        ParticipantUserView itemView = (ParticipantUserView) holder.itemView;
        holder.itemView.setTag(userInfo);
        // Re-registers the row's observer on this user, so a recycled row stops following its
        // previous user.
        itemView.setUserInfo(userInfo);

        // New listeners are set on every bind and capture this bind's userInfo. The position is
        // read at click time and can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogKit.i("onClickItem: " + mOnItemClickListener);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(holder.getAdapterPosition(), userInfo);
                }
            }
        });

        holder.mTvAllMuteStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    // block repeated mute clicks for five seconds
                    v.setEnabled(false);
                    // The same TextView stays disabled for the full 5000 ms even if the row is
                    // rebound to another user in that time.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setEnabled(true);
                        }
                    }, 5000);
                    mOnItemClickListener.onClickMute(holder.getAdapterPosition(), userInfo);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mUserList != null ? mUserList.size() : 0;
    }

    /**
     * tvAllMuteStatus is the same id ParticipantUserView looks up, so the mute click lands on the
     * view that row shows.
     */
    public class ParticipantsViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRlItem;
        private TextView mTvAllMuteStatus;

        public ParticipantsViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlItem = (RelativeLayout) itemView.findViewById(R.id.rlItem);
            mTvAllMuteStatus = (TextView) itemView.findViewById(R.id.tvAllMuteStatus);
        }
    }
}
