/*
 * Robolectric tests of the update screen. A stored version record decides whether Back closes the
 * screen, and one full run downloads an APK from a WalletServer and hands it to the installer.
 * Every test saves the version record in UpdateStore before it builds UpdateActivity, so the
 * activity starts from that record. The download test first lets UpdateUtils.checkForUpdate store
 * the record from the server, then changes and saves it again before the screen opens.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.update.AppUpdate;
import com.galviza.palmpay.core.service.UpdateUtils;
import com.galviza.palmpay.ui.dialog.UpdateInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base2.MainApplication;
import app.prefs.UpdateStore;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.WalletServer;

/** App update (/main/update): a required update keeps the screen on Back, an optional one closes. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    /**
     * Saves a version record with versioncode 1000 and the given minimum, then builds the screen
     * with countrySpecific false. aRequiredUpdateIgnoresBack passes 1000, equal to versioncode,
     * and anOptionalUpdateClosesOnBack passes 0.
     */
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void okDownloadsTheApkAndOpensTheInstaller() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            // The server reports 250 as its latest version code. checkForUpdate returning true
            // means it found an update and left a record that loadVersionBean can read back.
            server.state.latestVersionCode = 250;
            assertTrue(UpdateUtils.checkForUpdate(MainApplication.getInstance().getOkHttpClient(), false));
            AppUpdate.VersionBean version = UpdateStore.loadVersionBean();
            // localupdate is set on the loaded record and saved back before the activity is built,
            // so the screen sees the changed record.
            version.localupdate = true;
            UpdateStore.saveVersionBean(version);
            // The storage permission and the right to request package installs are granted up
            // front, so the flow can reach the installer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class,
                    new Intent().putExtra("countrySpecific", false)).setup().get();
            UpdateInfoFragment info = null;
            // The update dialog is found by type among the activity's fragments; if there is more
            // than one, the last match is kept.
            for (Fragment f : update.getSupportFragmentManager().getFragments()) {
                info = f instanceof UpdateInfoFragment ? (UpdateInfoFragment) f : info;
            }
            Screens.shoot(info.getDialog().getWindow().getDecorView(), "update_dialog");
            Screens.tap(info.getView().findViewById(R.id.textViewOk));
            // The APK is downloaded and handed to the installer.
            Intent install = BillsTests.nextStarted(update);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file's MD5 must equal the record's apkmd5, which shows the whole file
            // arrived.
            assertTrue(UpdateUtils.verifyFileMd5(update.downloadedFile, version.apkmd5));
        } finally {
            // This class has no tearDown, so the server is stopped in finally even when an
            // assertion fails.
            server.stop();
        }
    }

    @Test
    public void anOptionalUpdateClosesOnBack() {
        UpdateActivity update = open(0);
        update.onBackPressed();
        assertTrue(update.isFinishing());
    }
}
