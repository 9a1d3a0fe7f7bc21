package tech.veldetor.meeting.live.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.live.FragmentFactory;
import tech.veldetor.meeting.live.FragmentProvider;
import tech.veldetor.meeting.live.IFragmentContainer;

/**
 * Activity that hosts one SomoFragment at a time in its content area. The fragment class comes
 * with the start intent (see startIntent): by its id from the activity's @DefaultFragment list
 * (FragmentFactory), or else by class name. The intent's data bundle becomes the fragment's
 * arguments. Fragments started later with SomoFragment.startFragment replace it on the back stack.
 */
public abstract class SomoFragmentActivity extends FragmentActivity implements IFragmentContainer {
    private static final String TAG = SomoFragmentActivity.class.getSimpleName();

    private static final String EXTRA_FRAGMENT_ID = "somo_fragment_id";
    private static final String EXTRA_FRAGMENT_CLASS = "somo_fragment_class";
    private static final String EXTRA_FRAGMENT_DATA = "somo_fragment_data";

    public static Intent startIntent(@NonNull Context fromContext,
                                     @NonNull Class<? extends Activity> activityClass,
                                     @NonNull Class<? extends SomoFragment> klass) {
        return startIntent(fromContext, activityClass, klass, null);
    }

    public static Intent startIntent(@NonNull Context fromContext,
                                     @NonNull Class<? extends Activity> activityClass,
                                     @NonNull Class<? extends SomoFragment> klass,
                                     @Nullable Bundle data) {
        Intent intent = new Intent(fromContext, activityClass);
        if (SomoFragmentActivity.class.isAssignableFrom(activityClass)) {
            intent.putExtra(EXTRA_FRAGMENT_ID, FragmentFactory.getInstance()
                    .get(activityClass.asSubclass(SomoFragmentActivity.class)).getIdByFragmentClass(klass));
        }
        intent.putExtra(EXTRA_FRAGMENT_CLASS, klass.getName());
        if (data != null) {
            intent.putExtra(EXTRA_FRAGMENT_DATA, data);
        }
        // Started from a non-activity context (e.g. the application) it needs its own task.
        if (!(fromContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            SomoFragment fragment = createStartFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(getContextViewId(), fragment, fragment.getClass().getSimpleName())
                        .commit();
            }
        }
    }

    @Nullable
    private SomoFragment createStartFragment() {
        Intent intent = getIntent();
        FragmentProvider provider = FragmentFactory.getInstance().get(getClass());
        Class<? extends SomoFragment> klass = provider.getFragmentClassById(intent.getIntExtra(EXTRA_FRAGMENT_ID, -1));
        try {
            if (klass == null) {
                String className = intent.getStringExtra(EXTRA_FRAGMENT_CLASS);
                if (className == null) {
                    LogKit.i(TAG + "-->no fragment given to " + getClass().getName());
                    return null;
                }
                klass = Class.forName(className).asSubclass(SomoFragment.class);
            }
            SomoFragment fragment = klass.getDeclaredConstructor().newInstance();
            fragment.setArguments(intent.getBundleExtra(EXTRA_FRAGMENT_DATA));
            return fragment;
        } catch (Exception e) {
            LogKit.i(TAG + "-->can not create fragment: " + e);
            return null;
        }
    }

    /**
     * True hides the title and the status bar from the start.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * The fragment now shown in the content area, or null.
     */
    @Nullable
    public SomoFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContextViewId());
        return fragment instanceof SomoFragment ? (SomoFragment) fragment : null;
    }

    /**
     * Goes back to the previous fragment; with none left the activity finishes.
     */
    public void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        SomoFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public FragmentManager getContainerFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public int getContextViewId() {
        return android.R.id.content;
    }

    @Nullable
    @Override
    public FrameLayout getFragmentContainerView() {
        return findViewById(android.R.id.content);
    }
}
