/*
 * Source-only IntDef of four screen-share stages, numbered 1 to 4 in the order of its notes:
 * initial, permission request, capture start, result.
 */
package tech.veldetor.meeting.somosdk.constans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 为了标记屏幕共享的不同的状态进行管理，从外部可以看到其状态
 */

@IntDef({
    SelfShareState.INIT,
    SelfShareState.PERMISSION_RESULT,
    SelfShareState.CAPTURE_STATE,
    SelfShareState.SHARE_STATE,
})
@Retention(RetentionPolicy.SOURCE)
public @interface SelfShareState {

    int INIT =  1;                  // 初始化状态
    int PERMISSION_RESULT =  2;     // 申请权限
    int CAPTURE_STATE =  3;         // 启动采集
    int SHARE_STATE =  4;           // 捕获相应结果
}
