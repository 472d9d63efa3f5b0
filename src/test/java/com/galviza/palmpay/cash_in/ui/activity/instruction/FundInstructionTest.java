package com.galviza.palmpay.cash_in.ui.activity.instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galviza.palmpay.cash_in.bean.response.BankCashInInstructionBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cashin.CashTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** Bank-transfer funding: the banks' instructions name the member's own account, and a bank opens its page. */
@RunWith(RobolectricTestRunner.class)
public class FundInstructionTest {
    private WalletServer server;
    private State.Member member;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        member = CashTests.signIn(server, "NG", 500000L);
        member.accountNo = "8031234567";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aBankOpensItsInstructions() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterBankCashInInstructionActivity.class)
                .putExtra("extra_data", "803 123 4567");
        InterBankCashInInstructionActivity activity =
                Robolectric.buildActivity(InterBankCashInInstructionActivity.class, intent).setup().get();
        assertEquals("803 123 4567", activity.accountNoText.getText().toString());
        CashTests.await(() -> activity.adapter.dataList != null && !activity.adapter.dataList.isEmpty());

        BankCashInInstructionBean bank = activity.adapter.dataList.get(0);
        activity.adapter.itemViewOnClickListener.OnItemViewOnClick(null, bank, null);
        Intent next = CashTests.nextStarted();
        BankCashInInstructionBean shown = next.getParcelableExtra("extra_data");
        assertTrue(shown.text1.text.contains("8031234567"));
    }
}
