/*
 * Opens the receipt screen under Robolectric against a local wallet server that each test starts
 * and stops, and checks what the receipt loader puts in its rows and what the share, save and
 * print buttons produce. The open helper wraps the given extras in an explicit intent and runs the
 * activity through setup. A transfer receipt is loaded from the server by order id. An airtime
 * receipt is built from a JSON order string carried in the intent.
 */
package com.galviza.palmpay.send_money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.res4.StringResources;
import app.teller.BillsTests;
import pos.printer.api.PrinterContext;
import sendmoney.SendTests;
import stubs.server.WalletServer;

/** The receipt (/trans/receipt) of a transfer and of an airtime order. */
@RunWith(RobolectricTestRunner.class)
public class TransactionReceiptActivityTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        // The signed-in member starts with a balance of 500000 minor units, and every test here
        // runs as that member.
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static TransactionReceiptActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionReceiptActivity.class).putExtras(extras);
        // setup() takes the activity through create, start and resume, so the returned activity
        // already has its views bound.
        return Robolectric.buildActivity(TransactionReceiptActivity.class, intent).setup().get();
    }

    @Test
    public void aTransferReceiptIsFilledFromTheOrderAndShared() throws Exception {
        String orderId = TradeRecordDetailActivityTest.sendVoucher();
        TransactionReceiptActivity activity = open(new Intent().putExtra("extra_type", "03").putExtra("orderId", orderId));
        // The transfer's order is fetched asynchronously, so the test polls until the eighth row
        // shows the order id before it reads the amount row.
        SendTests.await(() -> orderId.equals(activity.receiptDataLoader.eighthItem.contentTv.getText().toString()));
        assertTrue(activity.receiptDataLoader.fourthItem.contentTv.getText().toString().contains("500.00"));

        // The share button is expected to go out through the system chooser rather than to one
        // fixed app.
        activity.receiptDataLoader.shareButton.performClick();
        Intent share = SendTests.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void anAirtimeReceiptIsFilledFromItsOrderData() {
        // No wait follows setup, because the airtime rows come from the JSON extra alone and must
        // be filled synchronously. The amount 20000 is in minor units and is shown as 200.00.
        TransactionReceiptActivity activity = open(new Intent().putExtra("extra_type", "71").putExtra("orderData",
                "{\"phoneName\":\"MTN\",\"phone\":\"08031234567\",\"orderNo\":\"A9\",\"amount\":20000,\"createTime\":0}"));
        assertEquals("MTN", activity.receiptDataLoader.firstItem.contentTv.getText().toString());
        assertEquals("A9", activity.receiptDataLoader.eighthItem.contentTv.getText().toString());
        assertTrue(activity.receiptDataLoader.fourthItem.contentTv.getText().toString().contains("200.00"));
    }

    /**
     * The same airtime order as above, shared by the save and print tests; its orderNo A9 is what
     * the print test looks for in the printed text.
     */
    private static final String AIRTIME = "{\"phoneName\":\"MTN\",\"phone\":\"08031234567\",\"orderNo\":\"A9\",\"amount\":20000,\"createTime\":0}";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the written JPEG again
    public void saveWritesTheReceiptAsAJpegIntoTheGallery() throws Exception {
        // The permission is granted before the activity opens, so the save path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TransactionReceiptActivity activity = open(new Intent().putExtra("extra_type", "71").putExtra("orderData", AIRTIME));
        activity.receiptDataLoader.saveButton.performClick();

        String saved = activity.getString(StringResources.sm_save_to_gallery_success);
        // The toast signals that writing has finished, and only after it is the folder listed.
        SendTests.await(() -> saved.equals(BillsTests.toastText()));
        File[] files = new File(Environment.getExternalStorageDirectory(), "PalmPartner").listFiles();
        // Exactly one file is expected: one click writes one non-empty JPEG into the PalmPartner
        // folder of external storage.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg") && files[0].length() > 0);
    }

    @Test
    public void onAPosTerminalPrintPrintsTheShownReceipt() throws Exception {
        // The POS cashier app being installed makes this a terminal: print replaces share and save.
        PackageInfo cashier = new PackageInfo();
        cashier.packageName = "com.ixritec.cashier";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cashier);
        // The printed list is static state shared by every test in this JVM. It is emptied here so
        // that an earlier print cannot satisfy the await below.
        PrinterContext.service.printed.clear();
        TransactionReceiptActivity activity = open(new Intent().putExtra("extra_type", "71").putExtra("orderData", AIRTIME));
        activity.receiptDataLoader.printButton.performClick();

        SendTests.await(() -> !PrinterContext.service.printed.isEmpty());
        assertTrue(PrinterContext.service.printed.get(0).contains("Transaction ID: A9"));
    }
}
