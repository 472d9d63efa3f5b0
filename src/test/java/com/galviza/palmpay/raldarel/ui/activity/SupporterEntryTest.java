package com.galviza.palmpay.raldarel.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Becoming a supporter: the qualification check (checkAgentApplication) and the application state
 * (queryAgentApproveInfo) come first; an approved supporter with no trading location is asked to
 * set one. A member below tier 2 verifies the BVN first, then sends the application form with an
 * ID type of the member's country (cashAgent/applySupporter).
 */
@RunWith(RobolectricTestRunner.class)
public class SupporterEntryTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void anApprovedSupporterIsAskedForATradingLocation() throws Exception {
        SupporterEntryActivity activity = Robolectric.buildActivity(SupporterEntryActivity.class).setup().get();
        CashTests.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ConfirmAlertDialog dialog = (ConfirmAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(com.galviza.palmpartner.R.string.p2p_msg_set_location), String.valueOf(dialog.message));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPinLockedByAWrongTryIsToldToTheSupporter() throws Exception {
        // one try left before the PIN locks
        member.pinErrors = 4;
        SupporterVerifyPinActivity verify = Robolectric.buildActivity(SupporterVerifyPinActivity.class).setup().get();
        verify.mPinView.editText.setText("0000");
        CashTests.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(verify.getString(com.galviza.palmpartner.R.string.p2p_msg_account_locked),
                String.valueOf(((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).message));
    }

    /** Taps the form's field and picks the item from its list. */
    private static void choose(View field, int item) {
        Screens.tap(field);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    @Test
    public void aMemberVerifiesTheBvnAndApplies() throws Exception {
        SupporterBvnVerifyActivity bvn = Robolectric.buildActivity(SupporterBvnVerifyActivity.class).setup().get();
        // a BVN has 11 digits: with 10 no code can be sent
        bvn.mEditTextBvnInput.setEditText("2212345678");
        assertFalse(bvn.mTextViewSendSms.isEnabled());
        bvn.mEditTextBvnInput.setEditText("22123456789");
        Screens.tap(bvn.mTextViewSendSms);
        CashTests.await(() -> bvn.transactionReference != null);
        bvn.mViewSmsCode.setEditText(server.otp(member.phone));
        Screens.tap(bvn.mTextViewConfirm);
        // the success dialog closes itself after 6 s; here at once
        CashTests.await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Intent collect = CashTests.nextStarted();
        assertEquals(SupporterProfileCollect2Activity.class.getName(), collect.getComponent().getClassName());
        assertEquals("2", member.tier);

        SupporterProfileCollect2Activity form = Robolectric.buildActivity(SupporterProfileCollect2Activity.class, collect).setup().get();
        CashTests.await(() -> !form.identityList.isEmpty() && !form.states.isEmpty());
        choose(form.idTypeView, 0);
        assertEquals("National ID (NIN)", form.idTypeView.getText().toString());
        form.idNumberView.setText("12345678901");
        choose(form.genderView, 1);
        choose(form.stateView, 0);
        form.homeAddressView.setText("3 Broad Street, Lagos");
        Screens.tap(form.submitView);
        assertEquals(SupporterApplyResultActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
        // the application waits for review
        assertEquals(0, member.approveStatus);
    }
}
