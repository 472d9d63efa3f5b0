/*
 * Each test runs against a fresh stub server with one member whose token the app uses. The first
 * test asks for a code twice from the same screen, changing the app's current-user phone between
 * the two attempts, and checks the server's OTP record. The second test types a 5-digit code and
 * checks the error text and that no token was obtained.
 */
package com.galviza.palmpay.account.ui.activity;

import android.os.Looper;
import app.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.resources3.StringResources;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reset PIN: the code goes only to the member's own phone, and a code of other than 6 digits is
 * refused before it is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPinActivityTest {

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

    @Test
    public void onlyTheMembersOwnPhoneGetsTheCode() throws Exception {
        ResetPinActivity activity = Robolectric.buildActivity(ResetPinActivity.class).setup().get();
        activity.mViewMobile.setFullMobileNumber("023408099999999");
        activity.mViewMobile.sendSmsClickListener.onClick(activity.mViewMobile.sendSmsView);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(server.otp("023408099999999"));

        // the member's own phone does get one
        MainApplication.getInstance().getCurrentUser().setPhoneNumber("023408031234567");
        activity.mViewMobile.setFullMobileNumber("023408031234567");
        activity.mViewMobile.sendSmsClickListener.onClick(activity.mViewMobile.sendSmsView);
        // Polls up to 20 times with 50 ms sleeps, about 1 s, and stops as soon as the server holds
        // an OTP for the number.
        for (int i = 0; i < 20 && server.otp("023408031234567") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(server.otp("023408031234567"));
    }

    @Test
    public void codeOfOtherThanSixDigitsIsRefused() {
        ResetPinActivity activity = Robolectric.buildActivity(ResetPinActivity.class).setup().get();
        activity.mViewMobile.setFullMobileNumber("023408031234567");
        // 12345 has 5 digits, one short of the required 6.
        activity.mViewSmsCode.getEditTextView().setText("12345");
        Screens.tap(activity.textViewCheckSms);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected message is "Invalid " followed by the one-time-code string resource.
        assertEquals("Invalid " + activity.getString(StringResources.ac_one_time_code),
                activity.mViewSmsCode.errorTextView.getText().toString());
        // A null token shows that no successful check took place.
        assertNull(activity.token);
    }
}
