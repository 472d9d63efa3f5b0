package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.palmpay.security.utils.SecurityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cashin.CashTests;
import com.alibaba.android.arouter.routes.ARouter$$Group$$cashin_out;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Fund the wallet: the confirm screen previews the amount, checks the limits, creates the cash-in
 * order, pays it after the PIN, and opens the success screen; the wallet then holds the amount.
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

    @Test
    public void paidOrderOpensTheSuccessScreenAndFundsTheWallet() throws Exception {
        ConfirmAndPayRechargeOrderActivity_GH activity = confirm("1250.50");
        assertEquals(125050L, activity.payAmount);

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
        // paid from the balance, then credited: the amount came back in
        assertEquals(500000L, member.balance);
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
