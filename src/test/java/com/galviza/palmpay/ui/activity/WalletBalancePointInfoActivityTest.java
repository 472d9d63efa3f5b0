/*
 * Robolectric tests of the wallet balance and points page against a WalletServer holding one
 * signed-in member. setUp and tearDown start and stop a fresh server per test. pointFlows seeds
 * one earned and one redeemed point order and sets the member's balance of points. The statement
 * tabs load asynchronously, so each test waits on adapter counts or page totals before asserting.
 * row and text read a list row by creating and binding a view holder straight from the adapter,
 * with no layout pass.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.cash_in.ui.activity.RechargeActivity;
import com.galviza.palmpay.ui.activity.detail.PointDetailActivity;
import com.galviza.palmpay.ui.fragment.CommissionStatementFragment;
import com.galviza.palmpay.ui.fragment.PointStatementFragment;
import com.galviza.palmpay.ui.view.MerchantWalletView;
import com.galviza.palmpay.ui.view.PalmPromoterWalletView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.base2.MainApplication;
import app.config.AppConstants;
import app.dialog2.ConfirmAlertDialog;
import app.start.Screens;
import app.teller.BillsTests;
import app.util.CommonUtils;
import stubs.server.Failure;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The wallet balance and points page: its cards, the + menu, the collapsing bar with the month
 * picker, and the points statement tab: this month's point flows (loyalty/statementView), earned
 * with a plus, redeemed with a minus; a flow's detail (/main/point/detail, loyalty/transferView).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBalancePointInfoActivityTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // The member returned here is the one whose commissions, points and orders the tests
        // change.
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void thePointsTabListsTheMonthsPointFlows() throws Exception {
        // The seeded flows are 30 earned and 10 redeemed.
        pointFlows();
        WalletBalancePointInfoActivity activity = Robolectric.buildActivity(WalletBalancePointInfoActivity.class).setup().get();

        // Statement pager page 1 is the points tab; page 0 is the commissions tab, as the next
        // test shows.
        PointStatementFragment points = (PointStatementFragment) activity.statementAdapter.getItem(1);
        BillsTests.await(() -> points.adapter.getItemCount() == 2);
        RecyclerView.ViewHolder row = row(points.adapter, points.mPointList.getRecyclerView(), 0);
        // Row 0 is the later redemption, shown as "-10" with the remaining 20 as "P 20". Row 1 is
        // the earlier earning, shown as "+30".
        assertEquals("-10", text(row, com.galviza.palmpartner.R.id.textViewAmount));
        assertEquals("P 20", text(row, com.galviza.palmpartner.R.id.textViewState));
        assertEquals("+30", text(row(points.adapter, points.mPointList.getRecyclerView(), 1), com.galviza.palmpartner.R.id.textViewAmount));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cardsMenuAndAnEarlierMonth() throws Exception {
        pointFlows();
        // Two commissions this month, 1500 and 700, so the commissions tab should hold 2 rows.
        member.commissions.add(new long[]{System.currentTimeMillis(), 1500L});
        member.commissions.add(new long[]{System.currentTimeMillis(), 700L});
        // Marking the current user as a merchant is what the test expects to add the
        // MerchantWalletView, read later at index 1.
        MainApplication.getInstance().getCurrentUser().setIsMerchant(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletBalancePointInfoActivity.class);
        WalletBalancePointInfoActivity activity = Robolectric.buildActivity(WalletBalancePointInfoActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        CommissionStatementFragment commissions = (CommissionStatementFragment) activity.statementAdapter.getItem(0);
        PointStatementFragment points = (PointStatementFragment) activity.statementAdapter.getItem(1);
        // walletViews is checked for null as well as the counts, because the cards list may not
        // exist yet when the wait begins.
        BillsTests.await(() -> activity.walletViews != null && commissions.adapter.getItemCount() == 2 && points.adapter.getItemCount() == 2);
        Screens.shoot(root, "wallet_balance_point_info");

        // The promoter card: balance and points; Fund asks first, Withdraw and Statement open their pages.
        PalmPromoterWalletView promoter = (PalmPromoterWalletView) activity.walletViews.get(0);
        // The promoter card's balance text is the currency symbol followed directly by the
        // formatted 250000, with no space.
        String balance = MainApplication.getCurrencySymbol() + CommonUtils.formatAmount(250000L);
        assertEquals(balance, promoter.balanceView.getText().toString());
        assertEquals(CommonUtils.formatLargeNumber(20), promoter.pointsView.getText().toString());
        Screens.tap(Screens.withText(promoter, "Fund"));
        // Fund first opens a ConfirmAlertDialog, and only its ok view starts RechargeActivity.
        Screens.tap(((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView);
        assertEquals(RechargeActivity.class.getName(), BillsTests.nextStarted().getComponent().getClassName());
        Screens.tap(Screens.withText(promoter, "Withdraw"));
        // Withdraw passes the balance as "BalanceAccountAmount". The promoter's Statement passes
        // extra_data 1, while the merchant card's passes 2.
        assertEquals(250000L, BillsTests.nextStarted().getLongExtra("BalanceAccountAmount", 0));
        Screens.tap(Screens.withText(promoter, "Statement"));
        assertEquals(1, BillsTests.nextStarted().getIntExtra("extra_data", 0));

        // The eye hides and shows the amounts on both cards.
        MerchantWalletView merchant = (MerchantWalletView) activity.walletViews.get(1);
        // One tap on the promoter's eye masks the balances on both cards as "*****"; a second tap
        // restores the formatted amount on both.
        Screens.tap(promoter.eyeIcon);
        assertEquals("*****", promoter.balanceView.getText().toString());
        assertEquals("*****", merchant.balanceTextView.getText().toString());
        Screens.tap(promoter.eyeIcon);
        assertEquals(balance, promoter.balanceView.getText().toString());
        assertEquals(balance, merchant.balanceTextView.getText().toString());

        // The merchant card (a swipe away) has no statement tabs; its Statement opens the merchant's.
        activity.walletViewPager.setCurrentItem(1);
        Screens.tap(Screens.withText(merchant, "Statement"));
        assertEquals(2, BillsTests.nextStarted().getIntExtra("extra_data", 0));
        // On the merchant page the view holder stays shown while the statement tab layout is
        // hidden.
        assertTrue(activity.viewHolder.isShown() && !activity.tabLayout.isShown());
        // Back to page 0, so the later steps act on the promoter page with its tabs.
        activity.walletViewPager.setCurrentItem(0);

        // + dims the page and offers Account limit and Statement.
        Screens.tap(activity.mAddIv);
        // The mask shows while the menu is open; once an item is picked, the mask is taken out of
        // the view tree, so getParent returns null.
        assertTrue(activity.maskView.isShown());
        Screens.tap(Screens.withText(activity.popupMenu.getContentView(), "Account limit"));
        assertEquals(AccountLimitActivity.class.getName(), BillsTests.nextStarted().getComponent().getClassName());
        assertNull(activity.maskView.getParent());
        Screens.tap(activity.mAddIv);
        Screens.tap(Screens.withText(activity.popupMenu.getContentView(), "Statement"));
        assertEquals(WalletStatementActivity.class.getName(), BillsTests.nextStarted().getComponent().getClassName());

        // Dragging the list up folds the cards away; the bar then shows the month, which opens the picker.
        dragUp(activity, commissions.mPointList.getRecyclerView());
        Calendar earlier = Calendar.getInstance();
        // Calendar.add rolls back over the year, so in January "earlier" becomes December of the
        // year before.
        earlier.add(Calendar.MONTH, -1);
        Screens.tap(Screens.withText(root, AppConstants.monthNames[Calendar.getInstance().get(Calendar.MONTH)]));
        // The picker takes a one-based month, hence the +1. For example, if it is now March
        // (Calendar.MONTH 2), "earlier" is February, month index 1, passed as 2.
        activity.monthPickDialog.setPickedDate(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH) + 1);
        Screens.tap(Screens.withText(activity.monthPickDialog.getWindow().getDecorView(), "Confirm"));
        // Nothing was seeded for the earlier month, so both lists must empty out. That shows the
        // confirmed month reached both tabs.
        BillsTests.await(() -> commissions.adapter.getItemCount() == 0 && points.adapter.getItemCount() == 0);
        // points.month holds the same one-based month as the picker.
        assertEquals(earlier.get(Calendar.MONTH) + 1, points.month);
        assertEquals(AppConstants.monthNames[earlier.get(Calendar.MONTH)], activity.mMenuTv.getText().toString());
        assertNotNull(Screens.withText(root, "No bill record"));
        // The points tab is found by its title upper-cased, and its own empty view must show the
        // same "No bill record" text.
        Screens.tap(Screens.withText(root, activity.getString(com.galviza.palmpartner.R.string.main_palmpoints).toUpperCase()));
        assertNotNull(Screens.withText(points.mEmptyView, "No bill record"));
    }

    @Test
    public void aRejectedNextPageShowsTheErrorAndEndsLoadingMore() throws Exception {
        // Twenty-one commissions and 21 earned point orders are enough for the first load to
        // report a second page, as the await below requires.
        for (int i = 0; i < 21; i++) {
            member.commissions.add(new long[]{System.currentTimeMillis(), 100L});
            State.Order earned = server.state.addOrder(member, "points", 5);
            earned.extra.addProperty("dcType", "C");
            earned.extra.addProperty("businessChannel", "Cash In");
        }
        WalletBalancePointInfoActivity activity = Robolectric.buildActivity(WalletBalancePointInfoActivity.class).setup().get();
        CommissionStatementFragment commissions = (CommissionStatementFragment) activity.statementAdapter.getItem(0);
        PointStatementFragment points = (PointStatementFragment) activity.statementAdapter.getItem(1);
        BillsTests.await(() -> commissions.totalPages == 2 && points.totalPage == 2);
        // Once page one has loaded, the handlers for both next-page endpoints are swapped for ones
        // that throw a Failure with a known message.
        server.member("/promoter/homePage/queryIncentiveList", c -> {
            throw new Failure(WalletServer.FAIL, "Commissions unavailable");
        });
        server.member("/loyalty/statementView", c -> {
            throw new Failure(WalletServer.FAIL, "Points unavailable");
        });

        // onLoadMore is called directly instead of scrolling. The error must come back as a toast
        // carrying the server's message, and the footer must end up GONE.
        commissions.mPointList.onLoadListener.onLoadMore();
        BillsTests.await(() -> "Commissions unavailable".equals(BillsTests.toastText()));
        assertEquals(View.GONE, commissions.mPointList.footerView.getVisibility());
        points.mPointList.onLoadListener.onLoadMore();
        BillsTests.await(() -> "Points unavailable".equals(BillsTests.toastText()));
        assertEquals(View.GONE, points.mPointList.footerView.getVisibility());
    }

    /** 30 points earned on a cash-in, then 10 redeemed on airtime: 20 left. */
    private void pointFlows() {
        // dcType "C" marks the earned flow and "D" the redeemed one; businessChannel supplies the
        // text each row shows as its type.
        State.Order earned = server.state.addOrder(member, "points", 30);
        earned.extra.addProperty("dcType", "C");
        earned.extra.addProperty("businessChannel", "Cash In");
        State.Order redeemed = server.state.addOrder(member, "points", 10);
        redeemed.extra.addProperty("dcType", "D");
        redeemed.extra.addProperty("businessChannel", "Airtime");
        // Points are set by hand to 20, the 30 − 10 remainder that the points list and the
        // promoter card display.
        member.points = 20;
    }

    /** A finger drags the list up by half the screen. */
    private static void dragUp(WalletBalancePointInfoActivity activity, View list) {
        // A frame is drawn first so that getLocationInWindow and the list's size have real values.
        Screens.frame(list.getRootView());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The gesture starts at the list's centre. Ten moves of 60 px, 16 ms apart, end with an up
        // at 600 px above the start.
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
        // A second frame lets the bar finish folding before the test reads it.
        Screens.frame(list.getRootView());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPointFlowsDetailShowsItsLines() throws Exception {
        State.Order earned = server.state.addOrder(member, "points", 50);
        earned.extra.addProperty("dcType", "C");
        earned.extra.addProperty("businessChannel", "Invitation");
        earned.extra.addProperty("serviceType", "Invitor");
        // Navigating through ARouter with the flow's orderNo as "id" starts the detail Intent.
        // That Intent is then used to build PointDetailActivity.
        ARouter.getInstance().build("/main/point/detail").withString("id", earned.orderNo).navigation();
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class, BillsTests.nextStarted()).setup().get();

        // The detail shows the amount as "P50", with no space, unlike the "P 20" in the list row.
        BillsTests.await(() -> "P50".equals(detail.mTextViewAmount.getText().toString()));
        assertEquals("Invitation", detail.mTextViewType.getText().toString());
        // The serviceType shows on the reward line, and the "C" flow shows "Earned" as its bill
        // type.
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
        // The view with the given id is assumed to be a TextView; a view of any other type would
        // fail the cast.
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
