/*
 * Base FrameLayout that binds a tree of views to the session's LiveDataSource in one pass. The
 * public entry point stores the activity, runs the applayParentObserve hook for the layout itself,
 * then walks its children. A child implementing IObserveLayout binds itself, any other ViewGroup
 * is searched recursively, and each remaining leaf goes to the per-child hook. Both hooks are
 * empty here, and subclasses override them to choose what to observe.
 */
package tech.veldetor.meeting.live.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import tech.veldetor.meeting.live.base.SomoFragmentActivity;
import tech.veldetor.meeting.live.model.SessionModel;

//这里是父类
public class LiveObserveInsetLayout extends FrameLayout implements IObserveLayout {

    protected LiveDataObserverHelper mLiveDataObserverHelper = new LiveDataObserverHelper();
    /**
     * Null until applayObserve runs; subclasses read it afterwards, for example to reach the
     * current fragment.
     */
    protected SomoFragmentActivity activity;

    public LiveObserveInsetLayout(Context context) {
        this(context, null);
    }

    public LiveObserveInsetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveObserveInsetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    public void applayObserve(ViewGroup viewGroup, SomoFragmentActivity fragmentActivity, SessionModel.LiveDataSource liveDataSource) {
        //此时的child分普通视图、组合视图
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            // The IObserveLayout test comes first, so a nested observing layout that is also a
            // ViewGroup runs its own binding instead of being walked with this layout's hooks.
            if (child instanceof IObserveLayout) {
                ((IObserveLayout) child).applayObserve(fragmentActivity, liveDataSource);
            } else if (child instanceof ViewGroup) {
                this.applayObserve((ViewGroup) child, fragmentActivity, liveDataSource);
            } else {
                //普通视图（那种在xml编写的）
                applayObserve(child, fragmentActivity, liveDataSource);
            }
        }
    }

    /**
     * 这里携带的数据使用的是直播数据源
     **/
    @Override
    public void applayObserve(SomoFragmentActivity fragmentActivity, SessionModel.LiveDataSource liveDataSource) {
        // Stored before the walk so the hooks and later click handlers can use it.
        activity = fragmentActivity;
        applayParentObserve(liveDataSource);
        this.applayObserve(this, fragmentActivity, liveDataSource);
    }

    /**
     * 当前ViewGroup属性数据的初始化操作放在applayParentObserve方法中完成
     **/
    public void applayParentObserve(SessionModel.LiveDataSource liveDataSource) {

    }

    /**
     * 适用于普通视图，不适用于ViewGroup视图
     * 此方法是对普通视图的初始操作，类似于setText等方法
     **/
    public void applayObserve(View child, SomoFragmentActivity fragmentActivity, SessionModel.LiveDataSource liveDataSource) {

    }


    @Override
    public void applayObserve(SomoFragmentActivity fragmentActivity, LiveData liveData) {

    }
}
