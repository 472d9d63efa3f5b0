/*
 * Walks through the POS application against a local WalletServer started fresh for each test. The
 * signed-in member goes from the home page to the flow page and submits once the required photos
 * are in, and the server records a posApply order. The flow page then offers step two, the
 * deposit, which is paid with the PIN. After that, a resumed flow page reaches its final step
 * count and opens the instruction page. A second test checks which photo combinations enable
 * submit.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.res3.ViewIds;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Applying for a POS: approval state, the two-step flow page, the photos and wifi/applyRouter, then the deposit. */
@RunWith(RobolectricTestRunner.class)
public class ApplyPosActivityTest {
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

    /**
     * Builds the result data the form is given for a photo, with the URL under photoUrl.
     */
    private static Intent photo(String url) {
        return new Intent().putExtra("photoUrl", url);
    }

    @Test
    public void approvedPartnerAppliesWithOwnerAndTransactionPhotosThenPaysTheDeposit() throws Exception {
        // A balance of 5000000 leaves room for the deposit, which later brings it down to 3000000.
        State.Member member = CashTests.signIn(server, "NG", 5000000L);
        ApplyPOSHomePageActivity home = Robolectric.buildActivity(ApplyPOSHomePageActivity.class).setup().get();
        Screens.tap(home.findViewById(ViewIds.apply_btn));
        assertEquals(ApplyPOSFlowPageActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());

        ApplyPOSFlowPageActivity flow = Robolectric.buildActivity(ApplyPOSFlowPageActivity.class).setup().get();
        // the deposit amount and the application's state come in two answers, in either order
        CashTests.await(() -> flow.presenter.flow2TipsText.getText().toString().contains("20,000")
                && flow.presenter.flow1Container.hasOnClickListeners());
        // Before anything is submitted, step two has no click listener, so the deposit cannot be
        // opened.
        assertFalse(flow.presenter.flow2Container.hasOnClickListeners());

        ApplyPosActivity apply = Robolectric.buildActivity(ApplyPosActivity.class).setup().get();
        // Photo results are fed straight into onActivityResult under request codes 475 and 476
        // instead of going through a picker. These two results are enough to enable submit.
        apply.onActivityResult(475, Activity.RESULT_OK, photo("https://img/owner.jpg"));
        apply.onActivityResult(476, Activity.RESULT_OK, photo("https://img/trans.jpg"));
        assertTrue(apply.submitButton.isEnabled());
        Screens.tap(apply.submitButton);
        Intent submitted = CashTests.nextStarted();
        assertEquals(ApplicationSubmittedSuccessActivity.class.getName(), submitted.getComponent().getClassName());
        // the submitted page tells so, and Complete closes it
        ApplicationSubmittedSuccessActivity done = Robolectric.buildActivity(ApplicationSubmittedSuccessActivity.class, submitted).setup().get();
        Screens.tap(Screens.withText(done.getWindow().getDecorView(), "Complete"));
        assertTrue(done.isFinishing());
        // The submission is checked on the server: the member's first order is the posApply one,
        // carrying the transaction photo URL in its extra.
        State.Order order = member.orders.get(0);
        assertEquals("posApply", order.type);
        assertEquals("https://img/trans.jpg", order.extra.get("posTransactionPhoto").getAsString());

        // back on the flow page the application is being checked: step two (the deposit) opens
        ActivityController<ApplyPOSFlowPageActivity> flowPage = Robolectric.buildActivity(ApplyPOSFlowPageActivity.class).setup();
        ApplyPOSFlowPageActivity again = flowPage.get();
        CashTests.await(() -> again.currentStep == 2);
        assertTrue(again.presenter.flow2Container.hasOnClickListeners());

        // step two pays the deposit with the PIN; Done on the success page goes back to the flow page
        Screens.tap(again.presenter.flow2Container);
        PayPosDepositActivity pay = Robolectric.buildActivity(PayPosDepositActivity.class, CashTests.nextStarted()).setup().get();
        CashTests.await(() -> pay.previewInfo != null && pay.payButton.isEnabled());
        Screens.tap(pay.payButton);
        // Types the PIN through the helper that PayPosDepositActivityTest shares.
        PayPosDepositActivityTest.typePin(pay, "1357");
        Intent paid = CashTests.nextStarted();
        assertEquals(PayPosDepositSuccessActivity.class.getName(), paid.getComponent().getClassName());
        PayPosDepositSuccessActivity success = Robolectric.buildActivity(PayPosDepositSuccessActivity.class, paid).setup().get();
        Screens.tap(Screens.withText(success.getWindow().getDecorView(), "Done"));
        assertTrue(success.isFinishing());
        // 5000000 − 3000000 means the deposit took 2000000 from the balance.
        assertEquals(3000000L, member.balance);

        // the paid deposit is no longer offered, and the flow goes on to the instruction page
        flowPage.pause().resume();
        // Resuming reloads the state, and the test waits until totalSteps is 1 << 5, which is 32.
        CashTests.await(() -> again.totalSteps == (1 << 5));
        assertFalse(again.presenter.flow2Container.hasOnClickListeners());
        assertEquals(order.orderNo, again.presenter.orderNoText.getText().toString());
        // Reaching the final step starts the instruction page and finishes the flow page.
        assertEquals(ApplyPosInstructionActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void submitNeedsOwnerAndTransactionPhotosOrTheStatementAlone() throws Exception {
        CashTests.signIn(server, "NG", 0L);
        ApplyPosActivity apply = Robolectric.buildActivity(ApplyPosActivity.class).setup().get();
        // With a zero balance and no photos, submit starts disabled.
        assertFalse(apply.submitButton.isEnabled());
        apply.onActivityResult(475, Activity.RESULT_OK, photo("https://img/owner.jpg"));
        assertFalse(apply.submitButton.isEnabled());
        // Neither the 475 result nor the 478 result enables submit; once the 477 result arrives,
        // submit is enabled.
        apply.onActivityResult(478, Activity.RESULT_OK, photo("https://img/other.jpg"));
        assertFalse(apply.submitButton.isEnabled());
        apply.onActivityResult(477, Activity.RESULT_OK, photo("https://img/statement.jpg"));
        assertTrue(apply.submitButton.isEnabled());
    }
}
