/*
 * Opens the transfer record screen against a local server started and stopped for each test, after
 * creating and paying orders through the app's own API clients so the records exist on the server.
 * send() builds a 50000 mobile transfer, pays it with the encrypted PIN and returns the order id.
 * The screen is then opened with that id, either with an orderType or with extra_data as a
 * Transactions row passes it. Each test waits for recordDetail to load, reads the status text and
 * button visibility, taps cancel, receipt or apply, and checks balances in the server's member
 * state. The fixed qualifiers give the layouts a stable size for scrolling and the screenshot.
 */
package com.galviza.palmpay.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.galviza.palmpay.send_money.R;
import com.galviza.palmpay.send_money.bean.RequestMoneyReq;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.ui.activity.TransactionHistoryActivity;
import com.galviza.palmpay.ui.fragment.TransactionHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.start.Screens;
import app.teller.BillsTests;
import sendmoney.SendTests;
import sendmoney.api.SendMoneyApi;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The transfer record (/smorder/detail): a voucher sent to a phone that is no member and its
 * cancel, a completed transfer's status and receipt, a money request its requester finds in the
 * Transactions list and cancels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TradeRecordDetailActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A voucher of 500.00 to a non-member, created and paid through the app's own API. */
    static String sendVoucher() {
        // No member exists with this phone when the voucher is sent, so it stays uncollected.
        return send("023408077776666", "1357");
    }

    /** 500.00 to this phone, created and paid with this PIN through the app's own API. */
    public static String send(String phone, String pin) {
        SendMobileReq req = new SendMobileReq();
        req.setRecipientPhone(phone);
        req.setSenderName("Ada");
        req.setAmount(50000L);
        String orderId = SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileOrder(req)
                .blockingFirst().data.orderId;
        PayByOrderReq pay = new PayByOrderReq();
        pay.orderNo = orderId;
        pay.orderType = "1";
        pay.payType = 1;
        // The PIN is encrypted as the app sends it, and both calls block, so the order is created
        // and paid before any screen opens.
        pay.payPinOrTouch = SecurityUtils.encryptPin(pin);
        ApiClient.Holder.INSTANCE.apiService.payByOrderNo(pay).blockingFirst();
        return orderId;
    }

    @Test
    public void cancellingAnUncollectedVoucherReturnsTheMoney() throws Exception {
        State.Member payer = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        String orderId = sendVoucher();
        // Strictly below 450000: the payment took more than the 50000 sent out of the 500000.
        assertEquals(true, payer.balance < 450000L);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecordDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("orderType", 1);
        TradeRecordDetailActivity activity = Robolectric.buildActivity(TradeRecordDetailActivity.class, intent).setup().get();
        SendTests.await(() -> activity.recordDetail != null);
        // Once the record loads, an uncollected voucher offers cancel.
        assertEquals(View.VISIBLE, activity.mCancelBt.getVisibility());

        // The button may lie below the 640dp screen, so it is scrolled into view before the tap.
        Screens.scrollTo(activity.mCancelBt);
        Screens.tap(activity.mCancelBt);
        // Status 4 is the cancelled state, after which the whole 500000 is back and cancel is
        // hidden.
        SendTests.await(() -> activity.recordDetail.orderStatus == 4);
        assertEquals(500000L, payer.balance);
        assertEquals(View.GONE, activity.mCancelBt.getVisibility());
    }

    @Test
    public void theVouchersPayeeWithoutABalanceIsOfferedTheApplication() throws Exception {
        State.Member payer = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        String orderId = sendVoucher();
        // Keeps the payer's order so its extra can be served to the payee later.
        State.Order voucher = payer.orders.stream().filter(o -> o.orderNo.equals(orderId)).findFirst().get();
        // the phone's owner joins, with no balance account yet, and the stand-in shows it the voucher
        SendTests.signIn(server, "02348077776666", "2468", 0L).svaStatus = User.SVA_STATUS_INIT;
        MainApplication.getInstance().getCurrentUser().setSvaStatus(User.SVA_STATUS_INIT);
        // The detail lookup answers with a deep copy of the voucher's extra, so anything done to
        // the answer leaves the payer's order unchanged.
        server.member("/offline/merchant/queryMoneyTransferOrderDetail", c -> voucher.extra.deepCopy());

        BillsTests.pointRouterAtThisApplication();
        // Opened with no transType, as a row without one would open it.
        TradeRecordDetailActivity activity = open(orderId, null);
        // With no transType given, the screen settles on orderType 2, and its cancel button then
        // shows the apply-for-balance text and opens the balance application.
        assertEquals(2, activity.orderType);
        assertEquals(activity.getString(R.string.core_apply_for_balance), activity.mCancelBt.getText().toString());
        Screens.scrollTo(activity.mCancelBt);
        Screens.tap(activity.mCancelBt);
        assertEquals(ApplyBalanceActivity.class.getName(), SendTests.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTransferToAMemberShowsNoCancel() throws Exception {
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
        // The receiver exists as a member before the send, unlike in the voucher tests.
        server.addMember("02348051112222", "Bola", "Ade", "2468", 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecordDetailActivity.class)
                .putExtra("orderId", send("023408051112222", "1357")).putExtra("orderType", 1);
        TradeRecordDetailActivity activity = Robolectric.buildActivity(TradeRecordDetailActivity.class, intent).setup().get();
        SendTests.await(() -> activity.recordDetail != null);
        Screens.shoot(activity.getWindow().getDecorView(), "trade_record_detail");
        Screens.assertShown(activity.mRecordAmount);
        assertFalse(activity.mCancelBt.isShown());
    }

    /** The record as a Transactions row opens it (extra_data: the row's transType, or none). */
    private TradeRecordDetailActivity open(String orderId, String transType) throws Exception {
        // extra_data may be null, matching a row that has no transType.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeRecordDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("extra_data", transType);
        TradeRecordDetailActivity activity = Robolectric.buildActivity(TradeRecordDetailActivity.class, intent).setup().get();
        SendTests.await(() -> activity.recordDetail != null);
        return activity;
    }

    @Test
    public void aCompletedTransferShowsItsStatusAndOpensTheReceipt() throws Exception {
        server.addMember("02348059998888", "Bola", "Ade", "2468", 0L);
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
        // transType 89 is passed as a row would pass it.
        TradeRecordDetailActivity activity = open(send("02348059998888", "1357"), "89");
        assertEquals("Completed", activity.mRecordStatus.getText().toString());
        assertEquals(View.VISIBLE, activity.mReceiptBtn.getVisibility());
        activity.mReceiptBtn.performClick();
        Intent receipt = SendTests.nextStarted(activity);
        assertEquals(TransactionReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt gets the order id that the screen kept from its intent.
        assertEquals(activity.orderId, receipt.getStringExtra("orderId"));
    }

    @Test
    public void theRequesterCancelsAMoneyRequest() throws Exception {
        // The payer holds 100000 and the requester signs in with 0, so any payment of the request
        // would show up in these balances.
        State.Member payer = server.addMember("02348059998888", "Bola", "Ade", "2468", 100000L);
        SendTests.signIn(server, "02348031234567", "1357", 0L);
        // the requester's app asks Bola for 250.00
        RequestMoneyReq req = new RequestMoneyReq();
        req.setAmount(25000L);
        req.setReceivePhone(payer.phone);
        // Only the request order is created here, and nobody pays it.
        String orderId = SendMoneyApi.SendMoneyApiHolder.instance.apiService.createRequestMoneyOrder(req)
                .blockingFirst().data.orderId;

        // the requester finds it in the Transactions list, as money in, and opens the record it names
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        // Page 0 of the history pager is the list of all transactions.
        TransactionHistoryFragment all = (TransactionHistoryFragment) history.pagerAdapter.getItem(0);
        // This request is the requester's only transaction, so exactly one row is expected.
        SendTests.await(() -> all.mAdapter.getItemCount() == 1);
        TransHistoryRsp.DataBean.ListBean row = all.mAdapter.dataList.get(0);
        assertEquals(orderId, row.orderNo);
        assertEquals(25000L, row.amount);
        // The row's own order number and transType open the record, as tapping the row would.
        TradeRecordDetailActivity activity = open(row.orderNo, row.transType);
        assertEquals("Pending", activity.mRecordStatus.getText().toString());
        Screens.scrollTo(activity.mCancelBt);
        Screens.tap(activity.mCancelBt);
        // Status 4 is the cancelled state, and the payer's 100000 stays untouched because the
        // request was never paid.
        SendTests.await(() -> activity.recordDetail.orderStatus == 4);
        assertEquals("Cancelled", activity.mRecordStatus.getText().toString());
        assertEquals(View.GONE, activity.mCancelBt.getVisibility());
        assertEquals(100000L, payer.balance);
    }
}
