/*
 * Feeds patterns straight into the pattern view's unlock listener, with no touch input, and reads
 * the activity's step counter, its hint text and the stored preference. Each array has nine slots
 * holding dot indexes in drawing order, padded with -1.
 */
package com.galviza.palmpay.account.ui.activity;

import com.blankj.utilcode.util.SPUtils;
import com.galviza.palmpay.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources3.StringResources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * Pattern lock: a pattern drawn twice alike is stored hashed; fewer than 4 dots are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPatternPinActivityTest {

    @Test
    public void patternDrawnTwiceIsStoredHashed() {
        SetPatternPinActivity activity = Robolectric.buildActivity(SetPatternPinActivity.class).setup().get();
        activity.patternLockView.unlockListener.drawOver(new int[]{0, 1, 2, 5, -1, -1, -1, -1, -1});
        // A valid first drawing moves step from 1 to 2, waiting for the repeat.
        assertEquals(2, activity.step);
        activity.patternLockView.unlockListener.drawOver(new int[]{0, 1, 2, 5, -1, -1, -1, -1, -1});

        String stored = SPUtils.getInstance().getString("PATTERN_PASSWORD");
        // The stored value is the SHA-256 of every slot joined as text, so the padding is hashed
        // too: 0, 1, 2, 5 then five -1 give 0125-1-1-1-1-1.
        assertEquals(AppUtils.getSHA256StrJava("0125-1-1-1-1-1"), stored);
        assertNotEquals("0125", stored);
    }

    @Test
    public void fewerThanFourDotsAreRefused() {
        SetPatternPinActivity activity = Robolectric.buildActivity(SetPatternPinActivity.class).setup().get();
        activity.patternLockView.unlockListener.drawOver(new int[]{0, 1, 2, -1, -1, -1, -1, -1, -1});

        // Three dots leave step at 1 and set the connect-4-dots hint.
        assertEquals(1, activity.step);
        assertEquals(activity.getString(StringResources.ac_msg_connect_4_dots), activity.hintTextView.getText().toString());
    }
}
