package com.galviza.palmpay.account.ui.activity;

import android.os.Bundle;
import android.os.Looper;

import com.galviza.palmpay.account.ui.fragment.changemobile.ChangeMobileStep2Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.prefs.UserPrefs;
import app.resources3.ResourceIds;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Change mobile, new number step: a number already in use (startAppBasic/checkPhone answers
 * CFRONT_300013) gets no code.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {

    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        server.addMember("023408037654321", "Ben", "Eze", "2468", 0L);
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

    private ChangeMobileStep2Fragment newNumberStep() throws Exception {
        ChangeMobileActivity activity = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        idle();
        ChangeMobileStep2Fragment step2 = new ChangeMobileStep2Fragment();
        step2.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(ResourceIds.fragmentContainer, step2).commitNow();
        return step2;
    }

    private void sendCode(ChangeMobileStep2Fragment step2, String phone) throws Exception {
        step2.mViewMobile.setFullMobileNumber(phone);
        step2.mViewMobile.sendSmsClickListener.onClick(step2.mViewMobile.sendSmsView);
        idle();
    }


    @Test
    public void numberInUseGetsNoCode() throws Exception {
        ChangeMobileStep2Fragment step2 = newNumberStep();
        sendCode(step2, "023408037654321");
        assertNull(server.otp("023408037654321"));
    }
}
