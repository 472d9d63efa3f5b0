/*
 * Tests the QR cash-out screen against the WalletServer, with a signed-in member who owns shop S1.
 * Each test opens QrCodeCashOutActivity and waits for its code bitmap. Setting an amount, either
 * through onActivityResult or through the real set-amount round trip, regenerates the code and
 * sets amountSet; a failed request leaves it unset. The scan helper opens the scanner from the
 * screen and feeds it a customer's code. With an amount set, the scanner starts a collect preview,
 * and confirming it moves money between the two members on the server.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.qrcode.QrCodeCollectPreviewActivity;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeScanActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.drawable.ViewIds;
import app.prefs.UserPrefs;
import app.start.AppStart;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * QR cash-out (/qrcode/cash_out): shows the shop's code, sets and clears an amount, and collects the
 * amount set from a customer's out-code it scans.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeCashOutActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = AppStart.signIn(server);
        BillsTests.pointRouterAtThisApplication();
        JsonObject shop = new JsonObject();
        shop.addProperty("shopId", "S1");
        // The same shop id goes onto the server member and into UserPrefs, so the app and the
        // server agree on the shop.
        member.shops.add(shop);
        UserPrefs.getInstance().setShopId("S1");
        // A member whose balance account is open (a user still to apply is sent to the apply page).
        app.base2.MainApplication.getInstance().getCurrentUser().setSvaStatus(3);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Polls for up to 200 rounds of 50 ms of fake looper time plus a 20 ms real sleep, which
     * leaves requests on server threads time to answer. It returns quietly on timeout, so each
     * caller asserts afterwards.
     */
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

        // Calling onActivityResult directly plays the part of the amount screen returning 15; the
        // button must then offer to clear the amount.
        screen.onActivityResult(QrCodeCashOutActivity.REQUEST_VALID_INPUT, Activity.RESULT_OK,
                new Intent().putExtra("receive_amount", "15"));
        waitFor(() -> screen.mSetMoneyBtn.getText().toString().equals(screen.getString(R.string.sm_clear_amount_text)));
        assertTrue(screen.amountSet);

        // Tapping the same button now clears the amount and puts back the set-amount label.
        Screens.tap(screen.mSetMoneyBtn);
        waitFor(() -> !screen.amountSet);
        assertEquals(screen.getString(R.string.sm_set_amount_text), screen.mSetMoneyBtn.getText().toString());
    }

    /** The amount's code does not come (the network is down): no amount is shown, and scan collects none. */
    @Test
    public void anAmountWhoseCodeFailedIsNotCollected() throws Exception {
        QrCodeCashOutActivity screen = Robolectric.buildActivity(QrCodeCashOutActivity.class).setup().get();
        waitFor(() -> screen.qrcodeBitmap != null);

        // With the server down, the request for the amount's code fails, so amountSet must stay
        // false and the label must stay unchanged.
        server.stop();
        screen.onActivityResult(QrCodeCashOutActivity.REQUEST_VALID_INPUT, Activity.RESULT_OK,
                new Intent().putExtra("receive_amount", "150"));
        waitFor(() -> !screen.amountSet);
        assertEquals(screen.getString(R.string.sm_set_amount_text), screen.mSetMoneyBtn.getText().toString());

        // Clearing queued intents makes nextStarted return the scan's intent. The -1 default
        // separates a missing extra from the 0 that is sent when no amount is set.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(R.id.mqrma_scan_text_container).performClick();
        assertEquals(0L, AppStart.nextStarted(5000).getLongExtra("amount", -1));
    }

    /** Scan opens the scanner, which reads a customer's out-code. */
    private QrcodeScanActivity scan(QrCodeCashOutActivity screen, String code) throws Exception {
        // Clearing first stops an older intent from being taken for the scanner's, and the idle
        // runs pending work before the click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.mqrma_scan_text_container).performClick();
        QrcodeScanActivity scanner = (QrcodeScanActivity) AppStart.launch(AppStart.nextStarted(5000));
        // The screen must open the scanner with scanOrderType -5. onScanQRCodeSuccess then hands
        // it the code as if the camera had read it.
        assertEquals(-5, scanner.scanOrderType);
        scanner.onScanQRCodeSuccess(code);
        return scanner;
    }

    @Test
    public void collectsTheSetAmountFromACustomersOutCode() throws Exception {
        // The customer starts with 100000 minor units, and the member's starting 250000 is the
        // figure asserted at the end.
        State.Member customer = server.addMember("02348051112222", "Bola", "Ade", "2468", 100000L);
        String code = "palmpay://out/02348051112222";
        QrCodeCashOutActivity screen = Robolectric.buildActivity(QrCodeCashOutActivity.class).setup().get();
        waitFor(() -> screen.qrcodeBitmap != null);

        // without an amount set, the scanner has nothing to collect for the code
        scan(screen, code);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.main_msg_scan_qr_fail),
                ((TextView) alert.findViewById(ViewIds.textViewMessage)).getText().toString());

        // Set amount: the amount screen hands 150.00 back
        shadowOf(Looper.getMainLooper()).idle();
        screen.mSetMoneyBtn.performClick();
        // Unlike the first test, this takes the real round trip: the click starts the amount
        // screen for a result, and receiveResult hands back 150.
        ShadowActivity.IntentForResult setAmount = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(setAmount.intent, Activity.RESULT_OK, new Intent().putExtra("receive_amount", "150"));
        // Both the new bitmap and the flag are awaited, because the scan reads the amount that was
        // set.
        waitFor(() -> screen.qrcodeBitmap != null && screen.amountSet);
        scan(screen, code);
        Intent preview = AppStart.nextStarted(5000);
        // The 150 entered reaches the preview as 15000, the amount times 100.
        assertEquals(15000L, preview.getLongExtra("AmountNum", 0));
        QrCodeCollectPreviewActivity confirm = (QrCodeCollectPreviewActivity) AppStart.launch(preview);
        confirm.confirmTv.performClick();
        // Confirming takes 15000 from the customer, so 100000 - 15000 = 85000, and adds it to the
        // member's 250000.
        waitFor(() -> customer.balance == 85000L);
        assertEquals(85000L, customer.balance);
        assertEquals(250000L + 15000L, member.balance);
    }
}
