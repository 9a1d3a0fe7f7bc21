/*
 * Shows meeting participants in a popup list, one row per user: the name (or the user id when the
 * name is empty) plus camera and microphone icons. The first row also shows a header with the
 * total participant count. The adapter keeps the list handed to its constructor, and updateData
 * refills that same list before redrawing. Viewholder looks up each row's subviews once, so
 * onBindViewHolder only sets text and images.
 */
package tech.veldetor.meeting.ac.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ResourceKit;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;

/**
 * 弹窗参会人列表的item
 */

public class PopwindowAdapter extends RecyclerView.Adapter<PopwindowAdapter.Viewholder> {

    /**
     * This is the caller's own list object, not a copy. updateData clears and refills it, so it
     * must be mutable, and the caller sees the same changes.
     */
    private List<MeetingUserInfo> mMeetingUserInfoBeans;
    private Context mContext;

    public PopwindowAdapter(Context mContext, List<MeetingUserInfo> mMeetingUserInfoBeans) {
        this.mContext = mContext;
        this.mMeetingUserInfoBeans = mMeetingUserInfoBeans;
    }

    /**
     * The contents are replaced rather than the reference. notifyDataSetChanged then rebinds every
     * visible row, because no per-item change is reported.
     */
    public void updateData(List<MeetingUserInfo> list) {
        mMeetingUserInfoBeans.clear();
        mMeetingUserInfoBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.meeting_popwindow_display_member_item, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        final MeetingUserInfo srcBean = mMeetingUserInfoBeans.get(position);
        holder.tvMemberName.setText("" + srcBean.getUserName());
        // Only position 0 carries the header. Every other row sets it to GONE, so a recycled view
        // that once held row 0 does not keep showing it. With 5 participants, row 0 shows
        // participants_list formatted with 5.
        if (position == 0) {
            holder.llListOfParticipants.setVisibility(View.VISIBLE);
            holder.tvListOfParticipants.setText(ResourceKit.getString(R.string.participants_list, mMeetingUserInfoBeans.size()));
        } else {
            holder.llListOfParticipants.setVisibility(View.GONE);
        }
        // A camera status of 1 picks the closed icon, and any other value picks the open one. The
        // microphone check below follows the same rule.
        if (srcBean.getCameraStatus() == 1) {
            holder.ivCameraStatus.setImageResource(R.drawable.meeting_activity_camera_close);
        } else {
            holder.ivCameraStatus.setImageResource(R.drawable.meeting_activity_camera_open);
        }
        if (srcBean.getMicStatus() == 1) {
            holder.ivMicrophoneStatus.setImageResource(R.drawable.meeting_activity_microphone_close);
        } else {
            holder.ivMicrophoneStatus.setImageResource(R.drawable.meeting_activity_microphone_open);
        }
        // An empty or null name falls back to the user id. This overwrites the text set at the
        // start of the method.
        if(TextUtils.isEmpty(srcBean.getUserName())) {
            holder.tvMemberName.setText("" + srcBean.getUserId());
        } else {
            holder.tvMemberName.setText(srcBean.getUserName());
        }
    }

    @Override
    public int getItemCount() {
        return mMeetingUserInfoBeans.size();
    }

    /**
     * The id is the row position, so an id follows the slot in the list, not the user.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class Viewholder extends RecyclerView.ViewHolder {
        private LinearLayout llListOfParticipants;
        private TextView tvListOfParticipants;
        private TextView tvMemberName;
        private ImageView ivCameraStatus;
        private ImageView ivMicrophoneStatus;

        public Viewholder(View convertView) {
            super(convertView);
            llListOfParticipants = (LinearLayout) convertView.findViewById(R.id.llListOfParticipants);
            tvListOfParticipants = (TextView) convertView.findViewById(R.id.tvListOfParticipants);
            tvMemberName = (TextView) convertView.findViewById(R.id.tvMemberName);
            ivCameraStatus = (ImageView) convertView.findViewById(R.id.ivCameraStatus);
            ivMicrophoneStatus = (ImageView) convertView.findViewById(R.id.ivMicrophoneStatus);
        }
    }
}
