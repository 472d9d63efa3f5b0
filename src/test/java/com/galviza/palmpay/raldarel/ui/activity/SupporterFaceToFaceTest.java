package com.galviza.palmpay.raldarel.ui.activity;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.routes.ARouter$$Group$$cashin_out;
import com.galviza.palmpay.cash_in.ui.activity.HandleResultActivity;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.galviza.palmpay.send_money.ui.activity.SetAmountActivity;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Face-to-face cash in: the supporter scans the customer's cash-in code with an amount
 * (faceToFace/createOrderV3), the confirm page shows the customer from the order detail, and the
 * supporter's wallet pays the customer after the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class SupporterFaceToFaceTest {
    private WalletServer server;
    private State.Member supporter;
    private State.Member customer;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        customer = server.addMember("02348030000001", "Chi", "Eze", "2468", 0L);
        supporter = CashTests.signIn(server, "NG", 500000L);
        // Loads the cashin_out ARouter group through CashTests.routes, so routes in that group can
        // resolve during the tests.
        CashTests.routes(ARouter$$Group$$cashin_out.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static QrcodeScanActivity scanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeScanActivity.class)
                .putExtra("key_scan_order_type", 22);
        QrcodeScanActivity scanner = Robolectric.buildActivity(QrcodeScanActivity.class, intent).setup().get();
        // the camera permission request it starts first
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return scanner;
    }

    @Test
    public void aScannedCashInCodeIsPaidFromTheSupportersWallet() throws Exception {
        scanner().onScanQRCodeSuccess("palmpay://in/" + customer.phone + "?amount=20000");
        Intent next = CashTests.nextStarted();
        SupporterFaceToFaceCashInConfirmPage page =
                Robolectric.buildActivity(SupporterFaceToFaceCashInConfirmPage.class, next).setup().get();
        // Next is only tapped once the preview info has arrived and the button is enabled.
        CashTests.await(() -> page.previewInfo != null && page.nextButton.isEnabled());
        assertEquals("Chi Eze", page.payeeName.getText().toString());

        Screens.tap(page.nextButton);
        CashTests.await(() -> page.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag") != null);
        // Calls the PIN completion directly with the encrypted PIN instead of typing it into the
        // fragment.
        page.verifyComplete(SecurityUtils.encryptPin("1357"), "0");
        Intent done = CashTests.nextStarted();
        assertEquals(HandleResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(page.orderNo, done.getStringExtra("orderNo"));
        // The customer goes from 0 to 20000. The supporter goes from 500000 to 500000 − 20000 +
        // 100 = 480100, where 100 is 5 per mille of 20000.
        assertEquals(20000L, customer.balance);
        // the commission (5 per mille) comes on top
        assertEquals(500000L - 20000L + 100L, supporter.balance);
    }

    @Test
    public void aCodeWithoutAnAmountAsksForItFirst() throws Exception {
        QrcodeScanActivity scanner = scanner();
        scanner.onScanQRCodeSuccess("palmpay://in/" + customer.phone);
        Intent ask = CashTests.nextStarted();
        assertEquals(SetAmountActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(22, ask.getIntExtra("BUSINESS_TYPE", 0));
        // Hands the amount screen's result back to the scanner as if that screen had returned,
        // with 150.50 as text. The order then holds 15050, the amount times 100.
        shadowOf(scanner).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("receive_amount", "150.50"));
        Intent next = CashTests.nextStarted();
        assertEquals(SupporterFaceToFaceCashInConfirmPage.class.getName(), next.getComponent().getClassName());
        assertEquals(15050L, customer.orders.get(0).amount);
    }

    @Test
    public void theCashOutTradingPagesTitleTextOpensTheCancelScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupporterFaceToFaceCashOutTradingPage.class)
                .putExtra("orderNo", "preorder7");
        SupporterFaceToFaceCashOutTradingPage page =
                Robolectric.buildActivity(SupporterFaceToFaceCashOutTradingPage.class, intent).setup().get();
        // Clears activities started during setup, so nextStarted returns the one the title tap
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tap(page.titleArea.contentTextView);
        Intent cancel = CashTests.nextStarted();
        assertEquals(SupporterCanceOrderlActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("preorder7", cancel.getStringExtra("order_id"));
    }
}
