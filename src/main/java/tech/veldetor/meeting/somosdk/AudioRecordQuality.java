/*
 * Integer codes for three audio recording quality levels, rising from zero.
 */
package tech.veldetor.meeting.somosdk;

public @interface AudioRecordQuality {
    int LOW = 0;
    int MEDIUM = 0x1;
    int HIGH = 0x2;
}
