/*
 * Drives the meeting tab: builds the menu entries, loads and orders the alias list, and starts the
 * create, join, manage and alias-detail flows on the fragment's activity. Creating a meeting runs
 * in sequence: copy the default camera and mic settings into the join flags, request the matching
 * permissions, switch off any device whose permission was denied, authenticate if the account
 * needs it, then open the session. loadAliasList merges local join history into the server list,
 * sorts it, rebuilds the menu from the response and hands the items to the view. mAccountManager
 * is set in onAttached and must be present before loadMenuList or loadAliasList runs.
 */
package tech.veldetor.meeting.ac.main.meeting;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tech.veldetor.meeting.SomoApp;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.alias.AliasDetailActivity;
import tech.veldetor.meeting.ac.alias.AliasManageActivity;
import tech.veldetor.meeting.ac.join.JoinMeetingActivity;
import tech.veldetor.meeting.ac.main.meeting.model.MeetingMenu;
import tech.veldetor.meeting.account.AccountManager;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseFragmentPresenter;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.device.DeviceSwitch;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.history.HistoryManager;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.msg.core.MsgCallback;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.account.AuthBean;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.net.bean.alias.AliasListBean;
import tech.veldetor.meeting.permission.PermissionCheck;
import tech.veldetor.meeting.permission.PermissionResultCallback;
import tech.veldetor.meeting.rx.NetObserver;

public class MainMeetingPresenter extends BaseFragmentPresenter<MainMeetingFragment> {
    private AccountManager mAccountManager;

    @Override
    protected void onAttached() {
        mAccountManager = VideoMediator.getAccountManager();
    }

    public void register(Context context) {
        // Listens for three message names; only meeting_code_invalid has a visible effect, a
        // meeting-ended toast, and the other two are ignored here.
        MsgManager.register(new MsgCallback(context) {
            @Override
            public void onMsg(String s, long l, String s1, boolean b, Map<String, Object> map, Bundle bundle) {
                switch (s) {
                    case "meeting_code_invalid":
                        ToastKit.showInfo(R.string.meeting_end);
                        return;
                }
            }
        }, "app_check_update"
                , "query_meeting_id"
                , "meeting_code_invalid");
    }

    public void createMeeting() {
        // The join flags start from the user's defaults on every create, so a denial from an
        // earlier attempt does not carry over.
        DeviceSwitch.setCameraOpenOnJoin(DeviceSwitch.isCameraDefaultOpen());
        DeviceSwitch.setMicOpenOnJoin(DeviceSwitch.isMicDefaultOpen());
        // Permissions are requested only for devices that will be on; with both defaults off the
        // list is empty.
        List<String> permissions = new ArrayList<>();
        if (DeviceSwitch.isCameraOpenOnJoin()) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (DeviceSwitch.isMicOpenOnJoin()) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        new PermissionCheck(getFragment().getActivity())
                .setResultCallback(new PermissionResultCallback() {
                    @Override
                    public void onResult(@NonNull List<String> granted, @NonNull List<String> denied) {
                        // A denial never stops creation, it only switches that device off: camera
                        // denied and mic granted gives a meeting with the mic on and the camera
                        // off.
                        if (!denied.isEmpty()) {
                            for (String permission : denied) {
                                switch (permission) {
                                    case Manifest.permission.CAMERA:
                                        DeviceSwitch.setCameraOpenOnJoin(false);
                                        break;
                                    case Manifest.permission.RECORD_AUDIO:
                                        DeviceSwitch.setMicOpenOnJoin(false);
                                        break;
                                }
                            }
                        }
                        authAndCreateMeeting();
                    }
                })
                .check(permissions);
    }

    private void authAndCreateMeeting() {
        // Authentication runs only when needed. If it fails, creation stops and the user is told
        // why.
        if (VideoMediator.getAccountManager().needAuth()) {
            VideoMediator.getNetApiService().auth().subscribe(new NetObserver<ResponseBean<AuthBean>>() {
                @Override
                protected void onNext(ResponseBean<AuthBean> bean, int code) {
                    // The auth payload is not read; a successful response alone lets creation
                    // continue.
                    startCreateTask();
                }

                @Override
                protected void onError(SomoException e, int code) {
                    e.printStackTrace();
                    // The fragment may no longer have an activity when the error arrives, so the
                    // toast is skipped when it is null.
                    Context context = getFragment().getActivity();
                    if (context != null) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }.showLoading(getFragment().getActivity(), 500L));
        } else {
            startCreateTask();
        }
    }

    private void startCreateTask() {
        // The join flags are read after permission handling, so they already reflect any denials.
        SomoApp.createSession(getFragment().getActivity()
                , DeviceSwitch.isMicOpenOnJoin()
                , DeviceSwitch.isCameraOpenOnJoin()
                , AppConfig.getAppUid()
                , AppConfig.getAppName());
    }

    public void joinMeeting() {
        JoinMeetingActivity.start(getFragment().getActivity());
    }

    public void manageMeeting() {
        AliasManageActivity.start(getFragment().getActivity());
    }

    public void loadMenuList() {
        // Builds the initial menu from the admin flag only; a later alias load may add the manage
        // entry for non-admins.
        setupMenuList(mAccountManager.isTenantAdmin());
    }

    /**
     * Rebuilds the whole menu on each call and replaces the view's list. Create (id 0) and join
     * (id 1) are always present, and manage (id 2) is appended only when isTenantAdmin is true, so
     * false gives two entries and true gives three.
     */
    private void setupMenuList(boolean isTenantAdmin) {
        List<MeetingMenu> list = new ArrayList<>();

        MeetingMenu createMenu = new MeetingMenu();
        createMenu.iconResId = R.drawable.fragment_meeting_create_icon;
        createMenu.labelResId = R.string.fragment_meeting_create;
        createMenu.menuId = 0;
        list.add(createMenu);

        MeetingMenu joinMenu = new MeetingMenu();
        joinMenu.iconResId = R.drawable.fragment_meeting_join_icon;
        joinMenu.labelResId = R.string.fragment_meeting_join;
        joinMenu.menuId = 1;
        list.add(joinMenu);

        if (isTenantAdmin) {
            MeetingMenu manageMenu = new MeetingMenu();
            manageMenu.iconResId = R.drawable.main_meeting_manage;
            manageMenu.labelResId = R.string.fragment_meeting_manage;
            manageMenu.menuId = 2;
            list.add(manageMenu);
        }

        mView.setMenuList(list);
    }

    public void loadAliasList() {
        VideoMediator.getNetApiService()
                .queryAliasList(0L)
                .map(new Function<ResponseBean<AliasListBean>, ResponseBean<AliasListBean>>() {
                    @Override
                    public ResponseBean<AliasListBean> apply(ResponseBean<AliasListBean> bean) throws Exception {
                        // On success, each history entry copies its lastJoinTime onto the first
                        // item in mergeItems that equals it, and history entries with no match are
                        // skipped. A failed response passes through unchanged.
                        if (bean.isSuccess()) {
                            List<AliasItemBean> data = bean.data.mergeItems;
                            List<AliasItemBean> historyAliasList = HistoryManager.getInstance().getAliasHistoryList();
                            for (AliasItemBean historyItem : historyAliasList) {
                                int indexOf = data.indexOf(historyItem);
                                if (indexOf != -1) {
                                    data.get(indexOf).lastJoinTime = historyItem.lastJoinTime;
                                }
                            }
                        }
                        return bean;
                    }
                })
                .doOnNext(new Consumer<ResponseBean<AliasListBean>>() {
                    @Override
                    public void accept(ResponseBean<AliasListBean> bean) throws Exception {
                        if (bean != null && bean.isSuccess()) {
                            Collections.sort(bean.data.mergeItems, new AliasItemBean.AdminComparator(mAccountManager.getTenant()));
                        }
                    }
                })
                .subscribe(new NetObserver<ResponseBean<AliasListBean>>() {
                    @Override
                    protected void onNext(ResponseBean<AliasListBean> bean, int code) {
                        // Manage is shown to tenant admins and to anyone whose response lists at
                        // least one main alias id; with neither, it stays hidden.
                        if (mAccountManager.isTenantAdmin() || bean.data.myMainAliasIds.size() > 0) {
                            setupMenuList(true);
                        } else {
                            setupMenuList(false);
                        }

                        // setAliasList on the view also ends a pending pull-to-refresh.
                        mView.setAliasList(bean.data.mergeItems);
                    }

                    @Override
                    protected void onError(SomoException e, int code) {
                        // On failure the list keeps its old contents, and only the refresh is
                        // ended as failed.
                        mView.onAliasListLoadFail(e);
                    }
                }.bindDisposable(getCompositeDisposable()));
    }

    public void gotoAliasDetail(AliasItemBean item) {
        AliasDetailActivity.start(getFragment().getActivity(), item);
    }
}
