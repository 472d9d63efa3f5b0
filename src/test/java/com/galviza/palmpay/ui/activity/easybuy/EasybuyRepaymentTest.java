/*
 * Robolectric tests of Easybuy repayment, with a WalletServer per test and a signed-in member. The
 * repayment activity sends the customer's full mobile number and SMS code. The server's answer
 * starts EasybuyLoanStatementActivity with the loan as its easybuy_loan extra. That activity's
 * code dialog compares what the agent types with the loan's repaymentCode before
 * EasybuyRepaymentPreviewActivity starts. The order management menu's Easybuy entry opens
 * EasyBuyRepaymentOrderList, which lists the member's easybuy orders.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpay.core.bean.rsp.EasybuyLoanResp;
import com.galviza.palmpay.ui.activity.orderlist.OrderManagementPage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Easybuy repayment: the customer's phone and SMS code find the loan; the repayment code the
 * customer tells the agent is checked on the device before the preview opens; the order management
 * menu's Easybuy list shows the repayments taken.
 */
@RunWith(RobolectricTestRunner.class)
public class EasybuyRepaymentTest {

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

    /**
     * Polls at most 100 rounds: 50 ms of looper time, a check for a started activity, then 25 ms
     * of sleep, about 7.5 s of wall time at most. Returns null if nothing started, which the
     * caller's assertNotNull reports.
     */
    private static Intent nextScreen() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void phoneAndSmsCodeFindTheLoan() throws Exception {
        EasyBuyRepaymentActivity activity = Robolectric.buildActivity(EasyBuyRepaymentActivity.class).setup().get();
        activity.mMobileEditView.getEditTextMobile().setText("08051234567");
        // The number is read back in the edit view's full form, the key under which the OTP is
        // stored next.
        String phone = activity.mMobileEditView.getFullMobileNumber();
        // The OTP is put on the server before Apply, so the code typed next is accepted.
        server.state.otps.put(phone, "123456");
        activity.mTitleEditViewSms.setEditText("123456");
        activity.mApplyBtn.performClick();

        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(EasybuyLoanStatementActivity.class.getName(), next.getComponent().getClassName());
        EasybuyLoanResp.EasybuyLoan loan = next.getParcelableExtra("easybuy_loan");
        assertEquals("Bola", loan.getFirstName());
        // The due amount is in minor units: 2500000 is 25,000.00.
        assertEquals(2500000L, loan.getCurrentDueAmount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theOrderListShowsTheRepaymentsTaken() throws Exception {
        // a repayment of 25,000.00 taken for Bola Ade, as easyBuyOrderAdd and its payment leave it
        State.Order repaid = server.state.addOrder(member, "easybuy", 2500000L);
        // Status 2 marks the repayment completed.
        repaid.status = 2;
        repaid.extra.addProperty("firstName", "Bola");
        repaid.extra.addProperty("lastName", "Ade");
        repaid.extra.addProperty("phone", "02348051234567");
        JsonObject amounts = new JsonObject();
        // A returnAmount of 25000 shows below as the commission 250.00.
        amounts.addProperty("returnAmount", 25000L);
        repaid.extra.add("amountInfo", amounts);
        OrderManagementPage menu = Robolectric.buildActivity(OrderManagementPage.class).setup().get();
        Screens.tap(Screens.clickable(Screens.withText(menu.getWindow().getDecorView(), "Easybuy repayment")));
        EasyBuyRepaymentOrderList list = Robolectric.buildActivity(EasyBuyRepaymentOrderList.class, BillsTests.nextStarted()).setup().get();

        BillsTests.await(() -> list.adapter.getItemCount() == 1);
        Screens.frame(list.getWindow().getDecorView());
        View row = list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        Screens.assertShown(Screens.withText(row, "Bola Ade"));
        // The stored phone 02348051234567 shows without its leading 0234.
        Screens.assertShown(Screens.withText(row, "Mobile number: 8051234567"));
        Screens.assertShown(Screens.withText(row, "Commission: \u20a6 250.00"));
    }

    @Test
    public void wrongRepaymentCodeIsRefused() throws Exception {
        EasybuyLoanResp.EasybuyLoan loan = new EasybuyLoanResp.EasybuyLoan();
        loan.phone = "02348051234567";
        loan.firstName = "Bola";
        loan.lastName = "Ade";
        loan.totalAmount = 12000000L;
        loan.currentDueAmount = 2500000L;
        // The code the dialog compares against.
        loan.repaymentCode = "EB7Q2K";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasybuyLoanStatementActivity.class)
                .putExtra("easybuy_loan", loan);
        EasybuyLoanStatementActivity activity = Robolectric.buildActivity(EasybuyLoanStatementActivity.class, intent)
                .setup().get();
        activity.mConfirmBtn.performClick();
        // Calls the dialog's confirm listener directly with a wrong code instead of typing into
        // the dialog.
        activity.codeDialog.confirmListener.onConfirm("EB0000");

        assertEquals(View.VISIBLE, activity.codeDialog.warningView.getVisibility());
        // A wrong code shows the warning and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The right code in lower case is accepted, so the comparison ignores case.
        activity.codeDialog.confirmListener.onConfirm("eb7q2k");
        assertEquals(EasybuyRepaymentPreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
