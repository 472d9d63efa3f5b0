package com.galviza.palmpay.core.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.palmpay.core.db.dao.UserDao;

/**
 * db for the logged-in user
 *
 */
public abstract class UserDatabase extends RoomDatabase {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * database.
     */
    public static volatile UserDatabase instance = null;

    public static UserDatabase getInstance(Context pContext) {
        if (instance == null) {
            synchronized (UserDatabase.class) {
                if (instance == null) {
                    // Only the application context is kept; DAO calls may run on the main thread.
                    instance = Room.databaseBuilder(pContext.getApplicationContext(), UserDatabase.class, "user.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * @return user db dao
     */
    public abstract UserDao getUserDao();
}
