/*
 * Mobile operating system codes: 1 for Android, 2 for iOS.
 */
package tech.veldetor.meeting.constants.meeting.base;

public @interface OSType {
    int ANDROID = 1;
    int IOS = 2;
}
