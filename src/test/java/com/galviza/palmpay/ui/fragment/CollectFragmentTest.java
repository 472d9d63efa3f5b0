/*
 * Tests a POS card collection from end to end against a stub wallet server and a stub terminal
 * cashier. setUp installs the cashier package, registers its service and intent filter, and binds
 * it to the in-process InvokeService.cashier. The app's bind therefore reaches an object that
 * records each request and its parameters and answers when the test calls answer. The card test
 * creates the order, answers consume, then goes through the history row to the POS detail. From
 * there it confirms a refund, enters the PIN, returns the result by hand and answers the refund.
 * Shared static state is reset around each test.
 */
package com.galviza.palmpay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.account.ui.activity.AuthenticationActivity;
import com.galviza.palmpay.account.ui.fragment.auth.AuthPinFragment;
import com.galviza.palmpay.core.bean.rsp.QueryFunctionPermissionRsp;
import com.galviza.palmpay.ui.activity.CollectMoneyActivity;
import com.galviza.palmpay.ui.activity.TransactionHistoryActivity;
import com.galviza.palmpay.ui.activity.detail.PosOrderDetailActivity;
import com.ixritec.cashier.invoke.InvokeService;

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

import app.base2.MainApplication;
import app.pos.support.MenuPermissionChecker;
import app.prefs.UserPrefs;
import app.resources3.ResourceIds;
import app.start.AppStart;
import app.start.Screens;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * POS card collect: posAble, createOrderForPos, the cashier's card payment, then payResultForPos;
 * its row in the transaction history opens the POS order detail, and its refund from there: the PIN,
 * posRefund, the cashier's refund, then its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectFragmentTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // Signs in an NG member with zero balance, so the balance after collecting equals the
        // collected amount.
        member = CashTests.signIn(server, "NG", 0L);
        // The shop id stored in preferences is the member's first shop's.
        UserPrefs.getInstance().setShopId(member.shops.get(0).get("shopId").getAsString());
        // the terminal's cashier app, installed and answering its bind
        ComponentName cashier = new ComponentName("com.ixritec.cashier", InvokeService.class.getName());
        // The package, its service and the service's intent filter are all registered, so
        // resolving an intent for InvokeService.ACTION finds the cashier.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = cashier.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = cashier.getPackageName();
        info.applicationInfo.enabled = true;
        shadowOf(pm).installPackage(info);
        ServiceInfo service = new ServiceInfo();
        service.packageName = cashier.getPackageName();
        service.name = cashier.getClassName();
        shadowOf(pm).addOrUpdateService(service);
        shadowOf(pm).addIntentFilterForService(cashier, new IntentFilter(InvokeService.ACTION));
        // A bind to this component is answered with the static cashier object instead of starting
        // a service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(cashier, InvokeService.cashier);
        // as on a device, unbinding does not report a lost connection
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        // cashier is static and lives across tests. Clearing it keeps the card test's indices 0
        // (consume) and 1 (refund) true.
        InvokeService.cashier.requests.clear();
        InvokeService.cashier.params.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Both are changed by the refusal test and would otherwise leak into later tests in the
        // same process.
        MenuPermissionChecker.PermissionCheckerHolder.instance.menuInfos.clear();
        MainApplication.getInstance().getCurrentUser().isAgentStaff = 0;
        server.stop();
    }

    private CollectFragment open(String amount) {
        // setup() runs the activity through create, start and resume.
        CollectMoneyActivity activity = Robolectric.buildActivity(CollectMoneyActivity.class).setup().get();
        // Pending main-thread work runs first, so the fragment under tag "tag" is attached before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CollectFragment fragment = (CollectFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        // The amount is typed on the fragment's own keypad, the way a user enters it.
        Screens.type(fragment.keyboardView, amount);
        return fragment;
    }

    @Test
    public void refusesLessThanTenNairaAndAStaffWithoutMenu20011() throws Exception {
        CollectFragment fragment = open("9.99");
        // performClick runs the check directly. The looper is then idled so the toast is posted.
        fragment.posCollect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The transaction amount needs to be greater than 10 Naria.", CashTests.toastText());

        // Menu 20011 with tips "hide" for a staff user makes the button show a dialog instead of
        // creating an order.
        QueryFunctionPermissionRsp.DataBean.MenuInfoBean menu = new QueryFunctionPermissionRsp.DataBean.MenuInfoBean();
        menu.menuCode = "20011";
        menu.tips = "hide";
        MenuPermissionChecker.PermissionCheckerHolder.instance.menuInfos.add(menu);
        MainApplication.getInstance().getCurrentUser().isAgentStaff = 1;
        // Replaces the four characters "9.99" with "50", above the ten-naira minimum.
        fragment.amountEt.getEditableText().replace(0, 4, "50");
        fragment.posCollect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Neither attempt reached createOrderForPos, so the stub holds no order.
        assertTrue(member.orders.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCardPaymentIsListedWithItsRrnAndRefundedThroughTheCashiersRefund() throws Exception {
        CollectFragment fragment = open("25");
        // 25 passes the minimum, so the button is enabled.
        assertTrue(fragment.posCollect.isEnabled());
        Screens.shoot(fragment.getActivity().getWindow().getDecorView(), "pos_collect_keypad");
        Screens.tap(fragment.posCollect);
        // consume is the cashier request for a card payment. Its parameters are stored at index 0.
        CashTests.await(() -> InvokeService.cashier.requests.contains("consume"));
        State.Order order = member.orders.get(0);
        assertEquals("posCollect", order.type);
        // 25 naira is stored as 2500 hundredths.
        assertEquals(2500L, order.amount);
        // The order number travels to the cashier as the third-party transaction number.
        assertEquals(order.orderNo, InvokeService.cashier.params.get(0).get("third_trans_no"));

        // The answer's data field is itself a JSON string carrying refer_no, which is why the
        // quotes are escaped twice.
        InvokeService.cashier.answer(true, "{\"code\":0,\"msg\":\"Approved\",\"data\":\"{\\\"refer_no\\\":\\\"000012345678\\\"}\"}");
        // Status 2 is set once payResultForPos has reported the approval, and only then is the
        // member credited 2500.
        CashTests.await(() -> order.status == 2);
        assertEquals(2500L, member.balance);

        // the transaction history lists it, and its row opens the POS detail with the reference number
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        // The first page of the history pager lists all transactions.
        TransactionHistoryFragment all = (TransactionHistoryFragment) history.pagerAdapter.getItem(0);
        CashTests.await(() -> all.mAdapter.getItemCount() == 1);
        Screens.tap(all.mHistoryList.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        // The row starts the detail, which is built from the recorded intent.
        PosOrderDetailActivity detail = (PosOrderDetailActivity) AppStart.launch(CashTests.nextStarted());

        // The refund icon appears once the detail has loaded the order.
        CashTests.await(() -> detail.refundIcon.getVisibility() == View.VISIBLE);
        // The reference number shown is the refer_no from the cashier's approval.
        assertEquals("000012345678", detail.rrnItem.contentTv.getText().toString());
        Screens.tap(detail.refundIcon);
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.core_confirm)));

        // The PIN is requested for a result. Its intent is copied to build the PIN screen.
        Intent auth = shadowOf(detail).getNextStartedActivityForResult().intent;
        AuthenticationActivity pin = Robolectric.buildActivity(AuthenticationActivity.class, new Intent(auth)).setup().get();
        View keys = ((AuthPinFragment) pin.getSupportFragmentManager().findFragmentById(ResourceIds.fragment_container)).getView();
        // Each digit key on the PIN pad is found by its tag.
        for (char digit : "1357".toCharArray()) {
            Screens.tap(keys.findViewWithTag(String.valueOf(digit)));
        }
        CashTests.await(pin::isFinishing);
        // Robolectric does not return results between separately built activities, so the PIN
        // screen's result is handed to the detail by hand.
        shadowOf(detail).receiveResult(auth, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());

        CashTests.await(() -> InvokeService.cashier.requests.contains("refund"));
        // The full 2500 is refunded. bank is the data string from the approval, passed back
        // unchanged.
        assertEquals("2500", InvokeService.cashier.params.get(1).get("refund_amount"));
        assertEquals("{\"refer_no\":\"000012345678\"}", InvokeService.cashier.params.get(1).get("bank"));
        // The balance is already back to zero before the cashier answers, so posRefund takes the
        // money first.
        assertEquals(0L, member.balance);
        InvokeService.cashier.answer(true, "{\"code\":0,\"msg\":\"Approved\",\"data\":\"{}\"}");
        // The title bar's state switches to refunded after the cashier's approval.
        CashTests.await(() -> detail.getString(R.string.main_has_been_refund).contentEquals(detail.titleBar.tradeState.getText()));
        Screens.shoot(detail.getWindow().getDecorView(), "pos_detail_refunded");
        // The icon is hidden afterwards, so a refunded order can't be refunded twice.
        assertEquals(View.GONE, detail.refundIcon.getVisibility());
        assertEquals(0L, member.balance);
    }
}
