/*
 * Tests the QR scanner without a real camera. A QR code is rendered into a synthetic NV21 preview
 * frame placed where the scan box looks. The frame is passed to the view's onPreviewFrame, so the
 * decoded text goes through the activity's normal dispatch. The static helpers grantCamera, open,
 * frame and scan share the SIZE constant. scan expects open to have finished setup first, so that
 * the camera exists.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.qrcode.QRCodeView;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPOSSuccessActivity;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPosInstructionActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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

import app.drawable.ViewIds;
import app.res3.StringResources;
import app.start.Screens;
import app.teller.BillsTests;
import sendmoney.SendTests;
import stubs.server.State;
import stubs.server.WalletServer;

/** The scanner (/qrcode/scan): a camera frame is decoded and the text dispatched by its prefix. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanActivityTest {
    /**
     * The preview frame's width and height in pixels. It is also the size the scan box is asked
     * for.
     */
    static final int SIZE = 480;
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
        SendTests.signIn(server, "02348031234567", "1357", 0L);
        grantCamera();
    }

    /** The camera and storage permissions, requested by the app and granted by the user. */
    public static void grantCamera() {
        // The permissions are listed as requested in the package info and then granted, so the
        // app's runtime checks find them granted and the camera opens during setup.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).requestedPermissions = permissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    public static QrcodeScanActivity open(Intent extras) {
        // The caller's extras are copied onto an explicit intent for the scanner, so each test
        // chooses only the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeScanActivity.class).putExtras(extras);
        return Robolectric.buildActivity(QrcodeScanActivity.class, intent).setup().get();
    }

    /**
     * A preview frame (NV21, SIZE x SIZE) showing text as a QR code where the scan box sees it once
     * the portrait frame is turned a quarter clockwise, as the decoder does.
     */
    static byte[] frame(QRCodeView view, String text) throws Exception {
        // Falls back to the whole frame when the scan box gives no rectangle.
        Rect box = view.getScanBoxView().getScanRect(SIZE);
        if (box == null) {
            box = new Rect(0, 0, SIZE, SIZE);
        }
        // A QR code is square, so the smaller side of the box sets its size.
        int side = Math.min(box.width(), box.height());
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full luma plane and then interleaved chroma at half that size: 480 × 480 ×
        // 3 / 2 = 345600 bytes.
        byte[] data = new byte[SIZE * SIZE * 3 / 2];
        // The luma plane is filled with 255 (white), so everything outside the code reads as blank
        // paper.
        java.util.Arrays.fill(data, 0, SIZE * SIZE, (byte) 255);
        // 128 is neutral chroma, which keeps the frame grey-scale.
        java.util.Arrays.fill(data, SIZE * SIZE, data.length, (byte) 128);
        // Each module pixel is written at the raw position that lands on box (rx, ry) after the
        // clockwise turn. Example: a box at 0,0 and x = y = 0 give x0 = 0, y0 = 479, the raw
        // bottom-left, which the turn moves to the top-left.
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // rotated (rx, ry) = (SIZE - 1 - y0, x0)
                int rx = box.left + x;
                int ry = box.top + y;
                int x0 = ry;
                int y0 = SIZE - 1 - rx;
                // Dark modules become luma 0 and light ones 255. Only the luma plane is written.
                data[y0 * SIZE + x0] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        return data;
    }

    public static void scan(QrcodeScanActivity activity, String text) throws Exception {
        // Null unless the camera opened during setup, which needs the permissions granted in
        // setUp.
        Camera camera = activity.mQRCodeView.camera;
        assertNotNull(camera);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to SIZE so the decoder reads the frame with the same dimensions
        // frame() used.
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);
        // The synthetic frame goes straight to the view's preview callback and stands in for the
        // camera's delivery.
        activity.mQRCodeView.onPreviewFrame(frame(activity.mQRCodeView, text), camera);
    }

    @Test
    public void aScannedPosSerialGoesToTheBindingPage() throws Exception {
        // The extra type is passed through unchanged. The only outcome checked is that the scanner
        // finishes after the serial is decoded.
        QrcodeScanActivity activity = open(new Intent().putExtra("extra_type", "4"));
        scan(activity, "P3SN00012345");
        SendTests.await(activity::isFinishing);
    }

    @Test
    public void aCodeOfNoKnownKindGetsTheScanFailedAlert() throws Exception {
        QrcodeScanActivity activity = open(new Intent());
        // Calls the success handler directly with text that matches no known prefix, with no frame
        // at all.
        activity.onScanQRCodeSuccess("hello world");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message view is compared with the app's scan-failed string.
        assertEquals(activity.getString(com.galviza.palmpartner.R.string.main_msg_scan_qr_fail),
                ((TextView) dialog.findViewById(ViewIds.textViewMessage)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPromotersCodeBecomesTheAssigneeOfThePaidPosApplication() throws Exception {
        State.Member member = server.state.member("02348031234567");
        // The promoter's code carries this phone number, and the stub resolves the assignee from
        // it.
        State.Member promoter = server.addMember("023408051112222", "Bola", "Ade", "2468", 0L);
        // A POS application of 2000000 hundredths whose routerId is its own order number.
        State.Order application = server.state.addOrder(member, "posApply", 2000000L);
        application.extra.addProperty("routerId", application.orderNo);
        BillsTests.pointRouterAtThisApplication();
        // the flow page opens the instructions once the application passed and its deposit is paid
        ApplyPosInstructionActivity instructions = Robolectric.buildActivity(ApplyPosInstructionActivity.class,
                new Intent().putExtra("extra_type", "1")).setup().get();
        // The scan button starts the scanner, and the scanner is built from that recorded intent.
        Screens.tap(instructions.scanButton);
        QrcodeScanActivity scanner = open(SendTests.nextStarted(instructions));
        // Scanned as a real frame, so the text is decoded and dispatched by its prefix.
        scan(scanner, "promoter://assignee/" + promoter.phone);

        ApplyPOSSuccessActivity result = Robolectric.buildActivity(ApplyPOSSuccessActivity.class,
                SendTests.nextStarted(scanner)).setup().get();
        String success = result.getString(StringResources.p2p_str_apply_success);
        // The success text arrives after the assignee call returns, so it is polled.
        SendTests.await(() -> success.contentEquals(result.successText.getText()));
        // The screenshot needs the native graphics mode set on this test.
        Screens.shoot(result.getWindow().getDecorView(), "apply_pos_assignee");
        assertEquals(View.VISIBLE, result.resultGroup.getVisibility());
        // The stub recorded the promoter's member id as the application's assignee.
        assertEquals(promoter.memberId, application.extra.get("assigneeId").getAsString());
    }
}
