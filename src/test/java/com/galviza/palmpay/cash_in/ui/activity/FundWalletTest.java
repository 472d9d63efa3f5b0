package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.palmpay.security.utils.SecurityUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.CommonUtils;
import cashin.CashTests;
import com.alibaba.android.arouter.routes.ARouter$$Group$$cashin_out;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Fund the wallet: the confirm screen offers the member's linked card and bank account, previews the
 * amount, checks the limits, creates the cash-in order, pays it from the picked method after the
 * PIN, and opens the success screen; the wallet then holds the amount more.
 */
@RunWith(RobolectricTestRunner.class)
public class FundWalletTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 500000L);
        CashTests.routes(ARouter$$Group$$cashin_out.class);
        JsonObject card = new JsonObject();
        card.addProperty("accountId", "A900");
        card.addProperty("bankCode", "044");
        card.addProperty("cardNo", "5399831234567890");
        member.cards.add(card);
        JsonObject account = new JsonObject();
        account.addProperty("bankCode", "058");
        account.addProperty("bankAccountNo", "0123456789");
        account.addProperty("accountName", "Ada Obi");
        member.bankAccounts.add(account);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private ConfirmAndPayRechargeOrderActivity_GH confirm(String amount) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndPayRechargeOrderActivity_GH.class)
                .putExtra("AmountNum", amount);
        ConfirmAndPayRechargeOrderActivity_GH activity =
                Robolectric.buildActivity(ConfirmAndPayRechargeOrderActivity_GH.class, intent).setup().get();
        CashTests.await(() -> activity.completeButton.isEnabled());
        return activity;
    }

    /** Picks the method-th payment method offered, pays and types the PIN; returns the order paid. */
    private State.Order fund(String amount, int method) throws Exception {
        ConfirmAndPayRechargeOrderActivity_GH activity = confirm(amount);
        // the linked card and bank account are offered, the balance (which this order funds) is not
        assertEquals(2, activity.paymentMethods.size());
        activity.payMethodCallback.onChoosePayMethodClick(activity.paymentMethods.get(method));
        CashTests.await(() -> activity.completeButton.isEnabled());
        CommonUtils.lastClickTime = -1000L; // a user's taps on two screens are more than 500 ms apart
        activity.completeButton.performClick();
        // the stand-in asks for the PIN before it pays the created order
        CashTests.await(() -> activity.checkResult != null && activity.getSupportFragmentManager()
                .findFragmentByTag("pin_fragment_tag") != null);
        activity.verifyComplete(SecurityUtils.encryptPin("1357"), "1");

        Intent next = CashTests.nextStarted();
        assertEquals(HandleResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.checkResult, next.getStringExtra("orderNo"));
        State.Order order = member.orders.get(member.orders.size() - 1);
        assertEquals("cashIn", order.type);
        assertEquals(2, order.status);
        return order;
    }

    @Test
    public void aLinkedCardOrBankAccountPaysAndTheWalletRises() throws Exception {
        assertEquals(125050L, fund("1250.50", 0).amount);
        assertEquals(500000L + 125050L, member.balance);
        assertEquals(30000L, fund("300.00", 1).amount);
        assertEquals(500000L + 125050L + 30000L, member.balance);
    }

    @Test
    public void amountAboveTheLimitCreatesNoOrder() throws Exception {
        // tier 1 may pay at most 50,000.00 at once, whatever the balance
        member.balance = 10000000L;
        ConfirmAndPayRechargeOrderActivity_GH activity = confirm("60000.00");
        int before = member.orders.size();
        activity.completeButton.performClick();
        // a toast tells the limit and no order is created
        CashTests.await(() -> CashTests.toastText() != null);
        assertEquals(before, member.orders.size());
    }
}
