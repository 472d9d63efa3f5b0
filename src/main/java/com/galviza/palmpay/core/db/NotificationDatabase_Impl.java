/*
 * Builds the SQLite layer behind NotificationDatabase, whose only table is local_notifications.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates that table,
 * then hands the callback to the builder's open-helper factory. On open, the delegate records the
 * database and starts the invalidation tracker before any builder callbacks run. clearAllTables
 * empties the table and compacts the file, and getNotificationDao lazily creates one DAO per
 * database object. The CREATE statement, the column map in validateMigration and the hash stored
 * in room_master_table must change together.
 */
package com.galviza.palmpay.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.palmpay.core.db.dao.NotificationDao;

import app.db.dao.impl.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class NotificationDatabase_Impl extends NotificationDatabase {
    /**
     * Cached DAO; volatile so the unlocked read in getNotificationDao sees a fully constructed
     * object.
     */
    public volatile NotificationDao notificationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper takes the SQLite callback version from this delegate's 1 and compares it
        // with the file's stored version to choose between create, upgrade or plain open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id auto-increments, the two read/delete flags are NOT NULL integers, and every
                // text column may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `memberId` TEXT, `contentText` TEXT, `receiveTime` TEXT, `linkUrl` TEXT, `contentTextUrl` TEXT, `countryCode` TEXT, `hasBeenRead` INTEGER NOT NULL, `hasBeenDeleted` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash given to RoomOpenHelper at the end of
                // this delegate, or opening the file fails Room's integrity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ebc74498473927eae104b30dfbaf434e\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the notifications table is dropped; room_master_table stays, and
                // createAllTables later rewrites its row with INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `local_notifications`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before invalidation tracking starts, so the tracker and
                // then each callback work on the same open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 10 matches the ten columns declared in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsLocalNotifications = new HashMap<String, TableInfo.Column>(10);
                // Column arguments are name, affinity, NOT NULL, and 1-based position in the
                // primary key; id is key column 1, every other column 0.
                _columnsLocalNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsLocalNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsLocalNotifications.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0));
                _columnsLocalNotifications.put("contentText", new TableInfo.Column("contentText", "TEXT", false, 0));
                _columnsLocalNotifications.put("receiveTime", new TableInfo.Column("receiveTime", "TEXT", false, 0));
                _columnsLocalNotifications.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0));
                _columnsLocalNotifications.put("contentTextUrl", new TableInfo.Column("contentTextUrl", "TEXT", false, 0));
                _columnsLocalNotifications.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
                _columnsLocalNotifications.put("hasBeenRead", new TableInfo.Column("hasBeenRead", "INTEGER", true, 0));
                _columnsLocalNotifications.put("hasBeenDeleted", new TableInfo.Column("hasBeenDeleted", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalNotifications = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalNotifications = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalNotifications = new TableInfo("local_notifications", _columnsLocalNotifications, _foreignKeysLocalNotifications, _indicesLocalNotifications);
                final TableInfo _existingLocalNotifications = TableInfo.read(_db, "local_notifications");
                // Example: if a migration left hasBeenRead nullable, that column differs from the
                // expected NOT NULL INTEGER, equals is false, and opening throws with both table
                // descriptions.
                if (! _infoLocalNotifications.equals(_existingLocalNotifications)) {
                    throw new IllegalStateException("Migration didn't properly handle local_notifications(com.galviza.palmpay.core.db.entity.NotificationBean).\n"
                            + " Expected:\n" + _infoLocalNotifications + "\n"
                            + " Found:\n" + _existingLocalNotifications);
                }
            }
        }, "ebc74498473927eae104b30dfbaf434e", "bd2219029b019c2a819299a5cc2d1b8e");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observers registered through this tracker are notified when local_notifications changes.
        return new InvalidationTracker(this, "local_notifications");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, which
        // getInstance does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so a failure leaves the rows intact; the finally
            // block always ends it.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `local_notifications`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the deletion into the main file; the returned cursor is
            // only closed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so if an outer transaction is still open
            // the file is left unshrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NotificationDao getNotificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            // Rechecking under the lock lets two racing threads still create only one DAO;
            // afterwards callers take the unlocked fast path.
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new NotificationDaoImpl(this);
                }
                return notificationDao;
            }
        }
    }
}
