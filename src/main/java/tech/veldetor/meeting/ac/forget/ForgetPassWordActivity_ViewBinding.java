/*
 * Wires the views of a ForgetPassWordActivity to its fields and sends clicks on seven of them to
 * the activity's single onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id inside a source view, which is the window's decor view by
 * default. It casts each view to its field type. For each clickable view it also keeps a private
 * reference so the listener can be removed later. unbind may be called only once after
 * construction: it nulls every bound field on the activity, clears the seven click listeners and
 * drops the activity reference.
 */
package tech.veldetor.meeting.ac.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, and that null also marks
     * the binding as already cleared.
     */
    private ForgetPassWordActivity target;

    /**
     * Views that were given a click listener, kept only so unbind can remove those listeners. Each
     * is non-null from the end of the constructor until unbind runs.
     */
    private View view7f09029a;
    private View view7f09011d;
    private View view7f09011c;
    private View view7f0902bc;
    private View view7f09011e;
    private View view7f09011b;
    private View view7f0902bb;

    /**
     * Binds against the whole window by passing the decor view as the source, so the activity's
     * content must already be in place. Otherwise the required lookups find nothing and throw.
     */
    @UiThread
    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
        this.target = target;

        // Reused holder for views that need both a typed field and a listener. findRequiredView
        // fetches the view untyped, so the same instance can be cast for the field and also stored
        // for removing the listener later.
        View view;
        // The description string only goes into the error that is thrown if this id is missing
        // from the source view.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
        view7f09029a = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // queued re-enable step. A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners forward to the same onViewClicked, so the activity has to
                // tell the clicks apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        // Views that need a field but no listener use findRequiredViewAsType, which looks up and
        // casts in one step and keeps no extra reference here.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvForgetPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tvForgetPasswordTitle, "field 'mTvForgetPasswordTitle'", TextView.class);
        target.mTvForgetPasswordSubtitle = Utils.findRequiredViewAsType(source, R.id.tvForgetPasswordSubtitle, "field 'mTvForgetPasswordSubtitle'", TextView.class);
        target.mTvForgetPasswordAreaCode = Utils.findRequiredViewAsType(source, R.id.tvForgetPasswordAreaCode, "field 'mTvForgetPasswordAreaCode'", TextView.class);
        target.mLlForgetPasswordSelectAreaCode = Utils.findRequiredViewAsType(source, R.id.llForgetPasswordSelectAreaCode, "field 'mLlForgetPasswordSelectAreaCode'", LinearLayout.class);
        target.mEdtForgetPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edtForgetPasswordPhone, "field 'mEdtForgetPasswordPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivForgetPasswordClearPhone, "field 'mIvForgetPasswordClearPhone' and method 'onViewClicked'");
        target.mIvForgetPasswordClearPhone = Utils.castView(view, R.id.ivForgetPasswordClearPhone, "field 'mIvForgetPasswordClearPhone'", ImageView.class);
        view7f09011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlForgetPasswordInputPhone = Utils.findRequiredViewAsType(source, R.id.llForgetPasswordInputPhone, "field 'mLlForgetPasswordInputPhone'", LinearLayout.class);
        target.mEdtForgetPasswordCaptcha = Utils.findRequiredViewAsType(source, R.id.edtForgetPasswordCaptcha, "field 'mEdtForgetPasswordCaptcha'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivForgetPasswordClearCaptcha, "field 'mIvForgetPasswordClearCaptcha' and method 'onViewClicked'");
        target.mIvForgetPasswordClearCaptcha = Utils.castView(view, R.id.ivForgetPasswordClearCaptcha, "field 'mIvForgetPasswordClearCaptcha'", ImageView.class);
        view7f09011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgetPasswordResendCaptcha, "field 'mTvForgetPasswordResendCaptcha' and method 'onViewClicked'");
        target.mTvForgetPasswordResendCaptcha = Utils.castView(view, R.id.tvForgetPasswordResendCaptcha, "field 'mTvForgetPasswordResendCaptcha'", TextView.class);
        view7f0902bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlForgetPasswordInputCaptcha = Utils.findRequiredViewAsType(source, R.id.llForgetPasswordInputCaptcha, "field 'mLlForgetPasswordInputCaptcha'", LinearLayout.class);
        target.mEdtForgetPasswordPwdNew = Utils.findRequiredViewAsType(source, R.id.edtForgetPasswordPwdNew, "field 'mEdtForgetPasswordPwdNew'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivForgetPasswordClearPwdNew, "field 'mIvForgetPasswordClearPwdNew' and method 'onViewClicked'");
        target.mIvForgetPasswordClearPwdNew = Utils.castView(view, R.id.ivForgetPasswordClearPwdNew, "field 'mIvForgetPasswordClearPwdNew'", ImageView.class);
        view7f09011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtForgetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edtForgetPasswordAgain, "field 'mEdtForgetPasswordAgain'", EditText.class);
        // The id and field name are spelled exactly as declared in R and in the activity; both
        // must stay in step with those declarations or this will not compile.
        view = Utils.findRequiredView(source, R.id.ivForgetPasswordClearAagain, "field 'mIvForgetPasswordClearAagain' and method 'onViewClicked'");
        target.mIvForgetPasswordClearAagain = Utils.castView(view, R.id.ivForgetPasswordClearAagain, "field 'mIvForgetPasswordClearAagain'", ImageView.class);
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlForgetPasswordPwdNew = Utils.findRequiredViewAsType(source, R.id.llForgetPasswordPwdNew, "field 'mLlForgetPasswordPwdNew'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvForgetPasswordNext, "field 'mTvForgetPasswordNext' and method 'onViewClicked'");
        target.mTvForgetPasswordNext = Utils.castView(view, R.id.tvForgetPasswordNext, "field 'mTvForgetPasswordNext'", TextView.class);
        view7f0902bb = view;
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
        // The activity is copied into a local before the field is cleared. A second call then
        // fails the null check and throws, instead of touching the views again.
        ForgetPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these fields gets null, so view access
        // must not outlive unbind.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvForgetPasswordTitle = null;
        target.mTvForgetPasswordSubtitle = null;
        target.mTvForgetPasswordAreaCode = null;
        target.mLlForgetPasswordSelectAreaCode = null;
        target.mEdtForgetPasswordPhone = null;
        target.mIvForgetPasswordClearPhone = null;
        target.mLlForgetPasswordInputPhone = null;
        target.mEdtForgetPasswordCaptcha = null;
        target.mIvForgetPasswordClearCaptcha = null;
        target.mTvForgetPasswordResendCaptcha = null;
        target.mLlForgetPasswordInputCaptcha = null;
        target.mEdtForgetPasswordPwdNew = null;
        target.mIvForgetPasswordClearPwdNew = null;
        target.mEdtForgetPasswordAgain = null;
        target.mIvForgetPasswordClearAagain = null;
        target.mLlForgetPasswordPwdNew = null;
        target.mTvForgetPasswordNext = null;

        // Listeners are removed through the saved views rather than the activity fields, because
        // those fields were just nulled. Removing them also drops each anonymous listener's
        // reference to the activity.
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
    }
}
