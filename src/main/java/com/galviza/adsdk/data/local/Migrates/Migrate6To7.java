/*
 * Room migration that adds a non-null integer ad_type column to ad_detail, giving every existing
 * row 1; AdDatabase registers it for versions 6 to 7.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate6To7 extends Migration {

    public Migrate6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN ad_type INTEGER NOT NULL DEFAULT 1");
    }
}
