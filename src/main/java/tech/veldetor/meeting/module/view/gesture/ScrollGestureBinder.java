/*
 * A GestureDetector built from a context and a ScrollGestureListener, adding no behaviour of its
 * own.
 */
package tech.veldetor.meeting.module.view.gesture;

import android.content.Context;
import android.view.GestureDetector;

class ScrollGestureBinder  extends GestureDetector{

    ScrollGestureBinder(Context context, ScrollGestureListener listener){
        super(context, listener);
    }
}
