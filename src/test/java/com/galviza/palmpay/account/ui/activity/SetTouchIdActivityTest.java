package com.galviza.palmpay.account.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.prefs.UserPrefs;
import app.teller.BillsTests;
import app.util.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Touch ID: a finger the device knows, put on the sensor, turns Touch ID on. */
@RunWith(RobolectricTestRunner.class)
public class SetTouchIdActivityTest {

    /** A device with a fingerprint sensor, one finger enrolled and the app allowed to use it. */
    static ShadowFingerprintManager enrollFinger() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    @After
    public void tearDown() {
        // the unlock lock stays off for the tests that follow
        CommonUtils.setTouchIdEnabled(false);
    }

    @Test
    public void knownFingerTurnsTouchIdOn() throws Exception {
        ShadowFingerprintManager sensor = enrollFinger();
        SetTouchIdActivity activity = Robolectric.buildActivity(SetTouchIdActivity.class).setup().get();

        sensor.authenticationSucceeds();
        // the success dialog closes itself after 6 s of real time: close it now
        BillsTests.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        BillsTests.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserPrefs.getInstance().isTouchIdEnabled());
        assertTrue(SPUtils.getInstance().getBoolean("TOUCHID_UNLOCK_ON_OFF_STATE"));
    }
}
