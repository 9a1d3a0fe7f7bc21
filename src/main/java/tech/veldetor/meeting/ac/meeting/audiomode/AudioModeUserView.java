/*
 * Shows one meeting participant as a tile with a name, an admin badge, a speaker badge, and mic
 * status with volume. init inflates the layout and binds the child views once. setUserInfo then
 * picks the user, fills every view and starts following that user. Following is tied to the
 * window: attaching re-registers and refreshes everything, and detaching stops it. Each later
 * change event refreshes only the matching view through onDataChanged.
 */
package tech.veldetor.meeting.ac.meeting.audiomode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.veldetor.meeting.model.DataObservable;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.widget.MeetingDefaultUserHeadView;
import tech.veldetor.meeting.ui.widget.MicStatusView;

/**
 * One participant tile. It follows its LiveMeetingUserInfo and refreshes only the field named in
 * each change.
 */
public class AudioModeUserView extends FrameLayout implements DataObservable.Observer<LiveMeetingUserInfo> {

    TextView mTvAudioUserName;
    TextView mTvAudioMaster;
    TextView mTvAudioSpeaker;
    MicStatusView mIvAudioMicStatus;
    MeetingDefaultUserHeadView mMvUserHeadView;

    private MeetingUserInfo mUserInfo;

    public AudioModeUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first keeps this view from being added twice when setUserInfo already
        // registered it before the view was attached.
        unregisterUserObserver();
        registerUserObserver();
        // Refreshes every view, because changes made while the view was detached never reached it.
        updateAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops updates from reaching a view that is no longer shown.
        unregisterUserObserver();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.meeting_audio_user_view, this);
        mTvAudioUserName = findViewById(R.id.tvAudioUserName);
        mTvAudioMaster = findViewById(R.id.tvAudioMaster);
        mTvAudioSpeaker = findViewById(R.id.tvAudioSpeaker);
        mIvAudioMicStatus = findViewById(R.id.ivAudioMicStatus);
        mMvUserHeadView = findViewById(R.id.mvUserHeadView);
        mMvUserHeadView.setTvUserNameSize(29,14);
    }

    public void setUserInfo(MeetingUserInfo userInfo) {
        // Unregister from the previous user before switching, so a recycled view stops following
        // the old one.
        unregisterUserObserver();
        mUserInfo = userInfo;
        // Fill the head view and every field view from the new user, then follow later change
        // events.
        mMvUserHeadView.setUserInfo(mUserInfo);
        updateAllViews();
        registerUserObserver();
    }

    private void updateAllViews() {
        // Nothing is filled until setUserInfo supplies a user, so attaching before that leaves the
        // inflated layout as it is.
        if (mUserInfo == null) {
            return;
        }
        updateNameView();
        updateRoleView();
        updateSpeakerView();
        updateMicStatusView();
        updateMicVolume();
    }

    private void registerUserObserver() {
        // The user must be a LiveMeetingUserInfo, since this cast fails for any other
        // MeetingUserInfo.
        if (mUserInfo != null) {
            ((LiveMeetingUserInfo) mUserInfo).registerObserver(this);
        }
    }

    private void unregisterUserObserver() {
        if (mUserInfo != null) {
            ((LiveMeetingUserInfo) mUserInfo).unregisterObserver(this);
        }
    }

    private void updateNameView() {
        String userName = mUserInfo.getDisplayName();
        mTvAudioUserName.setText(userName);
    }

    private void updateRoleView() {
        // The master badge follows isAdmin, not the numeric role that the sorter compares.
        mTvAudioMaster.setVisibility(mUserInfo.isAdmin() ? VISIBLE : GONE);
    }

    private void updateSpeakerView() {
        mTvAudioSpeaker.setVisibility(mUserInfo.isSpeaker() ? VISIBLE : GONE);
    }

    private void updateMicStatusView() {
        // Mic state and volume both go to the same MicStatusView, refreshed separately by the mic
        // and volume events.
        mIvAudioMicStatus.setMicOpen(mUserInfo.isMicOpen());
    }

    private void updateMicVolume() {
        mIvAudioMicStatus.setVolume(mUserInfo.getVolume());
    }


    /**
     * Reads the new state from mUserInfo, not from the userInfo or value arguments, so the view
     * shows whatever the followed user currently holds.
     */
    @Override
    public void onDataChanged(LiveMeetingUserInfo userInfo, String key, Object value) {
        // Keys not listed here are ignored. A null key throws, because a switch on a null String
        // throws.
        switch (key) {
            case "mic": {
                updateMicStatusView();
                break;
            }
            case "speaker": {
                updateSpeakerView();
                break;
            }
            case "volume": {
                updateMicVolume();
                break;
            }
            case "role": {
                updateRoleView();
                break;
            }
            case "name": {
                updateNameView();
                break;
            }
        }
    }
}
