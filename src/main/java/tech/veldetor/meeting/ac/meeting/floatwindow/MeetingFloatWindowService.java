/*
 * Started service that owns one MeetingFloatWindowPresenter for its whole life, creating it in
 * onCreate and releasing it in onDestroy. The static helpers send start intents, optionally
 * carrying ACTION_FLOAT_WINDOW_SHOW or ACTION_FLOAT_WINDOW_HIDE, which onStartCommand routes to
 * the presenter.
 */
package tech.veldetor.meeting.ac.meeting.floatwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 会议界面悬浮窗口服务
 *
 */
public class MeetingFloatWindowService extends Service {
    public static final String ACTION_FLOAT_WINDOW_SHOW = "float_window_show";
    public static final String ACTION_FLOAT_WINDOW_HIDE = "float_window_hide";

    private MeetingFloatWindowPresenter mMeetingFloatWindowPresenter;

    /**
     * Carries no action, so it only creates the service; onStartCommand does nothing for it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MeetingFloatWindowService.class);
        context.startService(intent);
    }

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, MeetingFloatWindowService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, MeetingFloatWindowService.class);
        context.stopService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implement");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action such as from start(Context), falls through to
        // the default without touching the presenter.
        if (intent == null || intent.getAction() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Any other action string is ignored.
        switch (intent.getAction()) {
            case ACTION_FLOAT_WINDOW_HIDE:
                mMeetingFloatWindowPresenter.hideMeetingFloatWindow();
                break;
            case ACTION_FLOAT_WINDOW_SHOW:
                mMeetingFloatWindowPresenter.showMeetingFloatWindow();
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void initView() {
        mMeetingFloatWindowPresenter = new MeetingFloatWindowPresenter(getBaseContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyView removes the presenter's meeting listener and window so neither outlives the
        // service.
        destroyView();
    }

    private void destroyView() {
        mMeetingFloatWindowPresenter.removeMeetingWindowFloat();
        mMeetingFloatWindowPresenter = null;
    }
}
