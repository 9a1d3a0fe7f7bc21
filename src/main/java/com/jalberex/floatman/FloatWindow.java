package com.jalberex.floatman;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalberex.floatman.permission.PermissionCompat;

/**
 * 一个悬浮窗。窗口在有悬浮窗权限后加入 WindowManager，之后只切换可见性；
 * 是否可见由调用方的 show()/hide() 与应用内外显示规则共同决定，dismiss() 后移除窗口。
 */
public class FloatWindow {
    private final FloatBuilder mBuilder;
    private final FloatViewContainer mContainer;
    private final FloatView mFloatView;
    private final View mContentView;
    /** Cleared by hide(), set by show(); a new window starts wanting to show. */
    private boolean mWantShow = true;
    private boolean mDismissed;

    private final FloatLifecycle.Callback mLifecycleCallback = new FloatLifecycle.Callback() {
        @Override
        public void onActivityShow(@NonNull Activity activity) {
            updateVisibility();
        }

        @Override
        public void onAppVisibilityChange(boolean visibility) {
            updateVisibility();
        }
    };

    FloatWindow(FloatBuilder builder) {
        mBuilder = builder;
        mContainer = new FloatViewContainer(builder.applicationContext);
        mContainer.setBuilder(builder);
        mContentView = LayoutInflater.from(builder.applicationContext).inflate(builder.layoutId, mContainer, false);
        mContainer.addView(mContentView);
        mFloatView = new FloatView(builder.applicationContext, mContainer, builder);
        mContainer.setFloatView(mFloatView);

        builder.lifecycle.register(mLifecycleCallback);

        if (PermissionCompat.checkPermission(builder.applicationContext)) {
            updateVisibility();
        } else if (!builder.lifecycle.isAppVisible()) {
            // The settings page cannot be opened over other apps from the background; the window
            // is added later by show() or a lifecycle change once the permission is there.
            if (builder.permissionListener != null) {
                builder.permissionListener.onFail();
            }
        } else {
            PermissionActivity.request(builder.applicationContext, builder.lifecycle, new PermissionListener() {
                @Override
                public void onSuccess() {
                    updateVisibility();
                    if (mBuilder.permissionListener != null) {
                        mBuilder.permissionListener.onSuccess();
                    }
                }

                @Override
                public void onFail() {
                    if (mBuilder.permissionListener != null) {
                        mBuilder.permissionListener.onFail();
                    }
                }
            });
        }
    }

    /**
     * The inflated content view given to {@link FloatBuilder#setContentView(int)}.
     */
    public View getView() {
        return mContentView;
    }

    /**
     * Shows the window where the inside/outside-app rules allow it, now or when they next do.
     */
    public void show() {
        mWantShow = true;
        updateVisibility();
    }

    /**
     * Hides the window until the next {@link #show()}; its position is kept.
     */
    public void hide() {
        mWantShow = false;
        updateVisibility();
    }

    public boolean isShowing() {
        return mFloatView.isAdded() && mContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Removes the window for good; the object is not usable afterwards.
     */
    public void dismiss() {
        mDismissed = true;
        mBuilder.lifecycle.unregister(mLifecycleCallback);
        mFloatView.remove();
    }

    public int getY() {
        return mFloatView.getY();
    }

    /**
     * Moves the window vertically. It is pulled back on screen once the pending layout has run,
     * so a size change that comes with the move is taken into account.
     */
    public void updateY(int y) {
        mFloatView.updateXY(mFloatView.getX(), y);
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                if (!mDismissed) {
                    mContainer.updateCorrectXY();
                }
            }
        });
    }

    private boolean isAllowedNow() {
        FloatLifecycle lifecycle = mBuilder.lifecycle;
        if (!lifecycle.isAppVisible()) {
            return mBuilder.showOutsideApp;
        }
        if (!mBuilder.showInsideApp) {
            return false;
        }
        if (mBuilder.includeActivities.isEmpty()) {
            return true;
        }
        Activity activity = lifecycle.getShowingActivity();
        if (activity == null) {
            return false;
        }
        for (Class<? extends Activity> clazz : mBuilder.includeActivities) {
            if (clazz.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    private void updateVisibility() {
        if (mDismissed) {
            return;
        }
        boolean visible = mWantShow && isAllowedNow();
        LogUtil.d("updateVisibility->" + visible);
        if (!mFloatView.isAdded()) {
            if (!visible || !PermissionCompat.checkPermission(mBuilder.applicationContext)) {
                return;
            }
            mContainer.setVisibility(View.VISIBLE);
            mFloatView.add();
            return;
        }
        mContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
