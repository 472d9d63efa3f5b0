/*
 * Robolectric tests drive the screens that follow a customer's cash-out order, against a local
 * WalletServer whose state each test reads and edits directly. setUp starts the server, adds a
 * supporter and signs a customer in, then seeds one p2p order of 20000 whose extra JSON fields the
 * screens read and the tests later check. taken() rewrites those fields as accepted by the
 * supporter, and tests that start after acceptance call it first. Screens are opened with open()
 * or next() and tapped through, and each test checks the intents started, the order's fields or
 * the balances.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.push.service.PalmPayInstanceIdService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.prefs.UserPrefs;
import app.res3.StringResources;
import app.res3.ViewIds;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * What follows a customer's order through a nearby agent: the map polls until a supporter takes
 * it, the QR code and the pending screen lead to the result, each side's cancel screen needs a
 * reason, and the rating needs a star before saveEvaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerCashFollowUpTest {
    /**
     * Each test gets its own server, members and order from setUp, so nothing carries over between
     * tests.
     */
    private WalletServer server;
    private State.Member customer;
    private State.Member supporter;
    private State.Order order;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // The supporter's 500000 and the customer's 100000 are the baselines that the first test's
        // balance checks add to and subtract from.
        supporter = server.addMember("02348030000001", "Chi", "Eze", "2468", 500000L);
        // The customer is the signed-in member, so screens act as the customer unless a test swaps
        // in the supporter's token through UserPrefs.
        customer = CashTests.signIn(server, "NG", 100000L);
        // a cash-out order of the customer, waiting for a supporter
        order = server.state.addOrder(customer, "p2p", 20000L);
        // orderId mirrors orderNo, and status 0 is the waiting state the map's first poll must
        // find; businessType 2 is the cash-out kind named above.
        order.extra.addProperty("orderId", order.orderNo);
        order.extra.addProperty("orderStatus", 0);
        order.extra.addProperty("businessType", 2);
        order.extra.addProperty("customerPhone", customer.phone);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Marks the order as taken: status 1, the supporter as agent with a full name, and an
     * agentRedeemFee of 100.
     */
    private void taken() {
        order.extra.addProperty("orderStatus", 1);
        order.extra.addProperty("agentMemberId", supporter.memberId);
        order.extra.addProperty("agentFullName", "Chi Eze");
        order.extra.addProperty("agentRedeemFee", 100L);
    }

    /**
     * Points the intent at the activity class in the test application and runs it through
     * Robolectric's setup(), so the returned instance is created, started and resumed.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The screen the app started next, of this type, as it opens. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // The class check fails the test when the app opened some other screen; the activity is
        // then built from that same intent, so its extras reach it.
        Intent intent = CashTests.nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Wraps messageType and businessInfo in the JSON string under the data key "content", reuses
     * the type as the message id, and hands the message straight to a newly created
     * PalmPayInstanceIdService's onMessageReceived.
     */
    private static void push(String type, String info) {
        JsonObject content = new JsonObject();
        content.addProperty("messageType", type);
        content.addProperty("businessInfo", info);
        RemoteMessage push = new RemoteMessage.Builder("server").setMessageId(type)
                .addData("content", content.toString()).build();
        Robolectric.buildService(PalmPayInstanceIdService.class).create().get().onMessageReceived(push);
    }

    @Test
    public void thePollFindsTheSupporterAndTheConfirmedCashOutEndsOnTheResult() throws Exception {
        // Both location permissions are granted before the map screen is built, so it opens with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        CustomerCashOrderMapActivity map = Robolectric.buildActivity(CustomerCashOrderMapActivity.class).setup().get();
        // the first poll finds the order still waiting, and asks again in 10 s
        CashTests.await(() -> map.handler.hasCallbacks(map.queryOrderTask));
        // While the order waits, the matching view is shown.
        assertEquals(View.VISIBLE, map.matchingView.getVisibility());
        // The order is marked taken only after the first poll, and the looper is then advanced by
        // the 10 s so the queued queryOrderTask runs again and finds status 1.
        taken();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        CashTests.await(() -> map.orderAcceptedView != null);
        // The QR code button becomes reachable once the accepted view exists; tapping it opens the
        // customer's QR screen.
        Screens.tap(map.qrcodeNextView);

        CustomerQrcodeActivity qr = next(CustomerQrcodeActivity.class);
        CashTests.await(() -> qr.mQrcodeIv.getDrawable() != null);
        // the supporter scanned the code: the cash-out pending screen opens
        push("2001", order.extra.toString());
        CustomerCashOutPendingActivity pending = next(CustomerCashOutPendingActivity.class);
        // Confirming asks for authentication; receiveResult returns RESULT_OK with a token, which
        // lets the pending screen go on to pay.
        Screens.tap(pending.findViewById(ViewIds.transfer_confirm_bt));
        Intent auth = CashTests.nextStarted();
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        shadowOf(pending).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("extra_token", "pay-token"));
        Intent result = CashTests.nextStarted();
        assertEquals(CustomerOrderResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is started with order status 9.
        assertEquals(9, result.getIntExtra("order_status", 0));
        // The 20000 moves in full: the customer goes from 100000 to 80000 and the supporter from
        // 500000 to 520000.
        assertEquals(100000L - 20000L, customer.balance);
        assertEquals(500000L + 20000L, supporter.balance);
    }

    @Test
    public void aPendingScreenPushedWithoutItsOrderCancelsNothing() throws Exception {
        // Opened with an empty intent, so the pending screen holds no order, and tapping its menu
        // must start no other screen.
        CustomerCashInPendingActivity pending = open(CustomerCashInPendingActivity.class, new Intent());
        Screens.tap(pending.mMenuTv);
        // the tap's debounce is lifted on the looper
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCustomersCancelNeedsAReason() throws Exception {
        CustomerCashOrderCancelActivity cancel = open(CustomerCashOrderCancelActivity.class,
                new Intent().putExtra("order_id", order.orderNo));
        View submit = cancel.findViewById(ViewIds.submit_bt);
        // With no reason chosen, Submit only shows the reason toast, and the order stays at status
        // 0.
        Screens.tap(submit);
        assertEquals(cancel.getString(StringResources.p2p_please_enter_the_reason), CashTests.toastText());
        assertEquals(0, order.extra.get("orderStatus").getAsInt());

        // radio_btn2 picks a preset reason, and idling the looper lets the tap settle before
        // Submit is tapped again.
        Screens.tap(cancel.findViewById(ViewIds.radio_btn2));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(submit);
        Intent result = CashTests.nextStarted();
        // A customer's cancel ends on status 11, and the text of the chosen preset reason is
        // stored as customerMessage.
        assertEquals(11, result.getIntExtra("order_status", 0));
        assertEquals(cancel.getString(StringResources.p2p_order_cancel_reason_2), order.extra.get("customerMessage").getAsString());
    }

    @Test
    public void theRatingNeedsAStarThenSavesIt() throws Exception {
        // The order is taken and then completed (status 9), the state the result screen is opened
        // with.
        taken();
        order.extra.addProperty("orderStatus", 9);
        Intent done = new Intent().putExtra("order_id", order.orderNo).putExtra("order_status", 9);
        // without a star, Submit only goes home
        CustomerOrderResultActivity skipped = open(CustomerOrderResultActivity.class, done);
        Screens.tap(skipped.mSubmitBtn);
        assertTrue(skipped.isFinishing());
        assertFalse(order.extra.has("customerEvaluation"));

        // A fresh instance is opened with the same intent; tapping the fourth star turns the
        // button's label into the submit text.
        CustomerOrderResultActivity rated = open(CustomerOrderResultActivity.class, done);
        Screens.tap(rated.mEvaluationView.star4);
        assertEquals(rated.getString(StringResources.p2p_submit_text), rated.mSubmitBtn.getText().toString());
        Screens.tap(rated.mSubmitBtn);
        // The save finishes the screen only after it completes, so the test waits before reading
        // customerEvaluation.
        CashTests.await(rated::isFinishing);
        assertEquals(4, order.extra.get("customerEvaluation").getAsInt());
    }

    @Test
    public void theSupportersCancelNeedsAReason() throws Exception {
        taken();
        // The supporter's token replaces the customer's, so the cancel is sent as the agent.
        UserPrefs.getInstance().setToken(supporter.token);
        SupporterCanceOrderlActivity cancel = open(SupporterCanceOrderlActivity.class,
                new Intent().putExtra("order_id", order.orderNo));
        // For the supporter, a chosen radio button with an empty reason box still shows the reason
        // toast.
        Screens.tap(cancel.findViewById(ViewIds.radio_btn5));
        Screens.tap(cancel.findViewById(ViewIds.submit_bt));
        assertEquals(cancel.getString(StringResources.p2p_please_enter_the_reason), CashTests.toastText());

        // The typed reason is set and the looper idled before Submit is tapped again.
        cancel.mCancelReasonEt.setText("The customer did not come");
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(cancel.findViewById(ViewIds.submit_bt));
        assertEquals(SupporterHomePage.class.getName(), CashTests.nextStarted().getComponent().getClassName());
        // A supporter's cancel sets status 12 and stores the typed text as agentMessage, and the
        // app returns to SupporterHomePage.
        assertEquals(12, order.extra.get("orderStatus").getAsInt());
        assertEquals("The customer did not come", order.extra.get("agentMessage").getAsString());
    }

    @Test
    public void theSupportersOrderDetailOffersTheRatingOnce() throws Exception {
        // A completed order with agentReceiveAmount 20000, opened with both the token and the
        // member_id preference set to the supporter.
        taken();
        order.extra.addProperty("orderStatus", 9);
        order.extra.addProperty("agentReceiveAmount", 20000L);
        UserPrefs.getInstance().setToken(supporter.token);
        UserPrefs.getInstance().editor.putString("member_id", supporter.memberId).apply();
        Intent intent = new Intent().putExtra("orderId", order.orderNo);
        P2POrderDetailActivity detail = open(P2POrderDetailActivity.class, intent);
        // The rating dialog opens without a tap for this completed, unrated order.
        CashTests.await(() -> detail.mEvaluationDialog.isShowing());
        // the supporter receives the cash-out amount
        assertTrue(detail.detailTitle.tradeAmount.getText().toString().startsWith("+"));
        // Complete stays off until a star is picked.
        assertFalse(detail.mEvaluationDialog.completeButton.isEnabled());
        Screens.tap(detail.mEvaluationDialog.evaluationModel.star3);
        Screens.tap(detail.mEvaluationDialog.completeButton);
        Intent rated = CashTests.nextStarted();
        assertEquals(CustomerEvaluationResultActivity.class.getName(), rated.getComponent().getClassName());
        // Three stars are stored as agentEvaluation, and the evaluation result screen opens.
        assertEquals(3, order.extra.get("agentEvaluation").getAsInt());

        // Reopened once the rating is stored, the page loads the order (tradeState gets text) but
        // does not show the dialog again.
        P2POrderDetailActivity again = open(P2POrderDetailActivity.class, intent);
        CashTests.await(() -> again.detailTitle.tradeState.length() > 0);
        assertFalse(again.mEvaluationDialog.isShowing());
    }
}
