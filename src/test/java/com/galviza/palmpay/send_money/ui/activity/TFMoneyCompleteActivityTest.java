package com.galviza.palmpay.send_money.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sendmoney.SendTests;
import stubs.server.WalletServer;

/** The transfer result (/send/complete), as the pay step opens it with the result JSON. */
@RunWith(RobolectricTestRunner.class)
public class TFMoneyCompleteActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static TFMoneyCompleteActivity open(String result) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TFMoneyCompleteActivity.class)
                .putExtra("tf_result", result);
        return Robolectric.buildActivity(TFMoneyCompleteActivity.class, intent).setup().get();
    }

    @Test
    public void aCompletedTransferShowsItsOrderAndTheReceiptLink() throws Exception {
        TFMoneyCompleteActivity activity = open("{\"status\":5,\"orderNo\":\"O77\",\"businessType\":2,"
                + "\"recipientNickname\":\"Bola\",\"recipientPhone\":\"023408051112222\",\"payAmount\":151075,\"payType\":1}");
        assertEquals(View.VISIBLE, activity.mResultContent.getVisibility());
        assertEquals("O77", activity.mTransactionIdTv.getText().toString());

        activity.mResultReceiptTv.performClick();
        Intent receipt = SendTests.nextStarted(activity);
        assertEquals(TransactionReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("03", receipt.getStringExtra("extra_type"));
        assertEquals("O77", receipt.getStringExtra("orderId"));
    }

    @Test
    public void aVoucherIsSharedAsAShortLink() throws Exception {
        TFMoneyCompleteActivity activity = open("{\"status\":3,\"orderNo\":\"O78\",\"orderId\":\"O78\",\"businessType\":5,"
                + "\"recipientPhone\":\"023408077776666\",\"amount\":50000,\"senderNickname\":\"Ada\"}");
        activity.mAnotherTransferBtn.performClick();
        Intent share = SendTests.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void aMobileWalletPaymentAwaitingUssdDialsTheWalletsWholeCode() throws Exception {
        TFMoneyCompleteActivity activity = open("{\"status\":15,\"orderNo\":\"O79\",\"businessType\":2,"
                + "\"payType\":11,\"extVerifyMethod\":1,\"walletChannel\":\"MTN\"}");
        activity.mOneButtonBtn.performClick();
        Intent dial = SendTests.nextStarted(activity);
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = SendTests.nextStarted(activity);
        }
        // the trailing '#' is part of the code, not a URI fragment
        assertEquals("*170#", dial.getData().getSchemeSpecificPart());
    }
}
