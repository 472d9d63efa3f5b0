/*
 * Binds a POS terminal end to end against a local WalletServer, which the single test starts
 * itself and stops in a finally block. The test seeds a posApply order and a posDeposit order with
 * the same order number. It then goes from the empty device list through the deposit list, the
 * serial entry and the bind confirmation, and finally expects the list to show one device.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import app.start.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res3.ViewIds;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Binding a POS: the device list, the paid deposits (posReadyInstallList), the serial, then installPosDevice. */
@RunWith(RobolectricTestRunner.class)
public class POSDeviceListActivityTest {

    @Test
    public void bindsATerminalToAPaidDepositAndListsIt() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            State.Member member = CashTests.signIn(server, "NG", 0L);
            State.Order application = server.state.addOrder(member, "posApply", 2000000L);
            // The application's routerId is its own order number, and the deposit below is given
            // the same number. That shared number is the one the bind screen must receive.
            application.extra.addProperty("routerId", application.orderNo);
            application.extra.addProperty("processStatus", 1);
            State.Order deposit = server.state.addOrder(member, "posDeposit", 2000000L);
            deposit.orderNo = application.orderNo;
            deposit.status = 2;

            POSDeviceListActivity list = Robolectric.buildActivity(POSDeviceListActivity.class).setup().get();
            CashTests.await(() -> list.emptyView.getVisibility() == View.VISIBLE);
            Screens.tap(list.findViewById(ViewIds.add_pos_btn));
            assertEquals(DepositOrderListActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());

            DepositOrderListActivity deposits = Robolectric.buildActivity(DepositOrderListActivity.class).setup().get();
            CashTests.await(() -> deposits.adapter.getItemCount() == 1);
            // Calls the click handler with a null view, which opens binding for the single listed
            // deposit.
            deposits.handleClick(null);
            Intent bind = CashTests.nextStarted();
            assertEquals(application.orderNo, bind.getStringExtra("KEY_DEPOSIT_ORDER_NO"));

            BindPOSActivity serial = Robolectric.buildActivity(BindPOSActivity.class, bind).setup().get();
            Screens.frame(serial.getWindow().getDecorView());
            assertFalse("no tick before an SN is typed", serial.findViewById(ViewIds.confirm_btn).isShown());
            ((EditText) serial.findViewById(ViewIds.enter_sn_edit)).setText("pos77x");
            Screens.tap(serial.findViewById(ViewIds.confirm_btn));
            Intent confirm = CashTests.nextStarted();
            // The serial typed in lower case, pos77x, must reach the confirm screen upper-cased as
            // POS77X.
            assertEquals("POS77X", confirm.getStringExtra("KEY_POS_SN"));

            BindPOSInformationActivity information = Robolectric.buildActivity(BindPOSInformationActivity.class, confirm).setup().get();
            // Confirming stores the serial on the server as posSn on the application order.
            information.handleClick(information.findViewById(ViewIds.confirm_btn));
            assertEquals(BindPOSSuccessActivity.class.getName(), CashTests.nextStarted().getComponent().getClassName());
            assertEquals("POS77X", application.extra.get("posSn").getAsString());

            POSDeviceListActivity again = Robolectric.buildActivity(POSDeviceListActivity.class).setup().get();
            // The new list loads asynchronously; one item and a hidden empty view show the bound
            // terminal.
            CashTests.await(() -> again.adapter.getItemCount() == 1);
            assertEquals(View.GONE, again.emptyView.getVisibility());
        } finally {
            server.stop();
        }
    }
}
