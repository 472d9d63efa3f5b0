/*
 * Tests SelectPaymentPresenter against a WalletServer, using a Screen view that records what the
 * presenter shows. setUp signs in a member with a 500000 balance and PIN 1357 and attaches the
 * view before any call. One test previews an order and expects the pay amount and a balance
 * method. The other pays an existing order without a PIN and expects a refusal code. It then pays
 * again with the encrypted PIN and checks that the balance dropped.
 */
package payment.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.palmpay.security.utils.SecurityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The pay-select flow every order goes through: methods after the preview, then pay by order number. */
@RunWith(RobolectricTestRunner.class)
public class SelectPaymentPresenterTest {
    private WalletServer server;
    private State.Member member;
    /**
     * The presenter reports into this screen, which must be attached before queryPaymentMethod or
     * payByOrderNo is called.
     */
    private final Screen screen = new Screen();
    private final SelectPaymentPresenter<Screen> presenter = new SelectPaymentPresenter<>();

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = SendTests.signIn(server, "02348031234567", "1357", 500000L);
        presenter.attachView(screen);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void thePreviewSetsTheAmountThenTheBalanceIsOffered() throws Exception {
        PreviewPayInfoReq req = new PreviewPayInfoReq();
        req.orderAmount = 120000;
        req.orderType = "2";
        presenter.queryPaymentMethod(req);
        // The reply comes on another thread; await runs the main looper until showPaymentMethod
        // has stored it.
        SendTests.await(() -> screen.methods != null);

        assertEquals(120000L, screen.payAmount);
        // The first method is the balance, payType 1, which offers the member's full 500000.
        PaymentMethodResp.PaymentMethod balance = screen.methods.data.get(0);
        assertEquals(1, balance.payType);
        assertEquals(500000L, balance.availableBalance);
    }

    @Test
    public void payingWithoutAPinAsksForItAndThePinPays() throws Exception {
        // The order is added to the member directly, so payByOrderNo has an order number to pay.
        State.Order order = new State.Order();
        order.orderNo = "B900";
        order.memberId = member.memberId;
        order.type = "bill";
        order.amount = 20000;
        member.orders.add(order);

        PayByOrderReq req = new PayByOrderReq();
        req.orderNo = "B900";
        req.payType = 1;
        presenter.payByOrderNo(req);
        SendTests.await(() -> screen.result != null);
        // Without payPinOrTouch, the server replies with this code instead of paying.
        assertEquals("CFRONT_400004", screen.result.getRespCode());

        // The result is cleared so that the await below waits for the second reply instead of
        // seeing the first.
        screen.result = null;
        // The PIN is encrypted with SecurityUtils before it is sent.
        req.payPinOrTouch = SecurityUtils.encryptPin("1357");
        presenter.payByOrderNo(req);
        SendTests.await(() -> screen.result != null);
        assertTrue(screen.result.isSuccess());
        // 500000 less the 20000 order leaves 480000.
        assertEquals(480000L, member.balance);
    }

    /** Records what the presenter shows. */
    static class Screen implements SelectPaymentContract.IView {
        long payAmount;
        PaymentMethodResp methods;
        PayByOrderResp result;

        @Override public void showPaymentMethod(PaymentMethodResp resp) { methods = resp; }
        @Override public void showPaymentMethodError(String message) { }
        @Override public void showPayResult(PayByOrderResp resp) { result = resp; }
        @Override public void showPayFail(String message) { }
        @Override public void showPosEnable(boolean enable, String message) { }
        @Override public void handleBankList(List<BankInfo> list) { }
        @Override public void queryLimitAmountOK(QueryLimitAmountResp resp) { }
        @Override public void setPayAmount(long amount) { payAmount = amount; }
        @Override public void showLoadingView(boolean show) { }
    }
}
