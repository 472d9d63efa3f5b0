package com.galviza.palmpay.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galviza.palmpay.core.bean.update.AppUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.base2.MainApplication;
import app.prefs.UpdateStore;
import okhttp3.OkHttpClient;
import stubs.server.WalletServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {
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
    public void newVersionIsStoredAndItsApkPassesTheMd5Check() throws Exception {
        server.state.latestVersionCode = 250;
        OkHttpClient client = MainApplication.getInstance().getOkHttpClient();

        assertTrue(UpdateUtils.checkForUpdate(client, false));
        AppUpdate.VersionBean stored = UpdateStore.loadVersionBean();
        assertEquals(250, stored.versioncode);

        File apk = UpdateUtils.downloadFile(RuntimeEnvironment.getApplication(), client, stored.apkurl, null);
        assertTrue(UpdateUtils.verifyFileMd5(apk, stored.apkmd5));

        try (FileOutputStream out = new FileOutputStream(apk, true)) {
            out.write(1);
        }
        assertFalse(UpdateUtils.verifyFileMd5(apk, stored.apkmd5));
    }
}
