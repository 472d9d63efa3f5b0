/*
 * Room-style implementation of AirTimeRecordDao over the top_up_record table. Insert, delete and
 * clearHistoryByMemberId each run inside their own transaction: if anything throws before
 * setTransactionSuccessful, endTransaction in the finally block rolls the change back. The two
 * queries build a fresh TopUpRecord for each cursor row. They always close the cursor and release
 * the pooled statement in finally. A null member id or phone number is bound as SQL NULL, and
 * "column LIKE NULL" matches no row.
 */
package app.airtime.repository.impl;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.airtime.repository.entity.TopUpRecord;

import com.galviza.palmpay.airtime.db.dao.AirTimeRecordDao;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TopUpRecordDaoImpl implements AirTimeRecordDao {
  /**
   * The database that every statement and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfTopUpRecord;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTopUpRecord;

  /**
   * One compiled DELETE statement reused across calls: it is acquired for each call and released
   * again after the transaction ends.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearHistoryByMemberId;

  public TopUpRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopUpRecord = new EntityInsertionAdapter<TopUpRecord>(__db) {
      public String createQuery() {
        // INSERT OR ABORT fails the statement on a key conflict. nullif(?, 0) maps a recordId of 0
        // to NULL so that SQLite generates the id, while a non-zero id is stored as given. For
        // example, a fresh TopUpRecord has recordId 0 and gets the next rowid.
        return "INSERT OR ABORT INTO `top_up_record`(`recordId`,`memberid`,`phone_number`,`name`,`top_up_time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, TopUpRecord value) {
        // recordId is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(1, value.recordId);
        // Each nullable string goes through bindNull instead of bindString, because the Android
        // bindString does not accept null.
        if (value.memberId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.memberId);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phoneNumber);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.topUpTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.topUpTime);
        }
      }
    };
    this.__deletionAdapterOfTopUpRecord = new EntityDeletionOrUpdateAdapter<TopUpRecord>(__db) {
      public String createQuery() {
        // Deletes by primary key only, so at most one row is removed and the other fields of the
        // record are ignored.
        return "DELETE FROM `top_up_record` WHERE `recordId` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, TopUpRecord value) {
        stmt.bindLong(1, value.recordId);
      }
    };
    this.__preparedStmtOfClearHistoryByMemberId = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // SQLite column names ignore case, so memberId here resolves to the memberid column. LIKE
        // compares ASCII letters without regard to case, and treats "%" and "_" in the argument as
        // wildcards.
        String _query = "DELETE FROM top_up_record WHERE memberId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(TopUpRecord record) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, the same id that replaceRecord passes back to its
      // caller.
      long _result = __insertionAdapterOfTopUpRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TopUpRecord record) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it, so deleting a
      // missing row is silent.
      __deletionAdapterOfTopUpRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearHistoryByMemberId(String memberId) {
    // The statement is acquired before the transaction begins and released only after it ends, in
    // finally, so it is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistoryByMemberId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (memberId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, memberId);
      }
      // The number of rows deleted is returned, which is 0 when nothing matched, including for a
      // null member id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHistoryByMemberId.release(_stmt);
    }
  }

  @Override
  public List<TopUpRecord> queryTopupRecord(String memberId) {
    // Rows come back with the highest recordId first.
    final String _sql = "SELECT * FROM top_up_record WHERE memberId LIKE ? Order By recordId desc";
    // The query is taken from Room's pool with one bind argument and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result, and each index is looked up once before the loop.
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberid");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTopUpTime = _cursor.getColumnIndexOrThrow("top_up_time");
      // The list is sized from the row count; an empty cursor gives an empty list, so neither
      // query ever returns null.
      final List<TopUpRecord> _result = new ArrayList<TopUpRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopUpRecord _item;
        _item = new TopUpRecord();
        _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.memberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.topUpTime = _cursor.getString(_cursorIndexOfTopUpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TopUpRecord> queryByPhoneNumber(String phoneNumber) {
    // This query has no ORDER BY, so the order of matching rows is not defined; replaceRecord
    // deletes all of them, so order does not matter there.
    final String _sql = "SELECT * FROM top_up_record WHERE phone_number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberid");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTopUpTime = _cursor.getColumnIndexOrThrow("top_up_time");
      final List<TopUpRecord> _result = new ArrayList<TopUpRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopUpRecord _item;
        _item = new TopUpRecord();
        _item.recordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.memberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.topUpTime = _cursor.getString(_cursorIndexOfTopUpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
