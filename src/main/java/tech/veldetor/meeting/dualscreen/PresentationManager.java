/*
 * Shows a list of views of type E on a secondary screen through an Android Presentation. The
 * constructor subscribes this object to DisplayManager events, which arrive on the main looper,
 * and to DisplayMonitor hot-plug events. An add from either source calls initPresentation and a
 * removal calls releasePresentation. mViews holds the views whether or not a presentation exists.
 * The presentation is shown only while that list is non-empty, and every listed view is attached
 * to its root. release() undoes the constructor's registrations and must be called when the owner
 * is finished.
 */
package tech.veldetor.meeting.dualscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.ui.R;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PresentationManager<E extends View> implements DisplayManager.DisplayListener {
    private String TAG = "PresentationManager";
    private Handler mHandler;
    private Activity mActivity;
    private Presentation mPresentation;
    private DisplayManager mDisplayManager;
    private Callback<E> mCallback;
    private DisplayMonitor mDisplayMonitor;

    /**
     * Never holds duplicates because addView checks first. It outlives the presentation until
     * releasePresentation clears it.
     */
    private final List<E> mViews = new ArrayList<>();

    public PresentationManager(Activity activity) {
        mActivity = activity;
        mHandler = new Handler(Looper.getMainLooper());

        mDisplayManager = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
        if (mDisplayManager != null) {
            mDisplayManager.registerDisplayListener(this, mHandler);
        }

        mDisplayMonitor = new DisplayMonitor();
        mDisplayMonitor.registerCallback(this);
        mDisplayMonitor.startWatching();
    }

    /**
     * Order: hot-plug events are stopped first, then the presentation is dismissed and mViews is
     * emptied, then DisplayManager events are unregistered.
     */
    public void release() {
        mDisplayMonitor.unregisterCallback(this);
        mDisplayMonitor.stopWatching();

        releasePresentation();
        mDisplayManager.unregisterDisplayListener(this);
    }

    /**
     * Both sources must agree. For example, if a presentation-category display exists but the
     * hot-plug file is absent, the result is false and initPresentation refuses to create
     * anything.
     */
    public boolean hasDualDisplay() {
        return hasMainDisplay() && hasSecondDisplay();
    }

    public boolean hasMainDisplay() {
        return mDisplayMonitor.isMainDisplayPlug();
    }

    public boolean hasSecondDisplay() {
        return getSecondDisplay() != null;
    }

    public void setCallback(Callback<E> callback) {
        mCallback = callback;
    }

    public boolean containsView(E view) {
        return mViews.contains(view);
    }

    /**
     * The view is listed first, then the presentation is shown if one exists, then the view is
     * attached. With no presentation only the list changes. Any exception is printed and
     * swallowed, and the view stays listed even if attaching failed.
     */
    public void addView(E view) {
        if (mViews.contains(view)) {
            return;
        }
        try {
            mViews.add(view);
            updatePresentationVisibility();
            addViewToPresentation(view);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (AppConfig.DEBUG) LogKit.i("view size：" + mViews.size());
        }
    }

    /**
     * The view is detached before the visibility update, so removing the last view dismisses the
     * presentation.
     */
    public void removeView(E view) {
        if (!mViews.contains(view)) {
            return;
        }
        try {
            mViews.remove(view);
            removeViewFromPresentation(view);
            updatePresentationVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (AppConfig.DEBUG) LogKit.i("view size：" + mViews.size());
        }
    }

    /**
     * tag must be non-null, because tag.equals would throw otherwise. Views whose tag is null
     * never match, and the first match in list order is returned.
     */
    public E findViewWithTag(Object tag) {
        for (E view : mViews) {
            if (tag.equals(view.getTag())) {
                return view;
            }
        }
        return null;
    }

    /**
     * Returns the backing list itself, so changes made through it skip the attach, detach and show
     * logic.
     */
    public List<E> getViews() {
        return mViews;
    }

    public boolean initPresentation() {
        if (!hasDualDisplay()) {
            return false;
        }

        // Repeated calls are harmless: once a presentation exists, this returns true without
        // rebuilding it.
        if (mPresentation != null) {
            return true;
        }

        Display display = getSecondDisplay();
        if (display == null) {
            Log.e(TAG, "second display no exists");
            return false;
        }
        // The presentation is created, views already listed are attached, and it is shown if the
        // view list is non-empty.
        mPresentation = new Presentation(mActivity, display);
        mPresentation.setContentView(R.layout.dualscreen_presentation);
        updatePresentationVisibility();
        // Each view is attached separately, so one failure does not stop the rest.
        for (E view : mViews) {
            try {
                addViewToPresentation(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Besides dismissing, this detaches every listed view from its current parent and empties the
     * list. After a display removal the caller must add the views again.
     */
    public void releasePresentation() {
        if (mPresentation != null) {
            mPresentation.dismiss();
            mPresentation = null;
        }
        for (E view : mViews) {
            removeViewFromPresentation(view);
        }

        mViews.clear();
    }

    private void updatePresentationVisibility() {
        if (mPresentation == null) {
            return;
        }

        if (!mViews.isEmpty()) {
            if (!mPresentation.isShowing()) {
                mPresentation.show();
            }
        } else {
            if (mPresentation.isShowing()) {
                mPresentation.dismiss();
            }
        }
    }

    private void addViewToPresentation(E view) {
        if (view == null || mPresentation == null) {
            return;
        }
        // root comes from R.layout.dualscreen_presentation. ViewGroup.addView throws if the view
        // still has another parent; addView catches that, but initPresentation prints it and moves
        // on.
        ViewGroup root = mPresentation.findViewById(R.id.presentation_root);
        root.addView(view);
        if (mCallback != null) {
            mCallback.onViewAdded(root, view);
        }
    }

    private void removeViewFromPresentation(E view) {
        if (view == null) {
            return;
        }
        // Detaches from whatever parent the view has, which need not be the presentation root, and
        // runs even when no presentation exists.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
            if (mCallback != null) {
                mCallback.onViewRemoved(parent, view);
            }
        }
    }

    private Display getSecondDisplay() {
        // If several presentation displays exist, only the first returned is used.
        Display[] displays = mDisplayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        if (displays.length > 0) {
            return displays[0];
        }
        return null;
    }

    /**
     * Called whenever a new display is added.
     *
     * @param displayId The display id.
     */
    @Override
    public void onDisplayAdded(int displayId) {
        // Called both for DisplayManager ids and with DisplayMonitor's id 0. The presentation is
        // built before the callback runs, so the callback can already add views to it.
        LOG("onDisplayAdded: %d", displayId);
        initPresentation();
        if (mCallback != null) {
            mCallback.onDisplayAdded(displayId);
        }
        checkDisplay();
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        // The callback runs before release, while the views are still attached and listed.
        LOG("onDisplayRemoved: %d", displayId);
        if (mCallback != null) {
            mCallback.onDisplayRemoved(displayId);
        }
        releasePresentation();
        checkDisplay();
    }

    /**
     * Logging only. The value labelled isValid is the display's toString.
     */
    private void checkDisplay() {
        Display[] displays = mDisplayManager.getDisplays();
        LogKit.i("display->size: " + displays.length);
        for (int i = 0; i < displays.length; i++) {
            LogKit.i("display->id: " + displays[i].getDisplayId() + ", name: " + displays[i].getName() + ", isValid: " + displays[i].toString());
        }
    }

    /**
     * Called whenever properties of an existing display changes.
     *
     * @param displayId The display id.
     */
    @Override
    public void onDisplayChanged(int displayId) {
        LOG("onDisplayChanged: %d", displayId);
    }

    private void LOG(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /**
     * onViewAdded receives the presentation root as parent. onViewRemoved receives the parent the
     * view was detached from.
     */
    public static interface Callback<E> {
        /**
         * Called whenever a new display is added.
         */
        void onDisplayAdded(int displayId);
        void onDisplayRemoved(int displayId);
        void onViewAdded(View parent, E view);
        void onViewRemoved(View parent, E view);
    }
}
