/*
 * Arranges one LiveVideoView per meeting user, either as a grid or as one large view beside a
 * column of small ones while a share or speaker is shown. Changes to the user-list LiveData are
 * matched against the children by tag. Views of users who left are detached, their data released
 * and the views parked in a per-user pool; new users get a pooled or fresh view. The screen mode
 * picks the Measurer, which sizes each child and fills the per-line and per-column counts and
 * sums. onLayout then places children from those arrays, using the gravity that the mode switches
 * set. The big view is inserted at child index 0, which is where the code looks for it, and drag
 * offsets reported by children resize cells through the measurer's offset.
 */
package tech.veldetor.meeting.live.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.ScreenKit;
import tech.veldetor.meeting.live.model.SessionModel;
import tech.veldetor.meeting.live.model.user.bean.UserLiveList;
import tech.veldetor.meeting.live.widget.LiveObserveInsetLayout;
import tech.veldetor.meeting.model.MeetingUserInfo;

/**
 * 功能：自定义流显示布局类
 */

public class LiveDisplayLayout extends LiveObserveInsetLayout implements LiveVideoView.OnChangeListener {
    /**
     * Height-to-width factor for grid cells, the big view and the portrait height cap in
     * onMeasure; a 540-wide cell gives 540*9/16 = 303.75, cast to 303.
     */
    protected static final float CELL_RATIO_PORTRAIT = 9 / 16f;
    /**
     * Width-to-height factor for the small views beside the big one: a 180-high small view is 320
     * wide before the offset is subtracted.
     */
    protected static final float CELL_RATIO_LANDSCAPE = 16 / 9f;


    /**
     * How many children the last measure pass sized; each layout routine places at most this many
     * and collapses the rest to an empty rectangle.
     */
    protected int measuredChildCount;

    /**
     * Total height of all grid lines plus padding from the last measure, capped at the content
     * height; the horizontal-centre layout uses it to centre the grid vertically.
     */
    protected int mHeightSumInEachLine;

    /**
     * Per-line width sum (item widths plus spacing) and item count, indexed by line number;
     * reallocated at size childCount on every onMeasure so each pass starts from zero, and the
     * first zero count ends the layout loop.
     */
    protected int[] mWidthSumInEachLine;
    protected int[] mItemNumberInEachLine;

    /**
     * The same tallies per column, summing heights; read by the centre-vertical layout used in
     * big-screen mode.
     */
    protected int[] mHeightSumInEachColumn;
    protected int[] mItemNumberInEachColumn;

    /**
     * Gaps between children; nothing in this class assigns them, so they are 0 unless a subclass
     * sets them.
     */
    protected int mChildHorizontalSpacing;
    protected int mChildVerticalSpacing;

    /**
     * Tried in order by findMeasurer; the first whose accept() is true sizes the children.
     */
    protected List<Measurer> mMeasurers = new ArrayList<>();
    /**
     * Measurer picked in the latest onMeasure; null before the first measure and while no measurer
     * accepts the mode (CAST).
     */
    private Measurer currentMeasurer;

    /**
     * Per-user cache, so a user who leaves and returns can get the same LiveVideoView back.
     */
    private LiveDisplayViewPool mLiveDisplayViewPool;
    public LiveDisplayLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveDisplayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDisplayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * DefaultMeasurer serves DEFAULT, and BigScreenMeasurer serves SHARE and SPEAK. Their accept()
     * sets do not overlap, so list order does not change which one is picked. Gravity starts as
     * centre-horizontal to match the DEFAULT grid.
     */
    protected void init() {
        mLiveDisplayViewPool = new LiveDisplayViewPool(getContext());
        mMeasurers.add(new DefaultMeasurer());
        mMeasurers.add(new BigScreenMeasurer());
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Chooses the layout routine in onLayout; addBigScreen sets CENTER_VERTICAL for the column
     * layout, and removeBigScreen sets CENTER_HORIZONTAL for the grid.
     */
    private int mGravity;

    /**
     * Returns the parent only when it is a LiveVideoContainer, which receives empty-state,
     * large-view and small-view updates; otherwise null, and those updates are skipped.
     */
    private LiveVideoContainer getParentVideoContainerView(){
        ViewGroup parent = (ViewGroup) getParent();
        if(parent instanceof  LiveVideoContainer){
            return  (LiveVideoContainer)parent;
        }
        return null;
    }
    /**
     * @see Gravity
     */
    public void setGravity(int gravity) {
        // Only stores the value and requests no layout; the new gravity takes effect on the next
        // onLayout.
        if (mGravity != gravity) {
            mGravity = gravity;
        }
    }

    private SCREEN_MODE screenMode = SCREEN_MODE.DEFAULT;
    /**
     * Maps the int through SCREEN_MODE.setScreenMode, so an unknown value such as 5 falls back to
     * DEFAULT; it matters from the next measure, when findMeasurer reads the mode.
     */
    public void setScreenMode(int mode){
        screenMode = SCREEN_MODE.setScreenMode(mode);
    }
    /**
     * Both observers are bound to the activity lifecycle. A new user list first updates the
     * container's empty view with the user count and then syncs the children; neither happens
     * while the parent is not a LiveVideoContainer.
     */
    @Override
    public void applayParentObserve(SessionModel.LiveDataSource sourece) {
        sourece.mMeetingUserListLiveData.observe(activity, new Observer<UserLiveList>() {
            @Override
            public void onChanged(@Nullable UserLiveList objects) {
               LiveVideoContainer parent = getParentVideoContainerView();
               if(null!=parent){
                   parent.updateUserEmptyView(objects.size());
                   updateDisplayView(objects);
               }
            }
        });

        // The shared user drives the big view: a user installs or replaces it, and null ends a
        // share.
        sourece.mShareLiveDataUser.observe(activity, new Observer<MeetingUserInfo>() {
            @Override
            public void onChanged(@Nullable MeetingUserInfo user) {
                adjustBigShareScreen(user);
            }
        });
    }
    /**
     * Syncs children to the user list in three passes: collect views already tagged with a listed
     * user, detach and pool every child not collected, then add a view for each listed user that
     * has none.
     */
    private void updateDisplayView(UserLiveList users){
        List<LiveVideoView> liveVideos = new ArrayList<>();
        for(int i=0;i<users.size();i++){
            LiveVideoView liveVideo = findViewWithTag(users.get(i));
            if(null!=liveVideo){
                liveVideos.add(liveVideo);
            }
        }
        // Walks backwards so that detaching a child does not shift the indices still to visit;
        // every child is cast to LiveVideoView and is read for its MeetingUserInfo tag.
        for(int i = getChildCount()-1;i>=0;i--){
            LiveVideoView liveVideo = (LiveVideoView) getChildAt(i);
            if(!liveVideos.contains(liveVideo)){
               MeetingUserInfo mUserInfo = (MeetingUserInfo) liveVideo.getTag();
               removeDisplayView(liveVideo,users.getValue(mUserInfo.hashCode()));
               // Pooled right after the delayed removal is posted. If the same user returns within
               // that delay, create hands back this view and addView gives it a parent again, so
               // the pending removal is skipped.
               mLiveDisplayViewPool.recycle(liveVideo);

            }
        }
        // addDisplayView ignores users that already have a view, so only new users are added here.
        for(int i=0;i<users.size();i++){

            addDisplayView(users.get(i),users.valueAt(i));
        }

        requestLayout();
    }
    /**
     * Does nothing when a child is already tagged with this user (findViewWithTag matches by
     * equals). A speaker gets the big view at index 0, which switches the mode; anyone else gets a
     * pooled or new view appended at the end. Either way, the view then starts observing the given
     * data.
     */
    public void addDisplayView(MeetingUserInfo info, LiveData data){
        LiveVideoView liveVideo = findViewWithTag(info);
        if(null == liveVideo){
            if(info.isSpeaker()){
                liveVideo = addBigScreen(info);
            }else{
                liveVideo = mLiveDisplayViewPool.create(info);
                liveVideo.setOnChangeListenerListener(this);
                addView(liveVideo);
            }
            liveVideo.applayObserve(activity,data);
        }

    }
    /**
     * detachViewFromParent drops the child from the child list at once, so measure and layout stop
     * seeing it, but does not finish the removal. removeDetachedView finishes it 100 ms later, and
     * only if the view has not been given a parent again in the meantime.
     */
    private void removeDisplayView(final LiveVideoView liveVideo,final LiveData data){
        liveVideo.removeObserve(activity,data);
        detachViewFromParent(liveVideo);
        final View cacheView = liveVideo;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(cacheView.getParent()==null) {
                    removeDetachedView(liveVideo, false);
                }
            }
        },100);

    }

    /**
     * updateBigScreen decides whether the big view is added, kept or removed; a view it returns is
     * started on the activity for this user.
     */
    private void adjustBigShareScreen(MeetingUserInfo info) {
        LiveVideoView displayView = getCurrentBigScreenView();
        displayView = updateBigScreen(displayView,info);
        if(null !=displayView){
            displayView.startPlay(activity,info);
        }
        requestLayout();

    }
    /**
     * Three cases. A share that has ended while a big view is shown removes it and returns null;
     * any other null user returns null. SPEAK mode with a non-speaker resets the mode and returns the view passed in. Otherwise a
     * new big view goes to index 0, and any earlier first child stays.
     */
    private LiveVideoView updateBigScreen(LiveVideoView displayView,MeetingUserInfo info){
        if(null != displayView&&screenMode==SCREEN_MODE.SHARE&&info==null){
            removeBigScreen(displayView);
            return null;
        }
        if(info==null){
            return null;
        }
        if(screenMode==SCREEN_MODE.SPEAK&&!info.isSpeaker()){
            removeBigScreen(null);
        }else{
            displayView = addBigScreen(info);
        }
        return displayView;
    }
    /**
     * Switches the mode first (SHARE when the user is sharing, otherwise SPEAK) so the next
     * measure uses BigScreenMeasurer, and switches gravity so onLayout uses the column layout. The
     * view goes to index 0 because getCurrentBigScreenView and BigScreenMeasurer's index-0 sizing
     * treat the first child as the big one.
     */
    private LiveVideoView addBigScreen(MeetingUserInfo info) {
        setScreenMode(info.isShare()? 1 : 2);
        setGravity(Gravity.CENTER_VERTICAL);
         LiveVideoView liveVideo = mLiveDisplayViewPool.create(info);
        liveVideo.setOnChangeListenerListener(this);
        liveVideo.setDraggable(true);
        addView(liveVideo,0);
        // Runs after addView, so the child count includes the new view.
        dispatchUIChange();
        return liveVideo;
    }

    /**
     * Returns to the grid with DEFAULT mode, zero offset and centre-horizontal gravity; passing
     * null leaves the former big view in place as an ordinary grid child.
     */
    private void removeBigScreen(View view){

        setScreenMode(SCREEN_MODE.DEFAULT.getModel());
        currentMeasurer.setOffset(0);
        setGravity(Gravity.CENTER_HORIZONTAL);
        dispatchUIChange();
        if(view != null){
            removeView(view);
        }
    }
    /**
     * Returns child 0 whatever the mode, so in DEFAULT mode this is simply the first grid view.
     */
    private LiveVideoView getCurrentBigScreenView(){
        View displayView = getChildAt(0);
        if(displayView instanceof LiveVideoView){
            return (LiveVideoView) displayView;
        }
        return null;
    }
    /**
     * Measured width of child 0, or 0 with no children; onOffsetChanged uses it to give the
     * container the width left over for small views.
     */
    public int getBigScrrenWidth(){
        LiveVideoView displayView = getCurrentBigScreenView();
        if(displayView !=null){
            return displayView.getMeasuredWidth();
        }
        return 0;
    }

    /**
     * Skipped when there is exactly one child; otherwise tells the container to show its
     * large-view area in SHARE or SPEAK mode and set it GONE in the other modes.
     */
    private void dispatchUIChange() {
        if(getChildCount()==1){
            return;
        }
        //默认直接定义为屏幕的小屏幕显示
        int visiable = View.GONE;
        if(screenMode == SCREEN_MODE.SHARE||screenMode ==SCREEN_MODE.SPEAK){
            visiable = View.VISIBLE;
        }
        LiveVideoContainer parent = getParentVideoContainerView();
        if(null!=parent){
            parent.updateVideoLargeView(visiable);
        }
    }


    //获取小屏幕的排序index
    private int getChildSortIndex(View childView) {
        return indexOfChild(childView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size, which stays the final size when there are no
        // children or no measurer accepts the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Portrait example: an exact width of 1080 and a height of 2000 give min(2000, 607) = 607.
        // Landscape takes at least the screen size on both axes, and any width mode other than
        // EXACTLY sizes everything from 0.
        if (widthMeasureMode == MeasureSpec.EXACTLY) {
            if (ScreenKit.isLandscape(getContext())) {
                //还未获取view的高度，直接获取屏幕的宽度
                width = Math.max(width, ScreenKit.getScreenSize(getContext())[0]);
                height = Math.max(height, ScreenKit.getScreenSize(getContext())[1]);
            } else {
                height = Math.min(height, (int) (width * CELL_RATIO_PORTRAIT));
            }

        } else {
            width = height = 0;
        }
        currentMeasurer = findMeasurer();
        if (null != currentMeasurer) {
            int childCount = getChildCount();
            View childViews[] = new View[childCount];
            for (int i = 0; i < childViews.length; i++) {
                childViews[i] = getChildAt(i);
            }
            // Fresh zeroed arrays each pass; one slot per child is enough, since there can be no
            // more lines or columns than children.
            mItemNumberInEachLine = new int[childCount];
            mWidthSumInEachLine = new int[childCount];

            mItemNumberInEachColumn = new int[childCount];
            mHeightSumInEachColumn = new int[childCount];

            if (childCount > 0) {
                currentMeasurer.measure(childViews, width, height, widthMeasureSpec, heightMeasureSpec);
                // Uses the adjusted width and height, not the sizes in the specs.
                setMeasuredDimension(width,height);
            }
        }
    }

    /**
     * Returns the first measurer that accepts the current mode; for CAST none does, and null comes
     * back.
     */
    private Measurer findMeasurer() {
        for (Measurer measurer : mMeasurers) {
            if (measurer.accept()) {
                return measurer;
            }
        }
        return null;
    }
    /**
     * Called by a child when its drag offset changes. The offset is stored on the current
     * measurer, which subtracts it from widths on the next measure. The posted step runs later: it
     * passes the offset to the big view and gives the container the width the big view does not
     * take.
     */
    @Override
    public void onOffsetChanged(final int offset){
        if(currentMeasurer!=null)
        {
            currentMeasurer.setOffset(offset);
            requestLayout();
            post(new Runnable() {
                @Override
                public void run() {
                    LiveVideoView displayView = getCurrentBigScreenView();
                    if(displayView!=null)
                        displayView.setEndOffset(offset);
                    LiveVideoContainer parentVideoContainerView = getParentVideoContainerView();
                    if(parentVideoContainerView!=null)
                        parentVideoContainerView.updateSmallVideoView(getMeasuredWidth()-getBigScrrenWidth());
                }
            });

        }
    }
    /**
     * A child reports a speaker change. A child that becomes speaker outside SPEAK mode is
     * detached and its data released; updateBigScreen then installs a big view for the user from
     * the pool or new (not the detached one), and the data is observed on it. Losing speaker
     * status matters only when that child is the current big view: the mode drops back to DEFAULT
     * and the view stays as a grid child.
     */
    @Override
    public void onSpeakChange(LiveVideoView liveVideoView,MeetingUserInfo info, LiveData data) {
        if(info.isSpeaker()){
            if(screenMode ==SCREEN_MODE.SPEAK){
                return;
            }
            removeDisplayView(liveVideoView,data);
            LiveVideoView displayView = updateBigScreen(liveVideoView,info);
            displayView.applayObserve(activity,data);
            requestLayout();
        }else{
            if(screenMode==SCREEN_MODE.DEFAULT){

                return;
            }
            LiveVideoView displayView = getCurrentBigScreenView();
            if(displayView==liveVideoView){
                removeBigScreen(null);
                requestLayout();
            }
        }
    }
    /**
     * Height comes from the parent when there is one, so centring uses the parent's height rather
     * than this view's; TOP, LEFT, NO_GRAVITY and unknown values all use the left-aligned flow.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l;
        int contentHeight = getHeight();
        ViewGroup parentViewGroup = (ViewGroup) getParent();
        if (null != parentViewGroup) {
            contentHeight = parentViewGroup.getHeight();
        }
        switch (mGravity) {
            case Gravity.NO_GRAVITY:
            case Gravity.LEFT:
            default:
                layoutWithGravityLeft(contentWidth);
                break;
            case Gravity.TOP:
                layoutWithGravityLeft(contentWidth);
                break;
            case Gravity.CENTER_VERTICAL:
                layoutWithGravityCenterVertical(contentWidth, contentHeight);
                break;
            case Gravity.CENTER_HORIZONTAL:
                layoutWithGravityCenterHorizontal(contentWidth, contentHeight);
                break;
        }
    }


    /**
     * Flow layout from the top-left: children go left to right at their measured sizes and wrap
     * when the next one would pass the right padding; each new row starts below the tallest child
     * of the row before.
     */
    private void layoutWithGravityLeft(int contentWidth) {
        int rightLimit = contentWidth - getPaddingRight();

        int left = getPaddingLeft(), top = getPaddingTop();

        int childCount = getChildCount();
        int maxHeight = 0, itemWidth, itemHeight;
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            if (index < measuredChildCount) {
                itemWidth = childView.getMeasuredWidth();
                itemHeight = childView.getMeasuredHeight();

                if (left + itemWidth > rightLimit) {
                    left = getPaddingLeft();
                    top += maxHeight + mChildVerticalSpacing;
                    maxHeight = 0;
                }

                childView.layout(left, top, left + itemWidth, top + itemHeight);

                left += itemWidth + mChildHorizontalSpacing;
                maxHeight = Math.max(maxHeight, itemHeight);
                index++;
            } else {
                // Children beyond measuredChildCount get an empty rectangle at the origin.
                childView.layout(0, 0, 0, 0);
            }


        }
    }

    /**
     * Grid placement from the per-line arrays: mHeightSumInEachLine centres the block vertically,
     * and each line's own width sum centres it horizontally. Example with no padding or spacing:
     * contentWidth 1080 and a line holding one 540-wide child give left = (1080 - 540) / 2 = 270.
     */
    private void layoutWithGravityCenterHorizontal(int contentWidth, int contentHeight) {
        int left, top;
        top = (contentHeight - getPaddingTop() - mHeightSumInEachLine) / 2;

        int childCount = getChildCount();
        int itemWidth, itemHeight, maxHeight;
        int index = 0;
        int childViewIndex = 0;
        for (int i = 0; i < mItemNumberInEachLine.length; i++) {
            if (0 == mItemNumberInEachLine[i]) {
                break;
            }

            left = getPaddingLeft() + (contentWidth - getPaddingLeft() - getPaddingRight() - mWidthSumInEachLine[i]) / 2;
            maxHeight = 0;
            // j counts only placed children; a GONE child advances childViewIndex without using a
            // slot on the line.
            for (int j = 0; j < mItemNumberInEachLine[i]; ) {
                View childView = getChildAt(childViewIndex);
                if (childView.getVisibility() == View.GONE) {
                    childViewIndex++;
                    continue;
                }
                itemWidth = childView.getMeasuredWidth();
                itemHeight = childView.getMeasuredHeight();
                Log.d("display.trace", "onLayout:" + left + "," + itemWidth + "," + itemHeight);
                childView.layout(left, top, left + itemWidth, top + itemHeight);

                maxHeight = Math.max(maxHeight, itemHeight);
                left += itemWidth + mChildHorizontalSpacing;

                index++;
                j++;
                childViewIndex++;
                // Stops once as many children have been placed as were measured, even partway
                // through a line.
                if (index == measuredChildCount) {
                    break;
                }
            }

            if (index == measuredChildCount) {
                break;
            }
            top += maxHeight + mChildVerticalSpacing;
        }
        // Children beyond the measured ones are collapsed
        for (; childViewIndex < childCount; childViewIndex++) {
            View childView = getChildAt(childViewIndex);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            childView.layout(0, 0, 0, 0);
        }
    }

    /**
     * Column placement for big-screen mode. Columns run left to right from the left padding, each
     * centred vertically by its own height sum, and each next column starts past the widest child
     * of the one before. With the BigScreenMeasurer example sizes and a 1080 height, column 0
     * holds the 1600x900 big view at top 90, and column 1 starts at x 1600.
     */
    private void layoutWithGravityCenterVertical(int contentWidth, int contentHeight) {
        int left, top;
        left = getPaddingLeft();
        top = getPaddingTop();

        int childCount = getChildCount();
        int itemWidth, itemHeight, maxWidth;
        int index = 0;
        int childViewIndex = 0;

        for (int i = 0; i < mItemNumberInEachColumn.length; i++) {
            if (0 == mItemNumberInEachColumn[i]) {
                break;
            }

            maxWidth = 0;
            top = (contentHeight - getPaddingTop() - mHeightSumInEachColumn[i]) / 2;
            for (int j = 0; j < mItemNumberInEachColumn[i]; ) {
                View childView = getChildAt(childViewIndex);
                if (childView.getVisibility() == View.GONE) {
                    childViewIndex++;
                    continue;
                }
                itemWidth = childView.getMeasuredWidth();
                itemHeight = childView.getMeasuredHeight();
                Log.d("display.trace", "onLayout:" + left + "," + top + "," + itemWidth + "," + itemHeight);
                childView.layout(left, top, left + itemWidth, top + itemHeight);

                maxWidth = Math.max(maxWidth, itemWidth);
                top += itemHeight + mChildVerticalSpacing;
                index++;
                j++;
                childViewIndex++;
                if (index == measuredChildCount) {
                    break;
                }
            }
            if (index == measuredChildCount) {
                break;
            }
            left += maxWidth + mChildHorizontalSpacing;

        }

        // Children beyond the measured ones are collapsed
        for (; childViewIndex < childCount; childViewIndex++) {
            View childView = getChildAt(childViewIndex);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            childView.layout(0, 0, 0, 0);
        }
    }

    /**
     * Sizing strategy for a set of modes: measure must fill the tallies and measuredChildCount,
     * and offset is the drag amount taken off child widths; the base accept() refuses every mode.
     */
    protected abstract class Measurer {
        protected int offset;
        public void setOffset(int offset){
            this.offset=offset;
        }
        public int getOffset(){
            return offset;
        }
        boolean accept() {
            return false;
        }

        abstract void measure(View[] childViews, int width, int height, int widthMeasureSpec, int heightMeasureSpec);

        abstract boolean reachLineFeed(int itemHeightSum, int limitHeight, int lastSortIndex);

        abstract int[] calculationChildWidth(int index, int contentWidth, int contentHeight);
    }

    // 默认的
    private class DefaultMeasurer extends Measurer {

        @Override
        boolean accept() {
            return screenMode == SCREEN_MODE.DEFAULT;
        }

        /**
         * A column closes only when the child would pass the bottom limit; landing exactly on it
         * still fits.
         */
        @Override
        boolean reachLineFeed(int itemHeightSum, int limitHeight, int lastSortIndex) {
            return  itemHeightSum > limitHeight;
        }

        /**
         * Cell size depends on the total child count, not on index: one child (or none) gives 1
         * column, 2 to 4 give 2, and 5 or more give 3. Example: 3 children, width 1080, spacing
         * and offset 0 give cells 540 wide and 303 high, then capped at contentHeight.
         */
        int[] calculationChildWidth(int index, int contentWidth, int contentHeight) {
            int[] widthAndHeight = new int[2];
            int childCount = getChildCount();
            int column;
            if (childCount >= 2 && childCount <= 4) {
                column = 2;
            } else if(childCount>4) {
                column = 3;
            }else{

                column=1;
            }
            int width = (contentWidth - mChildHorizontalSpacing * (column - 1)) / column - offset;
            int height = (int) (width * CELL_RATIO_PORTRAIT);
            widthAndHeight[0] = width;
            widthAndHeight[1] = Math.min(height, contentHeight);
            Log.d("display.trace", "calculationChildWidth:" + widthAndHeight[0] + "," + widthAndHeight[1]);
            return widthAndHeight;
        }

        /**
         * Each child is sized exactly, since a non-negative size passed to getChildMeasureSpec
         * yields an EXACTLY spec. Two wraps are tallied at once: a new line when the child would
         * cross the right limit, and a new column when reachLineFeed reports the bottom. A line or
         * column closed by a wrap loses its trailing spacing from its sum. Trace with three
         * 540x303 cells in 1080x607: lines hold 2 and 1, columns hold 2 and 1, and the height sum
         * is 303 + 303 = 606.
         */
        void measure(View[] childViews, final int contentWidth, int contentHeight, int widthMeasureSpec, int heightMeasureSpec) {
            measuredChildCount = 0;
            int left = getPaddingLeft(), top = getPaddingTop(), bottom = getPaddingTop();
            int rightLimit = contentWidth - getPaddingRight();
            int bottomLimit = contentHeight - getPaddingBottom();

            int itemWidth = 0, itemHeight, maxHeight = 0;
            int line = 0, column = 0;
            for (int i = 0, childViewsLength = childViews.length; i < childViewsLength; i++) {
                View childView = childViews[i];
                int[] size = calculationChildWidth(i, contentWidth, contentHeight);
                childView.measure(getChildMeasureSpec(widthMeasureSpec, 0, size[0]),
                        getChildMeasureSpec(heightMeasureSpec, 0, size[1]));
                itemWidth = childView.getMeasuredWidth();
                itemHeight = childView.getMeasuredHeight();
                // maxHeight is never reset per line, so it is the tallest child so far; it is
                // added to bottom at each wrap and once more at the end.
                maxHeight = Math.max(maxHeight, childViews[i].getMeasuredHeight());
                // 修改ITEM的left值，然后计算
                if (left + itemWidth > rightLimit) {
                    mWidthSumInEachLine[line] -= mChildHorizontalSpacing;
                    line++;
                    left = getPaddingLeft();
                    bottom += maxHeight + mChildVerticalSpacing;
                }

                //修改下一行位置
                if (reachLineFeed(top + itemHeight, bottomLimit, i)) {
                    mHeightSumInEachColumn[column] -= mChildVerticalSpacing;
                    column++;
                    top = getPaddingTop();
                }

                mItemNumberInEachLine[line]++;
                mItemNumberInEachColumn[column]++;

                mWidthSumInEachLine[line] += itemWidth + mChildHorizontalSpacing;
                mHeightSumInEachColumn[column] += (itemHeight + mChildVerticalSpacing);
                Log.d("display.trace", "columnIndex = " + column + "," + mHeightSumInEachColumn[column]);
                left += itemWidth + mChildHorizontalSpacing;
                top += itemHeight + mChildVerticalSpacing;
                measuredChildCount++;
            }
            // Sum of top padding, one step per wrapped line, the last line's height and bottom
            // padding, capped at the content height.
            mHeightSumInEachLine = bottom + maxHeight + getPaddingBottom();
            mHeightSumInEachLine = Math.min(mHeightSumInEachLine, contentHeight);
        }
    }

    // 大屏幕处理的
    public class BigScreenMeasurer extends DefaultMeasurer {

        @Override
        boolean accept() {
            return screenMode == SCREEN_MODE.SHARE ||screenMode==SCREEN_MODE.SPEAK;
        }

        /**
         * For the first two children, with no offset and more than one child, reaching the bottom
         * exactly already starts a new column. Example at 1920x1080: the 900-high big view leaves
         * top at 900, and the first small view's 900 + 180 = 1080 sends it to column 1 instead of
         * under the big view.
         */
        @Override
        boolean reachLineFeed(int itemHeightSum, int limitHeight, int lastSortIndex) {
            if(offset>0||(lastSortIndex>1)||getChildCount()==1){
                return  itemHeightSum > limitHeight;
            }else{
                return itemHeightSum >=limitHeight;
            }
        }
        /**
         * With more than one child, small views are a sixth of the content height and 16:9 wide
         * minus offset, and child 0 takes the remaining width at 9:16. Example at 1920x1080 with
         * spacing and offset 0: small views are 320x180 and the big view is 1600x900; an offset of
         * 40 makes small views 280 wide and the big view 1640 wide. A lone child gets the whole
         * content size.
         */
        @Override
        int[] calculationChildWidth(int index, int contentWidth, int contentHeight) {
            int[] widthAndHeight = new int[2];
            int childCount = getChildCount();
            if(childCount>1){
                int width,height;
                height = contentHeight / 6;
                width = (int) (height * CELL_RATIO_LANDSCAPE)-offset;
                if (index == 0) {
                    width = contentWidth - mChildHorizontalSpacing - width;
                    height = (int) (width * CELL_RATIO_PORTRAIT);
                }
                contentWidth = width;
                contentHeight = height;
            }
            Log.d("display.trace", "calculationChildWidth:" + contentWidth + "," + contentHeight);
            widthAndHeight[0] = contentWidth;
            widthAndHeight[1] = contentHeight;
            return widthAndHeight;
        }
    }

    /**
     * The int codes are what setScreenMode accepts: addBigScreen passes 1 or 2 and removeBigScreen
     * passes DEFAULT's code; only DEFAULT, SHARE and SPEAK have an accepting measurer.
     */
    public enum SCREEN_MODE {
        DEFAULT(0),//默认的列表方式
        SHARE(1),//共享方式
        SPEAK(2),//当前发言人方式
        CAST(3);//大屏监播方式

        private final int mode;

        SCREEN_MODE(int mode) {
            this.mode = mode;
        }

        public int getModel() {
            return this.mode;
        }

        /**
         * Any code outside 0 to 3 maps to DEFAULT.
         */
        public static SCREEN_MODE setScreenMode(int mode) {
            switch (mode) {
                case 0:
                    return DEFAULT;
                case 1:
                    return SHARE;
                case 2:
                    return SPEAK;
                case 3:
                    return CAST;
            }
            return DEFAULT;
        }

    }


    /**
     * An LruCache of 10 entries keyed by MeetingUserInfo; once it is full, the least recently used
     * user's view is dropped. create takes a view out and recycle puts it back, so a view handed
     * out by create is not in the cache until recycled.
     */
    private static class LiveDisplayViewPool {

        private int MAX_CACHE_SIZE = 10;
        private final LruCache<MeetingUserInfo,LiveVideoView> mDisplayViews = new LruCache<>(MAX_CACHE_SIZE);
        /**
         * Weak so the pool does not keep the context alive; create returns null once the context
         * has been collected.
         */
        private WeakReference<Context> mContext;

        public LiveDisplayViewPool(Context context) {
            this.mContext = new WeakReference<>(context);
        }

        /**
         * Reuses this user's cached view if there is one, otherwise builds a new one; either way
         * it is tagged with info so findViewWithTag can find it.
         */
        public LiveVideoView create(MeetingUserInfo info) {
            if (mContext.get() != null) {
                LiveVideoView displayView;
                displayView = mDisplayViews.remove(info);
                if (null == displayView) {
                    displayView = new LiveVideoView(mContext.get());
                }
                displayView.setTag(info);
                LogKit.i("uid=%d, view=%s", info.getUserId(), displayView);
                return displayView;
            }
            return null;
        }

        /**
         * The key comes from the view's tag, so a view must have been tagged by create before it
         * is recycled; recycling a second view for the same user replaces the first in the cache.
         */
        public void recycle(LiveVideoView view) {
            MeetingUserInfo info = (MeetingUserInfo) view.getTag();
            LogKit.i("uid=%d, view=%s", info.getUserId(), view);
            mDisplayViews.put(info, view);
        }

        public void clear() {
            mDisplayViews.evictAll();
        }
    }
}
