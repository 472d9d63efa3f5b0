package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.analytics.DiskCache;
import app.dialog2.ConfirmAlertDialog;
import app.prefs.UserPrefs;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/settings: log out calls member/logout, wipes the caches and the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void logoutWipesCachesAndSession() throws Exception {
        File cacheDir = DiskCache.getInstance(RuntimeEnvironment.getApplication()).store.dir;
        File cached = new File(cacheDir, "bills-page-1");
        assertEquals(true, cached.createNewFile() || cached.exists());
        SPUtils.getInstance().put("LastReadMessageTime", 5L);
        String token = member.token;

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.logoutBtn.performClick();
        ConfirmAlertDialog dialog = (ConfirmAlertDialog) ShadowDialog.getLatestDialog();
        dialog.okView.performClick();

        BillsTests.await(() -> UserPrefs.getInstance().getToken() == null || UserPrefs.getInstance().getToken().isEmpty());
        assertNull(server.state.byToken(token));
        assertFalse(cached.exists());
        assertFalse(SPUtils.getInstance().contains("LastReadMessageTime"));
        assertEquals(SplashActivity.class.getName(), BillsTests.nextStarted().getComponent().getClassName());
    }
}
