package com.galviza.palmpay.ui.activity;

import android.content.Intent;

import com.galviza.palmpay.core.db.UserDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserPrefs;
import app.start.AppStart;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;

/**
 * The start from the launcher intent, against the server stand-in: the splash routes by login
 * state.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        // The app's singletons outlive one test's application in the shared sandbox.
        UserPrefs.instance = null;
        UserDatabase.instance = null;
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void firstStartShowsHelloAndLoginOpensTheLoginScreen() throws Exception {
        HelloV2Activity hello = (HelloV2Activity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));

        hello.loginText.performClick();
        assertEquals("com.galviza.palmpay.account.ui.activity.LogInActivity",
                AppStart.nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void signedInStartLoadsTheMemberAndGoesHome() throws Exception {
        AppStart.signIn(server);

        AppStart.launch(AppStart.launcherIntent());
        Intent next = AppStart.nextStarted(5000);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ada", UserDatabase.getInstance(app.base2.MainApplication.getAppContext()).getUserDao().getUser().getFirstName());
    }
}
