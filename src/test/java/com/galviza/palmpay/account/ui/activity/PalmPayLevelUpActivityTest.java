/*
 * Signs in a member on a fresh stub server. upgrade then takes the level screen through an OK
 * authentication result into the upgrade screen, and fills in and submits the bank form. The two
 * tests differ only in whether the submitted code is the one the server issued. They check the
 * member's tier, BVN and bank accounts on the server record.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import app.start.Screens;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.base2.MainApplication;
import app.dialog2.ResultDialog;
import app.resources3.ResourceIds;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nigeria KYC level: from /account/palmpayLevel, after authentication, /account/upgrade links a bank
 * account with the BVN and its code (bvnSendSms, bvnVerifyAndAddAcc); a wrong code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PalmPayLevelUpActivityTest {

    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
        // The level screen is built after this call, so it sees svaStatus 3.
        MainApplication.getInstance().getCurrentUser().setSvaStatus(3);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private PalmPayLevelUpActivity upgrade(boolean rightCode) throws Exception {
        PalmPayLevelActivity level = Robolectric.buildActivity(PalmPayLevelActivity.class).setup().get();
        Screens.tap(level.mTextViewUpgrade);
        ShadowActivity.IntentForResult auth = shadowOf(level).getNextStartedActivityForResult();
        assertEquals(AuthenticationActivity.class.getName(), auth.intent.getComponent().getClassName());
        // Answers the authentication request with OK and an extra_token; the level screen then
        // starts the upgrade screen, whose intent is used to build it.
        shadowOf(level).receiveResult(auth.intent, Activity.RESULT_OK, new Intent().putExtra("extra_token", "P1"));
        Intent next = BillsTests.nextStarted(level);

        PalmPayLevelUpActivity activity = Robolectric.buildActivity(PalmPayLevelUpActivity.class, next).setup().get();
        // The bank list loads from the server. The dialog's callback is then given the first entry
        // directly instead of a row being tapped.
        BillsTests.await(() -> activity.bankList != null);
        Screens.tap(activity.findViewById(ResourceIds.viewBank));
        activity.bankDialog.callBack.onChooseBankClick(activity.bankList.get(0));
        activity.mViewAccountNumber.getEditTextView().setText("0123456789");
        activity.mEditTextBvnInput.getEditTextView().setText("22212345678");
        Screens.tap(activity.mTextViewSendSms);
        // A non-null transaction reference shows the send-code reply has arrived, so the server
        // has recorded the OTP by this point.
        BillsTests.await(() -> activity.transactionReference != null);
        String code = server.state.otps.get(member.phone);
        // For the wrong-code case the code is chosen to differ from the issued one: 000000, or
        // 111111 when the issued code is itself 000000.
        activity.mViewSmsCode.getEditTextView().setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        Screens.scrollTo(activity.findViewById(ResourceIds.textViewConfirm));
        Screens.tap(activity.findViewById(ResourceIds.textViewConfirm));
        return activity;
    }

    @Test
    public void bvnWithItsCodeLinksTheBankAndLevelsUp() throws Exception {
        upgrade(true);
        // The tier moves from 1 to 2 only once confirmation completes, so the test waits for it
        // instead of asserting at once.
        BillsTests.await(() -> "2".equals(member.tier));
        assertEquals("22212345678", member.bvn);
        // The first linked account's bankAccountNo must hold the number typed into the form.
        assertEquals("0123456789", member.bankAccounts.get(0).get("bankAccountNo").getAsString());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        upgrade(false);
        BillsTests.await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertEquals("The verification code is wrong", ((ResultDialog) ShadowDialog.getLatestDialog()).message);
        // When the code is refused, the tier stays 1 and no account is linked.
        assertEquals("1", member.tier);
        assertEquals(0, member.bankAccounts.size());
    }
}
