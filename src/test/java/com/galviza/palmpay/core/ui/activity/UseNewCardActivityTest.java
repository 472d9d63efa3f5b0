/*
 * Drives the add-card screen end to end against a local WalletServer. addCard fills in the bank,
 * number, CVV and expiry, accepts the charge dialog and returns the intent for the verification
 * screen. Each card test then builds PayVerificationActivity from that intent and completes its
 * fragments. The tests and the server share State: the code the test types is read from
 * server.state.otps by the check's payId, and the linked card is then looked up in member.cards.
 * setUp signs a member in and calls BillsTests.pointRouterAtThisApplication before any activity is
 * built, and tearDown stops the server.
 */
package com.galviza.palmpay.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galviza.palmpay.core.bean.payment.CheckPayReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.viewmodel.ModelMonthPick;
import com.galviza.palmpay.ui.activity.AddCardCompleteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.base2.MainApplication;
import app.util.CommonUtils;
import app.dialog2.ConfirmAlertDialog;
import app.start.Screens;
import app.teller.BillsTests;
import pay.verification.fragment.OtpFragment;
import pay.verification.fragment.PinCheckFragment;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Adding a card (/core/use_new_card, order type 7 as the cards screen opens it): the card's bank asks for its code. */
@RunWith(RobolectricTestRunner.class)
public class UseNewCardActivityTest {
    /**
     * A new server is started in setUp and stopped in tearDown, so no server state carries from
     * one test to the next.
     */
    private WalletServer server;
    /**
     * The signed-in member whose cards the server fills once a card is linked; the assertions
     * expect the new card at index 0.
     */
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        BillsTests.pointRouterAtThisApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCompleteCardGoesOnToTheBanksCodeCheck() throws Exception {
        Intent next = addCard("5399831234567890");
        assertEquals(PayVerificationActivity.class.getName(), next.getComponent().getClassName());
        CheckPayReq check = (CheckPayReq) next.getSerializableExtra("verify_content");
        // The server answers this number with verifyMethod 2, and the code check below is then the
        // first fragment; the other card test gets 1 and a PIN step first.
        assertEquals(2, check.verifyMethod);
        assertEquals("7", check.orderType);
        // Only the leading C of the server's order number is pinned, not the rest of it.
        assertTrue(check.orderNo.startsWith("C"));

        // the bank's code on the verification page links the card
        PayVerificationActivity verify = Robolectric.buildActivity(PayVerificationActivity.class, next).setup().get();
        // With verifyMethod 2 the code fragment sits at index 0 and is cast directly.
        OtpFragment otp = (OtpFragment) verify.getSupportFragmentManager().getFragments().get(0);
        // The code is read back from the server's state under this payId, so the test needs no
        // message text.
        otp.otpItem.setEditText(server.state.otps.get(check.payId));
        otp.nextButton.performClick();
        Intent done = SendTests.nextStarted(verify);
        assertEquals(AddCardCompleteActivity.class.getName(), done.getComponent().getClassName());
        // The completion screen is expected to receive payStatus "1" once the card is linked.
        assertEquals("1", done.getStringExtra("payStatus"));
        // The full number typed on the first screen is what the server stored for the member.
        assertEquals("5399831234567890", member.cards.get(0).get("cardNo").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aVerveCardsPinComesBeforeTheBanksCode() throws Exception {
        Intent next = addCard("5061001234567890");
        CheckPayReq check = (CheckPayReq) next.getSerializableExtra("verify_content");
        // verifyMethod 1 puts a PIN step ahead of the bank's code.
        assertEquals(1, check.verifyMethod);
        PayVerificationActivity verify = Robolectric.buildActivity(PayVerificationActivity.class, next).setup().get();
        List<Fragment> steps = verify.getSupportFragmentManager().getFragments();
        // The PIN step is taken from the end of the fragment list rather than from index 0.
        PinCheckFragment pin = (PinCheckFragment) steps.get(steps.size() - 1);
        pin.pinItem.setEditText("2468");
        Screens.tap(Screens.withText(pin.getView(), "Next"));

        // the bank then asks for the code it sent, which links the card
        SendTests.await(() -> verify.getSupportFragmentManager().getFragments().size() == steps.size() + 1);
        List<Fragment> now = verify.getSupportFragmentManager().getFragments();
        // The newest fragment, at the end of the list, is the code step.
        OtpFragment otp = (OtpFragment) now.get(now.size() - 1);
        otp.otpItem.setEditText(server.state.otps.get(check.payId));
        Screens.tap(Screens.withText(otp.getView(), "Next"));
        assertEquals(AddCardCompleteActivity.class.getName(), SendTests.nextStarted(verify).getComponent().getClassName());
        assertEquals("5061001234567890", member.cards.get(0).get("cardNo").getAsString());
    }

    /** On the current year the expiry wheel starts at this month, and the month it shows is the one picked. */
    @Test
    public void theCurrentYearsExpiryStartsAtThisMonth() throws Exception {
        PayByOrderReq pay = new PayByOrderReq();
        pay.orderType = "7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseNewCardActivity.class).putExtra("pay_content", pay);
        // Only orderType is set here: the expiry picker does not need the bank list, so there is
        // no wait for it.
        UseNewCardActivity activity = Robolectric.buildActivity(UseNewCardActivity.class, intent).setup().get();
        Screens.tap(activity.expiryTimeView);
        ModelMonthPick picker = activity.monthPickDialog.pickerModel;
        Screens.frame(picker.getRootView());
        // Position 0 is taken as the current year; after the refresh and a frame, the month list
        // is expected to begin at this month.
        picker.yearWheel.setSelection(0);
        picker.yearWheel.refreshCurrentPosition(true);
        Screens.frame(picker.getRootView());
        // For a run in May, getMonthNumber gives 5 and %02d pads it to "05", which must be the
        // first month offered.
        assertEquals(String.format("%02d", CommonUtils.getMonthNumber(System.currentTimeMillis())), picker.monthList.get(0));
        // The month wheel must not be left past the end of the now shorter list, and pickedMonth
        // must match the month the wheel shows.
        assertTrue(picker.monthWheel.getCurrentPosition() < picker.monthList.size());
        assertEquals(picker.monthList.get(picker.monthWheel.getCurrentPosition()), picker.pickedMonth);
    }

    /** Fills the card's bank, number, CVV and expiry and taps Next: the pay verification it opens. */
    private Intent addCard(String cardNo) throws Exception {
        PayByOrderReq pay = new PayByOrderReq();
        pay.orderType = "7";
        pay.currency = MainApplication.getCurrency();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseNewCardActivity.class)
                .putExtra("progress_bar", false).putExtra("pay_content", pay);
        UseNewCardActivity activity = Robolectric.buildActivity(UseNewCardActivity.class, intent).setup().get();
        // The bank list arrives from the server asynchronously; tapping the bank row before it is
        // filled would leave nothing to pick.
        SendTests.await(() -> activity.bankList != null && !activity.bankList.isEmpty());
        Screens.tap(activity.bankCardItem);
        // Finds the first bank's name in the dialog's views and taps the clickable view
        // Screens.clickable returns for it.
        Screens.tap(Screens.clickable(Screens.withText(activity.bankDialog.getWindow().getDecorView(), activity.bankList.get(0).bankName)));
        activity.cardNumberEdit.setText(cardNo);
        activity.cvvEdit.setText("123");
        // Bank, number and CVV alone leave Next disabled, because the expiry is still missing.
        assertFalse(activity.nextButton.isEnabled());

        Screens.tap(activity.expiryTimeView);
        ModelMonthPick picker = activity.monthPickDialog.pickerModel;
        // the wheels come to rest on next year's February
        picker.yearWheel.refreshCurrentPosition(false);
        picker.monthWheel.refreshCurrentPosition(false);
        // Confirming writes the picked expiry to the screen, which is the last thing Next waits
        // for before it is enabled.
        Screens.tap(picker.confirmBtn);
        assertTrue(activity.nextButton.isEnabled());
        Screens.shoot(activity.getWindow().getDecorView(), "use_new_card");
        Screens.tap(activity.nextButton);
        // adding a card asks first: it may charge the card
        ((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView.performClick();

        // The callers expect this to be the PayVerificationActivity intent carrying
        // verify_content.
        return SendTests.nextStarted(activity);
    }
}
