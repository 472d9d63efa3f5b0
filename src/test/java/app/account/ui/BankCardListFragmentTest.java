/*
 * Robolectric test of the bank account tab, run against a local WalletServer stub with a signed-in
 * member. Two accounts are put on the server before the activity starts. The test confirms the
 * second row's remove and fakes an OK result from the authentication screen. It then waits until
 * both the server and the list hold one account, and checks that the first account is the one
 * left.
 */
package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.ui.activity.BankCardAndAccountActivity;
import com.galviza.palmpay.ui.adapter.BankCardAndAccountAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ConfirmAlertDialog;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The bank account tab of cards and accounts: listed, and one removed after authentication. */
@RunWith(RobolectricTestRunner.class)
public class BankCardListFragmentTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void removesTheAccountByItsNumberOnceAuthenticated() throws Exception {
        // Added before the activity is built, so the first load returns both accounts.
        for (String no : new String[]{"0123456789", "9876543210"}) {
            JsonObject account = new JsonObject();
            account.addProperty("bankName", "First Bank");
            account.addProperty("bankAccountNo", no);
            member.bankAccounts.add(account);
        }
        BankCardAndAccountActivity activity = Robolectric.buildActivity(BankCardAndAccountActivity.class).setup().get();
        // Page 1 holds the bank account list that the test works on.
        activity.mViewpager.setCurrentItem(1);
        BankCardListFragment accounts = (BankCardListFragment) activity.pagerAdapter.getItem(1);
        BillsTests.await(() -> accounts.adapter.getItemCount() == 2);

        RecyclerView rows = accounts.mBankCardOrAccountList.getRecyclerView();
        // Measured and laid out by hand so the RecyclerView binds its view holders; without this,
        // findViewHolderForAdapterPosition would find none.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ((BankCardAndAccountAdapter.BankCardViewHolder) rows.findViewHolderForAdapterPosition(1)).removeText.performClick();
        ((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        // The removal waits on an authentication screen started for a result, and feeding
        // RESULT_OK back to the activity lets it go on.
        Intent authentication = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(authentication, Activity.RESULT_OK, null);

        // Waits for both sides, so the check below sees the server after the removal, not before
        // it.
        BillsTests.await(() -> member.bankAccounts.size() == 1 && accounts.adapter.getItemCount() == 1);
        // The account left is the first one, so the tapped second row was removed by its own
        // number.
        assertEquals("0123456789", member.bankAccounts.get(0).get("bankAccountNo").getAsString());
    }
}
