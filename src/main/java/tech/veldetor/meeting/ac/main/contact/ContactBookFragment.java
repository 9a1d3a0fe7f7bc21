/*
 * Shows the tenant's contacts in a main list with sticky headers and in a separate search list, or
 * a no-tenant screen when the presenter reports no tenant. ContactBookPresenter.loadAll is started
 * from onPrepared, onPageSelected and onResume, and answers through showTenantView or
 * showNoTenantView, onMenuListLoad and onUserListLoad. In search mode the main layout is hidden
 * and a text watcher filters the main adapter's user list into the search adapter on every edit.
 * When the main list reloads during a search, the current keywords are applied again. Menu taps
 * open tenant screens, and contact taps open a detail screen whose returned contact is written
 * back into the main list.
 */
package tech.veldetor.meeting.ac.main.contact;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.ac.main.contact.adapter.ContactListAdapter;
import tech.veldetor.meeting.ac.main.contact.adapter.StickyHeaderDecoration;
import tech.veldetor.meeting.ac.main.contact.model.ContactMenu;
import tech.veldetor.meeting.ac.main.link.detail.LinkBookDetailActivity;
import tech.veldetor.meeting.ac.tenant.TenantActivity;
import tech.veldetor.meeting.ac.tenant.create.CreateTenantActivity;
import tech.veldetor.meeting.ac.tenant.manage.TenantManageActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseFragment;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.net.bean.ContactItemBean;

public class ContactBookFragment extends BaseFragment<ContactBookPresenter> implements ContactBookView {
    /**
     * onActivityResult uses this code to recognise a result from the contact detail screen and
     * ignores any other code.
     */
    private static final int REQUEST_CONTACT_DETAIL = 10000;

    @BindView(R.id.recyclerView)
    RecyclerView mContactRecyclerView;

    @BindView(R.id.searchRecyclerView)
    RecyclerView mSearchRecyclerView;

    @BindView(R.id.edtSearch)
    EditText mEdtSearch;

    @BindView(R.id.llContact)
    ViewGroup mLlContact;

    @BindView(R.id.llSearch)
    ViewGroup mLlSearch;

    @BindView(R.id.ivSearchClose)
    View mIvSearchClose;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.clNoTenantView)
    ConstraintLayout mClNoTenantView;

    @BindView(R.id.llHasTenantView)
    ViewGroup mLlHasTenantView;

    /**
     * mListAdapter holds the menu and the full contact list and is also the source that searchUser
     * filters, while mSearchAdapter only holds the current filtered result.
     */
    ContactListAdapter mListAdapter;
    ContactListAdapter mSearchAdapter;

    /**
     * Attached only while search is shown: showSearch adds it and hideSearch removes it, so edits
     * outside search mode do no filtering.
     */
    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            searchUser(editable);
            // The clear icon shows only while there is text, so typing "a" shows it and deleting
            // back to empty hides it.
            mIvSearchClose.setVisibility(editable.length()>0?View.VISIBLE:View.GONE);
        }
    };

    @Override
    public void onPrepared() {
        mListAdapter = new ContactListAdapter(getActivity(), this);
        mContactRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration reads from mListAdapter, so it is attached to the main list only and the
        // search list has no headers.
        StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration(mListAdapter);
        mContactRecyclerView.addItemDecoration(headerDecoration);
        mContactRecyclerView.setAdapter(mListAdapter);

        mSearchAdapter = new ContactListAdapter(getActivity(), this);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchRecyclerView.setAdapter(mSearchAdapter);

        // First load, and its results arrive later through the ContactBookView callbacks.
        mPresenter.loadAll();
    }

    @Override
    public void showNoTenantView() {
        // Sets the plain title resource in place of the counted title that onUserListLoad writes.
        mTvTitle.setText(R.string.link_book);
        mLlHasTenantView.setVisibility(View.GONE);
        mClNoTenantView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTenantView() {
        mLlHasTenantView.setVisibility(View.VISIBLE);
        mClNoTenantView.setVisibility(View.GONE);
    }

    @Override
    public void onMenuListLoad(List<ContactMenu> menuList) {
        mListAdapter.setMenuList(menuList);
    }

    @Override
    public void onUserListLoad(List<ContactItemBean> userList) {
        // The title is the prefix followed by the count in parentheses, so 12 contacts give
        // "...(12)". The presenter passes null here after a failed load.
        mTvTitle.setText("\u901a\u8baf\u5f55(" + ListKit.sizeof(userList) + ")");
        mListAdapter.setUserList(userList);
        // Runs the current search again against the new list so the search results don't keep old
        // contacts.
        if(isInSearchMode()) {
            updateSearchOnUserListChange();
        }
    }

    @Override
    public void setTenantAdmins(List<ContactItemBean> adminList) {
        // Joins the non-null admin display names with ", ", so names "Ann", null and "Bo" give
        // "Ann, Bo". A null or empty list stores an empty string, which replaces the stored value.
        StringBuilder sb = new StringBuilder();
        if(adminList != null) {
            for (ContactItemBean admin : adminList) {
                String name = admin.getDisplayName();
                if(name != null) {
                    if(sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(name);
                }
            }
        }
        StorageKit.putString("tenant_admin_name", sb.toString());
    }

    @Override
    public void onUserListLoadFail(Throwable t) {
        if(t instanceof SomoException) {
            ((SomoException) t).getCode();
        }
        // A toast is shown only when the fragment is attached and the message is non-empty, so
        // failures without a message stay silent.
        if(getActivity() != null && t != null && !TextUtils.isEmpty(t.getMessage())) {
            Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.tvTenantCreate, R.id.rl_search, R.id.tvSearchClose, R.id.ivSearchClose})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvTenantCreate : {
                CreateTenantActivity.start(getActivity());
            } break;

            case R.id.rl_search : {
                showSearch();
            } break;

            case R.id.tvSearchClose : {
                hideSearch();
            } break;

            case R.id.ivSearchClose : {
                // Clearing the text fires afterTextChanged, which runs searchUser with empty
                // keywords and hides the clear icon.
                mEdtSearch.setText("");
                mSearchAdapter.notifyDataSetChanged(); //清空搜索列表
            } break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_book_fragment;
    }

    @Override
    public void onMenuItemClick(ContactMenu menuItemBean) {
        // The ids come from ContactBookPresenter.loadMenuList: 0 my tenant, 1 create tenant, 2
        // manage. Any other id is ignored.
        switch (menuItemBean.menuId) {
            case 0 : {
                TenantActivity.start(getActivity());
            } break;
            case 1 : {
                CreateTenantActivity.start(getActivity());
            } break;
            case 2 : {
                TenantManageActivity.start(getActivity());
            } break;
        }
    }

    @Override
    public void onUserItemClick(ContactItemBean userInfo) {
        Intent intent = new Intent(getActivity(), LinkBookDetailActivity.class);
        // The detail screen gets the contact under the key "contact" and sends its result back
        // under the same key.
        intent.putExtra("contact", userInfo);
        startActivityForResult(intent, REQUEST_CONTACT_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONTACT_DETAIL : {
                switch (resultCode) {
                    case Activity.RESULT_OK : {
                        // On RESULT_OK the returned contact is passed to the main list's
                        // updateItem. The search list is not refreshed here.
                        ContactItemBean user = (ContactItemBean) data.getSerializableExtra("contact");
                        if(user != null) {
                            mListAdapter.updateItem(user);
                        }
                    } break;
                }
            } break;
        }
    }

    @Override
    public void onPageSelected() {
        // Reloads each time the page is selected, and is skipped while mPresenter is null.
        if(mPresenter != null) {
            mPresenter.loadAll();
        }
    }

    @Override
    public void onPageUnselected() {
        // Leaving the page ends search mode and hides the keyboard.
        hideSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when the user-visible hint is set, so pages that are not shown
        // don't also start a load.
        if(getUserVisibleHint()) {
            if(mPresenter != null) {
                mPresenter.loadAll();
            }
        }
    }

    private void showSearch() {
        mLlContact.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.VISIBLE);
        mEdtSearch.addTextChangedListener(mSearchTextWatcher);
        // Focus and the keyboard are requested 100 ms later, after the search layout has been made
        // visible.
        mEdtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEdtSearch.requestFocus();
                SoftKeyboardKit.openSoftKeyboard(mEdtSearch, getActivity());
            }
        }, 100);
        // The watcher is already attached, so clearing leftover text here also empties the search
        // list and hides the clear icon.
        mEdtSearch.setText("");
    }

    private void hideSearch() {
        // mLlContact is null once the views are unbound, so a late onPageUnselected does nothing.
        if(mLlContact == null) {
            return;
        }
        mLlContact.setVisibility(View.VISIBLE);
        mLlSearch.setVisibility(View.GONE);
        mEdtSearch.removeTextChangedListener(mSearchTextWatcher);
        SoftKeyboardKit.hideSoftKeyBoard(mEdtSearch, getActivity());
    }

    private boolean isInSearchMode() {
        // Search mode depends only on this layout's visibility, which only showSearch and
        // hideSearch change.
        return mLlSearch.getVisibility() == View.VISIBLE;
    }

    //通讯录列表更新后，把搜索里面数据更新
    private void updateSearchOnUserListChange() {
        searchUser(mEdtSearch.getText());
    }

    /**
     * Empty keywords give an empty result. A leading '*' or '#' is removed from the name and the
     * pinyin before comparing. An item matches if its name, its pinyin as-is or lowercased, or its
     * lowercased account contains the keywords. The keywords are not lowercased, so "zh" finds
     * pinyin "ZhangSan" through the lowercased copy and "Zh" finds it through the pinyin as-is.
     * Matches keep the main list's order.
     */
    private void searchUser(CharSequence keywords) {
        List<ContactItemBean> userList = mListAdapter.getUserList();
        List<ContactItemBean> result = new ArrayList<>();
        if(!TextUtils.isEmpty(keywords)) {
            for (int i = 0, size = ListKit.sizeof(userList); i < size; i++) {
                ContactItemBean item = userList.get(i);
                String name = item.getDisplayName();
                String pinyin = item.getPinyin();

                if(name.startsWith("*") || name.startsWith("#")) {
                    name = name.substring(1);
                }
                if(pinyin.startsWith("*") || pinyin.startsWith("#")) {
                    pinyin = pinyin.substring(1);
                }

                if (name.contains(keywords)
                        || pinyin.toLowerCase().contains(keywords)
                        || pinyin.contains(keywords)
                        || item.getAccount().toLowerCase().contains(keywords)) {
                    result.add(item);
                }
            }
        }
        mSearchAdapter.setUserList(result);
    }
}
