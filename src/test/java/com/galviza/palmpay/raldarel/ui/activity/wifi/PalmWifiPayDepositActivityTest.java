/*
 * Pays a router deposit through the screen against a local server, which each test starts and
 * stops in a finally block. pay() opens the deposit for router W7 with an amount of 1000000. It
 * waits for the preview and the chosen method, taps next, types PIN 1357 into the PIN sheet and
 * returns the next started intent. The tests then check the balance, the result page built from
 * that intent and the status of the order created on the server.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import app.start.Screens;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res3.StringResources;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The router deposit: preview, then wifi/createOrder for the router, then the pay step and its result. */
@RunWith(RobolectricTestRunner.class)
public class PalmWifiPayDepositActivityTest {

    /** Opens the deposit of router W7, taps next and types the PIN: the intent of the result page. */
    private static Intent pay() throws Exception {
        // extra_data carries the amount and extra_data_2 carries the router order number, which
        // the result page later shows back as W7.
        Intent intent = new Intent().putExtra("extra_data", 1000000L).putExtra("extra_data_2", "W7");
        PalmWifiPayDepositActivity activity = Robolectric.buildActivity(PalmWifiPayDepositActivity.class, intent).setup().get();
        // Next is tapped only once both the preview and a pay method have loaded.
        CashTests.await(() -> activity.previewInfo != null && activity.selectedMethod != null);

        Screens.tap(activity.nextButton);
        // The PIN sheet appears after the tap, so the test waits for it by its tag.
        CashTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag") != null);
        AuthPinFragment sheet = (AuthPinFragment) activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        for (char digit : "1357".toCharArray()) {
            sheet.onNumClick(String.valueOf(digit));
        }
        return CashTests.nextStarted();
    }

    @Test
    public void theRouterDepositIsPaidAfterThePreviewAndItsResultSaysSo() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            State.Member member = CashTests.signIn(server, "NG", 5000000L);
            Intent result = pay();
            // 5000000 minus the 1000000 deposit.
            assertEquals(4000000L, member.balance);
            // Robolectric does not launch the returned intent, so it is fed straight into the
            // result page to read what it shows.
            PalmWifiDepositPaymentResultActivity page = Robolectric.buildActivity(PalmWifiDepositPaymentResultActivity.class, result).setup().get();
            assertEquals(page.getString(StringResources.p2p_palmwifi_deposit_success), page.resultText.getText().toString());
            assertEquals("W7", page.orderNoItem.amountTv.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePaymentPaysTheOrderThatWasCreated() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            State.Member member = CashTests.signIn(server, "NG", 5000000L);
            // a deposit order numbered apart from its router
            State.Order[] created = new State.Order[1];
            // Replaces createOrder with a handler that adds the order, hands it to the test
            // through a one-element array and returns its number as both orderId and orderNo.
            server.member("/wifi/createOrder", c -> {
                created[0] = c.state.addOrder(c.me(), "wifiDeposit", c.num("amount"));
                JsonObject d = new JsonObject();
                d.addProperty("orderId", created[0].orderNo);
                d.addProperty("orderNo", created[0].orderNo);
                return d;
            });
            pay();
            // Status 2 on the created order shows the payment went to it, and the balance falls by
            // the 1000000 deposit.
            assertEquals(2, created[0].status);
            assertEquals(4000000L, member.balance);
        } finally {
            server.stop();
        }
    }
}
