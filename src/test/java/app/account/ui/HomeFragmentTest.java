/*
 * Tests the home screen of a signed-in member, launched from the launcher intent through AppStart
 * against a WalletServer. setUp clears the UserPrefs and UserDatabase singletons so each test
 * reads the member the server signs in, not state left over from an earlier test. After a tap, a
 * test idles the main looper, waits with BillsTests.await, or takes the next started intent and
 * builds that activity itself, because Robolectric only records started activities. Tests that
 * take screenshots run with native graphics on a fixed 360x640dp xhdpi screen, so Screens.shoot
 * captures rendered pixels.
 */
package app.account.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity;
import com.galviza.palmpay.core.db.UserDatabase;
import com.galviza.palmpay.ui.activity.HomeActivity;
import com.galviza.palmpay.ui.activity.PartnerAccountLevelsActivity;
import com.galviza.palmpay.ui.activity.SelectShopActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.OnboardingDialog;
import app.prefs.UserPrefs;
import app.start.AppStart;
import app.start.Screens;
import app.teller.BillsTests;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of a signed-in member, reached from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        // Setting these static instances to null makes the next getInstance call build fresh ones.
        UserPrefs.instance = null;
        UserDatabase.instance = null;
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void eyeHidesTheBalanceAndShowsItAgain() throws Exception {
        AppStart.signIn(server);
        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));
        TextView balance = home.findViewById(R.id.lhpta_total_balance);
        // The member that signIn sets up by default is an agent, so no dialog may be showing;
        // memberWhoIsNeitherAgentNorMerchantIsAskedToOnboard sets agentLevel to 0 to get the
        // prompt.
        assertNull("an agent gets no onboarding prompt", ShadowDialog.getLatestDialog());

        home.findViewById(R.id.lhpta_eye_iv).performClick();
        // Idling runs the work the click posted, so the balance text has been updated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("********", balance.getText().toString());
        // The hidden state is persisted in UserPrefs as well as shown on screen.
        assertTrue(UserPrefs.getInstance().isAmountPointHidden());

        home.findViewById(R.id.lhpta_eye_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u20a6 2,500.00", balance.getText().toString());
    }

    @Test
    public void theShopPickedInTheSelectorBecomesTheHomesShop() throws Exception {
        JsonObject market = new JsonObject();
        market.addProperty("shopId", "S900");
        market.addProperty("shopName", "Obi Market");
        // signIn returns the server's member, so the extra shop appears in the shop list the
        // server reports.
        AppStart.signIn(server).shops.add(market);
        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));

        home.findViewById(R.id.lhpta_select_shop_area).performClick();
        Intent pick = BillsTests.nextStarted(home);
        SelectShopActivity picker = Robolectric.buildActivity(SelectShopActivity.class, pick).setup().get();
        // The picker lists the member's own shop plus the added one; row 1 is expected to be the
        // added shop, which the name and id checks at the end confirm.
        BillsTests.await(() -> picker.recyclerView.getChildCount() == 2);
        picker.recyclerView.getChildAt(1).performClick();
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to home against the same request intent.
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("Obi Market", ((TextView) home.findViewById(R.id.lhpta_shop_name)).getText().toString());
        assertEquals("S900", UserPrefs.getInstance().getShopId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMeTabsSettingsRowOpensSettings() throws Exception {
        AppStart.signIn(server);
        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));
        // lht_item3 opens the Me tab.
        Screens.tap(home.findViewById(R.id.lht_item3));
        TextView settings = Screens.withText(home.getWindow().getDecorView(), home.getString(R.string.main_settings));
        // Scrolling brings the settings row on screen before the screenshot and the tap.
        Screens.scrollTo(settings);
        Screens.shoot(home.getWindow().getDecorView(), "me_tab");
        Screens.tap(Screens.clickable(settings));
        assertEquals(com.galviza.palmpay.ui.activity.SettingsActivity.class.getName(), BillsTests.nextStarted(home).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMeTabsFundOpensTheFundingScreen() throws Exception {
        // With an account number already set, fund goes straight to the inter-bank instructions;
        // the next test starts with an empty account number instead.
        AppStart.signIn(server).accountNo = "8031234567";
        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));
        Screens.tap(home.findViewById(R.id.lht_item3));
        com.galviza.palmpay.ui.fragment.PhoneHomeFragment tabs = (com.galviza.palmpay.ui.fragment.PhoneHomeFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.mah_phone_home);
        // Page 2 of the phone home pager holds the MeFragment.
        MeFragment me = (MeFragment) tabs.pagerAdapter.getItem(2);
        Screens.tap(me.fundButton);
        assertEquals(com.galviza.palmpay.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity.class.getName(),
                BillsTests.nextStarted(home).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFirstFundOpensTheNewAccountsInstructionsWithTheBanksLogos() throws Exception {
        State.Member member = AppStart.signIn(server);
        BillsTests.pointRouterAtThisApplication();
        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));
        // The member starts without an account number; the check that it has 10 characters once
        // the instructions open shows that the fund tap creates one on the server.
        assertEquals("", member.accountNo);
        Screens.tap(home.findViewById(R.id.fund_btn));
        InterBankCashInInstructionActivity instructions = Robolectric.buildActivity(
                InterBankCashInInstructionActivity.class, BillsTests.nextStarted()).setup().get();
        assertEquals(10, member.accountNo.length());
        assertEquals(member.accountNo, instructions.accountNoText.getText().toString());
        // The loop only returns true once every bank row shows a logo and there is at least one
        // row, so the screenshot is not taken while the list is empty or still loading images.
        BillsTests.await(() -> {
            for (int i = 0; i < instructions.bankListView.getChildCount(); i++) {
                if (((ImageView) instructions.bankListView.getChildAt(i).findViewById(R.id.ivIcon)).getDrawable() == null) {
                    return false;
                }
            }
            return instructions.bankListView.getChildCount() > 0;
        });
        Screens.shoot(instructions.getWindow().getDecorView(), "fund_instructions_first");
    }

    @Test
    public void memberWhoIsNeitherAgentNorMerchantIsAskedToOnboard() throws Exception {
        State.Member member = AppStart.signIn(server);
        // agentLevel 0 makes the member neither an agent nor a merchant, which brings the
        // onboarding dialog up on launch.
        member.agentLevel = 0;

        AppStart.settle(AppStart.launch(AppStart.launcherIntent()));

        OnboardingDialog prompt = (OnboardingDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(prompt.getContext().getString(R.string.core_on_boarding_hint), prompt.messageView.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLevelTwoPartnerSeesItsApplicationBeingChecked() throws Exception {
        State.Member member = AppStart.signIn(server);
        member.agentLevel = 2;
        // A level 2 partner with approveStatus 0 is one whose application is still being checked.
        member.approveStatus = 0;
        BillsTests.pointRouterAtThisApplication();
        HomeActivity home = (HomeActivity) AppStart.settle(AppStart.launch(AppStart.launcherIntent()));
        // Tapping apply POS brings up the onboarding dialog, and its upgrade button leads on to
        // the account levels screen.
        Screens.tap(Screens.clickable(Screens.withText(home.getWindow().getDecorView(), home.getString(R.string.core_apply_pos))));
        OnboardingDialog prompt = (OnboardingDialog) ShadowDialog.getLatestDialog();
        Screens.tap(Screens.withText(prompt.getWindow().getDecorView(), home.getString(R.string.main_upgrade_now)));

        PartnerAccountLevelsActivity levels = (PartnerAccountLevelsActivity) AppStart.launch(BillsTests.nextStarted(home));
        // The application-state layout only appears once the levels have loaded; while the
        // application is checked, the next button stays hidden.
        BillsTests.await(() -> levels.findViewById(R.id.layoutApplicationState).getVisibility() == View.VISIBLE);
        Screens.shoot(levels.getWindow().getDecorView(), "account_levels_checking");
        assertEquals(View.GONE, levels.findViewById(R.id.tvNext).getVisibility());
    }
}
