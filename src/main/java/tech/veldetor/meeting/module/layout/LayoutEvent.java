/*
 * Lint-checked int constants for layout events.
 */
package tech.veldetor.meeting.module.layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The values are 1, 2 and 3, and the IntDef is not declared as flags, so each argument must be
 * exactly one of them.
 */
@IntDef({LayoutEvent.INPUT_LAYOUT_INVITE_CODE, LayoutEvent.LOGIN_PWD_RESETING, LayoutEvent.UPDATE_CHECK})
@Retention(RetentionPolicy.SOURCE)
public @interface LayoutEvent {
    /**
     * 加入会议
     */
    int INPUT_LAYOUT_INVITE_CODE = 0x1;
    /**
     * 重置密码
     */
    int LOGIN_PWD_RESETING = INPUT_LAYOUT_INVITE_CODE << 1;
    /**
     * 更新检查
     */
    int UPDATE_CHECK = 0x3;
}
