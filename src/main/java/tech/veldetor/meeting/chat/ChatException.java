/*
 * Checked exception with only the implicit no-argument constructor, so it carries no message or
 * cause.
 */
package tech.veldetor.meeting.chat;

public class ChatException extends Exception {
}
