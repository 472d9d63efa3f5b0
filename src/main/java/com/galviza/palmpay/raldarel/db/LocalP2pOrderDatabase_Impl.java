/*
 * Implements LocalP2pOrderDatabase for Room with one table, local_p2p_order, at schema version 3.
 * createOpenHelper hands a RoomOpenHelper delegate that creates or drops the table and checks the
 * schema after migrations. On open, the delegate keeps the database and starts the invalidation
 * tracker before it runs the registered callbacks. clearAllTables empties the table in a
 * transaction and then compacts the file. getLocalP2pOrderDao lazily builds one
 * LocalP2pOrderDaoImpl per database.
 */
package com.galviza.palmpay.raldarel.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.local.room.LocalP2pOrderDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.galviza.palmpay.raldarel.db.dao.LocalP2pOrderDao;

import java.util.HashMap;
import java.util.HashSet;

public final class LocalP2pOrderDatabase_Impl extends LocalP2pOrderDatabase {
  /**
   * Set on first request by getLocalP2pOrderDao. It is volatile so the unlocked read there sees a
   * fully built object.
   */
  public volatile LocalP2pOrderDao dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 must equal the highest migration target in LocalP2pOrderDatabase. The first hash
    // string matches the one createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // creates all tables
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and their nullability must stay identical to the TableInfo built in
        // validateMigration, or a migrated file fails that check while a freshly created one
        // passes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_p2p_order` (`orderNo` TEXT NOT NULL, `businessType` INTEGER NOT NULL, `orderStatus` INTEGER NOT NULL, `tradAddress` TEXT, `amount` INTEGER NOT NULL, `commissionFee` INTEGER NOT NULL, `palmpoints` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `memberId` TEXT, `expireTime` INTEGER NOT NULL, `expireTimeStr` TEXT, PRIMARY KEY(`orderNo`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row however often the
        // tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2dbac767210c638b363d010faf064bfb\")");
      }

      // drops all tables
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `local_p2p_order`");
      }

      // notifies the callbacks that the database was created
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // keeps the opened database and notifies the callbacks
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialized before the user callbacks run, so those
        // callbacks can already use this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // validates the schema after a migration
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, a notNull flag and a primary-key position.
        // orderNo, at position 1, is the only key column, and 0 means the column is not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsLocalP2pOrder = new HashMap<String, TableInfo.Column>(12);
        _columnsLocalP2pOrder.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 1));
        _columnsLocalP2pOrder.put("businessType", new TableInfo.Column("businessType", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("orderStatus", new TableInfo.Column("orderStatus", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("tradAddress", new TableInfo.Column("tradAddress", "TEXT", false, 0));
        _columnsLocalP2pOrder.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("commissionFee", new TableInfo.Column("commissionFee", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("palmpoints", new TableInfo.Column("palmpoints", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0));
        _columnsLocalP2pOrder.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0));
        _columnsLocalP2pOrder.put("expireTimeStr", new TableInfo.Column("expireTimeStr", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalP2pOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalP2pOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalP2pOrder = new TableInfo("local_p2p_order", _columnsLocalP2pOrder, _foreignKeysLocalP2pOrder, _indicesLocalP2pOrder);
        final TableInfo _existingLocalP2pOrder = TableInfo.read(_db, "local_p2p_order");
        // Any difference in columns, foreign keys or indices (the last two are empty here) aborts
        // the open, and the message shows both schemas.
        if (! _infoLocalP2pOrder.equals(_existingLocalP2pOrder)) {
          throw new IllegalStateException("Migration didn't properly handle local_p2p_order(com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder).\n"
                  + " Expected:\n" + _infoLocalP2pOrder + "\n"
                  + " Found:\n" + _existingLocalP2pOrder);
        }
      }
    }, "2dbac767210c638b363d010faf064bfb", "d5af9e8b41d46fa1846a8a2c8e693583");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // local_p2p_order is the only table whose writes notify observers.
    return new InvalidationTracker(this, "local_p2p_order");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction, and endTransaction in finally closes it even if the
      // DELETE throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local_p2p_order`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint copies pending pages into the main file, and
      // VACUUM then shrinks it. SQLite rejects VACUUM inside a transaction, so the inTransaction
      // check skips it while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocalP2pOrderDao getLocalP2pOrderDao() {
    // The fast path skips the lock once dao is set. The recheck under the lock keeps racing
    // threads from creating two DAOs.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new LocalP2pOrderDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
