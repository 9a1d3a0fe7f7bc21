/*
 * Lists aliases in a RecyclerView, with add and open actions for each item. Callers may pass main
 * alias ids: start() packs them into a long array extra, and onPrepared unpacks them into
 * mMainAliasIds. The presenter fetches the list on start and after each pause. It feeds the
 * results back through setAliasList, onAliasListEmpty or onAliasLoadFail.
 */
package tech.veldetor.meeting.ac.alias;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.ac.alias.adapter.AliasManageListAdapter;
import tech.veldetor.meeting.ac.alias.presenter.AliasManagePresenter;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class AliasManageActivity extends BaseActivity<AliasManagePresenter> {

  @BindView(R.id.rvAlias)
  RecyclerView mRvAlias;
  @BindView(R.id.ivAliasEmpty)
  ImageView    mIvAliasEmpty;

  /**
   * Null when the activity was started without ids.
   */
  List<Long> mMainAliasIds;
  AliasManageListAdapter mListAdapter;

  public static void start(Context context) {
    Intent intent = new Intent(context, AliasManageActivity.class);
    context.startActivity(intent);
  }

  public static   void start(Context context, List<Long> mainAliasId) {
    Intent intent = new Intent(context, AliasManageActivity.class);
    if (mainAliasId != null) {
      // Intent extras carry long[] rather than List<Long>, so the boxed list is copied element by
      // element; a null list leaves the extra unset.
      long[] ids = new long[mainAliasId.size()];
      for (int i = 0; i < ids.length; i++) {
        ids[i] = mainAliasId.get(i);
      }
      intent.putExtra("main_alias_ids", ids);
    }
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.alias_manage_activity;
  }

  @Override
  public void onPrepared() {
    // This returns null when no ids were passed, and mMainAliasIds then stays null.
    long[] mainAliasIds = getIntent().getLongArrayExtra("main_alias_ids");
    if (mainAliasIds != null) {
      mMainAliasIds = new ArrayList<>(mainAliasIds.length);
      for (long id : mainAliasIds) {
        mMainAliasIds.add(id);
      }
    }

    // The adapter must exist before loadAliasList runs, because setAliasList writes straight into
    // it.
    mListAdapter = new AliasManageListAdapter(this);
    mListAdapter.setOnAliasAddClickListener(this::onAliasAddClick);
    mListAdapter.setOnAliasItemClickListener(this::onAliasItemClick);
    mRvAlias.setLayoutManager(new LinearLayoutManager(this));
    mRvAlias.setAdapter(mListAdapter);
    mPresenter.loadAliasList();
  }

  @Override
  protected void onResumeFromPause() {
    super.onResumeFromPause();
    mPresenter.loadAliasList();
  }

  public void onAliasAddClick(AliasItemBean alias) {
    mPresenter.addAlias(alias.id);
  }

  public void onAliasItemClick(AliasItemBean alias) {
    mPresenter.gotoAliasDetail(alias);
  }

  // 列表为空时点击拨打客服电话
  @OnClick(R.id.ivAliasEmpty)
  void onAliasEmptyClick() {
    if (!TextUtils.isEmpty("4001234567")) {
      // Opens the dialer with the number filled in rather than placing the call; the NEW_TASK flag
      // is set on the intent.
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }

  public void setAliasList(List<AliasItemBean> aliasList) {
    mListAdapter.setAliasList(aliasList);
    // A null or empty list leaves the empty image as it was; only onAliasListEmpty shows it.
    if (aliasList != null && !aliasList.isEmpty()) {
      mIvAliasEmpty.setVisibility(View.GONE);
    }
  }

  public void onAliasListEmpty() {
    mIvAliasEmpty.setVisibility(View.VISIBLE);
  }

  public void onAliasLoadFail(SomoException exception) {
    // The exception is not inspected, so every failure shows the same toast.
    ToastKit.showInfo("加载失败");
  }
}
