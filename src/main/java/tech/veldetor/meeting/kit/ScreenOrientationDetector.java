package tech.veldetor.meeting.kit;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held while enabled. When the user turns the device into another of
 * portrait, landscape or reverse landscape, the activity is set to that orientation, so a manual
 * toggle (ScreenKit.toggleScreenOrientation) holds until the device is turned. Nothing changes while
 * the system's auto-rotate setting is off.
 */
public class ScreenOrientationDetector extends OrientationEventListener {

    /**
     * Degrees around 0, 90, 180 and 270 that still count as that position; angles in between are
     * ignored so a tilted device does not flip back and forth.
     */
    private static final int TOLERANCE = 30;

    private final Activity mActivity;
    private int mLastOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public ScreenOrientationDetector(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void enable() {
        // A fresh start: the first reading only records the position.
        mLastOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        super.enable();
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation = toScreenOrientation(degrees);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED || orientation == mLastOrientation) {
            return;
        }
        boolean first = mLastOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        mLastOrientation = orientation;
        if (first || !isAutoRotateOn() || mActivity.isFinishing()) {
            return;
        }
        mActivity.setRequestedOrientation(orientation);
    }

    private int toScreenOrientation(int degrees) {
        if (degrees >= 360 - TOLERANCE || degrees <= TOLERANCE) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (Math.abs(degrees - 90) <= TOLERANCE) {
            // Top of the device turned to the right: landscape with the top on the left side.
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (Math.abs(degrees - 270) <= TOLERANCE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // Upside down (around 180) and in-between angles are not followed.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    private boolean isAutoRotateOn() {
        try {
            return Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }
}
