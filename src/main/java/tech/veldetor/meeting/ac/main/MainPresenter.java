/*
 * Presenter for the main screen: it turns app-wide messages into view calls, runs
 * re-authentication and app-update checks over the network API, and rebroadcasts the selected page
 * index. A meeting listener is added to the shared listener manager when the presenter attaches
 * and is removed on detach, so kick and close events reach the main screen only while attached.
 * Network subscriptions are bound to the presenter's composite disposable.
 */
package tech.veldetor.meeting.ac.main;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.utils.UpdateManager;
import tech.veldetor.meeting.base.BasePresenter;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.live.ViewModelFactory;
import tech.veldetor.meeting.live.viewmodel.LiveViewModel;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.app.UpdateBean;
import tech.veldetor.meeting.rx.NetObserver;

public class MainPresenter extends BasePresenter<IMainView> {

    private LiveViewModel mLiveViewModel;
    private MeetingListenerForMainActivity mMeetingListener;

    public MainPresenter() {
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        // The listener holds this presenter to reach its activity; it is removed in onDetached
        // before super.onDetached runs.
        mMeetingListener = new MeetingListenerForMainActivity(this);
        MeetingListenerManager.getInstance().addMeetingListener(mMeetingListener);
    }

    @Override
    protected void onDetached() {
        MeetingListenerManager.getInstance().removeMeetingListener(mMeetingListener);
        super.onDetached();
    }

    public void register(Context context) {
        // Only the names listed after the callback are passed to register, and the switch handles
        // exactly those three.
        MsgManager.register(new MsgCallback(context) {
            @Override
            public void onMsg(String what, long time, String source, boolean sticky, Map<String, Object> data, Bundle extra) {
                switch (what) {
                    case "user_logout":
                        if (mView != null) {
                            mView.logout();
                        }
                        break;
                    case "dialog_close_meeting":
                        mView.showCloseMeetingDialog();
                        break;
                    case "splash_handle_login":
                        // A sticky delivery is ignored, so only a fresh splash_handle_login
                        // message sends the user to login.
                        if (!sticky) {
                            mView.gotoLogin();
                        }
                        break;
                }
            }
        }, "user_logout", "dialog_close_meeting", "splash_handle_login");
    }


    public void initLiveViewModel() {
        // Gets the LiveViewModel scoped to the attached activity through the shared factory, then
        // initialises its SDK with the app uid.
        mLiveViewModel = (LiveViewModel) ViewModelFactory.getInstance(mActivity.getApplication())
                .obtainViewModel(mActivity, LiveViewModel.class);
        mLiveViewModel.sdkInit("", "", AppConfig.getAppUid());
    }

    public void auth() {
        // Requests only when online and when the account manager reports that auth is needed;
        // otherwise it does nothing.
        if(NetUtils.isNetworkConnected(this.getActivity())) {
            if(VideoMediator.getAccountManager().needAuth()) {
                VideoMediator.getNetApiService().auth()
                    .subscribe(new NetObserver<ResponseBean<AuthBean>>() {
                        @Override
                        protected void onNext(ResponseBean<AuthBean> response, int requestId) {
                            LogKit.i("auth success!");
                        }
                        @Override
                        protected void onError(SomoException e, int requestID) {
                            // Only errors with a positive code force a return to login; zero or
                            // negative codes are ignored here.
                            if(e.getCode() > 0) {
                                mView.gotoLogin();
                            }
                        }
                    }
                    .bindDisposable(this.getCompositeDisposable()));
            }
        }
    }

    public void checkAppUpdate() {
        // Called on every resume of the main screen; on success the returned update data goes to
        // the update dialog, and on failure update_new_version is stored as false.
        VideoMediator.getNetApiService().checkAppUpdate()
            .subscribe(new NetObserver<ResponseBean<UpdateBean>>() {
                @Override
                protected void onNext(ResponseBean<UpdateBean> response, int requestId) {
                    UpdateManager.showUpdateDialog(getActivity(), response.data, true);
                }
                @Override
                protected void onError(SomoException e, int requestID) {
                    StorageKit.putBoolean("update_new_version", false);
                }
            }
            .bindDisposable(this.getCompositeDisposable()));
    }

    public void onPageSelected(int position) {
        // Broadcasts the selected index, e.g. 2 for the settings tab, to update_page_select
        // subscribers.
        MsgManager.sendMsg("update_page_select", position);
    }
}
