/*
 * Checks the phone-verification step that opens the staff form. The sendCode helper types a local
 * number, asks the app to send a code, reads the code the WalletServer recorded for the full
 * number and types it in. The tests then tap next and inspect the intent that was started. The
 * member found for the verified number must reach CreateStaffAccountActivity, even if the number
 * field is changed after the code was entered.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cashin.CashTests;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Adding a staff member starts here: the code sent to the staff's phone and that phone are checked
 * with varifyStatffInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class SendSmsActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        CashTests.signIn(server, "NG", 0L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Sends the code to the number, typed as a Nigerian number is written, and types the code in. */
    private void sendCode(SendSmsActivity page, String number) throws Exception {
        page.mobileEditView.getEditTextMobile().setText(number);
        // The full number is read before the tap, so the helper looks up the code under the same
        // number the app used.
        String phone = page.mobileEditView.getFullMobileNumber();
        Screens.tap(page.mobileEditView.sendSmsView);
        // The code exists only after the send request reaches the server.
        CashTests.await(() -> server.otp(phone) != null);
        page.titleEditView.setEditText(server.otp(phone));
    }

    @Test
    public void aVerifiedStaffPhoneOpensTheStaffForm() throws Exception {
        State.Member staff = server.addMember("02348039990000", "Bola", "Ade", "2468", 0L);
        SendSmsActivity page = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        // the app sends the number behind "0234"
        sendCode(page, "08039990000");
        Screens.scrollTo(page.nextText);
        Screens.tap(page.nextText);
        // The started intent is taken from the page or from the application, whichever started it.
        Intent next = SendTests.nextStarted(page);
        assertEquals(CreateStaffAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(staff.memberId, next.getStringExtra("MEMBER_ID"));
        assertEquals("Bola", next.getStringExtra("KEY_FIRST_NAME"));
    }

    @Test
    public void anotherNumberTypedAfterTheCodeIsNotTheOneVerified() throws Exception {
        State.Member staff = server.addMember("02348039990000", "Bola", "Ade", "2468", 0L);
        server.addMember("02348039991111", "Tunde", "Obi", "1357", 0L);
        SendSmsActivity page = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        sendCode(page, "08039990000");
        // A second member's number is typed after the first member's code was entered.
        page.mobileInput.editText.setText("08039991111");
        Screens.scrollTo(page.nextText);
        Screens.tap(page.nextText);
        Intent next = SendTests.nextStarted(page);
        // The next step still names the member whose number was verified.
        assertEquals(staff.memberId, next.getStringExtra("MEMBER_ID"));
    }
}
