package tech.veldetor.meeting.constants.meeting.net;

/**
 * 从SDK pingRtt中回调的值 可直接根据pingRtt赋值
 */
public @interface SDKNetStatus {
    /**
     * 未知
     */
    int UNKNOWN = 0;
    /**
     * 质量最佳
     */
    int BEST = 3;
    /**
     * 质量还行
     */
    int GOOD = 2;
    /**
     * 质量一般
     */
    int NORMAL = 1;
    /**
     * 质量差
     */
    int BAD = 4;
    /**
     * 质量很差
     */
    int POOR = 5;
    /**
     * 网络差
     */
    int BROKEN = 6;
}
