/*
 * Covers the data bundle purchase under Robolectric against a local wallet server. The parts are
 * the home page that picks a network and checks the number, the bundle lists, and the confirm and
 * result screens. Screens do not launch each other here; each test takes the next started intent
 * and builds the following activity from it. payOnConfirm links the list tests to the payment: it
 * waits for the confirm screen's preview, clicks next, enters the PIN and checks the success text.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.res5.ViewIds;
import app.teller.BillsTests;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy a data bundle: the networks come from the server, a valid number goes on to the bundle list
 * of the chosen network, a number of the wrong length is refused; a bundle of the list is paid and
 * its result shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyBundleTest {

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

    private BuyBundleHomePageNG open() throws InterruptedException {
        BuyBundleHomePageNG page = Robolectric.buildActivity(BuyBundleHomePageNG.class).setup().get();
        // selectedOperator is set once the networks arrive from the server. The poll allows at
        // most about 2 s of looper time and 1 s of real sleep, and the page is returned even if no
        // operator arrived.
        for (int i = 0; i < 40 && page.selectedOperator == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        return page;
    }

    @Test
    public void validNumberOpensTheNetworksBundles() throws Exception {
        BuyBundleHomePageNG page = open();
        assertNotNull(page.selectedOperator);
        // An 11-digit number, which the page accepts and passes on together with the selected
        // operator's code.
        page.phoneInputArea.phoneInput.setText("08051234567");
        page.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.galviza.palmpay.teller.ui.activity.SelectBundleTypeActivityNew", next.getComponent().getClassName());
        assertEquals("08051234567", next.getStringExtra("PHONE_NUMBER"));
        assertEquals(page.selectedOperator.operatorCode, next.getStringExtra("OPERATOR_CODE"));
    }

    @Test
    public void numberOfTheWrongLengthIsRefused() throws Exception {
        BuyBundleHomePageNG page = open();
        // Six digits: the page shows the invalid-number toast and starts nothing.
        page.phoneInputArea.phoneInput.setText("080512");
        page.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(page.getString(com.galviza.palmpartner.R.string.qt_invalid_phone_number),
                BillsTests.toastText());
    }

    /** Pays the bundle the confirm screen opened with, and checks the bundle's result page. */
    private static void payOnConfirm(Intent confirmIntent, String pin) throws Exception {
        ConfirmPaymentOrderActivity confirm =
                Robolectric.buildActivity(ConfirmPaymentOrderActivity.class, confirmIntent).setup().get();
        // The click waits for both the preview and an enabled next button.
        BillsTests.await(() -> confirm.previewPayInfo != null && confirm.mTextViewNext.isEnabled());
        confirm.mTextViewNext.performClick();
        // payWithPin returns the activity the PIN leads to, which is expected to be
        // HandleResultActivity. The pin passed in must belong to the signed-in member.
        HandleResultActivity result = (HandleResultActivity) BillsTests.payWithPin(confirm, pin);
        assertEquals(result.getString(com.galviza.palmpartner.R.string.qt_data_bundle_success2),
                result.atubdHintTv.getText().toString());
    }

    @Test
    public void aBundleOfTheNetworksListIsPaid() throws Exception {
        SelectBundleTypeActivityNew list = Robolectric.buildActivity(SelectBundleTypeActivityNew.class, new Intent()
                .putExtra("PHONE_NUMBER", "08051234567").putExtra("OPERATOR_CODE", "MTN")).setup().get();
        // Two sections in the container show that the network's bundles have loaded.
        BillsTests.await(() -> list.container.getChildCount() == 2);
        // the first section is MTN's monthly plans, its first tile 1GB for 1,000.00
        list.container.getChildAt(0).findViewById(ViewIds.qibtg_root).performClick();
        payOnConfirm(BillsTests.nextStarted(), "123456");
        // After the 1,000.00 tile is paid the balance is 150000, and the order's paymentItemId
        // names the tile's item.
        assertEquals(150000L, member.balance);
        assertEquals("MTN-1G", member.orders.get(0).extra.get("paymentItemId").getAsString());
    }

    @Test
    public void ghanaPicksAPlanThenPaysOneOfItsBundles() throws Exception {
        // A Ghana member with 250000; the PIN passed to payOnConfirm below is this member's.
        State.Member ghanaian = CashTests.signIn(server, "GH", 250000L);
        SelectBundleTypeActivity list = Robolectric.buildActivity(SelectBundleTypeActivity.class, new Intent()
                .putExtra("PHONE_NUMBER", "0241234567").putExtra("OPERATOR_CODE", "MTN")).setup().get();
        // The plan selector is tapped only once it is visible and all three bundle types are
        // loaded.
        BillsTests.await(() -> list.selectTimeLayout.getVisibility() == View.VISIBLE && list.bundleTypes.size() == 3);
        list.selectTimeLayout.performClick();
        // the plans: All, Monthly, Daily
        BillsTests.tapRow(list.timeTypeDialog.recyclerView, 2);
        // Row 2 of the plan dialog narrows the list to a single bundle type.
        BillsTests.await(() -> list.bundleTypes.size() == 1);
        BillsTests.tapRow(list.recyclerView, 0);
        payOnConfirm(BillsTests.nextStarted(), "1357");
        // The balance goes from 250000 to 240000, so the bundle cost 10000 in all, that is 100.00.
        assertEquals(240000L, ghanaian.balance);
    }
}
