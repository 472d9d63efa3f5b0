/*
 * Seeds the local server with eleven finished coupon write-offs by the signed-in agent and opens
 * the history activity. The prize tab then loads a first page of ten, a second page with the
 * remainder, and a third page that comes back empty. Each test gets a fresh WalletServer and a
 * BillsTests sign-in, and the server is stopped afterwards.
 */
package app.settings.couponhistory;

import static org.junit.Assert.assertEquals;

import com.galviza.palmpay.ui.activity.coupon.CouponVerificationHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The prize tab of the coupon history: write-offs ten a page, more appended, an empty page ends it. */
@RunWith(RobolectricTestRunner.class)
public class CouponVerificationHistory1FragmentTest {
    private WalletServer server;
    private State.Member agent;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        agent = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void pagesUntilAnEmptyPage() throws Exception {
        State.Member customer = server.addMember("02348035550000", "Bola", "Ade", "222222", 0L);
        // Each round makes a customer coupon and an agent write-off that points at it by order
        // number, both with status 2. Eleven is one more than a page of ten.
        for (int i = 0; i < 11; i++) {
            State.Order coupon = server.state.addOrder(customer, "coupon", 1000L);
            coupon.status = 2;
            State.Order writeOff = server.state.addOrder(agent, "couponWriteOff", 1000L);
            writeOff.status = 2;
            writeOff.extra.addProperty("couponOrderNo", coupon.orderNo);
        }
        CouponVerificationHistoryActivity activity = Robolectric.buildActivity(CouponVerificationHistoryActivity.class).setup().get();
        CouponVerificationHistory1Fragment prizes = (CouponVerificationHistory1Fragment) activity.pagerAdapter.getItem(0);
        // BillsTests.await runs the main looper until the server's replies arrive, for at most 300
        // rounds.
        BillsTests.await(() -> prizes.adapter.getItemCount() >= 10);
        assertEquals(10, prizes.adapter.dataList.size());

        prizes.recyclerView.onLoadListener.onLoadMore();
        // The second page holds the eleventh write-off, so 10 + 1 = 11 rows, and pageNum moves to
        // 2.
        BillsTests.await(() -> prizes.adapter.dataList.size() == 11 && prizes.pageNum == 2);
        prizes.recyclerView.onLoadListener.onLoadMore();
        // The third request finds nothing, and totalPage reaching 3 marks the end while the list
        // stays at 11.
        BillsTests.await(() -> prizes.totalPage == 3);
        assertEquals(11, prizes.adapter.dataList.size());
    }
}
