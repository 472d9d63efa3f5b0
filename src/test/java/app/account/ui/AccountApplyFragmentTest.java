/*
 * Robolectric tests for the account application form, run against a local WalletServer stub. A
 * member is signed in before each test, and the server is stopped after it. open reaches the form
 * through its ARouter path, builds the activity from the intent that navigation started, and waits
 * until the presenter's bank, nature and area lists are filled, so later taps work on loaded data.
 * applications counts the member's orders of type accountApply, which is how the tests see on the
 * server side whether a submission went through.
 */
package app.account.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.ui.activity.AccountApplyActivity;
import com.galviza.palmpay.ui.activity.AccountApplyResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.coupon.history.AccountApplyPresenter;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** /account_apply/detail: submit stays off until every required field is in, a bad email is refused, then applyUpload and the result page. */
@RunWith(RobolectricTestRunner.class)
public class AccountApplyFragmentTest {
    private WalletServer server;
    private State.Member member;
    /**
     * Set only by open; the restore test builds its own controller instead.
     */
    private AccountApplyActivity activity;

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

    private long applications() {
        // Counted on the stub's member, so a refused submit shows as an unchanged count.
        return member.orders.stream().filter(o -> "accountApply".equals(o.type)).count();
    }

    private AccountApplyFragment open() throws Exception {
        ARouter.getInstance().build("/account_apply/detail").navigation();
        // The activity is built from the intent that the navigation started.
        Intent start = BillsTests.nextStarted();
        activity = Robolectric.buildActivity(AccountApplyActivity.class, start).setup().get();
        AccountApplyFragment form = activity.pagerAdapter.firstPage;
        AccountApplyPresenter presenter = (AccountApplyPresenter) form.presenter;
        // Waiting for all three lists keeps the taps below off the not-yet-loaded path, which the
        // first test covers on purpose.
        BillsTests.await(() -> !presenter.bankList.isEmpty() && !presenter.natureList.isEmpty() && !presenter.areaList.isEmpty());
        return form;
    }

    /** A business type tapped before its list is in fetches it, then opens that list (not the banks). */
    @Test
    public void natureTappedBeforeLoadedOpensNatureList() throws Exception {
        AccountApplyFragment form = open();
        ((AccountApplyPresenter) form.presenter).natureList.clear();
        // The nature list was emptied after open, so this tap takes the not-yet-loaded path.
        Screens.tap(form.natureView);
        BillsTests.await(() -> form.natureDialog != null && form.natureDialog.isShowing());
        // A null bankDialog shows that the fetch opened only the nature list.
        assertNull(form.bankDialog);
    }

    /** The forms the system restores, after the app was killed in the background, keep their apply types. */
    @Test
    public void restoredFormsKeepTheirApplyTypes() throws Exception {
        ARouter.getInstance().build("/account_apply/detail").navigation();
        ActivityController<AccountApplyActivity> controller =
                Robolectric.buildActivity(AccountApplyActivity.class, BillsTests.nextStarted()).setup();
        // recreate rebuilds the activity from its saved state, so the fragments below come from
        // the fragment manager's restore rather than from fresh creation.
        controller.recreate();
        Screens.frame(controller.get().getWindow().getDecorView());
        List<Integer> types = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Fragments are read in the manager's order, and the first form is expected to keep
            // type 0 and the second type 1.
            types.add(((AccountApplyPresenter) ((AccountApplyFragment) f).presenter).applyType);
        }
        assertEquals(Arrays.asList(0, 1), types);
    }

    @Test
    public void requiredFieldsThenSubmit() throws Exception {
        AccountApplyFragment form = open();
        AccountApplyPresenter presenter = (AccountApplyPresenter) form.presenter;
        // Off on a fresh form, before any field is filled.
        assertFalse(form.submitBt.isEnabled());

        Screens.tap(form.bankNameView);
        // The bank is chosen through the dialog's callback with the first loaded bank, not by
        // tapping a row.
        form.bankDialog.callBack.onChooseBankClick(presenter.bankList.get(0));
        Screens.tap(form.natureView);
        Screens.tap(Screens.clickable(Screens.withText(form.natureDialog.getWindow().getDecorView(), "Retail shop")));
        assertEquals("Retail shop", presenter.natureBean.getName());
        Screens.scrollTo(form.stateView);
        Screens.tap(form.stateView);
        // The state picker is confirmed without being moved, and the test expects the resulting
        // state code LA.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.textViewConfirm));
        assertEquals("LA", presenter.stateCode);
        form.streetView.editText.setText("12 Allen Avenue");
        form.emailView.editText.setText("ada@example");
        // Still off: all the text fields are filled, but the signature photo is not in yet.
        assertFalse(form.submitBt.isEnabled());

        // the signature photo, as the photo screen returns it
        File photo = File.createTempFile("signature", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Delivers the photo file's URI as the activity result the photo screen would send; once
        // it arrives, every required field is set.
        activity.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(form.submitBt.isEnabled());

        Screens.scrollTo(form.submitBt);

        Screens.tap(form.submitBt);
        shadowOf(Looper.getMainLooper()).idle();
        // The button was enabled, yet the email without a domain ending was refused: idling the
        // main looper lets any pending submit work run, and still no application reached the
        // server.
        assertEquals(0, applications());

        form.emailView.editText.setText("ada@example.com");
        Screens.scrollTo(form.submitBt);
        // Submitting again with a valid email records one application and starts the result page
        // with a success flag.
        Screens.tap(form.submitBt);
        Intent result = BillsTests.nextStarted();
        assertEquals(AccountApplyResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("account_apply_result", false));
        assertEquals(1, applications());
        // The newest order is checked, so the stored email is the corrected one.
        assertEquals("ada@example.com", member.orders.get(member.orders.size() - 1).extra.get("email").getAsString());
    }
}
