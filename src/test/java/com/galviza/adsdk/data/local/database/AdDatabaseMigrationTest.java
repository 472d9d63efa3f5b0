/*
 * Writes a SQLite file by hand in the version 5 layout of the ad cache, with one row in ad_detail
 * and user_version 5. It then opens the file through AdDatabase so Room runs its migrations, and
 * reads the row back through the DAO. The old columns must survive and the columns added later
 * must take their defaults.
 */
package com.galviza.adsdk.data.local.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.galviza.adsdk.data.local.entity.AdEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A version 5 ad cache is carried to version 7 by the migrations, its ads kept. */
@RunWith(RobolectricTestRunner.class)
public class AdDatabaseMigrationTest {

    @Test
    public void version5CacheMigratesAndKeepsItsAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file name must be the one AdDatabase opens, or Room would create a fresh database
        // and never migrate this one.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("galviza_ad.db"), null);
        db.execSQL("CREATE TABLE `ad_detail` (`ad_id` TEXT NOT NULL, `application_id` TEXT, `ad_slot_id` TEXT, `image_url` TEXT, `jump_type` TEXT, `relative_url` TEXT, `image_dimention` TEXT, `country_code` TEXT, `valid_start_time` INTEGER NOT NULL, `valid_end_time` INTEGER NOT NULL, `show_times` INTEGER NOT NULL, `show_times_condition` INTEGER, `click_frequency` INTEGER, `show_dates` TEXT, `multiple_imageUrl` TEXT, `has_show_times` INTEGER NOT NULL, `show_date` INTEGER NOT NULL, `click_date` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `current_enable` INTEGER NOT NULL, `jump_params` TEXT, PRIMARY KEY(`ad_id`))");
        db.execSQL("CREATE UNIQUE INDEX `index_ad_detail_ad_id` ON `ad_detail` (`ad_id`)");
        db.execSQL("INSERT INTO ad_detail (ad_id, ad_slot_id, country_code, valid_start_time, valid_end_time, show_times, has_show_times, show_date, click_date, create_time, update_time, current_enable) VALUES ('ad9', 'home_pop', 'NG', 0, 1, 3, 2, 0, 0, 0, 0, 1)");
        // Room reads this user_version to decide which migrations to run.
        db.setVersion(5);
        db.close();

        // Clears the singleton so getInstance opens the file just written instead of handing back
        // a database from another test.
        AdDatabase.INSTANCE = null;
        AdEntity[] row = new AdEntity[1];
        // Room refuses queries on the main thread by default, so the read runs on its own thread;
        // join makes row[0] visible here.
        Thread reader = new Thread(() -> row[0] = AdDatabase.getInstance(app).adDao().queryByAdId("ad9"));
        reader.start();
        reader.join();

        assertEquals("home_pop", row[0].adSlotId);
        assertEquals(2, row[0].hasShowTimes);
        // adType was not in the version 5 table, so 1 is what the migration gives rows that had
        // none.
        assertEquals(1, row[0].adType);
        assertEquals(null, row[0].textContent);
    }
}
