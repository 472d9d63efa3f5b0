/*
 * Turns a PushMessage into a status-bar notification and, when a member id can be found, also
 * stores it as a NotificationBean row. Both public methods only build the tap Intent, either the
 * app's launch intent or one for the push's intentAction limited to this package. They then share
 * show(), which registers the channel, posts the notification under a time-based id, and writes
 * the database row. The row falls back to the signed-in member's id, so a push with no member id
 * and no signed-in id is shown but not kept.
 */
package com.app.main.core.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.db.NotificationDatabase;
import com.galviza.palmpay.core.db.entity.NotificationBean;

import app.base2.MainApplication;

/**
 * Shows push messages in the status bar and keeps each in local_notifications.db for its member
 * (the push's memberId, else the signed-in member's), where the notifications list reads it. A tap
 * opens the app, or, for the action variant, the push's click action.
 */
public class NotificationHelper {
    /**
     * Channel used by every notification here. On Android 8.0 and later, show() registers it
     * before posting.
     */
    public static final String CHANNEL_ID = "push_message";

    public static void showNotification(Context context, PushMessage pushMessage) {
        // This is null when the package has no launcher activity. An empty Intent is used instead
        // so show() still gets an Intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        show(context, pushMessage, intent);
    }

    public static void showNotificationWithAction(Context context, PushMessage pushMessage) {
        // setPackage limits resolution of the push's action to activities inside this app.
        Intent intent = new Intent(pushMessage.intentAction);
        intent.setPackage(context.getPackageName());
        show(context, pushMessage, intent);
    }

    private static void show(Context context, PushMessage pushMessage, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without a registered channel, Android 8.0 and later would not show the notification.
            // Registering the same id again leaves the existing channel's importance as it was.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH));
        }
        // Needed because the context may not be an Activity, and starting an activity from outside
        // one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means notifications with equal intents share one
        // PendingIntent. FLAG_IMMUTABLE states its mutability, which Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // When the push has no content, both the text and the expanded text are null.
        String content = pushMessage.content != null ? pushMessage.content.noticeMsg : null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(pushMessage.title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The millisecond clock, cut to an int, gives each push its own notification. Two pushes
        // in the same millisecond would share an id, and the later would replace the earlier.
        manager.notify((int) System.currentTimeMillis(), builder.build());

        // An empty memberId on the push falls back to the current user's member id.
        String memberId = TextUtils.isEmpty(pushMessage.memberId)
                ? MainApplication.getInstance().getCurrentUser().getMemberId() : pushMessage.memberId;
        // Without any member id, the notification is shown but no row is written.
        if (!TextUtils.isEmpty(memberId)) {
            NotificationBean stored = new NotificationBean();
            stored.setMemberId(memberId);
            stored.setTitle(pushMessage.title);
            stored.setContentText(content);
            stored.setLinkUrl(pushMessage.linkUrl);
            // Receive time is stored as epoch milliseconds in text form.
            stored.setReceiveTime(String.valueOf(System.currentTimeMillis()));
            stored.setCountryCode(MainApplication.getCountryLocale());
            NotificationDatabase.getInstance(context).getNotificationDao().insert(stored);
        }
    }
}
