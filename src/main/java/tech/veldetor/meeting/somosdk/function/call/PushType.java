/*
 * Holds the push message type strings, of which call is the only one.
 */
package tech.veldetor.meeting.somosdk.function.call;

// PUSH消息类型
public @interface PushType {
    String CALL = "call";
}
