/*
 * Drives the change-mobile screens under Robolectric against a local stub wallet server that is
 * started fresh for each test and stopped after it. Setup registers two members and stores the
 * first one's token for the app to use, so the flow acts as that member. The helpers alternate
 * advancing the main looper with short real sleeps, so that work finishing off the main thread has
 * time to post back. Results are checked on the server's member record and its recorded OTPs, not
 * only on the screens.
 */
package com.galviza.palmpay.account.ui.activity;

import app.teller.BillsTests;
import app.start.Screens;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galviza.palmpay.account.ui.fragment.changemobile.ChangeMobileStep2Fragment;
import com.galviza.palmpay.core.ui.activity.CommonResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.prefs.UserPrefs;
import app.resources3.ResourceIds;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change mobile: after authentication and the security questions, a free number gets a code, and
 * with it member/changePhone moves the member to the new number and the result screen opens; a
 * number already in use gets no code.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {

    private WalletServer server;
    /**
     * The assertion on its phone relies on the server changing this same record in place.
     */
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        // A second member owns this number, which is what makes it count as in use for
        // numberInUseGetsNoCode.
        server.addMember("023408037654321", "Ben", "Eze", "2468", 0L);
        // The app sends this token with its requests, so the server treats the flow as the first
        // member's.
        UserPrefs.getInstance().setToken(member.token);
        BillsTests.pointRouterAtThisApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Runs 20 rounds, each advancing the main looper by 100 ms and sleeping 20 ms of real time,
     * for about 2 s of looper time in total.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Skips the authentication and question steps by adding the second-step fragment straight into
     * the container with an empty argument bundle. commitNow makes its views exist before the
     * caller uses them.
     */
    private ChangeMobileStep2Fragment newNumberStep() throws Exception {
        ChangeMobileActivity activity = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        idle();
        ChangeMobileStep2Fragment step2 = new ChangeMobileStep2Fragment();
        step2.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(ResourceIds.fragmentContainer, step2).commitNow();
        return step2;
    }

    /**
     * Sets the full number and calls the send-code listener directly on its view, then waits for
     * the server round trip. Whether a code was issued is then read from server.otp.
     */
    private void sendCode(ChangeMobileStep2Fragment step2, String phone) throws Exception {
        step2.mViewMobile.setFullMobileNumber(phone);
        step2.mViewMobile.sendSmsClickListener.onClick(step2.mViewMobile.sendSmsView);
        idle();
    }

    @Test
    public void afterAuthenticationAndQuestionsAFreeNumberWithItsCodeBecomesTheMembersPhone() throws Exception {
        ChangeMobileActivity activity = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        idle();
        // Next starts the authentication screen first and the question screen second. Each loop
        // pass answers one started intent with OK, and a different order fails the action check.
        Screens.tap(activity.findViewById(ResourceIds.textViewNext));
        for (String action : new String[]{"AUTHENTICATION", "SECURITY_QUESTION"}) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.galviza.palmpartner.action." + action, next.getAction());
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent());
            idle();
        }
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        // The step-two fragment is the last one the manager holds, because it is added after the
        // earlier steps.
        ChangeMobileStep2Fragment step2 = (ChangeMobileStep2Fragment) steps.get(steps.size() - 1);
        sendCode(step2, "023408035555555");
        // The code comes from the stub server, which records the OTP it issued for each number.
        step2.mViewSmsCode.getEditTextView().setText(server.otp("023408035555555"));
        Screens.tap(step2.mTextViewComplete);
        idle();

        assertEquals("023408035555555", member.phone);
        // The result screen's intent is looked for among those started on the application, not on
        // this activity.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonResultActivity.class.getName(), result.getComponent().getClassName());
        // -1 is only the default returned when the extra is absent, so it cannot pass by accident.
        assertEquals(1, result.getIntExtra("extra_result", -1));
    }

    @Test
    public void numberInUseGetsNoCode() throws Exception {
        ChangeMobileStep2Fragment step2 = newNumberStep();
        sendCode(step2, "023408037654321");
        // A null OTP means the server issued no code for the number that is in use.
        assertNull(server.otp("023408037654321"));
    }
}
