/*
 * Opens the notification database singleton for a Context and exposes its DAO through a public
 * field.
 */
package app.storage;

import android.content.Context;

import com.galviza.palmpay.core.db.NotificationDatabase;
import com.galviza.palmpay.core.db.dao.NotificationDao;

public class NotificationRepository {

    public NotificationDao notificationDao;

    public NotificationRepository(Context context) {
        NotificationDatabase db = NotificationDatabase.getInstance(context);
        notificationDao = db.getNotificationDao();
    }
}
