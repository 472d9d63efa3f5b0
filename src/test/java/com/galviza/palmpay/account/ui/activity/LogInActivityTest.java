package com.galviza.palmpay.account.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galviza.palmpay.account.ui.view.SetPinView;
import com.galviza.palmpay.util.PhoneUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.account.login.ui.LoginInputMobileFragment;
import app.account.login.ui.LoginPinFragment;
import app.account.login.ui.SetPinFragment;
import app.prefs.UserPrefs;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in: when the member sets a PIN, one of a repeated digit or a run is refused.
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

    private static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(60);
        }
    }


    @Test
    public void pinOfOneRepeatedDigitOrARunIsRefused() throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        activity.showPinFragment();
        idle(300);
        SetPinFragment setPin = (SetPinFragment) activity.getCurrentFragment();
        TextView next = setPin.nextButton;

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
