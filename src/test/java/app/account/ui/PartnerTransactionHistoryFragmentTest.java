/*
 * Seeds orders on a WalletServer for a signed-in member, opens HomeActivity, switches to the
 * transaction tab and takes PartnerTransactionHistoryFragment from page 1 of the home pager. The
 * test checks the seven-day totals of completed orders, then filters to Pending through
 * CommonSelectDialog. It then opens the pending voucher's record in TradeRecordDetailActivity,
 * built from the next started intent, and cancels it there. Each check of loaded data waits with
 * BillsTests.await.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.dialog.CommonSelectDialog;
import com.galviza.palmpay.send_money.ui.activity.TradeRecordDetailActivity;
import com.galviza.palmpay.send_money.ui.activity.TradeRecordDetailActivityTest;
import com.galviza.palmpay.ui.activity.HomeActivity;
import com.galviza.palmpay.ui.fragment.PhoneHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.base2.MainApplication;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The history tab of the home pager: the last seven days, Completed with its totals, then Pending
 * through the status filter, where a voucher nobody collected opens and is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PartnerTransactionHistoryFragmentTest {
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
     * inOut marks the direction of the money, and age in milliseconds is subtracted from the
     * createTime that addOrder sets; 8 * 86400000 therefore dates an order eight days back,
     * outside the seven-day window.
     */
    private State.Order order(int inOut, long amount, int status, long age) {
        State.Order o = server.state.addOrder(member, "bill", amount);
        o.extra.addProperty("transType", "69");
        o.extra.addProperty("inOut", inOut);
        o.status = status;
        o.createTime -= age;
        return o;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void completedWeekWithTotalsThenPendingVoucherCancelled() throws Exception {
        // The totals trace as follows: inOut 1 with 100000 gives 1,000.00 in, and inOut 2 with
        // 40000 gives 400.00 out; the 70000 order is eight days old and the voucher is pending, so
        // neither is counted.
        order(1, 100000, 2, 0);
        order(2, 40000, 2, 0);
        order(1, 70000, 2, 8 * 86400000L);
        // 500.00 to a phone that is no member: a voucher, pending
        String voucher = TradeRecordDetailActivityTest.send("023408077776666", "123456");
        // the app's copy of the member: its balance account is open, as on the stand-in
        MainApplication.getInstance().getCurrentUser().setSvaStatus(member.svaStatus);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PhoneHomeFragment tabs = (PhoneHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.mah_phone_home);
        Screens.tap(tabs.tabViewHandler.tabTransaction);
        // Page 1 of the home pager is the history fragment.
        PartnerTransactionHistoryFragment history = (PartnerTransactionHistoryFragment) tabs.pagerAdapter.getItem(1);
        // the week's money in, without the older order; money out, without the pending order
        BillsTests.await(() -> history.adapter.getItemCount() == 2
                && history.downAmountTv.getText().toString().equals("\u20a6 1,000.00")
                && history.upAmountTv.getText().toString().equals("\u20a6 400.00"));

        Screens.tap(history.orderStatusTv);
        CommonSelectDialog<?> filter = (CommonSelectDialog<?>) ShadowDialog.getLatestDialog();
        View window = filter.getWindow().getDecorView();
        Screens.shoot(window, "common_select_dialog");
        Screens.assertShown(Screens.withText(window, "All"));
        Screens.tap(Screens.clickable(Screens.withText(window, "Pending")));
        BillsTests.await(() -> history.adapter.getItemCount() == 1
                && voucher.equals(history.adapter.dataList.get(0).orderNo));
        assertEquals("Pending", history.orderStatusTv.getText().toString());
        // The totals container is hidden while the Pending filter is on.
        assertEquals(View.GONE, history.amountUpDownContainer.getVisibility());

        // the voucher's record, from its row, takes the money back
        Screens.tap(history.orderList.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        Intent next = BillsTests.nextStarted();
        TradeRecordDetailActivity record = Robolectric.buildActivity(TradeRecordDetailActivity.class, next).setup().get();
        BillsTests.await(() -> record.recordDetail != null);
        Screens.scrollTo(record.mCancelBt);
        Screens.tap(record.mCancelBt);
        // The test waits for the record's orderStatus to reach 4, which is what it becomes after
        // the cancel, and then checks that the member's balance on the server is 250000.
        BillsTests.await(() -> record.recordDetail.orderStatus == 4);
        assertEquals(250000L, member.balance);
    }
}
