/*
 * Robolectric tests of the transaction history rows and the detail activities they start, each
 * against a per-test WalletServer with a signed-in member. order() builds completed history orders
 * keyed by transType and inOut. openFromHistory() taps their rows on the all-transactions page and
 * launches whatever each tap started, so the class of each detail activity shows the routing by
 * transType. Amounts are in minor units, and on the inter-bank and POS screens the fee comes off
 * the amount. Other tests start detail activities directly by orderId, one with another member's
 * order, and create a QR collection through ApiClient before viewing it.
 */
package com.galviza.palmpay.ui.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.req.AnalysisPalmpayOutCodeReq;
import com.galviza.palmpay.core.bean.req.ConfirmReceivedReq;
import com.galviza.palmpay.ui.activity.TransactionHistoryActivity;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeCollectOrderDetailActivity;
import com.galviza.palmpay.ui.fragment.TransactionHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ConfirmAlertDialog;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import app.start.AppStart;
import app.start.Screens;
import app.teller.BillsTests;
import app.util.CommonUtils;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Home → Transactions → a row: the detail screens of a commission (51), an inter-bank cash in (60),
 * a refund (50 and the older 99) and a card collection on the POS (f2), each from the stand-in's order of that
 * number; a collection (a1, a2) with its amount and status; and the payer of a QR collection.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailTest {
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
     * Each order made here has type history and is completed (status 2); fee is set on the order
     * itself, while transType and inOut go into extra.
     */
    private State.Order order(State.Member owner, String transType, int inOut, long amount, long fee) {
        State.Order o = server.state.addOrder(owner, "history", amount);
        o.status = 2;
        o.fee = fee;
        o.extra.addProperty("transType", transType);
        o.extra.addProperty("inOut", inOut);
        return o;
    }

    /** Taps the history row of each order in turn; the detail screens they open, set up. */
    private Activity[] openFromHistory(State.Order... orders) throws Exception {
        // The list must hold exactly the given orders, since the wait is for the adapter count to
        // equal orders.length.
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        TransactionHistoryFragment all = (TransactionHistoryFragment) history.pagerAdapter.getItem(0);
        BillsTests.await(() -> all.mAdapter.getItemCount() == orders.length);
        RecyclerView rows = all.mHistoryList.getRecyclerView();
        Activity[] details = new Activity[orders.length];
        for (int i = 0; i < orders.length; i++) {
            // Laying the list out at 1080x6000 px before each tap gives every row a view holder;
            // rows that are not laid out have none, and findViewHolderForAdapterPosition returns
            // null for them.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 6000);
            int row = 0;
            // Finds the row by orderNo because list order need not match argument order; the
            // search has no bound, so an order absent from the list ends in an exception.
            while (!orders[i].orderNo.equals(all.mAdapter.dataList.get(row).orderNo)) {
                row++;
            }
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            // AppStart.launch builds and sets up the activity from the intent the tap started; the
            // results keep the order of the arguments.
            details[i] = AppStart.launch(BillsTests.nextStarted());
        }
        return details;
    }

    @Test
    public void eachRowOpensItsDetailFromTheStandIn() throws Exception {
        // 15000 minor units show as 150.00.
        State.Order commission = order(member, "51", 1, 15000, 0);
        // 200000 less the 5000 fee is 195000, shown as 1,950.00.
        State.Order interBank = order(member, "60", 1, 200000, 5000);
        State.Order refund = order(member, "50", 1, 30000, 0);
        // preOrderNo comes back below as the refund's original reference.
        refund.extra.addProperty("preOrderNo", "O-PAID-1");
        refund.extra.addProperty("preTransType", "71");
        // 80000 less the 400 fee is 79600, shown as 796.00.
        State.Order pos = order(member, "f2", 1, 80000, 400);
        State.Order oldRefund = order(member, "99", 1, 12000, 0);
        oldRefund.extra.addProperty("recieveMethod", "Balance");

        Activity[] details = openFromHistory(commission, interBank, refund, pos, oldRefund);
        CommissionDetailActivity commissionDetail = (CommissionDetailActivity) details[0];
        InterBankCashInOrderDetailActivity interBankDetail = (InterBankCashInOrderDetailActivity) details[1];
        RefundStatementDetailActivity refundDetail = (RefundStatementDetailActivity) details[2];
        PosOrderDetailActivity posDetail = (PosOrderDetailActivity) details[3];
        RefundStatementDetailActivity oldRefundDetail = (RefundStatementDetailActivity) details[4];
        // One wait covers all five screens, which fill their amounts after setup returns.
        BillsTests.await(() -> commissionDetail.mItemAmount.content.getText().toString().endsWith("150.00")
                && interBankDetail.itemTotal.content.getText().toString().endsWith("1,950.00")
                && refundDetail.amountItem.content.getText().toString().endsWith("300.00")
                && posDetail.amountItem.content.getText().toString().endsWith("796.00")
                && oldRefundDetail.amountItem.content.getText().toString().endsWith("120.00"));
        assertEquals("O-PAID-1", refundDetail.originalReferenceText.getText().toString());
        // the refund names the payment it gives back; the inter-bank cash in, the account it came from
        assertEquals("Airtime refund", refundDetail.paymentTypeItem.contentTv.getText().toString());
        assertEquals("From merchant: Ada Obi", interBankDetail.detailTitle.title.getText().toString());
        assertEquals("Ada Obi", posDetail.staffItem.contentTv.getText().toString());
        assertEquals("Balance", oldRefundDetail.receiveMethodItem.contentTv.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void collectionRowsOpenWithTheirAmountAndStatus() throws Exception {
        // Two qrCollect orders that differ only in transType, so both kinds must open
        // CollectionOrderDetailActivity.
        for (String transType : new String[]{"a1", "a2"}) {
            State.Order o = server.state.addOrder(member, "qrCollect", 15000);
            o.status = 2;
            o.extra.addProperty("transType", transType);
            o.extra.addProperty("inOut", 1);
        }
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        TransactionHistoryFragment all = (TransactionHistoryFragment) history.pagerAdapter.getItem(0);
        BillsTests.await(() -> all.mAdapter.getItemCount() == 2);
        for (int row = 0; row < 2; row++) {
            // Sets lastClickTime back before each tap, so the tap on the second row is not
            // measured against the time of the first.
            CommonUtils.lastClickTime = -1000L;
            Screens.tap(all.mHistoryList.getRecyclerView().findViewHolderForAdapterPosition(row).itemView);
            CollectionOrderDetailActivity detail = (CollectionOrderDetailActivity) AppStart.launch(BillsTests.nextStarted());
            BillsTests.await(() -> "Completed".equals(detail.titleBar.tradeState.getText().toString()));
            // 15000 minor units show as +150.00 in the title bar.
            assertEquals("+150.00", detail.titleBar.tradeAmount.getText().toString());
            assertTrue(detail.amountItem.content.getText().toString().endsWith("150.00"));
        }
    }

    @Test
    public void anotherMembersOrderNumberShowsTheServersRefusal() throws Exception {
        // A second member with zero balance; the signed-in member asks for that member's POS order
        // by its number.
        State.Member other = server.addMember("023408051112222", "Bola", "Ade", "2468", 0L);
        State.Order theirs = order(other, "f2", 1, 80000, 400);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosOrderDetailActivity.class)
                .putExtra("orderId", theirs.orderNo);
        PosOrderDetailActivity detail = Robolectric.buildActivity(PosOrderDetailActivity.class, intent).setup().get();

        BillsTests.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmAlertDialog);
        ConfirmAlertDialog error = (ConfirmAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Order not found", error.messageView.getText().toString());
        // After the refusal, the amount field stays empty.
        assertTrue(detail.amountItem.content.getText().toString().isEmpty());
    }

    @Test
    public void aQrCollectionNamesItsPayer() throws Exception {
        server.addMember("02348051112222", "Bola", "Ade", "2468", 100000L);
        String code = "palmpay://out/02348051112222";
        // Analysing the payer's out code for 12000 and confirming receipt for this shop go through
        // ApiClient directly, which yields a collection order without driving any scan screen.
        ApiClient.Holder.INSTANCE.apiService.analysisPalmpayOutCode(new AnalysisPalmpayOutCodeReq(12000L, code)).blockingFirst();
        String orderNo = ApiClient.Holder.INSTANCE.apiService
                .confirmReceived(new ConfirmReceivedReq(code, UserPrefs.getInstance().getShopId()))
                .blockingFirst().getData().orderNo;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeCollectOrderDetailActivity.class)
                .putExtra("orderId", orderNo);
        QrcodeCollectOrderDetailActivity detail = Robolectric.buildActivity(QrcodeCollectOrderDetailActivity.class, intent).setup().get();
        BillsTests.await(() -> detail.amountItem.content.getText().toString().endsWith("120.00"));
        // The payer's name, then the number in parentheses without its leading 0234:
        // 02348051112222 becomes 8051112222.
        assertEquals("Bola Ade(8051112222)", detail.detailTitle.title.getText().toString());
    }
}
