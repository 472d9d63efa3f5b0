/*
 * Room migration that adds a non-null integer current_enable column to ad_detail, giving every
 * existing row 1; AdDatabase registers it for versions 1 to 2.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate1To2 extends Migration {
    public Migrate1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite only accepts adding a NOT NULL column when it has a non-null default, so DEFAULT
        // 1 is needed here.
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN current_enable INTEGER NOT NULL DEFAULT 1");
    }
}
