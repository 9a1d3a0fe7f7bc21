/*
 * Forwards each screen action (SDK setup, creating, joining and leaving a meeting, messaging,
 * video playback and capture, nickname and mobile-network settings) unchanged to the SessionModel
 * given at construction. It also hands out that model's LiveDataSource for views to observe, and
 * keeps no state beyond the model reference.
 */
package tech.veldetor.meeting.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import tech.veldetor.meeting.live.model.SessionModel;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;

/**
 * 直播页面视图对象
 * 通过SessionModel处理视频直播
 *
 */
public class LiveViewModel extends AndroidViewModel {

    /**
     * Single model behind every call; because the constructor also takes it, the default
     * AndroidViewModel factory, which expects an Application-only constructor, cannot create this
     * class.
     */
    private final SessionModel mSessionModel;

    //构造直播ViewModel

    //将对应的Model传递进来

    public LiveViewModel(@NonNull Application application, SessionModel sessionModel) {
        super(application);
        this.mSessionModel = sessionModel;
    }

    /**
     * Returns the model's own field, so views observe the same LiveData objects the model updates.
     */
    public SessionModel.LiveDataSource getLiveDataSource() {
        return mSessionModel.mLiveDataSource;
    }

    public void sdkInit(String appKey, String appSecret, String appUid) {
        mSessionModel.sdkInit(appKey, appSecret, appUid);
    }

    public void createMeeting() {
        mSessionModel.createMeeting();
    }

    public void joinMeeting(String meetingId, String userPwd) {
        mSessionModel.joinMeeting(meetingId, userPwd);
    }

    public void leaveMeeting() {
        mSessionModel.leaveMeeting();
    }

    public void sendImMsg(String content, String toUserId) {
        mSessionModel.sendImMsg(content, toUserId);
    }

    public void startPlayVideo(String nodeId, SomoVideoView videoView) {
        mSessionModel.startPlayVideo(nodeId, videoView);
    }

    public void startVideoCapture() {
        mSessionModel.startVideoCapture();
    }

    public void startPlayShareVideo(String nodeId, SomoVideoView videoView) {
        mSessionModel.startPlayShareVideo(nodeId, videoView);
    }

    /**
     * 重置用户昵称
     *
     **/
    public void resetUserName(String nickName) {
        mSessionModel.resetUserName(nickName);
    }

    public void setPostedOnMobileNet(boolean postedOnMobileNet) {
        mSessionModel.setPostedOnMobileNet(postedOnMobileNet);
    }


}
