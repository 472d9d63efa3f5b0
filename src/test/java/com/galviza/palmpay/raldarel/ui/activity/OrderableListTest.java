package com.galviza.palmpay.raldarel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.push.service.PalmPayInstanceIdService;
import com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.local.LocalP2pOrderStore;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The supporter's available orders come from the local order table: an expired one is dropped
 * from the table, and accepting the other (robberyOrder) makes the supporter its agent. A scanned
 * order then completes on the trading pages: cash in when the supporter pays (moneyIn/confirmOrder),
 * cash out when the customer's confirmation push (1409) arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderableListTest {
    private WalletServer server;
    private State.Member supporter;
    private State.Order order;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        State.Member customer = server.addMember("02348030000001", "Chi", "Eze", "2468", 100000L);
        order = server.state.addOrder(customer, "p2p", 20000L);
        order.extra.addProperty("orderId", order.orderNo);
        order.extra.addProperty("orderStatus", 0);
        order.extra.addProperty("businessType", 1);
        supporter = CashTests.signIn(server, "NG", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static LocalP2pOrder local(String orderNo, String memberId, long expireTime) {
        LocalP2pOrder o = new LocalP2pOrder();
        o.orderNo = orderNo;
        o.memberId = memberId;
        o.businessType = 1;
        o.amount = 20000L;
        o.expireTime = String.valueOf(expireTime);
        return o;
    }

    @Test
    public void expiredOrdersGoAndAcceptingTakesTheOrder() throws Exception {
        LocalP2pOrderStore store = new LocalP2pOrderStore(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        store.dao.insert(local(order.orderNo, supporter.memberId, now + 60000L));
        store.dao.insert(local("EXPIRED1", supporter.memberId, now - 1000L));
        store.dao.insert(local("OTHER1", "someone-else", now + 60000L));

        OrderableListActivity activity = Robolectric.buildActivity(OrderableListActivity.class).setup().get();
        CashTests.await(() -> activity.orderAdapter.getItemCount() == 1);
        assertEquals(order.orderNo, activity.orderAdapter.getItem(0).orderNo);
        assertEquals(1, store.dao.queryLocalOrderList1(supporter.memberId).size());

        OrderableListActivity.acceptOrder(activity, order.orderNo);
        Intent next = CashTests.nextStarted();
        assertEquals(SupporterHomePage.class.getName(), next.getComponent().getClassName());
        JsonObject taken = order.extra;
        assertEquals(1, taken.get("orderStatus").getAsInt());
        assertEquals(supporter.memberId, taken.get("agentMemberId").getAsString());
        assertTrue(store.dao.queryLocalOrderList1(supporter.memberId).isEmpty());
    }

    @Test
    public void scannedOrdersCompleteOnConfirmAndOnTheCustomersPush() throws Exception {
        order.extra.addProperty("orderStatus", 1);
        order.extra.addProperty("agentMemberId", supporter.memberId);
        order.extra.addProperty("agentRedeemFee", 100L);
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), SupporterCashInTradingPage.class)
                .putExtra("orderNo", order.orderNo).putExtra("SCAN_CODE_RESULT", true);
        SupporterCashInTradingPage cashIn = Robolectric.buildActivity(SupporterCashInTradingPage.class, scanned).setup().get();
        CashTests.await(() -> cashIn.orderInfo != null);
        cashIn.nextBtnArea.performClick();
        Intent auth = CashTests.nextStarted();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(order.orderNo, auth.getStringExtra("extra_order_number"));
        shadowOf(cashIn).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("extra_token", "pay-token"));
        Intent done = CashTests.nextStarted();
        assertEquals(ResultSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(order.orderNo, done.getStringExtra("orderNo"));
        assertTrue(cashIn.isFinishing());
        assertEquals(500000L - 20000L + 100L, supporter.balance);

        // a scanned cash-out order waits for the customer's confirmation, pushed as 1409
        SupporterCashOutTradingPage cashOut = Robolectric.buildActivity(SupporterCashOutTradingPage.class,
                scanned.setClass(RuntimeEnvironment.getApplication(), SupporterCashOutTradingPage.class)).setup().get();
        assertEquals(View.VISIBLE, cashOut.bottomWaitTextArea.getVisibility());
        RemoteMessage push = new RemoteMessage.Builder("server").setMessageId("m1")
                .addData("content", "{\"messageType\":\"1409\",\"noticeMsg\":\"Confirmed\"}").build();
        Robolectric.buildService(PalmPayInstanceIdService.class).create().get().onMessageReceived(push);
        done = CashTests.nextStarted();
        assertEquals(ResultSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("9", done.getStringExtra("p2p_orderType"));
        CashTests.await(cashOut::isFinishing);
    }
}
