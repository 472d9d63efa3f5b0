package app.account.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.HomeActivity;
import com.galviza.palmpay.ui.fragment.PhoneHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.galviza.palmpay.core.dialog.CommonSelectDialog;

import app.bill.select.CommonSelectAdapter;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The history tab of the home pager: the last seven days, Completed with its totals, then Pending. */
@RunWith(RobolectricTestRunner.class)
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

    private State.Order order(int inOut, long amount, int status, long age) {
        State.Order o = server.state.addOrder(member, "bill", amount);
        o.extra.addProperty("transType", "69");
        o.extra.addProperty("inOut", inOut);
        o.status = status;
        o.createTime -= age;
        return o;
    }

    @Test
    public void completedWeekWithTotalsThenPending() throws Exception {
        order(1, 100000, 2, 0);
        order(2, 40000, 2, 0);
        order(1, 70000, 2, 8 * 86400000L);
        State.Order pending = order(2, 5000, 1, 0);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PhoneHomeFragment tabs = (PhoneHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.mah_phone_home);
        PartnerTransactionHistoryFragment history = (PartnerTransactionHistoryFragment) tabs.pagerAdapter.getItem(1);
        // the week's money in, without the older order; money out, without the pending order
        BillsTests.await(() -> history.adapter.getItemCount() == 2
                && history.downAmountTv.getText().toString().equals("\u20a6 1,000.00")
                && history.upAmountTv.getText().toString().equals("\u20a6 400.00"));

        history.orderStatusTv.performClick();
        CommonSelectDialog<?> filter = (CommonSelectDialog<?>) ShadowDialog.getLatestDialog();
        RecyclerView rows = filter.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1000);
        ((CommonSelectAdapter.CommonSelectViewHolder) rows.findViewHolderForAdapterPosition(2)).item.rootView.performClick();
        BillsTests.await(() -> history.adapter.getItemCount() == 1
                && pending.orderNo.equals(history.adapter.dataList.get(0).orderNo));
        assertEquals("Pending", history.orderStatusTv.getText().toString());
        assertEquals(View.GONE, history.amountUpDownContainer.getVisibility());
    }
}
