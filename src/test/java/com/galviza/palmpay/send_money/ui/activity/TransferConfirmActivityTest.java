/*
 * Drives the transfer confirm screen under Robolectric against a local wallet server, whose State
 * members hold the balances the assertions read. Each test signs in a payer and builds the confirm
 * activity with a transfer request and a numeric transfer type. It then waits for the server's
 * preview to fill payInfo, confirms, and types the PIN into the AuthPinFragment found by its tag.
 * Robolectric does not launch the activities the screen starts, so the tests take each started
 * intent and build the next screen from it. setUp adds the payee with a zero balance, so any
 * balance the payee shows afterwards is exactly what it received.
 */
package com.galviza.palmpay.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.ui.activity.PayVerificationActivity;
import com.galviza.palmpay.core.ui.activity.UseMobileWalletActivity;
import com.galviza.palmpay.core.ui.fragment.AuthPinFragment;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.galviza.palmpay.send_money.bean.PreOrderBaseReq;
import com.galviza.palmpay.send_money.bean.RequestMoneyReq;
import com.galviza.palmpay.send_money.bean.RequestPayReq;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.bean.SendMobileWalletReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import api.callback.BasePaySelectActivity;
import app.merchant.api.ApiClient;
import app.res2.ViewIds;

import app.base2.MainApplication;
import app.util.CommonUtils;
import app.prefs.UserPrefs;
import app.start.Screens;
import app.teller.BillsTests;
import sendmoney.SendTests;
import sendmoney.api.SendMoneyApi;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * Confirm and pay a transfer from the balance, with the PIN: to a member's phone, to a phone's
 * mobile wallet, or a money request; a Ghana payer pays from a new mobile wallet, whose owner
 * approves the payment by USSD.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferConfirmActivityTest {
    private WalletServer server;
    /**
     * Receiver of the transfers built by open and of the money request; starts at 0.
     */
    private State.Member payee;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        payee = server.addMember("02348051112222", "Bola", "Ade", "2468", 0L);
        // a tap of another test in this JVM is no double tap of this one
        CommonUtils.lastClickTime = -1000L;
        // the result screen opens by a route, from whichever application ARouter kept
        BillsTests.pointRouterAtThisApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds a member-to-member phone transfer (transfer type 2) of the given amount in minor
     * units. The sender fields are set on the request only; the paying account is whichever member
     * is signed in.
     */
    private static TransferConfirmActivity open(long amount) {
        SendMobileReq req = new SendMobileReq();
        req.setRecipientPhone("023408051112222");
        req.setRecipientFirstName("Bola");
        req.setMember(true);
        req.setSenderPhone("023408031234567");
        req.setSenderName("Ada");
        req.setAmount(amount);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferConfirmActivity.class)
                .putExtra("transfer_type", 2).putExtra("transfer_info", req);
        return Robolectric.buildActivity(TransferConfirmActivity.class, intent).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void confirmWithPinMovesTheAmountToTheReceiver() throws Exception {
        State.Member payer = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        TransferConfirmActivity activity = open(150000L);
        // The button state is awaited along with the preview because a preview alone does not mean
        // the payment may go ahead, as the last test shows.
        SendTests.await(() -> activity.payInfo != null && activity.mConfirmBtn.isEnabled());
        // The pay amount is read from the preview because the payer's debit is checked against it,
        // while the payee is checked against the 150000 sent.
        long payAmount = activity.payInfo.payAmount;
        // The screen draws its own title row: no action bar above it.
        assertNull(activity.getSupportActionBar());

        // The confirm button drops a tap within 500 ms of the clock's start as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.mConfirmBtn.performClick();
        SendTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag") != null);
        // The tag is the only handle on the PIN dialog; the await above makes sure the fragment
        // exists before the cast.
        AuthPinFragment pin = (AuthPinFragment) activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        // The PIN is typed on the dialog's keypad, as a user types it.
        Screens.type(pin.mKeyboardLayout, "1357");
        Screens.shoot(pin.getDialog().getWindow().getDecorView(), "payment_pin_pad");

        // The payee receives exactly the 150000 sent while the payer loses payAmount, so any
        // difference between the two is borne by the payer.
        SendTests.await(() -> payee.balance == 150000L);
        assertEquals(500000L - payAmount, payer.balance);
        // The result goes on to /send/complete and the confirm screen closes.
        SendTests.await(activity::isFinishing);
    }

    /** The confirm screen with the extras its start() puts, for a transfer of this type. */
    private static TransferConfirmActivity start(PreOrderBaseReq req, int transferType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferConfirmActivity.class)
                .putExtra("transfer_type", transferType).putExtra("transfer_info", req);
        return Robolectric.buildActivity(TransferConfirmActivity.class, intent).setup().get();
    }

    /** Confirms from the balance with PIN 1357 once the preview is in; returns its pay amount. */
    private static long confirmWithPin(TransferConfirmActivity activity) throws Exception {
        SendTests.await(() -> activity.payInfo != null && activity.mConfirmBtn.isEnabled());
        // The amount is read before the PIN is typed, because the caller needs the preview's
        // figure to check the payer's new balance.
        long payAmount = activity.payInfo.payAmount;
        // a tap of another test in this JVM is no double tap of this one
        CommonUtils.lastClickTime = -1000L;
        Screens.tap(activity.mConfirmBtn);
        SendTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag") != null);
        AuthPinFragment pin = (AuthPinFragment) activity.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag");
        Screens.type(pin.mKeyboardLayout, "1357");
        // The method returns as soon as the PIN is typed; the payment completes asynchronously, so
        // callers await the balances themselves.
        return payAmount;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sendingToAMobileWalletTakesThePayAmountFromTheSender() throws Exception {
        State.Member sender = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        SendMobileWalletReq req = new SendMobileWalletReq();
        req.recipientPhone = "08077776666";
        req.recipientNickname = "Kemi";
        req.setAmount(100000L);
        // Transfer type 5 with a mobile-wallet request; the title line takes the recipient's
        // nickname.
        TransferConfirmActivity activity = start(req, 5);
        assertEquals("Send to: Kemi", activity.mPayeeNameTv.getText().toString());

        long payAmount = confirmWithPin(activity);
        SendTests.await(() -> sender.balance == 500000L - payAmount);
        // This transfer type ends on TFMoneyCompleteActivity, whose tf_result extra carries the
        // result as JSON.
        Intent result = SendTests.nextStarted(activity);
        assertEquals(TFMoneyCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("tf_result").contains("\"status\":5"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void payingAMoneyRequestPaysTheRequester() throws Exception {
        State.Member payer = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        // the requester's app (Bola's) asks the payer for 250.00
        UserPrefs.getInstance().setToken(payee.token);
        RequestMoneyReq ask = new RequestMoneyReq();
        ask.setAmount(25000L);
        ask.setReceivePhone(payer.phone);
        // blockingFirst waits until the server has recorded the request, so the request exists
        // before the payer's side starts.
        SendMoneyApi.SendMoneyApiHolder.instance.apiService.createRequestMoneyOrder(ask).blockingFirst();
        UserPrefs.getInstance().setToken(payer.token);

        RequestPayReq req = new RequestPayReq();
        req.recipientPhone = payee.phone;
        req.recipientNickname = "Bola Ade";
        req.setAmount(25000L);
        // Transfer type 4 pays the request; 25000 minor units is the 250.00 asked for.
        long payAmount = confirmWithPin(start(req, 4));
        // The requester gets exactly 25000, while the payer's loss is again the preview's pay
        // amount.
        SendTests.await(() -> payee.balance == 25000L);
        assertEquals(500000L - payAmount, payer.balance);
    }

    /** A Ghana member (PIN 1357, GH₵5,000.00) signed in. */
    private State.Member ghanaPayer() throws Exception {
        State.Member payer = SendTests.signIn(server, "0233241234567", "1357", 500000L);
        // The server's member record and the app's country config are both set to GH, so the
        // server and the screen agree on the country.
        payer.countryCode = "GH";
        MainApplication.updateCountryConfig("GH");
        return payer;
    }

    /** Sending GH₵100.00 to a Ghana phone. */
    private static SendMobileReq toAGhanaPhone() {
        SendMobileReq send = new SendMobileReq();
        send.setRecipientPhone("0233201112222");
        // 10000 minor units, that is 100.00.
        send.setAmount(10000L);
        return send;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGhanaPayerPaysFromANewMobileWalletWhoseOwnerApprovesByUssd() throws Exception {
        State.Member payer = ghanaPayer();
        SendMobileReq send = toAGhanaPhone();
        TransferConfirmActivity confirm = start(send, 2);
        // Only the preview is awaited, because the pay method is changed before confirming and the
        // button state is not needed yet.
        SendTests.await(() -> confirm.payInfo != null);

        // the pay method list's "Use mobile wallet" opens the wallet screen by its route
        BasePaySelectActivity.gotoUseMobileWallet(confirm);
        // Starting the route only records an intent, so the wallet activity is built from that
        // intent by hand.
        Intent route = SendTests.nextStarted(confirm);
        UseMobileWalletActivity wallet = Robolectric.buildActivity(UseMobileWalletActivity.class, route).setup().get();
        Screens.tap(wallet.findViewById(ViewIds.mobile_wallet_select_view));
        // The operator list loads from the server after the selector is tapped, and the dialog is
        // read only once the list is set.
        SendTests.await(() -> wallet.wallets != null);
        Screens.tap(Screens.clickable(Screens.withText(wallet.walletDialog.getWindow().getDecorView(), "Vodafone")));
        Screens.tap(wallet.mMobileNumber);
        wallet.mMobileNumber.setText("0201234567");
        Screens.shoot(wallet.getWindow().getDecorView(), "use_mobile_wallet");
        Screens.tap(wallet.mNextBtn);

        // Next closes the wallet screen and hands the choice back to the confirm screen.
        SendTests.await(wallet::isFinishing);
        // The selected method's pay type and bank code now come from the chosen wallet, and its
        // label starts with the operator's name followed by an opening parenthesis.
        assertEquals(11, confirm.selectedMethod.payType);
        assertEquals("VODAFONE", confirm.selectedMethod.bankCode);
        assertTrue(confirm.mPaymentMethodNameTv.getText().toString().startsWith("Vodafone("));

        // Confirm and the PIN: the app waits for the payment's result, which awaits the wallet
        // owner's approval; the balance stays
        confirmWithPin(confirm);
        // The confirm screen starts a verification screen, which in turn starts the result screen.
        // Each one is built from the intent its predecessor started.
        Intent waiting = SendTests.nextStarted(confirm);
        PayVerificationActivity verification = Robolectric.buildActivity(PayVerificationActivity.class, waiting).setup().get();
        Intent result = SendTests.nextStarted(verification);
        TFMoneyCompleteActivity complete = Robolectric.buildActivity(TFMoneyCompleteActivity.class, result).setup().get();
        // The balance is untouched because the payment is still waiting for approval outside the
        // app.
        assertEquals(500000L, payer.balance);
        assertEquals("To finish, approve the payment with the wallet operator's USSD code.",
                complete.mResultDescTv.getText().toString());
        Screens.assertShown(Screens.withText(complete.getWindow().getDecorView(), "How to use USSD"));
        Screens.tap(complete.mOneButtonBtn);
        Intent dial = SendTests.nextStarted(complete);
        // Other intents may be started before the dial intent, so they are skipped until an
        // ACTION_DIAL intent turns up.
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = SendTests.nextStarted(complete);
        }
        assertEquals("*110#", dial.getData().getSchemeSpecificPart());

        // a number the operator check refuses pays nothing
        String orderNo = SendMoneyApi.SendMoneyApiHolder.instance.apiService.generateSendMobileOrder(send)
                .blockingFirst().data.orderId;
        // A fresh order is generated through the API and paid directly, without the screens, using
        // a wallet phone that the server's operator check refuses.
        PayByOrderReq pay = new PayByOrderReq();
        pay.orderNo = orderNo;
        pay.payType = 11;
        pay.walletChannel = "VODAFONE";
        pay.walletPhone = "0233020123456";
        // The PIN travels encrypted, as it does in the app's own requests.
        pay.payPinOrTouch = SecurityUtils.encryptPin("1357");
        assertEquals("Invalid mobile wallet number",
                ApiClient.Holder.INSTANCE.apiService.payByOrderNo(pay).blockingFirst().getRespMsg());
        // The payer's newest order keeps orderStatus 1 after the refusal.
        assertEquals(1, payer.orders.get(payer.orders.size() - 1).extra.get("orderStatus").getAsInt());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGhanaTransferCarriesNoVat() throws Exception {
        State.Member payer = ghanaPayer();
        TransferConfirmActivity confirm = start(toAGhanaPhone(), 2);
        SendTests.await(() -> confirm.payInfo != null);
        // 100.00 and the fee of 10.00, no VAT
        assertEquals("110.00", confirm.mTotalAmountTv.getText().toString());

        confirmWithPin(confirm);
        // The balance drops by the same 11000 the total shows: 500000 becomes 489000.
        SendTests.await(() -> payer.balance == 500000L - 11000L);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pointsOfferedWithTheSwitchLeftOffAreNotDeductedByTheOrder() throws Exception {
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
        TransferConfirmActivity activity = open(150000L);
        SendTests.await(() -> activity.payInfo != null && activity.mConfirmBtn.isEnabled());
        // the preview offers 200 points (2.00); the user leaves the points switch off
        activity.payInfo.deductionPoint = 200;
        // The points offer is put into the preview by hand and re-rendered with updatePreviewView.
        // Rendering it must not switch points on by itself.
        activity.payInfo.deductionPointAmount = 200L;
        activity.updatePreviewView(activity.payInfo);
        assertFalse(activity.mUsePointsSwitch.isChecked());

        confirmWithPin(activity);
        // With the switch off, the order request carries 0 points and a 0 deduction amount, even
        // though 200 were offered.
        assertEquals(0L, activity.sendMobileReq.getDeductPoint());
        assertEquals(0L, activity.sendMobileReq.getDeductAmount());
    }

    @Test
    public void confirmStaysOffWhenThePayAmountIsAboveTheBalance() throws Exception {
        // A balance of 100000 is below the 150000 sent, so the pay amount cannot be covered.
        SendTests.signIn(server, "02348031234567", "1357", 100000L);
        TransferConfirmActivity activity = open(150000L);
        SendTests.await(() -> activity.payInfo != null);
        // Only payInfo is awaited; after it, the button must still be disabled and the
        // payment-method status text must be visible.
        assertFalse(activity.mConfirmBtn.isEnabled());
        assertEquals(View.VISIBLE, activity.mPaymentMethodStatusTv.getVisibility());
    }
}
