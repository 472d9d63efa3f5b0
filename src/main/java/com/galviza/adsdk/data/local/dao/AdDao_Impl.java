/*
 * Stores and reads ad records in the ad_detail SQLite table through Room, mapping each AdEntity
 * field to one column and back again. The constructor builds three entity adapters (insert,
 * delete, update) and five shared statements (slot and id deletes plus the current_enable
 * toggles), all bound to the same RoomDatabase. Each write method runs its statement inside a
 * transaction that commits only if the statement returns without throwing. Each of the four read
 * methods binds its arguments into a pooled query, looks up all 28 column indices once and copies
 * rows into new AdEntity objects. In a finally block, each read closes its cursor and returns the
 * query to the pool.
 */
package com.galviza.adsdk.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AdDao directly over one RoomDatabase. Every method reaches SQLite only through __db
 * and the statement holders built in the constructor, and no method keeps rows between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDao_Impl implements AdDao {
    // The database that every adapter and statement below was created against. All transactions
    // and queries in this class go through it.
    public final RoomDatabase __db;

    // Holds the 28-column INSERT OR REPLACE used by insert. Its compiled statement is reused from
    // one call to the next.
    public final EntityInsertionAdapter<AdEntity> __insertionAdapterOfAdEntity;

    // Deletes one row per entity by matching ad_id only, so every other field of the entity passed
    // in is ignored.
    public final EntityDeletionOrUpdateAdapter<AdEntity> __deletionAdapterOfAdEntity;

    // Rewrites every column of the row whose ad_id equals the entity's adId. It is used by update.
    public final EntityDeletionOrUpdateAdapter<AdEntity> __updateAdapterOfAdEntity;

    // Deletes all rows of one ad slot. The slot id is bound fresh on each deleteBySlotId call.
    public final SharedSQLiteStatement __preparedStmtOfDeleteBySlotId;

    // Deletes by a bare ad id string, where the deletion adapter needs a whole entity to find the
    // same row.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByAdId;

    // Flips current_enable from 0 to 1 within one slot, for enableAllData.
    public final SharedSQLiteStatement __preparedStmtOfEnableAllData;

    // Flips current_enable from 1 to 0 within one slot, for the one-argument disableAllData.
    public final SharedSQLiteStatement __preparedStmtOfDisableAllData;

    // Flips current_enable from 1 to 0 across every slot. It has no placeholder, so the
    // no-argument disableAllData binds nothing before executing it.
    public final SharedSQLiteStatement __preparedStmtOfDisableAllData_1;

    // Builds all eight statement holders against the given database. A holder only supplies query
    // text here; SQLite compiles that text the first time the statement is acquired, not during
    // construction.
    public AdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies the SQL text and the per-column binding.
        // EntityInsertionAdapter acquires, binds, executes and releases the statement on each
        // insert call.
        this.__insertionAdapterOfAdEntity = new EntityInsertionAdapter<AdEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind: position 1 is
                // ad_id and position 28 is jump_params, so adding or moving a column means
                // renumbering every bind call after it. OR REPLACE means a row that clashes with
                // an existing one on a unique constraint replaces that row instead of failing, so
                // re-inserting an ad overwrites its stored copy.
                return "INSERT OR REPLACE INTO `ad_detail`(`ad_id`,`application_id`,`ad_slot_id`,`image_url`,`jump_type`,`relative_url`,`image_dimention`,`country_code`,`valid_start_time`,`valid_end_time`,`show_times`,`show_times_condition`,`click_frequency`,`show_dates`,`multiple_imageUrl`,`text_content`,`text_font_size`,`text_font_color`,`text_scroll_speed`,`background_color`,`ad_type`,`has_show_times`,`show_date`,`click_date`,`create_time`,`update_time`,`current_enable`,`jump_params`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 28 placeholders from one entity. Room calls this for each entity inserted,
            // so every index has to be bound on every call.
            @Override
            public void bind(SupportSQLiteStatement stmt, AdEntity value) {
                // Nullable string fields get an explicit SQL NULL, because Android's bindString
                // rejects a null value.
                if (value.adId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.adId);
                }
                if (value.applicationId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.applicationId);
                }
                if (value.adSlotId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.adSlotId);
                }
                if (value.imageUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.imageUrl);
                }
                if (value.jumpType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.jumpType);
                }
                if (value.relativeUrl == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.relativeUrl);
                }
                if (value.imageDimention == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imageDimention);
                }
                if (value.countryCode == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.countryCode);
                }
                // These values are bound without a null check, so this statement never writes NULL
                // into positions 9 to 11.
                stmt.bindLong(9, value.validStartTime);
                stmt.bindLong(10, value.validEndTime);
                stmt.bindLong(11, value.showTimes);
                // showTimesCondition and clickFrequency are reference-typed numbers, so they are
                // checked before binding. Unboxing a null would throw, and binding SQL NULL
                // instead lets an absent value round-trip back to null through the readers.
                if (value.showTimesCondition == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.showTimesCondition);
                }
                if (value.clickFrequency == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.clickFrequency);
                }
                if (value.showDates == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.showDates);
                }
                if (value.multipleImageUrl == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.multipleImageUrl);
                }
                if (value.textContent == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.textContent);
                }
                if (value.textFontSize == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.textFontSize);
                }
                if (value.textFontColor == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.textFontColor);
                }
                if (value.textScrollSpeed == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.textScrollSpeed);
                }
                if (value.backgroundColor == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.backgroundColor);
                }
                // Positions 21 to 27 are bound as longs with no null check. The readers load
                // adType, hasShowTimes and curEnable back with getInt, so those three are read as
                // ints.
                stmt.bindLong(21, value.adType);
                stmt.bindLong(22, value.hasShowTimes);
                stmt.bindLong(23, value.showDate);
                stmt.bindLong(24, value.clickDate);
                stmt.bindLong(25, value.createTime);
                stmt.bindLong(26, value.updateTime);
                stmt.bindLong(27, value.curEnable);
                // jump_params is the last column, at position 28, and follows the same null rule
                // as the other strings.
                if (value.jumpParams == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.jumpParams);
                }
            }
        };
        // The DELETE keys on ad_id alone: two entities with the same adId delete the same row.
        this.__deletionAdapterOfAdEntity = new EntityDeletionOrUpdateAdapter<AdEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ad_detail` WHERE `ad_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdEntity value) {
                // A null adId binds NULL, and `ad_id = NULL` is never true in SQL, so such an
                // entity deletes nothing.
                if (value.adId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.adId);
                }
            }
        };
        // Builds the full-row UPDATE used by update. The entity is bound twice over: once for the
        // SET list and once for the key in the WHERE clause.
        this.__updateAdapterOfAdEntity = new EntityDeletionOrUpdateAdapter<AdEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation end this statement with an exception,
                // which update lets propagate so its transaction rolls back. Because ad_id is both
                // set and matched from the same adId, this statement cannot change an ad's id. An
                // entity whose adId has no row updates nothing and raises no error.
                return "UPDATE OR ABORT `ad_detail` SET `ad_id` = ?,`application_id` = ?,`ad_slot_id` = ?,`image_url` = ?,`jump_type` = ?,`relative_url` = ?,`image_dimention` = ?,`country_code` = ?,`valid_start_time` = ?,`valid_end_time` = ?,`show_times` = ?,`show_times_condition` = ?,`click_frequency` = ?,`show_dates` = ?,`multiple_imageUrl` = ?,`text_content` = ?,`text_font_size` = ?,`text_font_color` = ?,`text_scroll_speed` = ?,`background_color` = ?,`ad_type` = ?,`has_show_times` = ?,`show_date` = ?,`click_date` = ?,`create_time` = ?,`update_time` = ?,`current_enable` = ?,`jump_params` = ? WHERE `ad_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdEntity value) {
                // Positions 1 to 28 repeat the insert binding exactly, null checks included, so a
                // column change has to be made in both adapters.
                if (value.adId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.adId);
                }
                if (value.applicationId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.applicationId);
                }
                if (value.adSlotId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.adSlotId);
                }
                if (value.imageUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.imageUrl);
                }
                if (value.jumpType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.jumpType);
                }
                if (value.relativeUrl == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.relativeUrl);
                }
                if (value.imageDimention == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imageDimention);
                }
                if (value.countryCode == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.countryCode);
                }
                stmt.bindLong(9, value.validStartTime);
                stmt.bindLong(10, value.validEndTime);
                stmt.bindLong(11, value.showTimes);
                if (value.showTimesCondition == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.showTimesCondition);
                }
                if (value.clickFrequency == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.clickFrequency);
                }
                if (value.showDates == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.showDates);
                }
                if (value.multipleImageUrl == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.multipleImageUrl);
                }
                if (value.textContent == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.textContent);
                }
                if (value.textFontSize == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.textFontSize);
                }
                if (value.textFontColor == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.textFontColor);
                }
                if (value.textScrollSpeed == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.textScrollSpeed);
                }
                if (value.backgroundColor == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.backgroundColor);
                }
                stmt.bindLong(21, value.adType);
                stmt.bindLong(22, value.hasShowTimes);
                stmt.bindLong(23, value.showDate);
                stmt.bindLong(24, value.clickDate);
                stmt.bindLong(25, value.createTime);
                stmt.bindLong(26, value.updateTime);
                stmt.bindLong(27, value.curEnable);
                if (value.jumpParams == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.jumpParams);
                }
                // Position 29 is the WHERE key. A null adId binds NULL here, which matches no row,
                // so the update becomes a no-op.
                if (value.adId == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.adId);
                }
            }
        };
        // Shared statement for deleteBySlotId. Its text is compiled once and reused while no other
        // call holds it.
        this.__preparedStmtOfDeleteBySlotId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // `==` is SQLite equality, and comparing against a bound NULL is never true, so a
                // null slot id deletes nothing.
                final String query = "DELETE FROM ad_detail WHERE ad_slot_id == (?)";
                return query;
            }
        };
        this.__preparedStmtOfDeleteByAdId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The same NULL rule applies here: a null id removes nothing, and if several rows
                // share an ad_id, all of them are deleted.
                final String query = "DELETE FROM ad_detail WHERE ad_id == (?)";
                return query;
            }
        };
        // Shared statement for enableAllData. One slot id is bound on each call.
        this.__preparedStmtOfEnableAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows at exactly 0 flip to 1, so a row holding any other current_enable
                // value is left alone. Example: slot rows with current_enable 0, 1, 0 end as 1, 1,
                // 1, and two rows count as changed.
                final String query = "UPDATE ad_detail SET current_enable = 1 WHERE current_enable = 0 AND ad_slot_id == (?)";
                return query;
            }
        };
        this.__preparedStmtOfDisableAllData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Mirror of the enable statement: only rows at exactly 1 drop to 0, and only
                // within the bound slot.
                final String query = "UPDATE ad_detail SET current_enable = 0 WHERE current_enable = 1 AND ad_slot_id == (?)";
                return query;
            }
        };
        this.__preparedStmtOfDisableAllData_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no slot filter, so every row in the table whose current_enable is 1 is
                // set to 0.
                final String query = "UPDATE ad_detail SET current_enable = 0 WHERE current_enable = 1";
                return query;
            }
        };
    }

    // Writes or replaces one ad inside its own transaction, so a failing insert leaves no partial
    // change behind.
    @Override
    public void insert(AdEntity ad) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdEntity.insert(ad);
            // Marks the transaction successful only after the insert returns. If insert throws,
            // this line is skipped and endTransaction rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths so the transaction is always closed. It commits or rolls back
            // depending on whether setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    // Deletes each listed entity by its adId in one transaction, so either all the deletes apply
    // or, on an exception, none do.
    @Override
    public void deleteBatch(List<AdEntity> list) {
        __db.beginTransaction();
        try {
            // handleMultiple binds and executes the DELETE once per element. An empty list
            // executes nothing and commits an empty transaction.
            __deletionAdapterOfAdEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites every column of the row matching data.adId in one transaction. The changed-row
    // count from handle is discarded, so a missing row passes silently.
    @Override
    public void update(AdEntity data) {
        __db.beginTransaction();
        try {
            // handle binds this one entity into the UPDATE and executes it once.
            __updateAdapterOfAdEntity.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every ad stored under one slot. The shared statement is acquired before the
    // transaction begins and released after it ends.
    @Override
    public void deleteBySlotId(String slotId) {
        // acquire returns the holder's cached compiled statement, or compiles a fresh one if
        // another call is still holding it. The matching release is in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySlotId.acquire();
        __db.beginTransaction();
        try {
            if (slotId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, slotId);
            }
            // The affected-row count is ignored, so callers cannot tell whether anything was
            // deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally, after endTransaction, so the holder is freed even when binding
            // or execution throws. Without this, the cached statement would stay marked in use and
            // every later call would compile a new one.
            __preparedStmtOfDeleteBySlotId.release(_stmt);
        }
    }

    // Deletes by bare id, following the same acquire, transaction and release order as
    // deleteBySlotId.
    @Override
    public void deleteByAdId(String adId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAdId.acquire();
        __db.beginTransaction();
        try {
            if (adId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, adId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByAdId.release(_stmt);
        }
    }

    // Re-enables every ad in one slot whose current_enable is 0. A null slotId matches no row and
    // changes nothing.
    @Override
    public void enableAllData(String slotId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEnableAllData.acquire();
        __db.beginTransaction();
        try {
            if (slotId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, slotId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfEnableAllData.release(_stmt);
        }
    }

    // Disables every enabled ad in one slot. A null slotId matches no row and changes nothing.
    @Override
    public void disableAllData(String slotId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllData.acquire();
        __db.beginTransaction();
        try {
            if (slotId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, slotId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDisableAllData.release(_stmt);
        }
    }

    // Disables enabled ads across all slots. With nothing to bind, it goes straight to execution.
    @Override
    public void disableAllData() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllData_1.acquire();
        __db.beginTransaction();
        try {
            // The same compiled text runs on every call, since nothing varies between calls.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDisableAllData_1.release(_stmt);
        }
    }

    // Returns the most recently updated ads regardless of slot, country or enable state, at most
    // queryCount of them.
    @Override
    public List<AdEntity> query(int queryCount) {
        // LIMIT takes the bound count. A count of 5 returns up to the five rows with the largest
        // update_time, and 0 returns an empty list. In SQLite a negative limit means no limit, so
        // -1 returns every row. Rows that share an update_time come back in no guaranteed order.
        final String _sql = "SELECT * FROM ad_detail ORDER BY update_time DESC LIMIT (?)";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It must be
        // released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, queryCount);
        // Reads run outside a transaction, unlike every write in this class.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indices are looked up once by name, before the loop. getColumnIndexOrThrow throws if
            // the result lacks the named column, so a missing column fails here before any row is
            // built.
            final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("ad_id");
            final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
            final int _cursorIndexOfAdSlotId = _cursor.getColumnIndexOrThrow("ad_slot_id");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfJumpType = _cursor.getColumnIndexOrThrow("jump_type");
            final int _cursorIndexOfRelativeUrl = _cursor.getColumnIndexOrThrow("relative_url");
            final int _cursorIndexOfImageDimention = _cursor.getColumnIndexOrThrow("image_dimention");
            final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
            final int _cursorIndexOfValidStartTime = _cursor.getColumnIndexOrThrow("valid_start_time");
            final int _cursorIndexOfValidEndTime = _cursor.getColumnIndexOrThrow("valid_end_time");
            final int _cursorIndexOfShowTimes = _cursor.getColumnIndexOrThrow("show_times");
            final int _cursorIndexOfShowTimesCondition = _cursor.getColumnIndexOrThrow("show_times_condition");
            final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
            final int _cursorIndexOfShowDates = _cursor.getColumnIndexOrThrow("show_dates");
            final int _cursorIndexOfMultipleImageUrl = _cursor.getColumnIndexOrThrow("multiple_imageUrl");
            final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("text_content");
            final int _cursorIndexOfTextFontSize = _cursor.getColumnIndexOrThrow("text_font_size");
            final int _cursorIndexOfTextFontColor = _cursor.getColumnIndexOrThrow("text_font_color");
            final int _cursorIndexOfTextScrollSpeed = _cursor.getColumnIndexOrThrow("text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
            final int _cursorIndexOfAdType = _cursor.getColumnIndexOrThrow("ad_type");
            final int _cursorIndexOfHasShowTimes = _cursor.getColumnIndexOrThrow("has_show_times");
            final int _cursorIndexOfShowDate = _cursor.getColumnIndexOrThrow("show_date");
            final int _cursorIndexOfClickDate = _cursor.getColumnIndexOrThrow("click_date");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfCurEnable = _cursor.getColumnIndexOrThrow("current_enable");
            final int _cursorIndexOfJumpParams = _cursor.getColumnIndexOrThrow("jump_params");
            // Sized from getCount so the list never has to grow while rows are copied.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty result skips the loop and the
            // method returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                _item.adId = _cursor.getString(_cursorIndexOfAdId);
                _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                // These two columns go through isNull so a stored NULL comes back as Java null
                // instead of a number. The other numeric columns are read directly.
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if mapping a row
            // throws. release returns the query object to Room's pool for later reads.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns enabled ads for one slot and country, newest update_time first, capped at size rows.
    @Override
    public List<AdEntity> queryBySlotIdLimitCount(String slotId, String countryCode, int size) {
        // All three filters must match. A null slotId or countryCode binds NULL and yields no
        // rows, and only a current_enable of exactly 1 counts. With size 3 and five matching rows,
        // the three with the highest update_time come back.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_slot_id == (?) AND country_code == (?) AND current_enable == 1 ORDER BY update_time DESC LIMIT (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (slotId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slotId);
        }
        // Argument indices follow the order of the ? marks in the SQL. Swapping them would compare
        // the slot column against the country value.
        _argIndex = 2;
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        _argIndex = 3;
        // The same LIMIT rules as query apply: 0 gives an empty list, and a negative size removes
        // the cap.
        _statement.bindLong(_argIndex, size);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("ad_id");
            final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
            final int _cursorIndexOfAdSlotId = _cursor.getColumnIndexOrThrow("ad_slot_id");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfJumpType = _cursor.getColumnIndexOrThrow("jump_type");
            final int _cursorIndexOfRelativeUrl = _cursor.getColumnIndexOrThrow("relative_url");
            final int _cursorIndexOfImageDimention = _cursor.getColumnIndexOrThrow("image_dimention");
            final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
            final int _cursorIndexOfValidStartTime = _cursor.getColumnIndexOrThrow("valid_start_time");
            final int _cursorIndexOfValidEndTime = _cursor.getColumnIndexOrThrow("valid_end_time");
            final int _cursorIndexOfShowTimes = _cursor.getColumnIndexOrThrow("show_times");
            final int _cursorIndexOfShowTimesCondition = _cursor.getColumnIndexOrThrow("show_times_condition");
            final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
            final int _cursorIndexOfShowDates = _cursor.getColumnIndexOrThrow("show_dates");
            final int _cursorIndexOfMultipleImageUrl = _cursor.getColumnIndexOrThrow("multiple_imageUrl");
            final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("text_content");
            final int _cursorIndexOfTextFontSize = _cursor.getColumnIndexOrThrow("text_font_size");
            final int _cursorIndexOfTextFontColor = _cursor.getColumnIndexOrThrow("text_font_color");
            final int _cursorIndexOfTextScrollSpeed = _cursor.getColumnIndexOrThrow("text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
            final int _cursorIndexOfAdType = _cursor.getColumnIndexOrThrow("ad_type");
            final int _cursorIndexOfHasShowTimes = _cursor.getColumnIndexOrThrow("has_show_times");
            final int _cursorIndexOfShowDate = _cursor.getColumnIndexOrThrow("show_date");
            final int _cursorIndexOfClickDate = _cursor.getColumnIndexOrThrow("click_date");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfCurEnable = _cursor.getColumnIndexOrThrow("current_enable");
            final int _cursorIndexOfJumpParams = _cursor.getColumnIndexOrThrow("jump_params");
            // The row mapping is the same as in query, including the isNull handling of the two
            // nullable integer columns.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                _item.adId = _cursor.getString(_cursorIndexOfAdId);
                _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every enabled ad for a slot and country, newest update_time first, with no cap.
    @Override
    public List<AdEntity> queryBySlotId(String slotId, String countryCode) {
        // The WHERE clause matches queryBySlotIdLimitCount word for word with only the LIMIT
        // absent, so the two return the same rows when size is at least the match count.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_slot_id == (?) AND country_code == (?) AND current_enable == 1 ORDER BY update_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (slotId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, slotId);
        }
        _argIndex = 2;
        if (countryCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryCode);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("ad_id");
            final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
            final int _cursorIndexOfAdSlotId = _cursor.getColumnIndexOrThrow("ad_slot_id");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfJumpType = _cursor.getColumnIndexOrThrow("jump_type");
            final int _cursorIndexOfRelativeUrl = _cursor.getColumnIndexOrThrow("relative_url");
            final int _cursorIndexOfImageDimention = _cursor.getColumnIndexOrThrow("image_dimention");
            final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
            final int _cursorIndexOfValidStartTime = _cursor.getColumnIndexOrThrow("valid_start_time");
            final int _cursorIndexOfValidEndTime = _cursor.getColumnIndexOrThrow("valid_end_time");
            final int _cursorIndexOfShowTimes = _cursor.getColumnIndexOrThrow("show_times");
            final int _cursorIndexOfShowTimesCondition = _cursor.getColumnIndexOrThrow("show_times_condition");
            final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
            final int _cursorIndexOfShowDates = _cursor.getColumnIndexOrThrow("show_dates");
            final int _cursorIndexOfMultipleImageUrl = _cursor.getColumnIndexOrThrow("multiple_imageUrl");
            final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("text_content");
            final int _cursorIndexOfTextFontSize = _cursor.getColumnIndexOrThrow("text_font_size");
            final int _cursorIndexOfTextFontColor = _cursor.getColumnIndexOrThrow("text_font_color");
            final int _cursorIndexOfTextScrollSpeed = _cursor.getColumnIndexOrThrow("text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
            final int _cursorIndexOfAdType = _cursor.getColumnIndexOrThrow("ad_type");
            final int _cursorIndexOfHasShowTimes = _cursor.getColumnIndexOrThrow("has_show_times");
            final int _cursorIndexOfShowDate = _cursor.getColumnIndexOrThrow("show_date");
            final int _cursorIndexOfClickDate = _cursor.getColumnIndexOrThrow("click_date");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfCurEnable = _cursor.getColumnIndexOrThrow("current_enable");
            final int _cursorIndexOfJumpParams = _cursor.getColumnIndexOrThrow("jump_params");
            // The column mapping matches the other readers, so a column added to the table has to
            // be read in all four methods.
            final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdEntity _item;
                _item = new AdEntity();
                _item.adId = _cursor.getString(_cursorIndexOfAdId);
                _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _item.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                _item.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                _item.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                _item.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _item.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _item.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _item.showTimesCondition = null;
                } else {
                    _item.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _item.clickFrequency = null;
                } else {
                    _item.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _item.showDates = _cursor.getString(_cursorIndexOfShowDates);
                _item.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                _item.textContent = _cursor.getString(_cursorIndexOfTextContent);
                _item.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                _item.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                _item.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                _item.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                _item.adType = _cursor.getInt(_cursorIndexOfAdType);
                _item.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _item.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _item.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                _item.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one ad by id regardless of slot, country or enable state. Returns null when no row
    // matches.
    @Override
    public AdEntity queryByAdId(String adId) {
        // There is no ORDER BY or LIMIT: if several rows did share the id, only the first row
        // SQLite returns would be mapped.
        final String _sql = "SELECT * FROM ad_detail WHERE ad_id == (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null adId binds NULL, which `==` never matches, so the method then returns null.
        if (adId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("ad_id");
            final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
            final int _cursorIndexOfAdSlotId = _cursor.getColumnIndexOrThrow("ad_slot_id");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfJumpType = _cursor.getColumnIndexOrThrow("jump_type");
            final int _cursorIndexOfRelativeUrl = _cursor.getColumnIndexOrThrow("relative_url");
            final int _cursorIndexOfImageDimention = _cursor.getColumnIndexOrThrow("image_dimention");
            final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
            final int _cursorIndexOfValidStartTime = _cursor.getColumnIndexOrThrow("valid_start_time");
            final int _cursorIndexOfValidEndTime = _cursor.getColumnIndexOrThrow("valid_end_time");
            final int _cursorIndexOfShowTimes = _cursor.getColumnIndexOrThrow("show_times");
            final int _cursorIndexOfShowTimesCondition = _cursor.getColumnIndexOrThrow("show_times_condition");
            final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
            final int _cursorIndexOfShowDates = _cursor.getColumnIndexOrThrow("show_dates");
            final int _cursorIndexOfMultipleImageUrl = _cursor.getColumnIndexOrThrow("multiple_imageUrl");
            final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("text_content");
            final int _cursorIndexOfTextFontSize = _cursor.getColumnIndexOrThrow("text_font_size");
            final int _cursorIndexOfTextFontColor = _cursor.getColumnIndexOrThrow("text_font_color");
            final int _cursorIndexOfTextScrollSpeed = _cursor.getColumnIndexOrThrow("text_scroll_speed");
            final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
            final int _cursorIndexOfAdType = _cursor.getColumnIndexOrThrow("ad_type");
            final int _cursorIndexOfHasShowTimes = _cursor.getColumnIndexOrThrow("has_show_times");
            final int _cursorIndexOfShowDate = _cursor.getColumnIndexOrThrow("show_date");
            final int _cursorIndexOfClickDate = _cursor.getColumnIndexOrThrow("click_date");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfCurEnable = _cursor.getColumnIndexOrThrow("current_enable");
            final int _cursorIndexOfJumpParams = _cursor.getColumnIndexOrThrow("jump_params");
            final AdEntity _result;
            // moveToFirst returns false on an empty result, and that is the only path that leads
            // to a null return.
            if (_cursor.moveToFirst()) {
                _result = new AdEntity();
                _result.adId = _cursor.getString(_cursorIndexOfAdId);
                _result.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
                _result.adSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _result.jumpType = _cursor.getString(_cursorIndexOfJumpType);
                _result.relativeUrl = _cursor.getString(_cursorIndexOfRelativeUrl);
                _result.imageDimention = _cursor.getString(_cursorIndexOfImageDimention);
                _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                _result.validStartTime = _cursor.getLong(_cursorIndexOfValidStartTime);
                _result.validEndTime = _cursor.getLong(_cursorIndexOfValidEndTime);
                _result.showTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                if (_cursor.isNull(_cursorIndexOfShowTimesCondition)) {
                    _result.showTimesCondition = null;
                } else {
                    _result.showTimesCondition = _cursor.getInt(_cursorIndexOfShowTimesCondition);
                }
                if (_cursor.isNull(_cursorIndexOfClickFrequency)) {
                    _result.clickFrequency = null;
                } else {
                    _result.clickFrequency = _cursor.getInt(_cursorIndexOfClickFrequency);
                }
                _result.showDates = _cursor.getString(_cursorIndexOfShowDates);
                _result.multipleImageUrl = _cursor.getString(_cursorIndexOfMultipleImageUrl);
                _result.textContent = _cursor.getString(_cursorIndexOfTextContent);
                _result.textFontSize = _cursor.getString(_cursorIndexOfTextFontSize);
                _result.textFontColor = _cursor.getString(_cursorIndexOfTextFontColor);
                _result.textScrollSpeed = _cursor.getString(_cursorIndexOfTextScrollSpeed);
                _result.backgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                _result.adType = _cursor.getInt(_cursorIndexOfAdType);
                _result.hasShowTimes = _cursor.getInt(_cursorIndexOfHasShowTimes);
                _result.showDate = _cursor.getLong(_cursorIndexOfShowDate);
                _result.clickDate = _cursor.getLong(_cursorIndexOfClickDate);
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.curEnable = _cursor.getInt(_cursorIndexOfCurEnable);
                _result.jumpParams = _cursor.getString(_cursorIndexOfJumpParams);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on both the found and the not-found
            // paths.
            _cursor.close();
            _statement.release();
        }
    }
}
