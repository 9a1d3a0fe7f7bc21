/*
 * Integer codes for the start (1) and stop (2) view events.
 */
package tech.veldetor.meeting.module.view;

public @interface ViewEvent {
    int START = 1;
    int STOP = 2;
}
