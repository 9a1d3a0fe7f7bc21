/*
 * Holds one meeting rule record; fromRuleEvent copies mid, rule, value and status from a
 * rule-change event and leaves id and cts at zero.
 */
package tech.veldetor.meeting.module.meeting.bean;

import tech.veldetor.meeting.module.meeting.MeetingEvent;

public class MeetingRule {
    public int id;
    public long cts;
    public long mid;
    public int rule;
    public String value;
    public int status;

    public static MeetingRule fromRuleEvent(MeetingEvent.RuleChange event) {
        MeetingRule rule = new MeetingRule();
        rule.mid = event.mid;
        rule.rule = event.rule;
        rule.value = event.value;
        rule.status = event.status;
        return rule;
    }
}
