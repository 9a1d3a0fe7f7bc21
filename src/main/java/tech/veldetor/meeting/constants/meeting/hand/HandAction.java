package tech.veldetor.meeting.constants.meeting.hand;

/**
 * 举手操作动作,用于WebSocket请求
 */
public @interface HandAction {
    /**
     * 举手
     */
    int REQUEST_UP = 1;
    /**
     * 取消举手
     */
    int REQUEST_DOWN = 2;
    /**
     * 批准
     */
    int APPROVE = 3;
    /**
     * 拒绝
     */
    int REJECT = 4;
    /**
     * 放麦克风
     */
    int ON_HAND_UP = 5;
    /**
     * 收麦克风
     */
    int ON_HAND_DOWN = 6;
}
