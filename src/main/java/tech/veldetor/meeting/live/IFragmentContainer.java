/*
 * Host found by SomoFragment.startFragment, first among parent fragments and then the activity;
 * its manager and view id receive the transaction.
 */
package tech.veldetor.meeting.live;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment 的包含者
 */
public interface IFragmentContainer {

    /**
     * Fragment 包含的FragmentManager
     */
    FragmentManager getContainerFragmentManager();

    /**
     * 包含的view Id
     */
    int getContextViewId();

    @Nullable
    FrameLayout getFragmentContainerView();
}
