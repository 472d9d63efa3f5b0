/*
 * Unlinks the member's only bank account through UnLinkBankCardActivity. The test taps Delete on
 * the row, confirms in the dialog, and expects the PIN screen started for result with request code
 * 121. It then builds that AuthenticationActivity from the same intent, taps the four PIN digits,
 * and hands the PIN screen's result back to the list screen. The list screen must then start
 * UnlinkResultActivity marked successful, and the server must hold no bank accounts for the
 * member.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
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

import app.resources3.ResourceIds;
import app.start.Screens;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Unlink a withdraw account: the row's Delete, then Unlink, then the PIN screen; the account is
 * removed and the result shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlinkAccountTest {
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
        member.bankAccounts.add(account);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void accountIsRemovedAfterThePin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnLinkBankCardActivity.class)
                .putExtra("CARD_TYPE", 2);
        UnLinkBankCardActivity activity = Robolectric.buildActivity(UnLinkBankCardActivity.class, intent).setup().get();
        CashTests.await(() -> activity.cardList.size() == 1);
        Screens.shoot(activity.getWindow().getDecorView(), "unlink_bank_account");

        Screens.tap(Screens.withText(activity.recyclerView, "Delete"));
        Screens.tap(activity.confirmDialog.okView);
        ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(121, auth.requestCode);
        // Empties the started-activity queue so the screen read after the PIN is the result screen
        // rather than the auth screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AuthenticationActivity pinScreen = Robolectric.buildActivity(AuthenticationActivity.class, auth.intent).setup().get();
        // The digit keys are found by their tag inside the fragment container.
        View keypad = pinScreen.findViewById(ResourceIds.fragment_container);
        for (char digit : "1357".toCharArray()) {
            Screens.tap(keypad.findViewWithTag(String.valueOf(digit)));
            // a bound click is taken once per frame
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The PIN screen finishes itself once the PIN is accepted; its result code and intent are
        // read only then.
        CashTests.await(pinScreen::isFinishing);
        // Robolectric does not pass results between activities on its own, so the PIN screen's
        // result is delivered by hand.
        shadowOf(activity).receiveResult(auth.intent, shadowOf(pinScreen).getResultCode(), shadowOf(pinScreen).getResultIntent());

        Intent next = CashTests.nextStarted();
        assertEquals(UnlinkResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_SUCCESS", false));
        assertEquals(0, member.bankAccounts.size());
    }
}
