/*
 * Drives the staff form that opens after a staff phone is verified. setUp starts a WalletServer,
 * signs in the owner, adds the staff member, opens the form with that member's extras, waits for
 * the owner's shops, supplies both photo results and picks the first shop from the shop dialog.
 * One test saves a valid maximum and checks the staff entry on the owner's first shop. The other
 * checks both bounds of the maximum and that nothing is saved.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ResultDialog;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The staff form that a verified phone opens: photos, shop and maximum amount, then addStaff. */
@RunWith(RobolectricTestRunner.class)
public class CreateStaffAccountTest {
    private WalletServer server;
    private State.Member owner;
    private State.Member staff;
    private CreateStaffAccountActivity page;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        owner = CashTests.signIn(server, "NG", 0L);
        staff = server.addMember("02348039990000", "Bola", "Ade", "2468", 0L);
        page = Robolectric.buildActivity(CreateStaffAccountActivity.class, new Intent()
                .putExtra("MEMBER_ID", staff.memberId).putExtra("KEY_FIRST_NAME", "Bola")
                .putExtra("KEY_LAST_NAME", "Ade").putExtra("PHONE_NUMBER", staff.phone)).setup().get();
        // The shop dialog lists page.shops, so the pick below needs them loaded.
        CashTests.await(() -> !page.shops.isEmpty());
        // The photo URLs are delivered as activity results under request codes 52 and 53, so no
        // other activity has to run.
        page.onActivityResult(52, Activity.RESULT_OK, new Intent().putExtra("photoUrl", "https://img/selfie.jpg"));
        page.onActivityResult(53, Activity.RESULT_OK, new Intent().putExtra("photoUrl", "https://img/id.jpg"));
        Screens.scrollTo(page.belongShopView);
        Screens.tap(page.belongShopView);
        RecyclerView shops = page.shopDialog.shopRecycler;
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition returns null.
        shops.measure(0, 0);
        shops.layout(0, 0, 1000, 1000);
        Screens.tap(shops.findViewHolderForAdapterPosition(0).itemView);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void confirmAddsTheStaffToTheShop() throws Exception {
        // The dialog pick puts the first shop's name into belongShopView.
        assertEquals(owner.shops.get(0).get("shopName").getAsString(), page.belongShopView.textTv.getText().toString());
        page.maxAmountView.setEditText("5000");
        Screens.scrollTo(page.confirmButton);
        Screens.tap(page.confirmButton);
        CashTests.await(() -> owner.shops.get(0).has("staffList"));
        JsonObject added = owner.shops.get(0).getAsJsonArray("staffList").get(0).getAsJsonObject();
        assertEquals(staff.memberId, added.get("memberId").getAsString());
        // The form sends the typed maximum times 100, so 5000 becomes 500000.
        assertEquals(500000L, added.get("maximunAmount").getAsLong());
        CashTests.await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertEquals(page.getString(R.string.core_add_staff_success),
                ((ResultDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
    }

    @Test
    public void theMaximumAmountIsBetween100And50000() throws Exception {
        // 99 is just under the minimum of 100.
        page.maxAmountView.setEditText("99");
        Screens.scrollTo(page.confirmButton);
        Screens.tap(page.confirmButton);
        assertEquals(page.getString(R.string.core_min_amount), page.maxAmountView.errorTextView.getText().toString());
        // 50001 is just over the maximum of 50000.
        page.maxAmountView.setEditText("50001");
        Screens.scrollTo(page.confirmButton);
        Screens.tap(page.confirmButton);
        assertEquals(page.getString(R.string.core_max_amount), page.maxAmountView.errorTextView.getText().toString());
        // Gives any request the taps might have sent time to reach the server before the test
        // checks that no staffList was created.
        Thread.sleep(300);
        assertFalse(owner.shops.get(0).has("staffList"));
    }
}
