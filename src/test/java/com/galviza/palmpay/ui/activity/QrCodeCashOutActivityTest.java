package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galviza.palmpartner.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.UserPrefs;
import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

/** QR cash-out (/qrcode/cash_out): shows the shop's code, then sets and clears an amount. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeCashOutActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        State.Member member = AppStart.signIn(server);
        JsonObject shop = new JsonObject();
        shop.addProperty("shopId", "S1");
        member.shops.add(shop);
        UserPrefs.getInstance().setShopId("S1");
        // A member whose balance account is open (a user still to apply is sent to the apply page).
        app.base2.MainApplication.getInstance().getCurrentUser().setSvaStatus(3);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsCodeThenSetsAndClearsAmount() throws Exception {
        QrCodeCashOutActivity screen = Robolectric.buildActivity(QrCodeCashOutActivity.class).setup().get();
        waitFor(() -> screen.qrcodeBitmap != null);
        assertNotNull(screen.qrcodeBitmap);
        Screens.shoot(screen.getWindow().getDecorView(), "qr_cash_out");
        Screens.assertShown(screen.mQrcodeIv);

        screen.onActivityResult(QrCodeCashOutActivity.REQUEST_VALID_INPUT, Activity.RESULT_OK,
                new Intent().putExtra("receive_amount", "15"));
        waitFor(() -> screen.mSetMoneyBtn.getText().toString().equals(screen.getString(R.string.sm_clear_amount_text)));
        assertTrue(screen.amountSet);

        Screens.tap(screen.mSetMoneyBtn);
        waitFor(() -> !screen.amountSet);
        assertEquals(screen.getString(R.string.sm_set_amount_text), screen.mSetMoneyBtn.getText().toString());
    }
}
