package tech.veldetor.meeting.somosdk;

/**
 * 会议状态
 */

@interface MeetingStatus {
    /**
     * Values are not contiguous (4 and 8 are unused), so do not compare them with ranges.
     */
    int IDLE = 0;               //空闲
    int JOINING = 1;            //加入中
    int JOIN_FAILED = 2;        //加入失败
    int JOINED = 3;             //加入成功
    int SESSION_JOIING = 5;     //音视频会话加入中
    int SESSION_JOIN_FAILED = 6;//音视频会话加入失败
    int SESSION_JOINED = 7;     //音视频会话加入成功
    int LEAVING = 9;            //离开中
}
