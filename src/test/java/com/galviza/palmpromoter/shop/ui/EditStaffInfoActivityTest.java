/*
 * Checks that editing a staff member moves them to another shop with a new maximum. The test seeds
 * the WalletServer by hand with a staff entry under the owner's first shop and a second,
 * non-default branch. It then opens the edit page by staff id and enters edit mode with the title
 * bar's right button. Next it picks the branch, types a new maximum and taps the same button again
 * to save.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

/** A staff member's details (the staff list's row): edit moves them to another branch with a new maximum. */
@RunWith(RobolectricTestRunner.class)
public class EditStaffInfoActivityTest {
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
    public void savesTheNewBranchAndMaximum() throws Exception {
        State.Member owner = CashTests.signIn(server, "NG", 0L);
        State.Member member = server.addMember("02348039990000", "Bola", "Ade", "2468", 0L);
        JsonObject staff = new JsonObject();
        // These are the string fields of the staff entry; maximunAmount and the two flags follow
        // as numbers.
        for (String[] kv : new String[][]{{"staffId", "T1"}, {"memberId", member.memberId}, {"phone", member.phone},
                {"firstName", "Bola"}, {"lastName", "Ade"}, {"selfieImage", "https://img/s.jpg"},
                {"idCaptureImage", "https://img/i.jpg"}, {"shopId", owner.shopId}}) {
            staff.addProperty(kv[0], kv[1]);
        }
        // The amount is stored times 100, so 1000000 shows as 10000 once editing starts.
        staff.addProperty("maximunAmount", 1000000L);
        staff.addProperty("accountControl", 1);
        staff.addProperty("manager", 0);
        JsonArray staffList = new JsonArray();
        staffList.add(staff);
        owner.shops.get(0).add("staffList", staffList);
        JsonObject branch = new JsonObject();
        branch.addProperty("shopId", "S-BRANCH");
        branch.addProperty("shopName", "Ikeja branch");
        branch.addProperty("defaultStore", 0);
        owner.shops.add(branch);

        EditStaffInfoActivity page = Robolectric.buildActivity(EditStaffInfoActivity.class, new Intent()
                .putExtra("STAFF_ID", "T1").putExtra("ACCOUNT_CONTRAL", 1)).setup().get();
        // originalShop is set once the staff details have loaded, so the views are filled after
        // this.
        CashTests.await(() -> page.originalShop != null);
        assertEquals("Bola", page.firstNameView.contentTv.getText().toString());

        // The first tap switches to editing; the second tap, after the changes, saves.
        Screens.tap(page.titleBar.rightTv);
        assertEquals("10000", page.maxAmountView.getEditText());
        Screens.scrollTo(page.belongShopView);
        Screens.tap(page.belongShopView);
        RecyclerView shops = page.shopDialog.shopRecycler;
        shops.measure(0, 0);
        shops.layout(0, 0, 1000, 1000);
        // Position 1 is the branch, added after the owner's own shop.
        Screens.tap(shops.findViewHolderForAdapterPosition(1).itemView);
        page.maxAmountView.setEditText("20000");
        Screens.tap(page.titleBar.rightTv);
        CashTests.await(() -> owner.shops.get(1).has("staffList"));
        // The same JsonObject is read back, so the server updated it in place: the typed 20000 is
        // saved as 2000000.
        assertEquals(2000000L, staff.get("maximunAmount").getAsLong());
        // The entry left the original shop's list, which is now empty.
        assertEquals(0, owner.shops.get(0).getAsJsonArray("staffList").size());
    }
}
