/*
 * Room implementation of AdDatabase: it builds the open helper for schema version 7, creates or
 * validates the ad_detail table, and hands out a single AdDao_Impl. On a new file, the callback
 * creates all tables. On an older file, RoomOpenHelper runs the migrations registered in
 * AdDatabase.getInstance and then checks the result against the expected table shape.
 * clearAllTables empties ad_detail and compacts the file, and the invalidation tracker watches
 * that same table.
 */
package com.galviza.adsdk.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.dao.AdDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDatabase_Impl extends AdDatabase {
  // Created lazily by adDao; volatile lets the unlocked first check there see a fully built DAO.
  public volatile AdDao _adDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 here must equal the last migration's end version, or Room finds no path to upgrade.
    // The two strings passed at the end are compared with the value stored in room_master_table,
    // and on open a mismatch stops the database from opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column set must match the one that validateMigration expects, because a freshly
        // created file and a migrated file have to end up with the same shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_detail` (`ad_id` TEXT NOT NULL, `application_id` TEXT, `ad_slot_id` TEXT, `image_url` TEXT, `jump_type` TEXT, `relative_url` TEXT, `image_dimention` TEXT, `country_code` TEXT, `valid_start_time` INTEGER NOT NULL, `valid_end_time` INTEGER NOT NULL, `show_times` INTEGER NOT NULL, `show_times_condition` INTEGER, `click_frequency` INTEGER, `show_dates` TEXT, `multiple_imageUrl` TEXT, `text_content` TEXT, `text_font_size` TEXT, `text_font_color` TEXT, `text_scroll_speed` TEXT, `background_color` TEXT, `ad_type` INTEGER NOT NULL, `has_show_times` INTEGER NOT NULL, `show_date` INTEGER NOT NULL, `click_date` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `current_enable` INTEGER NOT NULL, `jump_params` TEXT, PRIMARY KEY(`ad_id`))");
        // The index name and its uniqueness are compared by validateMigration, since TableInfo
        // equality includes indices.
        _db.execSQL("CREATE UNIQUE INDEX `index_ad_detail_ad_id` ON `ad_detail` (`ad_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema hash that RoomOpenHelper reads back on later opens to confirm that the
        // file matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"99edd341fc054f3dce10be1163bd6e47\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ad_detail`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // AdDatabase.getInstance adds no callbacks through the builder, so in that setup these
        // loops have nothing to call.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is set up on it, so that
        // changes to ad_detail are tracked from the first query.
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
        // The capacity of 28 matches the 28 columns put below.
        final HashMap<String, TableInfo.Column> _columnsAdDetail = new HashMap<String, TableInfo.Column>(28);
        // The arguments are name, SQL type, not-null flag, and primary-key position; ad_id is the
        // only key column (position 1), and 0 marks all the others as outside the key.
        _columnsAdDetail.put("ad_id", new TableInfo.Column("ad_id", "TEXT", true, 1));
        _columnsAdDetail.put("application_id", new TableInfo.Column("application_id", "TEXT", false, 0));
        _columnsAdDetail.put("ad_slot_id", new TableInfo.Column("ad_slot_id", "TEXT", false, 0));
        _columnsAdDetail.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsAdDetail.put("jump_type", new TableInfo.Column("jump_type", "TEXT", false, 0));
        _columnsAdDetail.put("relative_url", new TableInfo.Column("relative_url", "TEXT", false, 0));
        _columnsAdDetail.put("image_dimention", new TableInfo.Column("image_dimention", "TEXT", false, 0));
        _columnsAdDetail.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        _columnsAdDetail.put("valid_start_time", new TableInfo.Column("valid_start_time", "INTEGER", true, 0));
        _columnsAdDetail.put("valid_end_time", new TableInfo.Column("valid_end_time", "INTEGER", true, 0));
        _columnsAdDetail.put("show_times", new TableInfo.Column("show_times", "INTEGER", true, 0));
        _columnsAdDetail.put("show_times_condition", new TableInfo.Column("show_times_condition", "INTEGER", false, 0));
        _columnsAdDetail.put("click_frequency", new TableInfo.Column("click_frequency", "INTEGER", false, 0));
        _columnsAdDetail.put("show_dates", new TableInfo.Column("show_dates", "TEXT", false, 0));
        _columnsAdDetail.put("multiple_imageUrl", new TableInfo.Column("multiple_imageUrl", "TEXT", false, 0));
        _columnsAdDetail.put("text_content", new TableInfo.Column("text_content", "TEXT", false, 0));
        _columnsAdDetail.put("text_font_size", new TableInfo.Column("text_font_size", "TEXT", false, 0));
        _columnsAdDetail.put("text_font_color", new TableInfo.Column("text_font_color", "TEXT", false, 0));
        _columnsAdDetail.put("text_scroll_speed", new TableInfo.Column("text_scroll_speed", "TEXT", false, 0));
        _columnsAdDetail.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0));
        // ad_type and current_enable are expected to be not null, which matches the NOT NULL
        // DEFAULT 1 that Migrate6To7 and Migrate1To2 add.
        _columnsAdDetail.put("ad_type", new TableInfo.Column("ad_type", "INTEGER", true, 0));
        _columnsAdDetail.put("has_show_times", new TableInfo.Column("has_show_times", "INTEGER", true, 0));
        _columnsAdDetail.put("show_date", new TableInfo.Column("show_date", "INTEGER", true, 0));
        _columnsAdDetail.put("click_date", new TableInfo.Column("click_date", "INTEGER", true, 0));
        _columnsAdDetail.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsAdDetail.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsAdDetail.put("current_enable", new TableInfo.Column("current_enable", "INTEGER", true, 0));
        _columnsAdDetail.put("jump_params", new TableInfo.Column("jump_params", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdDetail = new HashSet<TableInfo.Index>(1);
        _indicesAdDetail.add(new TableInfo.Index("index_ad_detail_ad_id", true, Arrays.asList("ad_id")));
        final TableInfo _infoAdDetail = new TableInfo("ad_detail", _columnsAdDetail, _foreignKeysAdDetail, _indicesAdDetail);
        // The table is read back from the live file; for example, if Migrate5To6 had skipped
        // background_color, the read map would lack it, equals would fail, and opening would throw
        // with both shapes printed.
        final TableInfo _existingAdDetail = TableInfo.read(_db, "ad_detail");
        if (!_infoAdDetail.equals(_existingAdDetail)) {
          throw new IllegalStateException("Migration didn't properly handle ad_detail(com.galviza.adsdk.data.local.entity.AdEntity).\n"
                  + " Expected:\n" + _infoAdDetail + "\n"
                  + " Found:\n" + _existingAdDetail);
        }
      }
    }, "99edd341fc054f3dce10be1163bd6e47", "a60b7a14f2bef7c2a1e741dba1d771c4");
    // The name comes from the builder in AdDatabase.getInstance, and the callback ties the
    // creation, migration and validation steps above to this file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the file named in the builder, galviza_ad.db.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only ad_detail is tracked, so Room invalidates observers only when this table changes.
    return new InvalidationTracker(this, "ad_detail");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed in
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE fails, setTransactionSuccessful is never reached, so endTransaction in
      // finally rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ad_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves pending write-ahead-log pages into the main file so that VACUUM can
      // actually shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so if a caller still holds an outer one, the
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdDao adDao() {
    // The fast path reads without locking once the DAO exists.
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so that two threads arriving together create only
        // one AdDao_Impl.
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }
}
