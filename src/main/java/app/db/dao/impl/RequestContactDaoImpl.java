/*
 * Stores RequestContact rows in the request_contacts table of a Room database and reads them back
 * for one owning member. The constructor builds four reusable statement helpers on one database
 * handle: an insert-or-replace adapter, a delete adapter and an update adapter that both match on
 * contact_member_id together with own_member_id, and a shared delete statement. Each write method
 * runs its single statement inside a transaction that it begins, marks successful and ends on that
 * handle. Each read method binds its arguments into a pooled query, turns every cursor row into a
 * new entity, then closes the cursor and releases the query.
 */
package app.db.dao.impl;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galviza.palmpay.core.db.dao.RequestContactDao;
import com.galviza.palmpay.core.db.entity.RequestContact;

import java.util.ArrayList;
import java.util.List;

public final class RequestContactDaoImpl implements RequestContactDao {
    /**
     * Database handle shared by every adapter and statement below; all transactions and queries in
     * this class run on it.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<RequestContact> __insertionAdapterOfRequestContact;
    public final EntityDeletionOrUpdateAdapter<RequestContact> __deletionAdapterOfRequestContact;
    public final EntityDeletionOrUpdateAdapter<RequestContact> __updateAdapterOfRequestContact;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

    public RequestContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // On a uniqueness conflict SQLite replaces the existing row instead of failing, so
        // inserting an entity whose key is already stored overwrites that row.
        this.__insertionAdapterOfRequestContact = new EntityInsertionAdapter<RequestContact>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `request_contacts`(`contact_member_id`,`alias`,`full_name`,`is_favourite`,`is_friend`,`phone`,`photo_path`,`request_source`,`create_time`,`update_time`,`expire_time`,`own_member_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder n is the nth column in the insert list above, so bind indices must stay
            // in that order if a column is added or moved.
            public void bind(SupportSQLiteStatement stmt, RequestContact value) {
                // Nullable strings are bound as SQL NULL when absent and as text otherwise; the
                // same pattern repeats for every string column.
                if (value.getContactsMemberId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContactsMemberId());
                }

                if (value.getAlias() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAlias());
                }

                if (value.getFullName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFullName());
                }

                // The favourite flag is kept as a string column, unlike the friend flag, which is
                // stored as an integer.
                if (value.getIsFavourite() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIsFavourite());
                }

                // The friend flag is stored as 1 for true and 0 for false; the queries below turn
                // any nonzero value back into true.
                int _tmp = value.isFriend() ? 1 : 0;
                stmt.bindLong(5, (long)_tmp);
                if (value.getPhone() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhone());
                }

                if (value.getPhotoPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhotoPath());
                }

                if (value.getRequestSource() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRequestSource());
                }

                // The three time fields are bound straight as integers, with no null branch.
                stmt.bindLong(9, value.getCreateTime());
                stmt.bindLong(10, value.getUpdateTime());
                stmt.bindLong(11, value.getExpireTime());
                // The owning member id is the last placeholder, although the pair it forms with
                // the contact id is what delete and update match on.
                if (value.getMemberId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMemberId());
                }

            }
        };
        // Deletes only the row whose contact id and owner id both match the entity, so the same
        // contact stored under another owner stays in place.
        this.__deletionAdapterOfRequestContact = new EntityDeletionOrUpdateAdapter<RequestContact>(__db) {
            public String createQuery() {
                return "DELETE FROM `request_contacts` WHERE `contact_member_id` = ? AND `own_member_id` = ?";
            }

            // If either id is null the bound NULL never equals anything under SQL comparison, so
            // no row is deleted.
            public void bind(SupportSQLiteStatement stmt, RequestContact value) {
                if (value.getContactsMemberId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContactsMemberId());
                }

                if (value.getMemberId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMemberId());
                }

            }
        };
        this.__updateAdapterOfRequestContact = new EntityDeletionOrUpdateAdapter<RequestContact>(__db) {
            public String createQuery() {
                // Under OR ABORT, a constraint violation stops this statement and undoes its
                // changes instead of replacing rows as the insert does.
                return "UPDATE OR ABORT `request_contacts` SET `contact_member_id` = ?,`alias` = ?,`full_name` = ?,`is_favourite` = ?,`is_friend` = ?,`phone` = ?,`photo_path` = ?,`request_source` = ?,`create_time` = ?,`update_time` = ?,`expire_time` = ?,`own_member_id` = ? WHERE `contact_member_id` = ? AND `own_member_id` = ?";
            }

            // Placeholders 1 to 12 bind the SET list in the same order as the insert adapter; 13
            // and 14 bind the WHERE clause.
            public void bind(SupportSQLiteStatement stmt, RequestContact value) {
                if (value.getContactsMemberId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContactsMemberId());
                }

                if (value.getAlias() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAlias());
                }

                if (value.getFullName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFullName());
                }

                if (value.getIsFavourite() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIsFavourite());
                }

                int _tmp = value.isFriend() ? 1 : 0;
                stmt.bindLong(5, (long)_tmp);
                if (value.getPhone() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPhone());
                }

                if (value.getPhotoPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPhotoPath());
                }

                if (value.getRequestSource() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRequestSource());
                }

                stmt.bindLong(9, value.getCreateTime());
                stmt.bindLong(10, value.getUpdateTime());
                stmt.bindLong(11, value.getExpireTime());
                if (value.getMemberId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMemberId());
                }

                // The WHERE values come from the same entity as the SET values, so the row is
                // found by its current ids and those ids are written back unchanged. For example,
                // an entity with contact id B and owner A updates only the row holding B and A.
                if (value.getContactsMemberId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getContactsMemberId());
                }

                if (value.getMemberId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMemberId());
                }

            }
        };
        this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Parameter order here is owner id first and contact id second, the reverse of the
                // delete adapter's order.
                String _query = "DELETE FROM request_contacts WHERE own_member_id = ? AND contact_member_id = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the row id reported by insertAndReturnId for the inserted or replacing row.
     */
    public long insert(RequestContact value) {
        this.__db.beginTransaction();

        long _result;
        try {
            _result = this.__insertionAdapterOfRequestContact.insertAndReturnId(value);
            // Reached only when the insert did not throw; otherwise endTransaction in the finally
            // block ends the transaction without marking it successful, so nothing is committed.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _result;
    }

    public int delete(RequestContact value) {
        this.__db.beginTransaction();

        int _total;
        try {
            // handle returns the number of rows removed, 0 when no row has both ids; adding 0
            // leaves that count unchanged.
            _total = this.__deletionAdapterOfRequestContact.handle(value) + 0;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _total;
    }

    public int update(RequestContact value) {
        this.__db.beginTransaction();

        int _total;
        try {
            // Returns how many rows were changed, 0 when no stored row has both of the entity's
            // ids.
            _total = this.__updateAdapterOfRequestContact.handle(value) + 0;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _total;
    }

    /**
     * Deletes the row for one owner and contact and returns the count removed. The statement is
     * acquired before the transaction starts and released in the finally block after it ends, so
     * it returns to the shared slot for reuse even when the delete throws.
     */
    public int deleteContactByMemberId(String memberId, String contactMemberId) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByMemberId.acquire();
        this.__db.beginTransaction();

        int _result;
        try {
            // A null argument binds NULL, which matches no row, so the method then returns 0.
            if (memberId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, memberId);
            }

            if (contactMemberId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, contactMemberId);
            }

            // executeUpdateDelete returns the number of rows the DELETE affected.
            _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByMemberId.release(_stmt);
        }

        return _result;
    }

    /**
     * Returns every contact of one owner, newest create_time first; a null or unknown owner id
     * gives an empty list, not null.
     */
    public List<RequestContact> queryRequestContactList(String memberId) {
        String _sql = "SELECT * FROM request_contacts WHERE own_member_id = ? Order By create_time desc";
        // The pooled query is sized for one argument and must be released once the cursor is done,
        // which the finally block below does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (memberId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, memberId);
        }

        // The read runs outside any explicit transaction, unlike the write methods above.
        Cursor _cursor = this.__db.query(_statement);

        List<RequestContact> _list;
        try {
            // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if
            // the table lacks a column, so each name here must match the insert's column list.
            int _cursorIndexOfContactsMemberId = _cursor.getColumnIndexOrThrow("contact_member_id");
            int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
            int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("is_favourite");
            int _cursorIndexOfIsFriend = _cursor.getColumnIndexOrThrow("is_friend");
            int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            int _cursorIndexOfPhotoPath = _cursor.getColumnIndexOrThrow("photo_path");
            int _cursorIndexOfRequestSource = _cursor.getColumnIndexOrThrow("request_source");
            int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expire_time");
            int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("own_member_id");
            // Capacity is taken from the row count, so no regrowth happens while rows are added.
            ArrayList<RequestContact> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                RequestContact _item = new RequestContact();
                _item.setContactsMemberId(_cursor.getString(_cursorIndexOfContactsMemberId));
                _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
                _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
                _item.setIsFavourite(_cursor.getString(_cursorIndexOfIsFavourite));
                // Read back as an integer and turned into a boolean, mirroring the 1 or 0 that the
                // adapters bind.
                int _tmp = _cursor.getInt(_cursorIndexOfIsFriend);
                _item.setFriend(_tmp != 0);
                _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _item.setPhotoPath(_cursor.getString(_cursorIndexOfPhotoPath));
                _item.setRequestSource(_cursor.getString(_cursorIndexOfRequestSource));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setExpireTime(_cursor.getLong(_cursorIndexOfExpireTime));
                _item.setMemberId(_cursor.getString(_cursorIndexOfMemberId));
                _result.add(_item);
            }

            _list = _result;
        } finally {
            // Closing the cursor and releasing the query in finally means both happen even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }

        return _list;
    }

    /**
     * Returns one owner's contacts created strictly after createTime, newest first. The comparison
     * is strict: with createTime 1000, a row at 1001 is returned and a row at exactly 1000 is not,
     * so passing the newest known create_time fetches only rows added after it.
     */
    public List<RequestContact> queryRequestContactList(String memberId, long createTime) {
        String _sql = "SELECT * FROM request_contacts WHERE own_member_id = ? AND create_time > ? Order By create_time desc";
        // Sized for two arguments: the owner id at index 1 and the time at index 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (memberId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, memberId);
        }

        // The time is always bound as an integer, so there is no null case for it; only the owner
        // id can bind NULL.
        _statement.bindLong(2, createTime);
        Cursor _cursor = this.__db.query(_statement);

        List<RequestContact> _list;
        try {
            int _cursorIndexOfContactsMemberId = _cursor.getColumnIndexOrThrow("contact_member_id");
            int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
            int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
            int _cursorIndexOfIsFavourite = _cursor.getColumnIndexOrThrow("is_favourite");
            int _cursorIndexOfIsFriend = _cursor.getColumnIndexOrThrow("is_friend");
            int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            int _cursorIndexOfPhotoPath = _cursor.getColumnIndexOrThrow("photo_path");
            int _cursorIndexOfRequestSource = _cursor.getColumnIndexOrThrow("request_source");
            int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expire_time");
            int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("own_member_id");
            ArrayList<RequestContact> _result = new ArrayList<>(_cursor.getCount());

            // Each row is mapped exactly as in the one-argument query, so any column change has to
            // be made in both loops.
            while(_cursor.moveToNext()) {
                RequestContact _item = new RequestContact();
                _item.setContactsMemberId(_cursor.getString(_cursorIndexOfContactsMemberId));
                _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
                _item.setFullName(_cursor.getString(_cursorIndexOfFullName));
                _item.setIsFavourite(_cursor.getString(_cursorIndexOfIsFavourite));
                int _tmp = _cursor.getInt(_cursorIndexOfIsFriend);
                _item.setFriend(_tmp != 0);
                _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _item.setPhotoPath(_cursor.getString(_cursorIndexOfPhotoPath));
                _item.setRequestSource(_cursor.getString(_cursorIndexOfRequestSource));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setExpireTime(_cursor.getLong(_cursorIndexOfExpireTime));
                _item.setMemberId(_cursor.getString(_cursorIndexOfMemberId));
                _result.add(_item);
            }

            _list = _result;
        } finally {
            // Same cleanup as the other query, so the pooled statement goes back even when reading
            // fails.
            _cursor.close();
            _statement.release();
        }

        return _list;
    }
}
