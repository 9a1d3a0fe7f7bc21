/*
 * Binds AdminChooseActivity's annotated fields and handler methods to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the field
 * type and attaches listeners that forward text, check and click events to the activity's methods.
 * It keeps each view that received a listener so unbind can detach the listeners and null the
 * activity's fields; unbind can succeed only once.
 */
package tech.veldetor.meeting.ac.alias;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.view.TitleBar;

public class AdminChooseActivity_ViewBinding implements Unbinder {
    private AdminChooseActivity target;

    /**
     * Views holding listeners, kept only so unbind can remove them. The watcher is kept too,
     * because removeTextChangedListener needs the same instance.
     */
    private View view7f0900c5;
    private TextWatcher view7f0900c5TextWatcher;
    private View view7f09006c;
    private View view7f09018f;
    private View view7f09011a;

    @UiThread
    public AdminChooseActivity_ViewBinding(AdminChooseActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdminChooseActivity_ViewBinding(final AdminChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // the wrong type, instead of leaving the field null.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mGroupTop = Utils.findRequiredViewAsType(source, R.id.groupTop, "field 'mGroupTop'", Group.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'mLlSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.etSearch, "field 'mEtSearch' and method 'onSearchTextChange'");
        target.mEtSearch = Utils.castView(view, R.id.etSearch, "field 'mEtSearch'", EditText.class);
        view7f0900c5 = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
        // onSearchTextChange; the other two methods stay empty.
        view7f0900c5TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onSearchTextChange(Utils.castParam(s, "afterTextChanged", 0, "onSearchTextChange", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(view7f0900c5TextWatcher);
        target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rvUser, "field 'mRvUser'", RecyclerView.class);
        target.mLlDeleteAdmin = Utils.findRequiredViewAsType(source, R.id.llDeleteAdmin, "field 'mLlDeleteAdmin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cbDeleteAdmin, "field 'mCbDeleteAdmin' and method 'onDeleteAdminCheck'");
        target.mCbDeleteAdmin = Utils.castView(view, R.id.cbDeleteAdmin, "field 'mCbDeleteAdmin'", CheckBox.class);
        view7f09006c = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes the new checked state straight through, so both checking and unchecking
                // reach onDeleteAdminCheck.
                target.onDeleteAdminCheck(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSearchAdmin, "method 'onSearchClick'");
        view7f09018f = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled, so a quick double tap runs onSearchClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivExitSearch, "method 'onExitSearchClick'");
        view7f09011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitSearchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdminChooseActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.mTitleBar = null;
        target.mGroupTop = null;
        target.mLlSearch = null;
        target.mEtSearch = null;
        target.mRvUser = null;
        target.mLlDeleteAdmin = null;
        target.mCbDeleteAdmin = null;

        ((TextView) view7f0900c5).removeTextChangedListener(view7f0900c5TextWatcher);
        // Each listener is detached before its stored view reference is dropped; afterwards the
        // binding holds no views.
        view7f0900c5TextWatcher = null;
        view7f0900c5 = null;
        ((CompoundButton) view7f09006c).setOnCheckedChangeListener(null);
        view7f09006c = null;
        view7f09018f.setOnClickListener(null);
        view7f09018f = null;
        view7f09011a.setOnClickListener(null);
        view7f09011a = null;
    }
}
