/*
 * Gives one shared Room database for local notifications, stored in local_notifications.db,
 * together with its NotificationDao. getInstance builds it lazily under a class-wide lock from the
 * application context, so the singleton holds no Activity, and Room's builder instantiates the
 * NotificationDatabase_Impl subclass found by name.
 */
package com.galviza.palmpay.core.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.palmpay.core.db.dao.NotificationDao;

/**
 * db for notifications
 *
 */
public abstract class NotificationDatabase extends RoomDatabase {

    /**
     * Volatile so the unlocked first null check in getInstance sees a fully built database, not a
     * half-constructed one.
     */
    public static volatile NotificationDatabase instance = null;

    public static NotificationDatabase getInstance(Context pContext) {
        if (instance == null) {
            synchronized (NotificationDatabase.class) {
                if (instance == null) {

                    Context applicationContext = pContext.getApplicationContext();
                    instance = (NotificationDatabase) Room.databaseBuilder(applicationContext, NotificationDatabase.class, "local_notifications.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * @return local notification db dao
     */
    public abstract NotificationDao getNotificationDao();
}
