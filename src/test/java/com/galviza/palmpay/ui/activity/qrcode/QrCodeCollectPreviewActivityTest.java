/*
 * Checks collecting money from a customer's pay code. The test first makes the scanner's analysis
 * call itself, then builds the preview from that response with the same extras the scanner passes.
 * Confirming starts the result page, which is launched from the recorded intent and polled until
 * its content shows. The stub's two balances confirm that the amount moved from the customer to
 * the agent.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galviza.palmpay.core.bean.req.AnalysisPalmpayOutCodeReq;
import com.galviza.palmpay.core.bean.rsp.AnalysisPalmpayOutCodeRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.merchant.api.ApiClient;
import app.start.AppStart;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Collect from a customer's pay code: the preview the scanner opens, the confirm and the result. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeCollectPreviewActivityTest {
    /**
     * A fresh stub per test, so each member's balance starts from the value given to addMember or
     * signIn.
     */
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

    @Test
    public void confirmingTakesTheAmountFromTheCustomer() throws Exception {
        // The customer starts with 100000 hundredths, that is 1,000.00.
        State.Member customer = server.addMember("02348051112222", "Bola", "Ade", "2468", 100000L);
        // The agent starts at zero, so after the collection its balance is exactly the collected
        // amount.
        State.Member agent = SendTests.signIn(server, "02348031234567", "1357", 0L);
        // The pay code ends in the customer's phone number, and the stub answers with that member
        // as payer (Bola Ade).
        String code = "palmpay://out/02348051112222";
        // What the scanner asks for a pay code scanned with an amount, and hands to the preview.
        AnalysisPalmpayOutCodeRsp.DataBean payer = ApiClient.Holder.INSTANCE.apiService
                .analysisPalmpayOutCode(new AnalysisPalmpayOutCodeReq(30000L, code)).blockingFirst().getData();
        // The extras match what the preview reads: the raw code, the amount from the analysis, the
        // payer's full name and the avatar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeCollectPreviewActivity.class)
                .putExtra("QRCODE_STRING", code).putExtra("AmountNum", payer.amount)
                .putExtra("KEY_NAME", payer.firstName + " " + payer.lastName).putExtra("KEY_AVATAR", payer.headPortrait);
        QrCodeCollectPreviewActivity preview = Robolectric.buildActivity(QrCodeCollectPreviewActivity.class, intent).setup().get();
        assertEquals("Bola Ade", preview.nameTv.getText().toString());
        // performClick fires the confirm handler directly, without a layout pass.
        preview.confirmTv.performClick();

        // AppStart.launch builds the activity named by the recorded intent, which is cast to the
        // collect result page.
        QrcodeCollectResultActivity result = (QrcodeCollectResultActivity) AppStart.launch(SendTests.nextStarted(preview));
        // The result content becomes visible only after the confirm call returns, so it is polled.
        SendTests.await(() -> result.mResultContent.getVisibility() == View.VISIBLE);
        assertTrue(result.mResultAmount.getText().toString().contains("300.00"));
        // 100000 − 30000 = 70000 is left with the customer.
        assertEquals(70000L, customer.balance);
        // 0 + 30000 = 30000, the 300.00 shown on the result page.
        assertEquals(30000L, agent.balance);
    }
}
