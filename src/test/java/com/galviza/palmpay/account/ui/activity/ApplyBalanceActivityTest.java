package com.galviza.palmpay.account.ui.activity;

import android.os.Looper;
import app.start.Screens;

import com.galviza.palmpay.core.bean.BankInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.account.applybalance.ui.ApplyBalanceNgFragment;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.resources3.StringResources;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Balance account, Nigeria: a BVN of other than 11 characters is refused before any check.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyBalanceActivityTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        State.Member member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        UserPrefs.getInstance().setToken(member.token);
        // a tier 1 user, who gives a BVN here
        MainApplication.getInstance().getCurrentUser().setMobileMoneyAccountTier("1");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void bvnOfOtherThanElevenCharactersIsRefused() throws Exception {
        ApplyBalanceActivity activity = Robolectric.buildActivity(ApplyBalanceActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        ApplyBalanceNgFragment form = (ApplyBalanceNgFragment) activity.getCurrentFragment();
        form.inputGender.setEditText("Female");
        form.inputFirstName.getEditTextView().setText("Ada");
        form.inputLastName.getEditTextView().setText("Obi");
        form.inputAccountNo.getEditTextView().setText("0123456789");
        form.selectedBank = new BankInfo();
        form.editTextBvnInput.getEditTextView().setText("1234567890");
        Screens.scrollTo(form.nextButton);
        Screens.tap(form.nextButton);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(StringResources.ac_msg_invalid_bvn), form.editTextBvnInput.errorTextView.getText().toString());
        assertNull(form.bvnToken);
    }
}
