package com.galviza.palmpay.raldarel.ui.activity.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Paying the POS deposit: preview, then wifi/createOrderPos, then the pay step. */
@RunWith(RobolectricTestRunner.class)
public class PayPosDepositActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private PayPosDepositActivity open() {
        Intent intent = new Intent().putExtra("KEY_ROUTER_ID", "R100").putExtra("KEY_DEPOSIT_ORDER_AMOUNT", 2000000L);
        return Robolectric.buildActivity(PayPosDepositActivity.class, intent).setup().get();
    }

    @Test
    public void previewThenCreatesTheDepositOrderForTheRouter() throws Exception {
        State.Member member = CashTests.signIn(server, "NG", 5000000L);
        PayPosDepositActivity activity = open();
        CashTests.await(() -> activity.previewInfo != null && activity.payButton.isEnabled());

        activity.payButton.performClick();
        CashTests.await(() -> member.orders.stream().anyMatch(o -> "R100".equals(o.orderNo)));
        assertEquals(2000000L, member.orders.get(0).amount);
    }

    @Test
    public void payStaysOffWhenTheBalanceDoesNotCoverTheDeposit() throws Exception {
        CashTests.signIn(server, "NG", 1500000L);
        PayPosDepositActivity activity = open();
        CashTests.await(() -> activity.previewInfo != null && activity.selectedMethod != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.selectedMethod.availableBalance < activity.previewInfo.payAmount);
        assertFalse(activity.payButton.isEnabled());
    }
}
