/*
 * Runs the airtime confirm screens of Nigeria and Ghana against the local server with a signed-in
 * member. Each test waits for the next button to turn on, taps it, and waits for the screen to
 * hold the placed order's number. It then finds the order in the member's server state.
 * BillsTests.payWithPin pays with a PIN and returns the result screen, after which the balance and
 * the order are read back; the Nigerian test also opens the bill detail by order number.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultActivity;

import app.teller.BillsTests;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Confirm and pay airtime (Nigeria, and Ghana's variant): the screen prices the top-up with the
 * default method, pay places the airtime order for the number and amount, and the PIN pays it and
 * opens the success page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AirtimeConfirmTest {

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
    public void payPlacesAndPaysTheAirtimeOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndPayAirtimeOrderActivity.class);
        intent.putExtra("AmountNum", "200");
        intent.putExtra("PHONE_NUMBER", "08051234567");
        ConfirmAndPayAirtimeOrderActivity activity =
                Robolectric.buildActivity(ConfirmAndPayAirtimeOrderActivity.class, intent).setup().get();
        // The button is awaited before any tap, because the screen turns it on once the top-up is
        // priced.
        BillsTests.await(() -> activity.nextButton.isEnabled());

        Screens.scrollTo(activity.nextButton);

        Screens.tap(activity.nextButton);
        BillsTests.await(() -> activity.orderNo != null);

        State.Order order = null;
        // Keeps the last airtime order in the member's list and skips other order types.
        for (State.Order o : member.orders) {
            if ("airtime".equals(o.type)) {
                order = o;
            }
        }
        assertTrue(order != null);
        assertEquals(order.orderNo, activity.orderNo);
        // Amounts reach the server in hundredths: the intent's "200" becomes 20000.
        assertEquals(20000L, order.amount);
        // The number goes out behind the signed-in number's first four characters ("0234").
        assertTrue(order.extra.get("phone").getAsString().startsWith("0234"));
        assertTrue(order.extra.get("phone").getAsString().endsWith("8051234567"));

        // paid, the success page (not the pending one) opens and reads the order back
        HandleResultActivity result = (HandleResultActivity) BillsTests.payWithPin(activity, "123456");
        // 230000 is the balance expected after the PIN payment.
        assertEquals(230000L, member.balance);
        String orderNo = order.orderNo;
        // The reference on the result screen is filled in after the screen opens, so it is polled
        // until it reads the order number.
        BillsTests.await(() -> orderNo.equals(String.valueOf(result.referenceNumTextView.getText())));

        // its detail names the payment's reference
        AirtimeBillDetailActivity detail = Robolectric.buildActivity(AirtimeBillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirtimeBillDetailActivity.class).putExtra("orderNo", orderNo)).setup().get();
        BillsTests.await(() -> detail.billDetail != null);
        // The detail's reference line is core_reference_no filled with the payId the server
        // recorded on the order.
        assertEquals(detail.getString(R.string.core_reference_no, order.extra.get("payId").getAsString()),
                detail.tradingNumberTv.getText().toString());
    }

    @Test
    public void ghanaPaysTheOrderItPlacesOnTheChosenNetwork() throws Exception {
        State.Member ghanaian = CashTests.signIn(server, "GH", 250000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndPayAirtimeOrderActivity_GH.class)
                .putExtra("AmountNum", "20").putExtra("PHONE_NUMBER", "0241234567").putExtra("OPERATOR_CODE", "VODAFONE");
        ConfirmAndPayAirtimeOrderActivity_GH activity =
                Robolectric.buildActivity(ConfirmAndPayAirtimeOrderActivity_GH.class, intent).setup().get();
        BillsTests.await(() -> activity.nextButton.isEnabled());

        Screens.scrollTo(activity.nextButton);

        Screens.tap(activity.nextButton);
        // the order placed is the one the payment goes on with
        BillsTests.await(() -> activity.checkResult != null);
        // This member has only the one order, so the first is the one placed.
        State.Order order = ghanaian.orders.get(0);
        assertEquals(order.orderNo, activity.checkResult);
        // "20" becomes 2000 in hundredths, as in the Nigerian test.
        assertEquals(2000L, order.amount);
        assertEquals("VODAFONE", order.extra.get("network").getAsString());

        assertTrue(BillsTests.payWithPin(activity, "1357") instanceof HandleResultActivity);
        assertEquals(2, order.status);
        // The 250000 given by signIn, less the 2000 paid, leaves 248000, and the order is expected
        // at status 2.
        assertEquals(248000L, ghanaian.balance);
    }
}
