/*
 * Tests the rewards history screen against orders of type points on the WalletServer. One test
 * seeds an order of 50 with dcType C and one of 20 with dcType D, and expects a single row titled
 * from the C order's channel and other party. The other test seeds nothing and waits for the empty
 * view. Row binding and text reading reuse helpers from WalletBalancePointInfoActivityTest.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/rewards_history: the points earned (member/recordList); none shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class RewardsPointsHistoryActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void listsThePointsEarned() throws Exception {
        State.Order invite = server.state.addOrder(member, "points", 50);
        // The two orders differ in dcType, C here and D below. Only one may be listed, so the
        // count must settle at 1 and not 2.
        invite.extra.addProperty("dcType", "C");
        invite.extra.addProperty("businessChannel", "Invitation");
        invite.extra.addProperty("serviceType", "Invitor");
        invite.extra.addProperty("otherPartyName", "Bola Ade");
        State.Order spent = server.state.addOrder(member, "points", 20);
        spent.extra.addProperty("dcType", "D");
        spent.extra.addProperty("businessChannel", "Airtime");
        RewardsPointsHistoryActivity activity = Robolectric.buildActivity(RewardsPointsHistoryActivity.class).setup().get();

        BillsTests.await(() -> activity.adapter.getItemCount() == 1);
        // The row title joins businessChannel and otherPartyName with " - "; because the text is
        // matched exactly, serviceType must not appear in it.
        assertEquals("Invitation - Bola Ade", WalletBalancePointInfoActivityTest.text(
                WalletBalancePointInfoActivityTest.row(activity.adapter, activity.mRewardsPointsRv.getRecyclerView(), 0),
                com.galviza.palmpartner.R.id.rewards_name));
    }

    @Test
    public void noRewardsShowsTheEmptyView() throws Exception {
        RewardsPointsHistoryActivity activity = Robolectric.buildActivity(RewardsPointsHistoryActivity.class).setup().get();
        // The test waits on the empty view rather than the count, because a count of 0 already
        // holds before the response arrives.
        BillsTests.await(() -> activity.mDashView.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapter.getItemCount());
    }
}
