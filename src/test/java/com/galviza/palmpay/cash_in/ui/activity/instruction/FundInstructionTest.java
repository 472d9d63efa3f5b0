/*
 * Robolectric tests for the inter-bank funding instruction screen, each run against a local
 * WalletServer with a member signed in under country code NG whose account number is set before
 * any screen opens. The open helper starts the activity with a spaced account number as its extra
 * and waits for the bank list adapter to fill, so both tests start from a loaded list. One test
 * checks the shown number, captures the screen, taps the first bank and reads the parcel handed to
 * the next screen. The other taps the fund link and checks which activity starts next.
 */
package com.galviza.palmpay.cash_in.ui.activity.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galviza.palmpay.cash_in.bean.response.BankCashInInstructionBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.res.drawable.ViewIds;
import app.start.Screens;
import cashin.CashTests;
import com.galviza.palmpay.cash_in.ui.activity.RechargeActivity;
import stubs.server.State;
import stubs.server.WalletServer;

/** Bank-transfer funding: the banks' instructions name the member's own account, and a bank opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FundInstructionTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 500000L);
        // Set after sign-in and before any screen opens, so instructions fetched on load can carry
        // this number; the first test looks for it, unspaced, in the next screen's text.
        member.accountNo = "8031234567";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static InterBankCashInInstructionActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterBankCashInInstructionActivity.class)
                .putExtra("extra_data", "803 123 4567");
        InterBankCashInInstructionActivity activity =
                Robolectric.buildActivity(InterBankCashInInstructionActivity.class, intent).setup().get();
        // Waits until the bank list is in; tapping child 0 before that would find no row.
        CashTests.await(() -> activity.adapter.dataList != null && !activity.adapter.dataList.isEmpty());
        return activity;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBankOpensItsInstructions() throws Exception {
        InterBankCashInInstructionActivity activity = open();
        assertEquals("803 123 4567", activity.accountNoText.getText().toString());
        Screens.shoot(activity.getWindow().getDecorView(), "fund_instructions");

        // The tapped bank's instructions travel in the started intent under extra_data, and
        // finding the member's account number in text1 ties them to the value set in setUp.
        Screens.tap(activity.bankListView.getChildAt(0));
        Intent next = CashTests.nextStarted();
        BankCashInInstructionBean shown = next.getParcelableExtra("extra_data");
        assertTrue(shown.text1.text.contains("8031234567"));
    }

    @Test
    public void theFundLinkOpensTheFundingKeypad() throws Exception {
        InterBankCashInInstructionActivity activity = open();
        Screens.tap(activity.findViewById(ViewIds.tvFund));
        assertEquals(RechargeActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
    }
}
