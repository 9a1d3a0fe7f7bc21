package tech.veldetor.meeting;

public final class R {
}
