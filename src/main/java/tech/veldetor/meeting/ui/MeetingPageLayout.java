/*
 * Lays out one page of meeting participant views. On each measure pass it picks the first strategy
 * in an ordered list whose check accepts the current orientation, page shape, child count and
 * enlarged flag. updateWithUserList keeps the children in step with a user list: it reuses views
 * tagged with a matching user, sends the rest back to the shared view pool, creates missing ones
 * from the pool and stores each user's list position as that child's sort index. The chosen
 * strategy measures every child at exact sizes and writes its top-left corner into this layout's
 * LayoutParams, which onLayout then applies. The pool must be set before updateWithUserList or
 * recycleAllChild runs.
 */
package tech.veldetor.meeting.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.model.MeetingUserInfo;

/**
 * 会议区域布局
 */
public class MeetingPageLayout extends ViewGroup
{
	/**
	 * 横幅
	 */
	private static final float CELL_RATIO_LANDSCAPE = 16F / 9F;

	/**
	 * 竖幅
	 */
	private static final float CELL_RATIO_PORTRAIT = 9F / 16F;

	/**
	 * 视图池
	 */
	private DisplayViewPool mDisplayViewPool;

	/**
	 * 页面索引
	 */
	private int mPageIndex;

	/**
	 * 是否放大
	 */
	private boolean mBigCell;

	/**
	 * 最小单元边框
	 */
	private int mCellBorder;

	/**
	 * 像素密度
	 */
	private float mDensity;

	/**
	 * 列数
	 */
	private int mColumns;

	/**
	 * 行数
	 */
	private int mRows;

	/**
	 * 当前布局方式
	 */
	private Measurer mCurrentMeasurer;

	/**
	 * 所有布局方式
	 */
	private List<Measurer> mMeasurers = new ArrayList<>();

	/**
	 * 绘制起始位置
	 */
	private int mDrawTop;

	/**
	 * 绘制底部位置
	 */
	private int mDrawBottom;

	/**
	 * Every constructor ends in init, so each instance sets its border and registers its
	 * strategies once.
	 */
	public MeetingPageLayout(Context context)
	{
		super(context);
		init();
	}

	public MeetingPageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public MeetingPageLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public MeetingPageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * 初始化
	 */
	private void init()
	{
		// The default border is 2 dp in pixels, truncated; density 3 gives 6 px. setCellBorder can
		// replace it later.
		mDensity = getContext().getResources().getDisplayMetrics().density;
		mCellBorder = (int)(2 * mDensity);

		// 特别注意，布局方式排序很重要
		mMeasurers.add(new OneMeasurer());
		// findMeasurer returns the first strategy that accepts, so order decides. OneMeasurer
		// leads because its check ignores orientation. The landscape grid accepts any landscape
		// page wider than tall, whatever the enlarged flag or child count, so the two-person
		// landscape strategy must come before it or it would never be chosen.
		mMeasurers.add(new LandscapeBigTwoMeasurer0409());
		mMeasurers.add(new LandscapeHorizontalGridMeasurer());
		mMeasurers.add(new LandscapeVerticalListMeasurer());
		// The portrait two-person strategy takes exactly two enlarged children, a case the 2x2
		// portrait grid rejects anyway. The horizontal list comes last and takes a portrait page
		// wider than tall when not enlarged.
		mMeasurers.add(new PortraitBigTwoMeasurer0409());
		mMeasurers.add(new PortraitVerticalGridMeasurer2());
		mMeasurers.add(new PortraitHorizontalListMeasurer());
	}

	@Override
	protected void onAttachedToWindow()
	{
		LogKit.i("view=%s, page=%d", toString(), mPageIndex);

		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		LogKit.i("view=%s, page=%d", toString(), mPageIndex);

		super.onDetachedFromWindow();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		LogKit.i("orientation=%d, isLandscape=%b", newConfig.orientation, isLandscape());
	}

	/**
	 * recycleAllChild and updateWithUserList call into the pool without a null check, so set it
	 * before either runs.
	 */
	public void setDisplayViewPool(DisplayViewPool pool)
	{
		mDisplayViewPool = pool;
	}

	public void setPageIndex(int pageIndex)
	{
		mPageIndex = pageIndex;
	}

	/**
	 * The new value changes which strategies accept, but only on the next measure pass; this
	 * setter does not request one.
	 */
	public void setBigCell(boolean bigCell)
	{
		mBigCell = bigCell;
	}

	public void setColumns(int columns)
	{
		mColumns = columns;
	}

	public void setRows(int rows)
	{
		mRows = rows;
	}

	/**
	 * Replaces the 2 dp default from init; every strategy uses it for spacing on the next measure.
	 */
	public void setCellBorder(int cellBorder)
	{
		mCellBorder = cellBorder;
	}

	public int getDrawTop()
	{
		return mDrawTop;
	}

	public int getDrawBottom()
	{
		return mDrawBottom;
	}

	/**
	 * 移除指定视图
	 *
	 * @param view
	 */
	public void removeDisplayView(DisplayView view)
	{
		// 通知内部视图无法看见
		view.dispatchDisplayHint(GONE);

		// 从父类中移除视图
		removeViewInLayout(view);
	}

	/**
	 * 添加指定的显示视图
	 *
	 * @param view
	 */
	public void addDisplayView(DisplayView view)
	{
		// Appends at the end with default params and does not request layout; callers that need a
		// new pass must request it, as updateWithUserList does.
		addViewInLayout(view, -1, generateDefaultLayoutParams());
	}

	/**
	 * 回收所有子视图
	 */
	public void recycleAllChild()
	{
		DisplayView view;
		// Walks from the last index down so removing a child does not shift the ones still to
		// visit. Each child is cast to DisplayView, and unlike removeDisplayView no GONE hint is
		// dispatched.
		for (int i = getChildCount() - 1; i >= 0; i--)
		{
			view = (DisplayView)getChildAt(i);
			removeViewInLayout(view);
			mDisplayViewPool.recycle(view);
		}
	}

	/**
	 * 更新用户列表
	 *
	 * @param userInfoList
	 */
	public void updateWithUserList(List<MeetingUserInfo> userInfoList)
	{
		// A layout pass is requested only when a view is added, removed or moved; refreshing the
		// info of an existing view alone does not relayout.
		boolean requestLayout = false;
		List<DisplayView> updateUserList = new ArrayList<>();

		// 准备显示的视图保存起来，可以更新视图的信息
		MeetingUserInfo userInfo;
		DisplayView displayView;
		// Pass one: findViewWithTag matches a child to a user by comparing tags with equals.
		// Matched views get the latest info and are marked as kept.
		for (int i = 0; i < userInfoList.size(); i++)
		{
			userInfo = userInfoList.get(i);
			displayView = (DisplayView)findViewWithTag(userInfo);
			if (displayView != null)
			{
				displayView.setUserInfo(userInfo);
				updateUserList.add(displayView);
			}
		}

		// 移除不显示的视图
		for (int i = getChildCount() - 1; i >= 0; i--)
		{
			// Pass two runs backward so removal keeps lower indices valid; each child not kept in
			// pass one is hidden, removed and handed back to the pool.
			displayView = (DisplayView)getChildAt(i);
			if (!updateUserList.contains(displayView))
			{
				LogKit.i("remove user: uid=%d, view=%s", displayView.getUserInfo().getUserId(), displayView);

				// 回收并移除视图
				removeDisplayView(displayView);
				mDisplayViewPool.recycle(displayView);

				requestLayout = true;
			}
		}

		// 添加显示的视图
		for (int i = 0; i < userInfoList.size(); i++)
		{
			// Pass three: users without a view get one from the pool. Example: children B (sort 0)
			// and D with list [A, B, C]: pass one keeps B, pass two recycles D, and pass three
			// creates A at 0, sees B move from 0 to 1 and creates C at 2, so layout is requested.
			userInfo = userInfoList.get(i);
			displayView = (DisplayView)findViewWithTag(userInfo);
			if (displayView == null)
			{
				displayView = mDisplayViewPool.create(userInfo);

				LogKit.i("add user: uid=%d, view=%s", displayView.getUserInfo().getUserId(), displayView);

				addDisplayView(displayView);
				requestLayout = true;
			}
			else if (displayView.getSortIndex() != i)
			{
				requestLayout = true;
			}

			// 可排序视图，保存当前下标
			displayView.setSortIndex(i);
		}

		LogKit.i("requestLayout=%b", requestLayout);

		if (requestLayout)
		{
			// Needed because the add and remove calls above use the in-layout variants, which do
			// not request layout themselves.
			requestLayout();
		}
	}

	@Override
	public void addView(View child, int index)
	{
		// ViewGroup throws for an index past the child count; turning any index at or past the end
		// into -1 makes it an append instead.
		if (index >= getChildCount())
		{
			index = -1;
		}

		// Params of another type become this class's LayoutParams up front, so strategies can cast
		// them. Null params are left for ViewGroup to fill with generateDefaultLayoutParams.
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params != null && !(params instanceof LayoutParams))
		{
			params = generateLayoutParams(params);
			child.setLayoutParams(params);
		}

		super.addView(child, index);
	}

	@Override
	public void dispatchDisplayHint(int hint)
	{
		// ViewGroup forwards the hint to all children before it is logged with the child count.
		super.dispatchDisplayHint(hint);

		LogKit.i("hint=%d, count=%d", hint, getChildCount());
	}

	public <E extends View> void addViewsInLayout(List<E> views)
	{
		for (E view : views)
		{
			// Appends each view in list order without requesting layout.
			addViewInLayout(view, getChildCount(), generateDefaultLayoutParams());
		}
	}

	@Override
	public void onViewRemoved(View child)
	{
		// Z and translationZ are cleared so a removed view carries no raised elevation into
		// wherever it is added next.
		super.onViewRemoved(child);

		// 还原 Z 轴
		ViewCompat.setZ(child, 0);
		ViewCompat.setTranslationZ(child, 0);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams()
	{
		// WRAP_CONTENT is never used for sizing, because every strategy measures children with
		// EXACTLY specs.
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp)
	{
		return new LayoutParams(lp);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
	{
		// Returning false for other params makes ViewGroup convert them through
		// generateLayoutParams when a child is added.
		return p instanceof LayoutParams;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// super.onMeasure must run first: it sets this view's measured size, which the page size
		// below and every strategy's accept check read.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int pageWidth = getMeasuredWidth();
		int pageHeight = getMeasuredHeight();

		// 选择布局
		Measurer measurer = findMeasurer();
		// When no strategy accepts, children are not measured in this pass, onLayout reuses their
		// old sizes and positions, and mCurrentMeasurer keeps the older strategy.
		if (measurer != null)
		{
			// 进行测量布局
			View[] children = getChildren();
			measurer.measure(children, pageWidth, pageHeight);
			// processChildren runs before mCurrentMeasurer is updated, so inside it
			// mCurrentMeasurer still holds the previous pass's strategy.
			measurer.processChildren(children);

			mCurrentMeasurer = measurer;
		}
	}

	/**
	 * 获取所有子视图
	 *
	 * @return
	 */
	private View[] getChildren()
	{
		// The array follows child order; strategies place children by sort index, not by their
		// place in this array.
		int count = getChildCount();
		View[] children = new View[count];
		for (int i = 0; i < count; i++)
		{
			children[i] = getChildAt(i);
		}
		return children;
	}

	/**
	 * 寻找布局方式
	 *
	 * @return
	 */
	private Measurer findMeasurer()
	{
		for (Measurer measurer : mMeasurers)
		{
			if (measurer.accept())
			{
				return measurer;
			}
		}
		return null;
	}

	/**
	 * 获取放大时最大显示数
	 *
	 * @return
	 */
	private int getBigCellMaxCount()
	{
		return Math.min(mRows * mColumns, 6);
	}

	/**
	 * 子视图排序
	 *
	 * @param leftChild
	 * @param rightChild
	 * @return < 0 - 左边
	 */
	private int compareChildSortIndex(View leftChild, View rightChild)
	{
		// Negative when the left child sorts first. Equal indexes give 0, which the two-person
		// strategies treat as the second array entry sorting first.
		return getChildSortIndex(leftChild) - getChildSortIndex(rightChild);
	}

	/**
	 * 获取子视图的排序下标
	 *
	 * @param child
	 * @return
	 */
	private int getChildSortIndex(View child)
	{
		// Views exposing a sort index are placed by it; any other child falls back to its position
		// among the children.
		if (child instanceof SortableView)
		{
			return ((SortableView)child).getSortIndex();
		}

		return indexOfChild(child);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Positions come from the LayoutParams a strategy filled during measure and are relative
		// to this layout; the l, t, r and b bounds are not used.
		int count = getChildCount();
		View child;
		LayoutParams params;
		for (int i = 0; i < count; i++)
		{
			child = getChildAt(i);
			params = (LayoutParams)child.getLayoutParams();
			child.layout(params.start, params.top, params.start + child.getMeasuredWidth(), params.top + child.getMeasuredHeight());
		}
	}

	/**
	 * 是否横屏
	 *
	 * @return
	 */
	private boolean isLandscape()
	{
		// On TV the orientation comes from the resource configuration; elsewhere ScreenKit
		// decides.
		if (AppConfig.isTV())
		{
			return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		}
		else
		{
			return ScreenKit.isLandscape(getContext());
		}
	}

	@Override
	public String toString()
	{
		return "pageIndex=" + mPageIndex;
	}

	/**
	 * Base strategy: by default it accepts nothing, reports a 1x1 grid and measures nothing.
	 * Subclasses override accept and measure, and may override the grid size and processChildren.
	 */
	private abstract class Measurer
	{
		/**
		 * 是否接受指定的布局方式
		 *
		 * @return true 接受
		 */
		boolean accept()
		{
			return false;
		}

		/**
		 * 获取总列数
		 *
		 * @return
		 */
		int getColumns()
		{
			return 1;
		}

		/**
		 * 获取总行数
		 *
		 * @return
		 */
		int getRows()
		{
			return 1;
		}

		/**
		 * 测量并布局视图
		 *
		 * @param children
		 * @param pageWidth
		 * @param pageHeight
		 */
		void measure(View[] children, int pageWidth, int pageHeight)
		{

		}

		/**
		 * 对测量后的视图进行处理
		 *
		 * @param children 待处理视图
		 */
		void processChildren(View[] children)
		{
			// 设置显示用户昵称
			if (mCurrentMeasurer != null && mCurrentMeasurer instanceof PortraitHorizontalListMeasurer)
			{
				// Since mCurrentMeasurer is still the previous strategy here, names are switched
				// back on in the first pass after leaving the horizontal list, which overrides
				// this method to hide them. Every child must be a DisplayView for the cast.
				for (View child : children)
				{
					((DisplayView)child).setShowName(true);
				}
			}
		}
	}

	/**
	 * 横屏 - 水平网格
	 */
	private class LandscapeHorizontalGridMeasurer extends Measurer
	{
		/**
		 * On TV the first page keeps 2 rows for up to 6 children and 2 columns for up to 4. So 4
		 * children give 2x2, 5 or 6 give 2 rows of 3, and more children or any later page give
		 * 3x3. Other devices always use 2x2.
		 */
		@Override
		int getRows()
		{
			if (AppConfig.isTV())
			{
				return getChildCount() <= 6 && mPageIndex <= 0 ? 2 : 3;
			}
			else
			{
				return 2;
			}
		}

		@Override
		int getColumns()
		{
			if (AppConfig.isTV())
			{
				return getChildCount() <= 4 && mPageIndex <= 0 ? 2 : 3;
			}
			else
			{
				return 2;
			}
		}

		@Override
		boolean accept()
		{
			return isLandscape() && getMeasuredWidth() > getMeasuredHeight();
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			// The page aspect is compared with the grid aspect, 16:9 times columns over rows. A
			// wider page sizes cells by height and centers the grid horizontally; otherwise cells
			// are sized by width and the grid is centered vertically. One border frames the grid
			// and separates cells.
			int rows = getRows();
			int columns = getColumns();
			int border = mCellBorder;
			int availableWidth = pageWidth;
			int availableHeight = pageHeight;
			int cellWidth;
			int cellHeight;
			int left;
			int top;

			// 横幅：居中上下
			if ((float)availableWidth / availableHeight > CELL_RATIO_LANDSCAPE * columns / rows)
			{
				// 按高度计算
				cellHeight = (availableHeight - (rows + 1) * border) / rows;
				// Example with a 2x2 grid, border 4 and a 1920x1000 page: 1.92 beats 1.78, so
				// cellHeight is (1000-12)/2 = 494, cellWidth is 878, and left is 4 +
				// (1920-1756-12)/2 = 80.
				cellWidth = Math.min(availableWidth, (int)(cellHeight * CELL_RATIO_LANDSCAPE));

				// 计算起始位置
				left = border + (availableWidth - cellWidth * columns - (columns + 1) * border) / 2;
				top = border;
			}
			// 竖幅：居中左右
			else
			{
				// 按宽度计算
				cellWidth = (availableWidth - (columns + 1) * border) / columns;
				// Example with a 2x2 grid, border 4 and a 1920x1200 page: 1.6 is below 1.78, so
				// cellWidth is (1920-12)/2 = 954, cellHeight is 536, and top is 4 +
				// (1200-1072-12)/2 = 62.
				cellHeight = Math.min(availableHeight, (int)(cellWidth / CELL_RATIO_LANDSCAPE));

				// 计算起始位置
				left = border;
				top = border + (availableHeight - cellHeight * rows - (rows + 1) * border) / 2;
			}

			// 进行测量
			int row;
			int column;
			LayoutParams params;
			for (View child : children)
			{
				ViewCompat.setTranslationZ(child, 0);

				// 获取位置
				int sortIndex = getChildSortIndex(child);
				// Cells fill row by row in sort order; with 2 columns, sort index 3 lands at row
				// 1, column 1.
				row = sortIndex / columns;
				column = sortIndex % columns;

				// 测量布局
				child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

				// 设置位置
				params = (LayoutParams)child.getLayoutParams();
				params.start = left + (cellWidth + border) * column;
				params.top = top + (cellHeight + border) * row;
			}
		}
	}

	/**
	 * 横屏 - 垂直列表
	 * 一列四个
	 */
	private class LandscapeVerticalListMeasurer extends Measurer
	{
		@Override
		int getColumns()
		{
			return 1;
		}

		@Override
		int getRows()
		{
			return 4;
		}

		@Override
		boolean accept()
		{
			// Only for a landscape page taller than wide, when not enlarged.
			return isLandscape() && !mBigCell && getMeasuredWidth() < getMeasuredHeight();
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			int columns = getColumns();
			int border = mCellBorder;
			// One column spanning the width minus a border on each side, with 16:9 cells; width
			// 400 and border 4 give 392x220 cells.
			int availableWidth = pageWidth - 2 * border;
			int cellWidth = availableWidth / columns;
			int cellHeight = (int)(cellWidth / CELL_RATIO_LANDSCAPE);

			for (View child : children)
			{
				ViewCompat.setTranslationZ(child, 0);

				int sortIndex = getChildSortIndex(child);

				// 测量布局
				child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

				// 设置位置
				LayoutParams params = (LayoutParams)child.getLayoutParams();
				params.start = border;
				// Cells stack from the very top with no leading border: with 220-high cells and
				// border 4, tops are 0, 224 and 448.
				params.top = (border + cellHeight) * sortIndex;
			}
		}
	}

	/**
	 * 竖屏 - 垂直网格 2x2
	 * 网格 2 列 2 行
	 */
	private class PortraitVerticalGridMeasurer2 extends Measurer
	{
		@Override
		boolean accept()
		{
			// Takes a portrait page taller than wide, unless it is enlarged with fewer than three
			// children.
			return !isLandscape() && (!mBigCell || getChildCount() >= 3) && getMeasuredWidth() < getMeasuredHeight();
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			int rows = getRows();
			int columns = getColumns();
			int border = mCellBorder;

			// Two columns share the width minus one middle border, starting at x 0. Multiplying
			// the width by the 16:9 ratio makes tall 9:16 cells. Width 1080 and border 6 give
			// 537x954 cells, with the second column at x 543.
			int cellWidth = (pageWidth - border) / columns;
			int cellHeight = (int)(cellWidth * CELL_RATIO_LANDSCAPE);

			int left = 0;
			// Centers the two rows and the border between them; height 2200 gives top
			// (2200-6-1908)/2 = 143.
			int top = (pageHeight - border - rows * cellHeight) / 2;

			View child;
			for (int index = 0; index < children.length; index++)
			{
				child = children[index];

				ViewCompat.setTranslationZ(child, 0);

				int sortIndex = getChildSortIndex(child);
				int row = sortIndex / columns;
				int column = sortIndex % columns;

				// 测量布局
				child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

				// 设置位置
				LayoutParams params = (LayoutParams)child.getLayoutParams();
				params.start = left + (cellWidth + border) * column;
				params.top = top + (cellHeight + border) * row;
			}
		}

		@Override
		int getColumns()
		{
			return 2;
		}

		@Override
		int getRows()
		{
			return 2;
		}
	}

	/**
	 * 竖屏 - 垂直网格
	 * 按照网格的宽高等比布局，保障窗口非过度留白
	 */
	private class PortraitVerticalGridMeasurer extends Measurer
	{
		@Override
		boolean accept()
		{
			return !isLandscape() && (!mBigCell || getChildCount() >= 3) && getMeasuredWidth() < getMeasuredHeight();
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			int rows = getRows();
			int columns = getColumns();
			int border = mCellBorder;
			int availableWidth = pageWidth;
			int availableHeight = pageHeight;
			int cellWidth;
			int cellHeight;
			int left;
			int top;

			// 横幅：铺满宽度，居中上下
			if ((float)availableWidth / availableHeight > CELL_RATIO_LANDSCAPE * columns / rows)
			{
				// 按高度计算
				cellHeight = (availableHeight - (rows + 1) * border) / rows;
				cellWidth = Math.min(availableWidth, (int)(cellHeight * CELL_RATIO_LANDSCAPE));

				// 计算起始位置
				left = border + (availableWidth - cellWidth * columns - (columns + 1) * border) / 2;
				top = border;
			}
			// 竖幅：铺满高度，居中左右
			else
			{
				// 按宽度计算
				cellWidth = (availableWidth - (columns + 1) * border) / columns;
				cellHeight = Math.min(availableHeight, (int)(cellWidth / CELL_RATIO_LANDSCAPE));

				// 计算起始位置
				left = border;
				top = border + (availableHeight - cellHeight * rows - (rows + 1) * border) / 2;
			}

			// 进行测量
			int row;
			int column;
			LayoutParams params;
			for (View child : children)
			{
				ViewCompat.setTranslationZ(child, 0);

				// 获取位置
				int sortIndex = getChildSortIndex(child);
				row = sortIndex / columns;
				column = sortIndex % columns;

				// 测量布局
				child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

				// 设置位置
				params = (LayoutParams)child.getLayoutParams();
				params.start = left + (cellWidth + border) * column;
				params.top = top + (cellHeight + border) * row;
			}
		}

		@Override
		int getColumns()
		{
			return 1;
		}

		@Override
		int getRows()
		{
			return 4;
		}
	}

	/**
	 * 竖屏 - 上下列表 2 个人
	 */
	private class PortraitBigTwoMeasurer0409 extends OneMeasurer
	{
		@Override
		boolean accept()
		{
			return !isLandscape() && mBigCell && getChildCount() == 2;
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			int border = mCellBorder;

			// Extends OneMeasurer but replaces its measure entirely; the child with the lower sort
			// index goes on top.
			View childA = children[0];
			View childB = children[1];
			View leftChild = compareChildSortIndex(childA, childB) < 0 ? childA : childB;
			View rightChild = compareChildSortIndex(childA, childB) < 0 ? childB : childA;

			// The cell is the width minus a border on each side, but its 16:9 height is taken from
			// the full page width. Width 1080, border 6 and height 2000 give 1068x607 cells with
			// tops 390 and 1003.
			int cellWidth = pageWidth - 2 * border;
			int cellHeight = (int)(pageWidth / CELL_RATIO_LANDSCAPE);

			int left;
			int top;
			LayoutParams params;

			// 上方
			left = border;
			// Centers both cells and the one border between them vertically.
			top = (pageHeight - cellHeight * 2 - border) / 2;

			leftChild.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

			params = (LayoutParams)leftChild.getLayoutParams();
			params.start = left;
			params.top = top;

			// 下方
			left = border;
			top = top + cellHeight + border;

			rightChild.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

			params = (LayoutParams)rightChild.getLayoutParams();
			params.start = left;
			params.top = top;
		}
	}

	/**
	 * 竖屏 - 2 个人
	 * 一人铺满，另一人以小窗浮于右上方
	 */
	private class PortraitBigTwoMeasurer extends OneMeasurer
	{
		@Override
		boolean accept()
		{
			return !isLandscape() && mBigCell && getChildCount() == 2;
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			View childA = children[0];
			View childB = children[1];
			View leftChild = compareChildSortIndex(childA, childB) < 0 ? childA : childB;
			View rightChild = compareChildSortIndex(childA, childB) < 0 ? childB : childA;

			// 铺满
			super.measure(new View[] {leftChild}, pageWidth, pageHeight);

			ViewCompat.setZ(leftChild, 0);

			// 小窗
			int cellWidth = (int)(pageWidth * 0.3F);
			int cellHeight = (int)(cellWidth / CELL_RATIO_PORTRAIT);

			rightChild.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

			ViewCompat.setZ(rightChild, 1);
			ViewCompat.setTranslationZ(rightChild, 20);
			LayoutParams params = (LayoutParams)rightChild.getLayoutParams();

			int border = mCellBorder;
			int margin = DensityKit.dip2px(getContext(), 10);
			int gap = DensityKit.dip2px(getContext(), 36);

			params.start = pageWidth - cellWidth - margin;
			params.top = 2 * border + gap;
		}
	}

	/**
	 * 横屏 - 左右列表 2 个人
	 */
	private class LandscapeBigTwoMeasurer0409 extends OneMeasurer
	{
		@Override
		boolean accept()
		{
			return isLandscape() && mBigCell && getChildCount() == 2;
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			int border = mCellBorder;

			View childA = children[0];
			View childB = children[1];
			// The lower sort index goes on the left; on a tie, the second array entry does.
			View leftChild = compareChildSortIndex(childA, childB) < 0 ? childA : childB;
			View rightChild = compareChildSortIndex(childA, childB) < 0 ? childB : childA;

			// Two 16:9 cells side by side, with a border at each edge and between them, centered
			// vertically. A 1920x1000 page with border 4 gives 954x536 cells, top 232, and the
			// right cell at x 962.
			int cellWidth = (pageWidth - 3 * border) / 2;
			int cellHeight = (int)(cellWidth / CELL_RATIO_LANDSCAPE);

			int left;
			int top;
			LayoutParams params;

			// 左侧
			left = border;
			top = (pageHeight - cellHeight) / 2;

			leftChild.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

			params = (LayoutParams)leftChild.getLayoutParams();
			params.start = left;
			params.top = top;

			// 右侧
			left = cellWidth + 2 * border;

			rightChild.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

			params = (LayoutParams)rightChild.getLayoutParams();
			params.start = left;
			params.top = top;
		}
	}

	/**
	 * 横屏 - 2 个人
	 * 一人铺满，另一人以小窗浮于右上方
	 */
	private class LandscapeBigTwoMeasurer extends OneMeasurer
	{
		@Override
		boolean accept()
		{
			return isLandscape() && mBigCell && getChildCount() == 2;
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			View childA = children[0];
			View childB = children[1];
			View leftChild = compareChildSortIndex(childA, childB) < 0 ? childA : childB;
			View rightChild = compareChildSortIndex(childA, childB) < 0 ? childB : childA;

			// 铺满
			super.measure(new View[] {leftChild}, pageWidth, pageHeight);

			ViewCompat.setZ(leftChild, 0);

			// 小窗
			int cellHeight = pageHeight * 3 / 10;
			int cellWidth = (int)(cellHeight * CELL_RATIO_LANDSCAPE);

			rightChild.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

			ViewCompat.setZ(rightChild, 1);
			ViewCompat.setElevation(rightChild, 20);
			LayoutParams params = (LayoutParams)rightChild.getLayoutParams();

			int border = mCellBorder;
			params.start = pageWidth - cellWidth - 2 * border;
			params.top = 2 * border + DensityKit.dip2px(getContext(), 36);
		}
	}

	/**
	 * 竖屏/横屏 - 1 个人 / 放大显示
	 */
	private class OneMeasurer extends Measurer
	{
		@Override
		boolean accept()
		{
			return mBigCell && getChildCount() == 1;
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			// Only a single child reaches here. It fills the whole page from 0,0, and its
			// elevation is cleared so it sits flat.
			View child = children[0];

			ViewCompat.setElevation(child, 0);

			LayoutParams params = (LayoutParams)child.getLayoutParams();
			params.start = 0;
			params.top = 0;

			child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
		}
	}

	/**
	 * 竖屏 - 水平列表
	 * 一行四个，正方形单元
	 */
	private class PortraitHorizontalListMeasurer extends Measurer
	{
		@Override
		boolean accept()
		{
			// Takes a portrait page wider than tall, when not enlarged.
			return !isLandscape() && !mBigCell && getMeasuredWidth() > getMeasuredHeight();
		}

		@Override
		void measure(View[] children, int pageWidth, int pageHeight)
		{
			int columns = getColumns();
			int border = mCellBorder;
			// Four square cells across, with borders at both edges and between. The row is
			// centered vertically without counting borders. Width 1080 and border 6 give cells of
			// (1080-30)/4 = 262, and height 400 gives top 69.
			int availableWidth = pageWidth - (columns + 1) * border;
			int availableHeight = pageHeight;
			int cellWidth = availableWidth / columns;
			int cellHeight = cellWidth;

			int left = border;
			int top = (availableHeight - cellHeight) / 2;

			for (View child : children)
			{
				ViewCompat.setTranslationZ(child, 0);

				int sortIndex = getChildSortIndex(child);
				int row = sortIndex / columns;
				// A fifth child or later wraps to a row below the centered one.
				int column = sortIndex % columns;

				// 测量布局
				child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));

				// 设置位置
				LayoutParams params = (LayoutParams)child.getLayoutParams();
				params.start = left + (cellWidth + border) * column;
				params.top = top + (cellHeight + border) * row;
			}
		}

		/**
		 * Names stay hidden for as long as this strategy is chosen; the base version turns them
		 * back on in the next pass under another strategy.
		 */
		@Override
		void processChildren(View[] children)
		{
			// 隐藏用户昵称
			for (View child : children)
			{
				((DisplayView)child).setShowName(false);
			}
		}

		@Override
		int getColumns()
		{
			return 4;
		}

		@Override
		int getRows()
		{
			return 1;
		}
	}

	/**
	 * 新布局格式
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		/**
		 * The left position of the child view
		 */
		int start;

		/**
		 * The top position of the child view
		 */
		int top;

		/**
		 * Used by generateLayoutParams; start and top stay 0 until a strategy measures the child.
		 */
		public LayoutParams(ViewGroup.LayoutParams other)
		{
			super(other);
		}

		public LayoutParams(int width, int height)
		{
			super(width, height);
		}
	}
}
