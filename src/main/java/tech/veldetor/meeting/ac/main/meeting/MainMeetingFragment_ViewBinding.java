/*
 * Connects MainMeetingFragment's annotated fields to views in its layout and wires the tvAction
 * click to onViewClicked. The constructor fills every field and throws if a required view is
 * missing or has the wrong type. unbind reverses this by nulling the fields and detaching the
 * click listener, and it may be called only once per instance.
 */
package tech.veldetor.meeting.ac.main.meeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tech.veldetor.meeting.app.R;

public class MainMeetingFragment_ViewBinding implements Unbinder {
    private MainMeetingFragment target;

    /**
     * Holds the tvAction view so that unbind can still remove its click listener after the
     * fragment's fields are cleared.
     */
    private View view2131296911;

    @UiThread
    public MainMeetingFragment_ViewBinding(final MainMeetingFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAction, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvAction, "field 'mTvRight'", TextView.class);
        view2131296911 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlNetStatus = Utils.findRequiredViewAsType(source, R.id.llNetStatus, "field 'mLlNetStatus'", LinearLayout.class);
        target.mRvMeeting = Utils.findRequiredViewAsType(source, R.id.rvMeeting, "field 'mRvMeeting'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMeetingFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mLlNetStatus = null;
        target.mRvMeeting = null;
        target.mRefreshLayout = null;

        view2131296911.setOnClickListener(null);
        view2131296911 = null;
    }
}
