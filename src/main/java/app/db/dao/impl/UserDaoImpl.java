/*
 * Maps the User table to and from User objects through a Room database for the UserDao interface,
 * covering insert, update, delete, clear-all and four single-row reads. The constructor builds
 * three entity adapters and one shared delete-all statement. All four write methods run their
 * statement inside a database transaction that is committed only if no exception is thrown. Each
 * read method maps every column of the first matching row into a new User. The SQL column order,
 * the bind positions in each adapter and the cursor column lookups in the read methods must stay
 * in step: column 1 is memberId and column 29 is merchantProtocol.
 */
package app.db.dao.impl;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galviza.palmpay.core.db.dao.UserDao;
import com.galviza.palmpay.core.db.entity.User;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Each instance serves one RoomDatabase, passed to the constructor. The adapters and the shared
 * statement are created once per instance and reused by every call, so the write methods hold no
 * per-call SQL text of their own.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * Every write transaction and every read query in this class goes through this database object.
   * The adapters and the shared statement are built from the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert; the bind order in its
   * anonymous subclass must follow the column list in its query.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Used only by delete, matching rows on memberId; the other fields of the passed User take no
   * part in the statement.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Used only by update; its statement has 30 placeholders, 29 for the SET list and one for the
   * WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Holds the DELETE statement without a WHERE clause. Each use must acquire it and release it
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the adapters to the database; no SQL runs here. The query strings are supplied
   * through createQuery when a statement is needed.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary-key constraint, SQLite's OR REPLACE deletes the
        // old row and inserts this one instead of failing. The 29 columns match the 29
        // placeholders one for one, in the order bind uses.
        return "INSERT OR REPLACE INTO `User`(`memberId`,`first_name`,`middle_name`,`last_name`,`nick_name`,`full_name`,`country_locale`,`country_code`,`phone_number`,`bvn_code`,`loyalty_account_id`,`balance_account_id`,`avatar`,`email`,`loan`,`invitation`,`mobileMoneyAccountTier`,`raldaRelInOutEntrance`,`mobileSupporterEntrance`,`supporterAgentId`,`updateNameFlag`,`birthday`,`svaStatus`,`gender`,`isAgentStaff`,`isMerchant`,`agentLevel`,`agentProtocol`,`merchantProtocol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Position 1 is memberId, the same column the delete and update statements match on.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullName());
        }
        if (value.getCountryLocale() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryLocale());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneNumber());
        }
        if (value.getBvnCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBvnCode());
        }
        if (value.getLoyaltyAccountId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoyaltyAccountId());
        }
        if (value.getBalanceAccountId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBalanceAccountId());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getLoan() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoan());
        }
        if (value.getInvitation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInvitation());
        }
        if (value.getMobileMoneyAccountTier() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobileMoneyAccountTier());
        }
        if (value.getRaldaRelInOutEntrance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRaldaRelInOutEntrance());
        }
        if (value.getMobileSupporterEntrance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobileSupporterEntrance());
        }
        if (value.getSupporterAgentId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupporterAgentId());
        }
        // Position 21 is updateNameFlag. Like every bindLong call here it has no null branch, so
        // this column always receives a number.
        stmt.bindLong(21, value.getUpdateNameFlag());
        if (value.getBirthday() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBirthday());
        }
        // Position 23, svaStatus, sits between two nullable string columns. An added or removed
        // column must shift every later position here and in the update binder.
        stmt.bindLong(23, value.getSvaStatus());
        if (value.getGender() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGender());
        }
        stmt.bindLong(25, value.getIsAgentStaff());
        stmt.bindLong(26, value.getIsMerchant());
        stmt.bindLong(27, value.getAgentLevel());
        // The agentProtocol column, position 28, is filled from getAgentAgreement and
        // merchantProtocol, position 29, from getMerchantAgreement. The read methods reverse this
        // pairing by reading those columns into the matching setters.
        stmt.bindLong(28, value.getAgentAgreement());
        stmt.bindLong(29, value.getMerchantAgreement());
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only memberId selects the row. A User object whose other fields differ from the stored
        // row still deletes that row.
        return "DELETE FROM `User` WHERE `memberId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null memberId binds NULL, and in SQL `memberId = NULL` is never true, so such a User
        // deletes nothing.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert column order at positions 1–29, and position 30 is the
        // WHERE key. OR REPLACE makes a constraint conflict raised by the new values remove the
        // conflicting row rather than abort the update.
        return "UPDATE OR REPLACE `User` SET `memberId` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`nick_name` = ?,`full_name` = ?,`country_locale` = ?,`country_code` = ?,`phone_number` = ?,`bvn_code` = ?,`loyalty_account_id` = ?,`balance_account_id` = ?,`avatar` = ?,`email` = ?,`loan` = ?,`invitation` = ?,`mobileMoneyAccountTier` = ?,`raldaRelInOutEntrance` = ?,`mobileSupporterEntrance` = ?,`supporterAgentId` = ?,`updateNameFlag` = ?,`birthday` = ?,`svaStatus` = ?,`gender` = ?,`isAgentStaff` = ?,`isMerchant` = ?,`agentLevel` = ?,`agentProtocol` = ?,`merchantProtocol` = ? WHERE `memberId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Positions 1–29 are bound exactly as in the insertion adapter, so a change to one binder
        // must be made to the other as well.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullName());
        }
        if (value.getCountryLocale() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryLocale());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneNumber());
        }
        if (value.getBvnCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBvnCode());
        }
        if (value.getLoyaltyAccountId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoyaltyAccountId());
        }
        if (value.getBalanceAccountId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBalanceAccountId());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getLoan() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoan());
        }
        if (value.getInvitation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInvitation());
        }
        if (value.getMobileMoneyAccountTier() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobileMoneyAccountTier());
        }
        if (value.getRaldaRelInOutEntrance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRaldaRelInOutEntrance());
        }
        if (value.getMobileSupporterEntrance() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMobileSupporterEntrance());
        }
        if (value.getSupporterAgentId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupporterAgentId());
        }
        stmt.bindLong(21, value.getUpdateNameFlag());
        if (value.getBirthday() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBirthday());
        }
        stmt.bindLong(23, value.getSvaStatus());
        if (value.getGender() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGender());
        }
        // Positions 25 to 29 carry the five trailing numeric columns, each bound with bindLong and
        // no null check.
        stmt.bindLong(25, value.getIsAgentStaff());
        stmt.bindLong(26, value.getIsMerchant());
        stmt.bindLong(27, value.getAgentLevel());
        stmt.bindLong(28, value.getAgentAgreement());
        stmt.bindLong(29, value.getMerchantAgreement());
        // Position 30 is the WHERE key, bound again from the same getMemberId. For example, a User
        // with memberId "A" rewrites the row keyed "A" and keeps its key, so this method cannot
        // move a row to a new memberId.
        if (value.getMemberId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMemberId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lowercase user names the same table as `User` because SQLite compares identifiers
        // without regard to case. With no WHERE clause every row is removed.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public long insert(final User user) {
    __db.beginTransaction();
    try {
      // The adapter binds the User through bind above and executes the INSERT OR REPLACE
      // statement.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      // If the insert throws, this line is skipped and endTransaction in the finally block rolls
      // the transaction back before the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final User user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // For example, a User whose memberId matches no stored row, or whose memberId is null, makes
      // handle return 0, so update returns 0 and nothing is written.
      _total +=__updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User user) {
    __db.beginTransaction();
    try {
      // Runs the DELETE keyed on memberId through the deletion adapter's bind.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released only after
    // endTransaction. That keeps it held for the whole unit of work.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally frees the shared statement even when the delete throws, so later
      // deleteAll calls can still acquire it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public User getUser() {
    // With LIMIT 1 and no ORDER BY, if several rows exist SQLite returns whichever it reaches
    // first.
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The argument count 0 matches the query, which has no placeholders. The statement comes from
    // Room's pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks a column, before any User is built.
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberId");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middle_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
      final int _cursorIndexOfCountryLocale = _cursor.getColumnIndexOrThrow("country_locale");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfBvnCode = _cursor.getColumnIndexOrThrow("bvn_code");
      final int _cursorIndexOfLoyaltyAccountId = _cursor.getColumnIndexOrThrow("loyalty_account_id");
      final int _cursorIndexOfBalanceAccountId = _cursor.getColumnIndexOrThrow("balance_account_id");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfLoan = _cursor.getColumnIndexOrThrow("loan");
      final int _cursorIndexOfInvitation = _cursor.getColumnIndexOrThrow("invitation");
      final int _cursorIndexOfMobileMoneyAccountTier = _cursor.getColumnIndexOrThrow("mobileMoneyAccountTier");
      final int _cursorIndexOfRaldaRelInOutEntrance = _cursor.getColumnIndexOrThrow("raldaRelInOutEntrance");
      final int _cursorIndexOfMobileSupporterEntrance = _cursor.getColumnIndexOrThrow("mobileSupporterEntrance");
      final int _cursorIndexOfSupporterAgentId = _cursor.getColumnIndexOrThrow("supporterAgentId");
      final int _cursorIndexOfUpdateNameFlag = _cursor.getColumnIndexOrThrow("updateNameFlag");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfSvaStatus = _cursor.getColumnIndexOrThrow("svaStatus");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfIsAgentStaff = _cursor.getColumnIndexOrThrow("isAgentStaff");
      final int _cursorIndexOfIsMerchant = _cursor.getColumnIndexOrThrow("isMerchant");
      final int _cursorIndexOfAgentLevel = _cursor.getColumnIndexOrThrow("agentLevel");
      // Stored in the agreement index variable, so the agentProtocol value reaches
      // setAgentAgreement below.
      final int _cursorIndexOfAgentAgreement = _cursor.getColumnIndexOrThrow("agentProtocol");
      final int _cursorIndexOfMerchantAgreement = _cursor.getColumnIndexOrThrow("merchantProtocol");
      final User _result;
      // moveToFirst returns false on an empty result, which takes the null branch. Only one row is
      // read even if the cursor holds more.
      if(_cursor.moveToFirst()) {
        final User _item;
        _item = new User();
        _item.setMemberId(_cursor.getString(_cursorIndexOfMemberId));
        _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _item.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
        _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setCountryLocale(_cursor.getString(_cursorIndexOfCountryLocale));
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item.setBvnCode(_cursor.getString(_cursorIndexOfBvnCode));
        _item.setLoyaltyAccountId(_cursor.getString(_cursorIndexOfLoyaltyAccountId));
        _item.setBalanceAccountId(_cursor.getString(_cursorIndexOfBalanceAccountId));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setLoan(_cursor.getString(_cursorIndexOfLoan));
        _item.setInvitation(_cursor.getString(_cursorIndexOfInvitation));
        _item.setMobileMoneyAccountTier(_cursor.getString(_cursorIndexOfMobileMoneyAccountTier));
        _item.setRaldaRelInOutEntrance(_cursor.getString(_cursorIndexOfRaldaRelInOutEntrance));
        _item.setMobileSupporterEntrance(_cursor.getString(_cursorIndexOfMobileSupporterEntrance));
        _item.setSupporterAgentId(_cursor.getString(_cursorIndexOfSupporterAgentId));
        // The five numeric columns are read with getInt, matching the bindLong writes. All other
        // columns are read with getString.
        _item.setUpdateNameFlag(_cursor.getInt(_cursorIndexOfUpdateNameFlag));
        _item.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
        _item.setSvaStatus(_cursor.getInt(_cursorIndexOfSvaStatus));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setIsAgentStaff(_cursor.getInt(_cursorIndexOfIsAgentStaff));
        _item.setIsMerchant(_cursor.getInt(_cursorIndexOfIsMerchant));
        _item.setAgentLevel(_cursor.getInt(_cursorIndexOfAgentLevel));
        _item.setAgentAgreement(_cursor.getInt(_cursorIndexOfAgentAgreement));
        _item.setMerchantAgreement(_cursor.getInt(_cursorIndexOfMerchantAgreement));
        _result = _item;
      } else {
        _result = null;
      }
      // A null return here means no row exists, not that a read failed. Failures surface as
      // exceptions.
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<User> getSingleSourceUser() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The statement is acquired when this method is called, not on subscribe. Every subscription
    // to the returned Single reuses this one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs call once for each subscription, on whatever scheduler the subscriber
    // uses. Each subscription therefore reads the table as it is at that moment.
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each run of call opens its own cursor on the shared statement.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberId");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middle_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
          final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
          final int _cursorIndexOfCountryLocale = _cursor.getColumnIndexOrThrow("country_locale");
          final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
          final int _cursorIndexOfBvnCode = _cursor.getColumnIndexOrThrow("bvn_code");
          final int _cursorIndexOfLoyaltyAccountId = _cursor.getColumnIndexOrThrow("loyalty_account_id");
          final int _cursorIndexOfBalanceAccountId = _cursor.getColumnIndexOrThrow("balance_account_id");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfLoan = _cursor.getColumnIndexOrThrow("loan");
          final int _cursorIndexOfInvitation = _cursor.getColumnIndexOrThrow("invitation");
          final int _cursorIndexOfMobileMoneyAccountTier = _cursor.getColumnIndexOrThrow("mobileMoneyAccountTier");
          final int _cursorIndexOfRaldaRelInOutEntrance = _cursor.getColumnIndexOrThrow("raldaRelInOutEntrance");
          final int _cursorIndexOfMobileSupporterEntrance = _cursor.getColumnIndexOrThrow("mobileSupporterEntrance");
          final int _cursorIndexOfSupporterAgentId = _cursor.getColumnIndexOrThrow("supporterAgentId");
          final int _cursorIndexOfUpdateNameFlag = _cursor.getColumnIndexOrThrow("updateNameFlag");
          final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
          final int _cursorIndexOfSvaStatus = _cursor.getColumnIndexOrThrow("svaStatus");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfIsAgentStaff = _cursor.getColumnIndexOrThrow("isAgentStaff");
          final int _cursorIndexOfIsMerchant = _cursor.getColumnIndexOrThrow("isMerchant");
          final int _cursorIndexOfAgentLevel = _cursor.getColumnIndexOrThrow("agentLevel");
          final int _cursorIndexOfAgentAgreement = _cursor.getColumnIndexOrThrow("agentProtocol");
          final int _cursorIndexOfMerchantAgreement = _cursor.getColumnIndexOrThrow("merchantProtocol");
          final User _result;
          // The mapping and the empty-result test are the same as in getUser; the empty case is
          // handled below.
          if(_cursor.moveToFirst()) {
            final User _item;
            _item = new User();
            _item.setMemberId(_cursor.getString(_cursorIndexOfMemberId));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
            _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
            _item.setCountryLocale(_cursor.getString(_cursorIndexOfCountryLocale));
            _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
            _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _item.setBvnCode(_cursor.getString(_cursorIndexOfBvnCode));
            _item.setLoyaltyAccountId(_cursor.getString(_cursorIndexOfLoyaltyAccountId));
            _item.setBalanceAccountId(_cursor.getString(_cursorIndexOfBalanceAccountId));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setLoan(_cursor.getString(_cursorIndexOfLoan));
            _item.setInvitation(_cursor.getString(_cursorIndexOfInvitation));
            _item.setMobileMoneyAccountTier(_cursor.getString(_cursorIndexOfMobileMoneyAccountTier));
            _item.setRaldaRelInOutEntrance(_cursor.getString(_cursorIndexOfRaldaRelInOutEntrance));
            _item.setMobileSupporterEntrance(_cursor.getString(_cursorIndexOfMobileSupporterEntrance));
            _item.setSupporterAgentId(_cursor.getString(_cursorIndexOfSupporterAgentId));
            _item.setUpdateNameFlag(_cursor.getInt(_cursorIndexOfUpdateNameFlag));
            _item.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
            _item.setSvaStatus(_cursor.getInt(_cursorIndexOfSvaStatus));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setIsAgentStaff(_cursor.getInt(_cursorIndexOfIsAgentStaff));
            _item.setIsMerchant(_cursor.getInt(_cursorIndexOfIsMerchant));
            _item.setAgentLevel(_cursor.getInt(_cursorIndexOfAgentLevel));
            _item.setAgentAgreement(_cursor.getInt(_cursorIndexOfAgentAgreement));
            _item.setMerchantAgreement(_cursor.getInt(_cursorIndexOfMerchantAgreement));
            _result = _item;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table is turned into an
          // EmptyResultSetException. That exception reaches the subscriber through onError.
          if(_result == null) {
            // The message appends the SQL text from the statement, which helps tell this query's
            // error apart from others.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays acquired so that a second
          // subscription can run the query again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public User getUserByPhoneNumber(final String phoneNumber) {
    // The comparison is plain =, so the stored text must match character for character. As in the
    // other reads, LIMIT 1 without ORDER BY keeps one arbitrary match.
    final String _sql = "SELECT * FROM user where phone_number = ? LIMIT 1";
    // One argument slot, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phoneNumber binds NULL, and `phone_number = NULL` never matches in SQL. Such a call
    // always returns null, even for rows whose phone_number is NULL.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // The query runs synchronously, and the finally block closes its cursor and releases the
    // statement.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberId");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middle_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
      final int _cursorIndexOfCountryLocale = _cursor.getColumnIndexOrThrow("country_locale");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfBvnCode = _cursor.getColumnIndexOrThrow("bvn_code");
      final int _cursorIndexOfLoyaltyAccountId = _cursor.getColumnIndexOrThrow("loyalty_account_id");
      final int _cursorIndexOfBalanceAccountId = _cursor.getColumnIndexOrThrow("balance_account_id");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfLoan = _cursor.getColumnIndexOrThrow("loan");
      final int _cursorIndexOfInvitation = _cursor.getColumnIndexOrThrow("invitation");
      final int _cursorIndexOfMobileMoneyAccountTier = _cursor.getColumnIndexOrThrow("mobileMoneyAccountTier");
      final int _cursorIndexOfRaldaRelInOutEntrance = _cursor.getColumnIndexOrThrow("raldaRelInOutEntrance");
      final int _cursorIndexOfMobileSupporterEntrance = _cursor.getColumnIndexOrThrow("mobileSupporterEntrance");
      final int _cursorIndexOfSupporterAgentId = _cursor.getColumnIndexOrThrow("supporterAgentId");
      final int _cursorIndexOfUpdateNameFlag = _cursor.getColumnIndexOrThrow("updateNameFlag");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfSvaStatus = _cursor.getColumnIndexOrThrow("svaStatus");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfIsAgentStaff = _cursor.getColumnIndexOrThrow("isAgentStaff");
      final int _cursorIndexOfIsMerchant = _cursor.getColumnIndexOrThrow("isMerchant");
      final int _cursorIndexOfAgentLevel = _cursor.getColumnIndexOrThrow("agentLevel");
      final int _cursorIndexOfAgentAgreement = _cursor.getColumnIndexOrThrow("agentProtocol");
      final int _cursorIndexOfMerchantAgreement = _cursor.getColumnIndexOrThrow("merchantProtocol");
      final User _result;
      // No matching row leaves the cursor empty, so moveToFirst fails and the result is null.
      if(_cursor.moveToFirst()) {
        final User _item;
        _item = new User();
        _item.setMemberId(_cursor.getString(_cursorIndexOfMemberId));
        _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _item.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
        _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setCountryLocale(_cursor.getString(_cursorIndexOfCountryLocale));
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item.setBvnCode(_cursor.getString(_cursorIndexOfBvnCode));
        _item.setLoyaltyAccountId(_cursor.getString(_cursorIndexOfLoyaltyAccountId));
        _item.setBalanceAccountId(_cursor.getString(_cursorIndexOfBalanceAccountId));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setLoan(_cursor.getString(_cursorIndexOfLoan));
        _item.setInvitation(_cursor.getString(_cursorIndexOfInvitation));
        _item.setMobileMoneyAccountTier(_cursor.getString(_cursorIndexOfMobileMoneyAccountTier));
        _item.setRaldaRelInOutEntrance(_cursor.getString(_cursorIndexOfRaldaRelInOutEntrance));
        _item.setMobileSupporterEntrance(_cursor.getString(_cursorIndexOfMobileSupporterEntrance));
        _item.setSupporterAgentId(_cursor.getString(_cursorIndexOfSupporterAgentId));
        _item.setUpdateNameFlag(_cursor.getInt(_cursorIndexOfUpdateNameFlag));
        _item.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
        _item.setSvaStatus(_cursor.getInt(_cursorIndexOfSvaStatus));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setIsAgentStaff(_cursor.getInt(_cursorIndexOfIsAgentStaff));
        _item.setIsMerchant(_cursor.getInt(_cursorIndexOfIsMerchant));
        _item.setAgentLevel(_cursor.getInt(_cursorIndexOfAgentLevel));
        _item.setAgentAgreement(_cursor.getInt(_cursorIndexOfAgentAgreement));
        _item.setMerchantAgreement(_cursor.getInt(_cursorIndexOfMerchantAgreement));
        _result = _item;
      } else {
        _result = null;
      }
      // Returns null when no row matches the phone number.
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found paths, and when an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User getUserByName(final String firstName, final String lastName) {
    // LIKE lets callers pass % and _ wildcards. Without them each name must match the whole value,
    // and SQLite's default LIKE ignores case only for ASCII letters, so "ann" matches "Ann".
    final String _sql = "SELECT * FROM user WHERE first_name LIKE ? AND last_name LIKE ? LIMIT 1";
    // The argument count 2 matches the two placeholders, which are bound in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null firstName binds NULL, and LIKE NULL is never true, so the method returns null
    // whatever lastName is.
    if (firstName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstName);
    }
    // The second placeholder is lastName; both conditions must hold, because the query joins them
    // with AND.
    _argIndex = 2;
    if (lastName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastName);
    }
    // The query runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberId");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middle_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
      final int _cursorIndexOfCountryLocale = _cursor.getColumnIndexOrThrow("country_locale");
      final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfBvnCode = _cursor.getColumnIndexOrThrow("bvn_code");
      final int _cursorIndexOfLoyaltyAccountId = _cursor.getColumnIndexOrThrow("loyalty_account_id");
      final int _cursorIndexOfBalanceAccountId = _cursor.getColumnIndexOrThrow("balance_account_id");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfLoan = _cursor.getColumnIndexOrThrow("loan");
      final int _cursorIndexOfInvitation = _cursor.getColumnIndexOrThrow("invitation");
      final int _cursorIndexOfMobileMoneyAccountTier = _cursor.getColumnIndexOrThrow("mobileMoneyAccountTier");
      final int _cursorIndexOfRaldaRelInOutEntrance = _cursor.getColumnIndexOrThrow("raldaRelInOutEntrance");
      final int _cursorIndexOfMobileSupporterEntrance = _cursor.getColumnIndexOrThrow("mobileSupporterEntrance");
      final int _cursorIndexOfSupporterAgentId = _cursor.getColumnIndexOrThrow("supporterAgentId");
      final int _cursorIndexOfUpdateNameFlag = _cursor.getColumnIndexOrThrow("updateNameFlag");
      final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
      final int _cursorIndexOfSvaStatus = _cursor.getColumnIndexOrThrow("svaStatus");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfIsAgentStaff = _cursor.getColumnIndexOrThrow("isAgentStaff");
      final int _cursorIndexOfIsMerchant = _cursor.getColumnIndexOrThrow("isMerchant");
      final int _cursorIndexOfAgentLevel = _cursor.getColumnIndexOrThrow("agentLevel");
      final int _cursorIndexOfAgentAgreement = _cursor.getColumnIndexOrThrow("agentProtocol");
      final int _cursorIndexOfMerchantAgreement = _cursor.getColumnIndexOrThrow("merchantProtocol");
      final User _result;
      // Only the first matching row is mapped; other rows with the same names are ignored.
      if(_cursor.moveToFirst()) {
        final User _item;
        _item = new User();
        _item.setMemberId(_cursor.getString(_cursorIndexOfMemberId));
        _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _item.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
        _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
        _item.setCountryLocale(_cursor.getString(_cursorIndexOfCountryLocale));
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item.setBvnCode(_cursor.getString(_cursorIndexOfBvnCode));
        _item.setLoyaltyAccountId(_cursor.getString(_cursorIndexOfLoyaltyAccountId));
        _item.setBalanceAccountId(_cursor.getString(_cursorIndexOfBalanceAccountId));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setLoan(_cursor.getString(_cursorIndexOfLoan));
        _item.setInvitation(_cursor.getString(_cursorIndexOfInvitation));
        _item.setMobileMoneyAccountTier(_cursor.getString(_cursorIndexOfMobileMoneyAccountTier));
        _item.setRaldaRelInOutEntrance(_cursor.getString(_cursorIndexOfRaldaRelInOutEntrance));
        _item.setMobileSupporterEntrance(_cursor.getString(_cursorIndexOfMobileSupporterEntrance));
        _item.setSupporterAgentId(_cursor.getString(_cursorIndexOfSupporterAgentId));
        _item.setUpdateNameFlag(_cursor.getInt(_cursorIndexOfUpdateNameFlag));
        _item.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
        _item.setSvaStatus(_cursor.getInt(_cursorIndexOfSvaStatus));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setIsAgentStaff(_cursor.getInt(_cursorIndexOfIsAgentStaff));
        _item.setIsMerchant(_cursor.getInt(_cursorIndexOfIsMerchant));
        _item.setAgentLevel(_cursor.getInt(_cursorIndexOfAgentLevel));
        _item.setAgentAgreement(_cursor.getInt(_cursorIndexOfAgentAgreement));
        _item.setMerchantAgreement(_cursor.getInt(_cursorIndexOfMerchantAgreement));
        _result = _item;
      } else {
        _result = null;
      }
      // A null result means no row matched both patterns.
      return _result;
    } finally {
      // The cursor and statement are released on every path, as in the other read methods.
      _cursor.close();
      _statement.release();
    }
  }
}
