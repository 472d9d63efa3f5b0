/*
 * Gives Room the events schema at version 1: how to create and drop the table, how to check an
 * existing table after a migration, and how to clear it. It also builds the SQLite open helper and
 * hands out one shared EventsDao_Impl.
 */
package com.galviza.analysis.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.analysis.data.local.dao.EventsDao;
import com.galviza.analysis.data.local.dao.EventsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation for the events table at schema version 1.
 */
public final class EventsDatabase_Impl extends EventsDatabase {
    /**
     * volatile so the lazily created DAO is visible across threads; see eventsDao.
     */
    public volatile EventsDao _eventsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 here must match the schema version that RoomOpenHelper compares against the
        // file on disk.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT on id works with the DAO's nullif(?, 0) insert to give fresh ids.
                // data is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT, `create_time` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                // Room keeps the schema's identity hash in this table and checks it on open, so a
                // file written with another schema is not used silently.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5b1f0c3e2d4a6978b0c1d2e3f4a5b6c7\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `events`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Passes creation on to any callbacks registered on the builder, in the order they
                // were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored before the invalidation tracker is set up, because
                // the tracker works on it.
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
                // Lists the columns the entity expects: name, SQL type, NOT NULL, and position in
                // the primary key (1 for id, 0 otherwise).
                final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(4);
                _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEvents.put("data", new TableInfo.Column("data", "TEXT", false, 0));
                _columnsEvents.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                _columnsEvents.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                final TableInfo _infoEvents = new TableInfo("events", _columnsEvents,
                        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingEvents = TableInfo.read(_db, "events");
                // A table whose columns differ from the expected ones stops the open with an
                // exception that shows both definitions.
                if (!_infoEvents.equals(_existingEvents)) {
                    throw new IllegalStateException("Migration didn't properly handle events(com.galviza.analysis.data.local.entity.EventsEntity).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents);
                }
            }
        }, "5b1f0c3e2d4a6978b0c1d2e3f4a5b6c7", "8e7d6c5b4a39281706f5e4d3c2b1a090");
        // Passes on the configured file name and the callback above to the helper factory chosen
        // in the configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Watches only the events table for changes.
        return new InvalidationTracker(this, "events");
    }

    @Override
    public void clearAllTables() {
        // Clearing blocks on disk I/O, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `events`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpointing the write-ahead log and then running VACUUM gives the freed space back
            // to the file system. VACUUM cannot run inside a transaction, hence the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EventsDao eventsDao() {
        // Lazy creation with double-checked locking means every caller gets the same DAO.
        if (_eventsDao != null) {
            return _eventsDao;
        } else {
            synchronized (this) {
                if (_eventsDao == null) {
                    _eventsDao = new EventsDao_Impl(this);
                }
                return _eventsDao;
            }
        }
    }
}
