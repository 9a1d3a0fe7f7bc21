/*
 * Rule type codes written in hexadecimal, covering camera and microphone close and open rules,
 * mute-all and mute-list rules.
 */
package tech.veldetor.meeting.constants.meeting.session;

/**
 * 会议规则类型 和 AdminOperateType对应
 */
public @interface RuleType {
    int CLOSE_CAMERA = 0x7DB;
    int OPEN_CAMERA = 0x7DC;
    int CLOSE_MIC = 0x2329;
    int OPEN_MIC = 0x232A;
    int MIC_MUTE_ALL = 0x3E9;
    int MIC_MUTE_LIST = 0x3F2;
}
