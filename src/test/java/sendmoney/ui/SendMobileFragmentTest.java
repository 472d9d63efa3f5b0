/*
 * Robolectric tests of the mobile-number tab of the send-money page, run against a local
 * WalletServer where the sender signs in and a second member is added before each test. openForm
 * opens the page on this tab and fills the receiver, amount and sender fields, and the tests check
 * when Next is enabled and what the confirm intent carries.
 */
package sendmoney.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.ui.activity.SendMoneyHomePage;
import com.galviza.palmpay.send_money.ui.activity.TransferConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sendmoney.SendTests;
import stubs.server.WalletServer;

/** Send to a mobile number: the first tab of /send/money. */
@RunWith(RobolectricTestRunner.class)
public class SendMobileFragmentTest {
    private WalletServer server;
    private SendMoneyHomePage page;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
        // Registers the receiver the first test finds: the typed 08051112222 matches this member,
        // so the request is marked as a member's with first name Bola.
        server.addMember("02348051112222", "Bola", "Ade", "2468", 0L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private SendMobileFragment openForm(String receiver) throws Exception {
        SendMoneyHomePage page = Robolectric.buildActivity(SendMoneyHomePage.class).setup().get();
        // Lets queued main-looper work create the first tab's fragment before mobileFragment is
        // read; unlike the bank tab, no list is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        SendMobileFragment form = page.pagerAdapter.mobileFragment;
        this.page = page;
        form.receiverMobileView.editText.setText(receiver);
        form.amountView.setText("1500");
        form.senderMobileView.editText.setText("08039998888");
        form.senderNameView.editText.setText("Chidi");
        return form;
    }

    @Test
    public void nextFindsTheMemberAndOpensConfirmAsMobileTransfer() throws Exception {
        SendMobileFragment form = openForm("08051112222");
        form.nextButton.performClick();

        Intent confirm = SendTests.nextStarted(page);
        assertEquals(TransferConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // Type 2 marks a transfer to a mobile number, against 1 and 6 in the bank tab.
        assertEquals(2, confirm.getIntExtra("transfer_type", -1));
        SendMobileReq req = (SendMobileReq) confirm.getSerializableExtra("transfer_info");
        assertTrue(req.isMember());
        assertEquals("Bola", req.recipientFirstName);
        // The 1500 typed gives 150000 in the request, which is the amount times 100.
        assertEquals(150000L, req.getAmount());
    }

    @Test
    public void nextStaysOffUntilTheNigerianNumberHasElevenDigits() throws Exception {
        SendMobileFragment form = openForm("0805111222");
        assertFalse(form.nextButton.isEnabled());

        // The eleventh digit is what enables Next; the ten digits typed by openForm keep it off.
        form.receiverMobileView.editText.setText("08051112222");
        assertTrue(form.nextButton.isEnabled());
    }
}
