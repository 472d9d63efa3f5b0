/*
 * Robolectric tests for paying a bill, run against a stub wallet server that is started before
 * each test and stopped after it. Each test signs in a member and builds the create-order or
 * confirm activity from an Intent that carries a payment item. It waits with BillsTests.await for
 * state that the server's answers set, and then taps Next. The test then checks the Intent that
 * was started next, or the member's orders and balance as the stub server holds them after
 * BillsTests.payWithPin enters the PIN. Two tests first check that the TV and utilities home
 * screens enable their tiles.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.content.Intent;

import com.galviza.palmpay.teller.bean.PaymentItemBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import com.galviza.palmpartner.R;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res5.StringIds;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pay a bill: the customer id and amount screen checks the id with the server and moves on to the
 * confirm screen with the customer's name; its own checks stop it first.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillTest {

    /**
     * A new stub server for each test, so orders and balances from one test never reach another.
     */
    private WalletServer server;
    /**
     * The signed-in member, which the stub server updates as payments post; the assertions read
     * its orders and balance directly.
     */
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        // The server has to be running before signIn, because signing in talks to it.
        server.start();
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * An electricity prepaid item with isAmountFixed = 1, where the tests type the amount
     * themselves; the DSTV item further down pairs 0 with a preset amount that arrives already
     * filled in.
     */
    private static PaymentItemBean item() {
        PaymentItemBean item = new PaymentItemBean();
        item.categoryId = "1";
        item.billerId = "IKEDC";
        item.billerName = "Ikeja Electric";
        item.paymentItemId = "IKEDC-PRE";
        item.paymentItemName = "Prepaid";
        item.isAmountFixed = 1;
        return item;
    }

    private CreatePaymentOrderActivity open() throws InterruptedException {
        PaymentItemBean item = item();
        // The category is sent twice, inside the item and as a separate extra, and both carry "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePaymentOrderActivity.class)
                .putExtra("payment_item", item)
                .putExtra("categoryId", "1");
        CreatePaymentOrderActivity activity =
                Robolectric.buildActivity(CreatePaymentOrderActivity.class, intent).setup().get();
        // The limit query for electricity raises the minimum to the server's 1.00.
        BillsTests.await(() -> activity.transactionLimitMin == 100);
        return activity;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tvHomeShowsItsTabsAndPayTvPicksATvBiller() throws Exception {
        // Built with no extras; the business tab turns enabled only once the screen's data has
        // loaded.
        TvHomeActivity home = Robolectric.buildActivity(TvHomeActivity.class).setup().get();
        BillsTests.await(() -> home.mBusinessTv.isEnabled());
        // Finds the view that carries the favourites label in the whole window, then taps its
        // clickable view.
        Screens.tap(Screens.clickable(Screens.withText(home.getWindow().getDecorView(), home.getString(R.string.qt_favorite))));
        assertTrue(home.mTextViewFavorite.isEnabled());
        // The capture is named tv_home; the native graphics mode and the fixed 360x640dp xhdpi
        // qualifiers set how it renders.
        Screens.shoot(home.getWindow().getDecorView(), "tv_home");
        Screens.tap(home.mBusinessTv);
        // The TV biller tile passes category "2", the same category as the DSTV item used further
        // down.
        assertEquals("2", BillsTests.nextStarted().getStringExtra("categoryId"));
    }

    @Test
    public void utilitiesHomeOpensTheCategoriesTheServerRuns() throws Exception {
        UtilitiesActivity home = Robolectric.buildActivity(UtilitiesActivity.class).setup().get();
        // The test passes once both the water and electricity tiles turn enabled, which shows both
        // categories came back from the server.
        BillsTests.await(() -> home.mWaterView.isEnabled() && home.mElectricityView.isEnabled());
    }

    @Test
    public void knownCustomerGoesOnToConfirm() throws Exception {
        CreatePaymentOrderActivity activity = open();
        // The stub server knows this customer id, so the check passes and returns the customer's
        // name.
        activity.mViewCustomerId.setEditText("1234567890");
        activity.mEditTextAmount.setAmount("1000.00");
        // Next checks the id with the server before it starts the confirm screen, so nextStarted
        // waits for that round trip.
        activity.mTextViewNext.performClick();

        Intent next = BillsTests.nextStarted();
        assertEquals("com.galviza.palmpay.teller.ui.activity.ConfirmPaymentOrderActivity", next.getComponent().getClassName());
        assertEquals("Ada Obi", next.getStringExtra("fullName"));
        // Amounts travel in minor units: the typed 1000.00 becomes 1000.00 × 100 = 100000.
        assertEquals(100000L, next.getLongExtra("amount", 0));
    }

    @Test
    public void confirmPaysTheBillAndShowsItsResult() throws Exception {
        // Builds the confirm screen directly with the extras the create screen would send, which
        // skips the id check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPaymentOrderActivity.class)
                .putExtra("payment_item", item())
                .putExtra("customerId", "1234567890")
                .putExtra("fullName", "Ada Obi")
                .putExtra("amount", 100000L);
        ConfirmPaymentOrderActivity activity =
                Robolectric.buildActivity(ConfirmPaymentOrderActivity.class, intent).setup().get();
        // The preview and the enabled Next both depend on the server's preview answer; clicking
        // earlier would do nothing.
        BillsTests.await(() -> activity.previewPayInfo != null && activity.mTextViewNext.isEnabled());

        activity.mTextViewNext.performClick();
        // Enters PIN 123456 and returns the result screen, which is cast to HandleResultActivity.
        HandleResultActivity result = (HandleResultActivity) BillsTests.payWithPin(activity, "123456");
        assertEquals("bill", member.orders.get(0).type);
        assertEquals(2, member.orders.get(0).status);
        // 150000 + 100000 = 250000, which is the balance signIn leaves; the DSTV test ends at the
        // same sum.
        assertEquals(150000L, member.balance);
        assertEquals(activity.getString(StringIds.qt_msg_pay_success), result.atubdHintTv.getText().toString());
        // The result screen formats 100000 minor units as 1,000.00.
        assertEquals("1,000.00", result.amountHolder.valueTv.getText().toString());
        assertEquals(activity.getString(StringIds.core_palmpay_payment_name), result.paymentMethodItem.valueTv.getText().toString());

        // its detail names the payment's reference and the biller's transaction id
        State.Order order = member.orders.get(0);
        // The detail screen receives only the orderNo and loads everything else from the server.
        WaterElectriBundleBillDetailActivity detail = Robolectric.buildActivity(WaterElectriBundleBillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaterElectriBundleBillDetailActivity.class)
                        .putExtra("orderNo", order.orderNo)).setup().get();
        BillsTests.await(() -> detail.orderDetail != null);
        // The reference line shows the payment's payId, and the view named orderDateText shows the
        // biller's childOrderNo, each put in its own format string.
        assertEquals(detail.getString(R.string.core_reference_no, order.extra.get("payId").getAsString()),
                detail.tradingNumberText.getText().toString());
        assertEquals(detail.getString(R.string.core_transaction_id, order.extra.get("childOrderNo").getAsString()),
                detail.orderDateText.getText().toString());
        // The row may sit below the fold, so it is scrolled in before assertShown checks it.
        Screens.scrollTo(detail.orderDateText);
        Screens.assertShown(detail.orderDateText);
    }

    @Test
    public void aLimitWithNoMaximumLetsTheBillBePaid() throws Exception {
        // the server answers a maximum of 0 for "no upper limit"
        server.member("/pay/queryLimitAmount/v2", c -> {
            // Replaces the stub's answer for that path with a minimum of 100 and a maximum of 0;
            // the handler's argument is not used.
            JsonObject d = new JsonObject();
            d.addProperty("minAmount", 100L);
            d.addProperty("maxAmount", 0L);
            return d;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPaymentOrderActivity.class)
                .putExtra("payment_item", item())
                .putExtra("customerId", "1234567890")
                .putExtra("fullName", "Ada Obi")
                .putExtra("amount", 100000L);
        ConfirmPaymentOrderActivity activity =
                Robolectric.buildActivity(ConfirmPaymentOrderActivity.class, intent).setup().get();
        BillsTests.await(() -> activity.previewPayInfo != null && activity.mTextViewNext.isEnabled());

        // With a maximum of 0 the 100000 payment still goes through and debits the balance exactly
        // as in the test above.
        activity.mTextViewNext.performClick();
        BillsTests.payWithPin(activity, "123456");
        assertEquals(2, member.orders.get(0).status);
        assertEquals(150000L, member.balance);
    }

    @Test
    public void aFixedPriceOver1000IsTakenAsFilledIn() throws Exception {
        // A TV item with its own price of 215000 minor units and isAmountFixed = 0; no limit query
        // is awaited here.
        PaymentItemBean item = new PaymentItemBean();
        item.categoryId = "2";
        item.billerId = "DSTV";
        item.paymentItemId = "DSTV-PAD";
        item.amount = 215000L;
        item.isAmountFixed = 0;
        // buildActivity sets the component on this plain Intent.
        CreatePaymentOrderActivity create = Robolectric.buildActivity(CreatePaymentOrderActivity.class,
                new Intent().putExtra("payment_item", item).putExtra("categoryId", "2")).setup().get();
        create.mViewCustomerId.setEditText("7012345678");
        // The amount field is already filled from the item's 215000, formatted as 2,150.00, before
        // anything is typed.
        assertEquals("2,150.00", create.mEditTextAmount.getAmountString());
        create.mTextViewNext.performClick();
        Intent next = BillsTests.nextStarted();
        assertEquals(215000L, next.getLongExtra("amount", 0));

        ConfirmPaymentOrderActivity confirm = Robolectric.buildActivity(ConfirmPaymentOrderActivity.class, next).setup().get();
        BillsTests.await(() -> confirm.previewPayInfo != null && confirm.mTextViewNext.isEnabled());
        confirm.mTextViewNext.performClick();
        HandleResultActivity result = (HandleResultActivity) BillsTests.payWithPin(confirm, "123456");
        // 250000 − 215000 = 35000 left.
        assertEquals(35000L, member.balance);
        assertEquals("2,150.00", result.amountHolder.valueTv.getText().toString());
    }

    @Test
    public void unknownCustomerIsRefused() throws Exception {
        CreatePaymentOrderActivity activity = open();
        // The stub server has no customer with this id, so the check with the server fails.
        activity.mViewCustomerId.setEditText("no-such-meter");
        activity.mEditTextAmount.setAmount("1000.00");
        activity.mTextViewNext.performClick();

        // The expected error places the field name that the screen uses for this item into
        // qt_msg_customer_id_invalid.
        String invalid = activity.getString(StringIds.qt_msg_customer_id_invalid,
                activity.getCustomerFieldName(activity.paymentItem));
        // String.valueOf turns a null text into "null", so the comparison never throws while the
        // request is still pending.
        BillsTests.await(() -> invalid.equals(String.valueOf(activity.mViewCustomerId.errorTextView.getText())));
    }

    @Test
    public void zeroAmountKeepsNextDisabled() throws Exception {
        CreatePaymentOrderActivity activity = open();
        activity.mViewCustomerId.setEditText("1234567890");
        activity.mEditTextAmount.setAmount("0");
        // Validation fails on a zero amount by itself, so no server call is involved, and Next
        // stays disabled.
        assertFalse(activity.validateInput(true));
        assertFalse(activity.mTextViewNext.isEnabled());
    }
}
