package com.galviza.palmpay.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.send_money.bean.SendMobileReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.start.Screens;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Confirm and pay a transfer to a member's phone from the balance, with the PIN. */
@RunWith(RobolectricTestRunner.class)
public class TransferConfirmActivityTest {
    private WalletServer server;
    private State.Member payee;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        payee = server.addMember("02348051112222", "Bola", "Ade", "2468", 0L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static TransferConfirmActivity open(long amount) {
        SendMobileReq req = new SendMobileReq();
        req.setRecipientPhone("023408051112222");
        req.setRecipientFirstName("Bola");
        req.setMember(true);
        req.setSenderPhone("023408031234567");
        req.setSenderName("Ada");
        req.setAmount(amount);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferConfirmActivity.class)
                .putExtra("transfer_type", 2).putExtra("transfer_info", req);
        return Robolectric.buildActivity(TransferConfirmActivity.class, intent).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void confirmWithPinMovesTheAmountToTheReceiver() throws Exception {
        State.Member payer = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        TransferConfirmActivity activity = open(150000L);
        SendTests.await(() -> activity.payInfo != null && activity.mConfirmBtn.isEnabled());
        long payAmount = activity.payInfo.payAmount;
        // The screen draws its own title row: no action bar above it.
        assertNull(activity.getSupportActionBar());

        // The confirm button drops a tap within 500 ms of the clock's start as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.mConfirmBtn.performClick();
        SendTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag") != null);
        AuthPinFragment pin = (AuthPinFragment) activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        // The PIN is typed on the dialog's keypad, as a user types it.
        Screens.type(pin.mKeyboardLayout, "1357");
        Screens.shoot(pin.getDialog().getWindow().getDecorView(), "payment_pin_pad");

        SendTests.await(() -> payee.balance == 150000L);
        assertEquals(500000L - payAmount, payer.balance);
        // The result goes on to /send/complete and the confirm screen closes.
        SendTests.await(activity::isFinishing);
    }

    @Test
    public void confirmStaysOffWhenThePayAmountIsAboveTheBalance() throws Exception {
        SendTests.signIn(server, "02348031234567", "1357", 100000L);
        TransferConfirmActivity activity = open(150000L);
        SendTests.await(() -> activity.payInfo != null);
        assertFalse(activity.mConfirmBtn.isEnabled());
        assertEquals(View.VISIBLE, activity.mPaymentMethodStatusTv.getVisibility());
    }
}
