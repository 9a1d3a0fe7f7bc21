/*
 * Bit flags describing how a client joins a meeting. Because @IntDef sets flag = true, lint
 * accepts values combined with |; for example VMT_JOIN_FLAG_SHARE | VMT_JOIN_FLAG_RECORD gives
 * 0x0C. The meeting value 0x00 sets no bit, so it means no other flag is present.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef(value = {
        JoinFlag.VMT_JOIN_FLAG_MEETING,
        JoinFlag.VMT_JOIN_FLAG_CAST,
        JoinFlag.VMT_JOIN_FLAG_CAST_VP,
        JoinFlag.VMT_JOIN_FLAG_SHARE,
        JoinFlag.VMT_JOIN_FLAG_RECORD,
        JoinFlag.VMT_JOIN_FLAG_SUPERVISOR
}, flag = true)
public @interface JoinFlag {
    //正常会议
    int VMT_JOIN_FLAG_MEETING = 0x00;
    //转播
    int VMT_JOIN_FLAG_CAST = 0x01;
    //代理
    int VMT_JOIN_FLAG_CAST_VP = 0x02;
    // 演示者
    int VMT_JOIN_FLAG_SHARE = 0x04;
    //点播
    int VMT_JOIN_FLAG_RECORD = 0x08;
    //监视
    int VMT_JOIN_FLAG_SUPERVISOR = 0x10;
}
