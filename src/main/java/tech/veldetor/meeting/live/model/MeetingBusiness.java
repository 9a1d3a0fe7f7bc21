/*
 * Turns SDK session events into state on the shared MeetingInfo and pushes it to the UI through
 * the LiveData source. onSdkInit must run first, because create, join, the cast filter and rule
 * parsing all parse its stored uid as a long. On join, the user list is rebuilt from the event,
 * users are split into guests and members, and missing names are fetched through the base class.
 * Meeting rules set flags on the meeting info and decide whether a notification concerns this
 * user.
 */
package tech.veldetor.meeting.live.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.live.data.notification.DefaultNotification;
import tech.veldetor.meeting.model.LiveMeetingUserInfo;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somosdk.SessionEvent;
import tech.veldetor.meeting.somosdk.model.MeetingRule;
import tech.veldetor.meeting.somosdk.model.MeetingUser;

/**
 * 会议session
 */
public class MeetingBusiness extends BaseBusiness {



    public MeetingBusiness(MeetingInfo meetingInfo, SessionModel.LiveDataSource liveData) {
        super(meetingInfo,liveData);
    }

    public boolean isInMeeting() {
        return mMeetingInfo.isInMeeting();
    }

    /**
     * Long.parseLong throws NumberFormatException on a null or non-numeric uid, so the later
     * handlers depend on this value.
     */
    public void onSdkInit(SessionEvent.Init msg) {
        somoUid = msg.somoUid;
        mLiveDataSource.setSdkInitLiveData(msg.rescode);
    }

    /**
     * A failed create (non-zero rescode) leaves the meeting info untouched. On success the info is
     * fully cleared, marked join type 1, and the own uid is recorded as creator.
     */
    public void onMeetingCreate(SessionEvent.Create msg){
        if(msg.rescode == 0){
            mMeetingInfo.clear(true);
            mMeetingInfo.setMeetingJoinType(1);
            mMeetingInfo.setMeetingId(msg.mid);
            mMeetingInfo.setInviteCode(msg.somoCode);
            mMeetingInfo.setAvd(msg.avd);
            mMeetingInfo.setStartTime(msg.start);
            mMeetingInfo.setCreatorUid(Long.parseLong(somoUid));
            mLiveDataSource.setInviteCodeLiveData(msg.somoCode);
            mLiveDataSource.setMeetingInfoLiveData(mMeetingInfo);
        }
    }

    public void onMeetingJoin(SessionEvent.Join msg){
        // A rejoin is a successful join to the same non-zero meeting id already held. Only then is
        // the info cleared, using clear(false) instead of the full clear used on create and leave.
        boolean reJoinMeeting = false;
        if(msg.mid != 0 && msg.mid == mMeetingInfo.getMeetingId()){
            reJoinMeeting = true;
        }
        if(msg.rescode == 0){
            if(reJoinMeeting){
                mMeetingInfo.clear(false);
            }
            mMeetingInfo.setMeetingJoinType(2);
            mMeetingInfo.setMeetingId(msg.mid);
            mMeetingInfo.setInviteCode(msg.code);
            mMeetingInfo.setMeetingLock(msg.isLocked());
            mMeetingInfo.setAvd(msg.avd);
            mMeetingInfo.setStartTime(msg.start);
            mMeetingInfo.setCreatorUid(msg.getCreatorId());
            if(AppConfig.DEVICE_TYPE == 8){
                filterMyselfIfOnlyCast(msg.users);
            }
            setMeetingUsers(mMeetingInfo,msg.users);
            if(mMeetingInfo.getStartTime() == 0 && mMeetingInfo.getMeetingMemberNum() > 1){

            }else if(mMeetingInfo.getStartTime() == 0){

            }
            // The user list is published before the meeting info, and both come from the
            // just-updated mMeetingInfo.
            mLiveDataSource.updateMeetingUser(mMeetingInfo.getMeetingUsers());
            mLiveDataSource.setMeetingInfoLiveData(mMeetingInfo);
        }
    }

    public void onSessionLeave(){
        mMeetingInfo.clear(true);
    }

    /**
     * Runs only with exactly two users and no own user info yet. The comparator returns o2.flag -
     * o1.flag, so flags 3 and 1 give 1 - 3 = -2 and the 3 comes first. The removal edits the
     * event's own list, which setMeetingUsers then reads.
     */
    private void filterMyselfIfOnlyCast(List<SessionEvent.UserJoin> users){
        if(users != null && users.size() == 2 && mMeetingInfo.getMyUserInfo() == null){
            Collections.sort(users, new Comparator<SessionEvent.UserJoin>() {
                @Override
                public int compare(SessionEvent.UserJoin o1, SessionEvent.UserJoin o2) {
                    return o2.flag - o1.flag;
                }
            });
            // 按flag降序排列，广播机在前时去掉自己
            long myuid = Long.parseLong(somoUid);
            if(users.get(0).isCast() && myuid == users.get(1).getUidLong()){
                users.remove(1);
            }
        }
    }

    /**
     * A null list is logged and leaves the meeting users unchanged, so the caller still publishes
     * the old list.
     */
    private void setMeetingUsers(MeetingInfo meetingInfo, List<SessionEvent.UserJoin> users){
        if(users == null){
            LogKit.e("users is null!!!");
            return;
        }
        List<MeetingUserInfo> meetingUserInfos = new ArrayList<>();
        int micOpenNum = 0;
        int userSize = users.size();
        long myuid = Long.parseLong(somoUid);
        for(int i=0;i<userSize;i++){
            SessionEvent.UserJoin userJoin = users.get(i);
            // Flag 4 is rewritten to 0 on the event object before it is wrapped, so the user model
            // never sees 4.
            if(userJoin.flag == 4){
                userJoin.flag = 0;
            }
            LiveMeetingUserInfo meetingUserInfo = new LiveMeetingUserInfo(new MeetingUser(userJoin));
            if(userJoin.getUidLong() == myuid){
                meetingUserInfo.setSelf(true);
            }
            if(meetingUserInfo.isMicOpen()){
                micOpenNum += 1;
            }
            // Each user takes the next index from obtainUserIndex in event order. It is added to
            // the guest or member list of the meeting info, and also to the local list used for
            // the name lookup.
            meetingUserInfo.setJoinIndex(meetingInfo.obtainUserIndex());
            meetingUserInfos.add(meetingUserInfo);
            if(meetingUserInfo.isGuest()){
                meetingInfo.addGuestUser(meetingUserInfo);
            }else{
                meetingInfo.addMeetingUser(meetingUserInfo);
            }
        }
        meetingInfo.setMicOpenNum(micOpenNum);
        queryUsersName(meetingUserInfos);
    }

    /**
     * Each rule is parsed in its own try block, so a malformed value skips only that rule. A null
     * or empty list does nothing.
     */
    public void parseMeetingRules(List<MeetingRule> rules){
        if(rules != null && rules.size() > 0){
            for(MeetingRule rule : rules){
                try{
                    parseMeetingRule(rule);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    private void parseMeetingRule(MeetingRule rule) throws Exception {
        final int MRID_ALL_MUTE = 1001;
        final int MRID_SPEAKERS = 1010;
        final int MRID_MODERATOR = 2011;
        final int MRID_ASSISTANT_MODERATOR = 2012;
        final int MRID_HALL_SPEAKERS = 9001;
        final int MRID_HALL_PAGE_USERS = 9002;

        boolean notify = false;
        // All-mute takes an integer value and always notifies. The speaker, moderator and
        // page-user rules take a JSON array of uids and notify only if the own uid is listed; for
        // example, "[12,34]" with own uid 34 sets notify. Unknown rule ids never notify.
        switch (rule.rule){
            case MRID_ALL_MUTE:{
                int value = Integer.parseInt(rule.value);
                mMeetingInfo.setAllMute(value);
                notify = true;
                break;
            }
            case MRID_SPEAKERS:
            case MRID_HALL_SPEAKERS:{
                JSONArray uidArray = new JSONArray(rule.value);
                int size = uidArray.length();
                for(int i=0;i<size;i++){
                    long uid = uidArray.getLong(i);
                    if(uid == Long.parseLong(somoUid)){
                        notify = true;
                        break;
                    }
                }
                break;
            }
            case MRID_MODERATOR:
            case MRID_ASSISTANT_MODERATOR:{
                JSONArray uidArray = new JSONArray(rule.value);
                int size = uidArray.length();
                for(int i=0;i<size;i++){
                    long uid = uidArray.getLong(i);
                    if(uid == Long.parseLong(somoUid)){
                        notify = true;
                        break;
                    }
                }
                break;
            }
            case MRID_HALL_PAGE_USERS:{
                JSONArray uidArray = new JSONArray(rule.value);
                int size = uidArray.length();
                for(int i=0;i<size;i++){
                    long uid = uidArray.getLong(i);
                    if(uid == Long.parseLong(somoUid)){
                        notify = true;
                        break;
                    }
                }
                break;
            }
        }
        // The notification carries a one-entry map from the rule to the current meeting info.
        if(notify){
            DefaultNotification<Map<MeetingRule,MeetingInfo>> notification = new DefaultNotification<>();
            Map<MeetingRule,MeetingInfo> ruleMap = new HashMap<>();
            ruleMap.put(rule,mMeetingInfo);
            notification.setEventInfo(ruleMap);
        }
    }

}
