/*
 * Base fragment that builds its view model in onCreate through onCreateViewModel and opens further
 * fragments in the nearest IFragmentContainer. startFragment and popBackStack both refuse to act
 * once the fragment manager has saved state, logging instead, so no transaction is attempted after
 * onSaveInstanceState.
 */
package tech.veldetor.meeting.live.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.live.IFragmentContainer;

public abstract class SomoFragment extends Fragment {

    private static final String TAG = SomoFragment.class.getSimpleName();

    protected ViewModel mFragmentViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subclass hook runs after super.onCreate, and mFragmentViewModel stays null until
        // this point.
        mFragmentViewModel = onCreateViewModel();
    }

    protected abstract ViewModel onCreateViewModel();

    public abstract ViewModel getViewModel();

    /**
     * 启动一个Fragment，它将会体驾在当前宿主中心区域
     */

    public int startFragment(SomoFragment somoFragment) {

        if (!checkStateLoss("startFragment")) {
            // -1 means nothing was committed; otherwise the result is the commit's back-stack
            // entry id.
            return -1;
        }
        IFragmentContainer fragmentContainer = findFragmentProvider();
        if (fragmentContainer == null) {
            LogKit.i(TAG, "can not find the fragment container provider.");
            return -1;
        }
        return startFragment(somoFragment, fragmentContainer);
    }

    private int startFragment(SomoFragment somoFragment, IFragmentContainer fragmentContainer) {
        // The simple class name is both the tag and the back-stack name, so two instances of one
        // class share both.
        String simpleName = somoFragment.getClass().getSimpleName();
        return fragmentContainer.getContainerFragmentManager()
                .beginTransaction()
                .replace(fragmentContainer.getContextViewId(), somoFragment, simpleName)
                .addToBackStack(simpleName)
                .commit();
    }

    public final SomoFragmentActivity getSomoFragmentActivity() {
        // The cast throws if the host is not a SomoFragmentActivity, and the result is null while
        // the fragment is detached.
        return (SomoFragmentActivity) getActivity();
    }

    public void onBackPressed() {
        popBackStack();
    }
    protected void popBackStack() {
        // Pops only while resumed and before the manager has saved state; otherwise the press is
        // ignored.
        if (!checkPopBack()) return;
        getSomoFragmentActivity().popBackStack();
    }
    private boolean checkPopBack() {
        if (!isResumed()) return false;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            LogKit.i(TAG, "fragmentManager == null,can not popBackStack ");
            return false;
        }
        if (fragmentManager.isStateSaved()) {
            LogKit.i(TAG, "onSaveInstanceState can not  popBackStack ");
            return false;
        }
        return true;
    }


    @Nullable
    protected IFragmentContainer findFragmentProvider() {
        // The nearest enclosing fragment that is a container wins over the activity.
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof IFragmentContainer) {
                return (IFragmentContainer) parent;
            }
            parent = parent.getParentFragment();
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof IFragmentContainer) {
            return (IFragmentContainer) activity;
        }
        return null;
    }

    private boolean checkStateLoss(String what) {
        // The isAdded check comes first, so the manager used on the next line is attached.
        if (!isAdded()) return false;
        if (getFragmentManager().isStateSaved()) {
            LogKit.i(TAG, what + " can not be invoked after onSaveInstanceState");
            return false;
        }
        return true;
    }


}
