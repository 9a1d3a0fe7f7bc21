/*
 * Drives the audio-mode participant grid: it finds the RecyclerView, listens for the notch inset,
 * fills the grid with sorted users and fetches missing avatars after scrolling stops. Calls must
 * come in order: onAttach finds the view, initAudioModeView creates the adapter once, and only
 * then can setAudioModeUsers or reloadAudioModeUsers run, since both use the adapter. Avatar
 * queries take the users tagged on the grid's current child views and write the returned URLs back
 * into those user objects.
 */
package tech.veldetor.meeting.ac.meeting.audiomode;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.base.SomoBaseActivity;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;
import tech.veldetor.meeting.rx.NetObserver;
import tech.veldetor.meeting.somoui.R;

public class AudioModeUserPresenter implements OnNotchCallBack {

    private final int AUDIO_VOLUME_MIN = 20;

    private SomoBaseActivity mActivity;

    private AudioModeRecyclerView mRvAudioModeUser;
    private AudioModeUserAdapter mAudioModeUserAdapter;

    private List<MeetingUserInfo> mUserList;

    public AudioModeUserPresenter(SomoBaseActivity activity) {
        mActivity = activity;
    }

    public void onAttach() {
        mRvAudioModeUser = mActivity.findViewById(R.id.rvAudioModeUser);
        // Registers this presenter for the notch callback, which passes the top margin to the grid
        // as its notch height.
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(mActivity, this);
    }

    public void initAudioModeView() {
        // The adapter, view pool size and scroll listener are set up once; later calls only reload
        // the users.
        if (mAudioModeUserAdapter == null) {
            mAudioModeUserAdapter = new AudioModeUserAdapter(mActivity, mUserList);
            mRvAudioModeUser.setAdapter(mAudioModeUserAdapter);
            // keep a large pool of recycled item views for view type 0
            mRvAudioModeUser.getRecycledViewPool().setMaxRecycledViews(0, 1000);
            mRvAudioModeUser.requestFocus();
            mRvAudioModeUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Avatars are looked up only when scrolling settles, so the request covers the
                    // rows left on screen.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        queryUserAvatar();
                    }
                }
            });
        }
        reloadAudioModeUsers();
    }

    public void reloadAudioModeUsers() {
        List<MeetingUserInfo> totalList = VideoMediator.getMeetingManager().getMeetingInfo().getOnlyUserList();
        // Sorting a copy leaves the order of the list from the meeting info unchanged.
        List<MeetingUserInfo> tempList = new ArrayList<>();
        for (MeetingUserInfo userInfo : totalList) {
            tempList.add(userInfo);
        }
        Collections.sort(tempList, new AudioModeSorter());
        setAudioModeUsers(tempList);
    }

    public void setAudioModeUsers(List<MeetingUserInfo> userList) {
        mUserList = userList;
        mAudioModeUserAdapter.setUserList(mUserList);
        // Reapplies padding so that a notch height received since the last call takes effect.
        mRvAudioModeUser.updateRecycleLayout();
    }

    private void queryUserAvatar() {
        List<MeetingUserInfo> userList = getCurrentPageUserList();
        List<Long> userIdList = new ArrayList<>();
        List<MeetingUserInfo> queryUserList = new ArrayList<>();
        for (MeetingUserInfo userInfo : userList) {
            // Guests and users who already have a head URL are skipped, so only missing avatars
            // are requested.
            if (!userInfo.isGuest() && TextUtils.isEmpty(userInfo.getHeadUrl())) {
                userIdList.add(userInfo.getUserId());
                queryUserList.add(userInfo);
            }
        }
        // No request is sent when every visible user is skipped.
        if (userIdList.size() > 0) {
            VideoMediator.getNetApiService().queryUserInfos(userIdList)
                    .subscribe(new NetObserver<ResponseBean<UInfoListBean>>() {
                        @Override
                        protected void onNext(ResponseBean<UInfoListBean> bean, int code) {
                            UInfoListBean listBean = bean.data;
                            if (listBean == null || listBean.uinfos == null) {
                                return;
                            }
                            int size = listBean.uinfos.size();
                            for (int i = 0; i < size; i++) {
                                // Returned entries are matched to queried users by position: the
                                // i-th avatar goes to the i-th user collected above.
                                queryUserList.get(i).setHeadUrl(listBean.uinfos.get(i).avarter);
                            }
                        }

                        @Override
                        protected void onError(SomoException e, int code) {

                        }
                    });
        }
    }

    private List<MeetingUserInfo> getCurrentPageUserList() {
        // The child views are those currently laid out, and each tag is the user the adapter bound
        // to that view.
        int childCount = mRvAudioModeUser.getChildCount();
        List<MeetingUserInfo> userIdList = new ArrayList<>(childCount);
        for (int i = 0; i < childCount; i++) {
            userIdList.add((MeetingUserInfo) mRvAudioModeUser.getChildAt(i).getTag());
        }

        return userIdList;
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        // Only stores the height; the padding changes at the next updateRecycleLayout call.
        mRvAudioModeUser.setNotchViewHeight(notchProperty.getMarginTop());
    }
}
