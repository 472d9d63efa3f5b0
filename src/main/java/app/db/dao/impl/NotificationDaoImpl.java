/*
 * Persists notification rows in the local_notifications table through a Room database handle,
 * covering single-row insert, delete and update, two bulk deletes and a per-member query. The
 * constructor builds one statement adapter per write, each pairing a fixed SQL string with a bind
 * routine that copies NotificationBean fields into numbered placeholders. The DAO methods wrap
 * those adapters in a database transaction that commits only when setTransactionSuccessful is
 * reached, so an exception before it leaves the table unchanged. The query path takes a pooled
 * statement, maps each cursor row back into a new NotificationBean, and closes the cursor and
 * releases the statement in a finally block.
 */
package app.db.dao.impl;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.galviza.palmpay.core.db.dao.NotificationDao;
import com.galviza.palmpay.core.db.entity.NotificationBean;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Database that every adapter and statement is bound to; it also supplies the transaction
     * calls that each write method wraps around its work.
     */
    public final RoomDatabase db;

    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * One compiled delete statement reused across calls; a caller must acquire it and then release
     * it on every path so the next call can take it again.
     */
    public final SharedSQLiteStatement deleteByIdLikeQuery;

    public final SharedSQLiteStatement deleteAllQuery;

    public final EntityInsertionAdapter insertionAdapter;


    public NotificationDaoImpl(RoomDatabase __db) {
        super();
        this.db = __db;
        // Placeholders are bound in the column order written in the INSERT, so the bind routine
        // below must keep the same sequence from id through hasBeenDeleted.
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new bean with id 0 lets SQLite
                // choose the key when id is an integer primary key, while a nonzero id is stored
                // as given; OR ABORT makes a clash with an existing id throw instead of
                // overwriting.
                return "INSERT OR ABORT INTO `local_notifications`(`id`,`title`,`memberId`,`contentText`,`receiveTime`,`linkUrl`,`contentTextUrl`,`countryCode`,`hasBeenRead`,`hasBeenDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                NotificationBean entity = (NotificationBean) o;
                stmt.bindLong(1, entity.getId());
                // Each null string field is bound as SQL NULL rather than an empty string, so it
                // reads back as null in the query below.
                if (entity.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTitle());
                }
                if (entity.getMemberId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getMemberId());
                }
                if (entity.getContentText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getContentText());
                }
                if (entity.getReceiveTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getReceiveTime());
                }
                if (entity.getLinkUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getLinkUrl());
                }
                if (entity.getContentTextUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getContentTextUrl());
                }
                if (entity.getCountryCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getCountryCode());
                }
                // Booleans are stored as 1 or 0; the query converts back with != 0, so true
                // round-trips as true.
                final int _tmp = entity.isHasBeenRead() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1 = entity.isHasBeenDeleted() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `local_notifications` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    Object o) {
                // Only the id selects the row to delete; every other field of the bean is ignored.
                stmt.bindLong(1, ((NotificationBean) o).getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // id appears in both SET and WHERE, so the row with the bean's id is rewritten in
                // place; OR REPLACE means that if the new values clash with another row's unique
                // constraint, that other row is removed instead of the update failing.
                return "UPDATE OR REPLACE `local_notifications` SET `id` = ?,`title` = ?,`memberId` = ?,`contentText` = ?,`receiveTime` = ?,`linkUrl` = ?,`contentTextUrl` = ?,`countryCode` = ?,`hasBeenRead` = ?,`hasBeenDeleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    Object o) {
                NotificationBean entity = (NotificationBean) o;
                stmt.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getTitle());
                }
                if (entity.getMemberId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getMemberId());
                }
                if (entity.getContentText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getContentText());
                }
                if (entity.getReceiveTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getReceiveTime());
                }
                if (entity.getLinkUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getLinkUrl());
                }
                if (entity.getContentTextUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getContentTextUrl());
                }
                if (entity.getCountryCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getCountryCode());
                }
                final int _tmp = entity.isHasBeenRead() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1 = entity.isHasBeenDeleted() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                // Parameter 11 is the WHERE key; because placeholder 1 carries the same id, an
                // update never changes the id column itself.
                stmt.bindLong(11, entity.getId());
            }
        };
        this.deleteByIdLikeQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // LIKE compares the bound number as text, and with no wildcard characters in a
                // number it needs a full match, so binding 42 removes id 42 but not 142.
                final String _query = "DELETE FROM local_notifications WHERE id LIKE ?";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM local_notifications";
                return _query;
            }
        };
    }

    @Override
    public long insert(final NotificationBean notification) {
        db.beginTransaction();
        try {
            // insertAndReturnId gives back the row id SQLite stored, which is the key a caller
            // needs when the bean went in with id 0.
            final long _result = insertionAdapter.insertAndReturnId(notification);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final NotificationBean notification) {
        db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so a bean whose id matches no row completes
            // without any signal.
            deletionAdapter.handle(notification);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(final NotificationBean notification) {
        db.beginTransaction();
        try {
            int _total = 0;
            // The total is the number of rows the UPDATE changed, 0 when no row has the bean's id,
            // letting callers detect a missing row.
            _total += updateAdapter.handle(notification);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteOrderByOrderId(final int memberId) {
        // The shared statement is taken before the transaction begins and is released after it
        // ends on both the success and the failure path below.
        final SupportSQLiteStatement _stmt = deleteByIdLikeQuery.acquire();
        db.beginTransaction();
        final int _result;
        try {
            int _argIndex = 1;
            // The value is bound to the single placeholder in id LIKE ?, so it is matched against
            // the id column.
            _stmt.bindLong(_argIndex, memberId);
            // executeUpdateDelete yields the number of rows removed, which becomes the return
            // value.
            _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            db.endTransaction();
            deleteByIdLikeQuery.release(_stmt);
            throw t;
        }
        db.endTransaction();
        // Unlock the shared statement so it can be acquired again
        deleteByIdLikeQuery.release(_stmt);
        return _result;
    }

    @Override
    public void deleteAll() {
        // Removes every row with one statement inside a transaction; the removed-row count is not
        // returned.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            db.endTransaction();
            deleteAllQuery.release(_stmt);
            throw t;
        }
        db.endTransaction();
        // Unlock the shared statement so it can be acquired again
        deleteAllQuery.release(_stmt);
    }

    @Override
    public List<NotificationBean> queryLocalNotifications(String memberId) {
        // With LIKE, % and _ in memberId act as wildcards, and a null memberId binds NULL, which
        // makes LIKE yield NULL and so returns an empty list; matching rows come back highest id
        // first.
        final String _sql = "SELECT * FROM local_notifications WHERE memberId  LIKE ? Order By id desc";
        // Takes a pooled query object sized for one argument; the release call in the finally
        // block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (memberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memberId);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            // Column positions are resolved by name once before the loop; getColumnIndexOrThrow
            // throws if any of these columns is absent from the result.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("memberId");
            final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("contentText");
            final int _cursorIndexOfReceiveTime = _cursor.getColumnIndexOrThrow("receiveTime");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfContentTextUrl = _cursor.getColumnIndexOrThrow("contentTextUrl");
            final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
            final int _cursorIndexOfHasBeenRead = _cursor.getColumnIndexOrThrow("hasBeenRead");
            final int _cursorIndexOfHasBeenDeleted = _cursor.getColumnIndexOrThrow("hasBeenDeleted");
            // Presized to the row count; a query with no matches returns an empty list, never
            // null.
            final List<NotificationBean> _result = new ArrayList<NotificationBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationBean _item;
                _item = new NotificationBean();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpMemberId;
                _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                _item.setMemberId(_tmpMemberId);
                final String _tmpContentText;
                _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
                _item.setContentText(_tmpContentText);
                final String _tmpReceiveTime;
                _tmpReceiveTime = _cursor.getString(_cursorIndexOfReceiveTime);
                _item.setReceiveTime(_tmpReceiveTime);
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _item.setLinkUrl(_tmpLinkUrl);
                final String _tmpContentTextUrl;
                _tmpContentTextUrl = _cursor.getString(_cursorIndexOfContentTextUrl);
                _item.setContentTextUrl(_tmpContentTextUrl);
                final String _tmpCountryCode;
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                _item.setCountryCode(_tmpCountryCode);
                final boolean _tmpHasBeenRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasBeenRead);
                // Any nonzero stored value reads as true, not only 1.
                _tmpHasBeenRead = _tmp != 0;
                _item.setHasBeenRead(_tmpHasBeenRead);
                final boolean _tmpHasBeenDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenDeleted);
                _tmpHasBeenDeleted = _tmp_1 != 0;
                _item.setHasBeenDeleted(_tmpHasBeenDeleted);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, both on normal return and
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
