package tech.veldetor.meeting.base;

public final class R {
}
