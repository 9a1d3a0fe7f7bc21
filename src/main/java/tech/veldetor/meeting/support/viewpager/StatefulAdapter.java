package tech.veldetor.meeting.support.viewpager;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Adapter that can save and restore its state.
 */
public interface StatefulAdapter {
    /**
     * 保存状态
     */
    @NonNull
    Parcelable saveState();

    /**
     * 恢复状态
     */
    void restoreState(@NonNull Parcelable savedState);
}
