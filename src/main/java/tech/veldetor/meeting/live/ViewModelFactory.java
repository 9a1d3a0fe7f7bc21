/*
 * Process-wide factory that builds this module's view models and gives every LiveViewModel the
 * same SessionModel. obtainViewModel scopes instances to the given activity through
 * ViewModelProvider, which calls create only when the activity holds no instance of that class
 * yet.
 */
package tech.veldetor.meeting.live;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import tech.veldetor.meeting.live.fragment.viewmodel.LivePlayViewModel;
import tech.veldetor.meeting.live.model.SessionModel;
import tech.veldetor.meeting.live.viewmodel.LiveViewModel;

/**
 * 工厂
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds only the Application, whose lifetime matches the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    private final SessionModel mSessionModel;

    /**
     * Double-checked locking on a volatile field; the Application from the first call is kept and
     * later arguments are ignored.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelFactory(Application application) {
        this.mApplication = application;
        // One SessionModel for the life of the process, shared by each LiveViewModel this factory
        // creates.
        this.mSessionModel = new SessionModel(application);
    }

    public void initSdk(String appId, String roomId, String token) {
        mSessionModel.sdkInit(appId, roomId, token);
    }

    public ViewModel obtainViewModel(FragmentActivity activity, Class<? extends ViewModel> klass) {
        return new ViewModelProvider(activity, this).get(klass);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public  <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom also matches supertypes, so asking for ViewModel.class itself yields a
        // LiveViewModel.
        if (modelClass.isAssignableFrom(LiveViewModel.class)) {
            //noinspection unchecked
            return (T) new LiveViewModel(mApplication, mSessionModel);
        }
        if (modelClass.isAssignableFrom(LivePlayViewModel.class)) {
            //noinspection unchecked
            return (T) new LivePlayViewModel(mApplication);
        }

        // Any class not matched above fails here instead of being built by reflection.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
