/*
 * A Robolectric test of the wallet statement screen. It seeds "statement" orders with a status, a
 * transType and an inOut on a WalletServer, opens WalletStatementActivity, selects the second tab,
 * and checks its rows, its in and out totals, and its tab count. setUp and tearDown give each run
 * a new server and signed-in member.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;

import com.galviza.palmpay.ui.fragment.AccountFlowListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base2.MainApplication;
import app.start.Screens;
import app.teller.BillsTests;
import app.util.CommonUtils;
import stubs.server.State;
import stubs.server.WalletServer;

/** /main/wallet_statement: this month's balance flows (account/balanceAccFlowPage) with the in and out totals. */
@RunWith(RobolectricTestRunner.class)
public class WalletStatementActivityTest {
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

    /**
     * Adds a statement order of the given amount for the member, with its status set and transType
     * and inOut in its extra properties.
     */
    private void flow(String transType, int inOut, long amount, int status) {
        State.Order o = server.state.addOrder(member, "statement", amount);
        o.status = status;
        o.extra.addProperty("transType", transType);
        o.extra.addProperty("inOut", inOut);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theUserTabListsTheMonthsFlowsAndTotals() throws Exception {
        // One inflow of 5000 and two outflows with status 2 or 3. Only the two status-2 flows are
        // expected: 2 rows, 5000 in and 2000 out, with the status-3 700 counted nowhere.
        flow("01", 1, 5000L, 2);
        flow("04", 2, 2000L, 2);
        flow("04", 2, 700L, 3);
        WalletStatementActivity activity = Robolectric.buildActivity(WalletStatementActivity.class).setup().get();

        // Pager page 1 is the user tab, and its tab is tapped so that the tab is the one that
        // loads and shows.
        AccountFlowListFragment flows = (AccountFlowListFragment) activity.pagerAdapter.getItem(1);
        Screens.tap(activity.mTabLayout.getTabAt(1).view);
        BillsTests.await(() -> flows.adapter.getItemCount() == 2);
        // A frame is drawn so that the list's second child exists and can be checked as shown.
        Screens.frame(activity.getWindow().getDecorView());
        Screens.assertShown(flows.mBillList.recyclerView.getChildAt(1));
        Screens.shoot(activity.getWindow().getDecorView(), "wallet_statement");
        String symbol = MainApplication.getCurrencySymbol();
        // The totals are the symbol directly followed by the formatted amount, with no space.
        assertEquals(symbol + CommonUtils.formatAmount(5000L), flows.mTextViewIn.getText().toString());
        assertEquals(symbol + CommonUtils.formatAmount(2000L), flows.mTextViewOut.getText().toString());
        assertEquals(2, activity.mTabLayout.getTabCount());
    }
}
