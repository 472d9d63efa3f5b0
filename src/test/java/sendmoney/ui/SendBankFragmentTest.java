/*
 * Robolectric tests of the bank-account tab of the send-money page, run against a local
 * WalletServer that is started and signed into before each test and stopped after it. openForm
 * opens the page, switches to this tab, waits for the bank list and fills every field but the
 * bank, so Next starts off. Each test picks a bank through bank() by its mmo value, then checks
 * Next and the transfer type, and in the first test the request the confirm intent carries.
 */
package sendmoney.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.send_money.bean.SendBankReq;
import com.galviza.palmpay.send_money.ui.activity.SendMoneyHomePage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.start.Screens;
import sendmoney.SendTests;
import stubs.server.WalletServer;

/** Send to a bank or mobile-money account: the second tab of /send/money. */
@RunWith(RobolectricTestRunner.class)
public class SendBankFragmentTest {
    private WalletServer server;
    private SendMoneyHomePage page;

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

    private SendBankFragment openForm(String account) throws Exception {
        SendMoneyHomePage page = Robolectric.buildActivity(SendMoneyHomePage.class).setup().get();
        page.toBankAccountTv.performClick();
        // Runs the main looper's queued work so the tab switch has created the bank fragment
        // before pagerAdapter.bankFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        SendBankFragment form = page.pagerAdapter.bankFragment;
        // Kept so the tests can fetch the intent this page starts next through
        // SendTests.nextStarted.
        this.page = page;
        // The list arrives after the page opens, and bank() and the picker both read it, so the
        // form is filled only once it is set.
        SendTests.await(() -> form.bankList != null);
        form.accountNumberView.editText.setText(account);
        form.amountView.setText("200");
        form.senderMobileView.editText.setText("08039998888");
        form.senderNameView.editText.setText("Chidi");
        return form;
    }

    /**
     * Gives the first loaded bank whose mmo equals the argument, and fails the test when there is
     * none.
     */
    private static BankInfo bank(SendBankFragment form, int mmo) {
        for (BankInfo bank : form.bankList) {
            if (bank.mmo == mmo) {
                return bank;
            }
        }
        throw new AssertionError("no bank with mmo " + mmo);
    }

    /**
     * Native graphics and a fixed 360x640 dp xhdpi screen give the select_bank_dialog screenshot
     * real pixels at a set size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void nextValidatesTheAccountAndOpensConfirmAsBankTransfer() throws Exception {
        SendBankFragment form = openForm("0123456789");
        assertFalse(form.nextButton.isEnabled());
        // The bank picker shows every bank of the list; a tap on a row chooses it.
        Screens.tap(form.bankItemView);
        View picker = form.bankDialog.getWindow().getDecorView();
        Screens.shoot(picker, "select_bank_dialog");
        for (BankInfo bank : form.bankList) {
            Screens.assertShown(Screens.withText(picker, bank.bankName));
        }
        Screens.tap(Screens.clickable(Screens.withText(picker, bank(form, 0).bankName)));
        assertEquals(bank(form, 0).bankCode, form.selectedBank.bankCode);
        form.remarkView.editText.setText("rent");
        assertTrue(form.nextButton.isEnabled());

        form.nextButton.performClick();
        Intent confirm = SendTests.nextStarted(page);
        // A bank with mmo 0 gives transfer type 1, while mmo 1 gives type 6 in the last test.
        assertEquals(1, confirm.getIntExtra("transfer_type", -1));
        SendBankReq req = (SendBankReq) confirm.getSerializableExtra("transfer_info");
        // None of the typed fields holds this name, so it comes from checking the account when
        // Next is clicked.
        assertEquals("ADA OBI", req.getRecipientFirstName());
        // The amount typed in whole units reaches the request times 100, so 200 gives 20000.
        assertEquals(20000L, req.getAmount());
    }

    @Test
    public void choosingTheBankAfterTheFieldsEnablesNext() throws Exception {
        SendBankFragment form = openForm("0123456789");
        assertFalse(form.nextButton.isEnabled());
        // Calls the bank choice handler directly, without the picker, so choosing after the fields
        // are full must enable Next on its own.
        form.onChooseBankClick(bank(form, 0));
        assertTrue(form.nextButton.isEnabled());
    }

    @Test
    public void aMobileMoneyOperatorOpensConfirmAsType6() throws Exception {
        SendBankFragment form = openForm("8031234567");
        form.onChooseBankClick(bank(form, 1));
        form.remarkView.editText.setText("rent");
        form.nextButton.performClick();
        assertEquals(6, SendTests.nextStarted(page).getIntExtra("transfer_type", -1));
    }
}
