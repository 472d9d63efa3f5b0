/*
 * Drives the airtime-loan screens against a local WalletServer that each test starts with a
 * signed-in member and stops afterwards. Tests open TopupAirtimeActivityByLoan through open, which
 * waits until the credit and the loan term have loaded before typing a phone number. Amounts are
 * picked either by tapping a tile or by handing a RechargeAmount built by tile straight to the
 * amount listener. Assertions then read the member's orders on the server, the next started
 * activity or the toast. Amounts are held in hundredths, so the "1,000" tile becomes an order of
 * 100000.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;

import com.galviza.palmpay.airtime.bean.RechargeAmount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.base2.MainApplication;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Airtime on loan: the term chosen in the top-up screen's title bar menu opens it, a tile within
 * the credit prices the loan, and the PIN pays it out; an amount above the credit left is refused
 * on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AirtimeLoanTest {

    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
        // the member's info loads at the start, as the splash loads it; it keeps the session's device id
        MainApplication.getInstance().getRepository().loadUser().blockingFirst();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private TopupAirtimeActivityByLoan open(String phone) throws InterruptedException {
        TopupAirtimeActivityByLoan activity = Robolectric.buildActivity(TopupAirtimeActivityByLoan.class).setup().get();
        // Both values arrive from the server after setup; typing or tapping before then would be
        // judged against zero credit or no term.
        BillsTests.await(() -> activity.availableCredit > 0 && activity.loanType.loanSpan > 0);
        activity.phoneNumberInput.getPhoneNumberEditText().setText(phone);
        return activity;
    }

    /**
     * Only the amount string is set, which is all the credit check in
     * amountAboveTheCreditIsRefused reads from the tile.
     */
    private static RechargeAmount tile(String amount) {
        RechargeAmount tile = new RechargeAmount();
        tile.amount = amount;
        return tile;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTermChosenInTheTopUpMenuIsTheLoanTaken() throws Exception {
        TopupAirtimeActivity1 home = Robolectric.buildActivity(TopupAirtimeActivity1.class).setup().get();
        // The menu's items load from the server, so tapping the title bar icon earlier would open
        // an empty menu.
        BillsTests.await(() -> home.menuDialog.items != null);
        Screens.tap(home.titleBar.rightIv);
        Screens.tap(Screens.clickable(Screens.withText(home.menuDialog.getWindow().getDecorView(), "Airtime loan product type: 14")));
        // The loan screen is built from the intent the menu tap started, so it carries the chosen
        // term of 14.
        TopupAirtimeActivityByLoan activity =
                Robolectric.buildActivity(TopupAirtimeActivityByLoan.class, BillsTests.nextStarted()).setup().get();
        BillsTests.await(() -> activity.availableCredit > 0 && activity.loanType.loanSpan > 0);
        // The bounds compared next only mean something once the window has been framed.
        Screens.frame(activity.getWindow().getDecorView());
        assertTrue("the title bar heads the page", activity.titleBar.getBottom() <= activity.phoneNumberInput.getTop());
        activity.phoneNumberInput.getPhoneNumberEditText().setText("08051234567");
        Screens.tap(Screens.clickable(Screens.withText(activity.amountRecycler, "1,000")));

        Intent next = BillsTests.nextStarted(activity);
        ConfirmAndPayAirtimeLoanOrderActivity confirm =
                Robolectric.buildActivity(ConfirmAndPayAirtimeLoanOrderActivity.class, next).setup().get();
        // The term picked in the menu reaches the confirm screen's product line.
        assertEquals("Airtime loan for 14 days", confirm.productTypeItem.amountTv.getText().toString());
        Screens.tap(confirm.nextButton);
        assertTrue(BillsTests.payWithPin(confirm, "123456") instanceof LoanHandleResultActivity);
        // The loan just paid is this member's only order, so index 0 is it.
        State.Order loan = member.orders.get(0);
        assertEquals("airtimeLoan", loan.type);
        // The "1,000" tile is 1,000.00, held as 100000 hundredths.
        assertEquals(100000L, loan.amount);
        // The term from the menu is stored in the order's extra data under loanSpan.
        assertEquals(14, loan.extra.get("loanSpan").getAsInt());
        assertEquals(2, loan.status);
    }

    /** A loan detail answered without its data takes the spinner down rather than leave it over the screen. */
    @Test
    public void loanDetailWithoutDataHidesTheLoading() throws Exception {
        // The handler answers the detail query with null, so the screen gets a reply that lacks
        // its data.
        server.member("/loan/queryLoanDetail", c -> null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirtimeLoanBillDetailActivity.class)
                .putExtra("loan_id", "L1");
        AirtimeLoanBillDetailActivity detail = Robolectric.buildActivity(AirtimeLoanBillDetailActivity.class, intent).setup().get();
        // Passes once the screen clears its loading dialog reference; if the spinner stays, the
        // wait times out and the test fails.
        BillsTests.await(() -> detail.mLoadingDialog == null);
    }

    @Test
    public void amountAboveTheCreditIsRefused() throws Exception {
        // A loan already out leaves 500.00 of the 5,000.00 credit.
        State.Order loan = server.state.addOrder(member, "airtimeLoan", 450000L);
        loan.status = 2;
        TopupAirtimeActivityByLoan activity = open("08051234567");
        activity.amountClickListener.OnItemViewOnClick(null, tile("1,000"), null);

        // The "1,000" tile asks for 100000, twice the 50000 left, so the listener refuses it with
        // a toast and starts nothing.
        assertEquals(50000, activity.availableCredit);
        assertEquals("Your available credit is lower than the loan amount", BillsTests.toastText());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
