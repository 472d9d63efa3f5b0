/*
 * Opens pay verification with a request for payment P1 and verify method 2, finds the one-time
 * code fragment among the attached fragments, and checks that its next button follows whether the
 * code field has text: off at first, on with six digits, and off again once the field is cleared.
 */
package com.galviza.palmpay.core.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galviza.palmpay.core.bean.payment.CheckPayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pay.verification.fragment.OtpFragment;

/** Pay verification (/core/pay_verification_page) asking for the one-time code of a payment. */
@RunWith(RobolectricTestRunner.class)
public class PayVerificationActivityTest {

    @Test
    public void nextStaysDisabledWhileTheCodeFieldIsEmpty() {
        CheckPayReq req = new CheckPayReq();
        req.payId = "P1";
        req.verifyMethod = 2;
        // The whole request travels to the screen as the verify_content extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayVerificationActivity.class)
                .putExtra("verify_content", req);
        PayVerificationActivity activity = Robolectric.buildActivity(PayVerificationActivity.class, intent).setup().get();

        OtpFragment otp = null;
        // The fragment is found by type among all attached fragments; if several match, the last
        // one is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OtpFragment) {
                otp = (OtpFragment) f;
            }
        }
        assertNotNull(otp);
        assertFalse(otp.nextButton.isEnabled());

        otp.otpItem.setEditText("123456");
        assertTrue(otp.nextButton.isEnabled());

        // Clearing the field is checked too, so the button must follow every edit, not just the
        // first.
        otp.otpItem.setEditText("");
        assertFalse(otp.nextButton.isEnabled());
    }
}
