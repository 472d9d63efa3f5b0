package com.galviza.palmpay.teller.ui.activity;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.teller.BillsTests;
import stubs.server.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy a data bundle: the networks come from the server, a valid number goes on to the bundle list
 * of the chosen network, a number of the wrong length is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyBundleTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        BillsTests.signIn(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private BuyBundleHomePageNG open() throws InterruptedException {
        BuyBundleHomePageNG page = Robolectric.buildActivity(BuyBundleHomePageNG.class).setup().get();
        for (int i = 0; i < 40 && page.selectedOperator == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        return page;
    }

    @Test
    public void validNumberOpensTheNetworksBundles() throws Exception {
        BuyBundleHomePageNG page = open();
        assertNotNull(page.selectedOperator);
        page.phoneInputArea.phoneInput.setText("08051234567");
        page.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.galviza.palmpay.teller.ui.activity.SelectBundleTypeActivityNew", next.getComponent().getClassName());
        assertEquals("08051234567", next.getStringExtra("PHONE_NUMBER"));
        assertEquals(page.selectedOperator.operatorCode, next.getStringExtra("OPERATOR_CODE"));
    }

    @Test
    public void numberOfTheWrongLengthIsRefused() throws Exception {
        BuyBundleHomePageNG page = open();
        page.phoneInputArea.phoneInput.setText("080512");
        page.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(page.getString(com.galviza.palmpartner.R.string.qt_invalid_phone_number),
                BillsTests.toastText());
    }
}
