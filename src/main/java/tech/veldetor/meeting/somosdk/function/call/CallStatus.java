/*
 * Server-side call states 0 to 3; CallLogic.queryCallFromNet passes on a call only when the first
 * list entry is STATUS_PENDING.
 */
package tech.veldetor.meeting.somosdk.function.call;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 服务端呼叫状态 */
@IntDef({
        CallStatus.STATUS_PENDING,
        CallStatus.STATUS_ACCEPTED,
        CallStatus.STATUS_REJECTED,
        CallStatus.STATUS_EXPIRED,
})
@Retention(RetentionPolicy.SOURCE)
public @interface CallStatus {
    int STATUS_PENDING = 0;  // 响铃中
    int STATUS_ACCEPTED = 1; // 已接听
    int STATUS_REJECTED = 2; // 已拒绝
    int STATUS_EXPIRED = 3;  // 已超时
}
