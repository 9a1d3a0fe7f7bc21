/*
 * Splits a shared list of meeting users into pages for a SomoViewPager2. Each page is a
 * MeetingPageLayout inflated from meeting_item_page, showing one slice of the list of size rows ×
 * columns. When the big-screen flag in MeetingViewConfig is off and the first user is sharing,
 * casting or speaking, that user gets page 0 alone and the others are paged from page 1.
 * getItemCount and getUserList apply the same split and must stay in step. Binding hands each page
 * the shared DisplayViewPool, and recycling a page calls recycleAllChild on it. Only the page at
 * the pager's current item is told VISIBLE.
 */
package tech.veldetor.meeting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.support.recycle.SomoRecyclerView;
import tech.veldetor.meeting.support.viewpager.SomoViewPager2;

public class MeetingPagerAdapter extends SomoRecyclerView.Adapter<MeetingPagerAdapter.MeetingPageHolder> {
    private DisplayViewPool mDisplayViewRecycler;
    private LayoutInflater mLayoutInflater;
    private SomoViewPager2 mPager;
    private MeetingViewConfig mViewConfig;
    private int mColumns;
    private int mRows;
    private boolean mShowBigCell;
    private int mCellBorder;
    /**
     * The caller's list is stored as is. Later changes made by its owner show up in the next count
     * or bind.
     */
    private final List<MeetingUserInfo> mUserList;

    public MeetingPagerAdapter(Context context, MeetingViewConfig viewConfig, DisplayViewPool displayViewRecycler, final List<MeetingUserInfo> userList) {
        mLayoutInflater = LayoutInflater.from(context);
        mViewConfig = viewConfig;
        mDisplayViewRecycler = displayViewRecycler;
        mUserList = userList;
        // The ids are the positions themselves (see getItemId), so an id names a page slot, not a
        // set of users.
        setHasStableIds(true);
    }

    public void setPager(SomoViewPager2 pager) {
        mPager = pager;
    }

    public void setColumns(int columns) {
        mColumns = columns;
    }

    public int getColumns() {
        return mColumns;
    }

    public void setRows(int rows) {
        mRows = rows;
    }

    public int getRows() {
        return mRows;
    }

    public void setShowBigCell(boolean showBigCell) {
        mShowBigCell = showBigCell;
    }

    public void setCellBorder(int cellBorder) {
        mCellBorder = cellBorder;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MeetingPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.meeting_item_page, parent, false);
        return new MeetingPageHolder(itemView);
    }

    @Override
    public void onViewRecycled(@NonNull MeetingPageHolder holder) {
        super.onViewRecycled(holder);
        MeetingPageLayout pageLayout = (MeetingPageLayout) holder.itemView;
        // 页面被回收时, 回收其中所有的 DisplayView
        pageLayout.recycleAllChild();
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingPageHolder holder, int position) {
        MeetingPageLayout pageLayout = (MeetingPageLayout) holder.itemView;
        pageLayout.setDisplayViewPool(mDisplayViewRecycler);
        // onPageSelected reads this tag back to match pager children to positions, so every bound
        // page must carry it.
        pageLayout.setTag(position); // 可以认为, tag = Index (这样也更容易理解一些)

        // Only page 0 can show the big cell, and only after setShowBigCell(true).
        pageLayout.setBigCell(mShowBigCell && position == 0);
        pageLayout.setRows(mRows);
        pageLayout.setColumns(mColumns);
        pageLayout.setCellBorder(mCellBorder);
        pageLayout.setPageIndex(position);
        // 视频布局的数据来源, updateWithUserList 需要传入当前这一页所需要的所有内容
        pageLayout.updateWithUserList(getUserList(position));
        // mPager must be set through setPager before the first bind. Pages other than the current
        // item start hidden.
        int displayHint = position != mPager.getCurrentItem() ? View.GONE : View.VISIBLE;
        pageLayout.dispatchDisplayHint(displayHint);
    }

    // 页面的状态必须和 ViewPager2 保持一致
    public void onPageSelected(int position) {
        // The pager's first child is treated as the ViewGroup holding the bound pages. The int
        // cast assumes each of them was tagged in onBindViewHolder.
        ViewGroup pagerViewGroup = (ViewGroup) mPager.getChildAt(0);
        int childCount = pagerViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = pagerViewGroup.getChildAt(i);
            int tag = (int) child.getTag();
            if (tag == position) {
                child.dispatchDisplayHint(View.VISIBLE);
            } else {
                child.dispatchDisplayHint(View.GONE);
            }
        }
    }

    public List<MeetingUserInfo> getUserList(int position) {
        // An empty list gives a fresh empty page, which matches getItemCount returning 0.
        if (mUserList.isEmpty()) {
            return new ArrayList<>();
        }
        // 大屏开关未开, 且首位用户在共享/投屏或是主讲人
        MeetingUserInfo firstUser = mUserList.get(0);
        // This test must stay identical to the one in getItemCount, or pages and counts will
        // disagree.
        if (!mViewConfig.bigScreenEnable && (firstUser.isShareOrCast() || firstUser.isSpeaker())) {
            if (position == 0) {
                // 第一页只显示首位用户
                return ListKit.subListOf(mUserList, 0, 1);
            } else {
                // 其余用户从第二页开始分页显示
                return ListKit.subListOfPage(mUserList, 1, position - 1,
                        mColumns * mRows);
            }
        }
        // 其他的正常显示
        return ListKit.subListOfPage(mUserList, position, mColumns * mRows);
    }

    @Override
    public int getItemCount() {
        if (mUserList.isEmpty()) {
            return 0;
        }
        int cellCount = mColumns * mRows;
        MeetingUserInfo firstUser = mUserList.get(0);
        if (!mViewConfig.bigScreenEnable && (firstUser.isShareOrCast() || firstUser.isSpeaker())) {
            // 首位用户独占一页, 其余用户按每页格子数分页
            return 1 + (mUserList.size() - 1 + cellCount - 1) / cellCount;
        }
        // 页数 = userCount / 每页的格子数 (向上取整)
        return (mUserList.size() + cellCount - 1) / cellCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class MeetingPageHolder extends SomoRecyclerView.ViewHolder {

        public MeetingPageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
