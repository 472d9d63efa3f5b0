package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.start.Screens;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import cashin.CashTests;
import stubs.server.WalletServer;

/** Withdraw, the keypad: more than the balance is refused, the balance itself goes on to confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WithdrawKeypadTest {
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
    public void moreThanTheBalanceIsOutOfBalance() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("BalanceAccountAmount", 500000L);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        Screens.type(activity.keyboard, "50001");
        Screens.shoot(activity.getWindow().getDecorView(), "withdraw_keypad");
        Screens.tap(activity.nextButton);
        assertEquals("Out of balance", CashTests.toastText());

        Screens.type(activity.keyboard, KeyboardGridLayout1.DELETE);
        Screens.tap(activity.nextButton);
        Intent next = CashTests.nextStarted();
        assertEquals(ConfirmAndPayWithdrawOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5000", next.getStringExtra("WITHDRAW_AMOUNT_STRING"));
    }
}
