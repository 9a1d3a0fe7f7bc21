/*
 * Integer codes for four edge directions and NONE, held in an annotation.
 */
package tech.veldetor.meeting.module.view.gesture;

public @interface GestureEvent {

    int LEFT = 0x00;

    int TOP = 0x01;

    int BOTTOM = 0x02;

    int RIGHT = 0x03;

    int NONE = 0X04;


}
