/*
 * Drives WithdrawActivity, the withdraw keypad, at a fixed screen size. The first test passes a
 * balance of 500000 hundredths, that is 5,000.00, types past it to get the out-of-balance toast,
 * then deletes one digit and goes on to ConfirmAndPayWithdrawOrderActivity with the amount as
 * typed. The second opens History from the title bar, waits for the two cash-out orders on
 * RecordListActivity, and taps the older one to open RecordDetailActivity as a withdraw detail.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.start.Screens;
import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import app.res.drawable.ViewIds;
import app.wallet.modules.cashin.ui.adapter.RecordListAdapter;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Withdraw, the keypad: more than the balance is refused, the balance itself goes on to confirm;
 * History lists the withdrawals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WithdrawKeypadTest {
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moreThanTheBalanceIsOutOfBalance() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("BalanceAccountAmount", 500000L);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // 50001 exceeds the 5,000.00 balance, so Next shows a toast instead of starting anything.
        Screens.type(activity.keyboard, "50001");
        Screens.shoot(activity.getWindow().getDecorView(), "withdraw_keypad");
        Screens.tap(activity.nextButton);
        assertEquals("Out of balance", CashTests.toastText());

        // Deleting the last digit leaves 5000, equal to the balance, which is allowed.
        Screens.type(activity.keyboard, KeyboardGridLayout1.DELETE);
        Screens.tap(activity.nextButton);
        Intent next = CashTests.nextStarted();
        assertEquals(ConfirmAndPayWithdrawOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5000", next.getStringExtra("WITHDRAW_AMOUNT_STRING"));
    }

    @Test
    public void historyListsTheWithdrawalsAndOpensOne() throws Exception {
        State.Order first = server.state.addOrder(member, "cashOut", 120000L);
        State.Order second = server.state.addOrder(member, "cashOut", 35050L);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView history = activity.findViewById(ViewIds.cmpta_right_top_text);
        assertEquals("History", history.getText().toString());
        history.performClick();
        Intent next = CashTests.nextStarted();
        assertEquals(RecordListActivity.class.getName(), next.getComponent().getClassName());

        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class, next).setup().get();
        CashTests.await(() -> records.orderDataList.size() == 2);
        // The list puts the newest order first, so the second order added is at index 0.
        assertEquals(second.orderNo, records.orderDataList.get(0).orderNo);
        RecyclerView rows = records.recordList.getRecyclerView();
        // Laying the list out by hand creates the view holders; without it position 1 has none to
        // click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ((RecordListAdapter.ItemViewHolder) rows.findViewHolderForAdapterPosition(1)).item.root.performClick();
        Intent detail = CashTests.nextStarted();
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.orderNo, detail.getStringExtra("orderNo"));
        // 2 is the same type RecordDetailTest passes to open a withdraw detail.
        assertEquals(2, detail.getIntExtra("orderType", 0));
    }
}
