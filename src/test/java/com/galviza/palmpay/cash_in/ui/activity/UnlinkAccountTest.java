package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Unlink a withdraw account: after the PIN screen the account is removed and the result shows. */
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
    public void accountIsRemovedAfterThePin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnLinkBankCardActivity.class)
                .putExtra("CARD_TYPE", 2);
        UnLinkBankCardActivity activity = Robolectric.buildActivity(UnLinkBankCardActivity.class, intent).setup().get();
        CashTests.await(() -> activity.cardList.size() == 1);

        activity.selectedCard = activity.cardList.get(0);
        // the PIN screen (/account/authentication) answers OK
        activity.onActivityResult(121, Activity.RESULT_OK, null);

        Intent next = CashTests.nextStarted();
        assertEquals(UnlinkResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_SUCCESS", false));
        assertEquals(0, member.bankAccounts.size());
    }
}
