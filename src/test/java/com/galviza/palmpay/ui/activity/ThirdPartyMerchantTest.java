package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import cashin.CashTests;
import stubs.server.MerchantApi;
import stubs.server.State;
import stubs.server.WalletServer;

/** The third-party merchant's page (/main/third_party_merchant) and the order it hands to the app. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyMerchantTest {
    private WalletServer server;
    private State.Member member;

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

    @Test
    public void thePagesPayOpensItsSignedOrdersPricedPreview() throws Exception {
        ThirdPartyMerchantActivity page = Robolectric.buildActivity(ThirdPartyMerchantActivity.class).setup().get();
        CashTests.await(() -> page.merchant != null);
        assertEquals("QuickMart Online", page.mTitleTv.getText().toString());
        assertEquals(page.merchant.getServiceLink(), shadowOf(page.mWebView).getLastLoadedUrl());

        // the link answers with the merchant's page; its Pay runs pay(), which hands the page's
        // order to the bridge the app gave the web view (the shadow web view runs no script)
        String html = new String(new URL(page.merchant.getServiceLink()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher script = Pattern.compile("var order = (\\{.*\\});\n"
                + "function pay\\(\\) \\{ merchant\\.getBrandPalmPayRequest\\(JSON\\.stringify\\(order\\), '(\\w+)'\\); \\}").matcher(html);
        assertTrue(html.contains("onclick=\"pay()\">Pay</button>") && script.find());
        JsonObject order = JsonParser.parseString(script.group(1)).getAsJsonObject();
        ((ThirdPartyMerchantActivity.MerchantJsBridge) shadowOf(page.mWebView).getJavascriptInterface("merchant"))
                .getBrandPalmPayRequest(order.toString(), script.group(2));
        Intent preview = CashTests.nextStarted();
        assertEquals(ThirdPartyMerchantPreviewActivity.class.getName(), preview.getComponent().getClassName());

        ThirdPartyMerchantPreviewActivity confirm = Robolectric.buildActivity(ThirdPartyMerchantPreviewActivity.class, preview).setup().get();
        CashTests.await(() -> confirm.previewData != null);
        assertEquals("QuickMart Online", confirm.mMerchantNameView.contentTv.getText().toString());
        assertEquals(20200, confirm.previewData.getPayAmount());

        // confirming completes the order with the previewed amounts before the payment itself
        confirm.mConfirmBtn.performClick();
        CashTests.await(() -> member.orders.stream().anyMatch(o -> o.orderNo.equals(order.get("orderNo").getAsString())));
    }

    @Test
    public void anOrderWithAWrongSignatureIsRefused() throws Exception {
        ThirdPartyMerchantActivity page = Robolectric.buildActivity(ThirdPartyMerchantActivity.class).setup().get();
        CashTests.await(() -> page.merchant != null);
        JsonObject order = MerchantApi.merchantOrder(server, "QuickMart Online", 20000L);
        order.addProperty("sign", "forged");
        page.new MerchantJsBridge().getBrandPalmPayRequest(order.toString(), "cb1");
        CashTests.await(() -> "The order's signature is not valid".equals(CashTests.toastText()));
    }
}
