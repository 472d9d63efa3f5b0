/*
 * Drives the partner recruitment screen against a local WalletServer. The agent signs in, a member
 * is registered on the server, the screen sends an SMS code to that member's full number, and
 * entering the code enables Apply. Apply opens the result screen, and a fresh level-one partner
 * list must then load the member from the server. setUp and tearDown start and stop the server
 * around each test.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Recruit a partner: the code sent to the partner's phone binds the partner to the agent, and the
 * partner is then among the agent's level 1 partners. Apply stays off until the code has 6 digits.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoterRecruitTest {
    private WalletServer server;
    private State.Member partner;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // Signs the agent in for country NG with a 500000 balance, before the partner member is
        // added.
        CashTests.signIn(server, "NG", 500000L);
        partner = server.state.addMember("08039876543", "Bola", "Ade", "1990-01-01");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCodeBindsThePartner() throws Exception {
        PromoterRecruitActivity activity = Robolectric.buildActivity(PromoterRecruitActivity.class).setup().get();
        EditText number = activity.mMobileEditView.getEditTextMobile();
        number.setText("08039876543");
        Screens.shoot(activity.getWindow().getDecorView(), "promoter_recruit_mobile");
        // the number starts beside the country code, not under it
        assertTrue(number.getLeft() + number.getTotalPaddingLeft() >= activity.mMobileEditView.countryCodeContainer.getRight());
        // The view's full number, with the country code, can differ from the typed local number.
        // So the member is filed under it and given it as phone, and server.otp is later read with
        // that key.
        String phone = activity.mMobileEditView.getFullMobileNumber();
        server.state.membersByPhone.put(phone, partner);
        partner.phone = phone;

        Screens.tap(activity.mMobileEditView.sendSmsView);
        CashTests.await(() -> server.otp(phone) != null);
        // Only five of the code's digits must leave Apply disabled; the whole code enables it.
        activity.mTitleEditViewSms.setEditText(server.otp(phone).substring(0, 5));
        assertFalse(activity.mApplyBtn.isEnabled());
        activity.mTitleEditViewSms.setEditText(server.otp(phone));
        assertTrue(activity.mApplyBtn.isEnabled());

        Screens.scrollTo(activity.mApplyBtn);

        Screens.tap(activity.mApplyBtn);
        Intent next = CashTests.nextStarted();
        assertEquals(PromoterRecruitResultActivity.class.getName(), next.getComponent().getClassName());

        // the agent's level 1 list now holds the partner
        LevelOnePartnerActivity list = Robolectric.buildActivity(LevelOnePartnerActivity.class).setup().get();
        // The list loads asynchronously, so the test waits until the adapter holds data before
        // reading its first entry.
        CashTests.await(() -> list.adapter.dataList != null && !list.adapter.dataList.isEmpty());
        assertEquals("Bola Ade", list.adapter.dataList.get(0).fullName);
    }
}
