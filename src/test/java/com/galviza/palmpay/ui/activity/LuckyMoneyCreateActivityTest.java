/*
 * Robolectric tests for creating a lucky money order against a stub server, all at a fixed
 * 360x640dp xhdpi size. fill builds the screen, delivers three photo results through
 * onActivityResult, and types a phone number. The tests tap Create: an 11-digit phone leads to an
 * order on the server and the QR code screen, and a 10-digit phone leads to an error and no order.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.start.AppStart;
import stubs.server.State;
import stubs.server.WalletServer;

/** Lucky money (/main/lucky_money): three photos and an 11-digit phone give the QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LuckyMoneyCreateActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = AppStart.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The activity with its three photos returned by the photo screen and the phone typed. */
    private LuckyMoneyCreateActivity fill(String phone) {
        LuckyMoneyCreateActivity activity = Robolectric.buildActivity(LuckyMoneyCreateActivity.class).setup().get();
        // Create starts disabled and is enabled only once the photos and the phone are in.
        assertFalse(activity.mCreateBtn.isEnabled());
        // Request codes 100, 101 and 102 fill the three photo slots, each with a distinct URL; the
        // order test later finds the URL of code 101 stored as recipitPhoto.
        for (int requestCode = 100; requestCode <= 102; requestCode++) {
            activity.onActivityResult(requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("photoUrl", "file:///photo" + requestCode + ".jpg"));
        }
        activity.mMobileNumberEt.editText.setText(phone);
        return activity;
    }

    @Test
    public void createsTheOrderAndOpensItsQrCode() throws Exception {
        LuckyMoneyCreateActivity activity = fill("08051112222");
        // Three photos and a phone are enough to enable Create; the length of the number is
        // checked only on tap.
        assertTrue(activity.mCreateBtn.isEnabled());

        Screens.scrollTo(activity.mCreateBtn);

        Screens.tap(activity.mCreateBtn);
        Intent next = null;
        // Polls up to 200 times for the screen that the application starts after the order request
        // returns.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(LuckyMoneyQRCodeActivity.class.getName(), next.getComponent().getClassName());
        // The newest order is the last one in the member's list.
        State.Order order = member.orders.get(member.orders.size() - 1);
        assertEquals("luckyMoney", order.type);
        assertEquals("file:///photo101.jpg", order.extra.get("recipitPhoto").getAsString());
        // The QR data is "LM" followed by the order number the server assigned.
        assertEquals("LM" + order.orderNo, next.getStringExtra("qrcode_data"));
    }

    @Test
    public void aTenDigitPhoneShowsTheErrorAndSendsNothing() throws Exception {
        LuckyMoneyCreateActivity activity = fill("0805111222");
        // Create is enabled with 10 digits too, so the length error comes from the check made on
        // tap.
        assertTrue(activity.mCreateBtn.isEnabled());

        Screens.scrollTo(activity.mCreateBtn);

        Screens.tap(activity.mCreateBtn);
        // Idling a full second gives any request time to go out before the test checks that no
        // order exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(com.galviza.palmpartner.R.string.please_enter_phone_number, "11"),
                activity.mMobileNumberEt.errorTextView.getText().toString());
        assertTrue(member.orders.isEmpty());
    }
}
