/*
 * Tests the service that uploads POS results stored in the local database. The first test signs a
 * member in with a zero balance, creates a posCollect order, stores a result row for it, and
 * starts the service. It then waits until the table is empty and checks the order's status and the
 * member's balance on the server. The second test starts the service twice with different start
 * ids and passes as long as neither start throws.
 */
package com.galviza.palmpay.core.service;

import static org.junit.Assert.assertEquals;

import com.galviza.palmpay.core.db.entity.PosResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.PosResultRepository;
import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Stored POS results go to batchPayResultForPos and are deleted once it answers. */
@RunWith(RobolectricTestRunner.class)
public class PosResultUploadServiceTest {

    @Test
    public void uploadsTheStoredResultsAndDeletesThem() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            State.Member member = CashTests.signIn(server, "NG", 0L);
            State.Order order = server.state.addOrder(member, "posCollect", 5000L);
            PosResultRepository store = new PosResultRepository(RuntimeEnvironment.getApplication());
            PosResultBean row = new PosResultBean();
            row.setOrderNo(order.orderNo);
            // The data field is itself a JSON string, which is why its braces sit inside escaped
            // quotes.
            row.setPosResult("{\"code\":0,\"msg\":\"Approved\",\"data\":\"{}\"}");
            store.posResultDao.insert(row);

            // Starts with no flags and start id 1.
            Robolectric.buildService(PosResultUploadService.class).create().startCommand(0, 1);
            CashTests.await(() -> store.posResultDao.queryPosResultBeanList().isEmpty());
            assertEquals(2, order.status);
            // The member started at 0, so 5000 is the order amount credited exactly once.
            assertEquals(5000L, member.balance);
        } finally {
            // The server is stopped even when an assertion fails, since this class has no @After.
            server.stop();
        }
    }

    @Test
    public void aSecondStartWhileItRunsKeepsTheService() {
        // CollectFragment and CollectMoneyActivity start it again for each new result.
        Robolectric.buildService(PosResultUploadService.class).create().startCommand(0, 1).startCommand(0, 2);
    }
}
