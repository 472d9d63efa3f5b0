/*
 * Tests the pattern lock and Touch ID settings pages, reached by clicking their Settings
 * preferences and building the SubSettingsActivity each click starts. setUp signs a member in and
 * gives the Robolectric fingerprint shadow detected hardware and one enrolled fingerprint. The
 * pages start their confirm flows for a result by intent action: next skips past other started
 * intents to reach the one with the wanted action, and answer delivers a result code for it, so
 * the flow itself never runs. Switch states and the lockout time live in SPUtils and UserPrefs,
 * which the tests set and read directly.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.blankj.utilcode.util.SPUtils;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.SettingsActivity;
import com.galviza.palmpay.ui.activity.SubSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.prefs.UserPrefs;
import app.teller.BillsTests;
import stubs.server.WalletServer;

/** Pattern lock and Touch ID settings, opened from their Settings rows. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsFragmentTest {
    private WalletServer server;
    private ShadowFingerprintManager fingerprints;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        BillsTests.signIn(server);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // Shadow.extract returns the Robolectric shadow that controls what FingerprintManager
        // reports.
        fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Taps the Settings row and opens the page it starts. */
    private SubSettingsActivity openFromSettings(String key) throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment page = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        page.findPreference(key).performClick();
        Intent next = BillsTests.nextStarted();
        // This checks that the row really opens SubSettingsActivity before building that activity
        // from the intent.
        assertEquals(SubSettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SubSettingsActivity.class, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T page(SubSettingsActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The next flow the page started with action (the unlock screen may start in between). */
    private static Intent next(Activity activity, String action) {
        ShadowActivity.IntentForResult started;
        // Each call consumes started intents from the shadow's queue, dropping those with other
        // actions; it returns null once the queue is empty, so a later call only sees flows
        // started after it.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    /** Answers the flow the page started last with action. */
    private static Intent answer(Activity activity, String action, int resultCode) {
        Intent started = next(activity, action);
        // The result reaches the page as if the started flow had finished with resultCode and no
        // data.
        shadowOf(activity).receiveResult(started, resultCode, null);
        return started;
    }

    @Test
    public void patternSwitchKeepsOnlyWhatTheFlowConfirms() throws Exception {
        SubSettingsActivity activity = openFromSettings("key_pattern");
        PatternLockSettingsFragment page = page(activity);
        // Change pattern stays disabled while the pattern lock is off.
        assertFalse(page.changePatternPreference.isEnabled());

        page.patternSwitch.performClick();
        answer(activity, "com.galviza.palmpartner.action.SET_PATTERN_PIN", Activity.RESULT_CANCELED);
        // A cancelled set-pattern flow leaves the switch off.
        assertFalse(page.patternSwitch.isChecked());

        page.patternSwitch.performClick();
        answer(activity, "com.galviza.palmpartner.action.SET_PATTERN_PIN", Activity.RESULT_OK);
        assertTrue(SPUtils.getInstance().getBoolean("PATTERN_ON_OFF_STATE"));
        assertTrue(page.changePatternPreference.isEnabled());
    }

    @Test
    public void aPatternLockoutBlocksChangesForTenMinutes() throws Exception {
        // Turning the pattern on makes the change-pattern row act, so the lockout check is
        // reached.
        SPUtils.getInstance().put("PATTERN_ON_OFF_STATE", true);
        // as the check screen stores it after the fifth wrong pattern
        SPUtils.getInstance().put("PATTERN_LOCK_TIME", System.currentTimeMillis());
        SubSettingsActivity activity = openFromSettings("key_pattern");
        PatternLockSettingsFragment page = page(activity);

        page.changePatternPreference.performClick();
        BillsTests.await(() -> activity.getString(R.string.pattern_lock_hint).equals(BillsTests.toastText()));
        // While locked out, the page shows the lock hint toast and starts no check flow.
        assertNull(next(activity, "com.galviza.palmpartner.action.CHECK_PATTERN_PIN"));

        // 601000 ms is ten minutes and one second, so this lock time is just past the lockout and
        // the next click starts the check flow.
        SPUtils.getInstance().put("PATTERN_LOCK_TIME", System.currentTimeMillis() - 601000L);
        page.changePatternPreference.performClick();
        answer(activity, "com.galviza.palmpartner.action.CHECK_PATTERN_PIN", Activity.RESULT_OK);
    }

    @Test
    public void touchIdForPaymentsChangesOnlyAfterAuthentication() throws Exception {
        SubSettingsActivity activity = openFromSettings("key_touchId");
        TouchIdSettingsFragment page = page(activity);

        page.touchIdForPalmPay.performClick();
        Intent started = answer(activity, "com.galviza.palmpartner.action.AUTHENTICATION", Activity.RESULT_OK);
        // The authentication flow is started with extra_mode set to 1.
        assertEquals(1, started.getIntExtra("extra_mode", -1));
        assertTrue(UserPrefs.getInstance().isTouchIdEnabled());

        page.touchIdForPalmPay.performClick();
        answer(activity, "com.galviza.palmpartner.action.AUTHENTICATION", Activity.RESULT_CANCELED);
        // A cancelled authentication leaves both the switch and the stored setting unchanged.
        assertTrue(page.touchIdForPalmPay.isChecked());
        assertTrue(UserPrefs.getInstance().isTouchIdEnabled());
    }

    @Test
    public void touchIdUnlockIsSwitchedOffWithoutEnrolledFingerprints() throws Exception {
        SPUtils.getInstance().put("TOUCHID_UNLOCK_ON_OFF_STATE", true);
        fingerprints.setHasEnrolledFingerprints(false);
        // pageId 3 opens the Touch ID page directly; with no enrolled fingerprints, the page turns
        // the stored unlock setting off as well as the switch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubSettingsActivity.class).putExtra("pageId", 3);
        TouchIdSettingsFragment page = page(Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get());
        assertFalse(page.touchIdForUnlock.isChecked());
        assertFalse(SPUtils.getInstance().getBoolean("TOUCHID_UNLOCK_ON_OFF_STATE"));
    }
}
