/*
 * Each test starts a fresh stub wallet server and drives the login activity under Robolectric.
 * numberStep opens the screen, enters a phone on the first fragment and taps next; the current
 * fragment afterwards shows where the flow went. A member counts as the device's own once the
 * device's unique id is mapped to that member's phone in the server state. Outcomes are checked on
 * the server record, on the stored token and on the intents that were started.
 */
package com.galviza.palmpay.account.ui.activity;

import app.teller.BillsTests;
import app.start.Screens;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.galviza.palmpay.account.ui.view.SetPinView;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.galviza.palmpay.ui.activity.HomeActivity;
import com.galviza.palmpay.util.PhoneUtils;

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
import java.util.stream.IntStream;

import app.account.login.ui.LoginInputMobileFragment;
import app.account.login.ui.LoginPinFragment;
import app.account.login.ui.SetPinFragment;
import app.prefs.UserPrefs;
import app.util.CommonUtils;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in: the phone of the member last signed in on this device leads to the PIN, and the right
 * PIN signs in and opens home; a temporary PIN leads to setting a new one, which signs in; a PIN of
 * one repeated digit or a run is refused when one is set.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Opens the login screen and sends the phone's number from its first step. */
    private static LogInActivity numberStep(String phone) throws InterruptedException {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        LoginInputMobileFragment input = (LoginInputMobileFragment) activity.getCurrentFragment();
        input.mobileNumberInput.setFullMobileNumber(phone);
        idle(300);
        Screens.tap(input.nextButton);
        // Gives 2 s of looper time to the server call that decides which step follows.
        idle(2000);
        return activity;
    }

    private static void idle(long millis) throws InterruptedException {
        // Runs millis / 100 rounds, so 2000 gives 20 rounds and any value under 100 runs none.
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(60);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pinOfTheDevicesMemberSignsInAndOpensHome() throws Exception {
        State.Member member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        // Mapping this device's unique id to the member's phone is what makes the member the
        // device's own for the server.
        server.state.deviceOwners.put(PhoneUtils.getUniqueId(), member.phone);
        // home's route, as its group registers it
        CommonUtils.warehouseRoutes.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class,
                "/main/home", "main", null, -1, Integer.MIN_VALUE));
        BillsTests.pointRouterAtThisApplication();
        LogInActivity activity = numberStep(member.phone);

        assertTrue(activity.getCurrentFragment() instanceof LoginPinFragment);
        // The PIN step, added over the number step, stands alone: drawn by itself it has no
        // see-through pixel, so nothing of the number step shows beneath it.
        View step = activity.getCurrentFragment().getView();
        Screens.shoot(activity.getWindow().getDecorView(), "login_pin_step");
        // A new ARGB_8888 bitmap starts fully transparent, so any pixel the view leaves undrawn
        // keeps alpha 0 and fails the check.
        Bitmap drawn = Bitmap.createBitmap(step.getWidth(), step.getHeight(), Bitmap.Config.ARGB_8888);
        step.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // Every pixel must have alpha 255; a single partly transparent pixel fails the test.
        assertTrue(IntStream.of(pixels).allMatch(p -> Color.alpha(p) == 255));
        SetPinView pinView = ((LoginPinFragment) activity.getCurrentFragment()).pinView;
        pinView.pinEntryView.editText.setText("1357");
        // Allows 50 rounds, 5 s of looper time, for the PIN check and the sign-in that follows it.
        idle(5000);

        // The stored token must match the one the server holds for the member after sign-in.
        assertEquals(server.state.member(member.phone).token, UserPrefs.getInstance().getToken());
        Intent home;
        // the location permission request comes first
        do {
            // Intents with no component, such as the permission request, are skipped. The loop
            // stops at the first intent naming a class, or at null when none are left, which then
            // fails assertNotNull.
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (home != null && home.getComponent() == null);
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aTemporaryPinLeadsToANewPinWhichSignsIn() throws Exception {
        State.Member member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        // Marking the PIN temporary is what sends the flow to SetNewPinActivity instead of home.
        member.temporaryPin = true;
        server.state.deviceOwners.put(PhoneUtils.getUniqueId(), member.phone);
        LogInActivity activity = numberStep(member.phone);
        ((LoginPinFragment) activity.getCurrentFragment()).pinView.pinEntryView.editText.setText("1357");

        Intent next = BillsTests.nextStarted(activity);
        // the location permission request comes first
        while (next.getComponent() == null) {
            next = BillsTests.nextStarted(activity);
        }
        assertEquals(SetNewPinActivity.class.getName(), next.getComponent().getClassName());
        // -1 is only the default for a missing extra; this path must pass mode 2.
        assertEquals(2, next.getIntExtra("mode", -1));
        SetNewPinActivity newPin = Robolectric.buildActivity(SetNewPinActivity.class, next).setup().get();
        newPin.mPinView1.editText.setText("2580");
        newPin.mPinView2.editText.setText("2580");
        // Polls until the server clears the temporary flag, rather than idling for a fixed time.
        BillsTests.await(() -> !member.temporaryPin);
        // The server holds the PIN in the form SecurityUtils.encryptPin produces, so the
        // comparison uses that form and not the raw digits.
        assertEquals(SecurityUtils.encryptPin("2580"), member.pin);
        assertEquals(member.token, UserPrefs.getInstance().getToken());
    }

    @Test
    public void pinOfOneRepeatedDigitOrARunIsRefused() throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // Opens the set-PIN fragment directly, without entering a number first.
        activity.showPinFragment();
        idle(300);
        SetPinFragment setPin = (SetPinFragment) activity.getCurrentFragment();
        TextView next = setPin.nextButton;

        // 1111 repeats one digit and 4321 is a descending run, so both keep next disabled; 1357 is
        // neither and enables it.
        setPin.pinView.pinEntryView.editText.setText("1111");
        idle(200);
        assertFalse(next.isEnabled());
        setPin.pinView.pinEntryView.editText.setText("4321");
        idle(200);
        assertFalse(next.isEnabled());
        setPin.pinView.pinEntryView.editText.setText("1357");
        idle(200);
        assertTrue(next.isEnabled());
    }
}
