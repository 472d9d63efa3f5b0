package com.galviza.palmpay.core.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sendmoney.SendTests;
import stubs.server.WalletServer;

/** Adding a new bank account (/core/use_new_bank_account) against the server stand-in's bank list. */
@RunWith(RobolectricTestRunner.class)
public class UseNewBankAccountActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // A member whose BVN is verified adds an account without the code step.
        SendTests.signIn(server, "02348031234567", "1357", 500000L).bvn = "22212345678";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void nextOpensOnceABankIsChosenAndAnAccountNumberTyped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseNewBankAccountActivity.class);
        UseNewBankAccountActivity activity = Robolectric.buildActivity(UseNewBankAccountActivity.class, intent).setup().get();
        SendTests.await(() -> !activity.banks.isEmpty());
        assertFalse(activity.nextBtn.isEnabled());

        activity.bankDialog.callBack.onChooseBankClick(activity.banks.get(0));
        assertFalse(activity.nextBtn.isEnabled());

        activity.accountNumItem.setEditText("0123456789");
        assertTrue(activity.nextBtn.isEnabled());

        activity.accountNumItem.setEditText("");
        assertFalse(activity.nextBtn.isEnabled());
    }
}
