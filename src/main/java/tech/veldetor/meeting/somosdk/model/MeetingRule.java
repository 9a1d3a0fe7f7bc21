/*
 * Holds a meeting rule's state, built from a rule-change session event.
 */
package tech.veldetor.meeting.somosdk.model;

import tech.veldetor.meeting.somosdk.SessionEvent;

public class MeetingRule {

    public int id;

    public long mid;

    public long cts;

    public int status;

    public int rule;

    public String value;


    /**
     * Copies mid, rule, value and status; id and cts stay at 0 because the event does not supply
     * them.
     */
    public static MeetingRule fromRuleEvent(SessionEvent.RuleChange event) {
        MeetingRule user = new MeetingRule();
        user.mid = event.mid;
        user.rule = event.rule;
        user.value = event.value;
        user.status = event.status;
        return user;
    }
}
