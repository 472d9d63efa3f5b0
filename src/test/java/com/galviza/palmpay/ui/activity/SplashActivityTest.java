package com.galviza.palmpay.ui.activity;

import com.galviza.palmpay.core.db.UserDatabase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserPrefs;
import app.start.AppStart;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
    public void signedInStartGoesHomeAndShowsTheMembersNameAndBalance() throws Exception {
        AppStart.signIn(server);

        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));

        // the home tab's shop is the member's own, named after them; 250000 kobo is N2,500.00
        List<String> texts = AppStart.texts(home);
        assertTrue(texts.toString(), texts.contains("Ada Obi"));
        assertTrue(texts.toString(), texts.contains("₦ 2,500.00"));
    }
}
