/*
 * Declares an empty public class with no fields or methods.
 */
package tech.veldetor.meeting;

public class MeetingManager {
}
