/*
 * Controls the small meeting bubble shown outside the app, which displays the participant count
 * and brings the app to the front when tapped. The constructor registers a
 * MeetingListenerForFloatWindow with MeetingListenerManager, and that listener feeds count changes
 * into updateParticipantCount; removeMeetingWindowFloat ends that registration and dismisses the
 * window. The window is built on the first show that needs it and afterwards is only shown or
 * hidden, until removal drops it.
 */
package tech.veldetor.meeting.ac.meeting.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalberex.floatman.FloatMan;
import com.jalberex.floatman.FloatWindow;
import com.jalberex.floatman.PermissionListener;
import com.jalberex.floatman.permission.PermissionCompat;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.kit.AppKit;
import tech.veldetor.meeting.kit.PermissionKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.listener.MeetingListenerManager;
import tech.veldetor.meeting.model.MeetingInfo;
import tech.veldetor.meeting.somoui.R;

/**
 * 会议悬浮窗口 Float Window Presenter
 *
 */
public class MeetingFloatWindowPresenter {
    private Context mContext;

    /**
     * Null until a show finds the app in the background and not sharing, and null again after
     * removeMeetingWindowFloat.
     */
    private FloatWindow mFloatWindow;

    private TextView mTvParticipantCount;
    private FrameLayout mFlFloatWindowContainer;

    // 在会议存在期间会一直存在
    private MeetingListenerForFloatWindow mListenerForFloatWindow;

    public MeetingFloatWindowPresenter(Context context) {
        mContext = context;
        mListenerForFloatWindow = new MeetingListenerForFloatWindow(this);
        MeetingListenerManager.getInstance().addMeetingListener(mListenerForFloatWindow);
    }

    public void showMeetingFloatWindow() {
        MeetingInfo info = VideoMediator.getMeetingManager().getMeetingInfo();
        boolean isSharing = info.isMyScreenSharing();
        // 如果 APP 在前台或正在进行屏幕共享，那么隐藏悬浮窗
        boolean needHideFloatWindow = AppKit.isAppForeground(mContext)
                || isSharing;
        if (needHideFloatWindow) {
            hideMeetingFloatWindow();
        } else {
            // The window is built even when PermissionCompat.checkPermission fails, but show is
            // called only when it passes.
            if (mFloatWindow == null) {
                initFloatWindowLayout();
            }
            if (PermissionCompat.checkPermission(mContext)) {
                mFloatWindow.show();
            }
        }
    }

    public void hideMeetingFloatWindow() {
        // hide, unlike dismiss, keeps the window so a later show reuses it.
        if (mFloatWindow != null && mFloatWindow.isShowing()) {
            mFloatWindow.hide();
        }
    }

    private void createFloatWindow() {
        mFloatWindow = FloatMan.builder(mContext)
                .setX(1, 1.0f)
                .setY(1, 0.025f)
                .setContentView(R.layout.meeting_float_window_layout)
                .setMoveType(3)
                .setShowInsideApp(false)
                .setShowOutsideApp(true)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                    }
                })
                .build();
    }

    // 避免引用泄漏
    public void removeMeetingWindowFloat() {
        // Unregistering happens before the null check, so the listener is removed even if the
        // window was never built.
        MeetingListenerManager.getInstance().removeMeetingListener(mListenerForFloatWindow);
        if (mFloatWindow == null) {
            return;
        }
        // Exceptions from dismiss are swallowed and the field is nulled in finally, so later
        // updateParticipantCount calls return early.
        try {
            mFloatWindow.dismiss();
        } catch (Exception e) {
            // ignore
        } finally {
            mFloatWindow = null;
        }
    }

    // 只在创建时加载一次布局
    // 每次重新显示的时候只需要显示/隐藏窗口
    private void initFloatWindowLayout() {
        createFloatWindow();
        View view = mFloatWindow.getView();
        mFlFloatWindowContainer = view.findViewById(R.id.flFloatWindowContainer);
        mTvParticipantCount = mFlFloatWindowContainer.findViewById(R.id.tvParticipantCount);
        mFlFloatWindowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap brings the app to the front only when PermissionKit's background-start
                // check passes; otherwise an info toast asks the user to grant that permission.
                if (PermissionKit.isAllowedBackgroundStartAppXiaoMi(mContext)) {
                    AppKit.bringAppFront(mContext);
                } else {
                    ToastKit.showInfo("请先允许后台弹出界面权限");
                }
            }
        });
        // Count changes that arrived before the window existed were dropped by
        // updateParticipantCount, so the current count is read once at build time.
        int count = VideoMediator.getMeetingManager().getMeetingInfo().getSyncUserCount();
        updateParticipantCount(count);
    }

    public void updateParticipantCount(int participantCount) {
        if (mFloatWindow == null) {
            return;
        }
        // Formats the count into the participant string resource; reached only after
        // initFloatWindowLayout has created the window and bound the text view.
        mTvParticipantCount.setText(mContext.getString(R.string.meeting_float_window_participant, participantCount));
    }
}
