/*
 * Shows the meeting tab: a header with a scan action, a network status banner, and a
 * pull-to-refresh list of menu entries and alias items with sticky headers. The presenter does all
 * loading and navigation, then calls back setMenuList, setAliasList and onAliasListLoadFail to
 * update the list and end the refresh. The alias list is reloaded on pull-to-refresh, on every
 * resume and whenever the page is selected. Menu clicks and the scan action only show a toast
 * while there is no connection.
 */
package tech.veldetor.meeting.ac.main.meeting;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import tech.veldetor.meeting.ac.main.contact.adapter.StickyHeaderDecoration;
import tech.veldetor.meeting.ac.main.meeting.adapter.MeetingListAdapter;
import tech.veldetor.meeting.ac.main.meeting.model.MeetingMenu;
import tech.veldetor.meeting.ac.zxing.ZXingScanControlActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseFragment;
import tech.veldetor.meeting.exception.SomoException;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;
import tech.veldetor.meeting.permission.PermissionCheck;

public class MainMeetingFragment extends BaseFragment<MainMeetingPresenter> implements IMainMeetingView {
    private static final String TAG = "MainMeetingFragment";
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvAction)
    TextView mTvRight;
    @BindView(R.id.llNetStatus)
    LinearLayout mLlNetStatus;
    @BindView(R.id.rvMeeting)
    RecyclerView mRvMeeting;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in onPrepared; setMenuList and setAliasList dereference it, so presenter callbacks
     * must not arrive before then.
     */
    MeetingListAdapter mMeetingListAdapter;

    @Override
    public void onPrepared() {
        mPresenter.register(getActivity());
        mTvRight.setBackgroundResource(R.drawable.home_activity_scaner);
        mMeetingListAdapter = new MeetingListAdapter(getActivity());
        // Menu clicks come back here for the network check, and alias clicks go straight on to the
        // presenter.
        mMeetingListAdapter.setOnMenuClickListener(this::onMenuClick);
        mMeetingListAdapter.setOnAliasClickListener(this::onAliasClick);
        mRvMeeting.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The sticky header decoration reads its headers from the same adapter instance that backs
        // the list.
        mRvMeeting.addItemDecoration(new StickyHeaderDecoration(mMeetingListAdapter));
        mRvMeeting.setAdapter(mMeetingListAdapter);
        // The menu is first built from the admin flag alone; loadAliasList rebuilds it once the
        // response shows whether the user owns main aliases.
        mPresenter.loadMenuList();
        mPresenter.loadAliasList();
        // Pull-to-refresh reloads only the alias list; the spinner stops in setAliasList or
        // onAliasListLoadFail.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadAliasList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the list in step with changes made while the fragment was
        // not visible.
        mPresenter.loadAliasList();
    }

    @Override
    public void onNetworkChange(int netWorkType, int oldNetWorkType, boolean isConnected) {
        LogKit.i(TAG + "-->onNetworkChange  netWorkType=" + netWorkType);
        // Type 0 shows the status banner, and types 1 and 2 hide it; any other value leaves its
        // visibility as it was.
        switch (netWorkType) {
            case 0:
                mLlNetStatus.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                mLlNetStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    public void onIntoMeetingActivity(int meetingType, long meetingId) {
    }

    @OnClick({R.id.tvAction})
    public void onViewClicked(View view) {
        // Without a connection the tap only produces a toast and the scanner is not opened.
        if (!NetUtils.isNetworkConnected(getActivity())) {
            onToast(getString(R.string.toast_network_not_connect));
            return;
        }
        switch (view.getId()) {
            case R.id.tvAction:
                startQRCodeScan();
                break;
        }
    }

    private void startQRCodeScan() {
        // Only CAMERA is requested, so a non-empty granted list means the camera was allowed; on
        // denial nothing happens.
        new PermissionCheck(getActivity())
                .setResultCallback((granted, denied) -> {
                    if (granted.size() > 0) {
                        startActivity(new Intent(getActivity(), ZXingScanControlActivity.class));
                    }
                })
                .check(Manifest.permission.CAMERA);
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // Guards against a selection arriving while mPresenter is still null.
        if (mPresenter != null) {
            mPresenter.loadAliasList();
        }
    }

    public void onMenuClick(MeetingMenu menu) {
        if (!NetUtils.isNetworkConnected(getActivity())) {
            onToast(getString(R.string.toast_network_not_connect));
            return;
        }
        // Ids match those set in MainMeetingPresenter.setupMenuList: 0 create, 1 join, 2 manage;
        // any other id is ignored.
        switch (menu.menuId) {
            case 0:
                mPresenter.createMeeting();
                break;
            case 1:
                mPresenter.joinMeeting();
                break;
            case 2:
                mPresenter.manageMeeting();
                break;
        }
    }

    public void onAliasClick(AliasItemBean item) {
        mPresenter.gotoAliasDetail(item);
    }

    public void setMenuList(List<MeetingMenu> list) {
        mMeetingListAdapter.setMenuList(list);
    }

    public void setAliasList(List<AliasItemBean> aliasList) {
        mMeetingListAdapter.setAliasList(aliasList);
        mRefreshLayout.finishRefresh();
    }

    public void onAliasListLoadFail(SomoException e) {
        // Marks the refresh as failed; the adapter keeps whatever list it already held.
        mRefreshLayout.finishRefresh(false);
    }
}
