/*
 * Room migration that adds the nullable TEXT column multiple_imageUrl to ad_detail, so rows
 * already stored get NULL; AdDatabase registers it for versions 4 to 5.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate4To5 extends Migration {
    public Migrate4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN multiple_imageUrl TEXT");
    }
}
