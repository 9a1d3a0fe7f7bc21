/*
 * Connects HeadShowActivity's layout to its fields and click handler. The constructor looks up the
 * views from the decor view or a given root, fills mTvRight and mIvHeadShowIcon, and routes clicks
 * on tvAction and tvBack to onViewClicked through debouncing listeners. unbind undoes this once
 * and throws if called again.
 */
package tech.veldetor.meeting.ac.personal.head;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class HeadShowActivity_ViewBinding implements Unbinder {
    private HeadShowActivity target;
    
    /**
     * Keeps the two clickable views so that unbind can detach their listeners.
     */
    private View view7f09028f;
    private View view7f09029a;
    
    @UiThread
    public HeadShowActivity_ViewBinding(HeadShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public HeadShowActivity_ViewBinding(final HeadShowActivity target, View source) {
        this.target = target;
        
        View view;
        // findRequiredView throws, naming the field and method, if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tvAction, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvAction, "field 'mTvRight'", TextView.class);
        view7f09028f = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvHeadShowIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadShowIcon, "field 'mIvHeadShowIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        HeadShowActivity target = this.target;
        // target doubles as the bound flag; nulling it first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTvRight = null;
        target.mIvHeadShowIcon = null;
        
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
    }
}
