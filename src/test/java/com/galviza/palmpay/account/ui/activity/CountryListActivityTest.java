/*
 * Builds the country list, makes it visible and runs pending main-thread work, so its rows exist
 * before one is clicked; the test then reads the result the activity set as it finished.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Country list: picking a country returns its calling code and locale.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryListActivityTest {

    @Test
    public void pickedCountryIsReturned() {
        CountryListActivity activity = Robolectric.buildActivity(CountryListActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row index 1 must be the country with calling code 233 and locale GH, so the test depends
        // on the list's order.
        activity.countryListView.getChildAt(1).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(233, result.getIntExtra("code", 0));
        assertEquals("GH", result.getStringExtra("locale"));
    }
}
