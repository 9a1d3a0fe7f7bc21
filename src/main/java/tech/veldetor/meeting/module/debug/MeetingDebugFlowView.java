/*
 * Shows live network and video statistics in a debug panel: a block for the local user and a list
 * of remote users. startUpdate runs only in debug mode and only when the local user id can be read
 * from the meeting manager. It then starts a TimerKit whose ticks fetch the manager's DebugInfo
 * array, write the local entry into the fixed TextViews and hand a fresh list of recently updated
 * remote entries to the nested RvAdapter. release stops that timer and is also called first in
 * startUpdate, so a second startUpdate replaces the running timer instead of adding one.
 */
package tech.veldetor.meeting.module.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tech.veldetor.meeting.SomoMeetingManager;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.model.DebugInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;

public class MeetingDebugFlowView extends LinearLayout {
    private TimerKit mTimeKit;

    private TextView mLocalResolution, mLocalSendBitrate, mTotalReceive, mTotalSend;
    private TextView mTotalFlow;
    private TextView mSendState, mReceiveState;
    private RecyclerView mRecyclerView;

    private RvAdapter mRvAdapter;
    /**
     * Local user id set by startUpdate; used as the array key for the local block and to leave the
     * local entry out of the remote list.
     */
    private long mUid;

    public MeetingDebugFlowView(Context context) {
        this(context, null);
    }

    public MeetingDebugFlowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetingDebugFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.debug_info, this, true);
        mLocalResolution = findViewById(R.id.debugFlow_localResolution);
        mLocalSendBitrate = findViewById(R.id.debugFlow_localSendBitrate);
        mTotalReceive = findViewById(R.id.debugFlow_totalReceive);
        mTotalSend = findViewById(R.id.debugFlow_totalSend);
        mTotalFlow = findViewById(R.id.debugFlow_totalFlow);
        mSendState = findViewById(R.id.debugFlow_sendState);
        mReceiveState = findViewById(R.id.debugFlow_receiveState);
        mRecyclerView = findViewById(R.id.debugFlow_remoteRv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAdapter = new RvAdapter();
        mRecyclerView.setAdapter(mRvAdapter);

    }

    public void startUpdate() {
        release();

        if (!AppConfig.isDebugMode()) {
            return;
        }

        // Any exception while reading the local id leaves the panel idle, with mUid at 0 and no
        // timer started.
        try {
            mUid = SomoMeetingManager.getInstance().getMeetingInfo().getMyUserInfo().getUserId();
        } catch (Exception e) {
            mUid = 0;
            return;
        }

        mTimeKit = new TimerKit(1000, true) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                SparseArray<DebugInfo> mArr = SomoMeetingManager.getInstance().getDebugInfoArray();
                // A tick with no array yet changes nothing, so the previous values stay on screen.
                if (mArr == null) {
                    return;
                }
                // Array keys are int, so the long uid is narrowed to int for this lookup.
                DebugInfo mDebugInfo = mArr.get((int) mUid);

                if (mDebugInfo != null) {
                    mLocalResolution.setText(String.format(Locale.CHINA, "%d*%d",
                            mDebugInfo.getPlay_width(), mDebugInfo.getPlay_height()));
                    mLocalSendBitrate.setText(getBitrateKBps(mDebugInfo.getMy_bitrate()));

                    mTotalReceive.setText(getBitrateKBps(mDebugInfo.getDl_bitrate()));
                    mTotalSend.setText(getBitrateKBps(mDebugInfo.getUl_bitrate()));
                    // Total flow sums download and upload before converting; 800000 down and
                    // 1600000 up give 2400000, shown as 300KB/s.
                    mTotalFlow.setText(getBitrateKBps(mDebugInfo.getDl_bitrate() + mDebugInfo.getUl_bitrate()));

                    // Status is padded to width 2 and score to width 3, then the max bitrate
                    // follows; status 1, score 95 and max 4000000 render as " 1  95 500KB/s".
                    mReceiveState.setText(String.format(Locale.CHINA, "%2d %3d %s",
                            mDebugInfo.getDl_netStatus(), mDebugInfo.getDl_netScore(),
                            getBitrateKBps(mDebugInfo.getDl_maxBitrate())));
                    mSendState.setText(String.format(Locale.CHINA, "%2d %3d %s",
                            mDebugInfo.getUl_netStatus(), mDebugInfo.getUl_netScore(),
                            getBitrateKBps(mDebugInfo.getUl_maxBitrate())));
                }

                // The remote list is rebuilt on each tick from every entry other than the local
                // uid whose update time is at most 3000 ms old, so users that stop reporting drop
                // out after three seconds.
                List<DebugInfo> mListRv = new ArrayList<>();
                for (int i = 0; i < mArr.size(); i++) {
                    DebugInfo mRemoteDebugInfo = mArr.valueAt(i);
                    if (mRemoteDebugInfo.getUid() != mUid &&
                            (System.currentTimeMillis() - mRemoteDebugInfo.getUpdateTime()) <= 3000) {
                        mListRv.add(mRemoteDebugInfo);
                    }
                }
                // Replaces the adapter's list as a whole and rebinds every row, which also
                // refreshes their age labels.
                mRvAdapter.setNewData(mListRv);
            }
        };
        mTimeKit.start();

    }

    /**
     * Divides by 8 and then by 1000 with integer division; 2000000 gives 250KB/s and any value
     * below 8000 shows 0KB/s.
     */
    private static String getBitrateKBps(int bitrate) {
        return String.format(Locale.CHINA, "%dKB/s", bitrate / 8 / 1000);
    }

    /**
     * A second call finds no timer and does nothing.
     */
    public void release() {
        if (mTimeKit != null) {
            mTimeKit.stop();
            mTimeKit = null;
        }
    }

    /**
     * Holds the latest remote list; mList stays null until the first setNewData, and getItemCount
     * reports that as zero rows.
     */
    static class RvAdapter extends RecyclerView.Adapter<RvAdapter.RemoteSateHolder> {

        private List<DebugInfo> mList;

        @NonNull
        @Override
        public RemoteSateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_list_info, parent, false);
            return new RemoteSateHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RemoteSateHolder holder, int position) {
            final DebugInfo item = getItem(position);
            if (item == null) {
                return;
            }
            final MeetingUserInfo mUser = SomoMeetingManager.getInstance().getMeetingInfo().findMeetingUser(item.getUid());
            // An entry whose uid has no matching meeting user is not bound.
            if (mUser == null) {
                return;
            }

            String mUid = String.valueOf(item.getUid());
            // A null user name is shown as a fixed placeholder string.
            String nickName = mUser.getUserName() == null ? "空" : mUser.getUserName();

            holder.uid.setText(mUid);
            holder.name.setText(nickName);
            holder.resolution.setText(String.format(Locale.CHINA, "%d*%d", item.getPlay_width(), item.getPlay_height()));
            // Age of the entry in seconds with two decimals; an update 1500 ms ago shows 1.50s.
            holder.updateTime.setText(String.format(Locale.CHINA, "%.2fs", (System.currentTimeMillis() - item.getUpdateTime()) / 1000f));
        }

        private DebugInfo getItem(int position) {
            // The bounds check uses getItemCount, which is zero for a null mList, so no lookup is
            // made before data arrives.
            return position < getItemCount() ? mList.get(position) : null;
        }

        public void setNewData(List<DebugInfo> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }


        static class RemoteSateHolder extends RecyclerView.ViewHolder {
            TextView uid, name, resolution, updateTime;

            public RemoteSateHolder(@NonNull View itemView) {
                super(itemView);
                uid = itemView.findViewById(R.id.listFlowDebug_uid);
                name = itemView.findViewById(R.id.listFlowDebug_name);
                resolution = itemView.findViewById(R.id.listFlowDebug_resolution);
                updateTime = itemView.findViewById(R.id.listFlowDebug_updateTime);
            }

        }
    }
}
