/*
 * Tests the change-PIN flow against the local server, with a member whose PIN is 1357 and whose
 * token is set on the device. The enter helper opens the verify screen in its change-PIN mode,
 * types a PIN and idles about two seconds so the check request is answered. The tests then read
 * the started screen, or the member's PIN and error count.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.galviza.palmpay.security.utils.SecurityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.prefs.UserPrefs;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change PIN: the current PIN is checked with member/checkPin and leads to the new PIN screen,
 * whose PIN entered twice member/changePin sets; a wrong current PIN counts against the retries left.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPinActivityTest {

    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // Member with PIN 1357; storing its token on the device makes the app's requests act as
        // this member.
        member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        UserPrefs.getInstance().setToken(member.token);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Runs 20 looper steps of 100 ms with 20 ms of real sleep each, about two seconds of app time
     * for the checkPin request.
     */
    private VerifyPinActivity enter(String pin) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPinActivity.class)
                .putExtra("forChangePin", true);
        VerifyPinActivity activity = Robolectric.buildActivity(VerifyPinActivity.class, intent).setup().get();
        activity.mPinView.editText.setText(pin);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void rightPinLeadsToTheNewPinWhichMemberChangePinSets() throws Exception {
        VerifyPinActivity activity = enter("1357");
        Intent next = app.teller.BillsTests.nextStarted(activity);
        assertEquals(SetNewPinActivity.class.getName(), next.getComponent().getClassName());
        // The new PIN screen is expected in mode 0; -1 would be read if the extra were missing.
        assertEquals(0, next.getIntExtra("mode", -1));

        SetNewPinActivity newPin = Robolectric.buildActivity(SetNewPinActivity.class, next).setup().get();
        newPin.mPinView1.editText.setText("2580");
        newPin.mPinView2.editText.setText("2580");
        // Polls up to 20 times and stops as soon as the server holds the encrypted 2580, since the
        // PIN is compared in encryptPin's form.
        for (int i = 0; i < 20 && !SecurityUtils.encryptPin("2580").equals(member.pin); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(SecurityUtils.encryptPin("2580"), member.pin);
    }

    @Test
    public void wrongPinCountsARetry() throws Exception {
        VerifyPinActivity activity = enter("9753");
        assertEquals(1, member.pinErrors);
        assertFalse(activity.isFinishing());
        // A miss counts one error on the server and clears the entry for another try.
        assertEquals("", activity.mPinView.getText().toString());
    }
}
