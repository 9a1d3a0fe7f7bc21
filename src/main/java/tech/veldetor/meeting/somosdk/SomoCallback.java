package tech.veldetor.meeting.somosdk;

/**
 * Implemented by SessionEventHandler, whose final onEvent parses the detail and dispatches it on
 * the main thread.
 */
interface SomoCallback {

    /**
     * 会议事件通知回调
     *
     * @param mid       会议号 mid
     * @param eventType 通知事件的事件类型
     * @param detail    事件详情
     */
    void onEvent(long mid, @SessionEvent int eventType, String detail);
}
