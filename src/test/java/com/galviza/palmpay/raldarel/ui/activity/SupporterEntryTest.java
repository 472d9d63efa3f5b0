package com.galviza.palmpay.raldarel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ConfirmAlertDialog;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Becoming a supporter: the qualification check (checkAgentApplication) and the application state
 * (queryAgentApproveInfo) come first; an approved supporter with no trading location is asked to
 * set one.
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
}
