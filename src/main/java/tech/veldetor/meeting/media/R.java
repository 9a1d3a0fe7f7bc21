package tech.veldetor.meeting.media;

public final class R {
}
