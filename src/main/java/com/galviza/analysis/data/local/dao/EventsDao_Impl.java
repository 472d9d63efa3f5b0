/*
 * Runs the events queue's SQL through Room: a single-row insert, a batch delete by id, and an
 * ordered, limited read of one type. Each write method opens its own transaction, marks it
 * successful only after the statement returns, and ends it in finally. If the statement throws,
 * the transaction is rolled back. The read maps each cursor row into a new EventsEntity.
 */
package com.galviza.analysis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galviza.analysis.data.local.entity.EventsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the events table. Each write runs in its own transaction.
 */
public final class EventsDao_Impl implements EventsDao {
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT statement for each entity passed to insert.
     */
    public final EntityInsertionAdapter<EventsEntity> __insertionAdapterOfEventsEntity;

    /**
     * Builds and binds the DELETE statement for each entity; only the id is read.
     */
    public final EntityDeletionOrUpdateAdapter<EventsEntity> __deletionAdapterOfEventsEntity;

    public EventsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventsEntity = new EntityInsertionAdapter<EventsEntity>(__db) {
            @Override
            public String createQuery() {
                // id 0 binds NULL, so SQLite assigns the next row id.
                return "INSERT OR REPLACE INTO `events` (`id`,`data`,`create_time`,`type`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventsEntity value) {
                // An id of 0 turns into NULL through nullif, so SQLite assigns a new row id. A
                // nonzero id that already exists makes INSERT OR REPLACE overwrite that row.
                stmt.bindLong(1, value.id);
                // The data column is nullable, so a null payload is stored as NULL rather than
                // failing the bind.
                if (value.data == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.data);
                }
                stmt.bindLong(3, value.create_time);
                stmt.bindLong(4, value.type);
            }
        };
        this.__deletionAdapterOfEventsEntity = new EntityDeletionOrUpdateAdapter<EventsEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `events` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventsEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(EventsEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEventsEntity.insert(entity);
            // If this line is skipped because the insert threw, endTransaction rolls the row back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBatch(List<EventsEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The DELETE runs once per entity inside one transaction. A failure partway through
            // undoes every delete in the batch, so the queue never loses only part of an uploaded
            // batch.
            __deletionAdapterOfEventsEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<EventsEntity> query(int type, int limit) {
        // The id tiebreak keeps rows with equal create_time in insertion order. For example, type
        // 0 with limit 50 returns the 50 oldest ad events.
        final String _sql = "SELECT * FROM events WHERE type = (?) ORDER BY create_time ASC, id ASC LIMIT (?)";
        // The statement comes from Room's pool and must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, type);
        _statement.bindLong(2, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final List<EventsEntity> _result = new ArrayList<EventsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventsEntity _item = new EventsEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                // data comes back as null when the stored value was NULL.
                _item.data = _cursor.getString(_cursorIndexOfData);
                _item.create_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool on both the normal and
            // the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
