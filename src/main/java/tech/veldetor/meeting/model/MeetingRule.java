/*
 * Builds a meeting rule record from a rule-change event, copying the meeting id, rule, value and
 * status, while cts and id keep their default of 0.
 */
package tech.veldetor.meeting.model;

import tech.veldetor.meeting.event.MeetingEvent;

public class MeetingRule {
  public long cts;
  public long mid;
  public int rule;
  public String value;

  public int status;
  public int id;

  public static MeetingRule fromRuleEvent(MeetingEvent.RuleChange change) {
    MeetingRule rule = new MeetingRule();

    rule.mid = change.mid;
    rule.rule = change.rule;
    rule.value = change.value;
    rule.status = change.status;

    return rule;
  }
}
