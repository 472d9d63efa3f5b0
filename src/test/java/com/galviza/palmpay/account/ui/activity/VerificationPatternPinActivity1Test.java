/*
 * Checks the pattern lock's unlock screen against the local server. setUp signs a member in and
 * stores a pattern hash with the lock on, no freeze time and the watcher's bypass off, so an
 * ordinary activity started in the test is intercepted. The test feeds wrong patterns straight to
 * the lock view's listener. It then confirms the logout dialog and reads the server and the
 * preferences to see the sign-out.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.SPUtils;
import com.galviza.palmpay.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ConfirmAlertDialog;
import app.location.PatternLockWatcher;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unlock screen the pattern lock opens on a checked screen: five wrong patterns freeze it for
 * ten minutes and offer logout, which signs out and clears the lock.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationPatternPinActivity1Test {

    /**
     * Cells drawn, with -1 filling the unused places of the nine. They differ from the stored
     * pattern's cells 0, 1, 2 and 5.
     */
    private static final int[] WRONG = {0, 3, 6, 7, -1, -1, -1, -1, -1};

    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
        // The hash is of the stored pattern's cells written one after another: 0, 1, 2, 5 and five
        // -1s.
        SPUtils.getInstance().put("PATTERN_PASSWORD", AppUtils.getSHA256StrJava("0125-1-1-1-1-1"));
        SPUtils.getInstance().put("PATTERN_ON_OFF_STATE", true);
        SPUtils.getInstance().put("PATTERN_LOCK_FUNCTION_FREEZE_TIME", 0L);
        PatternLockWatcher.setBypass(false);
    }

    @After
    public void tearDown() throws Exception {
        // The lock is switched off again when the test ends.
        SPUtils.getInstance().put("PATTERN_ON_OFF_STATE", false);
        server.stop();
    }

    @Test
    public void fiveWrongPatternsFreezeTheScreenAndLogoutClearsTheLock() throws Exception {
        Activity checked = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent started when the plain activity is set up is resolved through the package
        // manager to find which activity answers it.
        Intent unlock = shadowOf(checked).getNextStartedActivity();
        ResolveInfo screen = checked.getPackageManager().resolveActivity(unlock, 0);
        assertEquals(VerificationPatternPinActivity1.class.getName(), screen.activityInfo.name);

        VerificationPatternPinActivity1 activity = Robolectric.buildActivity(VerificationPatternPinActivity1.class,
                unlock.setClassName(checked, screen.activityInfo.name)).setup().get();
        for (int i = 1; i <= 4; i++) {
            activity.patternLockView.unlockListener.drawOver(WRONG);
        }
        // After four misses the hint reports 4, and no dialog has opened yet.
        assertEquals(activity.getString(app.resources3.StringResources.ac_verify_pattern_pw_fail_hint4, "4"),
                activity.hintText.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        activity.patternLockView.unlockListener.drawOver(WRONG);
        assertFalse(activity.patternLockView.isEnabled());

        // still frozen when the screen comes back
        VerificationPatternPinActivity1 again = Robolectric.buildActivity(VerificationPatternPinActivity1.class).setup().get();
        // A new instance starts disabled too, since the freeze is stored.
        assertFalse(again.patternLockView.isEnabled());

        // The token is kept before logout so the server can be asked afterwards whether it still
        // exists.
        String token = member.token;
        ((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        Intent login = BillsTests.nextStarted(activity);
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertNull(server.state.byToken(token));
        assertEquals("", SPUtils.getInstance().getString("PATTERN_PASSWORD"));
        assertFalse(SPUtils.getInstance().getBoolean("PATTERN_ON_OFF_STATE"));
        assertTrue(activity.isFinishing());
    }
}
