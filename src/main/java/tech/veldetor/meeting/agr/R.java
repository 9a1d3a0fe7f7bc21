package tech.veldetor.meeting.agr;

public final class R {
}
