/*
 * Tests a staff member's authorization page against a stub server. The test puts a staff entry
 * with one product permission into the owner's first shop in the stub state. It then opens the
 * page for that staff member and turns off first the product switch, then the account switch. Each
 * toggle is checked in the same JSON objects the stub serves, which the stub updates in place.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpromoter.shop.adapter.AuthListAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** A staff member's account and product permissions (the staff row's authorization item). */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void switchesOffAProductThenTheAccount() throws Exception {
        // The owner signs in. The staff list is attached to this owner's first shop.
        State.Member owner = CashTests.signIn(server, "NG", 0L);
        JsonObject permission = new JsonObject();
        permission.addProperty("promoterProductId", "P1");
        permission.addProperty("promoterProductName", "Cash in");
        // The product starts switched on (1), so the tap turns it off.
        permission.addProperty("status", 1);
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", "T1");
        staff.addProperty("memberId", "M-STAFF");
        // The account starts switched on (1) as well.
        staff.addProperty("accountControl", 1);
        staff.add("permissions", new JsonArray());
        staff.getAsJsonArray("permissions").add(permission);
        // A fresh staffList array holding only this staff member.
        owner.shops.get(0).add("staffList", new JsonArray());
        owner.shops.get(0).getAsJsonArray("staffList").add(staff);

        AuthorizationActivity page = Robolectric.buildActivity(AuthorizationActivity.class, new Intent()
                .putExtra("MEMBER_ID", "M-STAFF").putExtra("STAFF_ID", "T1").putExtra("ACCOUNT_CONTRAL", 1)).setup().get();
        // The permission list loads asynchronously. One entry means the product permission
        // arrived.
        CashTests.await(() -> page.authList.size() == 1);
        RecyclerView list = page.recyclerView;
        // The list is measured and laid out by hand, so the view holder for row 0 exists before
        // its switch is tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        Screens.tap(((AuthListAdapter.SwitchViewHolder) list.findViewHolderForAdapterPosition(0)).switchView);
        // The stub changes the permission object in place, so its status turns 0 once the call
        // lands.
        CashTests.await(() -> permission.get("status").getAsInt() == 0);

        Screens.tap(page.accountStatusHolder.switchView);
        // Switching the account off changes the adapter's mode to 0. The stub records it as
        // accountControl 0.
        CashTests.await(() -> page.adapter.mode == 0);
        assertEquals(0, staff.get("accountControl").getAsInt());
    }
}
