package tech.veldetor.meeting.ui;

/**
 * Plain mutable holder read directly. For example, bigScreenEnable drives page splitting in
 * MeetingPagerAdapter.
 */
public class MeetingViewConfig {
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    public int rows; // 行
    public int columns; // 列

    public int bigRows;// 大屏行
    public int bigColumns;// 大屏列

    public int videoBorder = 0; // 视频边框

    // 当前父布局 0-水平， 1-垂直
    public int orientation;

    // 共享时布局方向
    public int shareOrientation;

    // 大小屏标识（true 为大屏）
    public boolean bigScreenEnable;
}
