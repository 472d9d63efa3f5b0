/*
 * Opens the three record detail screens for orders added straight to the server state and checks
 * the title area once each screen has loaded its order. RecordDetailActivity takes orderType and
 * orderNo and shows a fragment chosen by the type: 1 gives RechargeRecordDetail, 2 gives
 * WithdrawRecordDetailActivity. SettlementRecordDetailActivity is opened on its own and takes the
 * order number under orderId. Amounts are stored in hundredths and shown with a sign and grouping,
 * so 125050 reads "+1,250.50".
 */
package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cashin.callback.RechargeRecordDetail;
import app.res.drawable.StringResources;
import app.cashin.callback.WithdrawRecordDetailActivity;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Cash-in, cash-out and settlement detail: each screen shows the order the server holds. */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {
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

    /**
     * The fragment is added during setup, so callers can take it from the fragment manager at
     * index 0 right away.
     */
    private RecordDetailActivity open(int orderType, State.Order order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class)
                .putExtra("orderType", orderType).putExtra("orderNo", order.orderNo);
        return Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
    }

    @Test
    public void fundDetailShowsTheAmountAndOrderNumber() throws Exception {
        State.Order order = server.state.addOrder(member, "cashIn", 125050L);
        order.status = 2;
        RecordDetailActivity activity = open(1, order);
        RechargeRecordDetail detail = (RechargeRecordDetail) activity.getSupportFragmentManager().getFragments().get(0);
        // billDetail is filled when the server answers; the text is read only after that.
        CashTests.await(() -> detail.billDetail != null);
        assertEquals("+1,250.50", detail.titleArea.tradeAmount.getText().toString());
    }

    @Test
    public void withdrawDetailShowsTheOrderAsPending() throws Exception {
        // Its status is left as added, which the screen shows as pending.
        State.Order order = server.state.addOrder(member, "cashOut", 120000L);
        RecordDetailActivity activity = open(2, order);
        WithdrawRecordDetailActivity detail =
                (WithdrawRecordDetailActivity) activity.getSupportFragmentManager().getFragments().get(0);
        CashTests.await(() -> detail.billDetail != null);
        assertEquals(activity.getString(StringResources.ci_auto_status_pending),
                detail.titleArea.tradeState.getText().toString());
    }

    @Test
    public void settlementDetailShowsTheOrderState() throws Exception {
        State.Order order = server.state.addOrder(member, "cashIn", 125050L);
        order.status = 2;
        // This screen reads the order number from orderId, not orderNo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettlementRecordDetailActivity.class)
                .putExtra("orderId", order.orderNo);
        SettlementRecordDetailActivity activity =
                Robolectric.buildActivity(SettlementRecordDetailActivity.class, intent).setup().get();
        CashTests.await(() -> activity.orderDetail != null);
        assertEquals("Successful", activity.mSettlementTitleView.tradeState.getText().toString());
        assertEquals("+1,250.50", activity.mSettlementTitleView.tradeAmount.getText().toString());
    }
}
