/*
 * Binds a list of meeting users to grid cells inflated from meeting_audio_item_layout, with each
 * cell cast to AudioModeUserView. The list is held by reference and replaced wholesale through
 * setUserList, which redraws every cell.
 */
package tech.veldetor.meeting.ac.meeting.audiomode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;

public class AudioModeUserAdapter extends RecyclerView.Adapter<AudioModeUserAdapter.AudioModeUserViewHolder> {

    private Context mContext;

    private List<MeetingUserInfo> mUserList;

    public AudioModeUserAdapter(Context context, List<MeetingUserInfo> userList) {
        mContext = context;
        mUserList = userList;
    }

    public void setUserList(List<MeetingUserInfo> userList) {
        mUserList = userList;
        // A full refresh, since the new list may differ in length and order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AudioModeUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.meeting_audio_item_layout, parent, false);
        return new AudioModeUserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioModeUserViewHolder holder, int position) {
        MeetingUserInfo userInfo = mUserList.get(position);
        // Null entries return early without binding.
        if(userInfo == null){
            return;
        }
        AudioModeUserView userView = (AudioModeUserView)holder.itemView;
        // The tag carries the bound user, so the presenter can read back from the child views
        // which users are on screen.
        userView.setTag(userInfo);
        userView.setUserInfo(userInfo);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mUserList != null ? mUserList.size() : 0;
    }

    public class AudioModeUserViewHolder extends RecyclerView.ViewHolder{
        public AudioModeUserViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
