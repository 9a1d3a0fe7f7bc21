/*
 * A LinearLayout that remembers the night-mode bits of its configuration. When a configuration
 * change flips them between day and night, it notifies one OnUiModeChangeListener from a posted
 * runnable.
 */
package tech.veldetor.meeting.module.layout.common;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DayNightLinearLayout extends LinearLayout {
    private OnUiModeChangeListener onUiModeChangeListener;
    private int mCurrentTheme;
    public DayNightLinearLayout(Context context) {
        super(context);
        init();
    }

    public DayNightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayNightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnUiModeChangeListener(OnUiModeChangeListener onUiModeChangeListener) {
        this.onUiModeChangeListener = onUiModeChangeListener;
    }

    private void init() {
        // Keeps only the night bits of uiMode, so changes to the other uiMode bits compare equal.
        mCurrentTheme = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final int sysThemeConfig = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (mCurrentTheme == sysThemeConfig) return;
        // UI_MODE_NIGHT_UNDEFINED matches no case and is ignored.
        switch (sysThemeConfig){
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_YES:{
                //如果设置了界面变化监听者
                if (onUiModeChangeListener != null){
                    // The stored mode is updated only inside the runnable, so with no listener set
                    // it keeps its old value and the next change is compared against that. Posting
                    // runs the callback later on the UI thread's message queue rather than inside
                    // this configuration callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            //更改皮肤模式
                            mCurrentTheme = sysThemeConfig;
                            onUiModeChangeListener.onUiModeChange();
                        }
                    });
                }
                break;
            }
        }
    }

    public interface OnUiModeChangeListener{
        void onUiModeChange();
    }
}
