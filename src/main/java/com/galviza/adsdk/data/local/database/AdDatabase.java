/*
 * Keeps one process-wide Room database over the file galviza_ad.db and exposes its AdDao.
 * getInstance builds it once with the chain of migrations from version 1 to 7, so an older file is
 * upgraded step by step to the schema that AdDatabase_Impl expects.
 */
package com.galviza.adsdk.data.local.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.adsdk.data.local.Migrates.Migrate1To2;
import com.galviza.adsdk.data.local.Migrates.Migrate2To3;
import com.galviza.adsdk.data.local.Migrates.Migrate3To4;
import com.galviza.adsdk.data.local.Migrates.Migrate4To5;
import com.galviza.adsdk.data.local.Migrates.Migrate5To6;
import com.galviza.adsdk.data.local.Migrates.Migrate6To7;
import com.galviza.adsdk.data.local.dao.AdDao;

public abstract class AdDatabase extends RoomDatabase {

    public static volatile AdDatabase INSTANCE;

    public abstract AdDao adDao();

    public static AdDatabase getInstance(Context context) {
        // 初始化ad数据库.
        if (INSTANCE == null) {
            synchronized (AdDatabase.class) {
                // The second null check inside the lock stops two racing callers from each
                // building a database, and volatile makes the finished instance visible to the
                // unlocked first check.
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding the caller's
                    // Activity. For example, a file at version 4 runs Migrate4To5, Migrate5To6 and
                    // then Migrate6To7 before use.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AdDatabase.class, "galviza_ad.db")
                            .addMigrations(new Migrate1To2(1, 2))
                            .addMigrations(new Migrate2To3(2, 3))
                            .addMigrations(new Migrate3To4(3, 4))
                            .addMigrations(new Migrate4To5(4, 5))
                            .addMigrations(new Migrate5To6(5, 6))
                            .addMigrations(new Migrate6To7(6, 7))
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
