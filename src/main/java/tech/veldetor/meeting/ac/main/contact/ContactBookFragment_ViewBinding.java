/*
 * Connects ContactBookFragment's view fields and its click handler to the views of an inflated
 * layout, and releases them again. The constructor looks up each required view by id and stores it
 * in the fragment's field. Each of the four clickable views gets a debouncing listener that
 * forwards to onViewClick. unbind clears the fields and the listeners, and calling it a second
 * time throws.
 */
package tech.veldetor.meeting.ac.main.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tech.veldetor.meeting.app.R;

public class ContactBookFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which is how a second unbind is detected.
   */
  private ContactBookFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. rl_search,
   * tvSearchClose and tvTenantCreate have no field in the fragment at all.
   */
  private View viewIvSearchClose;

  private View viewRlSearch;

  private View viewTvSearchClose;

  private View viewTvTenantCreate;

  @UiThread
  public ContactBookFragment_ViewBinding(final ContactBookFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type, and the description string names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.llContact, "field 'mLlContact'", ViewGroup.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'mLlSearch'", ViewGroup.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'mEdtSearch'", EditText.class);
    // ivSearchClose is both a field and a click target, so the same view is stored in the fragment
    // and in viewIvSearchClose.
    view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'mIvSearchClose' and method 'onViewClick'");
    target.mIvSearchClose = view;
    viewIvSearchClose = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after one it has just
    // handled, so a double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mClNoTenantView = Utils.findRequiredViewAsType(source, R.id.clNoTenantView, "field 'mClNoTenantView'", ConstraintLayout.class);
    target.mLlHasTenantView = Utils.findRequiredViewAsType(source, R.id.llHasTenantView, "field 'mLlHasTenantView'", ViewGroup.class);
    target.mContactRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mContactRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClick'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchClose, "method 'onViewClick'");
    viewTvSearchClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTenantCreate, "method 'onViewClick'");
    viewTvTenantCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactBookFragment target = this.target;
    // Bindings may be cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlContact = null;
    target.mLlSearch = null;
    target.mEdtSearch = null;
    target.mIvSearchClose = null;
    target.mClNoTenantView = null;
    target.mLlHasTenantView = null;
    target.mContactRecyclerView = null;
    target.mSearchRecyclerView = null;

    // Removing the listeners stops these views from calling into the fragment after it is unbound.
    viewIvSearchClose.setOnClickListener(null);
    viewIvSearchClose = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewTvSearchClose.setOnClickListener(null);
    viewTvSearchClose = null;
    viewTvTenantCreate.setOnClickListener(null);
    viewTvTenantCreate = null;
  }
}
