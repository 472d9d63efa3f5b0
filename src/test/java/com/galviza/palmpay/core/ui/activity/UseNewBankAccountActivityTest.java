/*
 * Runs the bank-account linking screens on Robolectric against a local WalletServer, with a member
 * signed in afresh for each test. open starts the new bank account screen, waits until the bank
 * list has loaded and no loading dialog remains, and picks the first bank through the bank
 * dialog's callback, so each test begins at the account form. Tests set member fields such as bvn
 * or countryCode before opening, fill the form and press next. They read the outcome from the
 * screen's result dialog or from the member's bankAccounts on the server. Two tests use other
 * screens: the owner confirmation screen, opened with bank extras, and the add-account-by-fund
 * screen, which picks its bank by visible text.
 */
package com.galviza.palmpay.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base2.MainApplication;
import app.dialog2.ResultDialog;
import app.start.Screens;
import com.galviza.palmpay.core.bean.BankInfo;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Adding a new bank account (/core/use_new_bank_account) against the server stand-in: the bank
 * list, member/bvnIsVerify, and member/bvnVerifyAndAddAcc with the code step only for a member whose
 * BVN is not verified; Tanzania's form (account/addWithdrawBankAcc/ts); the confirmed owner's
 * account (account/addWithdrawBankAcc); and a new account to fund from
 * (/core/use_new_bank_account_by_fund), linked with its bank's code.
 */
@RunWith(RobolectricTestRunner.class)
public class UseNewBankAccountActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // Tests read member.bankAccounts and member.bvn after linking, so this is the record the
        // server updates.
        member = SendTests.signIn(server, "023408031234567", "1357", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The screen, once the bank list and the BVN answer are in; the first bank chosen. */
    private UseNewBankAccountActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseNewBankAccountActivity.class);
        UseNewBankAccountActivity activity = Robolectric.buildActivity(UseNewBankAccountActivity.class, intent).setup().get();
        // Waiting on the loading dialog as well as the list keeps tests from filling the form
        // while a request is still in flight.
        SendTests.await(() -> !activity.banks.isEmpty() && activity.mLoadingDialog == null);
        // Invokes the dialog's callback directly instead of tapping a row, choosing banks.get(0).
        activity.bankDialog.callBack.onChooseBankClick(activity.banks.get(0));
        return activity;
    }

    private static void linkedOrRefused(UseNewBankAccountActivity activity) throws InterruptedException {
        // Returns on either outcome, because the result dialog shows for both success and refusal;
        // callers tell them apart by the dialog text or by the member's accounts.
        SendTests.await(() -> activity.resultDialog != null && activity.resultDialog.isShowing());
    }

    /** The result came, and the account is the member's one linked account. */
    private void assertLinked(UseNewBankAccountActivity activity, String accountNo) throws InterruptedException {
        linkedOrRefused(activity);
        // Exactly one account shows that a single press linked a single account.
        assertEquals(1, member.bankAccounts.size());
        assertEquals(accountNo, member.bankAccounts.get(0).get("bankAccountNo").getAsString());
    }

    @Test
    public void aMemberWithAVerifiedBvnLinksTheAccountWithoutACode() throws Exception {
        // With a BVN already on the member, the BVN field is hidden and no code is asked for.
        member.bvn = "22212345678";
        UseNewBankAccountActivity activity = open();
        assertEquals(View.GONE, activity.bvnItem.getVisibility());
        // Next stays off until an account number is typed.
        assertFalse(activity.nextBtn.isEnabled());

        activity.accountNumItem.setEditText("0123456789");
        assertTrue(activity.nextBtn.isEnabled());
        activity.nextBtn.performClick();

        assertLinked(activity, "0123456789");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aMemberWithoutABvnLinksTheAccountWithTheCodeAndAWrongCodeIsRefused() throws Exception {
        UseNewBankAccountActivity activity = open();
        // Without a BVN on the member, the BVN field shows and a code must be sent.
        assertEquals(View.VISIBLE, activity.bvnItem.getVisibility());
        activity.accountNumItem.setEditText("0987654321");
        activity.bvnItem.inputEt.setText("22298765432");
        Screens.shoot(activity.getWindow().getDecorView(), "use_new_bank_account_bvn");
        Screens.tap(Screens.withText(activity.bvnItem, "Send code"));
        SendTests.await(() -> activity.bvnSmsRsp != null);
        // server.otp returns the code sent to this phone, which the test needs to type a right or
        // a wrong one.
        String code = server.otp(member.phone);

        // Picks a code that is certain to be wrong: if the real code is 000000 it types 111111,
        // otherwise 000000.
        activity.otcItem.setEditText(code.equals("000000") ? "111111" : "000000");
        activity.nextBtn.performClick();
        linkedOrRefused(activity);
        assertEquals("The verification code is wrong", activity.resultDialog.messageView.getText().toString());
        // A refused code links nothing.
        assertTrue(member.bankAccounts.isEmpty());

        activity.resultDialog.dismiss();
        // The retry opens a fresh screen instead of reusing the one that refused.
        UseNewBankAccountActivity again = open();
        again.accountNumItem.setEditText("0987654321");
        again.bvnItem.inputEt.setText("22298765432");
        Screens.tap(Screens.withText(again.bvnItem, "Send code"));
        SendTests.await(() -> again.bvnSmsRsp != null);
        again.otcItem.setEditText(server.otp(member.phone));
        again.nextBtn.performClick();
        linkedOrRefused(again);
        assertEquals(1, member.bankAccounts.size());
        // A link made with a code also stores the typed BVN on the member.
        assertEquals("22298765432", member.bvn);
    }

    @Test
    public void sendCodeStaysOnWhenTheAccountNumberIsTypedAfterTheBvn() throws Exception {
        UseNewBankAccountActivity activity = open();
        activity.bvnItem.inputEt.setText("22298765432");
        activity.accountNumItem.setEditText("0987654321");
        // Covers the typing order: filling in the account after the BVN must not turn Send code
        // off again.
        assertTrue(activity.sendCodeTv.isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anUnknownAccountsDialogClosesByItsCloseIcon() throws Exception {
        member.bvn = "22212345678";
        UseNewBankAccountActivity activity = open();
        // 12345 is not an account the server holds, so the result dialog carries the not-found
        // message.
        activity.accountNumItem.setEditText("12345");
        Screens.tap(activity.nextBtn);
        linkedOrRefused(activity);
        ResultDialog dialog = activity.resultDialog;
        assertEquals("Bank account not found", dialog.messageView.getText().toString());

        // The close icon alone must dismiss the dialog.
        Screens.tap(dialog.closeIconView);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tanzaniasFormLinksTheWithdrawAccount() throws Exception {
        member.countryCode = "TZ";
        // Both the member's country and the app's country config are switched to TZ, so the screen
        // uses its Tanzania form, where the BVN field stays hidden.
        MainApplication.updateCountryConfig("TZ");
        UseNewBankAccountActivity activity = open();
        assertEquals(View.GONE, activity.bvnItem.getVisibility());
        activity.accountNumItem.setEditText("0123456789");
        Screens.tap(activity.nextBtn);

        assertLinked(activity, "0123456789");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theConfirmedOwnersAccountIsLinked() throws Exception {
        // The bank, the account number and the owner's name reach the screen as extras, and the
        // screen must show the owner's name exactly as given.
        BankInfo bank = new BankInfo();
        bank.bankCode = "058";
        bank.bankName = "Guaranty Trust Bank";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmCardOwnerActivity.class)
                .putExtra("BANK_ACCOUNT_NUMBER", "0987654321").putExtra("BANK_CARD_USER_NAME", "ADA OBI")
                .putExtra("BANK_CARD_INFO", bank);
        ConfirmCardOwnerActivity activity = Robolectric.buildActivity(ConfirmCardOwnerActivity.class, intent).setup().get();
        assertEquals("ADA OBI", activity.ownerNameView.getText().toString());
        Screens.shoot(activity.getWindow().getDecorView(), "confirm_card_owner");
        Screens.tap(activity.nextButton);

        // Waits until the loading dialog is up after next, then checks that the server stored the
        // bank code and account name taken from the extras.
        SendTests.await(() -> activity.loadingDialog != null && activity.loadingDialog.isShowing());
        assertEquals(1, member.bankAccounts.size());
        assertEquals("058", member.bankAccounts.get(0).get("bankCode").getAsString());
        assertEquals("ADA OBI", member.bankAccounts.get(0).get("accountName").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewAccountToFundFromIsLinkedWithItsBanksCode() throws Exception {
        AddBankAccountByFundActivity activity = Robolectric.buildActivity(AddBankAccountByFundActivity.class).setup().get();
        // A non-null bankList means the banks have arrived, so the select dialog has rows to tap.
        SendTests.await(() -> activity.bankList != null);
        Screens.tap(activity.bankCardItem);
        // The bank row is found by its visible text inside the dialog's decor, and
        // Screens.clickable gives the view that takes the tap.
        Screens.tap(Screens.clickable(Screens.withText(activity.selectBankDialog.getWindow().getDecorView(), "Access Bank")));
        Screens.tap(activity.accountNumberEdit.getEditTextView());
        activity.accountNumberEdit.setEditText("0123456789");
        Screens.tap(activity.sendCodeView);
        // reference is set once the code request answers, and the server files this code under
        // that reference instead of the phone.
        SendTests.await(() -> activity.reference != null);
        Screens.tap(activity.sendSmsView.inputEt);
        activity.sendSmsView.inputEt.setText(server.otp(activity.reference));
        Screens.shoot(activity.getWindow().getDecorView(), "add_bank_account_by_fund");
        Screens.tap(activity.nextButton);

        // The screen finishing marks a successful link.
        SendTests.await(activity::isFinishing);
        assertEquals(1, member.bankAccounts.size());
        // the pay-select screens find it among the payment methods by its number
        assertEquals("0123456789", member.bankAccounts.get(0).get("cardNo").getAsString());
    }
}
