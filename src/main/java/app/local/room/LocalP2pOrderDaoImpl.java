/*
 * Maps the local_p2p_order table to LocalP2pOrder objects. It inserts orders, deletes them by
 * entity, by order number or by member, and offers three member list queries. Each write runs in
 * its own transaction on the RoomDatabase it is given, and the deletes reuse shared statements
 * that are acquired and released around each call. All reads go through one cursor-to-list
 * routine. Field and column names differ: tradeAddress is stored in tradAddress, agentRedeemFee in
 * commissionFee and agentRedeemPoint in palmpoints. expireTime is written to both expireTime and
 * expireTimeStr but read back only from expireTimeStr.
 */
package app.local.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galviza.palmpay.raldarel.db.dao.LocalP2pOrderDao;
import com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocalP2pOrderDaoImpl implements LocalP2pOrderDao {
  public final RoomDatabase __db;

  /**
   * Inserts with OR ABORT, so a row that breaks a table constraint makes the statement fail and
   * insert throws.
   */
  public final EntityInsertionAdapter __insertionAdapterOfLocalP2pOrder;

  /**
   * Deletes by the entity's orderNo alone; its other fields play no part in the match.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalP2pOrder;

  /**
   * Reusable delete statements, one per query, each with a single parameter bound per call by
   * executeDelete.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearLocalP2pOrder;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOrderByOrderNo;

  public LocalP2pOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalP2pOrder = new EntityInsertionAdapter<LocalP2pOrder>(__db) {
      public String createQuery() {
        return "INSERT OR ABORT INTO `local_p2p_order`(`orderNo`,`businessType`,`orderStatus`,`tradAddress`,`amount`,`commissionFee`,`palmpoints`,`createTime`,`updateTime`,`memberId`,`expireTime`,`expireTimeStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions are 1-based and follow the column order of the INSERT above, so adding a
      // column means shifting every later index.
      public void bind(SupportSQLiteStatement stmt, LocalP2pOrder value) {
        if (value.orderNo == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.orderNo);
        }
        stmt.bindLong(2, value.businessType);
        stmt.bindLong(3, value.orderStatus);
        if (value.tradeAddress == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.tradeAddress);
        }
        stmt.bindLong(5, value.amount);
        stmt.bindLong(6, value.agentRedeemFee);
        stmt.bindLong(7, value.agentRedeemPoint);
        stmt.bindLong(8, value.createTime);
        stmt.bindLong(9, value.updateTime);
        if (value.memberId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.memberId);
        }
        // The INTEGER column takes the same text; SQLite stores numeric text there as a number.
        // It is NOT NULL, so a missing expiry is 0 there.
        if (value.expireTime == null) {
          // A null expiry stores 0, so queryLocalOrderList with any positive currentTime never
          // returns that order, while queryLocalOrderList1 still does.
          stmt.bindLong(11, 0);
          stmt.bindNull(12);
        } else {
          stmt.bindString(11, value.expireTime);
          stmt.bindString(12, value.expireTime);
        }
      }
    };
    this.__deletionAdapterOfLocalP2pOrder = new EntityDeletionOrUpdateAdapter<LocalP2pOrder>(__db) {
      public String createQuery() {
        return "DELETE FROM `local_p2p_order` WHERE `orderNo` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, LocalP2pOrder value) {
        if (value.orderNo == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.orderNo);
        }
      }
    };
    this.__preparedStmtOfClearLocalP2pOrder = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM local_p2p_order WHERE memberId = ?";
      }
    };
    this.__preparedStmtOfDeleteOrderByOrderNo = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM local_p2p_order WHERE orderNo = ?";
      }
    };
  }

  /**
   * Returns the new row id; if the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back, so nothing is kept.
   */
  @Override
  public long insert(LocalP2pOrder localP2pOrder) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalP2pOrder.insertAndReturnId(localP2pOrder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An order number that matches no row deletes nothing and raises no error.
   */
  @Override
  public void delete(LocalP2pOrder localP2pOrder) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalP2pOrder.handle(localP2pOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows went; a null memberId binds NULL, and "memberId = NULL" is never true in
   * SQL, so that deletes 0 rows.
   */
  @Override
  public int clearLocalP2pOrder(String memberId) {
    return executeDelete(__preparedStmtOfClearLocalP2pOrder, memberId);
  }

  @Override
  public int deleteOrderByOrderNo(String orderNo) {
    return executeDelete(__preparedStmtOfDeleteOrderByOrderNo, orderNo);
  }

  /**
   * The statement is acquired before the transaction and released in finally after endTransaction,
   * so it returns to the shared statement even when the update throws and the next call can reuse
   * it.
   */
  private int executeDelete(SharedSQLiteStatement statement, String arg) {
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      if (arg == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, arg);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  /**
   * The check is strictly greater: with currentTime 1000, an order whose expireTime is 1000 is
   * left out and one at 1001 is kept.
   */
  @Override
  public List<LocalP2pOrder> queryLocalOrderList(String memberId, long currentTime) {
    // Orders of the member that have not expired yet, newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM local_p2p_order WHERE memberId = ? AND expireTime > ? ORDER BY createTime DESC", 2);
    bindMemberId(_statement, memberId);
    _statement.bindLong(2, currentTime);
    return query(_statement);
  }

  @Override
  public List<LocalP2pOrder> queryLocalOrderList1(String memberId) {
    // All orders of the member, newest first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM local_p2p_order WHERE memberId = ? ORDER BY createTime DESC", 1);
    bindMemberId(_statement, memberId);
    return query(_statement);
  }

  /**
   * There is no ORDER BY here, so the row order is not fixed, unlike the two lists above.
   */
  @Override
  public List<LocalP2pOrder> queryLocalOrderList(String memberId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM local_p2p_order WHERE memberId = ?", 1);
    bindMemberId(_statement, memberId);
    return query(_statement);
  }

  /**
   * Index 1 is the memberId placeholder in every member query; NULL binds match no row.
   */
  private static void bindMemberId(RoomSQLiteQuery _statement, String memberId) {
    if (memberId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, memberId);
    }
  }

  /**
   * Column indexes are looked up once by name before the loop, and getColumnIndexOrThrow throws if
   * the table lacks one. The finally block closes the cursor and releases the query even when
   * reading throws.
   */
  private List<LocalP2pOrder> query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
      final int _cursorIndexOfBusinessType = _cursor.getColumnIndexOrThrow("businessType");
      final int _cursorIndexOfOrderStatus = _cursor.getColumnIndexOrThrow("orderStatus");
      final int _cursorIndexOfTradeAddress = _cursor.getColumnIndexOrThrow("tradAddress");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfAgentRedeemFee = _cursor.getColumnIndexOrThrow("commissionFee");
      final int _cursorIndexOfAgentRedeemPoint = _cursor.getColumnIndexOrThrow("palmpoints");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberId");
      // The expiry is read from the text copy, so an order saved with a null expiry, stored there
      // as NULL, comes back with expireTime null.
      final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTimeStr");
      // The list is sized to the row count up front; no matching rows gives an empty list, never
      // null.
      final List<LocalP2pOrder> _result = new ArrayList<LocalP2pOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalP2pOrder _item = new LocalP2pOrder();
        _item.orderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _item.businessType = _cursor.getInt(_cursorIndexOfBusinessType);
        _item.orderStatus = _cursor.getInt(_cursorIndexOfOrderStatus);
        _item.tradeAddress = _cursor.getString(_cursorIndexOfTradeAddress);
        _item.amount = _cursor.getLong(_cursorIndexOfAmount);
        _item.agentRedeemFee = _cursor.getLong(_cursorIndexOfAgentRedeemFee);
        _item.agentRedeemPoint = _cursor.getLong(_cursorIndexOfAgentRedeemPoint);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.memberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.expireTime = _cursor.getString(_cursorIndexOfExpireTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
