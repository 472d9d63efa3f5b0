package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Withdraw: the confirm screen loads the bank accounts and the fee, checks the limits, creates the
 * cash-out order, and after the auth step pays it and opens the result detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 500000L);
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

    private ConfirmAndPayWithdrawOrderActivity confirm(String amount) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndPayWithdrawOrderActivity.class)
                .putExtra("WITHDRAW_AMOUNT_STRING", amount);
        ConfirmAndPayWithdrawOrderActivity activity =
                Robolectric.buildActivity(ConfirmAndPayWithdrawOrderActivity.class, intent).setup().get();
        CashTests.await(() -> activity.previewData != null && activity.completeButton.isEnabled());
        return activity;
    }

    @Test
    public void createdOrderIsPaidAfterAuthAndOpensTheDetail() throws Exception {
        ConfirmAndPayWithdrawOrderActivity activity = confirm("1200.00");
        assertEquals("0123456789", activity.selectedBankCard.bankAccountNo);

        activity.completeButton.performClick();
        CashTests.await(() -> activity.orderId != null);
        assertEquals(120000L, member.orders.get(0).amount);

        // the auth screen hands back its payment token
        activity.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("extra_payment_token", "T1"));
        Intent next = CashTests.nextStarted();
        assertEquals(HandleResultDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.orderId, next.getStringExtra("orderNo"));
        assertEquals(380000L, member.balance);
    }

    @Test
    public void amountBelowTheMinimumCreatesNoOrder() throws Exception {
        ConfirmAndPayWithdrawOrderActivity activity = confirm("0.50");
        activity.completeButton.performClick();
        // a toast tells the limit and no order is created
        CashTests.await(() -> CashTests.toastText() != null);
        assertEquals(0, member.orders.size());
    }
}
