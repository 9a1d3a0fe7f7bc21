/*
 * PagerAdapter that cuts a shared list of DisplayViews into pages of columns times rows cells.
 * Each page is a MeetingPageLayout inflated on demand. The grid size, big-cell flag and border are
 * set through setters before paging and are copied into each new page.
 */
package tech.veldetor.meeting.module.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.module.view.core.DisplayView;
import tech.veldetor.meeting.module.view.core.MeetingPageLayout;

public class MeetingPagerAdapter extends PagerAdapter {

    /**
     * The list is kept as passed, so changes the caller makes to it show up in the next getCount
     * and instantiateItem.
     */
    private final List<DisplayView> mDisplayViews;
    private LayoutInflater mLayoutInflater;

    private int mColumns;

    private int mRows;

    private boolean mShowBigCell;

    private int mCellBorder;

    public MeetingPagerAdapter(Context context, List<DisplayView> displayViews) {
        mLayoutInflater = LayoutInflater.from(context);
        mDisplayViews = displayViews;
    }

    public void setColumns(int columns) {
        mColumns = columns;
    }

    public void setRows(int rows) {
        mRows = rows;
    }

    public void setShowBigCell(boolean showBigCell) {
        mShowBigCell = showBigCell;
    }

    public void setCellBorder(int cellBorder) {
        mCellBorder = cellBorder;
    }

    @Override
    public int getCount() {
        // Ceiling division: 7 views on a 2x2 grid give (7 + 3) / 4 = 2 pages. Columns and rows
        // must both be positive before the count is read, because a page size of 0 would divide by
        // zero.
        int pageSize = mColumns * mRows;
        return (ListKit.sizeof(mDisplayViews) + pageSize - 1) / pageSize;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page that has lost all its tiles reports POSITION_NONE, so ViewPager drops it and may
        // rebuild it. Any other page keeps the default result.
        if (((MeetingPageLayout) object).getChildCount() == 0) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        List<DisplayView> subListOfPage = getDisplayViewsOfPage(position);
        MeetingPageLayout layoutItem =
                (MeetingPageLayout) mLayoutInflater.inflate(R.layout.meeting_item_page, container, false);
        // Only the first page can get the enlarged cell, and only when big-cell mode is on.
        layoutItem.setBigCell(mShowBigCell && position == 0);
        layoutItem.setRows(mRows);
        layoutItem.setColumns(mColumns);
        layoutItem.setCellBorder(mCellBorder);
        layoutItem.setPageIndex(position);
        layoutItem.setTag(position);
        layoutItem.addViewsInLayout(subListOfPage);
        container.addView(layoutItem);
        return layoutItem;
    }

    @NonNull
    public List<DisplayView> getDisplayViewsOfPage(int page) {
        return ListKit.subListOfPage(mDisplayViews, page, mColumns * mRows);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

}
