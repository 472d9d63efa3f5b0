/*
 * Builds the pattern check screen from its action, resolved through the package manager, after
 * storing a pattern hash, and feeds patterns straight to the lock view's listener. A match ends
 * the screen with RESULT_OK. The fifth miss sets result code 31, disables the view and stores a
 * lock time.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.galviza.palmpay.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checking the pattern (CHECK_PATTERN_PIN): the stored pattern passes; the fifth wrong one locks. */
@RunWith(RobolectricTestRunner.class)
public class VerificationPatternPinActivityTest {

    private VerificationPatternPinActivity activity;

    @Before
    public void setUp() {
        // Hash of the cells 0, 1, 2, 5 and five -1s written one after another, the same pattern
        // that storedPatternPasses draws.
        SPUtils.getInstance().put("PATTERN_PASSWORD", AppUtils.getSHA256StrJava("0125-1-1-1-1-1"));
        Intent check = new Intent("com.galviza.palmpartner.action.CHECK_PATTERN_PIN");
        String screen = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(check, 0).activityInfo.name;
        // The resolved class is set on the action's intent so Robolectric can build the activity
        // from it.
        activity = Robolectric.buildActivity(VerificationPatternPinActivity.class,
                check.setClassName(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void storedPatternPasses() {
        activity.patternLockView.unlockListener.drawOver(new int[]{0, 1, 2, 5, -1, -1, -1, -1, -1});
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fifthWrongPatternLocks() {
        int[] wrong = {0, 3, 6, 7, -1, -1, -1, -1, -1};
        for (int i = 1; i <= 4; i++) {
            activity.patternLockView.unlockListener.drawOver(wrong);
        }
        // Four misses leave the screen open.
        assertFalse(activity.isFinishing());
        activity.patternLockView.unlockListener.drawOver(wrong);
        assertEquals(31, shadowOf(activity).getResultCode());
        assertFalse(activity.patternLockView.isEnabled());
        assertTrue(SPUtils.getInstance().getLong("PATTERN_LOCK_TIME") > 0);
    }
}
