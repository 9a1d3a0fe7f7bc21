/*
 * Screen for picking one user as administrator, in two modes chosen by the "aliasId" extra. With a
 * non-zero id, set by start, it saves the choice through the presenter's setAdmin; without one,
 * via startChoose, it returns the chosen uid and name as an activity result. The presenter loads
 * the user list into the adapter through onUserListLoad, and search mode filters that loaded list
 * locally. The delete-admin checkbox and a user check clear each other.
 */
package tech.veldetor.meeting.ac.alias;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.ac.alias.adapter.AdminChooseAdapter;
import tech.veldetor.meeting.ac.alias.presenter.AdminChoosePresenter;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.view.TitleBar;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.module.net.bean.ContactItemBean;

public class AdminChooseActivity extends BaseActivity<AdminChoosePresenter> {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.groupTop)
    Group mGroupTop;

    @BindView(R.id.llSearch)
    LinearLayout mLlSearch;
    @BindView(R.id.etSearch)
    EditText mEtSearch;

    @BindView(R.id.rvUser)
    RecyclerView mRvUser;
    @BindView(R.id.llDeleteAdmin)
    LinearLayout mLlDeleteAdmin;
    @BindView(R.id.cbDeleteAdmin)
    CheckBox mCbDeleteAdmin;

    AdminChooseAdapter mListAdapter;

    /**
     * Zero means choose-for-result mode, since getLongExtra returns 0 when start did not put an
     * id.
     */
    long mAliasId;

    public static void start(Activity context, long aliasId) {
        Intent intent = new Intent(context, AdminChooseActivity.class);
        intent.putExtra("aliasId", aliasId);
        context.startActivity(intent);
    }

    public static void startChoose(Activity context, int requestCode) {
        Intent intent = new Intent(context, AdminChooseActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPrepared() {
        mAliasId = getIntent().getLongExtra("aliasId", 0);

        mTitleBar.setTitleText(mAliasId != 0 ? "更换管理员" : "选择管理员");
        mTitleBar.setOnActionClickListener(this::onSaveClick);

        mListAdapter = new AdminChooseAdapter(this);
        mListAdapter.setOnCheckChangeListener(this::onUserCheck);
        mRvUser.setLayoutManager(new LinearLayoutManager(this));
        mRvUser.setAdapter(mListAdapter);

        // The list arrives later through onUserListLoad.
        mPresenter.loadUserList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.admin_choose_activity;
    }

    /* 搜索时的标记位 */
    boolean mSearchMode;

    /**
     * Sets the mode flag, hides the top group and shows the search bar before the keyboard opens,
     * so typed text gets filtered.
     */
    @OnClick(R.id.llSearchAdmin)
    void onSearchClick() {
        mSearchMode = true;
        mGroupTop.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.VISIBLE);
        mListAdapter.setSearchList(null);
        SoftKeyboardKit.openSoftKeyboard(mEtSearch, this);
    }

    /**
     * The flag is cleared before the text is reset, so the setText("") change does not run another
     * search.
     */
    @OnClick(R.id.ivExitSearch)
    void onExitSearchClick() {
        mSearchMode = false;
        mGroupTop.setVisibility(View.VISIBLE);
        mLlSearch.setVisibility(View.GONE);
        mListAdapter.setSearchList(null);
        SoftKeyboardKit.hideSoftKeyBoard(mEtSearch, this);
        mEtSearch.setText("");
    }

    /**
     * Checking delete-admin drops any selected user; unchecking it changes nothing.
     */
    @OnCheckedChanged(R.id.cbDeleteAdmin)
    void onDeleteAdminCheck(boolean check) {
        if (check) {
            mListAdapter.clearCheckUser();
        }
    }

    /**
     * With no checked user the uid is 0 and no name is put. Choose mode then returns uid 0, and
     * change mode calls setAdmin(aliasId, 0).
     */
    void onSaveClick(View view) {
        ContactItemBean contactItem = mListAdapter.getCheckUser();
        long passport = null != contactItem ? contactItem.id : 0;
        String name = null != contactItem ? contactItem.getDisplayName() : null;

        if (mAliasId == 0) {
            Intent intent = new Intent();
            intent.putExtra("uid", passport);
            if (null != name) {
                intent.putExtra("name", name);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            mPresenter.setAdmin(mAliasId, passport);
        }
    }

    /**
     * Selecting a non-null user unchecks delete-admin.
     */
    void onUserCheck(ContactItemBean item) {
        if (null != item) {
            mCbDeleteAdmin.setChecked(false);
        }
    }

    public void onUserListLoad(List<ContactItemBean> list) {
        mListAdapter.setUserList(list);
    }

    /**
     * Reacts only while search mode is on.
     */
    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onSearchTextChange(CharSequence text) {
        if (mSearchMode) {
            searchUser(text);
        }
    }

    /**
     * Filters the adapter's full list. It does nothing when no list is loaded and shows an empty
     * result for empty text. One leading * or # is dropped from the name and the pinyin before
     * matching. An item matches if the query is found in the name, in the pinyin as is or
     * lowercased, or in the passport. For example, pinyin "#ZhangSan" with query "zhang" becomes
     * "zhangsan" and matches; the query itself is never lowercased.
     */
    private void searchUser(CharSequence text) {
        List<ContactItemBean> list = mListAdapter.getUserList();
        if (null == list) {
            return;
        }
        List<ContactItemBean> resultList = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {

            for (int i = 0; i < list.size(); i++) {
                ContactItemBean item = list.get(i);
                String str = item.getDisplayName();
                String str1 = item.getPinyin();
                if (str.startsWith("*") || str.startsWith("#")) {
                    str = str.substring(1);
                }

                if (str1.startsWith("*") || str1.startsWith("#")) {
                    str1 = str1.substring(1);
                }

                if (str.contains(text) || str1.toLowerCase().contains(text)
                        || str1.contains(text) || (item.passport != null && item.passport.contains(text))) {
                    resultList.add(item);
                }
            }
        }
        mListAdapter.setSearchList(resultList);
    }
}
