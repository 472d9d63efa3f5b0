/*
 * Checks the My shop page reached by the /shop/home_page route. setUp signs in a member, appends
 * an open branch that is not the default, registers the shop routes with ARouter, navigates, and
 * builds the activity from the intent that started. The tests read rows from the branch fragment's
 * swipe list. The branch must show at position 1, and closing the shop at position 0 must be
 * refused with a toast.
 */
package com.galviza.palmpromoter.shop.ui;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$shop;
import com.galviza.palmpartner.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.shop.adapter.SwipeShopAdapter;
import app.shop.device.ShopListFragment;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** My shop (/shop/home_page): the branch list from the stand-in, and the default shop stays open. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomePageTest {
    private WalletServer server;
    private State.Member member;
    private ShopHomePage page;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 0L);
        JsonObject branch = new JsonObject();
        branch.addProperty("shopId", "S-BRANCH");
        branch.addProperty("shopName", "Ikeja branch");
        branch.addProperty("available", 1);
        branch.addProperty("defaultStore", 0);
        member.shops.add(branch);
        // Without the shop group's routes registered, navigation to /shop/home_page would find no
        // target.
        CashTests.routes(ARouter$$Group$$shop.class);
        ARouter.getInstance().build("/shop/home_page").navigation();
        // The route starts the activity through the application; nextStarted returns that intent
        // so Robolectric can build the activity from it.
        page = Robolectric.buildActivity(ShopHomePage.class, CashTests.nextStarted()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Lays out a frame first, because holders exist only after layout, then waits, because rows
     * arrive with the server's reply.
     */
    private SwipeShopAdapter.SwipeShopViewHolder row(int position) throws Exception {
        RecyclerView list = page.branchFragment.swipeRecyclerView.getRecyclerView();
        Screens.frame(list.getRootView());
        CashTests.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (SwipeShopAdapter.SwipeShopViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsTheShopsOfTheMember() throws Exception {
        ShopListFragment branches = page.branchFragment;
        // The two shops are the member's own and the branch added in setUp.
        CashTests.await(() -> branches.shops.size() == 2);
        assertEquals("Ikeja branch", row(1).nameText.getText().toString());
    }

    @Test
    public void theDefaultShopCannotBeClosed() throws Exception {
        ShopListFragment branches = page.branchFragment;
        CashTests.await(() -> branches.shops.size() == 2);
        Screens.tap(row(0).menuClose);
        assertEquals(page.getString(R.string.shop_msg_not_close_default_shop), CashTests.toastText());
        // no authentication was asked for, so no close request can follow
        assertNull(shadowOf(page).getNextStartedActivity());
        // The default shop is still open on the server, with available 1.
        assertEquals(1, member.shops.get(0).get("available").getAsInt());
    }
}
