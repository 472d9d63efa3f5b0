/*
 * Gives one shared Room database file, pos_result.db, with its PosResultDao. getInstance creates
 * it once, double-checked under the class lock, from the application context, and allows queries
 * on the main thread.
 */
package com.galviza.palmpay.core.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.palmpay.core.db.dao.PosResultDao;

public abstract class PosResultDB extends RoomDatabase {

    public static volatile PosResultDB instance = null;

    public abstract PosResultDao getPosResultDao();

    public static PosResultDB getInstance(Context pContext) {
        if (instance == null) {
            synchronized (PosResultDB.class) {
                if (instance == null) {

                    // Only the first call reads pContext; later calls return the cached instance
                    // without touching it, even when it is null.
                    Context applicationContext = pContext.getApplicationContext();
                    instance = (PosResultDB) Room.databaseBuilder(applicationContext, PosResultDB.class, "pos_result.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
