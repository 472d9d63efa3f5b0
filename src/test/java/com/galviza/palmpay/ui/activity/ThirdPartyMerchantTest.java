/*
 * Tests the third-party merchant flow end to end against the WalletServer, with a member signed in
 * holding 100000 minor units. The pay helper opens the merchant's page and reads the order and
 * callback name out of the page's script. It then hands them to the app's JavaScript bridge,
 * confirms the priced preview and enters the PIN, keeping the page in a field so a test can return
 * to it. The tests check the balance and the page's result callback, the paid order in transaction
 * history, both detail routes, a forged signature, and the web view's handling of another site's
 * link.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.ui.activity.detail.MerchantOrderDetailActivity;
import com.galviza.palmpay.ui.fragment.TransactionHistoryFragment;

import app.start.AppStart;
import app.start.Screens;
import app.teller.BillsTests;

import cashin.CashTests;
import stubs.server.MerchantApi;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The third-party merchant's page (/main/third_party_merchant), the order it hands to the app, its
 * payment and the paid order's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyMerchantTest {
    private WalletServer server;
    private State.Member member;
    private ThirdPartyMerchantActivity page;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 100000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The merchant's page hands its order to the app; Confirm on the priced preview, then the PIN, pays it. */
    private TPMerchantPaymentResultActivity pay() throws Exception {
        page = Robolectric.buildActivity(ThirdPartyMerchantActivity.class).setup().get();
        // The merchant's data arrives from the server after setup, and the title and loaded URL
        // can only be checked once it is there.
        CashTests.await(() -> page.merchant != null);
        assertEquals("QuickMart Online", page.mTitleTv.getText().toString());
        assertEquals(page.merchant.getServiceLink(), shadowOf(page.mWebView).getLastLoadedUrl());

        // the link answers with the merchant's page; its Pay runs pay(), which hands the page's
        // order to the bridge the app gave the web view (the shadow web view runs no script)
        String html = new String(new URL(page.merchant.getServiceLink()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Group 1 captures the order's JSON object and group 2 the callback name passed with it.
        // The pattern also pins the exact pay() body, so a page that calls the bridge any other
        // way fails here.
        Matcher script = Pattern.compile("var order = (\\{.*\\});\n"
                + "function pay\\(\\) \\{ merchant\\.getBrandPalmPayRequest\\(JSON\\.stringify\\(order\\), '(\\w+)'\\); \\}").matcher(html);
        // The button must call pay(), so that calling the bridge below matches what a tap on Pay
        // would do.
        assertTrue(html.contains("onclick=\"pay()\">Pay</button>") && script.find());
        JsonObject order = JsonParser.parseString(script.group(1)).getAsJsonObject();
        ((ThirdPartyMerchantActivity.MerchantJsBridge) shadowOf(page.mWebView).getJavascriptInterface("merchant"))
                .getBrandPalmPayRequest(order.toString(), script.group(2));
        Intent preview = CashTests.nextStarted();
        assertEquals(ThirdPartyMerchantPreviewActivity.class.getName(), preview.getComponent().getClassName());

        ThirdPartyMerchantPreviewActivity confirm = Robolectric.buildActivity(ThirdPartyMerchantPreviewActivity.class, preview).setup().get();
        CashTests.await(() -> confirm.previewData != null);
        assertEquals("QuickMart Online", confirm.mMerchantNameView.contentTv.getText().toString());
        // 200.00 and its 1% fee
        assertEquals(20200, confirm.previewData.getPayAmount());
        Screens.tap(confirm.mConfirmBtn);
        // payWithPin enters the PIN on the screen that follows Confirm and returns the activity
        // that comes up next, which here must be the payment result.
        return (TPMerchantPaymentResultActivity) BillsTests.payWithPin(confirm, "1357");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePagesPayTakesThePreviewsAmountAndShowsSuccess() throws Exception {
        TPMerchantPaymentResultActivity result = pay();
        // the preview's amount, fee included, taken once
        assertEquals(100000L - 20200, member.balance);
        assertEquals(result.getString(R.string.core_success), result.mResultTv.getText().toString());
        Screens.shoot(result.getWindow().getDecorView(), "merchant_payment_result");
        // Complete goes back to the merchant's page, which gets the result
        Screens.tap(result.mCompleteTv);
        Screens.frame(page.getWindow().getDecorView());
        // The callback the page receives must carry payStatus 1 in its JSON.
        assertTrue(String.valueOf(shadowOf(page.mWebView).getLastEvaluatedJavascript()).contains("\"payStatus\":1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePaidOrderIsAMerchantPaymentOfTheTransactionsWithItsDetail() throws Exception {
        pay();
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        TransactionHistoryFragment all = (TransactionHistoryFragment) history.pagerAdapter.getItem(0);
        CashTests.await(() -> all.mAdapter.getItemCount() == 1);
        TransHistoryRsp.DataBean.ListBean row = all.mAdapter.dataList.get(0);
        // The history's only row must be the member's first order, the one just paid.
        assertEquals(member.orders.get(0).orderNo, row.orderNo);
        assertEquals("35", row.transType);

        // the detail of type 35, as CommonUtils.navigateBillDetail opens it
        ARouter.getInstance().build("/main/third_party_merchant_order_detail").withString("orderId", row.orderNo).navigation();
        ThirdPartyMerchantOrderDetailActivity detail = (ThirdPartyMerchantOrderDetailActivity) AppStart.launch(CashTests.nextStarted());
        CashTests.await(() -> "QuickMart Online".equals(detail.mDetailTitle.title.getText().toString()));
        assertEquals(detail.getString(R.string.core_completed), detail.mDetailTitle.tradeState.getText().toString());
        // 20200 minor units read as 202.00, shown negative because the money went out. The fee row
        // must end with 2.00, which is 1% of 200.00.
        assertEquals("-202.00", detail.mDetailTitle.tradeAmount.getText().toString());
        assertTrue(detail.mItemFee.content.getText().toString().endsWith("2.00"));
        Screens.shoot(detail.getWindow().getDecorView(), "third_party_merchant_order_detail");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMerchantOrderDetailShowsThePaidOrder() throws Exception {
        pay();
        // The generic merchant order detail must show the same order, with a total of 202.00
        // including the fee.
        ARouter.getInstance().build("/main/merchant_order_detail").withString("orderId", member.orders.get(0).orderNo).navigation();
        MerchantOrderDetailActivity detail = (MerchantOrderDetailActivity) AppStart.launch(CashTests.nextStarted());
        CashTests.await(() -> "QuickMart Online".equals(detail.mDetailTitle.title.getText().toString()));
        assertEquals(detail.getString(R.string.core_completed), detail.mDetailTitle.tradeState.getText().toString());
        assertTrue(detail.mItemTotal.content.getText().toString().endsWith("202.00"));
        Screens.shoot(detail.getWindow().getDecorView(), "merchant_order_detail");
    }

    @Test
    public void anOrderWithAWrongSignatureIsRefused() throws Exception {
        ThirdPartyMerchantActivity page = Robolectric.buildActivity(ThirdPartyMerchantActivity.class).setup().get();
        CashTests.await(() -> page.merchant != null);
        // MerchantApi builds a signed order for 20000. Replacing only sign keeps every other field
        // as it was built.
        JsonObject order = MerchantApi.merchantOrder(server, "QuickMart Online", 20000L);
        order.addProperty("sign", "forged");
        // A new bridge instance on this page is called directly, the same way the page's script
        // would call it.
        page.new MerchantJsBridge().getBrandPalmPayRequest(order.toString(), "cb1");
        CashTests.await(() -> "The order's signature is not valid".equals(CashTests.toastText()));
    }

    @Test
    public void aLinkToAnotherSiteIsNotLoadedBesideTheBridge() throws Exception {
        ThirdPartyMerchantActivity page = Robolectric.buildActivity(ThirdPartyMerchantActivity.class).setup().get();
        CashTests.await(() -> page.merchant != null);
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        // A link to another host must not be loaded: the last loaded URL stays the service link.
        client.shouldOverrideUrlLoading(page.mWebView, "https://elsewhere.example/");
        assertEquals(page.merchant.getServiceLink(), shadowOf(page.mWebView).getLastLoadedUrl());
        // a page of the merchant's own site still loads there
        String cart = page.merchant.getServiceLink().replace("index.html", "cart.html");
        client.shouldOverrideUrlLoading(page.mWebView, cart);
        assertEquals(cart, shadowOf(page.mWebView).getLastLoadedUrl());
    }
}
