package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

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
    public void aSignedOrderOpensItsPricedPreview() throws Exception {
        ThirdPartyMerchantActivity page = Robolectric.buildActivity(ThirdPartyMerchantActivity.class).setup().get();
        CashTests.await(() -> page.merchant != null);
        assertEquals("QuickMart Online", page.mTitleTv.getText().toString());
        assertEquals(page.merchant.getServiceLink(), shadowOf(page.mWebView).getLastLoadedUrl());

        // the merchant's page asks the app to pay its order
        JsonObject order = MerchantApi.merchantOrder(server, "QuickMart Online", 20000L);
        page.new MerchantJsBridge().getBrandPalmPayRequest(order.toString(), "cb1");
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
