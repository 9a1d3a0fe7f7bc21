/*
 * Turns user and meeting actions into changes on the shared MeetingInfo, calls the meeting engine
 * from VideoMediator, and reports outcomes to IHandleListener as an integer event code with a
 * value. Login and auth calls delegate to AccountManager and read the current login record from
 * it. Camera, mic and speaker each keep a closed flag in MeetingInfo. Toggles flip that flag,
 * while the synchronization methods re-apply the stored flag to the devices and the listener.
 * setupMeetingDevices seeds those flags from stored join preferences before applying them, and
 * speaker routing uses a weakly held Context supplied by setContext.
 */
package tech.veldetor.meeting.module.handle;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.config.SMConfig;
import tech.veldetor.meeting.constants.MicAllOperator;
import tech.veldetor.meeting.kit.AudioDeviceKit;
import tech.veldetor.meeting.kit.JsonKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ResourceKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.module.account.AccountManager;
import tech.veldetor.meeting.module.handle.bean.AuthBean;
import tech.veldetor.meeting.net.bean.account.LoginBean;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.handle.info.MeetingInfo;
import tech.veldetor.meeting.module.permission.PermissionCheck;
import tech.veldetor.meeting.module.permission.PermissionResultCallback;
import tech.veldetor.meeting.msg.MsgManager;

public class HandleManager implements IHandleManager {
  private static final String TAG = HandleManager.class.getSimpleName();
  /**
   * Starts empty, so until setContext runs, the speaker checks and routing receive a null Context.
   */
  private WeakReference<Context> mContextRef = new WeakReference<>(null);

  private AccountManager mAccountManager;

  private MeetingInfo mMeetingInfo;

  private IHandleListener mIHandleListener;
  /**
   * Set to the current time when a reconnect begins.
   */
  private long mBrokenTime = 0L;

  public HandleManager(MeetingInfo meetingInfo, AccountManager accountManager, IHandleListener handleListener) {
    mIHandleListener = handleListener;
    mAccountManager = accountManager;
    mMeetingInfo = meetingInfo;
  }

  public void setContext(Context context) {
    mContextRef = new WeakReference<>(context);
  }

  /**
   * 设置用户的登录信息
   */
  public void setLoginInfo(String jsonLoginInfo) {
    // A failure in parsing or updating is caught and printed, which leaves the account unchanged
    // and the statistics manager not informed.
    try {
      LoginBean loginBean = JsonKit.fromJson(jsonLoginInfo, LoginBean.class);
      mAccountManager.updateLoginBean(loginBean);
      VideoMediator.getIStatisticsManager().setLoginInfo(0, loginBean);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设置用户的登录信息
   */
  public void setLoginInfo(LoginBean loginBean) {
    try {
      mAccountManager.updateLoginBean(loginBean);
      VideoMediator.getIStatisticsManager().setLoginInfo(0, loginBean);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressWarnings("unused")
  public void setAuthInfo(boolean clear, String jsonAuthInfo) {
    if (clear) {
      mAccountManager.clearLoginBean();
    } else {
      AuthBean authBean = JsonKit.fromJson(jsonAuthInfo, AuthBean.class);
      mAccountManager.updateWithAuthBean(authBean);
    }
  }

  public void handleLogin() {
    LogKit.i(TAG + "-->handleLogin---isLogin=" + mAccountManager.isLogin());
    // Emits exactly one event: 6 with false when not logged in, otherwise 8 with null.
    if (!mAccountManager.isLogin()) {
      mIHandleListener.onDataEvent(6, false);
    } else {
      mIHandleListener.onDataEvent(8, null);
    }
  }

  public void handleAuth() {
    // Emits 7 only when needAuth is true; otherwise nothing is sent.
    if (mAccountManager.needAuth()) {
      mIHandleListener.onDataEvent(7, null);
    }
  }

  public void handleCameraChange() {
    LogKit.i(TAG + " -> handleCameraChange");
    mIHandleListener.onDataEvent(2, true); // 前后摄像头切换
  }

  public void handleCameraSwitch(Context context) {
    LogKit.i(TAG + " -> handleCameraSwitch isCloseCamera:" + getMeetingInfo().isCloseCamera());
    // Opening needs the CAMERA permission and runs only in the callback when nothing is denied, so
    // a denial leaves the camera flagged closed. Closing needs no permission and happens at once.
    if (getMeetingInfo().isCloseCamera()) {
      new PermissionCheck(context).setResultCallback(new PermissionResultCallback() {
        @Override
        public void onResult(@NonNull List<String> granted, @NonNull List<String> denied) {
          if (denied.isEmpty()) {
            switchCameraOn();
          }
        }
      }).check(Manifest.permission.CAMERA);
    } else {
      switchCameraOff();
    }
  }

  /**
   * 打开摄像头，并且在列表中显示自己的画面
   */
  private void switchCameraOn() {
    // Only flips the flag and emits event 3; starting capture is left to
    // handleAllocateCameraStatus.
    getMeetingInfo().setCloseCamera(false);
    mIHandleListener.onDataEvent(3, true); // 开启摄像头
  }

  /**
   * 关闭摄像头，在列表中自己的画面则消失
   */
  private void switchCameraOff() {
    getMeetingInfo().setCloseCamera(true);
    mIHandleListener.onDataEvent(3, false); // 关闭摄像头
  }

  public void syncCameraStatus(Context context) {
    // Re-applies the stored flag, so a camera not flagged closed starts capture again.
    handleAllocateCameraStatus(context, !getMeetingInfo().isCloseCamera());
  }

  /**
   * Unlike switchCameraOn/Off, this starts or stops capture on the meeting engine and reports with
   * event 13 instead of 3.
   */
  public void handleAllocateCameraStatus(Context context, boolean isOpenCamera) {
    LogKit.i(TAG + " -> handleAllocateCameraStatus isOpenCamera:" + isOpenCamera);
    if (isOpenCamera) {
      getMeetingInfo().setCloseCamera(false);
      LogKit.i(TAG + "--> handleAllocateCameraStatus startVideoCapture");
      VideoMediator.getIMeetingManager().startVideoCapture(context, 3, 0);
      mIHandleListener.onDataEvent(13, true); // 开启摄像头
    } else {
      getMeetingInfo().setCloseCamera(true);
      VideoMediator.getIMeetingManager().stopVideoCapture();
      LogKit.i(TAG + "--> handleAllocateCameraStatus stopVideoCapture");
      mIHandleListener.onDataEvent(13, false); // 关闭摄像头
    }
  }

  public void handleMicToggle(Context context) {
    LogKit.i(TAG + " -> handleMicToggle isCloseMic:" + getMeetingInfo().isCloseMic());
    // Same permission pattern as the camera: opening waits for RECORD_AUDIO to be granted, while
    // closing is immediate.
    if (getMeetingInfo().isCloseMic()) {
      new PermissionCheck(context).setResultCallback(new PermissionResultCallback() {
        @Override
        public void onResult(@NonNull List<String> granted, @NonNull List<String> denied) {
          if (denied.isEmpty()) {
            tryOpenMic(true);
          }
        }
      }).check(Manifest.permission.RECORD_AUDIO);
    } else {
      tryCloseMic(true);
    }
  }

  /**
   * No permission check here; the mic still goes through the open-mic cap in tryOpenMic.
   */
  public void handleMicSwitch(boolean openMic) {
    LogKit.i(TAG + " -> handleMicSwitch isOpenMic:" + openMic);
    if (openMic) {   //原先为关闭状态需要打开->true  原先为打开状态需要关闭->false
      tryOpenMic(false);
    } else {
      tryCloseMic(false);
    }
  }

  public void handleAllMute(@MicAllOperator int muteType) {
    // Any nonzero muteType counts as all-mute. muteChange compares against the value before
    // setAllMute below; for example, a stored true and a muteType of 0 give a change.
    boolean allMuteNew = muteType != 0;
    boolean muteChange = getMeetingInfo().isAllMute() != allMuteNew;
    LogKit.i("muteType=" + muteType + ", muteChange=" + muteChange);

    getMeetingInfo().setAllMute(allMuteNew);
    // Broadcast for every user, whatever the role.
    MsgManager.sendMsg("on_mute_all_changed", (long) muteType);

    MeetingUserInfo info = getMyUserInfo();
    // Only your own user, when it is normal role and not a speaker, has the mic forced closed or
    // receives the toasts. Other users keep their current mic state.
    if (info != null && info.isNormalRole() && !info.isSpeaker()) {
      if (muteType != 0) {
        tryCloseMic(false);
        MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.meeting_mic_closed_admin));
      } else if (muteChange) {
        MsgManager.sendMsg("common_toast_msg", ResourceKit.getString(R.string.meeting_mic_unlimited_tips));
      }
      MsgManager.sendMsg("meeting_rule_mic", (long) muteType);
      MsgManager.sendMsg("participant_update", 13L);
    }
  }

  private void tryCloseMic(boolean userManual) {
    LogKit.i("userManual:" + userManual);
    // Always closes; userManual is only logged.
    getMeetingInfo().setCloseMic(true);
    VideoMediator.getIMeetingManager().stopAudioCapture();
    mIHandleListener.onDataEvent(11, false); // 关闭麦克风
  }

  private void tryOpenMic(boolean userManual) {
    LogKit.i("userManual:" + userManual);
    // Stays 0 when no login record is available.
    long uid = 0;
    if (null != getLoginInfo()) {
      uid = getLoginInfo().getUid();
    }

    int openMicNum = mMeetingInfo.getOpenMicNum(uid); // 已经开麦的人数

    MeetingUserInfo info = getMyUserInfo();
    // Returns before touching the flag or the engine, so the mic state stays as it was.
    if (info == null) {   // 存在麦克开关操作，却还未加入房间，这里判空
      return;
    }

    // Example: when the count has reached MAX_MIC_OPEN_NUM and you are not admin, a popup is
    // posted and the mic is closed, so the flag ends closed even if it was open.
    if (openMicNum >= SMConfig.MAX_MIC_OPEN_NUM && !info.isAdmin()) {
      MsgManager.sendMsg("popup_mic_max_reach");
      this.tryCloseMic(userManual);
    } else {
      getMeetingInfo().setCloseMic(false);
      VideoMediator.getIMeetingManager().startAudioCapture(0);
      mIHandleListener.onDataEvent(11, true); // 打开麦克风
    }
  }

  public void handleSpeakerSwitch() {
    LogKit.i(TAG + " -> handleSpeakerSwitch isCloseSpeaker:" + getMeetingInfo().isCloseSpeaker() +
        "--isExtendSpeakerOn=" + AudioDeviceKit.isExtendSpeakerOn(mContextRef.get()));
    // Manual flips pass true, so the speakerphone routing is applied even when an external device
    // is active, unlike synchronizationSpeakerStatus.
    if (getMeetingInfo().isCloseSpeaker()) {
      switchSpeakerOn(true);
    } else {
      switchSpeakerOff(true);
    }
  }

  public void setupMeetingDevices() {
    LogKit.i("");

    // Each read must come before its matching sync, because the sync acts on the flag the read
    // just set. setDevicesHasSetup is marked only after all three are applied.
    readMicConfig();
    synchronizationMicStatus();

    readCameraConfig();
    synchronizationCameraStatus();

    synchronizationSpeakerStatus();

    mMeetingInfo.setDevicesHasSetup(true);
  }

  private void readMicConfig() {
    boolean openMic = StorageKit.getBoolean("meeting_mic_open_of_join", true); // 默认是强制开启麦克风
    // Example: with the preference true, a member count above CLOSE_CAMERA_MIC_OVER_USERS still
    // forces the mic closed.
    openMic = openMic && mMeetingInfo.getMeetingMemberNum() <= SMConfig.CLOSE_CAMERA_MIC_OVER_USERS;
    LogKit.i("openMic=" + openMic);
    // All-mute keeps the mic closed even when the preference and the member count allow it.
    mMeetingInfo.setCloseMic(!openMic || mMeetingInfo.isAllMute());
  }

  private void readCameraConfig() {
    boolean openCamera = StorageKit.getBoolean("meeting_camera_open_of_join", true); // 默认是强制开启摄像头
    openCamera = openCamera && mMeetingInfo.getMeetingMemberNum() <= SMConfig.CLOSE_CAMERA_MIC_OVER_USERS;
    LogKit.i("openCamera=" + openCamera);
    mMeetingInfo.setCloseCamera(!openCamera);
  }

  public void handleResetPassword(String password, String newPassword) {
    // Packs the current uid and cookie with both passwords into event 9; the listener carries out
    // the request.
    mIHandleListener.onDataEvent(9, new HandleInfo(getLoginInfo().getUid(), getLoginInfo().getCookie(),
        password, newPassword));
  }

  public void synchronizationMicAndCameraStatus() {
    LogKit.i(TAG + "-->synchronizationMicAndCameraStatus-- micClose=" + getMeetingInfo().isCloseMic() + "--cameraClose=" + getMeetingInfo().isCloseCamera());
    synchronizationMicStatus();
    synchronizationCameraStatus();
  }

  public void synchronizationCameraStatus() {
    LogKit.i(TAG +"-->synchronizationCameraStatus-- cameraClose=" + getMeetingInfo().isCloseCamera());
    mIHandleListener.onDataEvent(3, !getMeetingInfo().isCloseCamera());
  }

  public void synchronizationMicStatus() {
    LogKit.i(TAG +"-->synchronizationMicStatus-- micClose=" + getMeetingInfo().isCloseMic());
    // A stored open flag still goes through tryOpenMic, so the cap or a missing self user can
    // close it or leave it unchanged.
    if (mMeetingInfo.isCloseMic()) {
      tryCloseMic(false);
    } else {
      tryOpenMic(false);
    }
  }

  public void onStartBrokenConnectNet(boolean before) {
    // true records the start time and logs the member list; false only logs it.
    if (before) {
      mBrokenTime = System.currentTimeMillis();
      LogKit.i(TAG + "-->network reconnection--before--memberList="
          + mMeetingInfo.getMeetingUserList().toString());
    } else {
      LogKit.i(TAG + "-->network reconnection--after--memberList="
          + mMeetingInfo.getMeetingUserList().toString());
    }
  }

  /**
   * 同步扬声器状态
   */
  public void synchronizationSpeakerStatus() {
    boolean isExtendSpeakerOn = AudioDeviceKit.isExtendSpeakerOn(mContextRef.get());
    LogKit.i(TAG + "-->synchronizationSpeakerStatus--isExtendSpeakerOn=" + isExtendSpeakerOn);

    boolean syncSpeak;
    // With an external device active, event 10 carries false, the speakerphone is disabled, and
    // the switch calls below update only the flag and event 5 without routing.
    if (isExtendSpeakerOn) {
      mIHandleListener.onDataEvent(10, false);
      //把扬声器设置为false  不扩展音源到扬声器
      setSpeakerphoneEnable(false);
      syncSpeak = false;
    } else {
      //松开扬声器的按钮锁死
      mIHandleListener.onDataEvent(10, true);
      syncSpeak = true;
    }

    // 设置扬声器按钮打开或者关闭
    if (getMeetingInfo().isCloseSpeaker()) {
      switchSpeakerOff(syncSpeak);
    } else {
      switchSpeakerOn(syncSpeak);
    }
  }

  private void switchSpeakerOn(boolean syncSpeaker) {
    // With false, only the flag and event 5 change, and the audio route stays untouched.
    if (syncSpeaker) {
      setSpeakerphoneEnable(true);
    }
    getMeetingInfo().setCloseSpeaker(false);
    mIHandleListener.onDataEvent(5, true); // 扬声器开关
  }

  private void switchSpeakerOff(boolean syncSpeaker) {
    if (syncSpeaker) {
      setSpeakerphoneEnable(false);
    }
    getMeetingInfo().setCloseSpeaker(true);
    mIHandleListener.onDataEvent(5, false); // 扬声器开关
  }

  /********************** 以下为功能函数 ***********************/
  public boolean setSpeakerphoneEnable(boolean enable) {
    LogKit.i("avd:%d", mMeetingInfo.getAvd());
    // When avd is 2, the call goes to the meeting engine and returns its result; any other value
    // uses AudioDeviceKit and always returns true.
    if (mMeetingInfo.getAvd() == 2) {
      return VideoMediator.getIMeetingManager().setSpeakerphoneEnable(enable);
    }
    AudioDeviceKit.setSpeakerphoneOn(mContextRef.get(), enable);
    return true;
  }

  /********************** Get/Set ***********************/

  /**
   * 获取自己的用户信息
   */
  public MeetingUserInfo getMyUserInfo() {
    Set<MeetingUserInfo> userMap = getMeetingInfo().getMeetingUserList();
    Iterator<MeetingUserInfo> iterator = userMap.iterator();
    MeetingUserInfo info;
    // Returns the first isSelf entry in the set's iteration order, or null when you are not in the
    // list yet; tryOpenMic and handleAllMute check for that null.
    for (int i = 0; i < userMap.size(); i++) {
      info = iterator.next();
      if (info.isSelf()) {
        return info;
      }
    }
    return null;
  }

  /**
   * The current record held by AccountManager, which is declared non-null there.
   */
  public LoginBean getLoginInfo() {
    return mAccountManager.getLoginBean();
  }

  /**
   * 获取会议信息
   */
  public MeetingInfo getMeetingInfo() {
    return this.mMeetingInfo;
  }
}
