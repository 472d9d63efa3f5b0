/*
 * Checks the transfer result screen built from a tf_result JSON string, against a local server
 * where setUp signs in a sender with PIN 1357 and a balance of 500000. Each test opens the screen
 * with a JSON whose status, businessType and payType decide what it offers, taps a button, and
 * reads the next started intent or the printer service's printed list. The last test drives
 * TFMoneyCompletePresenter directly with a view that records each callback in a list, so the order
 * of answers reflects lookup, then add, then lookup again.
 */
package com.galviza.palmpay.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.beneficiary.QueryBeneficiaryReq;
import com.galviza.palmpay.send_money.bean.AddBenefitReq;
import com.galviza.palmpay.send_money.bean.SendBankReq;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.contract.TFMoneyCompleteContract;

import app.sendmoney.presenter.TFMoneyCompletePresenter;
import pos.printer.api.PrinterContext;
import sendmoney.SendTests;
import sendmoney.api.SendMoneyApi;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The transfer result (/send/complete), as the pay step opens it with the result JSON; its
 * presenter keeps a transfer's receiver as a beneficiary.
 */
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

    /**
     * The result JSON goes in as the tf_result extra, the only input the screen gets here.
     */
    private static TFMoneyCompleteActivity open(String result) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TFMoneyCompleteActivity.class)
                .putExtra("tf_result", result);
        return Robolectric.buildActivity(TFMoneyCompleteActivity.class, intent).setup().get();
    }

    @Test
    public void aCompletedTransferShowsItsOrderAndTheReceiptLink() throws Exception {
        // A status of 5 with businessType 2 is the completed case, which should show the result
        // content and order number O77.
        TFMoneyCompleteActivity activity = open("{\"status\":5,\"orderNo\":\"O77\",\"businessType\":2,"
                + "\"recipientNickname\":\"Bola\",\"recipientPhone\":\"023408051112222\",\"payAmount\":151075,\"payType\":1}");
        assertEquals(View.VISIBLE, activity.mResultContent.getVisibility());
        assertEquals("O77", activity.mTransactionIdTv.getText().toString());

        activity.mResultReceiptTv.performClick();
        Intent receipt = SendTests.nextStarted(activity);
        assertEquals(TransactionReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt screen gets type "03" and the order number as its orderId.
        assertEquals("03", receipt.getStringExtra("extra_type"));
        assertEquals("O77", receipt.getStringExtra("orderId"));
    }

    @Test
    public void onAPosTerminalABankTransferToANameWithoutABracketIsPrinted() throws Exception {
        // Creates a real bank transfer order on the server, so the print step can look it up by
        // the returned id.
        SendBankReq send = new SendBankReq();
        send.setRecipientBankCode("044");
        send.setRecipientAccountNumber("0123456789");
        send.setAmount(10000L);
        String orderId = SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendBankOrder(send)
                .blockingFirst().data.orderId;
        // the bank's name of the account, with no "(bank)" after it
        for (State.Order order : server.state.member("02348031234567").orders) {
            order.extra.addProperty("recipientFirstName", "ADA OBI");
        }
        // The POS cashier app being installed makes this a terminal, with a print button.
        PackageInfo cashier = new PackageInfo();
        cashier.packageName = "com.ixritec.cashier";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cashier);
        // Cleared first so the wait below sees only what this print adds.
        PrinterContext.service.printed.clear();
        TFMoneyCompleteActivity activity = open("{\"status\":5,\"orderNo\":\"" + orderId + "\",\"businessType\":3}");
        activity.mPrintBtn.performClick();

        // Printing finishes some time after the click, so the test waits until the printed list is
        // no longer empty.
        SendTests.await(() -> !PrinterContext.service.printed.isEmpty());
        // The first printed item's text must contain the account name exactly as it was set.
        assertTrue(PrinterContext.service.printed.get(0).toString().contains("ADA OBI"));
    }

    @Test
    public void aVoucherIsSharedAsAShortLink() throws Exception {
        TFMoneyCompleteActivity activity = open("{\"status\":3,\"orderNo\":\"O78\",\"orderId\":\"O78\",\"businessType\":5,"
                + "\"recipientPhone\":\"023408077776666\",\"amount\":50000,\"senderNickname\":\"Ada\"}");
        // For this status 3, businessType 5 voucher, the button named for another transfer starts
        // a share chooser instead.
        activity.mAnotherTransferBtn.performClick();
        Intent share = SendTests.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void aMobileWalletPaymentAwaitingUssdDialsTheWalletsWholeCode() throws Exception {
        // A status of 15 with payType 11 and extVerifyMethod 1 is the awaiting-USSD case, whose
        // single button dials the wallet's code.
        TFMoneyCompleteActivity activity = open("{\"status\":15,\"orderNo\":\"O79\",\"businessType\":2,"
                + "\"payType\":11,\"extVerifyMethod\":1,\"walletChannel\":\"MTN\"}");
        activity.mOneButtonBtn.performClick();
        Intent dial = SendTests.nextStarted(activity);
        // Other activities may start before the dial intent, so started intents are skipped until
        // an ACTION_DIAL one appears.
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = SendTests.nextStarted(activity);
        }
        // the trailing '#' is part of the code, not a URI fragment
        assertEquals("*170#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void theReceiverOfATransferIsKeptAsABeneficiary() throws Exception {
        // The receiver joins as a member before the transfer below, so there is someone to keep as
        // a beneficiary.
        State.Member bola = server.addMember("02348051112222", "Bola", "Ade", "2468", 0L);
        SendMobileReq send = new SendMobileReq();
        send.setRecipientPhone(bola.phone);
        send.setAmount(10000L);
        // A sent mobile transfer; the add step refers to it by this order id.
        String orderId = SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileOrder(send)
                .blockingFirst().data.orderId;

        // what the result page's presenter reports: a lookup's answer, or an added beneficiary
        List<Boolean> answers = new ArrayList<>();
        TFMoneyCompletePresenter presenter = new TFMoneyCompletePresenter();
        // The view turns each callback into one boolean. A lookup gives whether the phone is
        // already a beneficiary, an add gives its success, and an add error counts as false.
        presenter.attachView(new TFMoneyCompleteContract.IView() {
            @Override
            public void showAddBenefitResult(CommonResult resp) {
                answers.add(resp.isSuccess());
            }

            @Override
            public void addBenefitError(String msg) {
                answers.add(false);
            }

            @Override
            public void showExitInBenefit(boolean isExist) {
                answers.add(isExist);
            }
        });
        QueryBeneficiaryReq bolasPhone = new QueryBeneficiaryReq();
        // Benefit type 1 with the receiver's phone; the same request is reused for both lookups.
        bolasPhone.setBenefitType("1");
        bolasPhone.setPhone(bola.phone);
        presenter.queryExitInBenefit(bolasPhone);
        // Answers arrive later, so each step waits for the list to grow by one before reading the
        // newest entry.
        SendTests.await(() -> answers.size() == 1);
        // Before the add, the receiver is not yet a beneficiary.
        assertFalse(answers.get(0));

        AddBenefitReq add = new AddBenefitReq();
        add.setOrderId(orderId);
        add.setBenefitType("1");
        add.setNickName("Bola");
        // The add names only the order, not the phone, so the second lookup finding the phone
        // shows the receiver was taken from that order.
        presenter.addBenefit(add);
        SendTests.await(() -> answers.size() == 2);
        assertTrue(answers.get(1));
        presenter.queryExitInBenefit(bolasPhone);
        SendTests.await(() -> answers.size() == 3);
        assertTrue(answers.get(2));
    }
}
