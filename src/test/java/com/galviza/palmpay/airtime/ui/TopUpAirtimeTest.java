/*
 * Checks the plain airtime top-up screen, TopupAirtimeActivity1, with a signed-in member whose
 * number is also stored as the local user. enter builds the screen, types a number and an amount,
 * and runs the main looper so the screen reacts to the text before a test checks or clicks the
 * confirm button. An eleven-digit number with 200 starts ConfirmAndPayAirtimeOrderActivity with
 * both values as extras; a seven-digit number starts nothing and shows the invalid-number toast.
 */
package com.galviza.palmpay.airtime.ui;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base2.MainApplication;
import app.teller.BillsTests;
import com.galviza.palmpay.core.db.entity.User;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Top up airtime: a phone number and an amount lead on to the country's confirm screen; a number
 * of the wrong length is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpAirtimeTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        State.Member member = BillsTests.signIn(server);
        // The screen reads the signed-in number from the stored user, to refuse topping up oneself.
        User stored = new User();
        stored.setMemberId(member.memberId);
        stored.setPhoneNumber(member.phone);
        MainApplication.getInstance().getRepository().userDao.insert(stored);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private TopupAirtimeActivity1 enter(String phone, String amount) {
        TopupAirtimeActivity1 activity = Robolectric.buildActivity(TopupAirtimeActivity1.class).setup().get();
        activity.phoneNumberInput.phoneText.setText(phone);
        activity.amountEdit.setText(amount);
        // Text changes are handled through posted work, so without idling the confirm button may
        // still be in its state from before the input.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void numberAndAmountOpenTheConfirmScreen() {
        TopupAirtimeActivity1 activity = enter("08051234567", "200");
        assertTrue(activity.confirmButton.isEnabled());
        activity.confirmButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ConfirmAndPayAirtimeOrderActivity.class.getName(), next.getComponent().getClassName());
        // The amount goes on as the typed string, not converted to hundredths.
        assertEquals("200", next.getStringExtra("AmountNum"));
        assertEquals("08051234567", next.getStringExtra("PHONE_NUMBER"));
    }

    @Test
    public void numberOfTheWrongLengthIsRefused() {
        // Seven digits, against the eleven of the number accepted in the other test.
        TopupAirtimeActivity1 activity = enter("0805123", "200");
        activity.confirmButton.performClick();
        // Runs the work the click posted, so the toast is up before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(com.galviza.palmpartner.R.string.invalid_phone_number),
                BillsTests.toastText());
    }
}
