/*
 * Opens the meeting's dialogs and popups and reports results to an ILayoutListener. It covers the
 * numeric input dialog, the participant popup, fixed-title dialogs, the loading spinner and the
 * update prompt. The loading layout, the participant popup with its adapter, and the update layout
 * are each kept in a field and reused across calls. Participant data comes from VideoMediator's
 * handle manager. It is filtered by getRemoveIsShareMeetinguserInfoBean, sorted with
 * NameComparatorKit and passed to PopwindowAdapter, and notifyDataSetChangedPopwindow repeats that
 * pipeline only while the popup is visible.
 */
package tech.veldetor.meeting.module.layout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.adapter.PopwindowAdapter;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.update.UpdateLayout;
import tech.veldetor.meeting.app.view.CustomPopWindow;
import tech.veldetor.meeting.app.view.LoadingLayout;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.NameComparatorKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.layout.common.BothLayout;
import tech.veldetor.meeting.module.layout.input.InputContract;
import tech.veldetor.meeting.module.layout.input.InputLayout;

public class LayoutManager implements ILayoutManager {

    /**
     * Receives layout events as an int code plus a string; the only code sent here is 1, from a
     * finished input.
     */
    private ILayoutListener mILayoutListener;

    private LoadingLayout mLoadingLayout;

    private CustomPopWindow mCustomPopWindow;
    private PopwindowAdapter mPopwindowAdapter;

    private UpdateLayout mUpdateLayout;

    public LayoutManager(ILayoutListener iLayoutListener) {
        mILayoutListener = iLayoutListener;
    }

    @Override
    public void showInputLayout(Context context) {
        // A new InputLayout is built on every call and no reference is kept, so it cannot be
        // dismissed from here later.
        InputLayout mInputLayout = new InputLayout(context);
        mInputLayout.setCancelable(true).show();
        mInputLayout.setInputListener(new InputContract.InputListener() {
            @Override
            public void finishInput(String result) {
                // 1: 输入完成
                mILayoutListener.onLayoutEvent(1, result);
            }

            // Cancelling, whether by the dialog's own button or by back/outside, sends no event to
            // the listener.
            @Override
            public void cancelInput(boolean manual) {

            }
        });
    }


    /**
     * 通过PopWindow 显示 与会人员
     *
     * @param anchorView
     */
    @Override
    public void showPopWindowMemberLayout(Context mContext, View anchorView) {
        // The filtered Set is copied into a list because a HashSet has no order that
        // Collections.sort could apply.
        Set<MeetingUserInfo> gainMeetinguserInfoBeanList
                = getRemoveIsShareMeetinguserInfoBean(VideoMediator.getIHandleManager().getMeetingInfo().getMeetingUserList());
        ArrayList<MeetingUserInfo> listMeetinguserInfoBean = new ArrayList<>(gainMeetinguserInfoBeanList);

        Collections.sort(listMeetinguserInfoBean, new NameComparatorKit());
        // The popup and adapter are built only on the first call; later calls reuse them and only
        // swap the data. The popup therefore keeps the Context given the first time.
        if (mCustomPopWindow == null && mPopwindowAdapter == null) {
            mCustomPopWindow = new CustomPopWindow.Builder(mContext)
                    .setContentView(R.layout.meeting_popwindow_display_member_layout)
                    .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(mContext.getResources().getDisplayMetrics().heightPixels - DensityKit.dip2px(mContext, 90))
                    .build();

            RecyclerView recyclerView = (RecyclerView) mCustomPopWindow.getItemView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            mPopwindowAdapter = new PopwindowAdapter(mContext, listMeetinguserInfoBean);
            recyclerView.setAdapter(mPopwindowAdapter);

        } else {
            mPopwindowAdapter.updateData(listMeetinguserInfoBean);
        }
        // Shown below the anchor, 5 dp lower, centred horizontally.
        mCustomPopWindow.showAsDropDown(anchorView, 0, DensityKit.dip2px(mContext, 5), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 更新popwindow
     */
    @Override
    public void notifyDataSetChangedPopwindow() {
        // Refreshes only while the popup is showing; when it is hidden, the next
        // showPopWindowMemberLayout rebuilds the list anyway.
        if (mPopwindowAdapter != null && mCustomPopWindow != null && mCustomPopWindow.isShowing()) {
            Set<MeetingUserInfo> gainMeetinguserInfoBeanList
                    = getRemoveIsShareMeetinguserInfoBean(VideoMediator.getIHandleManager().getMeetingInfo().getMeetingUserList());
            ArrayList<MeetingUserInfo> listMeetinguserInfoBean = new ArrayList<>(gainMeetinguserInfoBeanList);

            Collections.sort(listMeetinguserInfoBean, new NameComparatorKit());

            mPopwindowAdapter.updateData(listMeetinguserInfoBean);

        }
    }

    /**
     * 不可退出页面  要不可进行点击
     *
     * @param context
     * @param String
     */
    @Override
    public void showBothLayout(Context context, String String) {
        // Both button callbacks are empty, so pressing a button triggers nothing here beyond
        // BothLayout's own handling.
        new BothLayout(context)
                .setTitleMsg(String)
                .setCancelable(false)
                .show()
                .setOnBothListener(new BothLayout.OnBothListener() {

                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {

                    }
                });
    }

    //仅仅有一个按钮
    @Override
    public void showOnlyOneLayout(Context context, String String) {
        // Same as showBothLayout but with setOnlyRightBotton applied, and again with empty
        // callbacks.
        new BothLayout(context)
                .setTitleMsg(String)
                .setCancelable(false)
                .setOnlyRightBotton()
                .show()
                .setOnBothListener(new BothLayout.OnBothListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {

                    }
                });

    }

    @Override
    public void showCommonLayout(Context context) {

    }

    @Override
    public void showLoadingLayout(Context context) {
        // Each call dismisses the previous one before replacing the held reference, so
        // dismissLoadingLayout dismisses the most recent one.
        if (mLoadingLayout != null) {
            mLoadingLayout.dismiss();
        }
        mLoadingLayout = new LoadingLayout(context)
                .setCancelable(false)
                .show();
    }

    @Override
    public void dismissLoadingLayout() {
        // The reference is not cleared after dismiss, so repeated calls dismiss the same instance
        // again.
        if (mLoadingLayout != null) {
            mLoadingLayout.dismiss();
        }
    }

    @Override
    public void showUpdateLayout(Context mContext) {
        // Created once with the first Context. Its listener and the Context captured for the
        // download intent stay bound to that first caller.
        if (mUpdateLayout == null) {
            mUpdateLayout = new UpdateLayout(mContext);
            mUpdateLayout.setUpdateListener(new UpdateLayout.UpdateListener() {
                @Override
                public void onLeftListener(int buttonId) {
                    // 1: 退出应用
                    if (buttonId == 1) {
                        // Button id 1 ends the whole process; any other id stores update_ignore as
                        // true.
                        System.exit(0);
                    } else {
                        //下次不再提醒
                        StorageKit.putBoolean("update_ignore", true);
                    }
                }

                @Override
                public void onRightListener() {
                    Intent mIntent = new Intent();
                    mIntent.setAction(Intent.ACTION_VIEW);
                    // Opens the download page through ACTION_VIEW, handled by whatever app the
                    // system resolves.
                    mIntent.setData(Uri.parse("https://www.download-host.example/download"));
                    if (null != mContext) {
                        mContext.startActivity(mIntent);
                    }
                }
            });
        }

        // update_force is read on every show, so the same dialog can switch between cancelable and
        // not cancelable between calls.
        if (StorageKit.getBoolean("update_force")) {//强制更新   不可关闭
            mUpdateLayout.setCancelable(false);
        } else {//支持更新
            mUpdateLayout.setCancelable(true);
        }
        mUpdateLayout.show();
    }



    /**
     * Returns a new HashSet holding only entries whose isShareOrCast is false; the input set is
     * not modified. An empty input gives an empty set. The loop runs size() times and advances the
     * iterator once per step.
     */
    public Set<MeetingUserInfo> getRemoveIsShareMeetinguserInfoBean(Set<MeetingUserInfo> meetingUserInfoBeanSet) {
        Set<MeetingUserInfo> newMeetingUserInfoBeanSet = new HashSet<MeetingUserInfo>();
        Iterator<MeetingUserInfo> meetingUserInfoBeanIterator = meetingUserInfoBeanSet.iterator();
        for (int i = 0; i < meetingUserInfoBeanSet.size(); i++) {
            MeetingUserInfo meetingUserInfoBean = meetingUserInfoBeanIterator.next();
            if (!meetingUserInfoBean.isShareOrCast()) {
                newMeetingUserInfoBeanSet.add(meetingUserInfoBean);
            }
        }
        return newMeetingUserInfoBeanSet;
    }

}
