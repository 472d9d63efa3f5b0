/*
 * Starts a fresh stub server with a member given the GH country code, and uses that member's token
 * for requests. submit builds the Ghana upgrade screen and waits about 2 s of looper time for it
 * to load. It then fills both names, picks the ID type through the click listener, enters the ID
 * and confirms. The tests read the member's tier and the error text.
 */
package com.galviza.palmpay.account.ui.activity;

import android.os.Looper;
import app.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import account.ui.callback.PalmPayLevelUpGhanaIdentityClickListener;
import app.prefs.UserPrefs;
import app.resources3.ResourceIds;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ghana KYC level: names and an ID of the type chosen, in the form the rule from
 * certificationRule asks, upgrade the member with member/upgradeKYC; an ID in another form is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PalmPayLevelUpGhanaActivityTest {

    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = server.addMember("023302441234567", "Kofi", "Mensah", "1357", 0L);
        member.countryCode = "GH";
        UserPrefs.getInstance().setToken(member.token);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private PalmPayLevelUpGhanaActivity submit(String id) throws Exception {
        PalmPayLevelUpGhanaActivity activity = Robolectric.buildActivity(PalmPayLevelUpGhanaActivity.class).setup().get();
        idle();
        activity.mInputFirstName.getEditTextView().setText("Kofi");
        activity.mInputLastName.getEditTextView().setText("Mensah");
        // Chooses the ID type at position 0 by calling the listener directly, with no dialog
        // shown.
        new PalmPayLevelUpGhanaIdentityClickListener(activity).onClick(null, 0);
        activity.mEditTextIdentity.setText(id);
        Screens.scrollTo(activity.findViewById(ResourceIds.textViewConfirm));
        Screens.tap(activity.findViewById(ResourceIds.textViewConfirm));
        idle();
        return activity;
    }

    @Test
    public void idOfTheRuleUpgradesTheMember() throws Exception {
        submit("GHA-123456789-0");
        // Tier 2 on the server record shows the upgrade went through.
        assertEquals("2", member.tier);
    }

    @Test
    public void idInAnotherFormIsRefused() throws Exception {
        PalmPayLevelUpGhanaActivity activity = submit("GHA-12");
        // The tier stays 1, and the error text shows the form the rule expects.
        assertEquals("1", member.tier);
        assertEquals("Enter the card number as GHA-123456789-0", activity.mTextViewIdentityErrorText.getText().toString());
    }
}
