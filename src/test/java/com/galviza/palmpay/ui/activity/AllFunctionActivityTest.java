/*
 * Robolectric tests for the home screen that the app shows on a POS terminal. Each test starts the
 * stub server, signs in, installs a package that makes the app treat the device as a terminal, and
 * launches the app through its launcher intent until it settles on HomeActivity. One test checks
 * where the receive-money area and the menu icon lead. The other opens all functions from the
 * grid's fourth tile and follows the first row there.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.teller.ui.activity.TvHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.adapter2.HomePageMenuAdapter;
import app.pos.support.MenuPermissionChecker;
import app.start.AppStart;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.WalletServer;

/** On a POS terminal the home is HomeFragment2, whose grid's last tile opens the list of all functions. */
@RunWith(RobolectricTestRunner.class)
public class AllFunctionActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // The menu permission list lives in a singleton that outlasts the test, so it is emptied
        // and the next test starts with no menus left over.
        MenuPermissionChecker.Holder.INSTANCE.menuInfos.clear();
        server.stop();
    }

    private HomeActivity posHome() throws Exception {
        // Signing in before launch makes the app start already signed in.
        BillsTests.signIn(server);
        // The POS cashier app being installed makes this a terminal.
        PackageInfo cashier = new PackageInfo();
        cashier.packageName = "com.ixritec.cashier";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cashier);
        // A ClassCastException here means the launch settled on some screen other than the home.
        return (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPosTheHomesReceiveMoneyAndSettingsOpenTheirScreens() throws Exception {
        HomeActivity home = posHome();
        Screens.shoot(home.getWindow().getDecorView(), "pos_home");
        Screens.tap(home.findViewById(R.id.fph_receive_money_area));
        // nextStarted(home) reads the Intent that the home activity itself started.
        assertEquals(CollectMoneyActivity.class.getName(), BillsTests.nextStarted(home).getComponent().getClassName());
        Screens.tap(home.findViewById(R.id.fph_menu_iv));
        assertEquals(PosSettingsActivity.class.getName(), BillsTests.nextStarted(home).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPosTheHomeGridOpensAllFunctionsWhoseTilesNavigate() throws Exception {
        HomeActivity home = posHome();
        RecyclerView grid = home.findViewById(R.id.fph_rcv);
        // The adapter fills the grid only after the menus load, so the test waits until position 3
        // has a bound view holder.
        BillsTests.await(() -> grid.findViewHolderForAdapterPosition(3) != null);
        Screens.scrollTo(grid.findViewHolderForAdapterPosition(3).itemView);
        // Position 3 is the fourth tile, since positions count from 0; the tap goes to its
        // holder's rootView.
        Screens.tap(((HomePageMenuAdapter.HomePageMenuViewHolder) grid.findViewHolderForAdapterPosition(3)).rootView);
        Intent all = BillsTests.nextStarted(home);
        AllFunctionActivity functions = Robolectric.buildActivity(AllFunctionActivity.class, all).setup().get();
        // The all-functions screen holds 10 menu entries.
        assertEquals(10, functions.menuList.size());

        BillsTests.await(() -> functions.mRecyclerView.getChildCount() > 0);
        // The first row opens the TV home.
        functions.mRecyclerView.getChildAt(0).performClick();
        assertEquals(TvHomeActivity.class.getName(), BillsTests.nextStarted(functions).getComponent().getClassName());
    }
}
