/*
 * Tests the QR collection history and one collection's detail. Each test starts a stub with a
 * customer who has 1,000.00 and a signed-in agent. collect() makes one real collection through the
 * app's own API service, so the history and detail screens load it from the stub the same way they
 * would after a scan. The screens load asynchronously, so the tests poll before reading them.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.palmpay.core.bean.req.AnalysisPalmpayOutCodeReq;
import com.galviza.palmpay.core.bean.req.ConfirmReceivedReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.ui.QrOrderListFragment;
import app.merchant.api.ApiClient;
import app.prefs.UserPrefs;
import sendmoney.SendTests;
import stubs.server.WalletServer;

/** The QR collection history and the detail of one collection. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeCollectionOrderListsPageTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // The customer whose pay code collect() uses, starting with 100000 hundredths.
        server.addMember("02348051112222", "Bola", "Ade", "2468", 100000L);
        SendTests.signIn(server, "02348031234567", "1357", 0L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** One collection of 120.00 from the customer, made through the app's own API. */
    private static String collect() {
        // The analysis call must come first with the amount, 12000 hundredths (120.00), as the
        // scanner does. confirmReceived then settles the same code for the current shop and
        // returns the new order number. blockingFirst makes both calls synchronous.
        String code = "palmpay://out/02348051112222";
        ApiClient.Holder.INSTANCE.apiService.analysisPalmpayOutCode(new AnalysisPalmpayOutCodeReq(12000L, code)).blockingFirst();
        return ApiClient.Holder.INSTANCE.apiService
                .confirmReceived(new ConfirmReceivedReq(code, UserPrefs.getInstance().getShopId()))
                .blockingFirst().getData().orderNo;
    }

    @Test
    public void theHistoryListsTheCollectionAndItsDetailShowsTheAmount() throws Exception {
        String orderNo = collect();
        QrcodeCollectionOrderListsPage page = Robolectric.buildActivity(QrcodeCollectionOrderListsPage.class).setup().get();
        // The pager's first page is the unfiltered list of collections.
        QrOrderListFragment all = (QrOrderListFragment) page.pagerAdapter.getItem(0);
        // orders stays null until the first load finishes, so both conditions are checked.
        SendTests.await(() -> all.orders != null && all.orders.size() == 1);
        assertEquals(orderNo, all.orders.get(0).orderNo);

        // The detail is opened by the order number that collect() returned, as the history row
        // would do.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeCollectOrderDetailActivity.class)
                .putExtra("orderId", orderNo);
        QrcodeCollectOrderDetailActivity detail = Robolectric.buildActivity(QrcodeCollectOrderDetailActivity.class, intent).setup().get();
        SendTests.await(() -> detail.amountItem.content.getText().toString().contains("120.00"));
        // An incoming amount is shown with a leading plus: 12000 hundredths becomes +120.00.
        assertEquals("+120.00", detail.detailTitle.tradeAmount.getText().toString());
    }
}
