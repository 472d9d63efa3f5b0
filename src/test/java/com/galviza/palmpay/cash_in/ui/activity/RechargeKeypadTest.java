/*
 * Types amounts on RechargeActivity's keypad with native graphics and a fixed screen size. The
 * keys build the amount text: a leading point gets a zero, a third decimal is dropped, and Next
 * stays disabled while the amount is zero. Next then starts ConfirmAndPayRechargeOrderActivity_GH
 * with the shown text as AmountNum.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.start.Screens;
import cashin.CashTests;
import stubs.server.WalletServer;

/** Fund the wallet, the keypad: at most two decimals, above zero, then the confirm screen with the amount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RechargeKeypadTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        CashTests.signIn(server, "NG", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aThirdDecimalIsRefusedAndZeroKeepsNextOff() throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        Screens.type(activity.keyboard, ".");
        assertEquals("0.", activity.amountTextView.getText().toString());
        // "0.0" is still zero, so Next must stay off.
        Screens.type(activity.keyboard, "0");
        assertFalse(activity.nextButton.isEnabled());
        // The 5 makes "0.05"; the 9 would be a third decimal and is dropped.
        Screens.type(activity.keyboard, "59");
        assertEquals("0.05", activity.amountTextView.getText().toString());
        assertTrue(activity.nextButton.isEnabled());
        Screens.shoot(activity.getWindow().getDecorView(), "recharge_keypad");

        Screens.tap(activity.nextButton);
        Intent next = CashTests.nextStarted();
        assertEquals(ConfirmAndPayRechargeOrderActivity_GH.class.getName(), next.getComponent().getClassName());
        // The amount goes on as the text shown, "0.05", not in hundredths.
        assertEquals("0.05", next.getStringExtra("AmountNum"));
    }
}
