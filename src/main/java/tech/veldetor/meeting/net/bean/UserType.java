/*
 * IntDef for the type codes 1 to 4; getDisplayName, isNormalUser, chinese and compareTo all branch
 * on these values.
 */
package tech.veldetor.meeting.net.bean;

import androidx.annotation.IntDef;

@IntDef({UserType.DEVICE_BOX, UserType.USER, UserType.DEVICE_PAD, UserType.DEVICE_TV})
public @interface UserType {

    int DEVICE_BOX                           = 1;//盒子
    int USER                                 = 2;//用户
    int DEVICE_PAD                           = 3;//Pad
    int DEVICE_TV                            = 4;//Tv
}
