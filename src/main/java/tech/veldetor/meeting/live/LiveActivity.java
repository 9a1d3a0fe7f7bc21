/*
 * Full-screen host activity for a live meeting; its DefaultFragment annotation registers
 * LivePlayFragment with FragmentFactory. onCreate gets a LiveViewModel from the shared
 * ViewModelFactory and initialises the SDK, and onDestroy leaves the meeting. start packs a create
 * or join request into a Bundle and opens this activity showing LivePlayFragment.
 */
package tech.veldetor.meeting.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.veldetor.meeting.SomoUI;
import tech.veldetor.meeting.annotation.DefaultFragment;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.live.base.SomoFragment;
import tech.veldetor.meeting.live.base.SomoFragmentActivity;
import tech.veldetor.meeting.live.fragment.LivePlayFragment;
import tech.veldetor.meeting.live.viewmodel.LiveViewModel;

@DefaultFragment(LivePlayFragment.class)
public class LiveActivity extends SomoFragmentActivity {

    private LiveViewModel mLiveViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is needed because obtainViewModel returns ViewModel; the provider is scoped to
        // this activity, so a recreated activity gets the same instance back.
        mLiveViewModel = (LiveViewModel)
                ViewModelFactory.getInstance(getApplication()).
                        obtainViewModel(this, LiveViewModel.class);
        // The live session's SDK is set up here, before the fragment creates or joins; the host's
        // key is used in SDK mode, as JoinMeetingTask does.
        mLiveViewModel.sdkInit(SomoUI.mAppKey, SomoUI.mAppSecret, AppConfig.getAppUid());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each destroy of the activity calls leaveMeeting on its view model.
        mLiveViewModel.leaveMeeting();
    }

    /**
     * 查找 FragmentSchemeProvider
     */
    private FragmentSchemeProvider findFragmentSchemeProvider() {
        // Returns null when there is no current fragment or it does not implement
        // FragmentSchemeProvider.
        SomoFragment somoFragment = getCurrentFragment();
        if(somoFragment != null && somoFragment instanceof FragmentSchemeProvider){
            return (FragmentSchemeProvider) somoFragment;
        }
        return null;
    }

    /**
     * Fixes the target activity to LiveActivity and passes the fragment class to the inherited
     * startIntent.
     */
    public static Intent startIntent(@NonNull Context fromContext, @NonNull Class<? extends SomoFragment> klass) {
        return startIntent(fromContext, LiveActivity.class, klass);
    }

    public static Intent startIntent(
            @NonNull Context fromContext,
            @NonNull Class<? extends SomoFragment> klass,
            @Nullable Bundle data) {
        return startIntent(fromContext, LiveActivity.class, klass, data);
    }

    /**
     * eventType 1 means create and carries no code; eventType 2 means join and also stores
     * somoCode, so start(ctx, false, "abc") puts 2 and "abc" in the Bundle.
     */
    public static void start(Context into, boolean isFromCreate, String code) {
        Bundle data = new Bundle();
        Intent intent;
        if (isFromCreate) {
            data.putInt("eventType", 1);
            intent = startIntent(into, LivePlayFragment.class, data);
        } else {
            data.putInt("eventType", 2);
            data.putString("somoCode", code);
            intent = startIntent(into, LivePlayFragment.class, data);
        }
        into.startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

}
