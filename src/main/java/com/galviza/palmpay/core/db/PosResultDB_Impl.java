/*
 * Builds the SQLite layer behind PosResultDB, holding a single pos_result table keyed by order
 * number. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates that
 * table and passes the callback to the builder's factory. When the file opens, the delegate keeps
 * the handle and starts invalidation tracking before builder callbacks run. clearAllTables deletes
 * every row and compacts the file, and getPosResultDao creates its DAO at most once per database
 * object.
 */
package com.galviza.palmpay.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.palmpay.core.db.dao.PosResultDao;

import app.db.dao.impl.PosResultDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class PosResultDB_Impl extends PosResultDB {
    /**
     * Volatile cache read without a lock in getPosResultDao.
     */
    public volatile PosResultDao posResultDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 here becomes the version RoomOpenHelper reports to SQLite when deciding
        // create or upgrade.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // order_no is the sole primary key, so the table keeps at most one row per order;
                // upload_success and create_time are NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_result` (`order_no` TEXT NOT NULL, `pos_result` TEXT, `upload_success` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`order_no`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first hash passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8cd1981773cd5945ee7ae61f3df58ed4\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `pos_result`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Builder callbacks may be absent, so mCallbacks is null-checked before each is
                // told the file was first created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Sets the handle before the tracker starts so later callbacks see tracking in
                // place.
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
                // Four entries, one per column in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsPosResult = new HashMap<String, TableInfo.Column>(4);
                // NOT NULL with key position 1, mirroring the single-column PRIMARY KEY clause.
                _columnsPosResult.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 1));
                _columnsPosResult.put("pos_result", new TableInfo.Column("pos_result", "TEXT", false, 0));
                _columnsPosResult.put("upload_success", new TableInfo.Column("upload_success", "INTEGER", true, 0));
                _columnsPosResult.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPosResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPosResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPosResult = new TableInfo("pos_result", _columnsPosResult, _foreignKeysPosResult, _indicesPosResult);
                final TableInfo _existingPosResult = TableInfo.read(_db, "pos_result");
                // Example: a migration that made create_time nullable yields a differing column,
                // so equals is false and opening throws with both descriptions.
                if (! _infoPosResult.equals(_existingPosResult)) {
                    throw new IllegalStateException("Migration didn't properly handle pos_result(com.galviza.palmpay.core.db.entity.PosResultBean).\n"
                            + " Expected:\n" + _infoPosResult + "\n"
                            + " Found:\n" + _existingPosResult);
                }
            }
        }, "8cd1981773cd5945ee7ae61f3df58ed4", "265e673fa9d25dca3ba0ca3ddda08503");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The builder's factory turns the named configuration into the actual open helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only pos_result is watched for change notifications.
        return new InvalidationTracker(this, "pos_result");
    }

    @Override
    public void clearAllTables() {
        // Passes on the main thread only because getInstance allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pos_result`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even when the delete throws.
            super.endTransaction();
            // A full WAL checkpoint writes the emptied table back to the main file before
            // compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped inside an enclosing transaction, where SQLite would reject it.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PosResultDao getPosResultDao() {
        if (posResultDao != null) {
            return posResultDao;
        } else {
            // The locked recheck keeps two threads that both saw null from building two DAOs.
            synchronized(this) {
                if(posResultDao == null) {
                    posResultDao = new PosResultDaoImpl(this);
                }
                return posResultDao;
            }
        }
    }
}
