/*
 * Hosts the live-meeting screen: it inflates the toolbar, video and chat layouts, connects them to
 * the LiveViewModel's data source, and creates or joins a meeting according to its arguments. It
 * also drives the status-bar mode. Notch callbacks set the top spacing, single taps, window focus
 * and rotation switch between full-screen status mode and a translucent status bar, and
 * mIsFullScreen keeps the toolbar's last tap result for tap and rotation handling.
 */
package tech.veldetor.meeting.live.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import tech.veldetor.meeting.annotation.FragmentId;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.live.ViewModelFactory;
import tech.veldetor.meeting.live.base.SomoFragment;
import tech.veldetor.meeting.live.viewmodel.LiveViewModel;
import tech.veldetor.meeting.live.widget.LiveToolbarLayout;
import tech.veldetor.meeting.live.widget.chat.LiveChatLayout;
import tech.veldetor.meeting.live.widget.video.LiveVideoContainer;
import tech.veldetor.meeting.live.widget.video.SingleTapInterceptLayout;
import tech.veldetor.meeting.somoui.R;

@FragmentId(id = 1)
public class LivePlayFragment extends SomoFragment implements SingleTapInterceptLayout.GestureListener, OnNotchCallBack, ViewTreeObserver.OnWindowFocusChangeListener {

    private View rootView;
    private LiveToolbarLayout mLiveToolbarLayout;
    private LiveVideoContainer mLiveVideoContainer;
    private LiveChatLayout mLiveChatLayout;
    private boolean mIsFullScreen = true;

    @Override
    protected LiveViewModel onCreateViewModel() {
        return (LiveViewModel) ViewModelFactory.getInstance(getActivity().getApplication()).obtainViewModel(getActivity(), LiveViewModel.class);
    }

    @Override
    public LiveViewModel getViewModel() {
        return (LiveViewModel) mFragmentViewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs in onAttach, before any view exists, and registers this fragment as the notch
        // callback; onNotchPropertyCallback uses layouts set in initView, so it relies on being
        // called after onCreateView.
        NotchTools.getFullScreenTools().showNavigation(false);
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(getSomoFragmentActivity(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The value from super is discarded, and the layout is inflated without a parent, so the
        // root's layout params from the container are not applied.
        rootView = View.inflate(getActivity(), R.layout.fragment_live_play_main, null);
        initView();
        return rootView;
    }

    private void initView() {
        mLiveToolbarLayout = rootView.findViewById(R.id.rlLiveToolbarLayout);
        mLiveVideoContainer = rootView.findViewById(R.id.rlLiveVideoContainer);
        mLiveVideoContainer.setGestureListener(this);
        mLiveChatLayout = rootView.findViewById(R.id.rlLiveChatLayout);
        // Registered on rootView's tree observer and removed in onDestroyView, so focus changes
        // stop reaching this fragment once its view is gone.
        rootView.getViewTreeObserver().addOnWindowFocusChangeListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layouts observe with the activity as lifecycle owner, so their subscriptions follow
        // the activity's lifecycle rather than this fragment's view.
        mLiveToolbarLayout.applayObserve(getSomoFragmentActivity(), getViewModel().getLiveDataSource());
        mLiveVideoContainer.applayObserve(getSomoFragmentActivity(), getViewModel().getLiveDataSource());
        mLiveChatLayout.applayObserve(getSomoFragmentActivity(), getViewModel().getLiveDataSource());
        mLiveChatLayout.setViewModel(getViewModel());
        // eventType 1 creates a meeting and 2 joins with somoCode; getInt returns 0 when the key
        // is absent, so missing arguments or any other type start nothing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int eventType = arguments.getInt("eventType");
            switch (eventType) {
                case 1:
                    getViewModel().createMeeting();
                    break;
                case 2:
                    String somoCode = arguments.getString("somoCode");
                    getViewModel().joinMeeting(somoCode, "live_test");
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus always restores the translucent status bar, and losing focus changes
        // nothing.
        if (hasFocus) {
            setFullScreen(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 根据屏幕旋转状态判断是否需要退出全屏
        if (ScreenKit.isScreenPortrait(getContext())) {
            setFullScreen(false);
        } else {
            setFullScreen(!mIsFullScreen);
        }
    }

    @Override
    public void onSingleTapConfirmed() {
        // While the soft keyboard is shown, a tap only hides it, and the layouts are toggled only
        // by taps made without the keyboard.
        if (SoftKeyboardKit.isSoftKeyboardShow(getSomoFragmentActivity(), 300)) {
            SoftKeyboardKit.hideSoftKeyboard(getSomoFragmentActivity());
        } else {
            // The toolbar decides the new state and returns it, and video and chat get the same
            // value so the three stay in step; the window mode changes here only in landscape,
            // while portrait follows the focus and rotation rules.
            mIsFullScreen = mLiveToolbarLayout.onSingleTapConfirmed();
            mLiveVideoContainer.onSingleTapConfirmed(mIsFullScreen);
            mLiveChatLayout.onSingleTapConfirmed(mIsFullScreen);
            if (ScreenKit.isLandscape(getSomoFragmentActivity())) {
                setFullScreen(!mIsFullScreen);
            }
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            NotchTools.getFullScreenTools().fullScreenUseStatus(getSomoFragmentActivity());
        } else {
            NotchTools.getFullScreenTools().translucentStatusBar(getSomoFragmentActivity());
        }
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        int marginNotchSpaceTop = notchProperty.getMarginTop();
        int statusHeight = NotchTools.getFullScreenTools().getStatusHeight(getSomoFragmentActivity().getWindow());
        if (marginNotchSpaceTop == 0) {
            // 没有刘海高度时使用状态栏高度
            marginNotchSpaceTop = statusHeight;
        }
        // The video container gets the notch margin, falling back to the status height, while the
        // toolbar always gets the status height: margin 0 with status 24 gives 24 and 24, and
        // margin 80 gives 80 and 24.
        mLiveVideoContainer.updateVideoViewNotchViewHeight(marginNotchSpaceTop);
        mLiveToolbarLayout.updateVideoViewNotchViewHeight(statusHeight);
    }
}
