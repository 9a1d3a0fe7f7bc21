/*
 * Hosts the three main pages (meeting, contacts, settings) in a ViewPager kept in step with a
 * TabLayout, and serves as the view for MainPresenter. onPrepared registers message handlers,
 * schedules a first-launch permission check, builds the pages and tabs, and binds the signed-in
 * uid for push. Page changes reach the fragments as unselected/selected events and reach the
 * presenter as a broadcast index. Resume and network changes trigger re-authentication while the
 * screen is visible. Presenter callbacks finish the screen, show a dialog or send the user back to
 * login.
 */
package tech.veldetor.meeting.ac.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.login.auth.AuthLoginActivity;
import tech.veldetor.meeting.ac.main.contact.ContactBookFragment;
import tech.veldetor.meeting.ac.main.meeting.MainMeetingFragment;
import tech.veldetor.meeting.ac.main.setting.SettingFragment;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.base.BaseFragment;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.permission.PermissionCheck;
import tech.veldetor.meeting.permission.PermissionType;
import tech.veldetor.meeting.uicomponent.CustomDialog;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    @BindView(R.id.tableLayout)
    TabLayout mTabLayout;

    /**
     * Parallel arrays: entry i of titles and icons forms tab i, matching mFragmentList index i.
     */
    private String[] mTabTitles;
    private int[] mTabImgs;
    /**
     * Page order in the pager; an index here equals the tab index and is used to look up fragments
     * for selection events.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    /**
     * mActivityResumed gates network-driven auth; mFirstClickTime holds the time of the last back
     * press that showed the exit toast.
     */
    private boolean mActivityResumed;
    private long mFirstClickTime = 0;

    /**
     * Starts the main screen in a new task, clearing activities above an existing instance; with
     * flag true, CLEAR_TASK also drops the whole existing task first, so back cannot return to
     * earlier screens.
     */
    public static void start(Context context, boolean flag) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        if (flag) {
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void onPrepared() {
        // Subscribes, with this activity as context, to the messages the presenter turns into
        // logout, dialog and login calls.
        mPresenter.register(this);
        // The stored flag is cleared before posting, so the all-types permission check runs only
        // while the flag is still true, 1000 ms after onPrepared.
        if (StorageKit.getBoolean("check_permission_on_app_start", true)) {
            StorageKit.putBoolean("check_permission_on_app_start", false);
            ThreadKit.postUIDelay(new Runnable() {
                @Override
                public void run() {
                    PermissionCheck permission = new PermissionCheck(MainActivity.this);
                    permission.check(PermissionType.ALL);
                }
            }, 1000);
        }
        // Fragment order here fixes page order and must match the title and icon order below.
        mFragmentList.add(new MainMeetingFragment());
        mFragmentList.add(new ContactBookFragment());
        mFragmentList.add(new SettingFragment());

        mTabTitles = new String[] { getString(R.string.tab_title_meeting), getString(R.string.tab_title_link_book), getString(R.string.tab_title_setting) };
        mTabImgs = new int[] { R.drawable.tab_meeting_bottom_select, R.drawable.tab_address_book_bottom_select,
                R.drawable.tab_setting_bottom_select };
        setTabs(mTabTitles, mTabImgs);
        mVpContent.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        // A limit of 3 with three pages keeps every page alive, so fragments are not recreated
        // when switching tabs.
        mVpContent.setOffscreenPageLimit(3);
        mVpContent.setPageMargin(DensityKit.dip2px(this, 64));
        // Two-way link: swipes move the selected tab, and tab taps move the pager.
        mVpContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVpContent));

        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Page that last settled at idle; -1 means none yet. It changes only in
            // onPageScrollStateChanged, so onPageSelected still sees the previous page here, and a
            // null lookup is skipped.
            private int currentPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ignore
            }

            @Override
            public void onPageSelected(int position) {
                // Fires onPageUnselected on the page being left as soon as a new one is chosen;
                // e.g. swiping from 0 to 1 calls it on fragment 0, then the presenter broadcasts
                // position 1.
                if (currentPosition != position) {  // 非首次选择page
                    BaseFragment fragment = ListKit.safelyGet(mFragmentList, currentPosition);
                    if (fragment != null) {  // fragment非空
                        fragment.onPageUnselected();
                    }
                }
                mPresenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 页面切换时调用
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The fragment's onPageSelected waits until scrolling stops, and is skipped if
                    // the pager settles back on the page it started from.
                    if (currentPosition != mVpContent.getCurrentItem()) {  // 确认处于新的page
                        currentPosition = mVpContent.getCurrentItem();
                        BaseFragment fragment = ListKit.safelyGet(mFragmentList, currentPosition);
                        if (fragment != null) {  // fragment非空
                            fragment.onPageSelected();
                        }
                    }
                }
            }
        });

        // Binds the push account to the current account uid converted to text.
        String pushID = String.valueOf(VideoMediator.getAccountManager().getUid());
        LogKit.i("xingge bindAccount, uid=" + pushID);
        XGPushManager.bindAccount(getApplicationContext(), pushID);
    }

    @Override
    public void onNetworkChange(int curStatus, int lastStatus, boolean isReconnect) {
        // Re-authenticates on a network change only while the screen is resumed and the status
        // value is at least 1.
        if(mActivityResumed && curStatus >= 1) {  // active auth if needed
            mPresenter.auth();
        }
    }

    @Override
    public void showCloseMeetingDialog() {
        final CustomDialog closeMeetingDialog = new CustomDialog(this, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, R.layout.dialog_close_meeting, android.R.style.Theme_Dialog);
        // Transparent window background so only the dialog layout shows; outside taps don't close
        // it, and the confirm button dismisses it.
        closeMeetingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        closeMeetingDialog.setCanceledOnTouchOutside(false);
        closeMeetingDialog.show();
        closeMeetingDialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMeetingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before auth so later network changes are honoured; each resume also re-checks auth
        // and app updates.
        mActivityResumed = true;
        if(NetUtils.isNetworkConnected(this)) {  // active auth if needed
            mPresenter.auth();
        }
        mPresenter.checkAppUpdate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops onNetworkChange from triggering auth while the screen is in the background.
        mActivityResumed = false;
    }

    /**
     * Builds one custom tab view per title, using imgs[i] for its icon, so imgs must be at least
     * as long as titles; only tab 0 is added selected.
     */
    private void setTabs(String[] titles, int[] imgs) {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = getLayoutInflater().inflate(R.layout.tab_item_main_layout, null, false);
            tab.setCustomView(view);
            TextView tvItem = (TextView) view.findViewById(R.id.tvItem);
            tvItem.setText(titles[i]);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivItem);
            imageView.setImageResource(imgs[i]);
            if (i == 0) {
                mTabLayout.addTab(tab, true);
            } else {
                mTabLayout.addTab(tab, false);
            }
        }
    }


    @Override
    public void logout() {
        // Skips finish when the activity is already destroyed.
        if (!isDestroyed()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Double-press to exit: a second press within 2000 ms of the toast finishes. E.g. a press
        // at t=10000 shows the toast and stores 10000; a press at 11500 finishes; a press at 12500
        // instead shows the toast again and restarts the window.
        long secondClickTime = System.currentTimeMillis();
        if (secondClickTime - mFirstClickTime < 2000) {
            finish();
        } else {
            ToastKit.showInfo(R.string.on_back_pressed);
            mFirstClickTime = System.currentTimeMillis();
        }
    }

    @Override
    public void gotoLogin() {   // 返回登录页
        // Asks the application to finish its activities, then starts login with the application
        // context rather than this activity.
        ToastKit.showInfo(R.string.main_activity_login_error);
        SMApplication application = (SMApplication) this.getApplication();
        application.finishAllActivities();
        AuthLoginActivity.start(application);
    }
}
