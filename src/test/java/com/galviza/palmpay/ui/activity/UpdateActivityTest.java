package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galviza.palmpay.core.bean.update.AppUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UpdateStore;

/** App update (/main/update): a required update keeps the screen on Back, an optional one closes. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    private static UpdateActivity open(int minVersionCode) {
        AppUpdate.VersionBean version = new AppUpdate.VersionBean();
        version.versionname = "9.9.9";
        version.versioncode = 1000;
        version.minversioncode = minVersionCode;
        UpdateStore.saveVersionBean(version);
        return Robolectric.buildActivity(UpdateActivity.class,
                new Intent().putExtra("countrySpecific", false)).setup().get();
    }

    @Test
    public void aRequiredUpdateIgnoresBack() {
        UpdateActivity update = open(1000);
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void anOptionalUpdateClosesOnBack() {
        UpdateActivity update = open(0);
        update.onBackPressed();
        assertTrue(update.isFinishing());
    }
}
