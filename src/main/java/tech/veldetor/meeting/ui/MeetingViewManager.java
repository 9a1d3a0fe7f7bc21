/*
 * Lays out meeting participants' video views across three places: a paged grid (SomoViewPager2
 * with MeetingPagerAdapter), a big-screen container on the main display, and a second display
 * managed by PresentationManager. setup must run first because it inflates the layout, builds the
 * adapter, wires key and page callbacks and creates the presentation manager; setMeetingInfo then
 * supplies mMeetingInfo, which most later methods read. Share and speaker users are tracked apart
 * from the normal list and are placed by adjustShareLayout and adjustSpeakerLayout. Those choices
 * depend on dual-screen, big-screen and list-size state, and each addTo method first detaches the
 * user from its current place. Most changes end in onDisplayListChanged, which re-sorts, refreshes
 * the adapter and indicator, and schedules a debounced video subscription that gathers the visible
 * users.
 */
package tech.veldetor.meeting.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import tech.veldetor.meeting.SomoMeetingManager;
import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.dualscreen.PresentationManager;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.support.recycle.SomoRecyclerView;
import tech.veldetor.meeting.support.viewpager.SomoViewPager2;
import tech.veldetor.meeting.ui.bigscreen.BigScreenContainer;
import tech.veldetor.meeting.ui.indicator.MeetingIndicator;

public class MeetingViewManager implements IMeetingViewManager {
    private Activity mMeetingActivity;
    private MeetingViewConfig mViewConfig;
    private MeetingIndicator mMeetingIndicator;
    private SomoViewPager2 mVideoListPager;
    private MeetingPagerAdapter mAdapter;
    private BigScreenContainer mBigScreenContainer;
    private DisplayViewPool mDisplayViewPool;
    private PresentationManager<DisplayView> mPresentationManager;
    /**
     * Holds the users shown in the pager grid. Share and speaker users land here only when the
     * layout methods fall back to addToUserListView, and membership in this list is the test
     * isInUserListView uses.
     */
    private List<MeetingUserInfo> mUserList;
    private MeetingViewCallback mViewCallback;
    private MeetingInfo mMeetingInfo;
    /**
     * The current share and speaker users are kept apart from mUserList. hasShare and hasSpeaker
     * read mMeetingInfo, not these fields, so the two sources can disagree during a change.
     */
    private MeetingUserInfo mShareUser;
    private MeetingUserInfo mSpeakerUser;
    private MeetingViewContainer mViewContainer;
    private ViewGroup mVideoListWrapper;
    /**
     * Created lazily on the first postSubscribe and reused afterwards, so its delay is fixed when
     * it is first built.
     */
    private TimerKit mSubscribeTimer;

    /**
     * Only the view pool and an empty user list are made here. Views, the adapter and the
     * presentation manager come from setup, so setup must be called before any other method.
     */
    public MeetingViewManager(Activity activity, MeetingViewConfig viewConfig, MeetingViewCallback viewCallback) {
        this.mMeetingActivity = activity;
        this.mViewConfig = viewConfig;
        this.mViewCallback = viewCallback;
        this.mDisplayViewPool = new DisplayViewPool(activity);
        this.mUserList = new ArrayList<>();
    }

    @Override
    public void setup(ViewGroup root) {
        // The layout is inflated with attachToRoot false and added to root explicitly below, once
        // its listener has been installed.
        final MeetingViewContainer viewContainer = (MeetingViewContainer) mMeetingActivity.getLayoutInflater().inflate(R.layout.meeting_view, root, false);
        viewContainer.setViewConfig(mViewConfig);
        viewContainer.setOnVideoListVisibilityChangeListener(new MeetingViewContainer.OnVisibilityChangeListener() {
            @Override
            public void onVideoSliderVisibilityChanged(View video, int visibility) {
                if (null != mViewCallback) {
                    mViewCallback.onVideoSliderVisibilityChanged(video, visibility);
                }
            }

            @Override
            public void onVideoListVisibilityChanged(View video, int visibility) {
                if (null != mViewCallback) {
                    mViewCallback.onVideoListVisibilityChange(video, visibility);
                }
                // getSubscribeVideos only counts pager users while the list wrapper is visible, so
                // a visibility change has to reschedule the subscription.
                postSubscribe();
            }

            @Override
            public void onMeetingViewVisibilityChanged(View video, int visibility) {
                postSubscribe();
            }

            @Override
            public void onMeetingViewResume() {
                SomoMeetingManager.getInstance().onMeetingViewResume();
            }

            @Override
            public void onMeetingViewPause() {
                SomoMeetingManager.getInstance().onMeetingViewPause();
            }
        });
        root.addView(viewContainer);
        this.mViewContainer = viewContainer;
        this.mMeetingIndicator = viewContainer.mIndicator;

        this.mBigScreenContainer = (BigScreenContainer) viewContainer.findViewById(R.id.bigScreenContainer);
        // The container's enabled flag is the big-screen switch: hasBigScreen reads isEnabled
        // rather than the config.
        this.mBigScreenContainer.setEnabled(mViewConfig.bigScreenEnable);

        this.mVideoListPager = viewContainer.findViewById(R.id.videoListPager);
        this.mVideoListWrapper = viewContainer.findViewById(R.id.videoListWrapper);
        this.mVideoListPager.setOrientation(mViewConfig.orientation);
        this.mVideoListPager.setOffscreenPageLimit(1);

        ((SomoRecyclerView) mVideoListPager.getChildAt(0)).setItemAnimator(null);

        // The list instance given to the adapter is only cleared and refilled, never replaced,
        // which is why edits to it are followed by notifyDataSetChanged.
        this.mAdapter = new MeetingPagerAdapter(root.getContext(), mViewConfig, mDisplayViewPool, mUserList);
        mAdapter.setPager(mVideoListPager);
        mAdapter.setRows(mViewConfig.rows);
        mAdapter.setColumns(mViewConfig.columns);
        // The grid starts with the big cell shown; adjustBigScreen turns it off whenever the
        // big-screen container holds a view.
        mAdapter.setShowBigCell(true);
        mAdapter.setCellBorder(mViewConfig.videoBorder);
        mMeetingIndicator.bindViewPager2(mVideoListPager);
        mVideoListPager.setAdapter(mAdapter);
        viewContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogKit.i("keyCode=%d", keyCode);
                // Only ACTION_DOWN is acted on, so one press moves one page. The matching
                // ACTION_UP returns false and is left to other handlers.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                boolean handled = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Left and Up step back one page with animation, and Right and Down step
                        // forward. Returning true consumes the key so focus does not move as well.
                        mVideoListPager.setCurrentItem(mVideoListPager.getCurrentItem() - 1, true);
                        handled = true;
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        mVideoListPager.setCurrentItem(mVideoListPager.getCurrentItem() + 1, true);
                        handled = true;
                        break;
                }
                return handled;
            }
        });
        mVideoListPager.registerOnPageChangeCallback(new SomoViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogKit.i("position=" + position);
                // Selecting a page changes which users are visible, so the adapter is told, the
                // subscription is rescheduled, and the callback receives the new position with the
                // current page count.
                mAdapter.onPageSelected(position);
                postSubscribe();
                if (mViewCallback != null) {
                    mViewCallback.onPageChanged(position, getPageCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // This runs last because its display callbacks call adjustShareAndSpeaker and
        // onDisplayListChanged, which need the big-screen container, the pager and the adapter set
        // above.
        initPresentationManager();
    }

    @Override
    public void setMeetingInfo(MeetingInfo meetingInfo) {
        // The field must be assigned before setMeetingUsers, which reads isFilterNoVideoUser from
        // it.
        this.mMeetingInfo = meetingInfo;
        this.mViewContainer.setMeetingInfo(meetingInfo);
        setMeetingUsers(meetingInfo.getMeetingUsers());
        setMeetingTime(meetingInfo.getStartTime());
    }

    @Override
    public void setMeetingTime(long startTime) {

    }

    /**
     * Nulling mVideoListPager makes checkUiContext false, so later public calls return early. A
     * subscription timer that still fires finds the pager null in getSubscribeVideos and does
     * nothing.
     */
    @Override
    public void release() {
        mViewCallback = null;
        mVideoListPager.setAdapter(null);
        mVideoListPager = null;
        mAdapter = null;
        mUserList.clear();
        mSpeakerUser = null;
        mShareUser = null;
        mBigScreenContainer.removeAllViews();

        removeSubscribe();

        if (mPresentationManager != null) {
            mPresentationManager.release();
            mPresentationManager.setCallback(null);
            mPresentationManager = null;
        }
        mDisplayViewPool.clear();
        mDisplayViewPool = null;
        mViewCallback = null;
    }

    @Override
    public void setBigScreenEnable(boolean enable) {
        // The flag is written both to the config and to the container. adjustShareAndSpeaker then
        // moves the share or speaker into or out of the big screen before the list is refreshed.
        this.mViewConfig.bigScreenEnable = enable;
        mBigScreenContainer.setEnabled(enable);
        adjustShareAndSpeaker();
        onDisplayListChanged();
    }

    private void initPresentationManager() {
        this.mPresentationManager = new PresentationManager<>(mMeetingActivity);
        mPresentationManager.initPresentation();
        mPresentationManager.setCallback(new PresentationManager.Callback<DisplayView>() {
            // A second display appearing or disappearing changes where share and speaker belong,
            // so both are placed again.
            @Override
            public void onDisplayAdded(int displayId) {
                adjustShareAndSpeaker();
                onDisplayListChanged();
            }

            @Override
            public void onViewAdded(View rootParent, DisplayView view) {

            }

            @Override
            public void onViewRemoved(View rootParent, DisplayView view) {

            }

            @Override
            public void onDisplayRemoved(int displayId) {
                adjustShareAndSpeaker();
                onDisplayListChanged();
            }
        });
    }

    private void onDisplayListChanged() {
        // Skipped after release, because the pager and adapter are gone.
        if (!checkUiContext()) {
            return;
        }
        sortUserList(mUserList);
        mAdapter.notifyDataSetChanged();
        updateIndicator();
        postSubscribe();
    }

    private void updateIndicator() {
        int itemCount = mAdapter.getItemCount();
        // The indicator shows the current page out of the adapter's page count.
        mMeetingIndicator.updateCurrentPage(mVideoListPager.getCurrentItem(), itemCount);
    }

    @Override
    public boolean setMeetingUsers(List<MeetingUserInfo> meetingUsers) {
        if (!checkUiContext()) {
            return false;
        }
        List<MeetingUserInfo> list = new ArrayList<>(meetingUsers.size());
        boolean filterNoVideoUser = mMeetingInfo.isFilterNoVideoUser();
        MeetingUserInfo share = null;
        MeetingUserInfo speaker = null;
        // Splits the users into one share, one speaker and the normal list. If several users
        // share, the last one wins, and a user who both shares and speaks counts as the share. For
        // example, with filtering on, a camera-off normal user is dropped, while a camera-off
        // speaker is still kept as the speaker.
        for (MeetingUserInfo user : meetingUsers) {
            if (user.isShareOrCast()) {
                share = user;
            } else if (user.isSpeaker()) {
                speaker = user;
            } else if (!filterNoVideoUser || user.isCameraOpen()) {
                list.add(user);
            }
        }
        // This replaces the whole normal list and reports the new count to the container.
        setNormalMeetingUsers(list);
        // The previous share is detached from wherever it was shown before the new one is placed,
        // so a share never stays on two places at once.
        if (this.mShareUser != null) {
            removeShare(mShareUser);
            this.mShareUser = null;
        }
        if (share != null) {
            addShare(share);
        }
        // The speaker is handled the same way as the share, so its new placement can take the
        // share's presence into account.
        if (this.mSpeakerUser != null) {
            removeSpeaker(mSpeakerUser);
            this.mSpeakerUser = null;
        }
        if (speaker != null) {
            addSpeaker(speaker);
        }

        onDisplayListChanged();
        return true;
    }

    private void setNormalMeetingUsers(List<MeetingUserInfo> users) {
        mUserList.clear();
        addUsersToUserList(users);
    }

    @Override
    public boolean addMeetingUser(MeetingUserInfo user) {
        // A duplicate is rejected before the release check, so it returns false even while the
        // view is alive.
        if (this.mUserList.contains(user)) {
            return false;
        }
        if (!checkUiContext()) {
            return false;
        }
        LogKit.i(user);
        // The user is routed by role; only users that are neither share nor speaker go straight
        // into the grid.
        if (user.isShareOrCast()) {
            addShare(user);
        } else if (user.isSpeaker()) {
            addSpeaker(user);
        } else {
            addUser(user);
        }
        onDisplayListChanged();
        return true;
    }

    /**
     * The speaker is placed first: once hasShare is true, adjustSpeakerLayout sends the speaker to
     * the list. That frees the big screen or second display for the share placed next.
     */
    private void addShare(MeetingUserInfo user) {
        LogKit.i(user);
        this.mShareUser = user;
        if (hasSpeaker()) {
            adjustSpeakerLayout(mSpeakerUser);
        }
        adjustShareLayout(user);
    }

    /**
     * Unlike the share, the speaker is placed before the field is set. The share is then placed
     * again, because on a dual display adjustShareLayout sends it to the second screen whenever a
     * speaker exists.
     */
    private void addSpeaker(MeetingUserInfo user) {
        LogKit.i(user);
        adjustSpeakerLayout(user);
        this.mSpeakerUser = user;
        if (hasShare()) {
            adjustShareLayout(mShareUser);
        }
    }

    private void addUser(MeetingUserInfo user) {
        // The no-video filter applies here too, so a camera-off user sent through
        // addToUserListView is not added while filtering is on.
        if (mMeetingInfo.isFilterNoVideoUser() && !user.isCameraOpen()) {
            LogKit.i("filter no video user!");
            return;
        }
        if (!this.mUserList.contains(user)) {
            LogKit.i(user);
        } else {
            return;
        }
        addUserToUserList(user);
        sortUserList(mUserList);
        // After release the list is still updated, but no view work is done.
        if (mVideoListPager == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        int size = getUserListSize();
        // In big-screen mode, the grid shape is recomputed once the list holds exactly one user.
        if (hasBigScreen()) {
            if (size == 1) {
                adjustBigScreen();
            }
        } else if (user.isShareOrCast() || (user.isSpeaker() && ListKit.safelyGet(mUserList, 0) == user)) {
            //当人为分享或开启主持人时，跳转到第一个界面
            mVideoListPager.setCurrentItem(0, false);
        }
        // The first list user frees the main display, so a share still shown locally is moved to
        // the second screen, and the speaker is placed again by adjustSpeakerLayout. This matches
        // the conditions in adjustShareLayout and adjustSpeakerLayout.
        if (hasDualScreen() && size == 1) {
            // This places the speaker again now that the list has one user, since the list size is
            // one of the conditions adjustSpeakerLayout checks.
            if (hasSpeaker()) {
                adjustSpeakerLayout(mMeetingInfo.getSpeakerUser());
            }
            if (hasShare() && !isInSecondScreen(mMeetingInfo.getShareUser())) {
                addToSecondScreen(mMeetingInfo.getShareUser());
            }
        }
    }

    /**
     * Returns whether the user was present. The container hears of a count change only when
     * something was actually removed.
     */
    private boolean removeUserFromUserList(MeetingUserInfo user) {
        boolean remove = this.mUserList.remove(user);
        LogKit.i("removed=%s", remove);
        if (remove) {
            int size = this.mUserList.size();
            onUserListCountChange(size);
        }
        return remove;
    }

    private void addUserToUserList(MeetingUserInfo user) {
        this.mUserList.add(user);
        onUserListCountChange(mUserList.size());
    }

    private void addUsersToUserList(List<MeetingUserInfo> users) {
        this.mUserList.addAll(users);
        onUserListCountChange(mUserList.size());
    }

    /**
     * Passes the grid's user count to the container so it can react to the number of list videos.
     */
    private void onUserListCountChange(int count) {
        this.mViewContainer.onVideoCountChange(count);
    }

    /**
     * Placement rules for the speaker. With a dual display, no share and more than one list user,
     * the speaker goes to the second screen. Otherwise, with no share and the big screen enabled,
     * it goes to the big screen. In every other case it goes to the grid. For example, a dual
     * display with one list user and big screen on puts the speaker on the big screen. A user
     * whose speaker flag is cleared always falls through to the grid.
     */
    private void adjustSpeakerLayout(MeetingUserInfo user) {
        if (null == user) {
            return;
        }
        if (user.isSpeaker()) {
            if (hasDualScreen() && !hasShare() && getUserListSize() > 1) {
                addToSecondScreen(user);
                return;
            } else if (hasBigScreen() && !hasShare()) {
                addToBigScreen(user);
                return;
            }
        }
        addToUserListView(user);
    }

    private void adjustShareLayout(MeetingUserInfo user) {
        // The share goes to the second display only when something else is left for the main one,
        // that is, list users or a speaker. For example, a dual display with an empty list and no
        // speaker keeps the share on the big screen or in the grid.
        if (hasDualScreen() && (getUserListSize() > 0 || hasSpeaker())) {
            addToSecondScreen(user);
            return;
        } else if (hasBigScreen()) {
            addToBigScreen(user);
        } else {
            addToUserListView(user);
        }
    }

    /**
     * Used whenever displays, the big-screen flag or the list change, to place share and speaker
     * again under the new conditions.
     */
    private void adjustShareAndSpeaker() {
        if (hasShare()) {
            adjustShareLayout(mShareUser);
        }
        if (hasSpeaker()) {
            adjustSpeakerLayout(mSpeakerUser);
        }
    }

    private void adjustBigScreen() {
        int currentItem = mVideoListPager.getCurrentItem();
        int rows = mAdapter.getRows();
        int columns = mAdapter.getColumns();
        // This local flag means the container holds a view, which is not the same as
        // hasBigScreen(), which only reports whether the mode is enabled.
        boolean hasBigScreen = mBigScreenContainer.getChildCount() > 0;
        int newRows = hasBigScreen ? mViewConfig.bigRows : mViewConfig.rows;
        int newColumns = hasBigScreen ? mViewConfig.bigColumns : mViewConfig.columns;
        // Keeps the first visible user on screen across the grid change. For example, at page 3 in
        // a 2x2 grid the first user is index 12; with a 1x2 big grid that becomes page 12/2 = 6.
        // Integer division rounds down to the page that contains that user.
        int index = (rows * columns * currentItem) / (newRows * newColumns);
        this.mAdapter.setRows(newRows);
        this.mAdapter.setColumns(newColumns);
        this.mAdapter.setShowBigCell(!hasBigScreen);
        if (index != currentItem) {
            mVideoListPager.setCurrentItem(index, false);
        } else {
            // When the page index does not change, no page-selected callback fires, so the
            // indicator is refreshed after the adapter settles.
            mVideoListPager.post(new Runnable() {
                @Override
                public void run() {
                    mMeetingIndicator.updateCurrentPage(index, mAdapter.getItemCount());
                }
            });
        }
    }

    private DisplayView createDisplayView(MeetingUserInfo user) {
        return mDisplayViewPool.create(user);
    }

    /**
     * Returns early if the user is already on the second screen. Otherwise the user is detached
     * from its current place first, so one user is never shown on two screens.
     */
    private void addToSecondScreen(MeetingUserInfo user) {
        if (isInSecondScreen(user)) {
            return;
        }
        LogKit.i(user);
        removeUserFromParent(user);
        DisplayView userVideo = createDisplayView(user);
        mPresentationManager.addView(userVideo);
    }

    private void addToBigScreen(MeetingUserInfo user) {
        if (isInBigScreen(user)) {
            return;
        }
        LogKit.i(user);
        removeUserFromParent(user);
        DisplayView userVideo = createDisplayView(user);
        // The container now holds a view, so the grid is reshaped to the big-screen rows and
        // columns.
        mBigScreenContainer.addView(userVideo);
        adjustBigScreen();
    }

    private void addToUserListView(MeetingUserInfo user) {
        if (isInUserListView(user)) {
            return;
        }
        removeUserFromParent(user);
        // This goes through addUser, so the filter, duplicate and resort rules of normal users
        // apply.
        addUser(user);
    }

    /**
     * The places are checked in order and only the first one that matches is cleared.
     */
    private void removeUserFromParent(MeetingUserInfo user) {
        if (isInSecondScreen(user)) {
            removeFromSecondScreen(user);
        } else if (isInBigScreen(user)) {
            removeFromBigScreen(user);
        } else if (isInUserListView(user)) {
            removeFromUserListView(user);
        }
    }

    private DisplayView removeFromSecondScreen(MeetingUserInfo user) {
        LogKit.i(user);
        DisplayView view = mPresentationManager.findViewWithTag(user);
        if (view != null) {
            this.mPresentationManager.removeView(view);
        }
        mDisplayViewPool.recycle(view);
        return view;
    }

    /**
     * The grid shape is recomputed even when no view was found, so it follows the container's
     * actual child count.
     */
    private DisplayView removeFromBigScreen(MeetingUserInfo user) {
        if (null == user) {
            return null;
        }
        DisplayView view = (DisplayView) mBigScreenContainer.findViewWithTag(user);
        LogKit.i("user=%s, view=%s", user.toString(), view);
        if (view != null) {
            mBigScreenContainer.removeView(view);
            mDisplayViewPool.recycle(view);
        }
        adjustBigScreen();
        return view;
    }

    private void removeFromUserListView(MeetingUserInfo user) {
        LogKit.i(user);
        if (removeUserFromUserList(user)) {
            // The view is looked up by tag among the pager's created children. If the user's page
            // is not bound, only the list entry is removed, and notifyDataSetChanged rebuilds the
            // pages.
            DisplayView view = (DisplayView) mVideoListPager.findViewWithTag(user);
            LogKit.i("view=%s", view);
            if (view != null) {
                removeViewFromParent(view);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each parent type is asked to remove the view in its own way: MeetingPageLayout and
     * DisplayViewContainer have their own removal methods, and any other parent is treated as a
     * plain ViewGroup. The view is recycled in every case.
     */
    private void removeViewFromParent(DisplayView view) {
        ViewParent parent = view.getParent();
        if (parent instanceof MeetingPageLayout) {
            ((MeetingPageLayout) parent).removeDisplayView(view);
        } else if (parent instanceof DisplayViewContainer) {
            ((DisplayViewContainer) parent).removeView(view);
        } else if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        mDisplayViewPool.recycle(view);
    }

    private boolean isInSecondScreen(MeetingUserInfo user) {
        // Views are tagged with their MeetingUserInfo, so tag lookup is how this class finds where
        // a user is shown.
        return mPresentationManager.findViewWithTag(user) != null;
    }

    private boolean isInBigScreen(MeetingUserInfo user) {
        return mBigScreenContainer.findViewWithTag(user) != null;
    }

    private boolean isInUserListView(MeetingUserInfo user) {
        return mUserList.contains(user);
    }

    @Override
    public void removeMeetingUser(MeetingUserInfo user) {
        LogKit.i(user);
        if (!checkUiContext()) {
            return;
        }
        // Share and speaker are matched by reference, so an equal but different instance is
        // treated as a normal user.
        if (user == mShareUser) {
            removeShare(user);
        } else if (user == mSpeakerUser) {
            removeSpeaker(user);
        } else {
            removeUser(user);
        }
        onDisplayListChanged();
    }

    /**
     * After the share is gone, hasShare may turn false, which lets the speaker move back to the
     * second or big screen.
     */
    private void removeShare(MeetingUserInfo user) {
        if (user.equals(mShareUser)) {
            removeUserFromParent(user);
            mShareUser = null;
        }
        if (hasSpeaker()) {
            adjustSpeakerLayout(mSpeakerUser);
        }
    }

    /**
     * The speaker is detached first, then the share is placed again, because the share's
     * second-screen rule depends on whether a speaker exists.
     */
    private void removeSpeaker(MeetingUserInfo user) {
        removeUserFromParent(user);
        if (user.equals(mSpeakerUser)) {
            mSpeakerUser = null;
        }
        if (hasShare()) {
            adjustShareLayout(mShareUser);
        }
    }

    private void removeUser(MeetingUserInfo user) {
        removeFromUserListView(user);
        // Removing a list user changes the list size, and both layout rules depend on that size.
        adjustShareAndSpeaker();
    }

    @Override
    public void updateMeetingUser(MeetingUserInfo user) {
    }

    @Override
    public void updateUserName(MeetingUserInfo user, String userName) {
    }

    @Override
    public void updateShareUserName(MeetingUserInfo user, String userName) {
    }

    @Override
    public void onSpeakerChanged(MeetingUserInfo user) {
        LogKit.i(user);
        if (!checkUiContext()) {
            return;
        }
        // A new speaker first demotes a different previous speaker into the grid. A speaker that
        // turns off is placed while its flag is already false, so adjustSpeakerLayout moves it to
        // the grid before the field is cleared.
        if (user.isSpeaker()) {
            if (this.mSpeakerUser != null && !this.mSpeakerUser.equals(user)) {
                removeOldSpeaker(mSpeakerUser);
            }
            this.mSpeakerUser = user;
            adjustSpeakerLayout(user);
        } else if (user.equals(this.mSpeakerUser)) {
            adjustSpeakerLayout(user);
            this.mSpeakerUser = null;
        }
        onDisplayListChanged();
    }

    private void removeOldSpeaker(MeetingUserInfo user) {
        // This mutates the shared user object, so adjustSpeakerLayout takes the non-speaker path
        // and puts the user in the grid.
        user.setSpeaker(false);
        adjustSpeakerLayout(user);
    }

    @Override
    public void onAllMuteMode(int muteMode, MeetingUserInfo initiativeUser) {

    }

    @Override
    public void onMuteStatus(int status, MeetingUserInfo user) {

    }

    @Override
    public void onMeetingModeChanged(MeetingInfo meetingInfo, int mode) {
        this.mBigScreenContainer.setMeetingMode(mode);
        this.mViewContainer.setMeetingMode(mode);
    }

    @Override
    public void onUserCameraStatusChanged(MeetingUserInfo user, int cameraStatus) {
        if (!checkUiContext()) {
            return;
        }
        boolean filter = mMeetingInfo.isFilterNoVideoUser();
        // With filtering on, a normal grid user is added or removed according to its camera state.
        // Sharing users and users on the big or second screen stay where they are, and the list is
        // only re-sorted and refreshed.
        if (filter && !user.isShareOrCast() && !isInBigScreen(user) && !isInSecondScreen(user)) {
            if (user.isCameraOpen()) {
                addUser(user);
            } else {
                removeUser(user);
            }
        } else {
            sortUserList(mUserList);
            mAdapter.notifyDataSetChanged();
        }
        postSubscribe();
    }

    @Override
    public void onUserVideoPlay(MeetingUserInfo user, int playStatus, int playType) {

    }


    @Override
    public void updateUserRole(MeetingUserInfo user, int userRole) {
        if (!checkUiContext()) {
            return;
        }
        // The list is re-sorted after a role change and the adapter refreshed to match.
        sortUserList(mUserList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onUserNetChanged(MeetingUserInfo user, int networkStatus) {

    }

    @Override
    public void onUserMicStatusChanged(MeetingUserInfo user, int micStatus) {

    }

    @Override
    public void onUserNoVideo(MeetingUserInfo user) {
    }

    @Override
    public void onFilterNoVideoUserChanged(boolean enable) {
        // Enabling the filter drops every camera-off user from the grid, whatever their role.
        if (enable) {
            Iterator<MeetingUserInfo> iterator = mUserList.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isCameraOpen())
                    iterator.remove();
            }
        } else {
            // Disabling the filter brings back camera-off users, skipping anyone sharing.
            // Camera-on users are skipped because they are already in the list. A speaker is added
            // only while a share exists, which matches adjustSpeakerLayout sending the speaker to
            // the grid in that case.
            List<MeetingUserInfo> users = mMeetingInfo.getMeetingUsers();
            for (MeetingUserInfo user : users) {
                if (user.isShareOrCast() || user.isCameraOpen()) {
                    continue;
                }
                if (!user.isSpeaker() || hasShare()) {
                    mUserList.add(user);
                }
            }
        }
        onUserListCountChange(mUserList.size());
        onDisplayListChanged();

    }

    /**
     * The default delay of 250 ms lets a burst of layout changes end in a single subscription.
     */
    private synchronized void postSubscribe() {
        this.postSubscribe(250L);
    }

    private synchronized void postSubscribe(long delay) {
        // Any pending run is stopped before starting, so only the last call in a burst reaches
        // subscribeVideos.
        removeSubscribe();
        if (mSubscribeTimer == null) {
            mSubscribeTimer = new TimerKit(delay) {
                @Override
                public void onFinish() {
                    subscribeVideos();
                }
            };
        }
        mSubscribeTimer.start();
    }

    private synchronized void removeSubscribe() {
        if (mSubscribeTimer != null) {
            mSubscribeTimer.stop();
        }
    }

    private void subscribeVideos() {
        Pair<List<UserKey>, Boolean> pair = getSubscribeVideos();
        // A null result means the views were released; nothing is subscribed then.
        if (pair == null) {
            LogKit.w("null");
            return;
        }
        LogKit.i("users=%s, share=%b", pair.first, pair.second);
        SomoMeetingManager.getInstance().subscribeVideo(pair.first, pair.second);
    }

    /**
     * Builds the subscription from three places: views on the second display, the current pager
     * page while the list is visible, and the first big-screen view when big-screen mode is on.
     * Sharing users only set the screen flag, and the local user and camera-off users are left
     * out.
     */
    private Pair<List<UserKey>, Boolean> getSubscribeVideos() {
        if (mVideoListPager == null) {
            return null;
        }
        boolean subscribeScreen = false;
        List<UserKey> list = new ArrayList<>();
        //管理同屏
        for (DisplayView view : mPresentationManager.getViews()) {
            MeetingUserInfo user = view.getUserInfo();
            if (user.isShareOrCast()) {
                subscribeScreen = true;
                continue;
            }
            if (!user.isSelf() && user.isCameraOpen()) {
                list.add(new UserKey(user.getUserId(), user.getDeviceType()));
            }
        }
        //管理列表可视视频
        if (mVideoListWrapper.getVisibility() == View.VISIBLE) {
            // Only the current page is subscribed; neighbouring pages kept offscreen by the pager
            // are not.
            int currentItem = mVideoListPager.getCurrentItem();
            List<MeetingUserInfo> meetingUserInfos = mAdapter.getUserList(currentItem);
            for (MeetingUserInfo user : meetingUserInfos) {
                if (user.isShareOrCast()) {
                    subscribeScreen = true;
                    continue;
                }
                if (!user.isSelf() && user.isCameraOpen()) {
                    list.add(new UserKey(user.getUserId(), user.getDeviceType()));
                }
            }
        }
        //管理大屏
        if (hasBigScreen() && mBigScreenContainer.getChildCount() > 0) {
            DisplayView displayView = (DisplayView) mBigScreenContainer.getChildAt(0);
            MeetingUserInfo user = displayView.getUserInfo();
            if (user.isShareOrCast()) {
                subscribeScreen = true;
            } else {
                if (!user.isSelf() && user.isCameraOpen()) {
                    list.add(new UserKey(user.getUserId(), user.getDeviceType()));
                }
            }
        }
        return new Pair<>(list, subscribeScreen);
    }

    public Context getContext() {
        // Returns null after release, because the context comes from the pager.
        return this.mVideoListPager != null ? this.mVideoListPager.getContext() : null;
    }

    private MeetingUserInfo findUser(long userId) {
        return mMeetingInfo.findMeetingUser(userId);
    }

    private boolean hasShare() {
        return mMeetingInfo.hasShare();
    }

    private boolean hasSpeaker() {
        return mMeetingInfo.getSpeakerUser() != null;
    }

    private boolean hasDualScreen() {
        return this.mPresentationManager.hasDualDisplay();
    }

    private boolean hasBigScreen() {
        return this.mBigScreenContainer.isEnabled();
    }

    private int getUserListSize() {
        return mUserList.size();
    }

    /**
     * This uses the base grid shape from the config, not the big-screen one.
     */
    private int getPageSize() {
        return this.mViewConfig.rows * this.mViewConfig.columns;
    }

    private int getPageCount() {
        return this.mAdapter.getItemCount();
    }

    private int getCurrentPage() {
        return this.mVideoListPager.getCurrentItem();
    }

    /**
     * The pager reference serves as the alive flag: it is set in setup and nulled in release.
     */
    private boolean checkUiContext() {
        return mVideoListPager != null;
    }

    /**
     * Puts the speaker first and the local user last; any other pair compares equal, so a stable
     * sort keeps their order.
     */
    private class TwoUserComparator implements Comparator<MeetingUserInfo> {
        @Override
        public int compare(MeetingUserInfo o1, MeetingUserInfo o2) {
            if (o1.isSpeaker()) {
                return -1;
            }
            if (o2.isSpeaker()) {
                return 1;
            }
            if (o1.isSelf()) {
                return 1;
            }
            if (o2.isSelf()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Sorts by sortId in descending order. For example, sortIds 5 and 3 give 3 - 5 = -2, so the
     * user with 5 comes first.
     */
    private class MoreUserComparator implements Comparator<MeetingUserInfo> {
        @Override
        public int compare(MeetingUserInfo o1, MeetingUserInfo o2) {
            return o2.getSortId() - o1.getSortId();
        }
    }

    private void sortUserList(List<MeetingUserInfo> list) {
        // A two-person call without share or speaker uses the speaker and self ordering; two or
        // more users otherwise sort by sortId. Lists of zero or one are left as they are.
        int size = ListKit.sizeof(list);
        if (size == 2 && !hasShare() && !hasSpeaker()) {
            Collections.sort(list, new TwoUserComparator());
        } else if (size >= 2) {
            Collections.sort(list, new MoreUserComparator());
        }
    }
}
