/*
 * Opens AuthenticationActivity for an order and authenticates it, either with a PIN or with an
 * enrolled fingerprint, against a WalletServer member whose PIN is 1357. A right PIN or a
 * recognised finger finishes the activity with RESULT_OK and a token starting with "P". A wrong
 * PIN leaves the activity open with the PIN field emptied. The enter helper types digits on the
 * PIN fragment's keypad, then lets the main looper run so the server round trip is handled before
 * the caller checks the result.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpay.account.ui.fragment.auth.AuthPinFragment;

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

import app.prefs.UserPrefs;
import app.resources3.ResourceIds;
import app.start.Screens;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payment authentication: the PIN of an order, or a known finger, goes to member/checkPinTouch and
 * the screen returns the token it gives; a wrong PIN is refused and cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthenticationActivityTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        State.Member member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        UserPrefs.getInstance().setToken(member.token);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private AuthenticationActivity enter(String pin) throws Exception {
        // With extra_mode 3 the container must hold an AuthPinFragment, as the cast below
        // requires.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("extra_mode", 3)
                .putExtra("extra_order_number", "ORD1001");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        AuthPinFragment fragment = (AuthPinFragment) activity.getSupportFragmentManager()
                .findFragmentById(ResourceIds.fragment_container);
        View root = fragment.getView();
        Screens.shoot(activity.getWindow().getDecorView(), "authentication_pin");
        for (char digit : pin.toCharArray()) {
            // Keypad keys carry their digit as a view tag, so each character of pin selects its
            // key.
            Screens.tap(root.findViewWithTag(String.valueOf(digit)));
            // a bound click is taken once per frame
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Twenty rounds of 100 ms looper time with 20 ms real sleeps let the server's answer
        // arrive and be handled.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pinOfTheOrderReturnsAToken() throws Exception {
        // 1357 is the PIN the member was created with in setUp.
        AuthenticationActivity activity = enter("1357");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("extra_token").startsWith("P"));
    }

    @Test
    public void knownFingerOfTheOrderReturnsAToken() throws Exception {
        // Enrolls a finger on the shadow fingerprint manager, and touch ID is then switched on in
        // UserPrefs.
        org.robolectric.shadows.ShadowFingerprintManager sensor = SetTouchIdActivityTest.enrollFinger();
        UserPrefs.getInstance().setTouchIdEnabled(true);
        // extra_mode 0 and no PIN typed: the sensor's success alone has to finish the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("extra_mode", 0)
                .putExtra("extra_order_number", "ORD1002");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        sensor.authenticationSucceeds();
        // Finishing follows the server's answer, so it is polled.
        app.teller.BillsTests.await(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("extra_token").startsWith("P"));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        // 2468 is not the member's PIN, 1357.
        AuthenticationActivity activity = enter("2468");
        assertFalse(activity.isFinishing());
        AuthPinFragment fragment = (AuthPinFragment) activity.getSupportFragmentManager()
                .findFragmentById(ResourceIds.fragment_container);
        // The PIN view is empty again after the refusal.
        assertEquals("", fragment.mPinView.getText().toString());
    }
}
