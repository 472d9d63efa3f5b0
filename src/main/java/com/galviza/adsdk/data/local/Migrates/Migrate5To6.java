/*
 * Room migration that adds five nullable TEXT columns to ad_detail: text content, font size, font
 * color, scroll speed and background color. Existing rows get NULL in each, and AdDatabase
 * registers it for versions 5 to 6.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate5To6 extends Migration {
    public Migrate5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite's ALTER TABLE adds only one column per statement, so each column needs its own
        // execSQL call.
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_content TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_font_size TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_font_color TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_scroll_speed TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN background_color TEXT");
    }
}
