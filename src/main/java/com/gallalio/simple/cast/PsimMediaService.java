/*
 * Unbound service that, on creation, posts a notification whose tap opens the app's launcher
 * activity, and on Android 8.0 and above promotes itself to a foreground service. Below that
 * version it builds no notification and runs as an ordinary started service.
 */
package com.gallalio.simple.cast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.gallalio.simple.R;

/**
 * DLNA的Service，以前台Service运行。
 */
public class PsimMediaService extends Service {

    private final String NOTIFICATION_CHANNEL_ID = "com.cast.MediaService";

    private final String NOTIFICATION_CHANNEL_NAME = "com.cast.channel_name";

    private final String NOTIFICATION_CHANNEL_DESC = "com.cast.channel_desc";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is meant to be started with startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startNotification();
    }

    public void startNotification() {

        // Resolves the launcher activity within this app's own package; NEW_TASK is needed because
        // the activity is launched from outside any activity.
        Intent mNotificationIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Notification channels exist only from Android 8.0, so both the channel and
        // startForeground are skipped below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            PendingIntent pendingIntent = PendingIntent.getActivity(this
                    , 0, mNotificationIntent
                    , PendingIntent.FLAG_IMMUTABLE);

            Notification autoLoginProgressNotification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_psim))
                    .setSmallIcon(R.mipmap.logo_psim)//通知图标
                    .setContentTitle(getString(R.string.app_name))//通知标题
                    .setContentText("投屏服务运行中")//通知内容
                    .setContentIntent(pendingIntent)
                    .build();

            // The channel must exist before startForeground posts the notification; creating a
            // channel that already exists has no effect, so repeated onCreate calls are harmless.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID
                    , NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription(NOTIFICATION_CHANNEL_DESC);
            mNotificationManager.createNotificationChannel(channel);
            // A fixed id of 1 means a later call replaces the same notification instead of adding
            // another.
            startForeground(1, autoLoginProgressNotification);
        }
    }
}
