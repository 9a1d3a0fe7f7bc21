package tech.veldetor.meeting.constants.meeting.hand;

/**
 * 举手后状态
 */
public @interface HandState {
    /**
     * 放下(默认)
     */
    int HAND_DOWN = 0;
    /**
     * 举手
     */
    int HAND_UP = 1;
    /**
     * 管理员批准
     */
    int APPROVE = 2;
    /**
     * 管理员拒绝
     */
    int REJECTED = 3;
}
