/*
 * Runs the balance account application for Nigeria and Ghana against a WalletServer. Set-up makes
 * a Nigerian tier 1 member and stores its token. The Ghana test adds a second member and switches
 * the country config and token before its activity starts, then walks both of its fragments to the
 * server call. One Nigerian test stops at the BVN length check; the other lets the server refuse
 * the name check and reads the member record on the server. The pick helper chooses a row of an
 * AlertDialog list by its text.
 */
package com.galviza.palmpay.account.ui.activity;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.ConfirmAlertDialog;
import app.dialog2.SingleDatePickDialog;
import app.start.Screens;

import com.galviza.palmpay.account.ui.fragment.sva.ApplyBalanceGH1Fragment;
import com.galviza.palmpay.account.ui.fragment.sva.ApplyBalanceGH2Fragment;
import com.galviza.palmpay.core.bean.BankInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.account.applybalance.ui.ApplyBalanceNgFragment;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.teller.BillsTests;
import stubs.server.Failure;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Balance account, Nigeria: a BVN of other than 11 characters is refused before any check. Ghana:
 * names and an ID, then birthday, gender and address without the optional photos, apply.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyBalanceActivityTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        MainApplication.updateCountryConfig("NG");
        State.Member member = server.addMember("023408031234567", "Ada", "Obi", "1357", 0L);
        // The member's token is stored so the activity's requests are made as this member.
        UserPrefs.getInstance().setToken(member.token);
        // a tier 1 user, who gives a BVN here
        MainApplication.getInstance().getCurrentUser().setMobileMoneyAccountTier("1");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void bvnOfOtherThanElevenCharactersIsRefused() throws Exception {
        ApplyBalanceActivity activity = Robolectric.buildActivity(ApplyBalanceActivity.class).setup().get();
        // Twenty rounds of 100 ms main-looper time with 20 ms real sleeps give about 2 seconds of
        // looper time and 0.4 seconds of wall time for the form to load.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        ApplyBalanceNgFragment form = (ApplyBalanceNgFragment) activity.getCurrentFragment();
        form.inputGender.setEditText("Female");
        form.inputFirstName.getEditTextView().setText("Ada");
        form.inputLastName.getEditTextView().setText("Obi");
        form.inputAccountNo.getEditTextView().setText("0123456789");
        // Any bank selection satisfies the bank field.
        form.selectedBank = new BankInfo();
        // Ten digits where eleven are needed.
        form.editTextBvnInput.getEditTextView().setText("1234567890");
        Screens.scrollTo(form.nextButton);
        Screens.tap(form.nextButton);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(StringResources.ac_msg_invalid_bvn), form.editTextBvnInput.errorTextView.getText().toString());
        // No BVN token was obtained, so the flow stopped at the length check.
        assertNull(form.bvnToken);
    }

    @Test
    public void aNameTheBvnCheckRefusesIsNotApplied() throws Exception {
        // Every name check the server receives fails with this message.
        server.open("/member/checkNameNoToken", c -> {
            throw new Failure(WalletServer.FAIL, "The name does not match the BVN");
        });
        ApplyBalanceActivity activity = Robolectric.buildActivity(ApplyBalanceActivity.class).setup().get();
        ApplyBalanceNgFragment form = (ApplyBalanceNgFragment) activity.getCurrentFragment();
        // The form is filled only after its rule list has arrived.
        BillsTests.await(() -> form.mRegularRuleList != null);
        form.inputGender.setEditText("Female");
        form.inputFirstName.getEditTextView().setText("Ada");
        form.inputLastName.getEditTextView().setText("Obi");
        form.inputAccountNo.getEditTextView().setText("0123456789");
        form.selectedBank = new BankInfo();
        // Eleven digits, so the length check passes and the flow goes on to consent and the server
        // check.
        form.editTextBvnInput.getEditTextView().setText("12345678901");
        Screens.scrollTo(form.nextButton);
        Screens.tap(form.nextButton);
        // the consent to the BVN check, then the check of the names
        ((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        // The refusal appears as a new ConfirmAlertDialog carrying the server's message.
        BillsTests.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmAlertDialog
                && "The name does not match the BVN".equals(String.valueOf(((ConfirmAlertDialog) ShadowDialog.getLatestDialog()).message)));
        // Reads the server's own member record, which holds 3 here, not the 1 that the completed
        // Ghana application below leaves.
        assertEquals(3, server.state.member("023408031234567").svaStatus);
    }

    /** Taps the row of the open choice list that reads text. */
    private static void pick(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // withText finds the TextView showing text inside the dialog's view tree.
        TextView row = Screens.withText(dialog.getWindow().getDecorView(), text);
        Screens.assertShown(row);
        ListView list = dialog.getListView();
        // The row's position serves as both the position and the id passed to performItemClick,
        // which fires the list's item click listener.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
    }

    /**
     * A fixed 360 by 640 dp screen at xhdpi gives the rows and buttons tapped below a known
     * layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGhanaMemberAppliesWithoutTheOptionalPhotos() throws Exception {
        State.Member kofi = server.addMember("023302441234567", "Kofi", "Mensah", "1357", 0L);
        // The member's country and the country config are both set to GH before the activity
        // starts, and the test expects the Ghana names fragment first.
        kofi.countryCode = "GH";
        UserPrefs.getInstance().setToken(kofi.token);
        MainApplication.updateCountryConfig("GH");
        ApplyBalanceActivity activity = Robolectric.buildActivity(ApplyBalanceActivity.class).setup().get();
        ApplyBalanceGH1Fragment names = (ApplyBalanceGH1Fragment) activity.getCurrentFragment();
        // The ID type names load asynchronously, so they are awaited before the choice list is
        // opened.
        BillsTests.await(() -> names.identityTypeNames != null);
        names.mInputFirstName.getEditTextView().setText("Kofi");
        names.mInputLastName.getEditTextView().setText("Mensah");
        Screens.tap(names.mTextViewIdentityTitle);
        pick("Ghana Card");
        names.mEditTextIdentity.setText("GHA-123456789-0");
        Screens.scrollTo(names.mTextViewNext);
        Screens.tap(names.mTextViewNext);

        BillsTests.await(() -> activity.getCurrentFragment() instanceof ApplyBalanceGH2Fragment);
        ApplyBalanceGH2Fragment details = (ApplyBalanceGH2Fragment) activity.getCurrentFragment();
        Screens.tap(details.getView().findViewById(ResourceIds.viewBirthday));
        // Confirms the date picker unchanged, taking whatever date it opens on.
        Screens.tap(((SingleDatePickDialog) ShadowDialog.getLatestDialog()).datePick.confirmButton);
        Screens.tap(details.getView().findViewById(ResourceIds.viewGender));
        pick("Female");
        details.mViewAddressInput.setEditText("12 Ring Road, Accra");
        Screens.scrollTo(details.mTextViewNext);
        // No photo is attached before submitting.
        Screens.tap(details.mTextViewNext);
        // svaStatus 1 on the server's member record shows that the application was stored.
        BillsTests.await(() -> kofi.svaStatus == 1);
    }
}
