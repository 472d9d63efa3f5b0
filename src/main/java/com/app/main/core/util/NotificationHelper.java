package com.app.main.core.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.message.PushMessage;

/**
 * Shows push messages in the status bar. A tap opens the app, or, for the action variant, the
 * push's click action.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "push_message";

    public static void showNotification(Context context, PushMessage pushMessage) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        show(context, pushMessage, intent);
    }

    public static void showNotificationWithAction(Context context, PushMessage pushMessage) {
        Intent intent = new Intent(pushMessage.intentAction);
        intent.setPackage(context.getPackageName());
        show(context, pushMessage, intent);
    }

    private static void show(Context context, PushMessage pushMessage, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String content = pushMessage.content != null ? pushMessage.content.noticeMsg : null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(pushMessage.title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
