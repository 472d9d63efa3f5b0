/*
 * Tests the receive-money code page and the set-amount page. Each test runs against a fresh stub
 * with an agent signed in, who is marked as a merchant in the current user before any page is
 * built. The first test waits for the fetched code to be drawn as a bitmap. The set-amount tests
 * check the confirm button: it is enabled only for a positive amount, and for a non-merchant it
 * opens merchant onboarding.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.galviza.palmpay.send_money.ui.activity.SetAmountActivity;
import com.galviza.palmpartner.merchant.ui.activity.MerchantEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import app.base2.MainApplication;
import app.teller.BillsTests;
import sendmoney.SendTests;
import stubs.server.WalletServer;

/** The receive-money code (/main/qrcode/receive_money) and the amount it may carry. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeReceiveMoneyFragmentTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // The agent signs in with a zero balance, since no money moves in these tests.
        SendTests.signIn(server, "02348031234567", "1357", 0L);
        // Set before any page is built, because the pages read the merchant flag from the current
        // user. The onboarding test clears it again.
        MainApplication.getInstance().getCurrentUser().setIsMerchant(1);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theShopsCodeIsFetchedAndDrawn() throws Exception {
        // The amount is passed as a double, 25.5, and the page is expected to show it with two
        // decimals as 25.50.
        QrcodeCollectActivity activity = Robolectric.buildActivity(QrcodeCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrcodeCollectActivity.class).putExtra("amount", 25.5))
                .setup().get();
        // The activity adds its fragment under the tag "tag". A null here would mean it was never
        // added.
        QrCodeReceiveMoneyFragment fragment = (QrCodeReceiveMoneyFragment)
                activity.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(fragment);
        // The code image is fetched and drawn asynchronously. The drawable becomes a
        // BitmapDrawable only once that has happened.
        SendTests.await(() -> fragment.mQrcodeIv.getDrawable() instanceof BitmapDrawable);
        assertTrue(fragment.mReceiveMoneyNumTv.getText().toString().contains("25.50"));
        // Only the presence of the refresh hint is checked, not its wording.
        assertTrue(fragment.mRefreshHintTv.getText().length() > 0);
    }

    @Test
    public void setAmountNeedsAnAmountAboveZero() {
        // Here the page only needs to start; the business type value is used as it stands.
        SetAmountActivity activity = Robolectric.buildActivity(SetAmountActivity.class,
                new Intent().putExtra("BUSINESS_TYPE", -5)).setup().get();
        // setText runs the field's watchers at once, so the button state can be read on the next
        // line: 0 leaves it disabled, 12.5 enables it.
        activity.mSetMoneyEt.setText("0");
        assertTrue(!activity.mConfirmBtn.isEnabled());
        activity.mSetMoneyEt.setText("12.5");
        assertTrue(activity.mConfirmBtn.isEnabled());
    }

    @Test
    public void setAmountsOnboardingButtonOpensOnboarding() throws Exception {
        // Not a merchant, so the confirm button leads to onboarding instead of confirming an
        // amount.
        MainApplication.getInstance().getCurrentUser().setIsMerchant(0);
        // The router is pointed at this application before the click routes to onboarding.
        BillsTests.pointRouterAtThisApplication();
        SetAmountActivity activity = Robolectric.buildActivity(SetAmountActivity.class,
                new Intent().putExtra("BUSINESS_TYPE", -3)).setup().get();
        activity.mConfirmBtn.performClick();
        assertEquals(MerchantEntryActivity.class.getName(), SendTests.nextStarted(activity).getComponent().getClassName());
        // Onboarding opens on top, and the set-amount page stays open beneath it.
        assertFalse(activity.isFinishing());
    }
}
