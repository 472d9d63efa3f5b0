/*
 * Drives the app's update check against version codes set on a local WalletServer, which is
 * started before and stopped after each test. Each test sets latestVersionCode, and sometimes
 * minVersionCode, then triggers the check through a different entry. About schedules a job,
 * UpdateService is started and handled by hand, or UpdateUtils is called directly. Results are
 * read back through UpdateStore's saved version bean and its available and required flags.
 */
package com.galviza.palmpay.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.galviza.palmpay.core.bean.update.AppUpdate;
import com.galviza.palmpay.ui.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.base2.MainApplication;
import app.prefs.UpdateStore;
import okhttp3.OkHttpClient;
import sendmoney.SendTests;
import stubs.server.WalletServer;

/**
 * The update check against the stand-in's version file: from About (a job), from the service, and
 * the APK's MD5 check.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server.
     */
    private final WalletServer server = new WalletServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void aboutChecksAsAJobAndFindsARequiredUpdate() throws Exception {
        server.state.latestVersionCode = 300;
        // Setting the minimum equal to the latest is what makes the update required rather than
        // only available.
        server.state.minVersionCode = 300;
        Robolectric.buildActivity(AboutActivity.class).setup();

        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Only the first pending job is checked, and opening About must have scheduled it.
        assertEquals(UpdateCheckJobService.class.getName(), scheduler.getAllPendingJobs().get(0).getService().getClassName());
        // onStartJob is called directly, with null parameters, to run the check the scheduled job
        // would perform.
        Robolectric.buildService(UpdateCheckJobService.class).create().get().onStartJob(null);
        SendTests.await(() -> UpdateStore.loadVersionBean().versioncode == 300);
        assertTrue(UpdateStore.isUpdateRequired(false));
    }

    @Test
    public void theServiceFindsAnOptionalUpdateAndIsNotStartedAgainWithinTheHour() throws Exception {
        server.state.latestVersionCode = 200;
        Application app = RuntimeEnvironment.getApplication();
        UpdateService.startCheckUpdate(app);
        // The start is only recorded, so the test builds the service from that intent and calls
        // onHandleIntent itself.
        Intent check = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UpdateService.class, check).create().get().onHandleIntent(check);

        assertEquals(200, UpdateStore.loadVersionBean().versioncode);
        assertTrue(UpdateStore.isUpdateAvailable());
        // With no minimum set in this test, version 200 counts as an optional update.
        assertFalse(UpdateStore.isUpdateRequired(false));
        UpdateService.startCheckUpdate(app);
        // A second start right after the first is dropped, so no new service intent is recorded.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void newVersionIsStoredAndItsApkPassesTheMd5Check() throws Exception {
        server.state.latestVersionCode = 250;
        OkHttpClient client = MainApplication.getInstance().getOkHttpClient();

        assertTrue(UpdateUtils.checkForUpdate(client, false));
        AppUpdate.VersionBean stored = UpdateStore.loadVersionBean();
        assertEquals(250, stored.versioncode);

        // The stored apkurl and apkmd5 come from the same check, so the download and the expected
        // hash belong to one version.
        File apk = UpdateUtils.downloadFile(RuntimeEnvironment.getApplication(), client, stored.apkurl, null);
        assertTrue(UpdateUtils.verifyFileMd5(apk, stored.apkmd5));

        // The true argument opens the file in append mode; adding one byte changes the MD5, so the
        // same expected hash must now fail.
        try (FileOutputStream out = new FileOutputStream(apk, true)) {
            out.write(1);
        }
        assertFalse(UpdateUtils.verifyFileMd5(apk, stored.apkmd5));
    }
}
