/*
 * Runs withdrawals through ConfirmAndPayWithdrawOrderActivity and its Ghana variant against a
 * local WalletServer with one linked bank account and 500000 hundredths in the wallet. confirm
 * opens the screen on an amount and waits for the preview and an enabled button. withdraw then
 * taps Withdraw, takes the auth screen started for result, types the PIN on its fragment and
 * returns its result to the confirm screen, which opens the result detail. Other tests make a
 * server route fail or stop the server and check that the loading dialog comes down and no order
 * is created.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galviza.palmpay.core.ui.activity.PaymentAuthenticationActivity;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.base2.MainApplication;
import app.res2.ViewIds;
import app.start.AppStart;
import app.start.Screens;
import app.util.CommonUtils;
import cashin.CashTests;
import stubs.server.Failure;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Withdraw: the confirm screen loads the bank accounts and the fee, checks the limits, creates the
 * cash-out order, opens the auth screen, and pays the order with the PIN it returns, then opens the
 * result detail; a Ghana member's confirm screen lists the account and previews the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 500000L);
        JsonObject account = new JsonObject();
        account.addProperty("bankCode", "058");
        account.addProperty("bankAccountNo", "0123456789");
        account.addProperty("accountName", "Ada Obi");
        member.bankAccounts.add(account);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private ConfirmAndPayWithdrawOrderActivity confirm(String amount) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndPayWithdrawOrderActivity.class)
                .putExtra("WITHDRAW_AMOUNT_STRING", amount);
        ConfirmAndPayWithdrawOrderActivity activity =
                Robolectric.buildActivity(ConfirmAndPayWithdrawOrderActivity.class, intent).setup().get();
        // Both the fee preview and the button state come from server answers after setup; tapping
        // earlier would act on missing data.
        CashTests.await(() -> activity.previewData != null && activity.completeButton.isEnabled());
        return activity;
    }

    /** Pay on the confirm screen, then the PIN on the auth screen the app opens for request 102. */
    private ConfirmAndPayWithdrawOrderActivity withdraw(String amount, String pin) throws Exception {
        ConfirmAndPayWithdrawOrderActivity activity = confirm(amount);
        // Drops activities started so far so the for-result request read below is the one this tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CommonUtils.lastClickTime = -1000L; // a user's taps on two screens are more than 500 ms apart
        Screens.tap(Screens.withText(activity.getWindow().getDecorView(), "Withdraw"));
        // The auth screen opens only after the tap's server work, so the test waits for it.
        CashTests.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
        // Clears the queue again so callers' nextStarted finds the screen opened after the PIN.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(102, auth.requestCode);
        // The auth screen is handed the id of the order the confirm screen has just created.
        assertEquals(activity.orderId, auth.intent.getStringExtra("extra_order"));
        PaymentAuthenticationActivity screen =
                Robolectric.buildActivity(PaymentAuthenticationActivity.class, auth.intent).setup().get();
        AuthPinFragment pinFragment = (AuthPinFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        for (char digit : pin.toCharArray()) {
            // Digits go straight to the fragment's handler, one call each.
            pinFragment.onNumClick(String.valueOf(digit));
        }
        // The last digit makes the auth screen finish at once, with no waiting.
        assertTrue(screen.isFinishing());
        // The auth screen's result is delivered to the confirm screen by hand, which then goes on
        // to start the detail.
        shadowOf(activity).receiveResult(auth.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return activity;
    }

    @Test
    public void thePinOnTheAuthScreenPaysTheOrderAndOpensTheDetail() throws Exception {
        long balance = member.balance;
        // Two withdrawals in a row, each through its own confirm screen.
        for (String amount : new String[]{"1200.00", "350.50"}) {
            ConfirmAndPayWithdrawOrderActivity activity = withdraw(amount, "1357");
            Intent next = CashTests.nextStarted();
            assertEquals(HandleResultDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(activity.orderId, next.getStringExtra("orderNo"));
            State.Order order = member.orders.get(member.orders.size() - 1);
            assertEquals(2, order.status);
            // Each order takes its amount plus its fee from the balance.
            balance -= order.amount + order.fee;
            assertEquals(balance, member.balance);
        }
        // 1200.00 and 350.50 are 120000 and 35050 hundredths; as the loop already subtracted
        // amount plus fee, this check holds only when both fees are zero.
        assertEquals(500000L - 120000L - 35050L, member.balance);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGhanaMemberWithdrawsToTheListedAccountAsPreviewed() throws Exception {
        // Switches the app to the Ghana config so the keypad opens the Ghana confirm screen; the
        // server member's country is changed to match.
        MainApplication.updateCountryConfig("GH");
        member.countryCode = "GH";
        WithdrawActivity keypad = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("BalanceAccountAmount", 500000L)).setup().get();
        Screens.type(keypad.keyboard, "120");
        Screens.tap(keypad.nextButton);
        // The cast fails if the keypad started any screen other than the Ghana confirm screen.
        ConfirmAndPayWithdrawOrderActivity_GH confirm = (ConfirmAndPayWithdrawOrderActivity_GH) AppStart.launch(CashTests.nextStarted());
        CashTests.await(() -> confirm.payInfo != null && confirm.completeButton.isEnabled());
        // Only the last four digits of account 0123456789 are checked, since the shown number may
        // be masked.
        assertTrue(confirm.bankCardItem.cardNumberTv.getText().toString().contains("6789"));
        // 120 typed on the keypad becomes a pay amount of 12000 hundredths.
        assertEquals(12000L, confirm.payInfo.payAmount);
        Screens.shoot(confirm.getWindow().getDecorView(), "withdraw_confirm_gh");
        Screens.assertShown(confirm.completeButton);
    }

    @Test
    public void withoutAFeePreviewTheAuthScreenAsksForTheEnteredAmount() throws Exception {
        // The fee preview route fails, so the confirm screen has no preview to take the amount
        // from.
        server.member("/pay/previewPayInfoV2", c -> {
            throw new Failure(WalletServer.FAIL, "Preview unavailable");
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndPayWithdrawOrderActivity.class)
                .putExtra("WITHDRAW_AMOUNT_STRING", "1200.00");
        ConfirmAndPayWithdrawOrderActivity activity =
                Robolectric.buildActivity(ConfirmAndPayWithdrawOrderActivity.class, intent).setup().get();
        CashTests.await(() -> activity.completeButton.isEnabled());
        CommonUtils.lastClickTime = -1000L;
        activity.completeButton.performClick();
        CashTests.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Without the preview the auth screen still gets 1200.00 as 120000, the amount typed.
        assertEquals(120000L, shadowOf(activity).getNextStartedActivityForResult().intent.getLongExtra("extra_amount", 0L));
    }

    @Test
    public void aFailedLimitQueryHidesTheLoadingDialog() throws Exception {
        ConfirmAndPayWithdrawOrderActivity activity = confirm("1200.00");
        // The limit route is broken only after the screen has loaded, so the failure hits the
        // click rather than setup.
        server.member("/pay/queryLimitAmount/v2", c -> {
            throw new IllegalStateException("limit service down");
        });
        CommonUtils.lastClickTime = -1000L;
        activity.completeButton.performClick();
        // The dialog is shown at the click, before the limit query answers.
        assertNotNull(activity.mLoadingDialog);
        CashTests.await(() -> activity.mLoadingDialog == null);
        assertEquals(0, member.orders.size());
    }

    @Test
    public void aGhanaMembersFailedLimitCheckHidesTheLoadingDialog() throws Exception {
        MainApplication.updateCountryConfig("GH");
        member.countryCode = "GH";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAndPayWithdrawOrderActivity_GH.class)
                .putExtra("WITHDRAW_AMOUNT_STRING", "120");
        ConfirmAndPayWithdrawOrderActivity_GH confirm =
                Robolectric.buildActivity(ConfirmAndPayWithdrawOrderActivity_GH.class, intent).setup().get();
        CashTests.await(() -> confirm.payInfo != null && confirm.completeButton.isEnabled());
        // Stopping the server after the screen has loaded makes the limit check on click fail.
        server.stop();
        CommonUtils.lastClickTime = -1000L;
        confirm.completeButton.performClick();
        CashTests.await(() -> confirm.mLoadingDialog == null);
        assertEquals(0, member.orders.size());
    }

    @Test
    public void amountBelowTheMinimumCreatesNoOrder() throws Exception {
        // 0.50 lies under the withdraw minimum, so the limit check ends the flow before any order
        // is made.
        ConfirmAndPayWithdrawOrderActivity activity = confirm("0.50");
        activity.completeButton.performClick();
        // a toast tells the limit and no order is created
        CashTests.await(() -> CashTests.toastText() != null);
        assertEquals(0, member.orders.size());
    }
}
