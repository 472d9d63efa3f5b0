/*
 * Robolectric tests cover the supporter's side: the list of orders that can be taken, accepting an
 * order, and finishing cash-in and cash-out trades on the trading pages. setUp adds a customer
 * with a waiting cash-in order of 20000 and signs the supporter in. as() switches which member the
 * app acts for, and preorder() uses it to create orders through the preview screen as a given
 * member. scan() follows a trading page's button into the QR scanner and feeds it a customer's
 * code, returning the intent of the page the scan opens. Balances the server holds are checked
 * after each payment.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.raldarel.bean.req.CustomerPreOrderReq;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeScanActivity;
import com.google.android.gms.maps.model.LatLng;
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
import org.robolectric.android.controller.ActivityController;

import app.base2.MainApplication;
import app.local.LocalP2pOrderStore;
import app.prefs.UserPrefs;
import app.res3.ViewIds;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The supporter's available orders come from the local order table: an expired one is dropped
 * from the table, and accepting the other (robberyOrder) makes the supporter its agent. A scanned
 * order then completes on the trading pages: cash in when the supporter pays (moneyIn/confirmOrder),
 * cash out when the customer's confirmation push (1409) arrives. Customers' own orders
 * (moneyIn/createOrder) are taken from the accept screen, and the supporter scans each customer's
 * code ("raldarel://" and the order number) from the trading page's button.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderableListTest {
    private WalletServer server;
    private State.Member supporter;
    private State.Member customer;
    private State.Order order;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // The customer starts with 100000, the baseline for the cash-out checks.
        customer = server.addMember("02348030000001", "Chi", "Eze", "2468", 100000L);
        order = server.state.addOrder(customer, "p2p", 20000L);
        order.extra.addProperty("orderId", order.orderNo);
        order.extra.addProperty("orderStatus", 0);
        order.extra.addProperty("businessType", 1);
        // The supporter signs in last and is the current member when each test starts.
        supporter = CashTests.signIn(server, "NG", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * A row for the local order table: a cash-in of 20000 for the given member, with expireTime
     * kept as a string of epoch milliseconds.
     */
    private static LocalP2pOrder local(String orderNo, String memberId, long expireTime) {
        LocalP2pOrder o = new LocalP2pOrder();
        o.orderNo = orderNo;
        o.memberId = memberId;
        o.businessType = 1;
        o.amount = 20000L;
        o.expireTime = String.valueOf(expireTime);
        return o;
    }

    /**
     * Both the token and the current user's member id change, because tests switch members partway
     * through.
     */
    private static void as(State.Member member) {
        UserPrefs.getInstance().setToken(member.token);
        MainApplication.getInstance().getCurrentUser().setMemberId(member.memberId);
    }

    /** The member's order through a nearby agent, from the preview screen, in Lagos. */
    private static String preorder(State.Member member, int type, long amount) throws Exception {
        // Search point and customer point are the same coordinates, which is why the accept screen
        // later shows a distance of 0m.
        as(member);
        CustomerPreOrderReq req = new CustomerPreOrderReq();
        req.setBusinessType(type);
        req.setAmount(amount);
        req.setSearchDistance(1000);
        req.setLatitude(6.5243793);
        req.setLongitude(3.3792057);
        req.setCustomerLatitude(6.5243793);
        req.setCustomerLongitude(3.3792057);
        CustomerCashPreviewActivity preview = Robolectric.buildActivity(CustomerCashPreviewActivity.class,
                new Intent().putExtra("pre_order_req", req)).setup().get();
        CashTests.await(() -> preview.mNextBtn.isEnabled());
        Screens.tap(preview.mNextBtn);
        CashTests.await(preview::isFinishing);
        // Returns the number of the member's newest order, the one the preview just created.
        return member.orders.get(member.orders.size() - 1).orderNo;
    }

    /** Taps the trading page's button, scans the customer's code: the trading page it opens. */
    private static Intent scan(View button, String orderNo) throws Exception {
        // the button's area is what listens: it has a size and holds its text
        assertTrue(button.getHeight() > 0 && ((ViewGroup) button).getChildCount() > 0);
        // Leftover started activities are cleared before the scan succeeds, so nextStarted returns
        // the page the scan opened and not an earlier launch.
        Screens.tap(button);
        Intent scanner = CashTests.nextStarted();
        assertEquals(QrcodeScanActivity.class.getName(), scanner.getComponent().getClassName());
        QrcodeScanActivity camera = Robolectric.buildActivity(QrcodeScanActivity.class, scanner).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        camera.onScanQRCodeSuccess("raldarel://" + orderNo);
        Intent page = CashTests.nextStarted();
        // The SCAN_CODE_RESULT flag marks the page as opened from a scan.
        assertTrue(page.getBooleanExtra("SCAN_CODE_RESULT", false));
        return page;
    }

    @Test
    public void twoCustomersCodesAreScannedAndBothTradesFinish() throws Exception {
        // The cash-in customer starts at 0, so the 20000 received shows plainly.
        State.Member cashInCustomer = server.addMember("02348030000002", "Ngozi", "Ade", "2468", 0L);
        // A cash-in of 20000 for the new customer and a cash-out of 30000 for the first, each
        // created while acting as that member.
        String in = preorder(cashInCustomer, 1, 20000L);
        String out = preorder(customer, 2, 30000L);
        as(supporter);
        // The supporter's last known location is the customer's point.
        UserPrefs.getInstance().setLastKnownLocation(new LatLng(6.5243793, 3.3792057));
        for (String orderNo : new String[]{in, out}) {
            // Each order is opened on the accept screen as a local order.
            AcceptOrderActivity accept = Robolectric.buildActivity(AcceptOrderActivity.class, new Intent()
                    .putExtra("orderNo", orderNo).putExtra("IS_LOCAL_P2P_ORDER", true)).setup().get();
            CashTests.await(() -> accept.acceptButton.isEnabled() && accept.distanceView.length() > 0);
            // the customer stands where the supporter is, and the trade is planned for today
            assertEquals("Distance: 0m", accept.distanceView.getText().toString());
            // A trading time that mentions 1970 would come from an epoch-zero time, so its absence
            // shows a real time.
            assertFalse(accept.tradingTimeItem.amountTv.getText().toString().contains("1970"));
            Screens.tap(accept.acceptButton);
            assertEquals(SupporterHomePage.class.getName(), CashTests.nextStarted().getComponent().getClassName());
        }

        // The first page is opened by order number alone; its button leads to the scan, and the
        // scanned intent opens a second instance that charges.
        SupporterCashInTradingPage cashIn = Robolectric.buildActivity(SupporterCashInTradingPage.class,
                new Intent().putExtra("orderNo", in)).setup().get();
        SupporterCashInTradingPage charged = Robolectric.buildActivity(SupporterCashInTradingPage.class,
                scan(cashIn.nextBtnArea, in)).setup().get();
        CashTests.await(() -> charged.orderInfo != null);
        Screens.tap(charged.nextBtnArea);
        Intent auth = CashTests.nextStarted();
        // RESULT_OK with a token stands for a passed authentication and lets the page pay.
        shadowOf(charged).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("extra_token", "pay-token"));
        assertEquals(ResultSuccessActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
        // Cash-in: the customer goes from 0 to 20000, and the supporter pays 20000 and ends 100
        // above, at 500000 - 20000 + 100 = 480100.
        assertEquals(20000L, cashInCustomer.balance);
        assertEquals(500000L - 20000L + 100L, supporter.balance);

        SupporterCashOutTradingPage cashOut = Robolectric.buildActivity(SupporterCashOutTradingPage.class,
                new Intent().putExtra("orderNo", out)).setup().get();
        SupporterCashOutTradingPage waiting = Robolectric.buildActivity(SupporterCashOutTradingPage.class,
                scan(cashOut.scanBtnArea, out)).setup().get();
        // After the cash-out scan, the page shows its waiting text.
        assertEquals(View.VISIBLE, waiting.bottomWaitTextArea.getVisibility());
        // the customer confirms the cash handed over, from the screen the scan's push opened
        as(customer);
        // The pending screen is opened with the customer's newest order as business_info, acting
        // as the customer.
        CustomerCashOutPendingActivity pending = Robolectric.buildActivity(CustomerCashOutPendingActivity.class,
                new Intent().putExtra("business_info", customer.orders.get(customer.orders.size() - 1).extra.toString())).setup().get();
        Screens.tap(pending.findViewById(ViewIds.transfer_confirm_bt));
        shadowOf(pending).receiveResult(CashTests.nextStarted(), Activity.RESULT_OK, new Intent().putExtra("extra_token", "pay-token"));
        // The screen started after payment is consumed without being checked.
        CashTests.nextStarted();
        assertEquals(100000L - 30000L, customer.balance);
        // Cash-out: the customer goes from 100000 to 70000, and the supporter from 480100 to
        // 510100.
        assertEquals(500000L - 20000L + 100L + 30000L, supporter.balance);
    }

    @Test
    public void theCallIconWaitsForTheOrder() throws Exception {
        // an order the server does not know: its query fails and the page holds no order
        SupporterCashInTradingPage cashIn = Robolectric.buildActivity(SupporterCashInTradingPage.class,
                new Intent().putExtra("orderNo", "UNKNOWN1")).setup().get();
        // With no order loaded, tapping the call icon starts nothing.
        Screens.tap(cashIn.tradeTitleInfo.callPhoneImage);
        assertNull(cashIn.orderInfo);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void expiredOrdersGoAndAcceptingTakesTheOrder() throws Exception {
        // The store is opened on the test application, so rows inserted here are the ones the list
        // activity reads.
        LocalP2pOrderStore store = new LocalP2pOrderStore(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // Three rows: the real order valid for another minute, EXPIRED1 a second past its time,
        // and OTHER1 valid but for a different member.
        store.dao.insert(local(order.orderNo, supporter.memberId, now + 60000L));
        store.dao.insert(local("EXPIRED1", supporter.memberId, now - 1000L));
        store.dao.insert(local("OTHER1", "someone-else", now + 60000L));

        OrderableListActivity activity = Robolectric.buildActivity(OrderableListActivity.class).setup().get();
        // Only the supporter's unexpired order is listed.
        CashTests.await(() -> activity.orderAdapter.getItemCount() == 1);
        assertEquals(order.orderNo, activity.orderAdapter.getItem(0).orderNo);
        // The table keeps one row for the supporter, so the expired one was deleted from it and
        // not only hidden.
        assertEquals(1, store.dao.queryLocalOrderList1(supporter.memberId).size());

        // Accepting is called statically with the activity and order number, without a tap.
        OrderableListActivity.acceptOrder(activity, order.orderNo);
        Intent next = CashTests.nextStarted();
        assertEquals(SupporterHomePage.class.getName(), next.getComponent().getClassName());
        JsonObject taken = order.extra;
        // The accepted order is at status 1 with the supporter as agent, and its local row is
        // gone.
        assertEquals(1, taken.get("orderStatus").getAsInt());
        assertEquals(supporter.memberId, taken.get("agentMemberId").getAsString());
        assertTrue(store.dao.queryLocalOrderList1(supporter.memberId).isEmpty());
    }

    @Test
    public void theAcceptDialogTakesTheOrderOfANewIntent() throws Exception {
        // A second waiting order, opened first so that its data is loaded before the new intent
        // arrives.
        State.Order earlier = server.state.addOrder(customer, "p2p", 20000L);
        earlier.extra.addProperty("orderStatus", 0);
        earlier.extra.addProperty("businessType", 1);
        ActivityController<AcceptOrderDialogActivity> controller = Robolectric.buildActivity(AcceptOrderDialogActivity.class,
                new Intent().putExtra("orderNo", earlier.orderNo).putExtra("message_type", "1400")).setup();
        AcceptOrderDialogActivity dialog = controller.get();
        CashTests.await(() -> dialog.orderData != null);
        // Clearing orderData means the next wait only passes once the new intent has loaded the
        // other order.
        dialog.orderData = null;
        controller.newIntent(new Intent().putExtra("orderNo", order.orderNo).putExtra("message_type", "1400"));
        CashTests.await(() -> dialog.orderData != null);
        Screens.tap(dialog.acceptButton);
        CashTests.await(() -> order.extra.get("orderStatus").getAsInt() == 1);
        // Accepting after the new intent takes the new order and leaves the earlier one at status
        // 0.
        assertEquals(0, earlier.extra.get("orderStatus").getAsInt());
    }

    @Test
    public void scannedOrdersCompleteOnConfirmAndOnTheCustomersPush() throws Exception {
        // The order is set up as already taken by the supporter, with a redeem fee of 100.
        order.extra.addProperty("orderStatus", 1);
        order.extra.addProperty("agentMemberId", supporter.memberId);
        order.extra.addProperty("agentRedeemFee", 100L);
        // SCAN_CODE_RESULT is set directly, so the page starts as if the code had just been
        // scanned.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), SupporterCashInTradingPage.class)
                .putExtra("orderNo", order.orderNo).putExtra("SCAN_CODE_RESULT", true);
        SupporterCashInTradingPage cashIn = Robolectric.buildActivity(SupporterCashInTradingPage.class, scanned).setup().get();
        CashTests.await(() -> cashIn.orderInfo != null);
        Screens.tap(cashIn.nextBtnArea);
        Intent auth = CashTests.nextStarted();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        // The authentication screen receives the order number under extra_order_number.
        assertEquals(order.orderNo, auth.getStringExtra("extra_order_number"));
        shadowOf(cashIn).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("extra_token", "pay-token"));
        Intent done = CashTests.nextStarted();
        assertEquals(ResultSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(order.orderNo, done.getStringExtra("orderNo"));
        assertTrue(cashIn.isFinishing());
        // The supporter pays 20000 and ends 100 above, at 500000 - 20000 + 100 = 480100.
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
        // The result screen gets p2p_orderType "9" as a string.
        assertEquals("9", done.getStringExtra("p2p_orderType"));
        // The waiting page finishes once the push has been handled.
        CashTests.await(cashOut::isFinishing);
    }
}
