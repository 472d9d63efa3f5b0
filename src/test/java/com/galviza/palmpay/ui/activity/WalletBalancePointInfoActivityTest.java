package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.ui.activity.detail.PointDetailActivity;
import com.galviza.palmpay.ui.fragment.PointStatementFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The points statement tab: this month's point flows (loyalty/statementView), earned with a plus,
 * redeemed with a minus; a flow's detail (/main/point/detail, loyalty/transferView).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBalancePointInfoActivityTest {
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
    public void thePointsTabListsTheMonthsPointFlows() throws Exception {
        State.Order earned = server.state.addOrder(member, "points", 30);
        earned.extra.addProperty("dcType", "C");
        earned.extra.addProperty("businessChannel", "Cash In");
        State.Order redeemed = server.state.addOrder(member, "points", 10);
        redeemed.extra.addProperty("dcType", "D");
        redeemed.extra.addProperty("businessChannel", "Airtime");
        member.points = 20;
        WalletBalancePointInfoActivity activity = Robolectric.buildActivity(WalletBalancePointInfoActivity.class).setup().get();

        PointStatementFragment points = (PointStatementFragment) activity.statementAdapter.getItem(1);
        BillsTests.await(() -> points.adapter.getItemCount() == 2);
        RecyclerView.ViewHolder row = row(points.adapter, points.mPointList.getRecyclerView(), 0);
        assertEquals("-10", text(row, com.galviza.palmpartner.R.id.textViewAmount));
        assertEquals("P 20", text(row, com.galviza.palmpartner.R.id.textViewState));
        assertEquals("+30", text(row(points.adapter, points.mPointList.getRecyclerView(), 1), com.galviza.palmpartner.R.id.textViewAmount));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPointFlowsDetailShowsItsLines() throws Exception {
        State.Order earned = server.state.addOrder(member, "points", 50);
        earned.extra.addProperty("dcType", "C");
        earned.extra.addProperty("businessChannel", "Invitation");
        earned.extra.addProperty("serviceType", "Invitor");
        ARouter.getInstance().build("/main/point/detail").withString("id", earned.orderNo).navigation();
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class, BillsTests.nextStarted()).setup().get();

        BillsTests.await(() -> "P50".equals(detail.mTextViewAmount.getText().toString()));
        assertEquals("Invitation", detail.mTextViewType.getText().toString());
        Screens.assertShown(Screens.withText(detail.rewardHolder.mTextViewRight, "Invitor"));
        Screens.assertShown(Screens.withText(detail.billTypeHolder.mTextViewLeft, "Bill type"));
        Screens.assertShown(Screens.withText(detail.billTypeHolder.mTextViewRight, "Earned"));
        Screens.assertShown(Screens.withText(detail.tradingNumberHolder.mTextViewRight, earned.orderNo));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static RecyclerView.ViewHolder row(RecyclerView.Adapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
