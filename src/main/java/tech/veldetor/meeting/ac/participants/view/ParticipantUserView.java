/*
 * Draws one meeting participant as a row: name, avatar, admin and guest marks, camera and mic
 * icons, a speaker icon and a raised-hand icon. The row subscribes to its LiveMeetingUserInfo and
 * repaints only the icon group named by each change notification. Subscription follows the view's
 * lifetime. setUserInfo and window attach register the observer, and detach unregisters it. Each
 * registration is preceded by an unregister, so one user never holds this view twice.
 */
package tech.veldetor.meeting.ac.participants.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.model.DataObservable;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.widget.MeetingDefaultUserHeadView;

public class ParticipantUserView extends FrameLayout implements DataObservable.Observer<LiveMeetingUserInfo> {

    /**
     * Set only through setUserInfo, and at runtime it must be a LiveMeetingUserInfo, because the
     * register and unregister helpers cast it.
     */
    MeetingUserInfo mUserInfo;
    TextView tvParticipantName, mTvGuest;
    View tvAllMuteStatus;
    ImageView ivParticipantCameraStatus, ivParticipantMicStatus, ivMaster, ivSpeaker, ivHand;
    MeetingDefaultUserHeadView mParticipantUserHeadView;


    public ParticipantUserView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ParticipantUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParticipantUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ParticipantUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Unregistering first keeps a single registration even when attach follows setUserInfo without
     * a detach in between.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mUserInfo != null) {
            unregisterUserObserver();
            registerUserObserver();
        }
    }

    /**
     * mUserInfo is kept, so a later re-attach can subscribe to the same user again.
     */
    @Override
    protected void onDetachedFromWindow() {
        unregisterUserObserver();
        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's children become children of this FrameLayout, and
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.participant_user_view, this, true);

        tvParticipantName = (TextView) findViewById(R.id.tvParticipantName);
        ivParticipantCameraStatus = (ImageView) findViewById(R.id.ivParticipantCameraStatus);
        ivParticipantMicStatus = (ImageView) findViewById(R.id.ivParticipantMicStatus);
        ivMaster = (ImageView) findViewById(R.id.ivMaster);
        ivSpeaker = (ImageView) findViewById(R.id.ivSpeaker);
        tvAllMuteStatus = findViewById(R.id.tvAllMuteStatus);
        ivHand = (ImageView) findViewById(R.id.ivHand);
        mParticipantUserHeadView = findViewById(R.id.mvParticipantUserHeadView);
        mTvGuest = findViewById(R.id.tvGuest);

        mParticipantUserHeadView.setBorderWidth(0);
        mParticipantUserHeadView.setTvUserNameSize(20, 10);

    }


    /**
     * userInfo must not be null, since getHeadUrl is called before any check. The old user is
     * unsubscribed before the field is replaced. Otherwise that user's changes would still arrive
     * here and repaint this row from the new user's data.
     */
    public void setUserInfo(MeetingUserInfo userInfo) {
        LogKit.i("headUrl=%s", userInfo.getHeadUrl());
        unregisterUserObserver();
        mUserInfo = userInfo;
        mParticipantUserHeadView.setUserInfo(mUserInfo);
        registerUserObserver();

    }


    private void registerUserObserver() {
        if (mUserInfo != null) {
            ((LiveMeetingUserInfo) mUserInfo).registerObserver(this);
        }
    }

    private void unregisterUserObserver() {
        if (mUserInfo != null) {
            ((LiveMeetingUserInfo) mUserInfo).unregisterObserver(this);
        }
    }


    /**
     * A "role" change refreshes both the admin icon and the guest label.
     */
    private void updateRoleView() {
        LogKit.i("uid=%d", mUserInfo.getAppId());
        ivMaster.setVisibility(mUserInfo.isAdmin() ? VISIBLE : GONE);
        mTvGuest.setVisibility(mUserInfo.isGuest() ? VISIBLE : GONE);
    }


    private void updateSpeakerView() {
        LogKit.i("uid=%d", mUserInfo.getAppId());
        ivSpeaker.setVisibility(!mUserInfo.isSpeaker() ? GONE : VISIBLE);
    }

    private void updateNameView() {
        tvParticipantName.setText(mUserInfo.getShortDisplayName());
    }

    private void updateCameraStatusView() {
        // Guests hide the camera icon, but the open or closed image is still chosen. The mic icon
        // below follows the same rule.
        ivParticipantCameraStatus.setVisibility(mUserInfo.isGuest()?GONE:VISIBLE);
        ivParticipantCameraStatus.setImageResource(mUserInfo.isCameraOpen() ? R.drawable.participate_camera_open_icon : R.drawable.participate_camera_close_icon);
    }

    private void updateMicStatusView() {
        ivParticipantMicStatus.setVisibility(mUserInfo.isGuest()?GONE:VISIBLE);
        ivParticipantMicStatus.setImageResource(mUserInfo.isMicOpen() ? R.drawable.participate_mic_open_icon : R.drawable.participate_mic_close_icon);
    }

    private void updateHandView() {
        // Visible only when getHandState() returns exactly 1; any other value hides the icon.
        ivHand.setVisibility(mUserInfo.getHandState() == 1 ? VISIBLE : GONE);
    }


    /**
     * The data and oldValue arguments are ignored, and every update rereads mUserInfo. Field names
     * outside these six fall through without repainting, and a null field would throw, because a
     * switch on a null String throws NullPointerException.
     */
    @Override
    public void onDataChanged(LiveMeetingUserInfo data, String field, Object oldValue) {
        switch (field) {
            case "hand":
                updateHandView();
                break;
            case "name":
                updateNameView();
                break;
            case "camera":
                updateCameraStatusView();
                break;
            case "mic":
                updateMicStatusView();
                break;
            case "role":
                updateRoleView();
                break;
            case "speaker":
                updateSpeakerView();
                break;
        }
    }
}
