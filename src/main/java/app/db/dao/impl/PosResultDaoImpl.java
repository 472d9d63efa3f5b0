/*
 * Stores POS results keyed by order number in the pos_result table and lets callers read back
 * those whose upload has not succeeded. Three adapters built in the constructor carry the insert,
 * delete and update SQL, with bind routines that copy PosResultBean fields into placeholders.
 * Insert, delete, update and deleteList each run one adapter inside a transaction that commits
 * only when the call returns normally. Both queries select only rows with upload_success = 0 and
 * map cursor rows back into beans, so a row updated with uploadSuccess set to true drops out of
 * both.
 */
package app.db.dao.impl;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.galviza.palmpay.core.db.dao.PosResultDao;
import com.galviza.palmpay.core.db.entity.PosResultBean;

import java.util.ArrayList;
import java.util.List;

public final class PosResultDaoImpl implements PosResultDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter insertionAdapter;

    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public PosResultDaoImpl(RoomDatabase __db) {
        super();
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a bean whose order_no clashes with a unique or primary key on
                // that column replaces the existing row instead of failing, so saving a second
                // result for the same order overwrites the first.
                return "INSERT OR REPLACE INTO `pos_result`(`order_no`,`pos_result`,`upload_success`,`create_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    Object o) {
                PosResultBean entity = (PosResultBean) o;
                if (entity.getOrderNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOrderNo());
                }
                if (entity.getPosResult() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getPosResult());
                }
                // upload_success is stored as 1 or 0; the queries filter on 0 and convert back
                // with != 0.
                final int _tmp = entity.isUploadSuccess() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, entity.getCreateTime());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // order_no alone selects the row; a null order_no binds NULL, and = NULL matches
                // no row.
                return "DELETE FROM `pos_result` WHERE `order_no` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    Object o) {
                PosResultBean entity = (PosResultBean) o;
                if (entity.getOrderNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOrderNo());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash throw, which rolls back the enclosing
                // transaction; parameter 5 repeats order_no as the WHERE key, so a bean updates
                // the row carrying its own order number.
                return "UPDATE OR ABORT `pos_result` SET `order_no` = ?,`pos_result` = ?,`upload_success` = ?,`create_time` = ? WHERE `order_no` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    Object o) {
                PosResultBean entity = (PosResultBean) o;
                if (entity.getOrderNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOrderNo());
                }
                if (entity.getPosResult() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getPosResult());
                }
                final int _tmp = entity.isUploadSuccess() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, entity.getCreateTime());
                if (entity.getOrderNo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getOrderNo());
                }
            }
        };
    }

    @Override
    public long insert(final PosResultBean posResult) {
        db.beginTransaction();
        try {
            // The returned value is the row id SQLite assigned to the inserted or replacing row.
            final long _result = insertionAdapter.insertAndReturnId(posResult);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(final PosResultBean posResult) {
        db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the rows deleted: 1 when the order number exists and 0 when it does
            // not.
            _total += deletionAdapter.handle(posResult);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(final PosResultBean posResult) {
        db.beginTransaction();
        try {
            int _total = 0;
            // Returns 0 when no row has the bean's order number, since nothing is inserted on a
            // miss.
            _total += updateAdapter.handle(posResult);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public PosResultBean queryPosResultBeanByOrderNo(String orderNo) {
        // upload_success = 0 limits the search to rows not yet uploaded, and LIMIT 1 caps the
        // result at one row; a null orderNo matches nothing.
        final String _sql = "SELECT * FROM pos_result WHERE upload_success = 0 AND order_no = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orderNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderNo);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("order_no");
            final int _cursorIndexOfPosResult = _cursor.getColumnIndexOrThrow("pos_result");
            final int _cursorIndexOfUploadSuccess = _cursor.getColumnIndexOrThrow("upload_success");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final PosResultBean _result;
            if (_cursor.moveToFirst()) {
                _result = new PosResultBean();
                final String _tmpOrderNo;
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                _result.setOrderNo(_tmpOrderNo);
                final String _tmpPosResult;
                _tmpPosResult = _cursor.getString(_cursorIndexOfPosResult);
                _result.setPosResult(_tmpPosResult);
                final boolean _tmpUploadSuccess;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _tmpUploadSuccess = _tmp != 0;
                _result.setUploadSuccess(_tmpUploadSuccess);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
            } else {
                // No pending row for this order number, including one already marked uploaded,
                // yields null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PosResultBean> queryPosResultBeanList() {
        final String _sql = "SELECT * FROM pos_result WHERE upload_success = 0";
        // The query has no placeholders, so the pooled statement is sized for zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("order_no");
            final int _cursorIndexOfPosResult = _cursor.getColumnIndexOrThrow("pos_result");
            final int _cursorIndexOfUploadSuccess = _cursor.getColumnIndexOrThrow("upload_success");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            // Returns every pending row in no guaranteed order, or an empty list when none are
            // pending.
            final List<PosResultBean> _result = new ArrayList<PosResultBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PosResultBean _item;
                _item = new PosResultBean();
                final String _tmpOrderNo;
                _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
                _item.setOrderNo(_tmpOrderNo);
                final String _tmpPosResult;
                _tmpPosResult = _cursor.getString(_cursorIndexOfPosResult);
                _item.setPosResult(_tmpPosResult);
                final boolean _tmpUploadSuccess;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _tmpUploadSuccess = _tmp != 0;
                _item.setUploadSuccess(_tmpUploadSuccess);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteList(List<PosResultBean> posResultList) {
        db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the delete once per bean and adds up the counts; because it runs
            // inside one transaction, either all deletions commit or, if one throws, none do. For
            // example, three beans of which two exist returns 2.
            _total += deletionAdapter.handleMultiple(posResultList);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }
}
