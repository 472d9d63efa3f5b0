/*
 * Robolectric tests that put orders on a WalletServer, open the transaction history screen and
 * check the first page's list, its type filter and where a tapped row leads. setUp starts a new
 * WalletServer and signs in a member, and tearDown stops it, so each test sees only the orders it
 * adds. Orders get in two ways: order() writes them straight into the server state, and transfer()
 * plus the funding calls create them through the app's own API clients. After a row is tapped, the
 * next started Intent shows which detail screen opens and which order number it carries.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.airtime.ui.AirtimeBillDetailActivity;
import com.galviza.palmpay.cash_in.bean.OrderPayBean;
import com.galviza.palmpay.cash_in.bean.request.CreateCashInOrderReq;
import com.galviza.palmpay.cash_in.ui.activity.RecordDetailActivity;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.ui.activity.TradeRecordDetailActivity;
import com.galviza.palmpay.ui.fragment.TransactionHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.merchant.api.ApiClient;
import app.teller.BillsTests;
import app.util.CommonUtils;
import cashin.recharge.api.RechargeServiceProvider;
import sendmoney.api.SendMoneyApi;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * /main/trans_history: the month's transactions, the bill type filter, and a row's detail by
 * transType; paid transfers and funding show there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TransactionHistoryActivityTest {
    /**
     * A new server is created for every test in setUp, so no orders carry over from one test to
     * the next.
     */
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // The signed-in member owns every order that order() adds, which makes those orders the
        // ones the history screen lists.
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Adds a "bill" order of the given amount for the member and tags its extra properties with
     * transType and inOut. The filter matches on these tags and they choose the detail screen. The
     * order is returned so a test can compare its orderNo.
     */
    private State.Order order(String transType, int inOut, long amount) {
        State.Order o = server.state.addOrder(member, "bill", amount);
        o.extra.addProperty("transType", transType);
        o.extra.addProperty("inOut", inOut);
        return o;
    }

    @Test
    public void filterByBillTypeThenOpenDetail() throws Exception {
        // Two orders with different transType values, so the unfiltered list holds 2 and the
        // filtered one should hold 1.
        order("69", 1, 100000);
        State.Order airtime = order("71", 2, 50000);

        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        // Pager page 0 is the fragment under test. Its adapter fills asynchronously, so the test
        // waits on the item count rather than asserting at once.
        TransactionHistoryFragment all = (TransactionHistoryFragment) activity.pagerAdapter.getItem(0);
        BillsTests.await(() -> all.mAdapter.getItemCount() == 2);

        // the filter dialog: the fifth type of the transaction list is Airtime ("71")
        all.mTypeDialog.show();
        RecyclerView types = all.mTypeDialog.recyclerView;
        // The dialog's list is measured and laid out by hand so that view holders exist; without a
        // layout pass, findViewHolderForAdapterPosition has nothing to return.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1000);
        types.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The count dropping from 2 to 1 shows that the chosen type reached the reload, not just
        // the dialog.
        BillsTests.await(() -> all.mAdapter.getItemCount() == 1);
        assertEquals("71", all.mBillType);
        assertEquals(airtime.orderNo, all.mAdapter.dataList.get(0).orderNo);

        RecyclerView rows = all.mHistoryList.getRecyclerView();
        // The row is tapped through Screens, and the Intent it starts must target the airtime
        // detail screen with the row's orderNo.
        Screens.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent next = BillsTests.nextStarted();
        assertEquals(AirtimeBillDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(airtime.orderNo, next.getStringExtra("orderNo"));
    }

    /** A transfer of amount to Bola made through the app's own API, paid from the balance when pay is set. */
    private static String transfer(long amount, boolean pay) {
        // The transfer order is created through the send-money service. blockingFirst waits for
        // the reply, so the order id is known before any payment.
        SendMobileReq req = new SendMobileReq();
        req.setRecipientPhone("02348059998888");
        req.setAmount(amount);
        String orderId = SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileOrder(req)
                .blockingFirst().data.orderId;
        // With pay false the order is left unpaid. The history test relies on this to check that
        // an unpaid transfer is not listed.
        if (pay) {
            PayByOrderReq payReq = new PayByOrderReq();
            payReq.orderNo = orderId;
            payReq.orderType = "1";
            payReq.payType = 1;
            // The PIN goes through SecurityUtils.encryptPin before it is sent in payPinOrTouch.
            payReq.payPinOrTouch = SecurityUtils.encryptPin("123456");
            ApiClient.Holder.INSTANCE.apiService.payByOrderNo(payReq).blockingFirst();
        }
        return orderId;
    }

    @Test
    public void paidTransfersAndFundingShowAndOpenTheirDetail() throws Exception {
        // The recipient is registered as a member first, so a transfer order can be created to
        // that phone.
        server.addMember("02348059998888", "Bola", "Ade", "2468", 0L);
        // Transfers of 50000 and 20000; only the first is paid, and only its id is kept.
        String sent = transfer(50000L, true);
        transfer(20000L, false);
        CreateCashInOrderReq fund = new CreateCashInOrderReq();
        // A funding order of 125050 is created through the recharge service, then paid with an
        // encrypted PIN as its pay token.
        fund.totalAmount = 125050L;
        String funded = RechargeServiceProvider.Holder.INSTANCE.rechargeService.createCashInOrder(fund)
                .blockingFirst().data.getOrderNo();
        OrderPayBean payFund = new OrderPayBean();
        payFund.setOrderNo(funded);
        payFund.setPayToken(SecurityUtils.encryptPin("123456"));
        RechargeServiceProvider.Holder.INSTANCE.rechargeService.payCashInOrder(payFund).blockingFirst();

        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        TransactionHistoryFragment all = (TransactionHistoryFragment) activity.pagerAdapter.getItem(0);
        // the unpaid transfer is no transaction yet
        BillsTests.await(() -> all.mAdapter.getItemCount() == 2);
        // The funding, made last, is expected at the top, and the earlier paid transfer is
        // expected below it.
        assertEquals(funded, all.mAdapter.dataList.get(0).orderNo);
        assertEquals(sent, all.mAdapter.dataList.get(1).orderNo);

        RecyclerView rows = all.mHistoryList.getRecyclerView();
        Screens.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent next = BillsTests.nextStarted();
        assertEquals(RecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(funded, next.getStringExtra("orderNo"));
        // lastClickTime is moved into the past so that the second tap, which follows the first at
        // once, is not held back by CommonUtils' click timing.
        CommonUtils.lastClickTime = -1000L;
        Screens.tap(rows.findViewHolderForAdapterPosition(1).itemView);
        next = BillsTests.nextStarted();
        assertEquals(TradeRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The transfer's detail screen takes its id under "orderId", while the funding detail
        // takes it under "orderNo".
        assertEquals(sent, next.getStringExtra("orderId"));
    }
}
