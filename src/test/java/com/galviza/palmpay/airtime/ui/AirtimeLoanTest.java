package com.galviza.palmpay.airtime.ui;

import android.content.Intent;

import com.galviza.palmpay.airtime.bean.RechargeAmount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base2.MainApplication;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Airtime on loan: the top-up screen's title bar menu opens it, a tile within the credit prices
 * the loan, and the PIN pays it out; an amount above the credit left is refused on the device.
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
        BillsTests.await(() -> activity.availableCredit > 0 && activity.loanType.loanSpan > 0);
        activity.phoneNumberInput.getPhoneNumberEditText().setText(phone);
        return activity;
    }

    private static RechargeAmount tile(String amount) {
        RechargeAmount tile = new RechargeAmount();
        tile.amount = amount;
        return tile;
    }

    @Test
    public void theTopUpMenuLeadsToALoanPaidOut() throws Exception {
        TopupAirtimeActivity1 home = Robolectric.buildActivity(TopupAirtimeActivity1.class).setup().get();
        BillsTests.await(() -> home.menuDialog.items != null);
        assertTrue(home.titleBar.rightIv.isShown());
        home.titleBar.rightIv.performClick();
        BillsTests.tapRow(home.menuDialog.recyclerView, 0);
        TopupAirtimeActivityByLoan activity =
                Robolectric.buildActivity(TopupAirtimeActivityByLoan.class, BillsTests.nextStarted()).setup().get();
        BillsTests.await(() -> activity.availableCredit > 0 && activity.loanType.loanSpan > 0);
        activity.phoneNumberInput.getPhoneNumberEditText().setText("08051234567");
        BillsTests.tapRow(activity.amountRecycler, 0);

        Intent next = BillsTests.nextStarted(activity);
        ConfirmAndPayAirtimeLoanOrderActivity confirm =
                Robolectric.buildActivity(ConfirmAndPayAirtimeLoanOrderActivity.class, next).setup().get();
        confirm.nextButton.performClick();
        assertTrue(BillsTests.payWithPin(confirm, "123456") instanceof LoanHandleResultActivity);
        State.Order loan = member.orders.get(0);
        assertEquals("airtimeLoan", loan.type);
        assertEquals(100000L, loan.amount);
        assertEquals(2, loan.status);
    }

    @Test
    public void amountAboveTheCreditIsRefused() throws Exception {
        // A loan already out leaves 500.00 of the 5,000.00 credit.
        State.Order loan = server.state.addOrder(member, "airtimeLoan", 450000L);
        loan.status = 2;
        TopupAirtimeActivityByLoan activity = open("08051234567");
        activity.amountClickListener.OnItemViewOnClick(null, tile("1,000"), null);

        assertEquals(50000, activity.availableCredit);
        assertEquals("Your available credit is lower than the loan amount", BillsTests.toastText());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
