/*
 * Robolectric tests cover a customer placing a cash order: the amount on the map screen, the
 * distance sheet, the preview that creates the order, and the SMS step a large order needs. Each
 * test gets a fresh WalletServer and a signed-in customer holding 9000000, which covers both the
 * 20000 order and the 6000000 one. preview() builds the preview screen straight from a
 * CustomerPreOrderReq under the pre_order_req extra, the same extra the map screen's Next is
 * checked to send. The tests then read the order the server stored as the customer's last.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.galviza.palmpay.core.bean.DistanceInfo;
import com.galviza.palmpay.core.dialog.SelectDistanceDialog;
import com.galviza.palmpay.custom_view.AmountEditText;
import com.galviza.palmpay.raldarel.bean.req.CustomerPreOrderReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * A customer's cash order through a nearby agent: the preview creates the order
 * (moneyIn/createOrder), and a large order first needs the 6-character SMS code (riskVerify).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerCashOrderTest {
    private WalletServer server;
    private State.Member customer;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // 9000000 leaves room for the largest order below, 6000000.
        customer = CashTests.signIn(server, "NG", 9000000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Every preview is a cash-out (type 2) with a 1000 search distance around a fixed point in
     * Lagos; only the amount varies.
     */
    private CustomerCashPreviewActivity preview(long amount) {
        CustomerPreOrderReq req = new CustomerPreOrderReq();
        req.setBusinessType(2);
        req.setAmount(amount);
        req.setSearchDistance(1000);
        req.setLatitude(6.5243793);
        req.setLongitude(3.3792057);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerCashPreviewActivity.class)
                .putExtra("pre_order_req", req);
        return Robolectric.buildActivity(CustomerCashPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void nextStaysOffWhileTheAmountIsInvalid() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the device is in Lagos
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix with the current time becomes the provider's last known location, with the
        // provider turned on.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(6.5243793);
        fix.setLongitude(3.3792057);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        CustomerCashOrderMapActivity activity = Robolectric.buildActivity(CustomerCashOrderMapActivity.class).setup().get();
        AmountEditText amount = activity.amountInput.getAmountEditText();
        // Next is off at start, for 0 and for an emptied field, and on for 150.
        assertFalse(activity.nextButton.isEnabled());
        amount.setText("0");
        assertFalse(activity.nextButton.isEnabled());
        amount.setText("150");
        assertTrue(activity.nextButton.isEnabled());
        amount.setText("");
        assertFalse(activity.nextButton.isEnabled());

        // the map reports where to search around, then Next opens the preview of a cash-in
        amount.setText("150");
        // The test waits for the screen's location so the request carries coordinates.
        CashTests.await(() -> activity.location != null);
        Screens.tap(activity.nextButton);
        Intent next = CashTests.nextStarted();
        assertEquals(CustomerCashPreviewActivity.class.getName(), next.getComponent().getClassName());
        CustomerPreOrderReq req = (CustomerPreOrderReq) next.getSerializableExtra("pre_order_req");
        // The map sends a cash-in (type 1); the typed 150 arrives as 15000, so the amount is
        // multiplied by 100, and the latitude matches the fix within 0.01.
        assertEquals(1, req.getBusinessType());
        assertEquals(15000L, req.getAmount());
        assertEquals(6.52, req.getLatitude(), 0.01);
    }

    @Test
    public void theDistanceSheetListsTheDistancesGivenBeforeItOpens() {
        // A plain Activity serves only as the host window for the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectDistanceDialog dialog = new SelectDistanceDialog(activity);
        // Distances and the selected one are set before show(); the adapter lists all three and
        // marks position 1, where 3 sits in the list.
        dialog.distances = Arrays.asList(new DistanceInfo(1), new DistanceInfo(3), new DistanceInfo(5));
        dialog.selectedDistance = new DistanceInfo(3);
        dialog.show();
        assertEquals(3, dialog.adapter.getItemCount());
        assertEquals(1, dialog.adapter.selectedPosition);
    }

    @Test
    public void thePreviewCreatesTheOrder() throws Exception {
        CustomerCashPreviewActivity activity = preview(20000L);
        // Next turns on once the preview has loaded.
        CashTests.await(() -> activity.mNextBtn.isEnabled());

        // The button is scrolled into view and then found by its visible text "Confirm".
        Screens.scrollTo(activity.mNextBtn);
        Screens.tap(Screens.withText(activity.getWindow().getDecorView(), "Confirm"));
        CashTests.await(activity::isFinishing);
        // The newest entry in the customer's orders is the one the preview just created.
        State.Order order = customer.orders.get(customer.orders.size() - 1);
        assertEquals("p2p", order.type);
        assertEquals(20000L, order.amount);
        assertEquals(2, order.extra.get("businessType").getAsInt());
        // waiting for a supporter
        assertEquals(0, order.extra.get("orderStatus").getAsInt());
    }

    @Test
    public void aLargeOrderWaitsForTheSixCharacterCode() throws Exception {
        // 6000000 is the large order that brings up the code step.
        CustomerCashPreviewActivity activity = preview(6000000L);
        CashTests.await(() -> activity.mNextBtn.isEnabled());
        Screens.scrollTo(activity.mNextBtn);
        Screens.tap(activity.mNextBtn);
        CashTests.await(activity::isFinishing);
        State.Order order = customer.orders.get(customer.orders.size() - 1);
        // The server stores a disposal on the large order, and the OTP step must clear it.
        assertEquals("RD007", order.extra.get("disposal").getAsString());

        // The OTP screen is given the order number and order_type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PCheckPalmPayOtpActivity.class)
                .putExtra("orderId", order.orderNo).putExtra("order_type", 2);
        P2PCheckPalmPayOtpActivity otp = Robolectric.buildActivity(P2PCheckPalmPayOtpActivity.class, intent).setup().get();
        // server.otp returns the code sent to the customer's phone.
        String code = server.otp(customer.phone);
        // Five characters keep Continue off, and all six turn it on.
        otp.mEditTextCodeInput.setEditText(code.substring(0, 5));
        assertFalse(otp.mTextViewContinue.isEnabled());
        otp.mEditTextCodeInput.setEditText(code);
        assertTrue(otp.mTextViewContinue.isEnabled());
        // the resend waits for its 60 s
        assertFalse(otp.mTextViewSendSms.isEnabled());

        Screens.tap(otp.mTextViewContinue);
        CashTests.await(otp::isFinishing);
        // After Continue, the order no longer has a disposal.
        assertFalse(order.extra.has("disposal"));
    }
}
