/*
 * Supplies one shared Room database file, local_p2p_order.db, and callers reach its
 * LocalP2pOrderDao through getInstance. The first call builds the database under a lock on the
 * class, and later calls return that same instance. Migrations 1→2 and 2→3 bring older files up to
 * the version-3 schema that LocalP2pOrderDatabase_Impl creates and validates.
 */
package com.galviza.palmpay.raldarel.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.galviza.palmpay.raldarel.db.dao.LocalP2pOrderDao;

/**
 * 本地P2P订单数据库
 */
public abstract class LocalP2pOrderDatabase extends RoomDatabase {
    // volatile保证多线程间的可见性，不同线程都能及时看到instance变量的变化,不保证互斥性
    public static volatile LocalP2pOrderDatabase instance;

    public abstract LocalP2pOrderDao getLocalP2pOrderDao();

    /**
     * @return 返回单例 双重检查锁
     */
    public static LocalP2pOrderDatabase getInstance(Context context) {
        // The unlocked check avoids locking once the instance exists. The second check inside the
        // lock stops two racing threads from each building a database.
        if (null == instance) {
            synchronized (LocalP2pOrderDatabase.class) {
                // 后续其他线程获得锁之后直接返回instance即可
                if (null == instance) {
                    // The application context is passed so the singleton never holds on to a
                    // caller's Activity.
                    RoomDatabase.Builder builder = Room
                            .databaseBuilder(context.getApplicationContext(), LocalP2pOrderDatabase.class, "local_p2p_order.db");
                    // Lets DAO calls run on the UI thread without Room's main-thread check
                    // throwing.
                    builder.allowMainThreadQueries();
                    // 数据库升级   在版本中可自定义升级动作
                    builder.addMigrations(new Migration(1, 2) {
                        @Override
                        public void migrate(SupportSQLiteDatabase database) {
                            // An added NOT NULL column needs DEFAULT 0 so that rows already in the
                            // table get a value.
                            database.execSQL("alter table Local_p2p_order add column expireTime INTEGER NOT NULL DEFAULT 0");
                        }
                    });
                    builder.addMigrations(new Migration(2, 3) {
                        @Override
                        public void migrate(SupportSQLiteDatabase database) {
                            database.execSQL("alter table Local_p2p_order add column expireTimeStr TEXT");
                        }
                    });
                    // The cast is needed because build() on the raw Builder type returns a plain
                    // RoomDatabase.
                    instance = (LocalP2pOrderDatabase) builder.build();
                }
            }
        }
        return instance;
    }
}
