/*
 * Robolectric tests of the auto-deduct screens, each against a fresh WalletServer that
 * BillsTests.signIn signs into. The home activity loads the agreements from the server: adapter1
 * holds the signed ones and adapter2 the disabled ones. The detail activity gets one list entry as
 * its extra_data, and its disable control changes the server's state, which a newly built home
 * activity reads again. The logo tests run native graphics on a fixed 360x640dp xhdpi screen. They
 * compare the icon's centre pixel with the top-left pixel of the default merchant drawable.
 * settle() follows each step that sends a request.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.os.Looper;

import com.galviza.palmpay.core.bean.autodeduct.AutoDeductListRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.adapter2.AutoDeductListAdapter;
import app.adapter2.AutoDeductTransactionHistoryAdapter;
import app.dialog2.ConfirmAlertDialog;
import app.start.Screens;
import com.galviza.palmpartner.R;
import app.teller.BillsTests;
import d.h.d.q.b.autodeduct.UnsignAutoDeductClickListener;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Auto-deduct agreements: the home screen lists the signed and the disabled ones; disabling one
 * from its detail asks first, then moves it to the disabled list. Each row shows its merchant's logo.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoDeductTest {

    private WalletServer server;
    /**
     * Member signed in for the test; orders added for it appear in its lists.
     */
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        // Started before signIn, which needs the server to answer.
        server.start();
        member = BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after each test, so each test runs against its own server.
        server.stop();
    }

    /** Runs the main looper while the app's requests come back. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 50 ms of looper time and 25 ms of real sleep come to 2 s of main-looper
        // time and about 1 s of wall time. The real sleep gives work off the main thread
        // wall-clock time to post back before the looper is idled again.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    private AutoDeductHomeActivity home() throws InterruptedException {
        // A new home activity on each call, so its lists are loaded from the server afresh.
        AutoDeductHomeActivity home = Robolectric.buildActivity(AutoDeductHomeActivity.class).setup().get();
        settle();
        return home;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachAgreementShowsItsMerchantsLogo() throws Exception {
        AutoDeductHomeActivity home = home();
        // Top-left pixel of the default merchant drawable; an icon whose centre pixel still equals
        // it is taken to be the placeholder, not the loaded logo.
        int placeholder = BitmapFactory.decodeResource(home.getResources(), R.drawable.cv_default_merchat).getPixel(0, 0);
        // Row 0 must be laid out by now; otherwise findViewHolderForAdapterPosition returns null
        // and reading icon throws.
        ImageView icon = ((AutoDeductListAdapter.AutoDeductViewHolder) home.mList1.findViewHolderForAdapterPosition(0)).icon;
        // Each poll draws a frame so a loaded image can be applied; for a 96x96 drawable the pixel
        // read is (48, 48).
        BillsTests.await(() -> {
            Screens.frame(home.getWindow().getDecorView());
            return icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap()
                    .getPixel(icon.getDrawable().getIntrinsicWidth() / 2, icon.getDrawable().getIntrinsicHeight() / 2) != placeholder;
        });
        // Writes a screenshot named auto_deduct_home once the logo shows.
        Screens.shoot(home.getWindow().getDecorView(), "auto_deduct_home");
    }

    /** A deduction row bound again, as when scrolled back into view, keeps its merchant's logo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deductionRowBoundAgainKeepsTheMerchantsLogo() throws Exception {
        // A merchantDeduct order for MER001, the same merchant number passed as extra_data, so the
        // history holds this one row.
        State.Order order = server.state.addOrder(member, "merchantDeduct", 50000L);
        order.extra.addProperty("merchantNo", "MER001");
        order.extra.addProperty("merchantName", "QuickMart Stores");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoDeductHistoryActivity.class)
                .putExtra("extra_data", "MER001");
        AutoDeductHistoryActivity history = Robolectric.buildActivity(AutoDeductHistoryActivity.class, intent).setup().get();
        settle();
        int placeholder = BitmapFactory.decodeResource(history.getResources(), R.drawable.cv_default_merchat).getPixel(0, 0);
        AutoDeductTransactionHistoryAdapter.TransactionViewHolder row = (AutoDeductTransactionHistoryAdapter.TransactionViewHolder)
                history.listView.getRecyclerView().findViewHolderForAdapterPosition(0);
        BillsTests.await(() -> {
            Screens.frame(history.getWindow().getDecorView());
            return row.icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) row.icon.getDrawable()).getBitmap()
                    .getPixel(row.icon.getDrawable().getIntrinsicWidth() / 2, row.icon.getDrawable().getIntrinsicHeight() / 2) != placeholder;
        });

        // Binds row 0 again and checks at once with no waiting, so the rebind itself must leave
        // the logo in place rather than the default icon.
        history.adapter.onBindViewHolder(row, 0);
        assertTrue("the logo, not the default icon", row.icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) row.icon.getDrawable()).getBitmap()
                .getPixel(row.icon.getDrawable().getIntrinsicWidth() / 2, row.icon.getDrawable().getIntrinsicHeight() / 2) != placeholder);
    }

    @Test
    public void disableFirstAsksForConfirmation() throws Exception {
        AutoDeductHomeActivity home = home();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoDeductDetailActivity.class)
                .putExtra("extra_data", home.adapter1.dataList.get(0));
        AutoDeductDetailActivity detail = Robolectric.buildActivity(AutoDeductDetailActivity.class, intent).setup().get();
        // Clicking the real control goes through the confirmation step instead of calling the
        // listener.
        detail.mTextViewDisable.performClick();
        settle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmAlertDialog);
        // A fresh home still lists 2 signed agreements, so the click alone disabled nothing.
        assertEquals(2, home().adapter1.getItemCount());
    }

    @Test
    public void disablingAnAgreementMovesItToTheDisabledList() throws Exception {
        AutoDeductHomeActivity home = home();
        assertEquals(2, home.adapter1.getItemCount());
        AutoDeductListRsp.DataBean.ListBean signed = home.adapter1.dataList.get(0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoDeductDetailActivity.class)
                .putExtra("extra_data", signed);
        AutoDeductDetailActivity detail = Robolectric.buildActivity(AutoDeductDetailActivity.class, intent).setup().get();
        // Calls UnsignAutoDeductClickListener directly on the disable view, without the dialog the
        // real click shows.
        new UnsignAutoDeductClickListener(detail).onClick(detail.mTextViewDisable);
        settle();

        AutoDeductHomeActivity again = home();
        // One signed agreement remains, and the disabled list holds exactly the one taken from it,
        // matched by orderNo.
        assertEquals(1, again.adapter1.getItemCount());
        assertEquals(1, again.adapter2.getItemCount());
        assertEquals(signed.orderNo, again.adapter2.dataList.get(0).orderNo);
    }
}
