/*
 * Wires ReNameActivity's layout into its fields and clicks. The constructor resolves the views
 * from the decor view or a given root, fills the five bound fields, and sends clicks on tvBack,
 * tvAction and ivCleanReName to onViewClicked through debouncing listeners. unbind clears all of
 * it once; a second call throws.
 */
package tech.veldetor.meeting.ac.rename;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class ReNameActivity_ViewBinding implements Unbinder{
    
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private ReNameActivity target;
    
    /**
     * The three clickable views, kept so that unbind can remove their listeners. edtReName and
     * tvErrorContent have no entry because they have no click handler.
     */
    private View view7f09029a;
    private View view7f09028f;
    private View view7f090114;
    
    @UiThread
    public ReNameActivity_ViewBinding(ReNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public ReNameActivity_ViewBinding(final ReNameActivity target, View source) {
        this.target = target;
        
        View view;
        // A view that is both a field and a click target is looked up once, cast for the field,
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvLeft' and method 'onViewClicked'");
        target.mTvLeft = Utils.castView(view, R.id.tvBack, "field 'mTvLeft'", TextView.class);
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAction, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tvAction, "field 'mTvRight'", TextView.class);
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step for views that only fill a field.
        // A missing id or wrong type throws with the field named in the message.
        target.mEdtReName = Utils.findRequiredViewAsType(source, R.id.edtReName, "field 'mEdtReName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivCleanReName, "field 'mIvCleanReName' and method 'onViewClicked'");
        target.mIvCleanReName = Utils.castView(view, R.id.ivCleanReName, "field 'mIvCleanReName'", ImageView.class);
        view7f090114 = view;
        // Clicks on the clear icon go to the same onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvErrorContent = Utils.findRequiredViewAsType(source, R.id.tvErrorContent, "field 'mTvErrorContent'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        ReNameActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mEdtReName = null;
        target.mIvCleanReName = null;
        target.mTvErrorContent = null;
        
        // Removing the listeners drops the views' references to the activity, which each listener
        // captured.
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f090114.setOnClickListener(null);
        view7f090114 = null;
    }
}
