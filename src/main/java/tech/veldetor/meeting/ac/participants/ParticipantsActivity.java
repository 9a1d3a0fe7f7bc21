/*
 * Shows the meeting's participant list, lets the viewer filter it by display name or its pinyin,
 * and exposes host and speaker controls: meeting lock, mute all, per-user action sheets and the
 * hand button. onPrepared sets up the list and the search field, then asks the presenter to
 * reload; the presenter answers through setUserList, which stores the full list, feeds the adapter
 * and calls updateSelfRole to show or hide controls for the viewer's role. Taps are turned into
 * presenter calls, often behind a confirmation dialog. Only one action sheet and one CommonLayout
 * dialog are kept at a time, and each callback clears its field so the next one can open.
 */
package tech.veldetor.meeting.ac.participants;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.SomoUIBase;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.floatwindow.MeetingActivityObserver;
import tech.veldetor.meeting.ac.participants.adapter.ParticipantsAdapter;
import tech.veldetor.meeting.ac.personal.dialog.ActionSheetDialog;
import tech.veldetor.meeting.base.SomoBaseActivity;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StringKit;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.module.layout.common.CommonLayout;
import tech.veldetor.meeting.somoui.R;

public class ParticipantsActivity extends SomoBaseActivity<ParticipantsPresenter> implements IParticipantsView, ParticipantsAdapter.OnItemClickListener {

    private static final String TAG = "ParticipantsActivity";
    TextView mTvLeft;
    TextView mTvTitle;
    TextView mTvRight;
    ImageView mSearchIcon;
    EditText mEdtSearch;
    ImageView mIvSearchClose;
    TextView mTvSearchClose;
    LinearLayout mLlShowSearch;
    RecyclerView mRecyclerView;
    TextView mTvAllMute;
    TextView mTvCancelAllMute;
    TextView mTvInvite;
    ViewGroup mLlBottom;
    TextView mTvGetMasterPermission;
    TextView mTvHand;


    /**
     * Set by onResume and cleared by onPause; the camera and mic status callbacks do nothing while
     * it is false, so their toasts and prompts only appear while this screen is visible.
     */
    private boolean isForeground;
    /**
     * Non-null while an action sheet is open. The sheet builders only open a new sheet when this
     * is null, so every item and cancel callback sets it back to null; if one did not, no further
     * sheet could be opened.
     */
    private ActionSheetDialog mActionSheetDialog;
    /**
     * The single confirmation dialog; a new one dismisses the previous one first, and the button
     * callbacks null it once it closes.
     */
    private CommonLayout mCommonLayout;
    private ParticipantsAdapter mUserListAdapter;
    /**
     * The full, unfiltered list last received in setUserList. The adapter may hold a filtered
     * subset, and clearing the search restores this list.
     */
    private List<MeetingUserInfo> mUserList;
    /**
     * Last non-null self info from updateSelfRole; while it is null, hand taps are ignored and
     * onClickItem takes its else branch.
     */
    private MeetingUserInfo mMyUserInfo;

    /**
     * Starts the screen with a plain intent that carries no extras; everything shown is loaded
     * afterwards through the presenter and the meeting manager.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ParticipantsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.participants_activity_layout;
    }

    @Override
    protected void bindLayout() {
        mTvLeft = (TextView) findViewById(R.id.tvBack);
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvRight = (TextView) findViewById(R.id.tvAction);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mEdtSearch = (EditText) findViewById(R.id.edtSearch);
        mIvSearchClose = (ImageView) findViewById(R.id.ivSearchClose);
        mTvSearchClose = (TextView) findViewById(R.id.tvSearchClose);
        mLlShowSearch = (LinearLayout) findViewById(R.id.llShowSearch);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTvAllMute = (TextView) findViewById(R.id.tvAllMute);
        mTvCancelAllMute = (TextView) findViewById(R.id.tvCancelAllMute);
        mTvInvite = (TextView) findViewById(R.id.tvInvite);
        mLlBottom = (ViewGroup) findViewById(R.id.llBottom);
        mTvGetMasterPermission = (TextView) findViewById(R.id.tvGetMasterPermission);
        mTvHand = (TextView) findViewById(R.id.tvHand);
        findViewById(R.id.tvBack).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvAction).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ivSearchClose).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvSearchClose).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvAllMute).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvCancelAllMute).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvInvite).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvGetMasterPermission).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvHand).setOnClickListener(this::onHandClicked);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onPrepared() {
        // Adds a lifecycle observer and registers this view with the presenter before any
        // presenter call below, so the presenter's replies, such as setUserList after
        // reloadUserList, have a view to reach.
        getLifecycle().addObserver(new MeetingActivityObserver(this));
        mPresenter.register(this);
        // The adapter starts with a null list; data arrives later through setUserList.
        mUserListAdapter = new ParticipantsAdapter(this, null, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mUserListAdapter);
        // Lets the pool for view type 0 keep up to 1000 detached row views instead of the small
        // default, so scrolling a long list can reuse rows rather than inflate new ones.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1000);
        mRecyclerView.requestFocus();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Avatars are requested only once scrolling stops, so a fling does not send one
                // query for every row it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPresenter.queryUsersAvatarOfCurrentPage();
                }
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appending an empty string turns the CharSequence into a String and yields the
                // text "null" for a null sequence.
                String content = s + "";
                // An empty field restores the full list and hides both close controls; any other
                // text filters mUserList again from scratch, so deleting characters widens the
                // result as well as narrowing it.
                if (TextUtils.isEmpty(content)) {
                    mTvSearchClose.setVisibility(View.GONE);
                    mIvSearchClose.setVisibility(View.GONE);
                    mUserListAdapter.setUserList(mUserList);
                } else {
                    mTvSearchClose.setVisibility(View.VISIBLE);
                    mIvSearchClose.setVisibility(View.VISIBLE);
                    searchInputContact(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The all-mute button's selected state starts from the meeting's current all-mute flag.
        mTvAllMute.setSelected(VideoMediator.getMeetingManager().getMeetingInfo().isAllMute());

        //锁会议
        mTvRight.setBackgroundResource(R.drawable.participant_btn_mute);
        // The text colour is a state list, so the selected state set in updateMeetingLock also
        // changes how the lock button looks.
        mTvRight.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.participant_btn_mute_text, getTheme()));

        // Sets the lock button's text and state before the user list arrives; updateSelfRole later
        // decides whether the button is visible.
        updateMeetingLock();
        mPresenter.reloadUserList();
    }

    @Override
    public List<MeetingUserInfo> getCurrentPageUserList() {
        final int childCount = mRecyclerView.getChildCount();
        final List<MeetingUserInfo> list = new ArrayList<>(childCount);
        for (int i = 0; i < childCount; i++) {
            final View child = mRecyclerView.getChildAt(i);
            final MeetingUserInfo userInfo = (MeetingUserInfo) child.getTag();
            list.add(userInfo);
        }
        return list;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected boolean isKeepScreenOn() {
        return true;
    }

    /**
     * 释放dialog
     */
    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so they do not outlive the activity
        // window.
        if (mCommonLayout != null) {
            mCommonLayout.dismiss();
        }
        if (mActionSheetDialog != null) {
            mActionSheetDialog.dissMiss();
            mActionSheetDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 联系人搜索
     */
    private void searchInputContact(String query) {
        if (mUserList == null) {
            return;
        }
        // Matching ignores case, since both the query and the names are lowercased.
        query = query.toLowerCase();
        final List<MeetingUserInfo> filterList = new ArrayList<>();
        for (int i = 0; i < mUserList.size(); i++) {
            MeetingUserInfo userInfo = mUserList.get(i);
            String nickname = userInfo.getDisplayName();
            nickname = nickname.toLowerCase();
            final String pinyin = StringKit.toPinyin(nickname).toLowerCase();
            boolean nicknameMatch = false;
            boolean pinyinMatch = false;
            // A user matches if the name contains the query or the query contains the name. For
            // example, the query "li" matches "Alice", and the query "alice smith" matches a user
            // named "alice". The empty check matters because every string contains "", so without
            // it a user with an empty name would match any query.
            if (!TextUtils.isEmpty(nickname) && (nickname.contains(query) || query.contains(nickname))) {
                nicknameMatch = true;
            }
            // The pinyin of the name is matched one way only. For example, a Chinese name whose
            // pinyin is "wangwei" matches the query "wang".
            if (!TextUtils.isEmpty(pinyin) && pinyin.contains(query)) {
                pinyinMatch = true;
            }
            if (nicknameMatch || pinyinMatch) {
                filterList.add(userInfo);
            }
        }
        // Only the adapter gets the filtered list; mUserList stays complete so later searches and
        // clears still use the whole set.
        mUserListAdapter.setUserList(filterList);
    }

    /**
     * Handles every button wired in bindLayout except the hand button, choosing the branch by view
     * id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvBack) {
            finish();
        } else if (view.getId() == R.id.tvAction) {
            if (!checkNetworkValidAndToast()) {
                return;
            }
            // Disables the lock button and clears its selection until updateMeetingLock runs
            // again, because that method is what re-enables it. This stops a second toggle from
            // being sent while the first is pending.
            mTvRight.setEnabled(false);
            mTvRight.setSelected(false);
            mPresenter.toggleMeetingLock();
        } else if (view.getId() == R.id.tvSearchClose || view.getId() == R.id.ivSearchClose) {
            // Clearing the text also fires the TextWatcher, which hides both close controls and
            // restores the full list, so these lines repeat part of that work.
            mEdtSearch.setText("");
            mTvSearchClose.setVisibility(View.GONE);
            mUserListAdapter.setUserList(mUserList);
        } else if (view.getId() == R.id.tvAllMute) {
            // The network check for mute-all happens inside the dialog method, after any open
            // dialog is dismissed.
            showParticipantsAllMuteDialog(getString(R.string.participants_all_mute), getString(R.string.participants_all_mute_tips), getString(R.string.participants_self_release_all_mute));
        } else if (view.getId() == R.id.tvCancelAllMute) {
            if (!checkNetworkValidAndToast()) {
                return;
            }
            mPresenter.unmuteAll();
            // The button state and the success toast are set right after the request is sent, not
            // when the presenter confirms it.
            mTvAllMute.setSelected(false);
            showToast(getString(R.string.participants_all_mute_release_success));
        } else if (view.getId() == R.id.tvInvite) {
            showInviteDialog();
        } else if (view.getId() == R.id.tvGetMasterPermission) {
            mPresenter.retrieveAdmin();
        }
    }

    void onHandClicked(final View view) {
        // Hand taps are ignored until the viewer's own info has arrived through updateSelfRole.
        if (mMyUserInfo != null) {
            mPresenter.handleHandClick();
        }
    }


    /**
     * 全体禁言弹窗
     */
    private void showParticipantsAllMuteDialog(String title, String content, String hint) {
        // Dismisses any open dialog first, so a failed network check still leaves no stale dialog
        // on screen.
        if (mCommonLayout != null) {
            mCommonLayout.dismiss();
        }
        if (!checkNetworkValidAndToast()) {
            return;
        }
        // The dialog has a checkbox that starts checked; its value when the right button is
        // pressed becomes the argument to muteAll. Content padding is converted from dp so it
        // looks the same at any screen density.
        mCommonLayout = (new CommonLayout(this))
                .setTitleMsg(title)
                .setContentMsg(content)
                .setContentTextStyle(14, getResources().getColor(R.color.common_layout_content_text_color))
                .setContentLayoutStyle(DensityKit.dip2px(getBaseContext(), 14),
                        DensityKit.dip2px(getBaseContext(), 6),
                        DensityKit.dip2px(getBaseContext(), 14),
                        DensityKit.dip2px(getBaseContext(), 8))
                .setCBContentMsg(getString(R.string.dialog_all_mute_openable))
                .setChecked(true)
                .setOnBothListener(new CommonLayout.OnCommonListener() {

                    @Override
                    public void onLeft() {
                        mCommonLayout = null;
                    }

                    @Override
                    public void onRight(boolean checked) {
                        // The all-mute button is marked selected and the toast shown right after
                        // the request, the same way cancel-all-mute works.
                        mPresenter.muteAll(checked);
                        mCommonLayout = null;
                        mTvAllMute.setSelected(true);
                        showToast(getString(R.string.participants_all_mute_operate_success));
                    }
                });
        mCommonLayout.show();
    }

    private void showInviteDialog() {
        SomoUIBase.onInvite(this, true);
    }

    @Override
    public void setUserList(int count, List<MeetingUserInfo> userInfoList, MeetingUserInfo myUserInfo) {
        mUserList = userInfoList;
        mUserListAdapter.setUserList(userInfoList);

        updateSelfRole(myUserInfo);

        if (myUserInfo != null && mMyUserInfo.isAdmin()) {
            mTvTitle.setText(getString(R.string.participants_manage_participant, count));
        } else {
            mTvTitle.setText(getString(R.string.participants_participant, count));
        }

        // A search typed before this refresh is applied again to the new list; without this, an
        // update would replace the filtered rows with the whole list while the query is still
        // shown.
        String query = mEdtSearch.getText().toString();
        if (!TextUtils.isEmpty(query)) {
            searchInputContact(query);
        }
    }

    @Override
    public void updateSelfRole(MeetingUserInfo myUserInfo) {
        LogKit.i(myUserInfo);
        // A null self info keeps the previous role state and changes nothing.
        if (myUserInfo == null) {
            return;
        }
        mMyUserInfo = myUserInfo;
        if (mUserListAdapter != null) {
            // The adapter is switched to master mode for an admin and fully redrawn, since that
            // mode can change every row.
            mUserListAdapter.setMasterMode(mMyUserInfo.isAdmin());
            mUserListAdapter.notifyDataSetChanged();
        }
        // An admin gets the lock button and the bottom bar, and the lock text is refreshed. A
        // non-admin never sees the lock button; they see the take-host button and the bottom bar
        // only if they created the meeting or the current admin is a TV or pad device. Otherwise
        // the bar shows only for the speaker.
        if (myUserInfo.isAdmin()) {
            mTvRight.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mTvGetMasterPermission.setVisibility(View.GONE);
            updateMeetingLock();
        } else {
            mTvRight.setVisibility(View.GONE);
            final MeetingInfo meetingInfo = VideoMediator.getMeetingManager().getMeetingInfo();
            final long connectUserId = myUserInfo.getUserId();
            final MeetingUserInfo adminUser = meetingInfo.getAdminUser();

            boolean tvAdmin = adminUser != null && adminUser.isTV();
            boolean ipadAdmin = adminUser != null && adminUser.isPad();
            if (VideoMediator.getMeetingManager().getMeetingInfo().isCreator(connectUserId) || tvAdmin || ipadAdmin) {
                mTvGetMasterPermission.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.VISIBLE);
            } else {
                mTvGetMasterPermission.setVisibility(View.GONE);
                mLlBottom.setVisibility(myUserInfo.isSpeaker() ? View.VISIBLE : View.GONE);
            }
        }
        // Both calls run for every role; updateMeetingAllMute can show the bottom bar again but
        // never hides it.
        updateMeetingAllMute(myUserInfo);
        updateMyHandState(myUserInfo);
    }

    @Override
    public void updateMyHandState(final MeetingUserInfo myUserInfo) {
        // A disabled hand button is left exactly as it is.
        if (!mTvHand.isEnabled()) {
            return;
        }
        // The speaker never sees the hand button. An admin's button is labelled to stop all raised
        // hands, and anyone else's toggles between cancel and raise based on whether their hand
        // state is 1.
        if (myUserInfo.isSpeaker()) {
            mTvHand.setVisibility(View.GONE);
        } else {
            mTvHand.setVisibility(View.VISIBLE);
        }
        if (myUserInfo.isAdmin()) {
            mTvHand.setText("停止全部举手");
        } else {
            mTvHand.setText(myUserInfo.getHandState() == 1 ? "取消举手" : "举手");
        }
    }

    @Override
    public void updateParticipantsLock() {
        updateMeetingLock();
    }

    @Override
    public void updateMeetingLock() {
        boolean isLock = VideoMediator.getMeetingManager().getMeetingInfo().isMeetingLock();
        mTvRight.setEnabled(true);
        mTvRight.setTextSize(10);
        // The padding values are pixels, not dp.
        mTvRight.setPadding(20, 18, 20, 18);
        mTvRight.setText(getString(isLock ? R.string.participants_unlock_meeting : R.string.participants_lock_meeting));
        mTvRight.setSelected(isLock);
    }

    @Override
    public void onMeetingCameraStatus(boolean enable) {
        if (!isForeground) {
            return;
        }
        // An enabled camera only shows a toast; a disabled one is passed to the presenter with
        // this activity as the context.
        if (enable) {
            showToast(getString(R.string.meeting_camera_unlimited));
        } else {
            mPresenter.handleAllocateCameraStatus(this, enable);
        }
    }

    @Override
    public void onMeetingMicStatus(boolean enable) {
        if (!isForeground) {
            return;
        }
        // Same pattern as the camera callback: a toast when the mic is allowed, the presenter when
        // it is not.
        if (enable) {
            showToast(getString(R.string.meeting_mic_unlimited));
        } else {
            mPresenter.handleAllocateMicStatus(enable);
        }
    }

    @Override
    public void roleKickRemoveLeaving() {
        finish();
    }

    @Override
    public void toastCommonMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onMeetingFinish() {
        // Ends the screen through the normal back path rather than calling finish directly.
        onBackPressed();
    }


    @Override
    public void onUserNameUpdate(long userId, String newNickname) {
        mUserListAdapter.updateUserView(userId);
    }

    @Override
    public void onClickItem(int position, final MeetingUserInfo userInfo) {
        if (mMyUserInfo != null && mMyUserInfo.getRole() != 0
                && mMyUserInfo.getRole() != -1
                && userInfo.getUserId() != mMyUserInfo.getUserId()) {
            if (userInfo.isGuest()) {
                return;
            }

            showParticipantsDialog(userInfo);
        } else {
            // 主持人自己, 演讲自己
            if (userInfo.isSelf() && userInfo.isAdmin() && mActionSheetDialog == null) {
                //显示主持人自己演讲菜单
                mActionSheetDialog = new ActionSheetDialog(this)
                        .builder()
                        .setTitle(userInfo.getUserName())
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                mActionSheetDialog.addSheetItem(getString(userInfo.isSpeaker() ? R.string.participants_stop_speaker : R.string.participants_set_speaker), ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color),
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mActionSheetDialog = null;
                                        // Passes the opposite of the current speaker flag, so the
                                        // same item both sets and stops speaking.
                                        setSpeaker(userInfo, !userInfo.isSpeaker());
                                    }
                                }
                        );
                mActionSheetDialog.setOnCancelClickListener(
                        new ActionSheetDialog.OnCancelClickListener() {
                            @Override
                            public void onCancel() {
                                mActionSheetDialog = null;
                            }
                        }
                );
                mActionSheetDialog.show();
            }
        }
    }

    private void showParticipantsDialog(final MeetingUserInfo userInfo) {
        // Does nothing while another sheet is open.
        if (mActionSheetDialog == null) {
            String micOpenRequestStr;
            String cameraOpenRequestStr;
            // The mic and camera wording is chosen as follows: a target with role 0 or -1, or any
            // other user, gets the request wording; a target that is the viewer gets the direct
            // open wording.
            if (userInfo.getRole() == 0 || userInfo.getRole() == -1) {
                micOpenRequestStr = getString(R.string.participants_mic_open_request);
                cameraOpenRequestStr = getString(R.string.participants_camera_open_request);
            } else {
                if (userInfo.isSelf()) {
                    micOpenRequestStr = getString(R.string.participants_mic_open);
                    cameraOpenRequestStr = getString(R.string.participants_camera_open);
                } else {
                    micOpenRequestStr = getString(R.string.participants_mic_open_request);
                    cameraOpenRequestStr = getString(R.string.participants_camera_open_request);
                }
            }
            mActionSheetDialog = (new ActionSheetDialog(this))
                    .builder()
                    .setTitle(userInfo.getUserName())
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(userInfo.getMicStatus() != 1 ? getString(R.string.participants_mute) : micOpenRequestStr, ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color),
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    mActionSheetDialog = null;
                                    mPresenter.setMicEnable(userInfo, !userInfo.isMicOpen());
                                }
                            }
                    );
            // Targets with device type 8 get no camera item, and those with device type 3 get no
            // speaker item.
            if (userInfo.getDeviceType() != 8) {
                mActionSheetDialog.addSheetItem(userInfo.getCameraStatus() != 1 ? getString(R.string.participants_close_camera) : cameraOpenRequestStr, ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color),
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mActionSheetDialog = null;
                                mPresenter.setCameraEnable(userInfo, !userInfo.isCameraOpen());
                            }
                        });
            }
            if (userInfo.getDeviceType() != 3) {
                mActionSheetDialog.addSheetItem(getString(userInfo.isSpeaker() ? R.string.participants_stop_speaker : R.string.participants_set_speaker), ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color),
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mActionSheetDialog = null;
                                        setSpeaker(userInfo, !userInfo.isSpeaker());
                                    }
                                }
                        );
            }
            // Set admin and remove are offered only for targets with role 0 or -1, and both go
            // through a confirmation dialog before the presenter is called.
            if (userInfo.getRole() == 0 || userInfo.getRole() == -1) {
                mActionSheetDialog.addSheetItem(getString(R.string.participants_set_admin), ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color),
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mActionSheetDialog = null;
                                        showSelectDialog(getString(R.string.participants_set_admin), getString(R.string.participants_set_admin_username, userInfo.getUserName()), new Runnable() {
                                            @Override
                                            public void run() {
                                                mPresenter.setAdmin(userInfo);
                                            }
                                        });
                                    }
                                }
                        )
                        .addSheetItem(getString(R.string.participants_remove), ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color),
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mActionSheetDialog = null;
                                        showSelectDialog(getString(R.string.participants_remove), getString(R.string.participants_remove_confirm, userInfo.getUserName()), new Runnable() {
                                            @Override
                                            public void run() {
                                                mPresenter.kickUser(userInfo);
                                            }
                                        });
                                    }
                                });
            }

            // A target whose hand state is 1 gets an extra item that passes false to
            // approveHandRequest for them.
            if (userInfo.getHandState() == 1) {
                mActionSheetDialog.addSheetItem("取消举手", ActivityCompat.getColor(this, R.color.action_sheet_dialog_content_text_color),
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mActionSheetDialog = null;
                                mPresenter.approveHandRequest(userInfo, false);
                            }
                        });
            }

            mActionSheetDialog.setOnCancelClickListener(
                    new ActionSheetDialog.OnCancelClickListener() {
                        @Override
                        public void onCancel() {
                            mActionSheetDialog = null;
                        }
                    }
            );
            mActionSheetDialog.show();
        }
    }

    /**
     * Checks the network first. Making a user speaker while someone else already is asks for
     * confirmation before switching; stopping a speaker, or choosing the current speaker again,
     * goes straight to the presenter.
     */
    public void setSpeaker(final MeetingUserInfo userInfo, final boolean isSpeaker) {
        if (!checkNetworkValidAndToast()) {
            return;
        }
        if (isSpeaker) {
            final MeetingUserInfo speakerUser = VideoMediator.getMeetingManager().getMeetingInfo().getSpeakerUser();
            // Compares object references, not user ids, so the same person held in a different
            // object still triggers the confirmation.
            if (speakerUser != null && speakerUser != userInfo) {
                showDialog(null, getString(R.string.participants_change_speaker_confirm, speakerUser.getUserName(), userInfo.getUserName()), getString(R.string.cancel), getString(R.string.confirm), new CommonLayout.OnCommonListener() {
                    @Override
                    public void onLeft() {
                    }

                    @Override
                    public void onRight(boolean checked) {
                        mPresenter.setSpeaker(userInfo, isSpeaker);
                    }
                });
                return;
            }
        }
        mPresenter.setSpeaker(userInfo, isSpeaker);
    }

    /**
     * Replaces any open dialog with a confirm dialog; action runs only on the right button, and
     * both buttons clear mCommonLayout so the next dialog starts clean.
     */
    public void showSelectDialog(String title, String content, final Runnable action) {
        if (mCommonLayout != null) {
            mCommonLayout.dismiss();
        }
        mCommonLayout = new CommonLayout(this)
                .setTitleMsg(title)
                .setContentMsg(content)
                .setLeftColor(getResources().getColor(R.color.color_ff666666))
                .setOnBothListener(new CommonLayout.OnCommonListener() {

                    @Override
                    public void onLeft() {
                        mCommonLayout = null;
                    }

                    @Override
                    public void onRight(boolean checked) {
                        action.run();
                        mCommonLayout = null;
                    }
                });
        mCommonLayout.show();
    }

    @Override
    public void onClickMute(int position, MeetingUserInfo userInfo) {
        // The mute control on a row toggles the mic from its current state without a confirmation
        // dialog.
        mPresenter.setMicEnable(userInfo, !userInfo.isMicOpen());
    }

    @Override
    public void updateMeetingAllMute(MeetingUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        final boolean haveAuth = userInfo.isAdmin() || userInfo.isSpeaker();
        if (haveAuth) {
            mLlBottom.setVisibility(View.VISIBLE);
            mTvAllMute.setVisibility(View.VISIBLE);
            mTvCancelAllMute.setVisibility(View.VISIBLE);
        } else {
            mTvAllMute.setVisibility(View.GONE);
            mTvCancelAllMute.setVisibility(View.GONE);
        }
    }

}
