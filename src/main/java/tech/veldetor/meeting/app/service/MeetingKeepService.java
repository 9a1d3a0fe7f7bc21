package tech.veldetor.meeting.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;

/**
 * 会议保活服务
 * While a meeting runs with the app in the background, this service holds a foreground
 * notification so the process and its audio keep running. SomoUIApplication starts it when the
 * meeting screen goes to the background and stops it when any screen comes back or the meeting
 * screen is destroyed.
 */
public class MeetingKeepService extends Service {
    private static final String CHANNEL_ID = "meeting_keep_service";
    /**
     * Differs from the screen-share notification id (3), so both can show at once.
     */
    private static final int NOTIFICATION_ID = 1001;

    public static void start(Context context) {
        Intent intent = new Intent(context, MeetingKeepService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Safe to call when the service is not running.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(context, MeetingKeepService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogKit.i();
        startForeground(NOTIFICATION_ID, buildNotification());
        // Not restarted by the system: after a kill there is no meeting to keep.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        LogKit.i();
        stopForeground(true);
        super.onDestroy();
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(AppConfig.isSdkMode() ? getApplicationInfo().icon : R.drawable.logo_small_somo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), getApplicationInfo().icon))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.meeting_keep_running))
                .setOngoing(true);
        // Tapping brings the app's task, with the meeting screen on top, back to the front.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            int piFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                piFlags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, launch, piFlags));
        }
        return builder.build();
    }
}
