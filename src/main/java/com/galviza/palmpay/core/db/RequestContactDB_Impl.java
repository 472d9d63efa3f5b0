/*
 * Builds the SQLite layer behind RequestContactDB, holding one request_contacts table whose rows
 * are keyed by contact and owning member together. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and validates that table and passes the resulting callback to the
 * builder's factory. Opening the file stores the handle and starts invalidation tracking before
 * builder callbacks run. clearAllTables removes every contact and compacts the file, and
 * getRequestContactDao lazily creates one DAO per database object. The CREATE statement, the
 * validateMigration column map and the room_master_table hash must stay in step.
 */
package com.galviza.palmpay.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.palmpay.core.db.dao.RequestContactDao;

import app.db.dao.impl.RequestContactDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class RequestContactDB_Impl extends RequestContactDB {
    /**
     * Volatile so the lock-free read in getRequestContactDao never sees a partly built DAO.
     */
    public volatile RequestContactDao requestContactDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is passed on by RoomOpenHelper as the SQLite schema version compared with the
        // file's stored one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The composite key allows the same contact once per owner: contact A saved by
                // owners X and Y gives rows (A,X) and (A,Y), while a second (A,X) collides. The
                // three time columns and is_friend are NOT NULL integers; the other text columns
                // may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `request_contacts` (`contact_member_id` TEXT NOT NULL, `alias` TEXT, `full_name` TEXT, `is_favourite` TEXT, `is_friend` INTEGER NOT NULL, `phone` TEXT, `photo_path` TEXT, `request_source` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `own_member_id` TEXT NOT NULL, PRIMARY KEY(`contact_member_id`, `own_member_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must equal the first hash handed to RoomOpenHelper at the end of this delegate,
                // or Room refuses to open the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6c96b611ceb7162cf419f5abfd3b4792\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only request_contacts; room_master_table survives and its row is replaced
                // when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `request_contacts`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks can be null when the builder received no callbacks, so it is checked
                // before each runs once on first creation.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the handle first, then starts invalidation tracking, so callbacks run
                // against a tracked database.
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
                // Capacity 12 equals the column count in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsRequestContacts = new HashMap<String, TableInfo.Column>(12);
                // Key position 1 marks contact_member_id as the first column of the composite
                // primary key.
                _columnsRequestContacts.put("contact_member_id", new TableInfo.Column("contact_member_id", "TEXT", true, 1));
                _columnsRequestContacts.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
                _columnsRequestContacts.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0));
                _columnsRequestContacts.put("is_favourite", new TableInfo.Column("is_favourite", "TEXT", false, 0));
                _columnsRequestContacts.put("is_friend", new TableInfo.Column("is_friend", "INTEGER", true, 0));
                _columnsRequestContacts.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                _columnsRequestContacts.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0));
                _columnsRequestContacts.put("request_source", new TableInfo.Column("request_source", "TEXT", false, 0));
                _columnsRequestContacts.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                _columnsRequestContacts.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
                _columnsRequestContacts.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0));
                // Position 2 makes own_member_id the second key column, in the same order as the
                // PRIMARY KEY clause.
                _columnsRequestContacts.put("own_member_id", new TableInfo.Column("own_member_id", "TEXT", true, 2));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRequestContacts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRequestContacts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRequestContacts = new TableInfo("request_contacts", _columnsRequestContacts, _foreignKeysRequestContacts, _indicesRequestContacts);
                final TableInfo _existingRequestContacts = TableInfo.read(_db, "request_contacts");
                // Example: a migration that built the key on contact_member_id alone leaves
                // own_member_id at position 0, equals fails, and opening throws with the expected
                // and found tables.
                if (! _infoRequestContacts.equals(_existingRequestContacts)) {
                    throw new IllegalStateException("Migration didn't properly handle request_contacts(com.galviza.palmpay.core.db.entity.RequestContact).\n"
                            + " Expected:\n" + _infoRequestContacts + "\n"
                            + " Found:\n" + _existingRequestContacts);
                }
            }
        }, "6c96b611ceb7162cf419f5abfd3b4792", "1fc98abc8cf207a44925cce3e1cfd766");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The builder's factory creates the actual helper from this named configuration.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Change observers are notified for request_contacts only.
        return new InvalidationTracker(this, "request_contacts");
    }

    @Override
    public void clearAllTables() {
        // Allowed on the main thread only because getInstance enabled main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deleting inside a transaction leaves all rows in place if the statement fails.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `request_contacts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM within a transaction, so when called inside an outer one the
            // file keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RequestContactDao getRequestContactDao() {
        if (requestContactDao != null) {
            return requestContactDao;
        } else {
            // Only the thread holding the lock may create the DAO; the recheck covers a thread
            // that lost the race while waiting.
            synchronized(this) {
                if(requestContactDao == null) {
                    requestContactDao = new RequestContactDaoImpl(this);
                }
                return requestContactDao;
            }
        }
    }
}
