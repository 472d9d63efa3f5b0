package com.galviza.palmpay.airtime.ui;

import android.content.Intent;

import com.galviza.palmpay.airtime.bean.RechargeAmount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserPrefs;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Airtime on loan: a tile within the credit prices the loan and opens its confirm screen; an
 * amount above the credit left is refused on the device.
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
        UserPrefs.getInstance().prefs.edit().putString("key_tudc_deviceid", "device-1").commit();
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
    public void tileWithinCreditOpensTheLoanConfirm() throws Exception {
        TopupAirtimeActivityByLoan activity = open("08051234567");
        activity.amountClickListener.OnItemViewOnClick(null, tile("200"), null);

        Intent next = BillsTests.nextStarted(activity);
        assertEquals(ConfirmAndPayAirtimeLoanOrderActivity.class.getName(), next.getComponent().getClassName());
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
