/*
 * Tests three settings paths against the WalletServer with a signed-in member. Logout goes through
 * the confirm dialog and is then checked on every side: the saved token, the server's session, a
 * disk-cache file, a shared-preferences key and the next screen. The terms test follows About's
 * legal row into AgreementActivity and reads the URL its web view loaded. The merchant test
 * unbinds a seeded merchant from its list row.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galviza.palmpartner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.account.ui.AboutPreferenceFragment;
import app.analytics.DiskCache;
import app.dialog2.ConfirmAlertDialog;
import app.prefs.UserPrefs;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * /main/settings: log out calls member/logout, wipes the caches and the session; About's terms
 * page comes from the server; a bound merchant is unbound.
 */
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
        // createNewFile returns false when the file is left over from an earlier run, and exists()
        // keeps the check true. The file must exist before logout so that its deletion can be
        // seen.
        assertEquals(true, cached.createNewFile() || cached.exists());
        SPUtils.getInstance().put("LastReadMessageTime", 5L);
        // The token is kept before logout so the server can be asked afterwards whether that
        // session still exists.
        String token = member.token;

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.logoutBtn.performClick();
        ConfirmAlertDialog dialog = (ConfirmAlertDialog) ShadowDialog.getLatestDialog();
        dialog.okView.performClick();

        // The test waits on the token instead of a fixed time, and counts it as cleared whether it
        // was removed or emptied.
        BillsTests.await(() -> UserPrefs.getInstance().getToken() == null || UserPrefs.getInstance().getToken().isEmpty());
        assertNull(server.state.byToken(token));
        assertFalse(cached.exists());
        assertFalse(SPUtils.getInstance().contains("LastReadMessageTime"));
        // Logout must end by starting SplashActivity.
        assertEquals(SplashActivity.class.getName(), BillsTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void termsPageComesFromTheServer() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ((AboutPreferenceFragment) about.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer))
                .legalPref.performClick();

        // The agreement screen is built from the intent that About started, so it receives the
        // same extras.
        AgreementActivity terms = Robolectric.buildActivity(AgreementActivity.class, BillsTests.nextStarted()).setup().get();
        WebView web = terms.findViewById(R.id.webView);
        // The loaded URL must begin with the server's own origin, so the terms page follows
        // whichever server the app is talking to.
        assertEquals(server.origin() + "/#/promoter/NG/t&cs", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void boundMerchantIsUnbound() throws Exception {
        State.Order bound = server.state.addOrder(member, "boundMerchant", 0);
        // The seeded order starts in status 2, and unbinding must move it to status 3.
        bound.status = 2;
        bound.extra.addProperty("merchantNo", "M100");
        bound.extra.addProperty("merchantName", "Corner Shop");

        MerchantPaymentListActivity list = Robolectric.buildActivity(MerchantPaymentListActivity.class).setup().get();
        // Waiting for a view holder rather than for the item count makes sure the row is laid out
        // and its views can be clicked.
        BillsTests.await(() -> list.merchantList.findViewHolderForAdapterPosition(0) != null);
        View row = list.merchantList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Corner Shop", ((TextView) row.findViewById(R.id.textViewLine1)).getText().toString());
        row.findViewById(R.id.viewDelete).performClick();
        ((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView.performClick();

        // Both the server order and the adapter must have changed before the empty view is
        // checked.
        BillsTests.await(() -> bound.status == 3 && list.merchantAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }
}
