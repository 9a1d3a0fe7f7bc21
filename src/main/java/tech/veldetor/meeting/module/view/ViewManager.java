/*
 * Lays out the meeting's participant video views and drives their playback. setViewGroup inflates
 * an overlay into the supplied root and must run first, since most methods use the views it finds.
 * It keeps a sorted list of participant DisplayViews, paged through a MeetingPagerAdapter in a
 * ViewPager, plus a separate big-screen container for the share view or, when nothing is shared,
 * the speaker view. Adds, removes and status changes re-sort the list, move views into page
 * layouts by index, and schedule a timer that refreshes subscriptions and starts or stops playback
 * for the current page only. clear undoes it all; with true, setViewGroup is needed again.
 */
package tech.veldetor.meeting.module.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.view.ShareContainerLayout;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.view.CustomPopWindow;
import tech.veldetor.meeting.app.view.PageIndicator;
import tech.veldetor.meeting.common.entity.UserKey;
import tech.veldetor.meeting.config.SMConfig;
import tech.veldetor.meeting.constants.DeviceStatus;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.ListKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.TimerKit;
import tech.veldetor.meeting.module.handle.bean.MeetingUserInfo;
import tech.veldetor.meeting.module.view.adapter.HorizontalVerticalViewPager;
import tech.veldetor.meeting.module.view.adapter.MeetingPagerAdapter;
import tech.veldetor.meeting.module.view.core.DisplayView;
import tech.veldetor.meeting.module.view.core.MeetingPageLayout;
import tech.veldetor.meeting.module.view.core.ViewLayout;

/**
 * 负责管理页面View相关操作
 */
public class ViewManager implements IViewManager, ViewPager.OnPageChangeListener, ShareContainerLayout.GestureListener {
    private static final String TAG = "ViewManager";

    // UI Views
    private ViewGroup mViewGroup;  // 所有UI的根View

    private TextView tvIntoOrOutMeetingAnimContent;  // 加入或离开的动画内容
    private ImageView ivIntoOrOutMeetingAnim;   // 动画loading
    private RelativeLayout rlIntoOrOutMeetingAnim; // 加入或者离开会议的动画

    /**
     * Found on the root view rather than inside the inflated overlay; updateInviteView shows it
     * when at most one participant is present and nothing is shared.
     */
    private View mViewInviteCodeBig;
    private TextView mTvInviteCodeBig;
    /**
     * The overlay inflated by setViewGroup; every other overlay view is looked up inside it, and
     * clear(true) drops this reference.
     */
    private View mInviteCodeView; // 邀请码，加载动画的父布局
    private RelativeLayout mRlAudioView;   // 音频模式的显示界面
    private TextView mTvQuitLoading; //退出会议的loading

    /**
     * Holds the share view, or the speaker view when there is no share; its child count is what
     * updateDisplayLayoutSize and canSweep use to tell big-screen mode from the plain grid.
     */
    private ShareContainerLayout mBigDisplayContainer;
    /**
     * Without a share this view sits in mBigDisplayContainer and is not in mUserViewList; while a
     * share exists it is kept in mUserViewList instead.
     */
    private DisplayView mSpeakerDisplayView;
    /**
     * Non-null means share mode, which switches getSizeOfPage to the shareRow × shareColumn grid
     * and makes findDisplayView(id, type, true) return this view.
     */
    private DisplayView mShareDisplayView;

    private HorizontalVerticalViewPager mViewPager;
    private MeetingPagerAdapter mMeetingPagerAdapter;

    private PageIndicator mPiPageControl;
    private ImageView mIgShareIndicatorDown;
    private ImageView mIgShareIndicatorUp;

    private ImageView mIvShareContainerSwitch;
    private CustomPopWindow mBigScreenTipsPopUp;

    // 普通视图的布局参数
    private int column = 2;
    /**
     * With column 2 and row 2 a normal page holds 4 views, so 9 users in the list fill 3 pages.
     */
    private int row = 2;
    // 共享时布局参数
    private int shareColumn = 1;
    /**
     * 4 rows × 1 column also gives 4 cells, so with these values the cell counts match and the
     * page-clearing branches in addToBigScreen and removeFromBigScreen are skipped.
     */
    private int shareRow = 4;
    /**
     * Set on each layout pass to 18.89% of the window width and truncated; a 1920 px wide root
     * gives 362 px for the side list.
     */
    private int mViewPagerWidthWhenShare;

    // 普通视图模式下，画面间距
    private int mNormalCellBorder;

    // 共享视图模式下，画面间距
    private int mShareCellBorder;

    /**
     * Zero until the first global layout pass runs, so any resize done earlier uses zero sizes.
     */
    private int mWindowWidth;
    private int mWindowHeight;

    /**
     * Current page index as reported by onPageSelected; getCurrentPage returns this instead of
     * asking the ViewPager, and clear resets it to 0.
     */
    private int mPrimaryPosition;
    /**
     * Set when a swipe lands on a different page and consumed once scrolling goes idle, so the
     * resubscribe runs once per page change.
     */
    private boolean mCurrentPageIndexChanged;
    /**
     * At most one timer is pending: each post cancels the previous one, and clear cancels it too.
     */
    private TimerKit mReSubscribeAndCorrectPlayStatusTimer;
    /**
     * While true, indicators and the invite code stay hidden and gesture callbacks are ignored.
     */
    private boolean mAudioMode=false;
    /**
     * Order defines placement: the view at index i belongs on page i / getSizeOfPage(). The same
     * list object is handed to the MeetingPagerAdapter.
     */
    private final List<DisplayView> mUserViewList;
    private IViewListener mIViewListener;
    /**
     * Holds 0, ACTION_UP or ACTION_CANCEL; ACTION_CANCEL means the side list is collapsed, which
     * makes getSubscribeUsers return only the speaker and updateDisplayLayoutSize give the big
     * screen the full width.
     */
    private int mGestureSlideStatus = 0; //滑动状态

    /**
     * The listener receives start and stop playback requests, subscription refresh requests and
     * the open-microphone count.
     */
    public ViewManager(IViewListener listener) {
        mIViewListener=listener;
        mUserViewList = new ArrayList<>();
    }

    /**
     * Builds the overlay and sets up the adapter in normal 2 × 2 mode with a big first cell. Calls
     * that reach these views before this runs would dereference null fields.
     */
    @Override
    public void setViewGroup(ViewGroup viewGroup) {
        LogKit.i(TAG + "-> setViewGroup ");
        mViewGroup=viewGroup;
        // Registered before the overlay is added; the window size fields stay zero until the next
        // layout pass.
        initWindowSize();
        mViewInviteCodeBig = mViewGroup.getRootView().findViewById(R.id.viewInviteCodeBig);
        mTvInviteCodeBig =  mViewGroup.getRootView().findViewById(R.id.tvInviteCodeBig);

        // 创建会议View
        mInviteCodeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_manager_invite_code, mViewGroup, false);
        mRlAudioView = mInviteCodeView.findViewById(R.id.rlAudioView);
        mTvQuitLoading=mInviteCodeView.findViewById(R.id.tvQuitLoading);
        rlIntoOrOutMeetingAnim = mInviteCodeView.findViewById(R.id.rlIntoOrOutMeetingAnim);
        ivIntoOrOutMeetingAnim=mInviteCodeView.findViewById(R.id.ivIntoOrOutMeetingAnim);
        tvIntoOrOutMeetingAnimContent = mInviteCodeView.findViewById(R.id.tvIntoOrOutMeetingAnimContent);
        mBigDisplayContainer = mInviteCodeView.findViewById(R.id.flShareContainer);
        mBigDisplayContainer.setGestureListener(this);

        mViewPager = mInviteCodeView.findViewById(R.id.viewPager);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay fills the root, and clear later removes it again through removeAllViews on
        // the root.
        mViewGroup.addView(mInviteCodeView, layoutParams);

        // A large Z translation draws the overlay above its siblings in the root.
        mInviteCodeView.setTranslationZ(1000);
        mPiPageControl = mInviteCodeView.findViewById(R.id.piPageControl);
        mIgShareIndicatorDown = mInviteCodeView.findViewById(R.id.igShareIndicatorDown);
        mIgShareIndicatorUp = mInviteCodeView.findViewById(R.id.igShareIndicatorUp);
        mIvShareContainerSwitch = mInviteCodeView.findViewById(R.id.ivShareContainerSwitch);


        // updateViewPagerVisibility flips the list and sets mGestureSlideStatus, which
        // getSubscribeUsers consults, so the subscription refresh must come after it.
        mIvShareContainerSwitch.setOnClickListener(view -> {
            //切换共享画面原行列布局显示
            updateViewPagerVisibility();
            updateVideoSubscribe();
        });

        // 普通视图模式下，画面间距
        mNormalCellBorder = DensityKit.dip2px(viewGroup.getContext(), 1);

        // 共享视图模式下，画面间距
        mShareCellBorder = DensityKit.dip2px(viewGroup.getContext(), 1);

        // 创建会议人员适配器并初始化属性
        mMeetingPagerAdapter = new MeetingPagerAdapter(mViewGroup.getContext(), mUserViewList);
        mMeetingPagerAdapter.setColumns(column);
        mMeetingPagerAdapter.setRows(row);
        mMeetingPagerAdapter.setShowBigCell(true);
        mMeetingPagerAdapter.setCellBorder(mNormalCellBorder);

        // Keeps up to nine pages on each side of the current one attached, so findViewWithTag in
        // correctPageLayouts and the big-screen switches can reach more page layouts than the two
        // neighbours.
        mViewPager.setOffscreenPageLimit(9);
        mViewPager.setAdapter(mMeetingPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Stops one touch sequence from being split between several page children.
        mViewPager.setMotionEventSplittingEnabled(false);
    }

    /**
     * mViewGroup is null before setViewGroup and after clear(true); public entry points that check
     * this return early instead.
     */
    private boolean checkUiContext() {
       return mViewGroup!=null;
    }

    @Override
    public void setInviteCode(String inviteCode) {
        if (!checkUiContext()) {
            return;
        }
        mTvInviteCodeBig.setText(inviteCode);
    }

    /**
     * Stops playback of every list, share and speaker view, empties the list and resets page,
     * gesture and audio state. true also drops the root and invite references, so checkUiContext
     * fails until setViewGroup runs again.
     */
    @Override
    public void clear(boolean isSetViewGroupEmpty) {
        LogKit.i(TAG + "-> clear isSetViewGroupEmpty:" + (isSetViewGroupEmpty ? "true" : "false"));
        // Cancelled first so a pending resubscribe cannot fire against the list being emptied.
        removeReSubscribe();
        for (int i = 0; i < mUserViewList.size(); i++) {
            DisplayView displayView = mUserViewList.get(i);
            stopDisplayView(displayView);
        }
        mPrimaryPosition = 0;
        mUserViewList.clear();
        stopDisplayView(mShareDisplayView);
        mShareDisplayView = null;
        stopDisplayView(mSpeakerDisplayView);
        mSpeakerDisplayView=null;
        mGestureSlideStatus = 0;
        mAudioMode = false;
        dismissBigScreenTipsPopUp();
        if(mViewPager!=null) {
            mViewPager.removeAllViews();
        }else{
            LogKit.e(TAG + "-> clear, mViewPager is null.");
        }
        if(mViewGroup!=null) {
            // Removes the overlay, and with it every view this class inflated, from the root.
            mViewGroup.removeAllViews();
        }else{
            LogKit.e(TAG + "-> clear, mViewGroup is null.");
        }
        if (isSetViewGroupEmpty) {
            mViewGroup=null;
            mInviteCodeView=null;
            mViewInviteCodeBig=null;
            mTvInviteCodeBig=null;
        }
    }

    /**
     * Acts only on ACTION_UP or ACTION_CANCEL, outside audio mode, when the big screen has content
     * and the list is not empty, and only when the status differs from the stored one; two
     * ACTION_CANCEL events in a row trigger one update.
     */
    @Override
    public void onGestureSlideControl(int status) {
        LogKit.i(TAG+"-->onGestureSlideControl---status="+status+"--mIsShare="+hasShare()+"--mAudioMode="+mAudioMode);
        if(status==MotionEvent.ACTION_UP ||status==MotionEvent.ACTION_CANCEL){
            if(!mAudioMode) {
                if (canSweep()) {
                    if (status != mGestureSlideStatus) {
                        mGestureSlideStatus = status;

                        //修改订阅列表
                        updateVideoSubscribe();
                        updateDisplayLayoutSize();
                    }
                }
            }
        }
    }
    /**
     * Hops to the UI thread before touching views. An isVideo of false is passed as the share
     * flag, so while a share exists it resolves to the share view whatever the ids are.
     */
    @Override
    public void onPlayInfo(long userId, int streamType, int deviceType, boolean isVideo,int videoWidth,int videoHeight) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                DisplayView view = findDisplayView(userId, deviceType, !isVideo);
                if (view == null){
                    return;
                }
                // Applies the stream's size first, then removes the loading state now that frames
                // are arriving.
                view.setCaptureSize(videoWidth,videoHeight);
                view.hideVideoLoading();
            }
        });
    }

    @Override
    public void onPlayDebugInfo(long userId, int deviceType, boolean isVideo, HashMap<String, String> stringStringHashMap) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                DisplayView view = findDisplayView(userId, deviceType, !isVideo);
                if (view != null) {
                    view.showDebugInfo(stringStringHashMap);
                }
            }
        });
    }


    /**
     * isDismiss hides the loading panel. Otherwise an error code of -1 hides the invite code and
     * shows the quit text, and any other code starts the loading animation. The content text is
     * set in all three cases, but only once the overlay exists.
     */
    @Override
    public void dismissLoadView(int joinErrCode, String content, boolean isDismiss) {
        LogKit.i(TAG+"-->dismissLoadView---content="+content+"---isDismiss="+isDismiss);

        if(rlIntoOrOutMeetingAnim!=null && mViewGroup!=null) {
            if (isDismiss) {
                rlIntoOrOutMeetingAnim.setVisibility(View.GONE);
            } else {
                if (-1 == joinErrCode) {
                    mViewInviteCodeBig.setVisibility(View.GONE);
                    mTvQuitLoading.setVisibility(View.VISIBLE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(mViewGroup.getContext(), R.anim.meeting_loading_animation);
                    ivIntoOrOutMeetingAnim.startAnimation(animation);
                    rlIntoOrOutMeetingAnim.setVisibility(View.VISIBLE);
                }
            }
            tvIntoOrOutMeetingAnimContent.setText(content);
        }
    }


    /**
     * Leaving audio mode jumps the pager back to page 0 before the invite view and indicators are
     * refreshed.
     */
    @Override
    public void onMeetingVideoSwitchAudio(boolean isOpen) {
        mAudioMode = isOpen;
        if (mAudioMode) {
            mRlAudioView.setVisibility(View.VISIBLE);
        } else {
            mRlAudioView.setVisibility(View.GONE);
            setCurrentPage(0);
        }
        updateInviteView();
        updateIndicator();
    }

    /**
     * Runs on the caller's thread, unlike onPlayInfo; the long device type is narrowed to int for
     * the lookup.
     */
    @Override
    public void onDisplayViewNoData(long userId, long deviceType, long error, boolean isScreen) {
        DisplayView view = findDisplayView(userId, (int) deviceType, isScreen);
        LogKit.i(TAG+"-->onDisplayViewNoData----uid="+userId+"--error="+error+"--isShare="+isScreen);
        if (view != null) {
            view.showVideoLose();
        }
    }


    /**
     * Regular users go through addUser2, which only appends, so the sort, page placement and
     * counters update once for the whole batch. Share and speaker entries still update on their
     * own. There is no checkUiContext guard here, so setViewGroup must have run.
     */
    @Override
    public void addMeetingUsers(List<MeetingUserInfo> users) {
        LogKit.i(users);
        LogKit.timeStart("addMeetingUsers");
        for (MeetingUserInfo user : users) {
            if (user.isShareOrCast()) {
                addShare(user);
            } else if (user.isSpeaker()) {
                addSpeaker(user);
            } else {
                addUser2(user);
            }
        }
        LogKit.timeTick("addMeetingUsers", "add users");
        handleUserListChanged();
        LogKit.timeTick("addMeetingUsers", "handleUserListChanged");
        onUserListChanged();
        LogKit.timeEnd("addMeetingUsers");
    }

    /**
     * Ignored before setViewGroup; a regular user goes through addUser, which re-sorts and
     * relayouts on every call.
     */
    @Override
    public void addMeetingUser(MeetingUserInfo viewUser) {
        if (!checkUiContext()) {
            return;
        }
        LogKit.i("user：%s", viewUser.toShortString());
        if (viewUser.isShareOrCast()) {
            addShare(viewUser);
        } else if (viewUser.isSpeaker()) {
            addSpeaker(viewUser);
        } else {
            addUser(viewUser);
        }
    }

    /**
     * The same three-way routing as adding: share or cast, then speaker, then regular list member.
     */
    @Override
    public void removeMeetingUser(MeetingUserInfo viewUser) {
        LogKit.i(viewUser);
        if (viewUser.isShareOrCast()) {
            removeShare(viewUser);
        } else if (viewUser.isSpeaker()) {
            removeSpeaker(viewUser);
        } else {
            removeUser(viewUser);
        }
    }

    /**
     * Works on a view found in any slot. Promoting a user first demotes a different current
     * speaker. Without a share the speaker moves between the big screen and the list; with a share
     * it stays in the list and only the sort and placement are redone.
     */
    @Override
    public void setSpeaker(MeetingUserInfo viewUser, boolean speaker) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            if (speaker && hasSpeaker() && view != mSpeakerDisplayView) {
                // 将当前的演讲者设置为普通不演讲
                removeOldSpeaker();
            }
            if (speaker) {
                mSpeakerDisplayView = view;
                // 将该用户放到上方
                if (!hasShare()) {
                    moveSpeakerToBigScreen(view);
                } else {
                    handleUserListChanged();
                }
            } else if (view == mSpeakerDisplayView) {
                mSpeakerDisplayView = null;
                if (!hasShare()) {
                    moveSpeakerToUserListView(view);
                } else {
                    handleUserListChanged();
                }
            }
            view.setSpeaker(speaker);
        }
    }

    /**
     * Updates the tile's microphone badge, then pushes the meeting-wide open-microphone count
     * taken from the meeting info.
     */
    @Override
    public void onUserMicStatusChange(MeetingUserInfo viewUser, @DeviceStatus int newMicStatus) {
        LogKit.i(viewUser);
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            view.setDisplayMicStatus(newMicStatus);
            updateMicOpenNum();
        }
    }

    /**
     * Camera status is a sort key, so the list is re-sorted. getSubscribeUsers only picks views
     * with cameraStatus 0, so a resubscribe is scheduled 50 ms later.
     */
    @Override
    public void onUserCameraStatusChange(MeetingUserInfo viewUser, int newCameraStatus) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            view.setDisplayCameraStatus(newCameraStatus);
            handleUserStatusChanged(view);
            postReSubscribeAndCorrectPlayStatus();
        }
    }

    @Override
    public void onUserNameUpdate(MeetingUserInfo viewUser, String newName) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            view.setDisplayName(newName);
        }
    }

    /**
     * Role is the second sort key, so the view may move within or between pages.
     */
    @Override
    public void onUserRoleChange(MeetingUserInfo viewUser, int newRole) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            view.setRole(newRole);
            handleUserStatusChanged(view);
            onUserStatusChanged();
        }
    }

    @Override
    public void onUserNetChanged(MeetingUserInfo viewUser, int newNet) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            view.setNetLevel(newNet);
        }
    }

    /**
     * Empty before setViewGroup. Without a share, a speaker other than self comes first.
     * ACTION_CANCEL stops there. Otherwise each view on the current page that is not self, not a
     * share and has cameraStatus 0 is added once. Example: speaker A, and a page holding self, B
     * with camera 0 and C with camera 1, gives [A, B].
     */
    @Override
    public List<UserKey> getSubscribeUsers() {
        if (!checkUiContext()) {
            return new ArrayList<>();
        }
        List<UserKey> keys = new ArrayList<>();
        if (hasSpeaker() && !hasShare()) {
            // 演讲者模式
            MeetingUserInfo info = mSpeakerDisplayView.getUserInfo();
            if (!info.isSelf()) {
                keys.add(new UserKey(info.getUserId(), info.getDeviceType()));
            }
        }
        if (mGestureSlideStatus == MotionEvent.ACTION_CANCEL) {
            return keys;
        }
        int pageIndex = getCurrentPage();
        List<DisplayView> pageList = mMeetingPagerAdapter.getDisplayViewsOfPage(pageIndex);
        for (int i = 0; i < pageList.size(); i++) {
            DisplayView view = pageList.get(i);
            MeetingUserInfo info = view.getUserInfo();
            if (!info.isSelf() && !info.isShare()
                    && info.cameraStatus == 0) {
                UserKey key = new UserKey(view.getUserInfo().getUserId(), view.getUserInfo().getDeviceType());
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /**
     * The listener stays registered, so the width, height and side-list width follow every layout
     * pass of the root, such as after a rotation.
     */
    private void initWindowSize(){
        ViewTreeObserver vto = mViewGroup.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mViewGroup != null) {
                    mWindowWidth = mViewGroup.getWidth();
                    mWindowHeight = mViewGroup.getHeight();
                    mViewPagerWidthWhenShare = (int) (mWindowWidth * 0.1889);
                }
            }
        });
    }

    /**
     * Marks the view pending before anything else, which is what later stop calls check. If the
     * surface already exists playback starts at once; otherwise it starts in onSurfaceCreated.
     * Views already pending or playing are left alone, so repeated calls are harmless.
     */
    private synchronized void startDisplayView(final DisplayView displayView) {
        if (displayView == null) {
            return;
        }
        if (displayView.isPlayStarted() || displayView.isPendingStart()) {
            // 已经开播或者正在开播
            return;
        }
        displayView.setPendingStart(true);
        final MeetingUserInfo viewUser = displayView.getUserInfo();
        LogKit.i(viewUser.toShortString());
        ViewLayout.IRenderViewListener listener = new ViewLayout.IRenderViewListener() {
            @Override
            public void onSurfaceCreated(Surface surface) {
                // A stopDisplayView that ran before the surface appeared cleared the pending flag,
                // so a late surface does not start playback.
                if (!displayView.isPendingStart() || displayView.isPlayStarted()) {
                    return;
                }
                mIViewListener.startPlayVideo(viewUser, surface);
                displayView.setPlayStarted(true);
            }

            @Override
            public void onSurfaceDestroyed() {
                LogKit.i(TAG + "--> onSurfaceDestroyed, " + displayView.isShare());
                stopDisplayViewTemporary(displayView);
            }
        };

        // The listener is attached in both branches so later surface destruction and recreation
        // are still handled.
        if (displayView.isSurfaceCreated()) {
            mIViewListener.startPlayVideo(viewUser, displayView.getSurface());
            displayView.setPlayStarted(true);
            displayView.setRenderViewListener(listener);
        } else {
            displayView.setRenderViewListener(listener);
        }
    }

    /**
     * 临时停止开播，它会保留"开播等待状态"
     */
    private void stopDisplayViewTemporary(DisplayView displayView) {
        if (displayView == null) {
            return;
        }
        // Nothing to stop when the view was neither waiting for nor running playback; unlike
        // stopDisplayView, the pending flag is left set.
        if (!displayView.isPendingStart() && !displayView.isPlayStarted()) {
            return;
        }
        MeetingUserInfo viewUser = displayView.getUserInfo();
        LogKit.i(viewUser.toShortString());
        mIViewListener.stopPlayVideo(viewUser);
        displayView.setPlayStarted(false);
    }

    /**
     * 停止开播或者等待开播
     */
    private synchronized void stopDisplayView(DisplayView displayView) {
        if (displayView == null) {
            return;
        }
        // In this class playback is only marked started for a view already marked pending, so a
        // view that is not pending has no playback to stop.
        if (!displayView.isPendingStart()) {
            // 没有执行开播操作
            return;
        }

        MeetingUserInfo viewUser = displayView.getUserInfo();
        LogKit.i(viewUser.toShortString());
        mIViewListener.stopPlayVideo(viewUser);
        displayView.setPlayStarted(false);
        // Clearing the pending flag lets a later startDisplayView begin again.
        displayView.setPendingStart(false);
    }

    /**
     * 当前页布局可滑动
     */
    private boolean canSweep() {
        // Swiping the side list matters only when both the big screen and the list have content.
        return mBigDisplayContainer.getChildCount() > 0 && getUserListSize() > 0;
    }

    private void updateVideoSubscribe() {
        LogKit.i("");
        mIViewListener.updateVideoSubscribe();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Records a change only when the index differs, so reselecting the same page does not trigger
     * a resubscribe.
     */
    @Override
    public synchronized void onPageSelected(int index) {
        if (index != mPrimaryPosition) {
            mCurrentPageIndexChanged = true;
        }
        mPrimaryPosition = index;
        updateIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogKit.i(TAG+"-->viewpager--onPageScrollStateChanged----state="+state);
        // Waits for the scroll to settle on the new page, then resubscribes with no delay.
        if (mCurrentPageIndexChanged && state == ViewPager.SCROLL_STATE_IDLE) { // 切换结束
            mCurrentPageIndexChanged = false;
            postReSubscribeAndCorrectPlayStatus(0);
        }
    }


    /**
     * The 50 ms default merges bursts: several camera changes within 50 ms lead to one
     * resubscribe.
     */
    private synchronized void postReSubscribeAndCorrectPlayStatus() {
        postReSubscribeAndCorrectPlayStatus(50);
    }

    /**
     * Any pending timer is cancelled first. On finish the field is cleared only if it still points
     * to this timer, so a newer one is not lost. Subscriptions are then refreshed and playback
     * corrected for the current page.
     */
    private synchronized void postReSubscribeAndCorrectPlayStatus(long delayTime) {
        removeReSubscribe();
        mReSubscribeAndCorrectPlayStatusTimer = new TimerKit(delayTime) {
            @Override
            public void onFinish() {
                if (mReSubscribeAndCorrectPlayStatusTimer == this) {
                    mReSubscribeAndCorrectPlayStatusTimer = null;
                }
                updateVideoSubscribe();
                correctDisplayViewsPlayStatus();
            }
        };
        mReSubscribeAndCorrectPlayStatusTimer.start();
    }

    private synchronized void removeReSubscribe() {
        if (mReSubscribeAndCorrectPlayStatusTimer != null) {
            mReSubscribeAndCorrectPlayStatusTimer.stop();
            mReSubscribeAndCorrectPlayStatusTimer = null;
        }
    }

    /**
     * 检查这一页中的View,启用已看到的，停止未看到的
     */
    private void correctDisplayViewsPlayStatus() {
        // Iterates a copy of the list. With 4 views per page and page 1 current, indices 4–7 are
        // started and all others stopped. A speaker on the big screen is not in the list and is
        // untouched.
        int pageIndex = getCurrentPage();
        List<DisplayView> viewList = new ArrayList<>(mUserViewList);
            List<DisplayView> pageList = mMeetingPagerAdapter.getDisplayViewsOfPage(pageIndex);
            for (DisplayView displayView : viewList) {
                // 停止播放
                if (!pageList.contains(displayView)) {
                    stopDisplayView(displayView);
                } else {
                    startDisplayView(displayView);
                }
            }
    }


    /**
     * A new user is added with a full list update. A known user only gets its mic, camera and role
     * refreshed (the name is passed as null). A resize is needed when the side list may appear or
     * change, such as the first list member next to a speaker.
     */
    private void addUser(MeetingUserInfo viewUser) {
        DisplayView view = findDisplayView(viewUser);
        if (view == null) {
            // 添加页面
            DisplayView displayView = createDisplayView(viewUser);
            addToUserListView(displayView);
            if (hasShare() || (hasSpeaker() && getUserListSize() == 1)) {
                updateDisplayLayoutSize();
            }
        } else {
            updateUserView(view, viewUser.getMicStatus(), viewUser.getCameraStatus(), viewUser.getRole(), null);
        }
    }

    /**
     * Same as addUser but only appends, leaving sorting, paging and counters to the caller;
     * addMeetingUsers does them once after its loop.
     */
    private void addUser2(MeetingUserInfo viewUser) {
        DisplayView view = findDisplayView(viewUser);
        if (view == null) {
            // 添加页面
            DisplayView displayView = createDisplayView(viewUser);
            addToUserList(displayView);
            if (hasShare() || (hasSpeaker() && getUserListSize() == 1)) {
                updateDisplayLayoutSize();
            }
        } else {
            updateUserView(view, viewUser.getMicStatus(), viewUser.getCameraStatus(), viewUser.getRole(), null);
        }
    }

    /**
     * Views already present are ignored. While a share occupies the big screen the speaker joins
     * the list; otherwise it takes the big screen.
     */
    private void addSpeaker(MeetingUserInfo viewUser) {
        DisplayView view = findDisplayView(viewUser);
        if (view == null) {
            DisplayView displayView = createDisplayView(viewUser);
            mSpeakerDisplayView = displayView;
            if (hasShare()) {
                addToUserListView(displayView);
            } else {
                addToBigScreen(displayView);
            }
            onUserListChanged();
        }
    }

    private boolean hasShare() {
        return mShareDisplayView != null;
    }

    private boolean hasSpeaker() {
        return mSpeakerDisplayView != null;
    }

    /**
     * 开始共享
     */
    private void addShare(MeetingUserInfo viewUser) {
        // Only one share is shown. Removing the old one may move the speaker back to the big
        // screen through removeShare, and the speaker is then moved into the list to make room.
        DisplayView view = findDisplayView(viewUser);
        if (view == null) {
            removeOldShare();
            if (hasSpeaker()) {
                // 演讲时，共享则显示到列表中。
                moveSpeakerToUserListView(mSpeakerDisplayView);
            }

            // Assigned before addToBigScreen, so getSizeOfPage already returns the share grid size
            // while the pages are rebuilt.
            mShareDisplayView = createDisplayView(viewUser);
            addToBigScreen(mShareDisplayView);
        }
    }

    private void removeOldShare() {
        if (mShareDisplayView != null) {
            removeShare(mShareDisplayView.getUserInfo());
        }
    }

    /**
     * Resizes when, with no share, the list has just become empty beside a speaker, so the big
     * screen expands to the full width.
     */
    private void removeUser(MeetingUserInfo viewUser) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            removeFromUserListView(view);
            if (!hasShare() && (hasSpeaker() && getUserListSize() == 0)) {
                updateDisplayLayoutSize();
            }
        }
    }

    private void removeSpeaker(MeetingUserInfo viewUser) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            // Cleared before removal so hasSpeaker is false during the relayout that follows.
            if (mSpeakerDisplayView == view) {
                mSpeakerDisplayView = null;
            }
            if (hasShare()) {
                removeFromUserListView(view);
            } else {
                removeFromBigScreen(view);
            }
        }
    }

    /**
     * 停止共享
     */
    private void removeShare(MeetingUserInfo viewUser) {
        DisplayView view = findDisplayView(viewUser);
        if (view != null) {
            // Cleared first so getSizeOfPage returns the normal grid size during
            // removeFromBigScreen; a remaining speaker then takes over the big screen.
            mShareDisplayView = null;
            removeFromBigScreen(view);

            // 如果当前有演讲者，则显示当前演讲者页面
            if (hasSpeaker()) {
                moveSpeakerToBigScreen(mSpeakerDisplayView);
            }
        }
    }

    /**
     * 将当前演讲者，设置为旧的演讲者（非演讲模式）
     */
    private void removeOldSpeaker() {
        // Without a share the speaker moves back into the list; with a share it is already there,
        // so only the order is redone. The flag and reference are cleared afterwards.
        if (hasSpeaker()) {
            if (!hasShare()) {
                moveSpeakerToUserListView(mSpeakerDisplayView);
            } else {
                handleUserListChanged();
            }
            mSpeakerDisplayView.setSpeaker(false);
            mSpeakerDisplayView = null;
        }
    }

    /**
     * 调整大屏区域与列表区域的尺寸
     */
    private void updateDisplayLayoutSize() {
        // With 1920 px width and a 362 px side list, the big screen gets 1558 px when the list
        // shows and 1920 px when shrunk, and the pager stays 362 px. With an empty big screen the
        // container is set to 0 × 0 and the pager fills the width.
        int videoHeight = mWindowHeight;
        LogKit.i("width=%d, height=%d, videoWidth=%d", mWindowWidth, mWindowHeight, mViewPagerWidthWhenShare);
        if (mBigDisplayContainer.getChildCount() > 0) {
            // Shrinks when there is nothing to list or the user collapsed the list; an empty list
            // also resets the collapsed state so the next member shows the list again.
            boolean shrink = getUserListSize() == 0 || mGestureSlideStatus == MotionEvent.ACTION_CANCEL;
            if (getUserListSize() == 0) {
                //用户列表中没有成员时，重置滑动状态
                mGestureSlideStatus = 0;
            }
            // 大屏模式下，VIEWPAGER右边栏显示
            mBigDisplayContainer.setVisibility(View.VISIBLE);
            if (shrink) {
                // 大屏宽度占满
                mViewPager.setVisibility(View.GONE);
            } else {
                mViewPager.setVisibility(View.VISIBLE);
            }
            mIvShareContainerSwitch.setVisibility(View.VISIBLE);
            mIvShareContainerSwitch.setImageResource(shrink ? R.drawable.meeting_ic_panel_open_horizontal : R.drawable.meeting_ic_panel_close_horizontal);
            // 大屏区域
            updateViewSize(mBigDisplayContainer, shrink ? mWindowWidth : (mWindowWidth - mViewPagerWidthWhenShare), videoHeight);

            // 右侧列表页面
            updateViewSize(mViewPager, mViewPagerWidthWhenShare, videoHeight);
        } else {
            mBigDisplayContainer.setVisibility(View.GONE);
            mIvShareContainerSwitch.setVisibility(View.GONE);
            dismissBigScreenTipsPopUp();

            // 普通无共享模式下，ViewPager布局占满整个屏幕
            mViewPager.setVisibility(View.VISIBLE);

            // 大屏区域
            updateViewSize(mBigDisplayContainer, 0, 0);

            // 列表页面
            updateViewSize(mViewPager, mWindowWidth, videoHeight);
        }
    }

    /**
     * Creates plain ViewGroup layout params when the view has none yet; otherwise the existing
     * params keep their type and only width and height change.
     */
    private void updateViewSize(View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(w, h);
        } else {
            params.width = w;
            params.height = h;
        }
        view.setLayoutParams(params);
    }

    private Context getContext() {
        return mViewGroup != null ? mViewGroup.getContext() : null;
    }

    /**
     * Every child of a page layout is cast to DisplayView and stopped.
     */
    private void stopAllDisplayViewInPage(MeetingPageLayout pageLayout) {
        int count = pageLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            DisplayView view = (DisplayView) pageLayout.getChildAt(i);
            stopDisplayView(view);
        }
    }

    private void moveSpeakerToBigScreen(DisplayView view) {
        removeFromUserListView(view);
        addToBigScreen(view);
    }

    private void moveSpeakerToUserListView(DisplayView view) {
        removeFromBigScreen(view);
        addToUserListView(view);
    }

    private void addToUserListView(DisplayView displayView) {
        addToUserList(displayView);
        handleUserListChanged();
        onUserListChanged();
    }

    /**
     * Detaching from the page also stops playback, through removeDisplayViewFromParent.
     */
    private void removeFromUserListView(DisplayView displayView) {
        removeFromUserList(displayView);
        removeDisplayViewFromParent(displayView);
        handleUserListChanged();
        onUserListChanged();
    }

    /**
     * Adds and starts the view, turns the pager vertical and reconfigures the attached pages for
     * the share grid. The list is then re-sorted and the adapter switched, the list expanded,
     * sizes redone, the tip shown once, and a resubscribe scheduled.
     */
    private void addToBigScreen(DisplayView view) {
        mBigDisplayContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
        startDisplayView(view);

        mViewPager.setVertical(true);

        // These hold cell counts, 4 × 1 and 2 × 2, both 4 with the current values.
        int shareRows = shareRow * shareColumn;
        int normalRows = row * column;

        int pageCount = mViewPager.getChildCount();
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            // Page layouts are found by a tag equal to their page index; pages that are not
            // attached give null and are skipped.
            MeetingPageLayout pageLayout = (MeetingPageLayout) mViewPager.findViewWithTag(pageIndex);
            if (pageLayout == null) {
                continue;
            }
            pageLayout.setBigCell(false);
            pageLayout.setRows(shareRow);
            pageLayout.setColumns(shareColumn);
            pageLayout.setCellBorder(mShareCellBorder);
            if (shareRows != normalRows) {
                // If the share grid were smaller, the current first page would keep its first
                // cells and detach the overflow; any other page would be stopped and emptied for
                // the adapter to rebuild.
                if (pageIndex == 0 && getCurrentPage() == 0 && shareRows < normalRows) {
                    int min=Math.min(normalRows,getUserListSize());
                    for (int index=shareRows;index<min;index++) {
                        removeDisplayViewFromParent(mUserViewList.get(index));
                    }
                } else {
                    stopAllDisplayViewInPage(pageLayout);
                    pageLayout.removeAllViews();
                }
            }
        }

        sortDisplayViews(mUserViewList);
        mMeetingPagerAdapter.setRows(shareRow);
        mMeetingPagerAdapter.setColumns(shareColumn);
        mMeetingPagerAdapter.setCellBorder(mShareCellBorder);
        mMeetingPagerAdapter.setShowBigCell(false);
        mMeetingPagerAdapter.notifyDataSetChanged();
        mViewPager.requestLayout();

        // Resetting to 0 means the side list starts expanded each time the big screen changes.
        mGestureSlideStatus=0;

        updateDisplayLayoutSize();
        showBigScreenTipsPopUp();
        updateInviteView();
        updateIndicator();
        postReSubscribeAndCorrectPlayStatus();
    }

    /**
     * Undoes addToBigScreen: playback stops before the view leaves the container, the pager turns
     * horizontal and only page 0 gets the big first cell.
     */
    private void removeFromBigScreen(DisplayView view) {
        stopDisplayView(view);
        mBigDisplayContainer.removeView(view);
        mBigDisplayContainer.setVisibility(View.GONE);

        mViewPager.setVertical(false);

        int pageCount = mViewPager.getChildCount();
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            MeetingPageLayout pageLayout = (MeetingPageLayout) mViewPager.findViewWithTag(pageIndex);
            if (pageLayout == null) {
                continue;
            }
            pageLayout.setBigCell(pageIndex == 0);
            pageLayout.setRows(row);
            pageLayout.setColumns(column);
            pageLayout.setCellBorder(mNormalCellBorder);


            // With equal cell counts the existing page children are kept, and correctPageLayouts
            // or the adapter place them.
            if (shareRow * shareColumn != row * column) {
                stopAllDisplayViewInPage(pageLayout);
                pageLayout.removeAllViews();
            }
        }

        sortDisplayViews(mUserViewList);
        mMeetingPagerAdapter.setRows(row);
        mMeetingPagerAdapter.setColumns(column);
        mMeetingPagerAdapter.setCellBorder(mNormalCellBorder);
        mMeetingPagerAdapter.setShowBigCell(true);
        mMeetingPagerAdapter.notifyDataSetChanged();
        mViewPager.requestLayout();

        mGestureSlideStatus=0;

        updateDisplayLayoutSize();

        updateInviteView();
        updateIndicator();
        postReSubscribeAndCorrectPlayStatus();
    }


    /**
     * 如页数发生变化，则返回true
     */
    private boolean needNotifyViewPagerChanged(int oldListSize, int listSize) {
        // Ceiling division: with 4 per page, going from 8 to 9 views changes 2 pages to 3 and
        // returns true.
        int pageSize = getSizeOfPage();
        int oldPage = (oldListSize + pageSize - 1) / pageSize;
        int page = (listSize + pageSize - 1) / pageSize;
        return oldPage != page;
    }

    private void moveDisplayView(DisplayView displayView, int pageIndex) {
        removeDisplayViewFromParent(displayView);
        MeetingPageLayout pageLayout = (MeetingPageLayout) mViewPager.findViewWithTag(pageIndex);
        if (pageLayout != null) {
            pageLayout.addView(displayView);
        }
    }

    /**
     * Playback is stopped only when the view actually had a parent.
     */
    private void removeDisplayViewFromParent(DisplayView displayView) {
        ViewGroup viewGroup = (ViewGroup) displayView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(displayView);
            stopDisplayView(displayView);
        }
    }

    /**
     * 更新用户画面的状态显示
     */
    private void updateUserView(DisplayView displayView, int newMicStatus, int newCameraStatus, int newRole, String newName) {
        // -1 means unchanged for mic, camera and role, and an empty name leaves the name as it is.
        // Only mic or role changes set needRefresh, which leads to re-sorting; a camera change
        // alone just updates the tile.
        MeetingUserInfo viewUser = displayView.getUserInfo();
        boolean needRefresh = false;
        if (newMicStatus != -1 && viewUser.getMicStatus() != newMicStatus) {
            displayView.setDisplayMicStatus(newMicStatus);
            updateMicOpenNum();
            needRefresh = true;
        }
        if (newCameraStatus != -1 && viewUser.getCameraStatus() != newCameraStatus) {
            displayView.setDisplayCameraStatus(newCameraStatus);
        }

        if (newRole != -1 && viewUser.getRole() != newRole) {
            displayView.setRole(newRole);
            needRefresh = true;
        }

        if (!TextUtils.isEmpty(newName) && !TextUtils.equals(viewUser.getUserName(), newName)) {
            displayView.setDisplayName(newName);
        }

        if (needRefresh) {
            handleUserStatusChanged(displayView);
            onUserStatusChanged();
        }
    }


    /**
     * With the share flag set and a share present, the share view is returned without checking
     * ids. Otherwise the speaker, then the list, is matched on user id and device type. Returns
     * null when nothing matches.
     */
    @Nullable
    private DisplayView findDisplayView(long userId, int deviceType, boolean isShare) {
        if (mShareDisplayView != null && isShare) {
            return mShareDisplayView;
        }
        if (mSpeakerDisplayView != null) {
            if (mSpeakerDisplayView.getUserInfo().getUserId() == userId && mSpeakerDisplayView.getUserInfo().getDeviceType() == deviceType) {
                return mSpeakerDisplayView;
            }
        }
        for (DisplayView displayView : mUserViewList) {
            MeetingUserInfo viewUser = displayView.getUserInfo();
            if (userId == viewUser.getUserId() && deviceType == viewUser.getDeviceType()) {
                return displayView;
            }
        }
        return null;
    }

    /**
     * Matches with MeetingUserInfo.equals in the order share, speaker, list; null input gives
     * null.
     */
    @Nullable
    private DisplayView findDisplayView(MeetingUserInfo viewUser) {
        if (viewUser == null) {
            return null;
        }
        if (mShareDisplayView != null && mShareDisplayView.getUserInfo().equals(viewUser)) {
            return mShareDisplayView;
        }
        if (mSpeakerDisplayView != null && mSpeakerDisplayView.getUserInfo().equals(viewUser)) {
            return mSpeakerDisplayView;
        }
        for (DisplayView displayView : mUserViewList) {
            if (viewUser.equals(displayView.getUserInfo())) {
                return displayView;
            }
        }
        return null;
    }


    private MeetingUserInfo findViewUser(long userId, int deviceType, boolean isShare) {
        return VideoMediator.getIHandleManager().getMeetingInfo().findMeetingUser(userId, deviceType, isShare);
    }


    /**
     * Uses the root's context, so setViewGroup must have run.
     */
    @NonNull
    private DisplayView createDisplayView(@NonNull MeetingUserInfo viewUser) {
        return new DisplayView(mViewGroup.getContext(), viewUser);
    }

    private void onUserListChanged() {
        // 更新会议邀请码(邀请)
        updateInviteView();
        // 更新翻页指示器
        updateIndicator();

        // 更新打开麦克风的人数数量
        updateMicOpenNum();
    }

    private void onUserStatusChanged() {
        // 更新打开麦克风的人数数量
        updateMicOpenNum();
    }

    /**
     * 仅仅自己在会议中，则显示邀请码
     */
    private void updateInviteView() {
        if (mAudioMode) {
            mViewInviteCodeBig.setVisibility(View.GONE);
            return;
        }
        int count = getUserListSize();
        if (hasSpeaker()) {
            count += 1;
        }
        if (count <= 1 && !hasShare()) {
            mViewInviteCodeBig.setVisibility(View.VISIBLE);
        } else {
            mViewInviteCodeBig.setVisibility(View.GONE);
        }
    }

    /**
     * With a share or speaker, arrows replace the dots: up is hidden on the first page and down on
     * the last. With 3 pages and page 1 current, both show. A single page shows neither.
     */
    private void updateIndicator() {
        if (mAudioMode) {
            mPiPageControl.setVisibility(View.GONE);
            mIgShareIndicatorDown.setVisibility(View.GONE);
            mIgShareIndicatorUp.setVisibility(View.GONE);
            return;
        }
        if (hasShare() || hasSpeaker()) {
            mPiPageControl.setVisibility(View.GONE);
            int pageCount = getPageCount();
            int pageIndex = getCurrentPage();
            if (pageCount <= 1) {
                mIgShareIndicatorDown.setVisibility(View.GONE);
                mIgShareIndicatorUp.setVisibility(View.GONE);
            } else {
                boolean firstPage = pageIndex == 0;
                boolean lastPage = pageIndex == pageCount - 1;
                mIgShareIndicatorUp.setVisibility(firstPage ? View.GONE : View.VISIBLE);
                mIgShareIndicatorDown.setVisibility(lastPage ? View.GONE : View.VISIBLE);
            }
        } else {
            mIgShareIndicatorDown.setVisibility(View.GONE);
            mIgShareIndicatorUp.setVisibility(View.GONE);
            // 更新分页指示器
            mPiPageControl.updatePage(getCurrentPage(), getPageCount());
        }
    }

    private void updateMicOpenNum() {
        int openNum = VideoMediator.getIHandleManager().getMeetingInfo().getOpenMicNum();
        mIViewListener.updateMicOpenNum(openNum);
    }

    /**
     * Re-sorts the list. If any view changed page, the pager is relaid out and a resubscribe
     * scheduled; otherwise only the page holding this view relays out, when its slot changed.
     */
    private void handleUserStatusChanged(DisplayView user) {
        int oldIndex = user.getSortIndex();
        sortDisplayViews(mUserViewList);
        int newIndex = user.getSortIndex();
        if (correctPageLayouts()) {
            mViewPager.requestLayout();
            postReSubscribeAndCorrectPlayStatus();
        } else if (oldIndex != newIndex) {
            // 更新人员所在页布局
            requestPageLayout(user);
        }
    }


    /**
     * 用户列表已经发生了变化
     */
    private void handleUserListChanged() {
        // Sorting first fixes each view's index, which correctPageLayouts turns into a page.
        sortDisplayViews(mUserViewList);
        if (correctPageLayouts()) {
            mViewPager.requestLayout();
        }
        // The adapter is notified in every case; the returned page-count flag is not used here.
        notifyAdapterIfPageCountChanged();
        postReSubscribeAndCorrectPlayStatus();
    }

    /**
     * Compares the number of attached page children with the adapter's count before notifying.
     */
    private boolean notifyAdapterIfPageCountChanged() {
        int oldPageCount = mViewPager.getChildCount();
        int pageCount = getPageCount();
        mMeetingPagerAdapter.notifyDataSetChanged();
        return oldPageCount != pageCount;
    }

    /**
     * 检查页列表是否与内部视图保持一致
     */
    private boolean correctPageLayouts() {
        // Puts the view at index i into page i / count; with 4 per page, index 6 goes to page 1. A
        // view whose page is not attached is left detached, and playback is stopped for every
        // moved view.
        int listSize = getUserListSize();
        int count = getSizeOfPage();
        boolean updated = false;
        for (int i = 0; i < listSize; i++) {
            DisplayView displayView = mUserViewList.get(i);
            int pageIndex = i / count;
            ViewGroup pageLayout = (ViewGroup) mViewPager.findViewWithTag(pageIndex);
            if (displayView.getParent() != pageLayout) {
                removeDisplayViewFromParent(displayView);
                if (pageLayout != null) {
                    pageLayout.addView(displayView);
                }
                updated = true;
            }
        }
        return updated;
    }

    /**
     * Relays out only the page that holds the view, found from its list index.
     */
    private void requestPageLayout(DisplayView displayView) {
        int index = mUserViewList.indexOf(displayView);
        if (index != -1) {
            int pageIndex = index / getSizeOfPage();
            requestPageLayout(pageIndex);
        }
    }

    private void addToUserList(DisplayView displayView) {
        addToUserList(displayView, -1);
    }

    /**
     * Duplicates are ignored, a negative index appends, and a larger index is clamped to the end.
     */
    private void addToUserList(DisplayView displayView, int index) {
        if (mUserViewList.contains(displayView)) {
            return;
        }
        if (index < 0) {
            mUserViewList.add(displayView);
        } else {
            index = Math.min(index, ListKit.sizeof(mUserViewList));
            mUserViewList.add(index, displayView);
        }
    }

    private void removeFromUserList(DisplayView displayView) {
        mUserViewList.remove(displayView);
    }

    private int getUserListSize() {
        return ListKit.sizeof(mUserViewList);
    }

    private int getSizeOfPage() {
        if (hasShare()) {
            return shareColumn * shareRow;
        } else {
            return column * row;
        }
    }

    private int getPageCount() {
        return mMeetingPagerAdapter.getCount();
    }

    private void setCurrentPage(int pageIndex) {
        mViewPager.setCurrentItem(pageIndex);
    }

    private int getCurrentPage() {
        return mPrimaryPosition;
    }



    /**
     * 排序，没有共享和演讲者且数量为2时
     * 1. 自己显示在靠右的位置
     * 2. 对方显示在靠左的位置
     */
    private void sortDisplayViews(List<DisplayView> viewList) {
        // Exactly two views with no share or speaker use the two-view order; every other case uses
        // the full order.
        int size = ListKit.sizeof(viewList);
        if (size == 2 && !hasShare() && !hasSpeaker()) {
            Collections.sort(viewList, new TwoDisplayViewComparator());
        } else {
            Collections.sort(viewList, new MoreDisplayViewComparator());
        }
        // The sort index is the slot within the page: with 4 per page, index 5 gets slot 1.
        int count = getSizeOfPage();
        for (int i = 0; i < size; i++) {
            viewList.get(i).setSortIndex(i % count);
        }
    }

    private void requestPagesLayout(int pageIndex, int pageCount) {
        for (int i = pageIndex; i < pageIndex + pageCount; i++) {
            requestPageLayout(i);
        }
    }

    private void requestPageLayout(int pageIndex) {
        Object object = mViewPager.findViewWithTag(pageIndex);
        if (object != null) {
            View view = (View) object;
            view.requestLayout();
        }
    }

    /**
     * Puts self last, so with two users the other one comes first and self appears on the right.
     */
    private class TwoDisplayViewComparator implements Comparator<DisplayView> {

        @Override
        public int compare(DisplayView o1, DisplayView o2) {
            if (o1.getUserInfo().isSelf()) {
                return 1;
            } else if (o2.getUserInfo().isSelf()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Orders speakers first, then higher role (negative roles count as 0), then self, then lower
     * camera status, then earlier join time. Example: roles 2 and 1 give 1 − 2 = −1, so the role-2
     * view comes first.
     */
    private class MoreDisplayViewComparator implements Comparator<DisplayView> {
        @Override
        public int compare(DisplayView o1, DisplayView o2) {
            MeetingUserInfo self = o1.getUserInfo();
            MeetingUserInfo o = o2.getUserInfo();
            if (self.isSpeaker() != o.isSpeaker()) {
                return self.isSpeaker() ? -1 : 1;
            }
            int role1 = Math.max(0, self.getRole());
            int role2 = Math.max(0, o.getRole());
            if (role1 != role2) {
                return role2 - role1;
            }

            if (self.isSelf() != o.isSelf()) {
                return self.isSelf() ? -1 : 1;
            }


            if (self.getCameraStatus() != o.getCameraStatus()) {
                return self.getCameraStatus() < o.getCameraStatus() ? -1 : 1;
            }
            if (o1.getJoinTime() != o2.getJoinTime()) {
                return o1.getJoinTime() < o2.getJoinTime() ? -1 : 1;
            }

            return 0;
        }
    }

    /**
     * 小窗放大看视图提示
     */
    private void showBigScreenTipsPopUp() {
        // The stored flag is written before the popup is built, so the tip is shown at most once
        // per stored flag.
        boolean showed = StorageKit.getBoolean("meeting_big_screen_popup");
        if (showed) {
            return;
        }
        StorageKit.putBoolean("meeting_big_screen_popup", true);
        if (mBigScreenTipsPopUp == null) {
            mBigScreenTipsPopUp = new CustomPopWindow.Builder(getContext())
                    .setWith(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentView(R.layout.popup_meeting_close_small_display)
                    .build();
        }
        Button btnClose = (Button) mBigScreenTipsPopUp.findView(R.id.btnCloseSmallDisplay);
        btnClose.setOnClickListener(view -> {
            dismissBigScreenTipsPopUp();
        });

        View contentView = mBigScreenTipsPopUp.getPopwindow().getContentView();
        contentView.measure(mBigScreenTipsPopUp.makeDropDownMeasureSpec(mBigScreenTipsPopUp.getPopwindow().getWidth()),
                mBigScreenTipsPopUp.makeDropDownMeasureSpec(mBigScreenTipsPopUp.getPopwindow().getHeight()));
        // Shifts the popup left by its measured width and up by 53 dp, so it sits to the left of
        // the switch button.
        int offX = -contentView.getMeasuredWidth();
        int offY = -DensityKit.dip2px(getContext(), 53);
        mBigScreenTipsPopUp.showAsDropDown(mIvShareContainerSwitch, offX, offY, Gravity.START);
    }

    private void dismissBigScreenTipsPopUp() {
        if (mBigScreenTipsPopUp != null) {
            mBigScreenTipsPopUp.dismiss();
            mBigScreenTipsPopUp = null;
        }
    }

    /**
     * A visible list collapses and records ACTION_CANCEL; a hidden one expands and records
     * ACTION_UP. A later gesture with the same status is then skipped by onGestureSlideControl.
     * The side list keeps its width while hidden.
     */
    private void updateViewPagerVisibility() {
        boolean shrink = mViewPager.getVisibility() == View.VISIBLE;
        mGestureSlideStatus = shrink ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP;
        mViewPager.setVisibility(shrink ? View.GONE : View.VISIBLE);
        mIvShareContainerSwitch.setImageResource(shrink ? R.drawable.meeting_ic_panel_open_horizontal : R.drawable.meeting_ic_panel_close_horizontal);
        // 大屏区域
        updateViewSize(mBigDisplayContainer, shrink ? mWindowWidth : mWindowWidth - mViewPagerWidthWhenShare, mWindowHeight);

        // 右侧列表页面
        updateViewSize(mViewPager, mViewPagerWidthWhenShare, mWindowHeight);
    }

}
