package tech.veldetor.meeting.net;

public final class R {
}
