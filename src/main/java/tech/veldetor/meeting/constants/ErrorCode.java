/*
 * Int codes for meeting errors, carried in MeetingEvent.Error.error. @IntDef lets lint flag any
 * other int passed where an ErrorCode is expected. The values are not sequential.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        ErrorCode.ERROR_VIDEO_NO_VIDEO_DATA,
        ErrorCode.ERROR_VIDEO_NO_SHARE_DATA,
        ErrorCode.USER_NOT_PAY,
        ErrorCode.ERROR_IM_FAILED
})
public @interface ErrorCode {
    // 没有视频数据
    int ERROR_VIDEO_NO_VIDEO_DATA = 109;
    // 没有演示数据
    int ERROR_VIDEO_NO_SHARE_DATA = 110;
    // 用户未付费
    int USER_NOT_PAY = 2008;
    // IM消息发送错误
    int ERROR_IM_FAILED = 308;
}
