/*
 * Concrete Room database for the single top_up_record table. createOpenHelper builds the schema
 * callback, which creates, drops and validates the table and forwards open and create events to
 * registered callbacks. createInvalidationTracker watches that one table, and clearAllTables
 * empties it. recordDao lazily creates one TopUpRecordDaoImpl per database instance. The identity
 * hash written to room_master_table on creation is checked on open against the one passed here,
 * tying the stored file to schema version 1.
 */
package com.galviza.palmpay.airtime.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.palmpay.airtime.db.dao.AirTimeRecordDao;
import app.airtime.repository.impl.TopUpRecordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class AirtimeTopUpRecordDataBase_Impl extends AirtimeTopUpRecordDataBase {
  /**
   * volatile, paired with the synchronized block in recordDao, so a DAO created on one thread is
   * seen fully built by others.
   */
  public volatile AirTimeRecordDao _airTimeRecordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the identity and legacy hash strings passed after the
    // delegate are what RoomOpenHelper compares with the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // recordId is an AUTOINCREMENT NOT NULL primary key, so each insert gets a fresh id that
        // is never reused; every other column accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_up_record` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `memberid` TEXT, `phone_number` TEXT, `name` TEXT, `top_up_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in the master table, overwriting
        // any earlier hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8fe7237ecdf1f8e84b1b0b41e53df791\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `top_up_record`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run in registration order; the null check skips the loop when none were set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a callback that queries sees a ready database.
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
        // The expected schema mirrors the CREATE statement. recordId is an INTEGER, not-null
        // column at primary key position 1; the four TEXT columns are nullable with position 0.
        // There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTopUpRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsTopUpRecord.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1));
        _columnsTopUpRecord.put("memberid", new TableInfo.Column("memberid", "TEXT", false, 0));
        _columnsTopUpRecord.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsTopUpRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTopUpRecord.put("top_up_time", new TableInfo.Column("top_up_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopUpRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopUpRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopUpRecord = new TableInfo("top_up_record", _columnsTopUpRecord, _foreignKeysTopUpRecord, _indicesTopUpRecord);
        // TableInfo.read inspects the table actually on disk. Any difference in columns, types,
        // nullability or keys makes equals false, and the open then fails with an
        // IllegalStateException that lists both schemas.
        final TableInfo _existingTopUpRecord = TableInfo.read(_db, "top_up_record");
        if (! _infoTopUpRecord.equals(_existingTopUpRecord)) {
          throw new IllegalStateException("Migration didn't properly handle top_up_record(com.galviza.palmpay.airtime.db.entity.AirTimeTopUpRecord).\n"
                  + " Expected:\n" + _infoTopUpRecord + "\n"
                  + " Found:\n" + _existingTopUpRecord);
        }
      }
    }, "8fe7237ecdf1f8e84b1b0b41e53df791", "4b753d0321bf97da7a04a7d69563da3f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The file name and open callback set here are combined with whatever helper factory the
    // configuration carries.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only top_up_record is tracked, so observers are notified of changes to that table alone.
    return new InvalidationTracker(this, "top_up_record");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before any work is done.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction that is marked successful only if it completes;
      // endTransaction in finally then commits or rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `top_up_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced and its cursor closed. VACUUM
      // runs only when no outer transaction is open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AirTimeRecordDao recordDao() {
    // Fast path without locking once the DAO exists; the re-check under synchronized ensures only
    // one TopUpRecordDaoImpl is built per database.
    if (_airTimeRecordDao != null) {
      return _airTimeRecordDao;
    } else {
      synchronized(this) {
        if(_airTimeRecordDao == null) {
          _airTimeRecordDao = new TopUpRecordDaoImpl(this);
        }
        return _airTimeRecordDao;
      }
    }
  }
}
