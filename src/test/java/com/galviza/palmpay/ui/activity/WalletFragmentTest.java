/*
 * Robolectric tests of WalletFragment inside WalletActivity against a WalletServer. setUp signs in
 * through AppStart and adds one commission of 1500 this month. openWallet builds the activity and
 * polls the main looper until the presenter holds the balance account and a commission. Each test
 * then checks the balances shown, the Fund action, or a Withdraw permission denial. toastText and
 * findText read the latest toast's text out of its view tree.
 */
package com.galviza.palmpay.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import app.start.Screens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.galviza.palmpay.core.bean.rsp.QueryFunctionPermissionRsp;

import app.pos.support.MenuPermissionChecker;
import cashin.CashTests;
import com.galviza.palmpay.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity;
import app.start.AppStart;
import app.util.CommonUtils;
import stubs.server.State;
import stubs.server.WalletServer;

/** The wallet (/main/wallet): balances, this month's commissions, and Fund opening the account. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = AppStart.signIn(server);
        // One commission of 1500, so the wallet list should show exactly one row carrying that
        // amount.
        member.commissions.add(new long[]{System.currentTimeMillis(), 1500L});
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private WalletFragment openWallet() throws Exception {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WalletFragment wallet = (WalletFragment) activity.getSupportFragmentManager().findFragmentById(
                com.galviza.palmpartner.R.id.wallet_fragment);
        // Waits in up to 200 rounds, each idling the looper for 50 ms and sleeping 20 ms of real
        // time so replies from other threads can arrive. If the data never comes it returns
        // anyway, and the assertions fail.
        for (int i = 0; i < 200 && (wallet.presenter.balanceAccount == null || wallet.presenter.commissionList.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return wallet;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsBalancesAndCommissionsAndFundOpensTheAccount() throws Exception {
        WalletFragment wallet = openWallet();
        Screens.shoot(wallet.getActivity().getWindow().getDecorView(), "wallet");
        String symbol = app.base2.MainApplication.getCurrencySymbol();
        // On this screen the symbol and the amount are separated by a space.
        assertEquals(symbol + " " + CommonUtils.formatAmount(250000L), wallet.mWalletTotalBalanceTv.getText().toString());
        assertEquals(symbol + " " + CommonUtils.formatAmount(250000L), wallet.mWalletAvailableBalanceTv.getText().toString());
        assertEquals(1, wallet.commissionAdapter.getItemCount());
        assertEquals(1500L, wallet.presenter.commissionList.get(0).getCommissionCash());

        // Fund with no account number yet opens the account first and shows its number.
        Screens.tap(wallet.mFundTv);
        // The same bounded wait, this time until Fund's account opening fills in the account
        // number text.
        for (int i = 0; i < 200 && wallet.mWalletAccNumTv.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The opened account number has 10 digits and is shown split by the presenter's
        // splitAccountNo inside the wallet_top_acc_number string.
        assertEquals(10, member.accountNo.length());
        assertEquals(wallet.getString(com.galviza.palmpartner.R.string.wallet_top_acc_number,
                wallet.presenter.splitAccountNo(member.accountNo)), wallet.mWalletAccNumTv.getText().toString());
    }

    @Test
    public void fundHandsTheOpenedAccountNumberToTheCashInInstructions() throws Exception {
        WalletFragment wallet = openWallet();
        // Intents already queued by setup are drained, so the next one read comes from the Fund
        // tap alone.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        Screens.tap(wallet.mFundTv);
        Intent next = CashTests.nextStarted();
        assertEquals(InterBankCashInInstructionActivity.class.getName(), next.getComponent().getClassName());
        // The Intent carries the member's account number as "extra_data".
        assertEquals(member.accountNo, next.getStringExtra("extra_data"));
    }

    @Test
    public void withdrawWithoutItsPermissionShowsTheDenialAndOpensNothing() throws Exception {
        // A menu entry with check false and tips "toast" is added to the shared
        // MenuPermissionChecker before the wallet opens. It is cleared at the end so later tests
        // don't see it.
        QueryFunctionPermissionRsp.DataBean.MenuInfoBean denied = new QueryFunctionPermissionRsp.DataBean.MenuInfoBean();
        denied.menuCode = "200010002";
        denied.check = false;
        denied.tips = "toast";
        MenuPermissionChecker.Holder.INSTANCE.menuInfos.add(denied);
        WalletFragment wallet = openWallet();

        wallet.mWithdrawTv.performClick();
        // A second of looper time lets any posted start or toast happen before the test checks
        // that none started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.galviza.palmpartner.R.string.core_msg_permission_denial),
                toastText());
        MenuPermissionChecker.Holder.INSTANCE.menuInfos.clear();
    }

    /** The text of the latest toast; utilcode's toasts carry it in their own view. */
    static String toastText() {
        // The text is searched in the toast's view, since utilcode's toasts use a view of their
        // own.
        return findText(ShadowToast.getLatestToast().getView());
    }

    /**
     * Depth-first search that returns the first TextView's text, or null when the tree has no
     * TextView.
     */
    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
