package tech.veldetor.meeting.module.view.gesture;

/**
 * Description: 会议手势事件集合
 */

public interface MeetingGestureListener {

    /**
     * 左边缘滑动
     */
    void OnGestureLeftMove();

    /**
     * 上边缘滑动
     */
    void OnGestureTopMove();

    /**
     * 下边缘滑动
     */
    void OnGestureBottomMove();

    /**
     * 右边缘滑动
     */
    void OnGestureRightMove();

    /**
     * 双击事件
     */
    void OnGestureDoubleClick();

    /**
     * 单击事件
     */
    void OnGestureSingleClick();

    /**
     * 手指按下事件
     */
    void OnGestureDown();

    /**
     * 手指抬起事件
     */
    void OnGestureUp();

}
