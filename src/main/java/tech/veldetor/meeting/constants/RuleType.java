/*
 * Int codes for mute-all mic rules, in the 1000 range. Lint checks them through @IntDef.
 */
package tech.veldetor.meeting.constants;

import androidx.annotation.IntDef;

@IntDef({
        RuleType.RULE_MIC_DISABLE_ALL,
        RuleType.RULE_MIC_WHITELIST
})
public @interface RuleType {
    /**
     * 全员禁麦开启
     */
    int RULE_MIC_DISABLE_ALL = 1001;

    /**
     * 全员禁麦开启，但是有白名单
     */
    int RULE_MIC_WHITELIST = 1002;


}
