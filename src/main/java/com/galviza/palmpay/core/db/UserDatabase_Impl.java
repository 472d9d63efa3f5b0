/*
 * Room's concrete UserDatabase for a single User table. createOpenHelper builds the SQLite helper
 * whose delegate creates, drops and validates that table, createInvalidationTracker watches it,
 * and getUserDao lazily makes one UserDaoImpl bound to this database. Room calls the two create
 * methods while it initialises the database. On each open, onOpen stores the handle and starts
 * change tracking before any registered callbacks run. clearAllTables empties the table in a
 * transaction and then compacts the file. The column list is written twice, in the CREATE
 * statement and in validateMigration, and the two must stay identical.
 */
package com.galviza.palmpay.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galviza.palmpay.core.db.dao.UserDao;

import app.db.dao.impl.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation for the User table. The schema here must match the User entity and the
 * columns UserDaoImpl reads and writes, or opening the database fails.
 */
public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Volatile so that the double-checked lock in getUserDao never hands another thread a
     * half-built DAO; null until first requested.
     */
    public volatile UserDao userDao;

    /**
     * Wraps the delegate below in a RoomOpenHelper, then asks the factory from the configuration
     * for a helper that uses the configuration's context and file name, so that factory decides
     * how the file is actually opened.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is schema version 1. The first hash must equal the value written to
        // room_master_table, or Room rejects the existing file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only for a new file. It creates User with memberId as its non-null text
                // primary key and every INTEGER column NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`memberId` TEXT NOT NULL, `first_name` TEXT, `middle_name` TEXT, `last_name` TEXT, `nick_name` TEXT, `full_name` TEXT, `country_locale` TEXT, `country_code` TEXT, `phone_number` TEXT, `bvn_code` TEXT, `loyalty_account_id` TEXT, `balance_account_id` TEXT, `avatar` TEXT, `email` TEXT, `loan` TEXT, `invitation` TEXT, `mobileMoneyAccountTier` TEXT, `raldaRelInOutEntrance` TEXT, `mobileSupporterEntrance` TEXT, `supporterAgentId` TEXT, `updateNameFlag` INTEGER NOT NULL, `birthday` TEXT, `svaStatus` INTEGER NOT NULL, `gender` TEXT, `isAgentStaff` INTEGER NOT NULL, `isMerchant` INTEGER NOT NULL, `agentLevel` INTEGER NOT NULL, `agentProtocol` INTEGER NOT NULL, `merchantProtocol` INTEGER NOT NULL, PRIMARY KEY(`memberId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so running table
                // creation again replaces that row instead of adding a duplicate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2f9cc059d63679e096fdc48f416b7514\")");
            }

            // Removes only User. room_master_table stays, and its row is replaced when
            // createAllTables runs again.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `User`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when the builder was given no callbacks, so the loop is
                // guarded; the size is read once before iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open handle first, so the tracker set up next and the user callbacks
                // that follow work against an open database.
                mDatabase = _db;
                // Prepares change tracking on this connection, so observers of User can be
                // notified when its rows change.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Compares the User schema this class expects with the one read from the file after a
            // migration. Any difference in a column's name, type, nullability or primary-key
            // position, or in foreign keys or indices, throws.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The capacity of 29 equals the column count. The fourth Column argument is the
                // primary-key position: 1 for memberId and 0 for every other column.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(29);
                _columnsUser.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 1));
                _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
                _columnsUser.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0));
                _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
                _columnsUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
                _columnsUser.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0));
                _columnsUser.put("country_locale", new TableInfo.Column("country_locale", "TEXT", false, 0));
                _columnsUser.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
                _columnsUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
                _columnsUser.put("bvn_code", new TableInfo.Column("bvn_code", "TEXT", false, 0));
                _columnsUser.put("loyalty_account_id", new TableInfo.Column("loyalty_account_id", "TEXT", false, 0));
                _columnsUser.put("balance_account_id", new TableInfo.Column("balance_account_id", "TEXT", false, 0));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsUser.put("loan", new TableInfo.Column("loan", "TEXT", false, 0));
                _columnsUser.put("invitation", new TableInfo.Column("invitation", "TEXT", false, 0));
                _columnsUser.put("mobileMoneyAccountTier", new TableInfo.Column("mobileMoneyAccountTier", "TEXT", false, 0));
                _columnsUser.put("raldaRelInOutEntrance", new TableInfo.Column("raldaRelInOutEntrance", "TEXT", false, 0));
                _columnsUser.put("mobileSupporterEntrance", new TableInfo.Column("mobileSupporterEntrance", "TEXT", false, 0));
                _columnsUser.put("supporterAgentId", new TableInfo.Column("supporterAgentId", "TEXT", false, 0));
                // The third argument is notNull. Every INTEGER column is non-null, as in the
                // CREATE statement, while all TEXT columns except memberId allow null.
                _columnsUser.put("updateNameFlag", new TableInfo.Column("updateNameFlag", "INTEGER", true, 0));
                _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
                _columnsUser.put("svaStatus", new TableInfo.Column("svaStatus", "INTEGER", true, 0));
                _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
                _columnsUser.put("isAgentStaff", new TableInfo.Column("isAgentStaff", "INTEGER", true, 0));
                _columnsUser.put("isMerchant", new TableInfo.Column("isMerchant", "INTEGER", true, 0));
                _columnsUser.put("agentLevel", new TableInfo.Column("agentLevel", "INTEGER", true, 0));
                _columnsUser.put("agentProtocol", new TableInfo.Column("agentProtocol", "INTEGER", true, 0));
                _columnsUser.put("merchantProtocol", new TableInfo.Column("merchantProtocol", "INTEGER", true, 0));
                // No foreign keys or indices are expected, so a migration that adds either also
                // fails the check.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                // On a mismatch the message shows both schemas. For example, a column added to the
                // entity but not created by a migration appears only under Expected.
                if (! _infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.galviza.palmpay.core.db.entity.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
            }
        }, "2f9cc059d63679e096fdc48f416b7514", "2f9cc059d63679e096fdc48f416b7514");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only User is registered, so change notifications cover that table alone.
        return new InvalidationTracker(this, "User");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deletes every row inside one transaction, so a failing delete rolls back and leaves
            // the table unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is closed even if the delete
            // throws. Without setTransactionSuccessful having run, the delete is rolled back.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file so that VACUUM can then
            // shrink it. The returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        // Returns without locking once the DAO exists. The second null check inside the lock stops
        // two threads that both saw null from each building a UserDaoImpl.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }
}
