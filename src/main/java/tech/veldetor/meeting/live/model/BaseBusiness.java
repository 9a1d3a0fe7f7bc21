/*
 * Shared base for the live-session handlers. It holds the meeting model, the LiveData sink that
 * pushes state to the UI and the own uid string, and it fills in missing user names and avatars
 * from the server. Subclasses call queryUsersName after building user objects. The response edits
 * those same objects in place, so every list holding them sees the new values.
 */
package tech.veldetor.meeting.live.model;

import android.text.TextUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.net.NetApiService;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.net.bean.UInfoItemBean;
import tech.veldetor.meeting.net.bean.UInfoListBean;
import tech.veldetor.meeting.rx.NetObserver;

public abstract class BaseBusiness {
    protected MeetingInfo mMeetingInfo;
    protected SessionModel.LiveDataSource mLiveDataSource;
    /**
     * Own uid as text. MeetingBusiness sets it in onSdkInit and later parses it as a long, so it
     * must be numeric by then.
     */
    protected String somoUid;

    public BaseBusiness(MeetingInfo meetingInfo, SessionModel.LiveDataSource liveData){
        setMeetingInfo(meetingInfo);
        setLiveDataSource(liveData);
    }

    public MeetingInfo getMeetingInfo() {
        return mMeetingInfo;
    }

    public void setMeetingInfo(MeetingInfo mMeetingInfo) {
        this.mMeetingInfo = mMeetingInfo;
    }

    public SessionModel.LiveDataSource getLiveDataSource() {
        return mLiveDataSource;
    }

    public void setLiveDataSource(SessionModel.LiveDataSource liveDataSource) {
        this.mLiveDataSource = liveDataSource;
    }

    protected void queryUserName(MeetingUserInfo userInfo){
        queryUsersName(Collections.singletonList(userInfo));
    }

    /**
     * Picks users whose name is empty or the literal "null", or whose head URL is empty, and asks
     * the server for all of their ids in one request.
     */
    protected void queryUsersName(List<MeetingUserInfo> userInfos){
        final List<MeetingUserInfo> queryUserList = new ArrayList<>();
        List<Long> userids = new ArrayList<>();
        for(MeetingUserInfo userInfo : userInfos){
            if(TextUtils.isEmpty(userInfo.getUserName())
                    || "null".equals(userInfo.getUserName())
                    || TextUtils.isEmpty(userInfo.getHeadUrl())){
                userids.add(userInfo.getUserId());
                queryUserList.add(userInfo);
            }
        }
        // observeOn(Schedulers.io()) delivers the result on an io thread, so the edits to the user
        // objects run off the main thread.
        NetApiService.instance().queryUserInfos(userids).observeOn(Schedulers.io()).subscribe(new NetObserver<ResponseBean<UInfoListBean>>() {
            @Override
            protected void onNext(ResponseBean<UInfoListBean> response, int code) {
                List<UInfoItemBean> uInfoItemBeans = response.data.uinfos;
                if(uInfoItemBeans != null){
                    // Response items are paired with queried users by position. An item is applied
                    // only when its uid equals the id of the user at the same index, so a
                    // reordered reply skips those entries rather than mislabeling users.
                    for(int i=0;i<uInfoItemBeans.size();i++){
                        UInfoItemBean itemBean = uInfoItemBeans.get(i);
                        MeetingUserInfo userInfo = queryUserList.get(i);
                        if(itemBean.uid == userInfo.getUserId()){
                            // An empty or "null" name is replaced, and the head URL is
                            // overwritten.
                            if(TextUtils.isEmpty(userInfo.getUserName())
                                    || "null".equals(userInfo.getUserName())){
                                userInfo.setUserName(itemBean.name);
                            }
                            userInfo.setHeadUrl(itemBean.avarter);
                        }
                    }
                }
            }

            @Override
            protected void onError(SomoException e, int code) {

            }
        });
    }
}
