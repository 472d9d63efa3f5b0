/*
 * Renders shared dialogs and a custom PIN view inside real screens under native graphics, writes
 * each one as a PNG, and asserts that it is not blank and that the expected strings are visible.
 * shoot idles the main looper so pending layout and posted work run, draws the decor view into a
 * bitmap, and saves it under the buildDir system property. It then samples pixels for more than
 * one colour and collects the text of every visible, laid-out TextView. One test drives the
 * transfer confirm screen through its payment method sheet and an error alert, then top-up's two
 * loading dialogs. The other opens the set-PIN fragment from login with two digits typed.
 */
package com.galviza.palmpay.core.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galviza.palmpay.account.ui.activity.LogInActivity;
import com.galviza.palmpay.cash_in.ui.activity.RechargeActivity;
import com.galviza.palmpay.send_money.bean.SendMobileReq;
import com.galviza.palmpay.send_money.ui.activity.TransferConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.account.login.ui.SetPinFragment;
import app.res2.StringResources;
import sendmoney.SendTests;
import stubs.server.WalletServer;

/** The shared dialogs and custom views, opened as their screens open them, drawn into PNGs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogScreenshotTest {
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Draws the window into build-dir/screenshots/NAME.png, checks it is not blank, returns the texts shown. */
    private static List<String> shoot(Window window, String name) throws Exception {
        // Without idling, queued layout and show work may not have run, and a zero-sized decor
        // would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Falls back to a target directory when the buildDir system property is unset.
        File file = new File(System.getProperty("buildDir", "target"), "screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Set<Integer> colours = new HashSet<>();
        // Samples every third pixel in row-major order: index i maps to column i % width and row i
        // / width, so in a 720-wide bitmap i = 1443 is column 3 of row 2. A single colour
        // throughout means nothing was drawn.
        for (int i = 0; i < bitmap.getWidth() * bitmap.getHeight(); i += 3) {
            colours.add(bitmap.getPixel(i % bitmap.getWidth(), i / bitmap.getWidth()));
        }
        assertTrue(name + " is blank", colours.size() > 1);
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden, gone or unlaid-out views are skipped along with all their children, so the list
        // holds only text the image can show.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check sits in the loop guard, so a view that is not a group runs no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void assertShown(List<String> texts, String... expected) {
        // The whole list is the failure message, showing what was on screen; order and duplicates
        // do not matter.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void theTransfersPayMethodAlertAndLoadingDialogsRender() throws Exception {
        // Registers the recipient and signs in the sender on the local server before the screen
        // asks it for pay info.
        server.addMember("02348051112222", "Bola", "Ade", "2468", 0L);
        SendTests.signIn(server, "02348031234567", "1357", 500000L);
        SendMobileReq req = new SendMobileReq();
        req.setRecipientPhone("023408051112222");
        req.setRecipientFirstName("Bola");
        req.setMember(true);
        req.setSenderPhone("023408031234567");
        req.setAmount(150000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferConfirmActivity.class)
                .putExtra("transfer_type", 2).putExtra("transfer_info", req);
        TransferConfirmActivity activity = Robolectric.buildActivity(TransferConfirmActivity.class, intent).setup().get();
        // Waits for both server answers before touching the method row.
        SendTests.await(() -> activity.payInfo != null && activity.paymentMethods != null);

        // The method row drops a tap within 500 ms of the clock's start as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(app.res4.ViewIds.payment_method).performClick();
        assertTrue(activity.payMethodDialog.isShowing());
        assertShown(shoot(activity.payMethodDialog.getWindow(), "select_pay_method_dialog"),
                activity.getString(StringResources.core_add_deposit_bank_card));
        activity.payMethodDialog.dismiss();

        // The test reaches the alert that this call shows through ShadowDialog.getLatestDialog.
        activity.showPaymentMethodError("Network is unreachable");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof app.dialog2.ConfirmAlertDialog && alert.isShowing());
        assertShown(shoot(alert.getWindow(), "confirm_alert_dialog"), activity.getString(StringResources.core_title_error_info),
                "Network is unreachable", activity.getString(StringResources.core_try_again), activity.getString(StringResources.core_cancel));
        alert.dismiss();

        // Top-up's loading dialog shows a message; the base one has none but still shows its art.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The loading text is checked only for top-up's dialog; the second shoot only checks that
        // the base dialog draws something.
        recharge.showLoading(true);
        assertShown(shoot(recharge.mLoadingDialog.getWindow(), "loading_dialog"), "Loading...");
        recharge.showLoadingDialog(true);
        shoot(recharge.mLoadingDialog.getWindow(), "base_loading_dialog");
    }

    @Test
    public void theSetPinScreenWithItsPinViewRenders() throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        activity.showPinFragment();
        // Advances the clock 300 ms so the fragment shown by showPinFragment is in place before
        // getCurrentFragment is cast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SetPinFragment setPin = (SetPinFragment) activity.getCurrentFragment();
        // Two digits rather than a full PIN, so the capture shows entry in progress, and the typed
        // digits must appear as visible text.
        setPin.pinView.pinEntryView.editText.setText("13");
        List<String> texts = shoot(activity.getWindow(), "set_pin_screen");
        assertShown(texts, "13", setPin.nextButton.getText().toString());
        // The requirement string may sit inside a longer text, so it is matched with contains
        // rather than by equality.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(activity.getString(app.resources3.StringResources.ac_pin_requirement_1))));
    }
}
